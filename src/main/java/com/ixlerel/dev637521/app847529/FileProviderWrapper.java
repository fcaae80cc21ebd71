/*
 * Passes straight to the support library FileProvider. The authority must match a provider
 * declared in the manifest, or that call throws.
 */
package com.ixlerel.dev637521.app847529;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

final class FileProviderWrapper {

    static Uri getUriForFile(Context context, String authority, File file) {
        return FileProvider.getUriForFile(context, authority, file);
    }
}
