// Stand-in for Audience Network's InterstitialAd (the SDK is not served here). It acts as a network
// that fills every request: each answer comes on the main thread, posted to the main looper, and a
// shown ad reports that it was displayed, its impression, then that it was dismissed. Nothing is
// fetched or drawn.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    /**
     * Set by a test only: the error code that the next load answers with instead of an ad. It is
     * cleared once used.
     */
    public static Integer nextLoadError;

    private final String placementId;
    private boolean adLoaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public class LoadConfigBuilder {

        private InterstitialAdListener listener;

        public LoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(this.listener);
        }
    }

    public static class LoadConfig {

        final InterstitialAdListener listener;

        LoadConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        this.listener = config.listener;
        final Integer error = nextLoadError;
        nextLoadError = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(InterstitialAd.this, new AdError(error, "No ad for placement " + placementId));
                } else {
                    adLoaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return this.adLoaded;
    }

    public void show() {
        if (!this.adLoaded) {
            return;
        }
        this.adLoaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onLoggingImpression(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
