package com.ixlerel.dev637521.app847529;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The ImageLoader class loads images from the assets and caches them.
 * Call the load method to get the image directly if it is cached; otherwise
 * it is loaded as a background-task and handed to the callback later on.
 */
public class ImageLoader {

	/* Name of this class, usable as a tag */
	private static final String LOG_TAG = ImageLoader.class.getName();

	/* The cache holds all previously loaded images, so that subsequent
	 * requests for the same image are served from the cache.
	 */
	final BitmapCache cache;

	/* All pending requests are kept in this lightweight data-structure.
	 */
	private final ArrayList<LoadRequest> pendingRequests;

	/* We use this handler to call our UI callback methods.
	 */
	private final Handler mainHandler = new Handler();

	/* The LoadWorker instance will be used to asynchronously load images
	 * from a list of pending requests, put them into the cache and
	 * call the appropriate callbacks as the image finishes loading.
	 */
	private final LoadWorker worker = new LoadWorker();

	/* All images will be loaded from assets, so we need to reference a context.
	 * The reference is weak, so the context can still be garbage collected.
	 */
	private WeakReference<Context> contextRef = null;

	private Thread workerThread = new Thread(worker);

	/*
	 * Construct a new ImageLoader instance with the given image cache.
	 */
	private ImageLoader(BitmapCache cache, Context context) {
		super();
		this.cache = cache;
		this.pendingRequests = new ArrayList<LoadRequest>();
		// Weak so the loader does not keep the context alive. Once it is cleared, queued requests
		// are dropped without a callback.
		this.contextRef = new WeakReference<Context>(context);
	}

	/* Use this static method to construct a new ImageLoader
	 * backed by a soft-referencing memory cache.
	 */
	public static ImageLoader create(Context context) {
		return new ImageLoader(new MemoryBitmapCache(), context);
	}

	/* The LoadCallback interface defines the callback method that
	 * informs you of image loading completing. It is called on the
	 * thread of the handler created with the loader.
	 */
	public interface LoadCallback {
		void onLoaded(BitmapDrawable image);
	}

	/*
	 * Calling into this method will look up the image reference in
	 * the cache. If the image was in the cache, then the corresponding
	 * drawable will be returned the moment you call into this method.
	 * Otherwise this method returns null, loads the image from the assets
	 * in the background and eventually hands it to the given loadCallback.
	 */
	public final BitmapDrawable load(String path, LoadCallback loadCallback) {
		// Make sure the image is not already in the cache
		if (this.cache.contains(path)) {
			// contains can be true while get returns null once the soft reference is cleared. The
			// image is then decoded again.
			Bitmap bitmap = this.cache.get(path);
			if (null != bitmap) {
				return new BitmapDrawable(bitmap);
			}
		}
		// if we get through here, we have to load it through the pending request loader
		LoadRequest loadRequest = new LoadRequest(path, loadCallback);
		// Queued before the worker state check, so an already running worker picks it up in its
		// loop. Both happen under the queue's lock, where the worker takes its next request or,
		// finding none, leaves a fresh thread in its place.
		synchronized (pendingRequests) {
			this.pendingRequests.add(loadRequest);
			// A thread can be started only once. A NEW thread is started, a TERMINATED one is replaced
			// by a fresh thread, and a running one is left to drain the queue.
			if (workerThread.getState() != Thread.State.NEW) {
				if (workerThread.getState() == Thread.State.TERMINATED) {
					workerThread = new Thread(worker);
				} else {
					return null;
				}
			}
			workerThread.start();
		}
		// Return a null reference.
		return null;
	}

	/**
	 * This interface defines a contract that all caches used
	 * by the ImageLoader needs to implement.
	 */
	protected interface BitmapCache {

		/* This interface method, should return a bitmap given a string-key
		 * from the cache.
		 */
		Bitmap get(String key);

		/* This interface method, should put a new Bitmap-item in the cache
		 * with a specific key.
		 */
		void put(String key, Bitmap value);

		/* This interface method, should check if the cache contains a bitmap
		 * with a specific key.
		 */
		boolean contains(String key);

	}

	/**
	 * This cache holds soft references to bitmaps meaning that the garbage
	 * collector is allowed to reclaim bitmaps when running low on available
	 * memory.
	 */
	protected static final class MemoryBitmapCache implements BitmapCache {

		private final HashMap<String, SoftReference<Bitmap>> entries;

		public MemoryBitmapCache() {
			entries = new HashMap<String, SoftReference<Bitmap>>();
		}

		/*
		 * Obtain a bitmap from the cache using a specific key. The bitmap
		 * may already have been reclaimed, in which case null is returned.
		 */
		@Override
		public final synchronized Bitmap get(String key) {
			// Only valid for keys where contains is true. load and the worker always check
			// contains first.
			return entries.get(key).get();
		}

		@Override
		public final synchronized void put(String key, Bitmap value) {
			// A later put for the same key replaces the earlier reference.
			entries.put(key, new SoftReference<Bitmap>(value));
		}

		@Override
		public final synchronized boolean contains(String key) {
			return entries.containsKey(key);
		}

	}

	final class LoadWorker implements Runnable {
		@Override
		public final void run() {
			synchronized (this) {
				// Requests are served in arrival order, removed from the front.
				while (true) {
					final LoadRequest request;
					synchronized (pendingRequests) {
						if (pendingRequests.isEmpty()) {
							workerThread = new Thread(worker);
							return;
						}
						request = pendingRequests.remove(0);
					}
					if (null == request) return;
					// serve the request from the cache if the bitmap is still held
					if (cache.contains(request.path) && null != cache.get(request.path)) {
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								if (null != request.callback) {
									// Looked up again on the main thread, because the bitmap may
									// be reclaimed between posting and running. In that case no
									// callback is made.
									Bitmap bmp = cache.get(request.path);
									if (null != bmp) {
										request.callback.onLoaded(
												new BitmapDrawable(bmp)
										);
									}
								}
							}
						});
						continue;
					}

					final Context context = (null != contextRef) ? contextRef.get(): null;
					if (null != context) {
						try {
							// A missing asset or read error throws IOException, which is
							// swallowed. That request gets no callback.
							InputStream asset = context.getResources().getAssets().open(request.path);
							try {
								// fall back to the device limit when no decode size is set
								if (!BitmapDecoder.hasMaxSize()) {
									int w = DeviceCapabilities.getMaxImageSize();
									if (w > 0) {
										BitmapDecoder.maxHeight = w;
										BitmapDecoder.maxWidth = w;
									}
								}
								Bitmap bitmap = BitmapDecoder.decode(asset, BitmapDecoder.getMaxWidth(), BitmapDecoder.getMaxHeight());
								// A failed decode caches nothing and makes no callback.
								if (null != bitmap) {
									cache.put(request.path, bitmap);
									final BitmapDrawable drawable = new  BitmapDrawable(context.getResources(), bitmap);
									// Callbacks always run through mainHandler, on the thread that
									// created the loader.
									mainHandler.post(new Runnable() {
										@Override
										public void run() {
											if (null != request.callback) {
												request.callback.onLoaded(drawable);
											}
										}
									});
								}
							} finally {
								// Closed in finally so the stream is released even when decoding
								// throws.
								asset.close();
							}
						} catch (IOException e) {
							/* ignore */
						}
					}
				}

			}
		}
	}

	final class LoadRequest {

		final String path;
		final LoadCallback callback;


		/**
		 * Creates a new LoadRequest instance with a specific asset path and callback interface.
		 *
		 * @param path The asset path of the image to load.
		 * @param callback The callback interface we want hooked.
		 */
		public LoadRequest(String path, LoadCallback callback)
		{
			this.path = path;
			this.callback = callback;
		}

	}

}
