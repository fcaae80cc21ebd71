/*
 * Shows the photos bundled in the app's assets as a grid of square thumbnails. A tap opens a photo
 * in a separate content activity, and a long press offers a context menu to share the photo or set
 * it as wallpaper. onCreate sizes the cells from the display and builds a PhotoAdapter whose view
 * holders report taps to onItemClick. The holders add menu items whose item id is the adapter
 * position, which onContextItemSelected reads back to choose the photo. Setting a wallpaper first
 * checks storage permission, keeping the position in pendingPosition until
 * onRequestPermissionsResult. It then either streams the asset to WallpaperManager or copies it to
 * a pictures folder, registers it with the media store and offers an attach-data chooser. A
 * receiver registered in onCreate and unregistered in onDestroy shows a success toast when a
 * wallpaper change is broadcast while wallpaperSetPending is set.
 */
package com.ixlerel.dev637521.app847529;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1595648839_cbe79a459f extends AndromoActivity implements ItemClickListener {

    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
	/**
	 * Set to 2 before a permission request, so the rationale dialog's listener asks with the code
	 * that onRequestPermissionsResult handles in its case 2.
	 */
	int permissionRequestCode;
    PhotoAdapter photoAdapter;
    /**
     * Photo position kept while the permission request runs asynchronously; both
     * onContextItemSelected and onRequestPermissionsResult pass it to applyWallpaper.
     */
    private int pendingPosition;
    /**
     * -1 means not yet loaded; onCreate fills it from ContentHelper only while it still holds -1.
     */
    int startIndex = -1;
	private int savedIndex = -1;
    /**
     * Set true just before a direct WallpaperManager.setStream call and cleared on failure or by
     * WallpaperReceiver after its toast. This keeps wallpaper changes made by other apps from
     * producing the success toast.
     */
    private boolean wallpaperSetPending = false;
    private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperReceiver();
	
	/**
	 * Side length in pixels of each square grid cell, and the number of grid columns; both are
	 * computed together in onCreate.
	 */
	private int itemSize = 0;
	private int spanCount = 0;
	/**
	 * 1 selects a grid with spacing decoration; 0 and any other value select a plain vertical
	 * list.
	 */
	private int layoutType = 1;
    /**
     * Computed once when the class is initialised. Together with shareEnabled it decides which
     * context menu items are added, and it guards both wallpaper methods.
     */
    private static boolean wallpaperEnabled = !IntentHelper.isRestricted();
    private static boolean shareEnabled = true;
    private static AndromoActivity.ActivityChecker activityChecker = new AndromoActivity.ActivityChecker();

    /**
     * Static nested adapter that reads the list of thumbnail file names once in its constructor;
     * the length of that array is the item count. Taps and menu requests reach the activity only
     * through the ItemClickListener passed in.
     */
    public static final class PhotoAdapter extends RecyclerView.Adapter {
        private ImageLoader imageLoader = null;
        private final LayoutInflater inflater;
        Resources resources;
        String[] photoFiles;
		private int itemSize;
        private ItemClickListener listener;
        /**
         * Thumbnails come from this index array, while getPhotoAssetPath reads a separate
         * photo_files array; both are indexed by the same adapter position.
         */
        int photoFilesRes = R.array.Photogallery_1595648839_cbe79a459f_photo_index_files;
		
        public PhotoAdapter(final Context context, int itemSize, ItemClickListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.imageLoader = ImageLoader.create(context);
            this.resources = context.getResources();
            this.photoFiles = resources.getStringArray(photoFilesRes);
			this.itemSize = itemSize;
            this.listener = listener;
        }

        @Override
        public final int getItemCount() {
            return photoFiles.length;
        }

        public final static class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener {
            ImageView thumbnail = null; 
			
			private ItemClickListener listener;

            public PhotoViewHolder(View v, int itemSize, ItemClickListener listener) {
                super(v);
                this.listener = listener;
                v.setOnClickListener(this);
                // The context menu listener is attached only when at least one action is enabled,
                // so a long press never opens a menu that shows nothing but its title.
                if (Photogallery_1595648839_cbe79a459f.wallpaperEnabled || Photogallery_1595648839_cbe79a459f.shareEnabled) {
                    v.setOnCreateContextMenuListener(this);
                }
                thumbnail = v.findViewById(R.id.thumbnail);
				if (thumbnail != null) {
					// Forces each thumbnail into an itemSize by itemSize square, so every cell
					// matches the column width computed in onCreate.
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
					thumbnail.setLayoutParams(layoutParams);
				}
            }

            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition gives RecyclerView.NO_POSITION for a holder that is not
                    // bound, and that value is passed on unchanged.
                    int pos = getAdapterPosition();
                    listener.onItemClick(pos);
                }
            }

            @Override
            public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                // The adapter position becomes the menu item id, and the group id names the
                // action: 1 for wallpaper, 3 for share. onContextItemSelected relies on both
                // values.
                final int pos = getAdapterPosition();
                contextMenu.setHeaderTitle(R.string.photo_context_menu_title);
                if (Photogallery_1595648839_cbe79a459f.wallpaperEnabled) {
                    contextMenu.add(1, pos, 0, R.string.photo_context_menu_wallpaper);
                }
                if (Photogallery_1595648839_cbe79a459f.shareEnabled) {
                    contextMenu.add(3, pos, 0, R.string.photo_context_menu_share);
                }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            View v = layoutInflater.inflate(R.layout.index_grid_entry, viewGroup, false);
            return new PhotoViewHolder(v, itemSize, listener);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
            if (holder != null && holder.thumbnail != null) {
                // Asset path relative to the assets root, built with the same folder prefix that
                // getPhotoAssetPath uses.
                String srcStr = "Photogallery_1595648839_cbe79a459f/gallery_0/" + photoFiles[i];
                ImageRequest req = new ImageRequest(holder.thumbnail, srcStr);
                // The view is tagged with the requested path before loading. When the loader
                // returns a drawable at once, it is shown and the tag is cleared. Otherwise the
                // tag keeps the path, and the ImageRequest built for this view has already been
                // handed to the loader.
                holder.thumbnail.setTag(srcStr);
                BitmapDrawable d = this.imageLoader.load(srcStr, req);
                if (d != null) {
                    holder.thumbnail.setImageDrawable(d);
                    holder.thumbnail.setTag(null);
                }
            }
        }
    }

    /**
     * Exports the specified photo to the standard photo gallery.
     *
     * @param position The position (starting at zero) of the photo to export.
     * @return The file URI to the exported photo, or null if no photo was found at position or the
     * copy failed.
     */
    private Uri exportPhoto(int position, boolean wallpaper) {

        // An empty asset path means there is no photo, so nothing is exported.
        String photoPath = this.getPhotoAssetPath(position);
        if (photoPath == "") return null;
        Uri assetUri = Uri.parse(photoPath);
        if (assetUri == null) return null;

        String fName = assetUri.getLastPathSegment();
        String fExt = fName.substring(fName.lastIndexOf("."));
        // A wallpaper export keeps the extension but replaces the base name. For example,
        // beach.png is saved as wallpaper.png, or as wallpaper1.png if that file already exists.
        // Other exports keep their original file name.
        if (wallpaper) {
            if (fName == null || "".equals(fName)) {
                fName = "wallpaper";
                fExt = ".jpg";
            } else {
                fExt = fName.substring(fName.lastIndexOf("."));
                fName = "wallpaper";  // overwrite
            }
        } else {
            if (fName == null || "".equals(fName)) {
                fName = "image";
                fExt = ".jpg";
            }
        }

        File exportDir;
        // Before FROYO there is no public-directory API, so the same folder is built by hand under
        // the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            // Use regular API to retrieve export directory
            exportDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Bobotoh Persib Wallpaper");
        } else {
            // Backward compatibility
            exportDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Bobotoh Persib Wallpaper");
        }
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        String uniqueFileUri = exportDir.getAbsolutePath();
        if (uniqueFileUri != null) {
            uniqueFileUri = uniqueFileName(uniqueFileUri, fName, fExt);
        }
        Uri fileUri = null;
        if (uniqueFileUri != null) {
            fileUri = Uri.parse(uniqueFileUri);
        }

        // Copy file from assets to external storage area
        File exportedFile = null;
        if (fileUri != null) {
            exportedFile = new File(fileUri.getPath());
        }
        if (exportedFile != null) {
            try {
                // openFd works only for assets stored uncompressed in the package; otherwise it
                // throws IOException and this method returns null.
                AssetFileDescriptor afd = getResources().getAssets().openFd(photoPath);
                copyAssetToFile(afd, exportedFile);
                // Asks the media scanner to index the new copy so that galleries and media store
                // queries can see it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                this.sendBroadcast(intent);
            } catch (IOException e) {
                e.printStackTrace();
                fileUri = null;
            }
        }

        // An IOException during the copy is logged and gives null, so no missing or partial file
        // is offered.
        return fileUri;
    }

    /**
     * Looks up an image row in the external media store whose DATA column equals the file's
     * absolute path and returns its content URI. If no row matches but the file exists, it inserts
     * a row holding only that path and returns the new URI. Otherwise it returns null. The cursor
     * is closed in every branch by the finally block.
     */
    private static Uri findOrInsertMediaUri(Context context, File file) {
        String imagePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ", new String[]{ imagePath }, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            } else if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, imagePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static String uniqueFileName(final String folder, String baseName, final String ext) {
        String fullFileName = baseName + ext;
        File f = new File(folder, fullFileName);
        int i = 0;
        while (f.exists()) {
            i++;
            fullFileName = baseName + i + ext;
            f = new File(folder, fullFileName);
        }
        return "file://" + folder + File.separator + fullFileName;
    }

    /**
     * Copies the asset in 8 KB chunks until read returns -1. A failure is logged and rethrown, so
     * exportPhoto sees it and returns null.
     */
    private static void copyAssetToFile(final AssetFileDescriptor descriptor, final File destination) throws IOException {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = new BufferedInputStream(descriptor.createInputStream());
            os = new BufferedOutputStream(new FileOutputStream(destination));
            byte[] buffer = new byte[8192];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Closing the buffered output stream flushes its last bytes to the file, so the copy
            // is complete only after this block has run.
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }
    }

    /**
     * Returns the path (starting with the assets root directory) of the photo identified by
     * position.
     *
     * @param position An arbitrary photo position starting from zero.
     * @return Returns empty string if position doesn't reference an existing photo.
     */
    private String getPhotoAssetPath(int position) {
        // Reads the resource array on every call. Callers must pass a position inside that array.
        String[] photoFiles = this.getResources().getStringArray(R.array.Photogallery_1595648839_cbe79a459f_photo_files);
        String photoPath = (photoFiles[position] != "") ?  "Photogallery_1595648839_cbe79a459f/gallery_0/" + photoFiles[position] : "";
        return photoPath;
    }

    /**
     * On devices below GINGERBREAD without WallpaperHelper support, the asset stream is set as
     * wallpaper directly. Every other device goes through setAsWallpaper, which exports a copy and
     * lets the user pick an app.
     */
    private void applyWallpaper(int position) {
        if (!wallpaperEnabled) return;
        // Legacy behavior: set assets photo directly as wallpaper
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperHelper.isSupported()) {
            String path = this.getPhotoAssetPath(position);
            if (path == "") return;

            InputStream fis = null;
            try {
                // Marked pending before setStream, so the wallpaper-changed broadcast that follows
                // shows the success toast.
                wallpaperSetPending = true;
                fis = getResources().getAssets().open(path);
                WallpaperManager wpm = WallpaperManager.getInstance(this);
                wpm.setStream(fis);
            } catch (IOException e) {
                // Cleared on failure so that a later, unrelated wallpaper change does not show the
                // success toast.
                wallpaperSetPending = false;
                Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            } finally {
                try {
                    if (fis != null) fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.setAsWallpaper(position);
        }
    }

    private void setAsWallpaper(int position) {
        if (!wallpaperEnabled) return;
        String path = this.getPhotoAssetPath(position);
        if (path == "") return;
        // wallpaperEnabled is known to be true here, so the copy is exported under the wallpaper
        // base name.
        Uri fileUri = this.exportPhoto(position, wallpaperEnabled);
        if (fileUri == null) {
            Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
            return;
        }
        // ACTION_ATTACH_DATA receivers are given a media store content URI with read and write
        // grants rather than the raw file URI. When no such URI can be found or inserted, the
        // method returns without any message.
        Uri contentUri = findOrInsertMediaUri(this, new java.io.File(fileUri.getPath()));

        if (contentUri != null) {
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.setDataAndType(contentUri, "image/*");
            intent.putExtra("mimeType", "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
            // NEW_TASK lets the chooser start as its own task.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.startActivity(chooser);
            } catch (ActivityNotFoundException ex) {
                // When no app handles the chooser, WallpaperHelper's fallback picker is tried
                // first. Only if none exists is the asset streamed straight to WallpaperManager.
                if (WallpaperHelper.hasFallback()) {
                    WallpaperHelper.openFallback(this);  // fall-back wallpaper chooser
                } else {
                    // Legacy wallpaper mechanism
                    InputStream fis = null;
                    try {
                        if (path == "") return;
                        wallpaperSetPending = true;
                        fis = getResources().getAssets().open(path);
                        WallpaperManager wpm = WallpaperManager.getInstance(this);
                        wpm.setStream(fis);
                    } catch (IOException ex2) {
                        wallpaperSetPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    } catch (NullPointerException ex2) {
                        // ignore
                    } finally {
                        try {
                            if (fis != null) fis.close();
                        } catch (IOException ex2) {
                            ex2.printStackTrace();
                        }
                    }
                }
            }
        }
    }

	/**
	 * Inner, non-static class so it can read and clear the activity's wallpaperSetPending. It
	 * toasts only while a wallpaper set started by this activity is pending.
	 */
	final class WallpaperReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (wallpaperSetPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperSetPending = false;
            }
        }

    }

    @Override
	protected final boolean usesDetailLayout() { return false; }

	@Override
	public final String[] getActivityClasses() {
        // Activity class names come from a string array resource rather than from code.
        return getResources().getStringArray(R.array.activity_000_classes);
    }

	@Override
	protected final String getSectionName() { return "Photo Index"; }

	@Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1595648839_cbe79a459f_activity_title);
    }

    /**
     * The check is made with the fixed key "none".
     */
    @Override
    protected final boolean isFeatureEnabled() { return activityChecker.check(this, "none"); }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.photo_index_main);
    }

    /**
     * Loads the content-placement ad into contentAdLayout after the base class has done its own
     * banner work.
     */
    @Override
    public final void loadAdBanner() {
        super.loadAdBanner();
        LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdBanner.load(this, layout, AdConfig.AdPlacement.CONTENT);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// A view holder that is not bound to a position adds its items with id NO_POSITION,
		// so no photo lookup is attempted for them.
		if (itemId == RecyclerView.NO_POSITION)
            return super.onContextItemSelected(item);
		// The group ids match those added in PhotoViewHolder.onCreateContextMenu: 1 for wallpaper
		// and 3 for share. Group 2 is consumed with no action, and other groups go to the base
		// class.
		switch (item.getGroupId()) {
            case 1:
                if (wallpaperEnabled) {
                    // Both values must be stored before any permission request, because the result
                    // arrives later in onRequestPermissionsResult.
                    this.permissionRequestCode = 2;
                    this.pendingPosition = itemId;
                    // Check for storage write permission before writing to external storage
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // Show an explanation to the user asynchronously
                            String msg = getString(R.string.file_save_permission_request);
                            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the OK button requests permission; Cancel closes the
                                    // dialog and nothing else happens.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        // Explicitly request access to write to external storage
                                        ActivityCompat.requestPermissions(Photogallery_1595648839_cbe79a459f.this,
                                                new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE },
                                                permissionRequestCode);
                                    }
                                }
                            };
                            new AlertDialog.Builder(this)
                                    .setMessage(msg)
                                    .setPositiveButton(android.R.string.ok, listener)
                                    .setNegativeButton(android.R.string.cancel, listener)
                                    .create()
                                    .show();
                        } else {
                            // No explanation needed, we can request write permission directly
                            ActivityCompat.requestPermissions(this,
                                    new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, 2);
                        }
                    } else {
                        // Write permission already granted
                        this.applyWallpaper(this.pendingPosition);
                    }
                }
                // Returns true even when wallpaper is disabled, so the selection is always
                // consumed.
                return true;
            case 2:
                return true;
            case 3:
                if (shareEnabled) {
                    Intent shareIntent = null;
                    if (shareEnabled) {
                        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                        // The MIME type is image/jpeg whatever the file's real extension.
                        shareIntent.setType("image/jpeg");
                        String path = this.getPhotoAssetPath(itemId);
                        if (path == "") return true;
                        shareIntent.putExtra(android.content.Intent.EXTRA_STREAM,
                                Uri.parse("content://com.ixlerel.dev637521.app847529.provider.FileAssetProvider/" + path));
                        shareIntent = Intent.createChooser(shareIntent, getString(R.string.share_using));
                    }
                    if (shareIntent != null) {
                        this.startActivity(shareIntent);
                    }
                }
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered before anything else and unregistered in onDestroy; the receiver lives for
        // the whole lifetime of the activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        registerReceiver(wallpaperChangeReceiver, filter);

        if (startIndex == -1)
            startIndex = ContentHelper.getStartIndex(this);
        setActivityTitle(R.string.Photogallery_1595648839_cbe79a459f_activity_title);

        this.recyclerView = this.findViewById(R.id.recycler);
        if (this.recyclerView != null) {
            final WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            // The cell size starts at a third of the smaller display side. The column count is
            // then rounded up so the cells fill the width. For 1080x1920: min(360, 640) = 360,
            // 1080/360 = 3 columns, and the cells stay 360. For 1000x1800: min(333, 600) = 333,
            // 1000/333 = 3 but 3 < 3.003, so 4 columns and 1000/4 = 250 pixels per cell.
            this.itemSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
            this.spanCount = display.getWidth() / this.itemSize;
            if (this.spanCount < (double)display.getWidth() / this.itemSize)
                this.spanCount++;
            this.itemSize = display.getWidth() / this.spanCount;

            // Changes to the adapter's contents do not change the RecyclerView's own size, so
            // RecyclerView can skip re-measuring itself.
            this.recyclerView.setHasFixedSize(true);
            switch (this.layoutType) {
                case 0:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
                case 1:
                    this.layoutManager = new GridLayoutManager(this, this.spanCount);
                    break;
                default:
                    this.layoutManager = new LinearLayoutManager(this);
                    break;
            }
            this.recyclerView.setLayoutManager(this.layoutManager);

            this.photoAdapter = new PhotoAdapter(this, this.itemSize, this);

            if (this.layoutType == 1)
            {
                // Don't use grid spacing for linear stream layout
                float dp = 4;
                RecyclerView.ItemDecoration decoration = new SpacingDecoration(this, dp);
                this.recyclerView.addItemDecoration(decoration);
            }
            // The adapter is attached last, after the layout manager and decoration, so the first
            // layout already uses the right column count and spacing.
            this.recyclerView.setAdapter(this.photoAdapter);
        }

        LinearLayout layout = findViewById(R.id.contentAdLayout);
        AdBanner.load(this, layout, AdConfig.AdPlacement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; if the receiver stayed registered it would leak
        // the destroyed activity.
        unregisterReceiver(wallpaperChangeReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
    }
	
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public final void onItemClick(int index) {
        try {
            Class<?> clazz = Class.forName("com.ixlerel.dev637521.app847529.Photogallery_1595648839_cbe79a459f_Content");
            Intent intent = new Intent(this, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", index);
            Navigator.open(this, intent);
        } catch (ClassNotFoundException e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // Only the first grant result is checked, because only one permission was
                // requested. A denial does nothing, and pendingPosition keeps the photo chosen
                // before the request.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.applyWallpaper(this.pendingPosition);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
		super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
		super.onStop();
    }

}
