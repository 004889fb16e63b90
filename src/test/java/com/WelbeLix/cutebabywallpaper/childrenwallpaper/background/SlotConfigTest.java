/*
 * Checks SlotConfig parsing on its own, without Robolectric: a full line keeps its first eight
 * fields with spaces removed, and a short line or a non-number among the first six fields gives an
 * empty config.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SlotConfigTest {

    @Test
    public void parsesEightFieldsWithoutSpacesAndLowersTheNetwork() {
        // The ninth field is ignored, "x y" loses its space, and the show limit 0 is raised to 1.
        SlotConfig config = new SlotConfig("1, 2, 3, 4, 0, 6, AbC, x y, ignored");
        assertEquals(1, config.cap);
        assertEquals(2, config.eggs);
        assertEquals(3, config.dailyClickLimit);
        assertEquals(4, config.firstRequest);
        assertEquals(1, config.dailyShowLimit);
        assertEquals(6, config.interval);
        assertEquals("abc", config.network);
        assertEquals("xy", config.adUnitId);
    }

    @Test
    public void aShortLineOrANonNumberInTheFirstSixFieldsGivesAnEmptyConfig() {
        // The lines cover seven fields only, a word, two empty fields and a word in a later
        // numeric field; each must give an empty unit and network and a show limit of 0, the only
        // result where that field is below 1.
        for (String line : new String[]{"1, 2, 3, 4, 5, 6, admob", "1, two, 3, 4, 5, 6, admob, unit", "1, 2, 3, 4, , 6, admob, unit",
                "1, 2, 3, four, 5, 6, admob, unit", "1, 2, 3, 4, 5, , admob, unit"}) {
            SlotConfig config = new SlotConfig(line);
            assertEquals(line, "", config.adUnitId);
            assertEquals(line, 0, config.dailyShowLimit);
            assertEquals(line, "", config.network);
        }
    }
}
