/*
 * Robolectric tests for sharing a photo, from the grid's context menu and from the viewer's
 * options and context menus. assertSharesPhoto unwraps the chooser to its ACTION_SEND intent and
 * reads the EXTRA_STREAM URI through the content resolver, as a receiving app would. It then
 * compares the bytes with the asset itself. The viewer's share depends on writing a copy into the
 * files folder, and the test removes that folder to check the failure path. The helpers read,
 * photo and replaceWithAFile are also used by WallpaperTest.
 */
package com.ixlerel.dev637521.app847529;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Reads the stream to its end and closes it, so the caller hands over ownership of the stream.
     */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** The bytes of one of the gallery's photo assets. */
    static byte[] photo(Context context, String name) throws IOException {
        return read(context.getAssets().open("Photogallery_1595648839_cbe79a459f/gallery_0/" + name));
    }

    /** Puts a plain file where the folder was, so that nothing can be written into it. */
    static void replaceWithAFile(File folder) throws IOException {
        // Only direct children are deleted. If the folder holds a subfolder, folder.delete fails
        // and createNewFile leaves the folder in place.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        folder.createNewFile();
    }

    /**
     * The group id chooses the action, 3 for share here and 1 for wallpaper in WallpaperTest. The
     * item id gives the photo's position.
     */
    static RoboMenuItem contextItem(int group, int id) {
        RoboMenuItem item = new RoboMenuItem(id);
        item.setGroupId(group);
        return item;
    }

    /** The photo that the sent stream holds, read as a receiving app would. */
    static void assertSharesPhoto(Activity activity, String photo) throws IOException {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(photo(activity, photo), read(activity.getContentResolver().openInputStream(stream)));
    }

    @Test
    public void gridSharesThePhotoThroughTheAssetProvider() throws IOException {
        Photogallery_1595648839_cbe79a459f gallery = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f.class).setup().get();
        // An item id of -1 is no position, so the grid reports the item as unhandled and starts
        // nothing.
        assertFalse(gallery.onContextItemSelected(contextItem(3, -1)));
        assertNull(shadowOf(gallery).getNextStartedActivity());

        // Position 2 is the blue photo.
        gallery.onContextItemSelected(contextItem(3, 2));
        assertSharesPhoto(gallery, "photo_blue.jpg");
        // The asset provider reports a MIME type for any asset path under its authority, here
        // image/jpeg for the red photo.
        assertEquals("image/jpeg", gallery.getContentResolver().getType(
                Uri.parse("content://com.ixlerel.dev637521.app847529.provider.FileAssetProvider/Photogallery_1595648839_cbe79a459f/gallery_0/photo_red.jpg")));
    }

    @Test
    public void viewerSharesACopyThroughTheFileProvider() throws IOException {
        // No component is set on the intent. buildActivity points the intent at the viewer class.
        Intent intent = new Intent().putExtra("index_position", 1);
        Photogallery_1595648839_cbe79a459f_Content viewer = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f_Content.class, intent).setup().get();
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        assertSharesPhoto(viewer, "photo_green.jpg");

        // In the viewer, the context item's id does not choose the photo. Id 0 still shares the
        // current page's green photo.
        viewer.onContextItemSelected(contextItem(3, 0));
        assertSharesPhoto(viewer, "photo_green.jpg");

        // With the files folder taken by a plain file, no copy can be written and nothing is shared.
        replaceWithAFile(viewer.getFilesDir());
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
