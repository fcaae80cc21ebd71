/*
 * Robolectric tests for setting a photo as wallpaper. With WRITE_EXTERNAL_STORAGE granted, the app
 * copies the photo into its folder under the public Pictures folder and inserts a media row for
 * the copy. It then offers that row through a chooser for ACTION_ATTACH_DATA. Without the
 * permission, it requests it with code 2, first showing a rationale dialog when one is due. With
 * no chooser target and a lowered SDK_INT, it hands the stream straight to WallpaperManager and
 * reports success on the next wallpaper-changed broadcast. MediaStoreProvider and the
 * WallpaperService shadow take the platform's place, and setUp registers a fresh provider for each
 * test.
 */
package com.ixlerel.dev637521.app847529;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperTest.WallpaperService.class)
public class WallpaperTest {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    Application app;
    MediaStoreProvider media;

    /** The host's media store, as the OS would provide it: rows of file paths. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Position i in the list is media row id i + 1. query, insert and exported all rely on
         * this mapping.
         */
        final List<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media._ID });
            // Only the first selection argument is read, as a file path. A known path yields its
            // single row id, and an unknown one yields an empty cursor.
            if (paths.contains(args[0])) {
                // For example, the first path inserted is found as row 1.
                cursor.addRow(new Object[] { paths.indexOf(args[0]) + 1 });
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Duplicate paths are not merged. Each insert appends a path and gets the next id, so
            // after one insert the returned URI ends in 1.
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            return ContentUris.withAppendedId(uri, paths.size());
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The host's wallpaper service, as the OS would provide it: it keeps the stream it is given. */
    @Implements(WallpaperManager.class)
    public static class WallpaperService {
        /**
         * Static, so the test can read the bytes that the app's WallpaperManager call handed over.
         */
        static byte[] wallpaper;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
            // The whole stream is consumed and kept. 1 is returned as the call's result.
            wallpaper = ShareTest.read(data);
            return 1;
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY routes the app's media store queries and inserts
        // to this provider.
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The file that the media row was inserted for: in the app's folder under the public Pictures folder. */
    File exported(int row) {
        // Row 1 maps to the first recorded path.
        File file = new File(media.paths.get(row - 1));
        // The grandparent must be public Pictures, so the export sits exactly one folder below it.
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile().getParentFile());
        return file;
    }

    static RoboMenuItem wallpaperItem(int position) {
        RoboMenuItem item = new RoboMenuItem(position);
        // Group 1 selects the wallpaper action, and the item id is the photo's position.
        item.setGroupId(1);
        return item;
    }

    /** The chooser offers the exported photo's media row, with read and write grants. */
    void assertAttachChooser(Activity activity, String file, String photo, int row) throws IOException {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), attach.getData());
        // The flags are masked to the two grants, so other flags set on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                attach.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        File exported = exported(row);
        assertEquals(file, exported.getName());
        // The exported file must hold the asset's exact bytes.
        assertArrayEquals(ShareTest.photo(activity, photo), ShareTest.read(new FileInputStream(exported)));
    }

    /**
     * The app's folder under Pictures gives way to a plain file, so the next export can't be written,
     * though its path's media row remains.
     */
    void assertAnUnwritableExportFails(Activity activity, Runnable setWallpaper) throws IOException {
        ShareTest.replaceWithAFile(exported(1).getParentFile());
        setWallpaper.run();
        // A failed export starts no chooser and shows the failure toast instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.failed_to_set_wallpaper), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridExportsThePhotoUnderAUniqueNameAndOffersIt() throws IOException {
        shadowOf(app).grantPermissions(WRITE);
        Photogallery_1595648839_cbe79a459f gallery = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f.class).setup().get();
        gallery.onContextItemSelected(wallpaperItem(0));
        // The first export is named wallpaper.jpg and becomes media row 1.
        assertAttachChooser(gallery, "wallpaper.jpg", "photo_red.jpg", 1);
        gallery.onContextItemSelected(wallpaperItem(2));
        // With wallpaper.jpg already present, the second export is named wallpaper1.jpg and
        // becomes row 2.
        assertAttachChooser(gallery, "wallpaper1.jpg", "photo_blue.jpg", 2);
        // Writing the second export leaves the first file's bytes unchanged.
        assertArrayEquals(ShareTest.photo(gallery, "photo_red.jpg"),
                ShareTest.read(new FileInputStream(exported(1))));
        assertAnUnwritableExportFails(gallery, () -> gallery.onContextItemSelected(wallpaperItem(0)));
    }

    @Test
    public void viewerExportsTheCurrentPhotoAndOffersIt() throws IOException {
        shadowOf(app).grantPermissions(WRITE);
        Intent intent = new Intent().putExtra("index_position", 1);
        Photogallery_1595648839_cbe79a459f_Content viewer = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f_Content.class, intent).setup().get();
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        // The viewer opened at position 1 exports the green photo.
        assertAttachChooser(viewer, "wallpaper.jpg", "photo_green.jpg", 1);
        assertAnUnwritableExportFails(viewer, () -> viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper)));
    }

    @Test
    public void withoutThePermissionItIsRequestedAndOnlyAGrantApplies() {
        Photogallery_1595648839_cbe79a459f gallery = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f.class).setup().get();
        gallery.onContextItemSelected(wallpaperItem(1));
        // Without the permission, the action requests it with code 2 instead of exporting.
        assertEquals(2, shadowOf(gallery).getLastRequestedPermission().requestCode);
        assertEquals(WRITE, shadowOf(gallery).getLastRequestedPermission().requestedPermissions[0]);
        // Earlier started activities are cleared, so the later checks see only what the permission
        // results cause.
        shadowOf(gallery).clearNextStartedActivities();

        gallery.onRequestPermissionsResult(2, new String[] { WRITE }, new int[] { PackageManager.PERMISSION_DENIED });
        // A denial and an empty result, such as a cancelled request, both start nothing.
        gallery.onRequestPermissionsResult(2, new String[0], new int[0]);
        assertNull(shadowOf(gallery).getNextStartedActivity());
        // A grant carries out the pending export for position 1 and starts the chooser.
        gallery.onRequestPermissionsResult(2, new String[] { WRITE }, new int[] { PackageManager.PERMISSION_GRANTED });
        assertNotNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void aDueRationaleAsksFirstAndOnlyItsPositiveButtonRequests() {
        // With a rationale due, the dialog must come before any request.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        Photogallery_1595648839_cbe79a459f_Content viewer = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f_Content.class).setup().get();
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.file_save_permission_request), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(viewer).getLastRequestedPermission());

        // The negative button closes the dialog without requesting.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(viewer).getLastRequestedPermission());

        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, shadowOf(viewer).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withNoChooserAndNoFallbackTheStreamIsSetAndReportedOnce() throws IOException {
        shadowOf(app).grantPermissions(WRITE);
        // With activity checks on, an intent that no installed activity handles cannot be started,
        // so the chooser has no target.
        shadowOf(app).checkActivities(true);
        Photogallery_1595648839_cbe79a459f_Content viewer = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f_Content.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only around the call, and finally restores it even if the call
        // throws, so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.ECLAIR);
        try {
            viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The viewer opened without an index shows position 0, so the red photo's bytes must have
        // reached WallpaperManager.
        assertArrayEquals(ShareTest.photo(viewer, "photo_red.jpg"), WallpaperService.wallpaper);

        // The first wallpaper-changed broadcast produces the success toast.
        viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // After the toast record is reset, a second broadcast shows nothing, so success is
        // reported only once.
        viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
    }
}
