/*
 * Creates one interstitial helper with the class and shares it across all screens, so its minimum
 * interval spans the whole app. The helper's answer never stops the screen from opening.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's screens, asking the configured interstitial helper first.
 */
final class Navigator {
    static final InterstitialHelperBase interstitialHelper = AdConfig.createInterstitialHelper();

    static void open(Activity activity, Intent intent) {
        interstitialHelper.showInterstitial(activity);
        activity.startActivity(intent);
    }
}
