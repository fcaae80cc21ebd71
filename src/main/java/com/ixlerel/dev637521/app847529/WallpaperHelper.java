/*
 * Version checks for setting a wallpaper, and a fallback that opens the system chooser for
 * ACTION_SET_WALLPAPER with the app's own chooser title.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

final class WallpaperHelper {

    /** WallpaperManager.setStream exists from Eclair (API 5). */
    static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR;
    }

    /** The wallpaper choosers (live wallpapers among them) exist from Eclair MR1 (API 7). */
    static boolean hasFallback() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1;
    }

    static void openFallback(Activity activity) {
        // Wrapped in a chooser so that every app able to set a wallpaper is offered, rather than
        // only a default one.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER),
                activity.getString(R.string.set_as_chooser_title)));
    }
}
