package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helper: starts the app as the launcher does and opens the screens that it starts. */
final class App {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences("mooreemergence", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity started from the manifest's MAIN/LAUNCHER intent, its preview decoded. */
    static ActivityController<shaun> start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<shaun> controller = build(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        idle();
        return controller;
    }

    /** Builds and sets up the activity that an intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> build(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Installs the configured store app ("mitch"), resolving the store links ("positive"). */
    static ComponentName installStore() throws PackageManager.NameNotFoundException {
        ComponentName store = new ComponentName(setting("mitch"), "Store");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme(Uri.parse(setting("positive")).getScheme());
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, filter);
        return store;
    }

    /** Opens the next activity that the given one started. */
    static <T extends Activity> ActivityController<T> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        return build(intent);
    }
}
