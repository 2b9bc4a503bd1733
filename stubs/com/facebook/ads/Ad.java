// Stand-in for the ad SDK's ad type (com.facebook.ads): the banner and interstitial ads.
package com.facebook.ads;

public interface Ad {
}
