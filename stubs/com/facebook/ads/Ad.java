// Stand-in for Audience Network's Ad (the SDK is not served here): what the listeners are told about.
package com.facebook.ads;

public interface Ad {
}
