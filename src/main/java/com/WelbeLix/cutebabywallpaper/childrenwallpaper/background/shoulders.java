package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

/**
 * Parses a comma-separated line of at least eight fields. Spaces inside each field are removed,
 * and fields past the eighth are ignored.
 */
public class shoulders {

    String bowl;
    long chocolate;
    long daamodar;
    long docs;
    long ecard;
    long eggs;
    long image;
    String vipin;

    public shoulders(String value) {
        String[] split = value.split(",");
        if (split.length > 7) {
            // The first six fields are checked as numbers. A failed check sets every field to 0
            // or "".
            if (!isNumeric(split[0].replace(" ", "")) || !isNumeric(split[1].replace(" ", "")) || !isNumeric(split[2].replace(" ", "")) || !isNumeric(split[3].replace(" ", "")) || !isNumeric(split[4].replace(" ", "")) || !isNumeric(split[5].replace(" ", ""))) {
                this.daamodar = 0;
                this.eggs = 0;
                this.ecard = 0;
                this.image = 0;
                this.chocolate = 0;
                this.docs = 0;
                this.bowl = "";
                this.vipin = "";
                return;
            }
            this.daamodar = Long.parseLong(split[0].replace(" ", ""));
            this.eggs = Long.parseLong(split[1].replace(" ", ""));
            this.ecard = Long.parseLong(split[2].replace(" ", ""));
            this.image = Long.parseLong(split[3].replace(" ", ""));
            this.chocolate = Long.parseLong(split[4].replace(" ", ""));
            // A parsed value below 1 is raised to 1. For example, "1, 2, 3, 4, 0, 6, AbC, x" gives
            // 1, 2, 3, 4, 1, 6, "abc", "x".
            if (this.chocolate < 1) {
                this.chocolate = 1;
            }
            this.docs = Long.parseLong(split[5].replace(" ", ""));
            this.bowl = split[6].replace(" ", "").toLowerCase();
            this.vipin = split[7].replace(" ", "");
            return;
        }
        // Fewer than eight fields leave everything at 0 or "", including chocolate, which is
        // otherwise at least 1.
        this.daamodar = 0;
        this.eggs = 0;
        this.ecard = 0;
        this.image = 0;
        this.chocolate = 0;
        this.docs = 0;
        this.bowl = "";
        this.vipin = "";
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
