// Stand-in for Unity Ads' UnityAds (the SDK is not served here). It acts as a network that fills
// every request: each answer comes on the main thread, posted to the main looper, and a show reports
// its start, then that it completed. Nothing is fetched or drawn.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {

    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        NO_FILL
    }

    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    /** Set by a test only: the error that the next load answers with instead of an ad. It is cleared once used. */
    public static UnityAdsLoadError nextLoadError;

    public static void initialize(Context context, String gameId, boolean testMode, final IUnityAdsInitializationListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        final UnityAdsLoadError error = nextLoadError;
        nextLoadError = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onUnityAdsFailedToLoad(placementId, error, "No ad for placement " + placementId);
                } else {
                    listener.onUnityAdsAdLoaded(placementId);
                }
            }
        });
    }

    public static void show(Activity activity, final String placementId, UnityAdsShowOptions options, final IUnityAdsShowListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
