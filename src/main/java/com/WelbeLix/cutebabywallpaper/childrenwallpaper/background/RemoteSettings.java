/*
 * Plain data record with no logic: five long fields and twenty-two String fields, left at Java
 * defaults until set elsewhere; cyberspace holds one instance in its grateful field.
 */
package com.WelbeLix.cutebabywallpaper.childrenwallpaper.background;

public class RemoteSettings {
    public long autograph;
    public long klein;
    public String krishnachandra;
    public String acquiring;
    /**
     * The sugababes strings form three groups of six, numbered 11 to 16, 21 to 26 and 31 to 36.
     */
    public String sugababes11;
    public String sugababes12;
    public String sugababes13;
    public String sugababes14;
    public String sugababes15;
    public String sugababes16;
    public String sugababes21;
    public String sugababes22;
    public String sugababes23;
    public String sugababes24;
    public String sugababes25;
    public String sugababes26;
    public String sugababes31;
    public String sugababes32;
    public String sugababes33;
    public String sugababes34;
    public String sugababes35;
    public String sugababes36;
    public long removing;

    public long regards;
    public long assistance;
    public String academies;
    public String clara;

}
