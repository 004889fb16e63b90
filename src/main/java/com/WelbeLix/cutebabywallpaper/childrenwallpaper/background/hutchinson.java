/*
 * Shows a screen of eight items, each made of a title text, a shared label and an image, with all
 * strings read from the mooreemergence shared preferences. Tapping an image calls reward with a
 * package name stored under that item's own key, which opens either the configured store app or a
 * fallback link. On create and on destroy the screen writes planned into the anita marker, which
 * tells gastric.onResume to finish gastric rather than reload an interstitial. The arena button
 * and exits both just finish this screen.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class hutchinson extends AppCompatActivity {
    SharedPreferences prefs;
    /**
     * favourite, jumps and findlaw are the link prefix, fallback prefix and target package that
     * reward reads; they are filled in onCreate before any image can be tapped.
     */
    String favourite = "";
    String jumps = "";
    String findlaw = "";
    String planned = "";

    /**
     * Finishes the screen; it takes a View so it can serve as a click handler.
     */
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.feeling);

        final Button btn = (Button) findViewById(R.id.arena);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        prefs = getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
        // planned must be read before the marker write below, which copies it into anita.
        planned = prefs.getString("noah","");
        favourite = prefs.getString("positive", "");
        jumps = prefs.getString("redundancy", "");
        findlaw = prefs.getString("mitch", "");

        // Writing planned into anita makes gastric.onResume finish gastric when the user returns,
        // instead of calling loadInterstitial again.
        getSharedPreferences("mooreemergence",Context.MODE_PRIVATE).edit().putString("anita",planned).apply();

        ((TextView) findViewById(R.id.confess)).setText(prefs.getString("teen", ""));
        ((TextView) findViewById(R.id.narrow)).setText(prefs.getString("white", ""));
        // Each item repeats the same pattern: a title from its own key, the shared robinson label,
        // and an image whose click passes another key's value to reward.
        ImageView img1 = (ImageView) findViewById(R.id.opponents);
        ((TextView) findViewById(R.id.bamboo)).setText(prefs.getString("robinson", ""));

        img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package key is read at click time, so a preference changed while the screen
                // is open is picked up on the next tap.
                reward(hutchinson.this, prefs.getString("lenders", ""));
            }
        });

        ((TextView) findViewById(R.id.rulings)).setText(prefs.getString("compliment", ""));
        ImageView img2 = (ImageView) findViewById(R.id.waterfall);
        ((TextView) findViewById(R.id.venkatesha)).setText(prefs.getString("robinson", ""));

        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward(hutchinson.this, prefs.getString("prentice", ""));
            }
        });

        ((TextView) findViewById(R.id.directing)).setText(prefs.getString("albania", ""));
        ImageView img3 = (ImageView) findViewById(R.id.suddenly);
        ((TextView) findViewById(R.id.chandratha)).setText(prefs.getString("robinson", ""));

        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward(hutchinson.this, prefs.getString("nguyen", ""));
            }
        });

        ((TextView) findViewById(R.id.lace)).setText(prefs.getString("nonlinear", ""));
        ImageView img4 = (ImageView) findViewById(R.id.rivals);
        ((TextView) findViewById(R.id.benefit)).setText(prefs.getString("robinson", ""));

        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the other items, an unset key passes an empty string, and reward then
                // opens a bare prefix.
                reward(hutchinson.this, prefs.getString("linked", ""));
            }
        });

        ((TextView) findViewById(R.id.realms)).setText(prefs.getString("tolerance", ""));
        ImageView img5 = (ImageView) findViewById(R.id.gorge);
        ((TextView) findViewById(R.id.ambuj)).setText(prefs.getString("robinson", ""));

        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward(hutchinson.this, prefs.getString("progress", ""));
            }
        });

        ((TextView) findViewById(R.id.vega)).setText(prefs.getString("rica", ""));
        ImageView img6 = (ImageView) findViewById(R.id.major);
        ((TextView) findViewById(R.id.linda)).setText(prefs.getString("robinson", ""));

        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward(hutchinson.this, prefs.getString("notions", ""));
            }
        });

        ((TextView) findViewById(R.id.coffin)).setText(prefs.getString("fairbanks", ""));
        ImageView img7 = (ImageView) findViewById(R.id.ceramics);
        ((TextView) findViewById(R.id.iqbal)).setText(prefs.getString("robinson", ""));

        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reward(hutchinson.this, prefs.getString("louisville", ""));
            }
        });

        ((TextView) findViewById(R.id.honorable)).setText(prefs.getString("terminate", ""));
        ImageView img8 = (ImageView) findViewById(R.id.ancestor);
        ((TextView) findViewById(R.id.hamas)).setText(prefs.getString("robinson", ""));

        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                reward(hutchinson.this, prefs.getString("indrakanta", ""));
            }
        });


        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.mainLL);
        // The root layout gets a solid black background, rgb(0, 0, 0), set in code.
        relativeLayout.setBackgroundColor(Color.rgb(0, 0, 0));

    }


    /**
     * onPause and onResume only call the superclass; this screen keeps no state across them.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses the same rule as gastric.openStore: target app findlaw, primary prefix favourite,
     * fallback prefix jumps. An empty pkgName still launches, with the bare prefix as the URI.
     */
    public void reward(Context context, String pkgName) {
        boolean app_installed = false;
        // The intent is built before the query so the same object can be reused for the explicit
        // launch if a match is found.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(favourite + pkgName));
        PackageManager pManager = context.getPackageManager();
        // The flags argument 0 means no extra filtering is applied to the returned list.
        List<ResolveInfo> otherApps = pManager.queryIntentActivities(intent, 0);
        ActivityInfo targetActivity;
        // Prefer the configured store app; otherwise open the fallback link
        for (ResolveInfo otherApp : otherApps) {
            // The match is on the owning app's package name, so any activity of the findlaw
            // package that can handle the URI qualifies.
            if (otherApp.activityInfo.applicationInfo.packageName.equals(findlaw)) {
                app_installed = true;
                targetActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(targetActivity.applicationInfo.packageName, targetActivity.name);
                // The flags start the target in a new task, reset that task if needed and clear
                // activities above it before the explicit component is set.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                // Stops after the first match, so at most one explicit launch happens.
                break;
            }

        }
        // Also reached when the query returns no activities, so each tap opens exactly one target.
        if (!app_installed) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(jumps + pkgName)));
        }
    }

    @Override
    protected void onDestroy() {
        // Writes planned again so that gastric still sees a finish value if it resumes after this
        // screen is destroyed.
        getSharedPreferences("mooreemergence",Context.MODE_PRIVATE).edit().putString("anita",planned).apply();
        super.onDestroy();
    }

}
