/*
 * Helpers shared by the screens. The menu handler returns false for any item other than Up, so the
 * caller passes that item on to the default handling, and Up finishes the activity.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.view.MenuItem;

final class ContentHelper {

    /** Up goes back to the screen this one was opened from. */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return false;
        }
        activity.finish();
        return true;
    }

    /** The position the screen was opened at, from its "index_position" extra; 0 without one. */
    static int getStartIndex(Activity activity) {
        return activity.getIntent().getIntExtra("index_position", 0);
    }
}
