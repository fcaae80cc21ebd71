/*
 * Classifies and formats link URIs: app links are matched by the exact lower-case scheme, and web
 * links by http or https in any case.
 */
package com.ixlerel.dev637521.app847529;

import android.net.Uri;

final class UriChecker {
    private static final int MAX_DISPLAY_LENGTH = 50;

    static boolean isAppLink(Uri uri) {
        return "andromo".equals(uri.getScheme());
    }

    static boolean isWebUrl(Uri uri) {
        return "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
    }

    /** "tel://555" and "tel:555" both dial 555. */
    static Uri toDialUri(Uri uri) {
        String number = uri.getSchemeSpecificPart();
        while (number.startsWith("/")) {
            number = number.substring(1);
        }
        // fromParts encodes the number, so a leading + becomes %2B in the resulting string.
        return Uri.fromParts("tel", number, null);
    }

    static String displayText(Uri uri) {
        return Uri.decode(uri.toString());
    }

    static String shorten(String text) {
        // Longer text keeps 47 characters plus three dots, so the result is exactly 50 long.
        return text.length() <= MAX_DISPLAY_LENGTH ? text : text.substring(0, MAX_DISPLAY_LENGTH - 3) + "...";
    }
}
