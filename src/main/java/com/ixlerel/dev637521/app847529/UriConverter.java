/*
 * Makes link URIs uniform, and convert only normalizes.
 */
package com.ixlerel.dev637521.app847529;

import android.net.Uri;

final class UriConverter {

    /** The number's meaning is not given by the code, so it is not read. */
    static Uri convert(Uri uri, int code) {
        return normalize(uri);
    }

    /** Lower-cases the scheme, and takes a link without one as a web address. */
    static Uri normalize(Uri uri) {
        if (uri.getScheme() == null) {
            return Uri.parse("http://" + uri);
        }
        return uri.normalizeScheme();
    }
}
