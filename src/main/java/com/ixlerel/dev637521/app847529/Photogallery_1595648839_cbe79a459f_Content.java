/*
 * Shows a swipeable pager of photos stored as app assets and lets the user toggle captions, share
 * the current photo, or set it as wallpaper. The adapter builds one fragment per entry of the
 * photo files string array, using the titles and captions arrays at the same index, and keeps weak
 * references to the fragments it hands out so the caption toggle can reach pages that are off
 * screen. A wallpaper request first goes through a storage permission check. Once granted, the
 * photo is copied to public pictures storage, registered with the media store and offered through
 * an attach-data chooser, with direct WallpaperManager streaming as a fallback. A receiver
 * registered in onCreate and unregistered in onDestroy shows a success toast after a pending
 * direct wallpaper set.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1595648839_cbe79a459f_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {

    /**
     * Both are assigned in onCreate before the page-change listener is attached, so the pager
     * callbacks below can use them without null checks.
     */
    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager photoPager;
    /**
     * Holds the request code for the rationale dialog's listener, which is an anonymous class and
     * reads it from this field; requestStorageThenWallpaper sets it to 2 before showing the
     * dialog.
     */
    private int permissionRequestCode;
    int selectedIndex = -1;
    /**
     * When true, onCreate opens the pager at the "index_position" extra of the launching intent.
     */
    private boolean restoreIndexFromIntent = true;

    /**
     * Evaluated once, when the activity object is constructed; it controls whether the wallpaper
     * menu and context items exist and guards applyWallpaper and setAsWallpaper.
     */
    private boolean wallpaperAllowed = !IntentHelper.isRestricted();
    private boolean shareAllowed = true;
    /**
     * While false, the captions menu item is removed and a fresh launch starts with captions
     * hidden.
     */
    private boolean captionsAllowed = false;
 
    /**
     * Static, so one checker is shared by every instance of this activity.
     */
    private static ActivityChecker activityChecker = new ActivityChecker();
    private final BroadcastReceiver wallpaperChangeReceiver = new WallpaperChangeReceiver();
    /**
     * Set to true only just before a direct WallpaperManager.setStream call, and cleared on
     * failure or by the receiver. Wallpaper changes from the chooser path or from other apps
     * therefore produce no toast.
     */
    private boolean wallpaperSetPending = false;
    /**
     * Initialized from captionsAllowed, which is declared above it; onCreate replaces it with the
     * saved value when the activity is recreated.
     */
    private boolean captionsVisible = captionsAllowed;
    /**
     * Created in onCreate before the adapter is attached, because getItem passes it into every new
     * fragment.
     */
    private ImageLoader imageLoader = null;
    
    /**
     * Receives ACTION_WALLPAPER_CHANGED and turns a pending direct wallpaper set into one success
     * toast, then clears the flag so that later changes stay silent.
     */
    final class WallpaperChangeReceiver extends BroadcastReceiver {
    	@Override  
    	public final void onReceive(Context context, Intent intent) {
    		if (wallpaperSetPending) {
    			Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
    			wallpaperSetPending = false;
    		}
    	} 
    }

    /**
     * Supplies one PhotoViewerFragment per photo asset and records which fragment currently backs
     * each position.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Keyed by page position. The references are weak so the map does not keep fragments alive
         * that the state adapter has destroyed. On destroy, an entry is cleared but its key stays,
         * so lookups can return a reference whose get() is null.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

        // Keeps a weak reference to each instantiated page so that it can be updated later
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter returns the fragment it already holds for this position,
            // or calls getItem to create one. updatePageCaptions also calls this directly to
            // obtain a page's fragment.
            Object o = super.instantiateItem(container, position);
            if (o != null) {
                // getItem creates only PhotoViewerFragment instances, so the cast holds for any
                // non-null result.
                PhotoViewerFragment fragment = (PhotoViewerFragment) o;
                WeakReference<Fragment> wr = fragmentRefs.get(position);
                if (wr != null) {
                    // Clears the old reference before it is replaced, so it no longer points at a
                    // fragment that is no longer used for this slot.
                    wr.clear();
                }
                fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
            }
            return o;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            WeakReference<Fragment> wr = fragmentRefs.get(position);
            if (wr != null) {
                wr.clear();
            }
        }

        @Override
        public final int getCount() {
            // Read from resources on each call. The titles and captions arrays must be at least
            // this long, because getItem indexes them with the same position.
            return getResources().getStringArray(R.array.Photogallery_1595648839_cbe79a459f_photo_files).length;
        }

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Stays null when resources are unavailable or one of the arrays is missing.
            Fragment frag = null;
            Resources res = getResources();
            if (res != null) {
                String[] photoFiles = res.getStringArray(R.array.Photogallery_1595648839_cbe79a459f_photo_files);
                String[] photoTitles = res.getStringArray(R.array.Photogallery_1595648839_cbe79a459f_photo_titles);
                String[] photoCaptions = res.getStringArray(R.array.Photogallery_1595648839_cbe79a459f_photo_captions);
                if (photoFiles != null && photoTitles != null && photoCaptions != null) {
                    // Uses the same asset folder prefix as getPhotoAssetPath. The caption state is
                    // captured at creation; later toggles reach the fragment only through
                    // setCaptionsVisible.
                    frag = PhotoViewerFragment.newInstance("Photogallery_1595648839_cbe79a459f/gallery_0/" + photoFiles[position],
                            photoTitles[position], photoCaptions[position],
                            captionsVisible,
                            imageLoader);
                }
            }
            return frag;
        }

    }

    /**
     * Called while a page is being scrolled.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // During a swipe, the page at position and the one after it can both be visible, so both
        // get the current caption state; updatePageCaptions ignores position + 1 past the last
        // page.
        updatePageCaptions(position, captionsVisible, false);
        updatePageCaptions(position + 1, captionsVisible, false);
    }

    /**
     * Called when a new page becomes selected.
     * param position position index of the new selected page
     */
    @Override
    public final void onPageSelected(int position) {
        photoPager.activeView = null;
        updatePageCaptions(position, captionsVisible, false);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // do nothing
    }
    
    private Uri exportPhotoToPictures(int index, boolean forWallpaper) {
		String path = getPhotoAssetPath(index);
		String SEP = File.separator;
		
		 if (path != "") {
			 Uri srcUri = Uri.parse(path);
			 if (srcUri != null) {
				 String ext = "";
				 String photoName = srcUri.getLastPathSegment();
				 // The extension keeps its leading dot, so "beach.png" gives ".png".
				 ext = photoName.substring(photoName.lastIndexOf("."));
				 if (forWallpaper) {
					 if (photoName != null && ! "".equals(photoName)) {
						 ext = photoName.substring(photoName.lastIndexOf("."));
						 photoName = "wallpaper";
					 } else {
						 photoName = "wallpaper";
						 ext = ".jpg";
					 }  
				 } else {
					 if (photoName == null || "".equals(photoName)) {
						 photoName = "image";
						 ext = ".jpg";
					 } 
				 }

				 File dir = null;
				 // From API 8 on, the public Pictures directory comes from the platform. Older
				 // versions build the same Pictures path under the external storage root by hand.
				 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					 dir = new File(Environment.getExternalStoragePublicDirectory
								(Environment.DIRECTORY_PICTURES), SEP + "Bobotoh Persib Wallpaper");
				 } else {
					 dir = new File(Environment.getExternalStorageDirectory()
								+ SEP + "Pictures" + SEP + "Bobotoh Persib Wallpaper");
				 }
				      
				 // Creates the folder and any missing parents on the first export.
				 if(!dir.exists()) {
					 dir.mkdirs();
				 }

				 String imagePath = dir.getAbsolutePath();
				 if (imagePath != null) {
				   imagePath = uniqueFileName(imagePath, photoName, ext);
				 }
				 
				 File newImage = null;
				 Uri imageUri = null;
				 if (imagePath != null) {
					 imageUri = Uri.parse(imagePath);
					 if (imageUri != null) {
						 newImage = new File(imageUri.getPath());
					 }
				 }

				 if (newImage != null) {

					 try {
					       // AssetManager.openFd throws FileNotFoundException, an IOException,
					       // when the asset is stored compressed in the APK; the catch below then
					       // makes the method return null.
					       AssetFileDescriptor afd = getResources().getAssets().openFd(path);
					       // Copy the bits from instream to outstream
					       copyAssetToFile(afd, newImage);
					       
					       // Tells the media scanner about the new file so gallery apps can list
					       // it.
					       sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri));
					       
						 
					 } catch (IOException e) {
						 e.printStackTrace();
						 // A null result makes setAsWallpaper show the failure toast.
						 imageUri = null;
					 }	 
					
				 }
				
				 return imageUri;
			 }
		 }
		 return null;
	}
    
    /**
     * Looks up the images row whose DATA column equals the file's absolute path and returns its
     * content URI, e.g. id 42 gives ".../images/media/42". If no row exists but the file does, it
     * inserts a row holding only that path and returns the new URI. It returns null when there is
     * neither a row nor a file.
     */
    private static Uri findOrInsertMediaUri(Context context, File mediaFile) {
    	
    	String path = mediaFile.getAbsolutePath();

    	Cursor c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
    	  new String[] { BaseColumns._ID }, MediaStore.Images.ImageColumns.DATA + "=? ",
    	  new String[] { path }, null);

    	Uri result = null;
    	if (c != null && c.moveToFirst()) {
    	// file exists in the DB
    	int id = c.getInt(c.getColumnIndex(BaseColumns._ID));
    	  result = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
    	} else {
    	  if (mediaFile.exists()) {
    	   // add file to the DB
    	   ContentValues values = new ContentValues();
    	   values.put(MediaStore.Images.Media.DATA, path);

    	   result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    	 }
    	}
    	// Closes the cursor on both the found and the insert branch.
    	if (c != null) {
    	  c.close();
    	}
    	
    	return result;
    }   

    /**
     * Tries photoName + ext first, then appends 1, 2, 3 and so on until a name does not exist in
     * pathName. For example, with "wallpaper.jpg" and "wallpaper1.jpg" present, the result is
     * ".../wallpaper2.jpg". The loop has no upper bound on the counter.
     */
    private static String uniqueFileName(String pathName, String photoName,
    		String ext) {
    	String slash = File.separator;
    	File newImage = null;
        int counter = 0;

        String imageFileName = photoName + ext;
        newImage = new File(pathName, imageFileName);
        while (true) {
        	if (newImage != null && ! newImage.exists()) {
        		break;
        	} else {
        		counter++;
        		imageFileName = photoName + counter + ext;
        		newImage = new File(pathName, imageFileName);
        	}
        }
        
        // Built by string joining, so exportPhotoToPictures must parse it back with Uri.parse to
        // get a file path.
        return "file://" + pathName + slash + imageFileName;
     }
    
    /**
     * Indexes outside the adapter's range are ignored, which covers position + 1 on the last page
     * and negative positions.
     */
    private void updatePageCaptions (int index, boolean visible, boolean animate) {
        if (index >= 0 && index < pagerAdapter.getCount()) {
            PhotoViewerFragment f = (PhotoViewerFragment) pagerAdapter.instantiateItem(photoPager, index);
            if (f != null) {
                f.setCaptionsVisible(visible, animate);
            }
        }
    }

    /**
     * Streams the asset into newImage in 8 KB chunks. Read or write errors are logged and rethrown
     * so exportPhotoToPictures returns null. Both streams are closed in finally, and an error
     * while closing is also rethrown.
     */
    private static void copyAssetToFile(AssetFileDescriptor afd, File newImage) throws IOException {

		InputStream in = null;
		OutputStream out = null;
		try {
		  byte[] buff = new byte[8192];
		  in = new BufferedInputStream(afd.createInputStream());
		  out = new BufferedOutputStream(new FileOutputStream(newImage));
   
		  int read = 0;

		  while ((read = in.read(buff)) != -1) {
		    out.write(buff, 0, read);
		  }

		}  catch (IOException e) {
			    e.printStackTrace();
			    throw(e);
		} finally {
			  try {
				  if (in != null) {
					  in.close();
				  }
			      if (out != null) {
			    	  out.close();
			      }
		      } catch (IOException e) {
		          e.printStackTrace();
		          throw(e);
		      }

		}
    }
    
    /**
     * One listener serves both buttons, so it has to check which for BUTTON_POSITIVE.
     */
    private void showConfirmDialog(String message, final DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this)
    	.setMessage(message)
    	.setPositiveButton(android.R.string.ok, listener)
        .setNegativeButton(android.R.string.cancel, listener)
    	.create()
    	.show();
    }
    
    /**
     * Copies the asset into the app's private files directory and exposes it through a file
     * provider URI with a read grant attached to the intent. It returns null when sharing is off,
     * the index has no asset, or any step throws.
     */
    private Intent buildShareIntent(int index) {
    	Intent intent = null;
    	 
    	if (shareAllowed) {
    		intent = new Intent(Intent.ACTION_SEND);
    		intent.setType("image/*");
    		String path = getPhotoAssetPath(index);
    		
    		if (path != "") {
    			//get file extension
    			String ext = path.substring(path.lastIndexOf("."));
    			// The file is named by the current time in milliseconds plus the asset's
    			// extension, e.g. "123456789.png", so each share writes a new file rather than
    			// overwriting an earlier one.
    			String tmpFileName = System.currentTimeMillis() + ext;
    			File tempFile = new File(getFilesDir(), tmpFileName);
    			InputStream in = null;
    			FileOutputStream out = null;
    			try {
    			    //transfer bytes from the inputfile to the outputfile
    			    in = getAssets().open(path);
    			    byte[] buffer = new byte[1024];
    			    out = new FileOutputStream(tempFile);
    			    while(true) {
      			        int bytesRead = in.read(buffer, 0, 1024);
      			        // Stops when read returns -1 at the end of the asset, or 0.
      			        if (bytesRead > 0) {
      			        	out.write(buffer, 0, bytesRead);
      			        } else {
      			        	break;
      			        }
    			    }
    			    //close the streams
    			    out.close();
    			    in.close();
    			    // The URI authority is the package name followed by ".provider".
    			    Uri shareUri = FileProviderWrapper.getUriForFile(getApplicationContext(), getPackageName() + ".provider", tempFile);
    			    // Without this grant, the app that receives the share cannot open the content
    			    // URI.
    			    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    			    intent.putExtra(Intent.EXTRA_STREAM, shareUri);
    			    
        		} catch (Exception el) {
        			// Any failure, including file provider errors, yields null, and the callers
        			// then start no activity.
        			intent = null;
    			} finally {
    			    try {
    			        if (out != null) out.close();
    			        if (in != null) in.close();
    			    } catch (IOException e) {
    			        e.printStackTrace();
    			    }
    			}
    		} else {
    			intent = null;
    		}
    	}
    	
    	return intent;
    }
    
    /**
     * Wraps the share intent in a chooser titled with share_using. A null share intent is passed
     * through as null.
     */
    private Intent createShareChooser(int index) {
    	Intent intent = null;
    	
    	if (shareAllowed) {
    		intent = buildShareIntent(index);
    		if (intent != null) {
    			String shareTitle = getString(R.string.share_using);
    			intent = Intent.createChooser(intent, shareTitle);
    		}
    	}
    	return intent;
    }
    
    /**
     * Returns the asset path under the gallery folder, e.g. index 0 with entry "a.jpg" gives
     * ".../gallery_0/a.jpg". An out-of-range index or an empty entry gives "", which every caller
     * checks before using the path.
     */
    private String getPhotoAssetPath(int index) {
    	String[] photos = getResources().getStringArray(R.array.Photogallery_1595648839_cbe79a459f_photo_files);
    	if ((index >= 0) && (index < photos.length) &&  photos[index] != "") {
    	 return  "Photogallery_1595648839_cbe79a459f/gallery_0/" + photos[index];
    	}
    	return "";
    }

    /**
     * On API 9 and later, or when WallpaperHelper reports support, it goes through setAsWallpaper
     * and the system chooser. Otherwise it streams the asset bytes straight into WallpaperManager.
     */
    private void applyWallpaper(final int index) {
     if(wallpaperAllowed) {
      if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) || WallpaperHelper.isSupported()) {
    	  setAsWallpaper(index);
      } else {
     	String path = getPhotoAssetPath(index);
    	if (path != "") {
    	   InputStream in = null;
    	   try { 	      		
    		 // Set before setStream so the WALLPAPER_CHANGED broadcast that follows finds it true
    		 // and shows the toast.
    		 wallpaperSetPending = true;
   	    	
    		 in = getResources().getAssets().open(path);
   	    	
    		 WallpaperManager wm = WallpaperManager.getInstance(Photogallery_1595648839_cbe79a459f_Content.this);
   	    	
    	 	 wm.setStream(in);
   	    	
    	} catch (IOException e) {
	    		wallpaperSetPending = false;
	    		Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
	    	} finally {
	    		try {
	    			if (in != null) in.close();
	    		} catch (IOException e) {
	    			e.printStackTrace();
	    		}
	    	}
    	}
      }
     }
    }
    
    /**
     * Exports the photo, registers it with the media store, and offers it to the apps that handle
     * ACTION_ATTACH_DATA. If no such activity exists, it uses WallpaperHelper's fallback, or else
     * a direct WallpaperManager stream. When the media store yields no URI, it returns without any
     * message.
     */
    private void setAsWallpaper(int index) {
    	
    	if (wallpaperAllowed) {
        	String path = getPhotoAssetPath(index);
         	if (path != "") {
         	  // wallpaperAllowed is true inside this branch, so the exported copy is named
         	  // "wallpaper" plus the extension.
         	  Uri exportUri = exportPhotoToPictures(index, wallpaperAllowed);
         	  if (exportUri == null) {
         	    Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
         	    return;
         	  }
         	  Uri imageUri = findOrInsertMediaUri(this, new File(exportUri.getPath()));
         	  if (imageUri != null) {
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    // The receiving app gets read and write access to the media store URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    // The chooser is started in a new task.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    try {
                    	startActivity(chooser);
                    } catch (ActivityNotFoundException e) {
                   	  //use fallback if no Activity found for ACTION_ATTACH_DATA
                   	  if (WallpaperHelper.hasFallback()) {
                   		  WallpaperHelper.openFallback(this);
                   	  } else {
                   	    try {
                		  if (path != "") {
                	   		InputStream in = null;
                	   		try { 	      		
                	       		// Same direct path as in applyWallpaper: the flag is raised before
                	       		// setStream and lowered again on failure.
                	       		wallpaperSetPending = true;
                		   	    	
                		   		in = getResources().getAssets().open(path);
                		   	    	
                		   		WallpaperManager wm = WallpaperManager.getInstance(Photogallery_1595648839_cbe79a459f_Content.this);
                		   	    	
                		   	 	wm.setStream(in);
                		   	    	

                		   	} catch (IOException e1) {
                		    	wallpaperSetPending = false;
                		    	Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                		    	} finally {
                		    		try {
                		    			if (in != null) in.close();
                		    		} catch (IOException e1) {
                		    			e1.printStackTrace();
                		    		}
                		    	}
                           	}
                    	} catch (NullPointerException np) {
                    		// ignored
                    	}
                  	 }   
                    }
                   
         	  } 
            }
    	}
    	
    }
    
    /**
     * With storage permission already granted, it applies the wallpaper to the current page at
     * once. Otherwise it requests the permission, first showing a rationale dialog when the system
     * says one is due; cancelling that dialog does nothing. A grant arrives in
     * onRequestPermissionsResult with code 2, which then applies the wallpaper.
     */
    private void requestStorageThenWallpaper() {
    	int PERMISSION_REQUEST_CODE = 2;
    	// Copied into the field because the dialog's anonymous listener reads the code from there.
    	permissionRequestCode = PERMISSION_REQUEST_CODE;

        // Check if the Storage permission is already available.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Storage permission has not been granted. 
        	
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
            		Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                // Display a confirmation dialog with user
            	 String message = getString(R.string.file_save_permission_request);

                showConfirmDialog(message, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

		                 if (which == DialogInterface.BUTTON_POSITIVE) {
				               // Permission has not been granted and must be requested.
				               ActivityCompat.requestPermissions(Photogallery_1595648839_cbe79a459f_Content.this,
				                      new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
				                     permissionRequestCode);
				          } 
		             
					}
                	
                });
            	

            } else {

                // Request permission for storage.
            	ActivityCompat.requestPermissions(this,
            			new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        } else {
            // Storage permission has been granted. Proceed with setting wallpaper.
        	
        	applyWallpaper(photoPager.getCurrentItem());
        }
    }
    
    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1595648839_cbe79a459f_activity_title);
    }

    @Override
    protected final String getSectionName() {
        return "Photo";
    }

    @Override
    protected final boolean isFeatureEnabled() {
        return activityChecker.check(this, "none");
    }

    @Override
    protected final boolean usesDetailLayout() {
        return true;
    }

    /**
     * Maps each unpinned detail theme to its pinned counterpart; any other theme is returned
     * unchanged.
     */
    @Override
    public final int getThemeResId() {
        int content = super.getThemeResId();
        if (content == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
            return  R.style.DetailOverrides_PinnedWithBackgroundImage;
        } else if (content == R.style.DetailOverrides_UnpinnedNoImage) {
            return  R.style.DetailOverrides_PinnedNoImage;
        }
        return content;
    }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle(R.string.Photogallery_1595648839_cbe79a459f_activity_title);
        
        // A fresh launch uses captionsAllowed. A recreation uses the saved "CaptionState",
        // defaulting to true if the key is missing. This has to happen before the adapter is
        // created so the first fragments get the right state.
        captionsVisible = (savedInstanceState == null ? captionsAllowed : savedInstanceState.getBoolean("CaptionState", true));
        
        imageLoader = ImageLoader.create(this);
                    
        IntentFilter filter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(wallpaperChangeReceiver, filter);
        
        // Instantiating the PagerAdapter
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());
        // Instantiate a ViewPager
        photoPager = findViewById(R.id.pager);

        // Set the margin between pages
        float margin = 16;
        Resources r = getResources();
        // Converts the 16 dp margin into pixels for this screen, e.g. 32 px at density 2.0.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, r.getDisplayMetrics());
        photoPager.setPageMargin(px);

        photoPager.setAdapter(pagerAdapter);
        photoPager.setOnPageChangeListener(this);
        // A missing bundle or an "index_position" of -1 leaves the pager on page 0; a set index is
        // shown without a scroll animation.
        if (restoreIndexFromIntent) {
            Intent oIntent = getIntent();
            Bundle oBundle = oIntent.getExtras();
            int nIndex = -1;
            if (oBundle != null) {
                nIndex = oBundle.getInt("index_position", -1);
                if (nIndex != -1) {
                    photoPager.setCurrentItem(nIndex, false);
                }
            }
        }
        
        AdBanner.load(this,
				findViewById(R.id.contentAdLayout),
                AdConfig.AdPlacement.CONTENT);
    }

    @Override
    public void loadAdBanner() {
        super.loadAdBanner();
        // Reloads the content ad into the same container that onCreate fills.
        AdBanner.load(this,
                findViewById(R.id.contentAdLayout),
                AdConfig.AdPlacement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        
        // Drops the inflated items for features that are turned off; share is added in code and
        // always shown in the action bar.
        if (menu != null) {
        	if (! captionsAllowed) {
                menu.removeItem(R.id.captions);
            }
        	if (! wallpaperAllowed) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        
        if (shareAllowed) {
        	MenuItem shareMenu = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
            if (shareMenu != null) {
                shareMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                shareMenu.setIcon(R.drawable.ic_share_black_24dp);
            }
        }
        
        return (super.onCreateOptionsMenu(menu));
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle item selection
        switch (menuItem.getItemId()) {
            case R.id.share:
                //Compose and send share intent
            	Intent shareChooser = createShareChooser(photoPager.getCurrentItem());
            	if (shareChooser != null) {
            	  startActivity(shareChooser);
            	}
                return true;
            case R.id.set_as_wallpaper:
            	requestStorageThenWallpaper();
                return true;
            case R.id.captions:
                // The current page's captions change with animation. Other pages are reached
                // through the adapter's weak references, and cleared or collected ones are
                // skipped. Pages created later get the new value through getItem.
                captionsVisible = !captionsVisible;
                int idx = photoPager.getCurrentItem();
                updatePageCaptions(idx, captionsVisible, true);
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    Fragment fragment = null;
                    WeakReference<Fragment> wr = pagerAdapter.fragmentRefs.get(i);
                    if (wr != null) {
                        fragment = wr.get();
                    }
                    PhotoViewerFragment f = (PhotoViewerFragment) fragment;
                    if (i != idx && f != null) {
                        f.setCaptionsVisible(captionsVisible, false);
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override 
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {  
		super.onCreateContextMenu(menu, v, menuInfo);  
		// Items are told apart by group id: 1 for wallpaper and 3 for share, each with item id 0.
		menu.setHeaderTitle(R.string.photo_context_menu_title);
		if (wallpaperAllowed) {
		    menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
	    }
		if (shareAllowed) {
		    menu.add(3, 0, 0, R.string.photo_context_menu_share);		
		}
    }  
  
  
    @Override  
    public boolean onContextItemSelected(MenuItem item) {  
    	// Handle all context menu item clicks here, using the group  
    	// IDs that were assigned.
    	boolean processed = false;
        int selectedPos = photoPager.getCurrentItem();
        
        if (selectedPos != -1) {
        	// Dispatches on the group ids assigned in onCreateContextMenu.
        	switch(item.getGroupId()) {
        	case 1:
        		if (wallpaperAllowed) {
                	//apply photo as Wallpaper
                	requestStorageThenWallpaper();
                }
        		processed = true;
        		break;
        	case 2:
        	    processed = true;
        	    break;
        	case 3:
           		if (shareAllowed) {
                	//share photo
                    Intent shareIntent = createShareChooser(selectedPos);
                 	if (shareIntent != null) {
                 	  startActivity(shareIntent);
                    }
                }
        		processed = true;
        		break;
        	}

        }
        
        // Only groups this switch does not handle are passed to the superclass.
        return (processed ? true : super.onContextItemSelected(item));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
        	// Read back under the same key in onCreate and onRestoreInstanceState.
        	outState.putBoolean("CaptionState", captionsVisible);
                
        }
    }
    
    @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Reads the same flag that onCreate already restored, before super restores view
            // state; defaults to true.
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        }
        
        super.onRestoreInstanceState(savedInstanceState);
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
    
    @Override
    public void onDestroy() {
         super.onDestroy();
         
         // Unregistering the receiver registered in onCreate avoids leaking it.
         unregisterReceiver(wallpaperChangeReceiver);
         
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        int PERMISSION_REQUEST_CODE = 2;

        // Code 2 must match the code used in requestStorageThenWallpaper; any other code goes to
        // the superclass.
        if (requestCode != PERMISSION_REQUEST_CODE) {
        	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        	return;
        }

        // An empty result array, as with a cancelled request, or a denial does nothing.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Storage permission has been granted. Proceed with setting wallpaper.
        	applyWallpaper(photoPager.getCurrentItem());

        }

    }

	
}
