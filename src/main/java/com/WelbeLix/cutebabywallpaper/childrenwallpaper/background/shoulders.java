package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

/**
 * Parses a comma-separated line of at least eight fields. Spaces inside each field are removed,
 * and fields past the eighth are ignored.
 */
public class shoulders {

    String lowerSeven;
    long minimumFive;
    long numberOne;
    long numberSix;
    long numberThree;
    long numberTwo;
    long textFour;
    String textEight;

    public shoulders(String value) {
        String[] split = value.split(",");
        if (split.length > 7) {
            // Only the first three fields are checked as numbers; the next two are only checked
            // for being non-empty. A failed check sets every field to 0 or "".
            if (!isNumeric(split[0].replace(" ", "")) || !isNumeric(split[1].replace(" ", "")) || !isNumeric(split[2].replace(" ", "")) || split[3].replace(" ", "").equals("") || split[4].replace(" ", "").equals("")) {
                this.numberOne = 0;
                this.numberTwo = 0;
                this.numberThree = 0;
                this.textFour = 0;
                this.minimumFive = 0;
                this.numberSix = 0;
                this.lowerSeven = "";
                this.textEight = "";
                return;
            }
            this.numberOne = Long.parseLong(split[0].replace(" ", ""));
            this.numberTwo = Long.parseLong(split[1].replace(" ", ""));
            this.numberThree = Long.parseLong(split[2].replace(" ", ""));
            this.textFour = Long.parseLong(split[3].replace(" ", ""));
            this.minimumFive = Long.parseLong(split[4].replace(" ", ""));
            // A parsed value below 1 is raised to 1. For example, "1, 2, 3, 4, 0, 6, AbC, x" gives
            // 1, 2, 3, 4, 1, 6, "abc", "x".
            if (this.minimumFive < 1) {
                this.minimumFive = 1;
            }
            this.numberSix = Long.parseLong(split[5].replace(" ", ""));
            this.lowerSeven = split[6].replace(" ", "").toLowerCase();
            this.textEight = split[7].replace(" ", "");
            return;
        }
        // Fewer than eight fields leave everything at 0 or "", including minimumFive, which is
        // otherwise at least 1.
        this.numberOne = 0;
        this.numberTwo = 0;
        this.numberThree = 0;
        this.textFour = 0;
        this.minimumFive = 0;
        this.numberSix = 0;
        this.lowerSeven = "";
        this.textEight = "";
    }

    public boolean isNumeric(String string) {
        try {
            Long.parseLong(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
