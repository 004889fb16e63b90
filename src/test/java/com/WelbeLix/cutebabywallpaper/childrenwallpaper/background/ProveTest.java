/*
 * Tests the interstitial logic in prove, starting each test from a fresh home activity with a new
 * session and ads enabled. Slot configs are comma lines in the field order SlotConfig parses, so
 * each limit can be varied on its own. show() preloads and then requests an ad and returns the
 * slot that was shown. Counts are read per slot and for all slots under "brace". A load error
 * leaves the failed slot counted at 9999 shows.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProveTest {

    private shaun activity;

    @Before
    public void startTheSession() {
        activity = App.start().get();
        prove.startSession(activity);
        prove.adsEnabled = true;
    }

    /** A slot config: cap 100, click limit, first request, show limit, interval, network, unit id. */
    private static String config(long clicks, long firstRequest, long shows, long interval, String network, String unit) {
        // For example, config(3, 0, 10, 1, "n", "u") gives "100, 0, 3, 0, 10, 1, n, u": cap 100,
        // eggs 0, then the given fields in order.
        return "100, 0, " + clicks + ", " + firstRequest + ", " + shows + ", " + interval + ", " + network + ", " + unit;
    }

    private static String admob(long clicks, long shows) {
        // The unit id carries both limits, so admob(5, 1) uses unit "unit-5-1" on the network
        // named by "correspond".
        return config(clicks, 0, shows, 1, App.setting("correspond"), "unit-" + clicks + "-" + shows);
    }

    /** Preloads as a screen does, asks for the ad as the gallery does, and names the slot shown. */
    private String show(String firstSlot, String firstConfig, String secondSlot, String secondConfig) {
        prove.loadInterstitial(activity, firstSlot, firstConfig, secondSlot, secondConfig, "", "", false);
        // Idling delivers the load answer posted to the main looper, so the ad is ready when the
        // show request comes.
        App.idle();
        prove.showInterstitial(activity, firstSlot, firstConfig, secondSlot, secondConfig, "", "");
        App.idle();
        return prove.lastShownSlot();
    }

    @Test
    public void eachNetworkShowsAnAdAndCountsTheShowForItsSlotAndForAllSlots() {
        // Each row gives a slot name, the setting naming its network, and a unit id in the form
        // that network's row uses.
        String[][] slots = {{"a", "correspond", "unit-a"}, {"f", "paste", "unit-f"}, {"u", "deployment", "100#placement"}};
        for (String[] slot : slots) {
            String line = config(3, 0, 10, 1, App.setting(slot[1]), slot[2]);
            assertEquals(slot[0], show(slot[0], line, "", ""));
            assertEquals(1, prove.dailyShows(activity, slot[0]));
        }
        // One show in each of the three slots adds up to 3 under "brace".
        assertEquals(3, prove.dailyShows(activity, App.setting("brace")));
    }

    @Test
    public void theFirstSlotIsSkippedAtItsShowOrClickLimitOrWithoutAUnit() {
        String spare = admob(5, 10);
        // With a show limit of 1, the first request shows "shows" and the next falls through to
        // "spare".
        assertEquals("shows", show("shows", admob(5, 1), "spare", spare));
        assertEquals("spare", show("shows", admob(5, 1), "spare", spare));

        prove.loadInterstitial(activity, "clicks", admob(1, 10), "", "", "", "", false);
        App.idle();
        // The callback is taken after the load so the test can report one click; with a click
        // limit of 1, that click sends the next request to "spare".
        FullScreenContentCallback callback = prove.admobInterstitial.getFullScreenContentCallback();
        prove.showInterstitial(activity, "clicks", admob(1, 10), "", "", "", "");
        App.idle();
        callback.onAdClicked();
        assertEquals("spare", show("clicks", admob(1, 10), "spare", spare));

        // An empty unit id also sends the request to the second slot.
        assertEquals("spare", show("nounit", config(5, 0, 10, 1, App.setting("correspond"), ""), "spare", spare));
    }

    @Test
    public void aNoFillMarksTheSlotUsedUpForTodayAndLoadsTheNextSlot() {
        // The next InterstitialAd load answers with error code 3; the test expects the second slot
        // to show and the first to be counted at 9999 shows.
        InterstitialAd.nextLoadError = 3;
        String second = config(3, 0, 10, 1, App.setting("paste"), "unit-f");
        assertEquals("second", show("first", admob(3, 10), "second", second));
        assertEquals(9999, prove.dailyShows(activity, "first"));
    }

    @Test
    public void skipThisTimeShowsTheThirdAndSixthRequestsAndOnlyUnderTheCap() {
        // With firstRequest 2 and interval 3, the test expects shows only at the third and sixth
        // requests, so the counts after each request are 0, 0, 1, 1, 1, 2.
        String line = config(3, 2, 10, 3, App.setting("correspond"), "unit-s");
        prove.loadInterstitial(activity, "s", line, "", "", "", "", false);
        App.idle();
        long[] shown = new long[6];
        for (int request = 0; request < 6; request++) {
            prove.showInterstitial(activity, "s", line, "", "", "", "");
            App.idle();
            shown[request] = prove.dailyShows(activity, "s");
        }
        assertEquals("[0, 0, 1, 1, 1, 2]", Arrays.toString(shown));

        // startSession gave the settings' slots a cap of at least 1, so a config cap of 1 never shows
        String gallery = App.setting("valentine");
        String capped = "1, 0, 3, 0, 10, 1, " + App.setting("correspond") + ", unit-capped";
        // The "valentine" setting names one of the slots that startSession set up.
        prove.loadInterstitial(activity, gallery, capped, "", "", "", "", false);
        App.idle();
        assertFalse(prove.showInterstitial(activity, gallery, capped, "", "", "", ""));
        assertEquals(0, prove.dailyShows(activity, gallery));
    }
}
