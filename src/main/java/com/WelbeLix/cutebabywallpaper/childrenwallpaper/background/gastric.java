/*
 * Shows a promotional screen whose texts and targets all come from the mooreemergence shared
 * preferences, and offers one of three actions chosen from a persisted launch counter: open a
 * link, open the hutchinson screen, or open a store link for this app's own package. A second
 * button asks prove.showInterstitial to show an interstitial and a third closes the screen. The
 * anita preference works as a marker shared with hutchinson: launched targets write a known value
 * into it, and onResume reads it on return to choose between finishing and calling
 * prove.loadInterstitial again. onCreate fills every field that the click handlers and onResume
 * read, so it must run first.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class gastric extends AppCompatActivity {

    SharedPreferences prefs;
    Activity act;
    long remo_mods;
    String packatno = "";
    String packatnoraw = "";
    String shl = "";
    String raw_link = "";
    String apk_link = "";
    String cvtxt = "";
    String lasttxt = "";
    String planned = "";
    boolean bool_app_link;
    boolean bool_PlayStore;
    boolean bool_apk;
    String affinity21 = "";
    String affinity22 = "";
    String affinity23 = "";
    /**
     * Persisted launch counter; after the increment in onCreate it is at least 1, so the modulo
     * tests below never see a negative value.
     */
    long count_mi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        act = this;
        // Reset here so that the onResume which directly follows onCreate counts as 1 and is
        // skipped; only later resumes, after a launched screen returns, run the marker check.
        resumeCount = 0;
        prefs = getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);

        // Read, increment and write back: the first launch stores 1, the next 2, and so on.
        count_mi = prefs.getLong("set_or_save_count", 0);
        count_mi += 1;
        prefs.edit().putLong("set_or_save_count", count_mi).apply();

        packatno = prefs.getString("colon", "");
        packatnoraw = prefs.getString("blessings", "");
        raw_link = prefs.getString("financing", "");
        apk_link = prefs.getString("planar", "");
        cvtxt = prefs.getString("vaibhav", "");
        lasttxt = prefs.getString("furry", "");
        planned = prefs.getString("noah", "");
        shl = prefs.getString("brace", "");
        // The anita key acts as a marker: onResume compares it with planned, lasttxt and cvtxt to
        // decide whether to close or to call loadInterstitial again.
        getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).edit().putString("anita", packatno).apply();
        remo_mods = prefs.getLong("mods", 0);

        setContentView(R.layout.visa);

        affinity21 = prefs.getString("affinity21", "");
        affinity22 = prefs.getString("affinity22", "");
        affinity23 = prefs.getString("affinity23", "");
        // The same seven values are later passed to showInterstitial in the wallbtn handler, so
        // these fields must be loaded before this call.
        prove.loadInterstitial(act, packatnoraw, affinity21, raw_link, affinity22, apk_link, affinity23, false);

        ((TextView) findViewById(R.id.cavalry)).setText(prefs.getString("marble", ""));
        ((TextView) findViewById(R.id.shakib)).setText(prefs.getString("newton", ""));
        bool_PlayStore = false;
        bool_app_link = false;
        bool_apk = false;
        // Rotate the offered action by launch count
        if (prove.dailyShows(gastric.this, shl) == 0 && remo_mods == 0) {
            // Exactly one flag ends up true. With the first branch, counts 1, 2, 3, 4 give store,
            // link, apk, store; otherwise odd counts give link and even counts give apk, so the
            // store action is only offered when dailyShows returns 0 and mods is 0.
            if (count_mi % 3 == 1)
                bool_PlayStore = true;
            if (count_mi % 3 == 2)
                bool_app_link = true;
            if (count_mi % 3 == 0)
                bool_apk = true;
        } else {
            if (count_mi % 2 == 1)
                bool_app_link = true;
            else
                bool_apk = true;
        }

        final TextView story_tv = (TextView) findViewById(R.id.grafton);
        // Since only one flag is set, only one of these texts is applied.
        if (bool_app_link)
            story_tv.setText(prefs.getString("fulfilling", ""));
        if (bool_apk)
            story_tv.setText(prefs.getString("chetan", ""));
        if (bool_PlayStore)
            story_tv.setText(prefs.getString("indonesian", ""));

        final Button btncross = (Button) findViewById(R.id.dominance);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                act.finish();
            }
        });

        final Button wallbtn = (Button) findViewById(R.id.pallav);
        wallbtn.setText(prefs.getString("prints", ""));
        wallbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only when showInterstitial returns false.
                if (!prove.showInterstitial(gastric.this, packatnoraw, affinity21, raw_link, affinity22, apk_link, affinity23)) {
                    act.finish();
                }
            }
        });

        Button btn = (Button) findViewById(R.id.entered);
        btn.setText(prefs.getString("chaman", ""));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bool_app_link) {

                    // Set before leaving so that the return trip finishes this screen in onResume
                    // instead of calling loadInterstitial again.
                    getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).edit().putString("anita", cvtxt).apply();
                    String link = prefs.getString("mcguire", "");
                    openLink(link);
                }
                // This branch writes no marker here; hutchinson writes planned into anita itself
                // when it opens.
                if (bool_apk) {
                    act.startActivity(new Intent(act, hutchinson.class));
                }

                if (bool_PlayStore) {
                    getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).edit().putString("anita", cvtxt).apply();
                    // The store action always targets this app's own package name.
                    String pt = getPackageName();
                    openStore(act, pt);
                }

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Puts back the onCreate marker, which matches none of the finish values unless it happens
        // to equal one of them.
        getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).edit().putString("anita", packatno).apply();
        super.onDestroy();
    }

    long resumeCount;

    @Override
    protected void onResume() {
        super.onResume();
        // The first call, right after onCreate, makes the count 1 and is ignored.
        resumeCount = resumeCount + 1;
        if (resumeCount > 1) {
            // Close when coming back from one of the launched targets
            boolean bool_goto_end = false;
            String pt = getSharedPreferences("mooreemergence", Context.MODE_PRIVATE).getString("anita", "");
            // A marker equal to any of the three values means a launched target set it, so the
            // screen finishes; anything else, such as the packatno written in onCreate, keeps it
            // open and calls loadInterstitial again.
            if (pt.equals(planned))
                bool_goto_end = false;
            else if (pt.equals(lasttxt))
                bool_goto_end = false;
            else if (pt.equals(cvtxt))
                bool_goto_end = false;
            else
                bool_goto_end = true;

            // The two tests are complementary, so each later resume either reloads or finishes,
            // never both.
            if (bool_goto_end)
                prove.loadInterstitial(act, packatnoraw, affinity21, raw_link, affinity22, apk_link, affinity23, false);

            if (!bool_goto_end)
                finish();
        }
    }

    /**
     * Builds the full address by prefixing the stored link: a digits-only value such as 12345 gets
     * the withdraw prefix, any other value gets the harihar prefix, and the result is opened with
     * a generic VIEW intent.
     */
    private void openLink(String link) {
        SharedPreferences prefs = getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
        if (TextUtils.isDigitsOnly(link))
            link = prefs.getString("withdraw", "") + link;
        else
            link = prefs.getString("harihar", "") + link;

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        startActivity(intent);

    }


    /**
     * Queries which activities can view positive plus pkgName; if one belongs to the package
     * stored under mitch, that activity is launched explicitly, otherwise redundancy plus pkgName
     * is opened with a generic VIEW intent.
     */
    public void openStore(Context context, String pkgName) {
        String store_pt = "";
        String link = "";
        boolean app_installed = false;
        SharedPreferences prefs = getSharedPreferences("mooreemergence", Context.MODE_PRIVATE);
        link = prefs.getString("positive", "");
        store_pt = prefs.getString("redundancy", "");
        String store_pt_sharedby = prefs.getString("mitch", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link + pkgName));
        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> otherApps = pManager.queryIntentActivities(intent, 0);
        ActivityInfo targetActivity;
        // Prefer the configured store app; otherwise open the fallback link
        for (ResolveInfo otherApp : otherApps) {
            // Only the first matching activity is launched, because of the break below.
            if (otherApp.activityInfo.applicationInfo.packageName.equals(store_pt_sharedby)) {
                app_installed = true;
                targetActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(targetActivity.applicationInfo.packageName, targetActivity.name);
                // The flags start the target in a new task, reset that task if needed and clear
                // activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                break;
            }

        }
        // Also reached when the query returns an empty list.
        if (!app_installed) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(store_pt + pkgName)));
        }
    }

}
