/*
 * Tests the screen that the Set button opens, reached from a fresh launcher activity in each test.
 * Expected texts and links are read from the preferences loaded at start, so the assertions hold
 * whatever values the settings resource holds. Repeated openings rotate the offer text; the tests
 * check how the rotation changes after an ad shows or once "mods" is set. They also check where
 * the "entered" control leads and that only coming back after that tap, or a dominance click,
 * closes the screen.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GastricTest {

    private shaun home;

    @Before
    public void startTheApp() {
        // App.start runs AsyncTasks inline and drains the main looper, so the settings are already
        // in preferences when a test reads them.
        home = App.start().get();
    }

    /** Opens the after-action screen as the Set button does. */
    private ActivityController<gastric> open() {
        // Each call clicks Set again and builds the newly started screen, so three calls give the
        // first, second and third openings.
        home.findViewById(R.id.massacre).performClick();
        return App.next(home);
    }

    private static String offer(gastric screen) {
        return ((TextView) screen.findViewById(R.id.grafton)).getText().toString();
    }

    private Intent enter(gastric screen) {
        screen.findViewById(R.id.entered).performClick();
        // Only the started intent is taken; nothing is built from it, so the screen stays the
        // current activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void theOfferRotatesThreeWaysWithTheOpeningCount() {
        gastric first = open().get();
        // On the first opening the two texts come from "marble" and "shams" and the offer from
        // "indonesian"; the second and third openings show "fulfilling" and then "chetan".
        assertEquals(App.setting("marble"), ((TextView) first.findViewById(R.id.cavalry)).getText().toString());
        assertEquals(App.setting("shams"), ((TextView) first.findViewById(R.id.shakib)).getText().toString());
        assertEquals(App.setting("indonesian"), offer(first));
        assertEquals(App.setting("fulfilling"), offer(open().get()));
        assertEquals(App.setting("chetan"), offer(open().get()));
    }

    @Test
    public void theOfferRotatesTwoWaysOnceAnAdShowedTodayOrWhenAdsAreOff() {
        gastric first = open().get();
        // Ads are enabled only after the first opening. The idle below runs the posted ad
        // callbacks before the checks.
        prove.adsEnabled = true;
        first.findViewById(R.id.pallav).performClick();
        App.idle();
        // With an ad shown, the pallav tap leaves the screen open and one show is counted under
        // the all-slots key "brace".
        assertFalse(first.isFinishing());
        assertEquals(1, prove.dailyShows(first, App.setting("brace")));
        // After that show, the second opening gives "chetan" instead of the "fulfilling" that the
        // plain rotation gives.
        assertEquals(App.setting("chetan"), offer(open().get()));

        // With "mods" set to 1, the third opening gives "fulfilling", and pallav then finishes the
        // screen.
        App.prefs().edit().putLong("mods", 1).apply();
        gastric third = open().get();
        assertEquals(App.setting("fulfilling"), offer(third));
        third.findViewById(R.id.pallav).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void enteredOpensTheStoreTheAppLinkOrMoreAppsAndComingBackCloses() throws Exception {
        ActivityController<gastric> rate = open();
        // With no store app installed, the first opening's tap carries "redundancy" plus the
        // package name; after installStore the same tap resolves to the store component.
        assertEquals(Uri.parse(App.setting("redundancy") + home.getPackageName()), enter(rate.get()).getData());
        assertEquals(App.installStore(), enter(rate.get()).getComponent());
        // A pause and resume after an entered tap makes the screen finish.
        rate.pause().resume();
        assertTrue(rate.get().isFinishing());

        ActivityController<gastric> link = open();
        // The second opening links to "harihar" plus "mcguire"; with "mcguire" set to "12345" the
        // tap uses the "withdraw" prefix instead.
        assertEquals(Uri.parse(App.setting("harihar") + App.setting("mcguire")), enter(link.get()).getData());
        App.prefs().edit().putString("mcguire", "12345").apply();
        assertEquals(Uri.parse(App.setting("withdraw") + "12345"), enter(link.get()).getData());
        link.pause().resume();
        assertTrue(link.get().isFinishing());

        ActivityController<gastric> more = open();
        more.get().findViewById(R.id.entered).performClick();
        // The third opening's tap starts another activity, and App.next throws if none was
        // started.
        App.next(more.get());
        more.pause().resume();
        assertTrue(more.get().isFinishing());
    }

    @Test
    public void aPlainReturnKeepsTheScreenAndDominanceClosesIt() {
        // With no entered tap, a pause and resume leave the screen open.
        ActivityController<gastric> screen = open();
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());
        screen.get().findViewById(R.id.dominance).performClick();
        assertTrue(screen.get().isFinishing());
    }
}
