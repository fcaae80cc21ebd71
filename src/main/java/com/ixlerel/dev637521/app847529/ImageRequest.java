/*
 * Works as a callback paired with a view tag: the caller tags the view with the path before
 * loading, and this callback sets the image only if the tag still matches.
 */
package com.ixlerel.dev637521.app847529;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Sets a loaded image on its view, unless the view was asked to show another image meanwhile.
 */
final class ImageRequest implements ImageLoader.LoadCallback {
    private final ImageView view;
    private final String path;

    ImageRequest(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    @Override
    public void onLoaded(BitmapDrawable image) {
        if (path.equals(view.getTag())) {
            view.setImageDrawable(image);
            // Clearing the tag marks the view as filled, so a later callback for the same path is
            // ignored.
            view.setTag(null);
        }
    }
}
