/*
 * Hides the banner slot instead of filling it, so a screen that calls load loses that space and no
 * ad network is reached. A null layout is skipped.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad services' banner: no ad network is reached here, so the banner slot shows
 * nothing.
 */
final class AdBanner {

    static void load(Activity activity, LinearLayout layout, AdConfig.AdPlacement placement) {
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    static void update() {
        // no banner is shown, so there is nothing to refresh
    }
}
