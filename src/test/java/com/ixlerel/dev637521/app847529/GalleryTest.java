/*
 * Robolectric tests for the gallery grid activity, the paged viewer activity, BitmapDecoder and
 * ImageLoader, all run against the bundled photo assets. Image loads finish on a worker thread and
 * deliver on the main thread, so tests wait with await, which alternates short sleeps with
 * draining the main looper. Viewer tests reach a page's fragment by position through the pager
 * adapter's fragmentRefs, using page and pageText. Positions 0, 1 and 2 hold the red, green and
 * blue photos, and the viewer opens at position 0 when the intent carries no index_position.
 */
package com.ixlerel.dev637521.app847529;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
    /**
     * Asset path of the red photo. It is used both as the loader key and as the ImageView tag, so
     * a request and its view name the same image.
     */
    static final String RED = "Photogallery_1595648839_cbe79a459f/gallery_0/photo_red.jpg";

    /** Lets the loader's worker thread finish and runs its callbacks on the main looper. */
    static void await(Callable<Boolean> done) throws Exception {
        // Polls at most 500 times with 10 ms pauses, about five seconds in all. done is checked
        // before each pause, so a load that has already finished costs nothing. If done never
        // turns true the loop simply ends, and the assertion that follows reports the failure.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void gridShowsEachThumbnailAndATapOpensTheViewerThere() throws Exception {
        // setup() carries the activity through create, start and resume, so the grid has laid out
        // its cells before they are counted.
        Photogallery_1595648839_cbe79a459f gallery = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f.class).setup().get();
        final RecyclerView grid = gallery.recyclerView;
        assertTrue(grid instanceof DetachingRecyclerView);
        // One laid-out cell for each of the three photos.
        assertEquals(3, grid.getChildCount());
        await(new Callable<Boolean>() {
            public Boolean call() {
                for (int i = 0; i < grid.getChildCount(); i++) {
                    // A cell counts as loaded only once its thumbnail has a drawable. A single
                    // null keeps the polling going.
                    if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) return false;
                }
                return true;
            }
        });
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
            assertNotNull(thumbnail.getDrawable());
            // Once an image has been shown, the thumbnail's tag must be null. In the loader test
            // the tag stays set when nothing could be decoded.
            assertNull(thumbnail.getTag());
        }

        // Clicking the cell at position 1 must start the viewer with that position. The -1 default
        // makes a missing extra fail the assertion.
        grid.getChildAt(1).performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Photogallery_1595648839_cbe79a459f_Content.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("index_position", -1));
    }

    @Test
    public void viewerStartsAtTheIndexAndSwipesToTheNextPhoto() throws Exception {
        // The viewer reads the page it opens on from the index_position extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photogallery_1595648839_cbe79a459f_Content.class).putExtra("index_position", 1);
        final Photogallery_1595648839_cbe79a459f_Content viewer = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f_Content.class, intent).setup().get();
        assertEquals(R.style.DetailOverrides_PinnedNoImage, viewer.getThemeResId());
        assertEquals(1, viewer.photoPager.getCurrentItem());
        // Title and caption are checked before any waiting, so they are filled in as soon as the
        // page exists. Only the photo arrives later.
        assertEquals("Green", pageText(viewer, 1, R.id.title));
        assertEquals("A green placeholder photo", pageText(viewer, 1, R.id.caption));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return page(viewer, 1).getView().<ImageView>findViewById(R.id.photo).getDrawable() != null;
            }
        });
        assertNotNull(page(viewer, 1).getView().<ImageView>findViewById(R.id.photo).getDrawable());

        // Idling the looper after the page change lets the pager create the fragment for position
        // 2 before it is looked up.
        viewer.photoPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals("Blue", pageText(viewer, 2, R.id.title));
    }

    static PhotoViewerFragment page(Photogallery_1595648839_cbe79a459f_Content viewer, int index) {
        // Callers ask only for positions the pager has already created, and they idle the looper
        // after a page change first.
        return (PhotoViewerFragment) viewer.pagerAdapter.fragmentRefs.get(index).get();
    }

    static String pageText(Photogallery_1595648839_cbe79a459f_Content viewer, int index, int id) {
        return ((TextView) page(viewer, index).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void captionsFollowTheToggleAndItsSavedState() {
        // The controller is kept so that the activity can be recreated later from its saved state.
        ActivityController<Photogallery_1595648839_cbe79a459f_Content> controller = Robolectric.buildActivity(Photogallery_1595648839_cbe79a459f_Content.class).setup();
        Photogallery_1595648839_cbe79a459f_Content viewer = controller.get();
        assertEquals(View.GONE, page(viewer, 0).getView().findViewById(R.id.captions).getVisibility());
        assertEquals(View.GONE, page(viewer, 1).getView().findViewById(R.id.captions).getVisibility());

        // A single toggle changes the captions on every live page, not only the current one.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
        assertEquals(View.VISIBLE, page(viewer, 0).getView().findViewById(R.id.captions).getVisibility());
        assertEquals(View.VISIBLE, page(viewer, 1).getView().findViewById(R.id.captions).getVisibility());

        // The captions are toggled off again before recreating. Page 2 is first created after
        // recreation, so it must take its hidden state from the saved state rather than from a
        // live toggle.
        viewer.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
        viewer = controller.recreate().get();
        viewer.photoPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, page(viewer, 2).getView().findViewById(R.id.captions).getVisibility());
    }

    @Test
    public void decoderSubsamplesToFitAndRejectsNonImages() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A blank 160x120 bitmap, compressed to JPEG, is the decoder's input.
        Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // A subsample of 4 turns 160x120 into 40x30, which fits inside 50x50. A subsample of 2
        // would give 80x60, which is still too large.
        Bitmap fitted = BitmapDecoder.decode(new ByteArrayInputStream(jpeg.toByteArray()), 50, 50);
        assertEquals(40, fitted.getWidth());
        assertEquals(30, fitted.getHeight());
        // Bounds equal to the image's size need no subsampling, so the image is decoded whole.
        Bitmap whole = BitmapDecoder.decode(new ByteArrayInputStream(jpeg.toByteArray()), 160, 120);
        assertEquals(160, whole.getWidth());
        // Bytes that are not an image make decode return null rather than throw.
        assertNull(BitmapDecoder.decode(new ByteArrayInputStream("<html></html>".getBytes()), 50, 50));
    }

    @Test
    public void loaderAnswersACachedImageAtOnceAndSkipsAnUndecodableOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageLoader loader = ImageLoader.create(context);
        final ImageView view = new ImageView(context);
        view.setTag(RED);
        // A key that is not yet cached returns null at once. The image arrives later through the
        // request, which puts it into the view.
        assertNull(loader.load(RED, new ImageRequest(view, RED)));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return view.getDrawable() != null;
            }
        });
        assertNotNull(view.getDrawable());
        // Asking for the same key again is answered from the cache straight away, so no callback
        // is needed.
        BitmapDrawable cached = loader.load(RED, null);
        assertNotNull(cached);

        // An asset that exists but is not an image, so decoding it fails.
        String page = "Custompage_1595649975_02d5144f76/index.html";
        final ImageView cell = new ImageView(context);
        cell.setTag(page);
        assertNull(loader.load(page, new ImageRequest(cell, page)));
        // No callback is expected in this case, so there is nothing to poll. A fixed wait followed
        // by one drain of the looper gives the worker time to finish.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // A failed decode leaves the cell without a drawable and keeps its tag as it was.
        assertNull(cell.getDrawable());
        assertEquals(page, cell.getTag());
    }

    @Test
    public void loaderServesAnImageAskedForJustAsThePreviousOneArrives() {
        // The worker may be leaving its empty queue as the next request comes; none may be lost.
        // The looper is polled without a pause, so that the callback asks while the worker leaves.
        final Context context = RuntimeEnvironment.getApplication();
        final String green = "Photogallery_1595648839_cbe79a459f/gallery_0/photo_green.jpg";
        // Each of the 300 rounds uses a fresh loader, so each round repeats the race from an idle
        // worker.
        for (int round = 0; round < 300; round++) {
            final ImageLoader loader = ImageLoader.create(context);
            final ImageView next = new ImageView(context);
            next.setTag(green);
            // The second load is issued from inside the first result's callback. That is exactly
            // when the worker may be finding its queue empty.
            loader.load(RED, new ImageLoader.LoadCallback() {
                public void onLoaded(BitmapDrawable image) {
                    loader.load(green, new ImageRequest(next, green));
                }
            });
            long end = System.currentTimeMillis() + 1000;
            // The loop drains the looper with no pause, within a one-second deadline for each
            // round.
            while (next.getDrawable() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
            }
            // The round number in the message shows which repetition lost the request.
            assertNotNull("round " + round, next.getDrawable());
        }
    }
}
