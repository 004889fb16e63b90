// Stand-in for Google Mobile Ads' MobileAds (the SDK is not served here): keeps the request
// configuration that later requests are made under.
package com.google.android.gms.ads;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
