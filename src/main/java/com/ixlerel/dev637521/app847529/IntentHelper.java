/*
 * Builds and starts intents for the screens: sharing the app through a chooser, opening web
 * addresses, routing app links to the app's own screens, and viewing any URI through a chooser.
 * Only openAppLink checks its input first, and it reports with a boolean whether a screen was
 * started.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

final class IntentHelper {

    /** Features that change the device, such as the wallpaper, are kept from automated UI testers. */
    static boolean isRestricted() {
        return ActivityManager.isUserAMonkey();
    }

    static Intent createShareIntent(Activity activity) {
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        // The share text resource takes two arguments: the app name and a store page address built
        // from the package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_share_text, appName,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        // Wrapped in a chooser with its own title, so the user picks the sharing app each time.
        return Intent.createChooser(intent, activity.getString(R.string.share_using));
    }

    static void openInBrowser(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the screen an app link names, as in "andromo://Custompage_x/page.html": the host is
     * one of the app's screens, and the path goes to it as its navigation page.
     */
    static boolean openAppLink(Activity activity, Uri uri) {
        String screen = uri.getHost();
        // The host must appear in the same class array the dashboard lists. A host not in it
        // returns false and nothing is started.
        if (!Arrays.asList(activity.getResources().getStringArray(R.array.activity_000_classes)).contains(screen)) {
            return false;
        }
        Intent intent = new Intent().setClassName(activity, activity.getPackageName() + "." + screen);
        intent.putExtra("com.ixlerel.dev637521.app847529.NAVIGATION_PAGE", uri.getPath());
        // Goes through Navigator so that the interstitial helper is asked before the screen
        // starts.
        Navigator.open(activity, intent);
        return true;
    }

    static Intent createIntent(Uri uri, String caption) {
        // The caption becomes the chooser's title.
        return Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), caption);
    }
}
