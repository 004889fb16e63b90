package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

/**
 * Plain data holder: one long plus one RemoteSettings record, with no logic.
 */
public class cyberspace {
    public long homeowner;
    public RemoteSettings grateful;
}
