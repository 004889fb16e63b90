/*
 * Parses one comma-separated config string into delivery limits, a network name and an ad unit id.
 * The fields come in the order cap, eggs, dailyClickLimit, firstRequest, dailyShowLimit, interval,
 * network, adUnitId. Spaces are stripped from every field, and fields after the eighth are
 * ignored. For example, "3, 0, 5, 1, 0, 60, Net, id1" gives cap 3, dailyShowLimit raised from 0 to
 * 1, interval 60 and network "net".
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

public class SlotConfig {

    String network;
    long dailyShowLimit;
    long cap;
    long interval;
    long dailyClickLimit;
    long eggs;
    long firstRequest;
    String adUnitId;

    public SlotConfig(String value) {
        // String.split drops trailing empty fields, so "1,2,3,4,5,6,net," yields only seven parts
        // and falls through to the all-zero case below.
        String[] split = value.split(",");
        if (split.length > 7) {
            // The first six fields are checked as numbers. A failed check sets every field to 0
            // or "".
            if (!isNumeric(split[0].replace(" ", "")) || !isNumeric(split[1].replace(" ", "")) || !isNumeric(split[2].replace(" ", "")) || !isNumeric(split[3].replace(" ", "")) || !isNumeric(split[4].replace(" ", "")) || !isNumeric(split[5].replace(" ", ""))) {
                this.cap = 0;
                this.eggs = 0;
                this.dailyClickLimit = 0;
                this.firstRequest = 0;
                this.dailyShowLimit = 0;
                this.interval = 0;
                this.network = "";
                this.adUnitId = "";
                return;
            }
            this.cap = Long.parseLong(split[0].replace(" ", ""));
            this.eggs = Long.parseLong(split[1].replace(" ", ""));
            this.dailyClickLimit = Long.parseLong(split[2].replace(" ", ""));
            this.firstRequest = Long.parseLong(split[3].replace(" ", ""));
            this.dailyShowLimit = Long.parseLong(split[4].replace(" ", ""));
            if (this.dailyShowLimit < 1) {
                this.dailyShowLimit = 1;
            }
            this.interval = Long.parseLong(split[5].replace(" ", ""));
            this.network = split[6].replace(" ", "").toLowerCase();
            this.adUnitId = split[7].replace(" ", "");
            return;
        }
        // Fewer than eight fields leave everything at 0 or "", including dailyShowLimit, which is
        // otherwise at least 1.
        this.cap = 0;
        this.eggs = 0;
        this.dailyClickLimit = 0;
        this.firstRequest = 0;
        this.dailyShowLimit = 0;
        this.interval = 0;
        this.network = "";
        this.adUnitId = "";
    }

    /**
     * Accepts anything Long.parseLong does, including a leading sign, so negative limits pass. An
     * empty string or a value beyond the long range fails, and that zeroes the whole config.
     */
    public boolean isNumeric(String string) {
        try {
            Long.parseLong(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
