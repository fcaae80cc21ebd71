/*
 * Decodes an image stream in two passes over an in-memory copy. The first pass reads only the
 * bounds, and the second decodes at a power-of-two sample size so that neither side exceeds the
 * requested width or height. The static max size fields are read through the getters, and
 * hasMaxSize is true only when both are positive.
 */
package com.ixlerel.dev637521.app847529;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images subsampled by powers of two, so that the result fits the given size.
 */
final class BitmapDecoder {
    static int maxWidth = 0;
    static int maxHeight = 0;

    static boolean hasMaxSize() {
        return maxWidth > 0 && maxHeight > 0;
    }

    static int getMaxWidth() {
        return maxWidth;
    }

    static int getMaxHeight() {
        return maxHeight;
    }

    /** Returns null when the data is no image. */
    static Bitmap decode(InputStream in, int width, int height) throws IOException {
        // The whole stream is buffered because it is decoded twice and a stream can't be rewound.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        byte[] data = buffer.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        // For example, to fit 3000×2000 into 1024×1024, a sample size of 2 gives 1500×1000, still
        // too wide, and 4 gives 750×500, so 4 is used.
        while (options.outWidth / sampleSize > width || options.outHeight / sampleSize > height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
