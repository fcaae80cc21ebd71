/*
 * Holds the ad settings as mutable statics and picks the interstitial helper from the provider
 * string. Any value other than the one checked gives the null helper.
 */
package com.ixlerel.dev637521.app847529;

/**
 * Stand-in for the ad services' settings: no ad network is configured here.
 */
final class AdConfig {
    static int minIntervalSeconds = 60;
    static String interstitialProvider = "appbrain";

    enum AdPlacement { CONTENT }

    static InterstitialHelperBase createInterstitialHelper() {
        return "appbrain".equals(interstitialProvider) ? new AppBrainInterstitialHelper() : new NullInterstitialHelper();
    }
}
