/*
 * Reads the system display metrics, which need no context, and returns the larger pixel dimension,
 * for example 2560 for a 1440×2560 screen.
 */
package com.ixlerel.dev637521.app847529;

import android.content.res.Resources;
import android.util.DisplayMetrics;

final class DeviceCapabilities {

    /** The longer side of the screen: a larger image would not show more detail. */
    static int getMaxImageSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }
}
