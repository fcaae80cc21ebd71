/*
 * Checks the launcher through Robolectric. Its list shows the other screens by manifest label in
 * array order, and a tap opens the first. The share item starts a chooser around a send intent
 * whose text names the package. Up finishes a screen.
 */
package com.ixlerel.dev637521.app847529;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void listsTheScreensAndATapOpensOne() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycler);
        // The count and labels depend on the activity_000_classes array and the manifest labels,
        // so a change to either must update these expectations.
        assertEquals(2, list.getChildCount());
        assertEquals("Photo Gallery", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Custom Page", ((TextView) list.getChildAt(1)).getText().toString());
        assertEquals(0, home.navIndex);

        // A click on the row view goes through the adapter's listener to Navigator, which asks the
        // interstitial helper and then starts the screen.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Photogallery_1595648839_cbe79a459f.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void shareSendsTheAppsShareIntent() {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(R.id.share)));
        // Taken from Robolectric's queue of started intents; the chooser wraps the send intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(home.getPackageName()));
    }

    @Test
    public void upGoesBackFromAScreen() {
        Custompage_1595649975_02d5144f76 page = Robolectric.buildActivity(Custompage_1595649975_02d5144f76.class).setup().get();
        // Up is handled by ContentHelper, which finishes the screen rather than starting a parent
        // screen.
        assertTrue(page.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(page.isFinishing());
    }
}
