package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShouldersTest {

    @Test
    public void parsesEightFieldsWithoutSpacesAndLowersTheNetwork() {
        shoulders config = new shoulders("1, 2, 3, 4, 0, 6, AbC, x y, ignored");
        assertEquals(1, config.daamodar);
        assertEquals(2, config.eggs);
        assertEquals(3, config.ecard);
        assertEquals(4, config.image);
        assertEquals(1, config.chocolate);
        assertEquals(6, config.docs);
        assertEquals("abc", config.bowl);
        assertEquals("xy", config.vipin);
    }

    @Test
    public void aShortLineOrANonNumberInTheFirstSixFieldsGivesAnEmptyConfig() {
        for (String line : new String[]{"1, 2, 3, 4, 5, 6, admob", "1, two, 3, 4, 5, 6, admob, unit", "1, 2, 3, 4, , 6, admob, unit",
                "1, 2, 3, four, 5, 6, admob, unit", "1, 2, 3, 4, 5, , admob, unit"}) {
            shoulders config = new shoulders(line);
            assertEquals(line, "", config.vipin);
            assertEquals(line, 0, config.chocolate);
            assertEquals(line, "", config.bowl);
        }
    }
}
