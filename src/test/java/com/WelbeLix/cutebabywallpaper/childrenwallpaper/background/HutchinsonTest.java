/*
 * Tests the more-apps screen, reached from the home screen through the after-action screen's
 * entered control. Each open() starts the app anew and presets "set_or_save_count" to 2. The next
 * Set click is then the third opening, and its entered tap leads here. The tests check the tile
 * texts from the loaded settings, where tile taps link to with and without an installed store app,
 * and the two ways to close the screen.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HutchinsonTest {

    /** Opens the more-apps screen as the after-action screen does on its third opening. */
    private static hutchinson open() {
        shaun home = App.start().get();
        // A count of 2 before the click makes this the third opening, whose entered tap starts
        // this screen rather than a store or app link.
        App.prefs().edit().putLong("set_or_save_count", 2).apply();
        home.findViewById(R.id.massacre).performClick();
        gastric screen = App.<gastric>next(home).get();
        screen.findViewById(R.id.entered).performClick();
        return App.<hutchinson>next(screen).get();
    }

    private static String text(hutchinson screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent tap(hutchinson screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void showsTheTilesAndOpensATileInTheStoreAppOrElseOnTheWeb() throws Exception {
        hutchinson screen = open();
        assertEquals(App.setting("teen"), text(screen, R.id.confess));
        assertEquals(App.setting("compliment"), text(screen, R.id.rulings));
        assertEquals(App.setting("robinson"), text(screen, R.id.hamas));

        // With no store app installed, the opponents tile links to "redundancy" plus "lenders".
        assertEquals(Uri.parse(App.setting("redundancy") + App.setting("lenders")), tap(screen, R.id.opponents).getData());
        // Once the store app is installed, the ancestor tile's intent names its package and
        // carries "positive" plus "indrakanta".
        App.installStore();
        Intent store = tap(screen, R.id.ancestor);
        assertEquals(App.setting("mitch"), store.getComponent().getPackageName());
        assertEquals(Uri.parse(App.setting("positive") + App.setting("indrakanta")), store.getData());
    }

    @Test
    public void arenaAndTheBackControlCloseTheScreen() {
        hutchinson screen = open();
        screen.findViewById(R.id.arena).performClick();
        assertTrue(screen.isFinishing());

        hutchinson other = open();
        ArrayList<View> back = new ArrayList<>();
        // The back control is found by its R.string.back text; if no view carries that text,
        // get(0) throws IndexOutOfBoundsException.
        other.getWindow().getDecorView().findViewsWithText(back, other.getString(R.string.back), View.FIND_VIEWS_WITH_TEXT);
        back.get(0).performClick();
        assertTrue(other.isFinishing());
    }
}
