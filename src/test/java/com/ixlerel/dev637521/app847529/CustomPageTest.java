/*
 * Tests the custom page screen through Robolectric shadows. start builds the screen with an
 * optional navigation page extra, loaded reads the WebView's last loaded URL, and follow hands a
 * link to the page's WebViewClient and returns the next started intent. The tests cover which page
 * loads, how each link scheme is routed, that the shipped pages link to each other only by app
 * link, the message shown when no app handles a link, retry after a main-page error, and the
 * refresh item.
 */
package com.ixlerel.dev637521.app847529;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class CustomPageTest {
    /**
     * The start page, index.html inside the screen's own asset folder. The tests expect every page
     * the screen loads to stay in this folder.
     */
    static final String START = "file:///android_asset/Custompage_1595649975_02d5144f76/index.html";

    static Custompage_1595649975_02d5144f76 start(String navigationPage) {
        // A null page puts a null extra, which the screen treats as having no navigation page.
        Intent intent = new Intent().putExtra("com.ixlerel.dev637521.app847529.NAVIGATION_PAGE", navigationPage);
        return Robolectric.buildActivity(Custompage_1595649975_02d5144f76.class, intent).setup().get();
    }

    static String loaded(Custompage_1595649975_02d5144f76 page) {
        return shadowOf(page.webView).getLastLoadedUrl();
    }

    /** Follows a link of the page as the WebView would, and returns the intent it sent, if any. */
    static Intent follow(Custompage_1595649975_02d5144f76 page, String url, boolean staysInPage) {
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // shouldOverrideUrlLoading returns false when the WebView loads the link itself, so
        // staysInPage is its negation. A link routed the wrong way fails here.
        assertEquals(staysInPage, !client.shouldOverrideUrlLoading(page.webView, url));
        // Returns null when the link started nothing. Each call also takes the intent off the
        // queue, so later calls see only newer ones.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void loadsTheStartPageOrTheNavigationPageInsideItsFolder() {
        // A null extra loads the start page, and a page path resolves inside the folder.
        assertEquals(START, loaded(start(null)));
        assertEquals("file:///android_asset/Custompage_1595649975_02d5144f76/about.html", loaded(start("/about.html")));
        // Paths that climb out of the folder, whether plain or percent-encoded, fall back to the
        // start page instead of loading another screen's files.
        assertEquals(START, loaded(start("/../Photogallery_1595648839_cbe79a459f/gallery_0/photo_red.jpg")));
        assertEquals(START, loaded(start("/%2E%2E/x.html")));
    }

    @Test
    public void routesEachLinkByItsScheme() {
        Custompage_1595649975_02d5144f76 page = start(null);
        // Web links stay in the WebView and start nothing.
        assertEquals(null, follow(page, "https://www.example.com/", true));

        Intent dial = follow(page, "tel://+15551234567", false);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The slashes are dropped and the + is encoded, matching what UriChecker.toDialUri
        // produces.
        assertEquals("tel:%2B15551234567", dial.getDataString());
        assertEquals(Intent.ACTION_VIEW, follow(page, "mailto:info@example.com", false).getAction());
        assertEquals("geo:0,0?q=Example+Town", follow(page, "geo:0,0?q=Example+Town", false).getDataString());
        assertEquals("market://details?id=x", follow(page, "market://details?id=x", false).getDataString());
        // Other schemes go to a viewer with the scheme lower-cased, so FTP becomes ftp.
        Intent browser = follow(page, "FTP://example.com/file", false);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("ftp://example.com/file", browser.getDataString());

        // An app link to a listed screen opens that screen, while an unknown host starts nothing
        // and shows a failure toast naming the link.
        Intent gallery = follow(page, "andromo://Photogallery_1595648839_cbe79a459f", false);
        assertEquals(Photogallery_1595648839_cbe79a459f.class.getName(), gallery.getComponent().getClassName());
        assertEquals(null, follow(page, "andromo://NoSuchScreen", false));
        assertEquals("Failed to open andromo://NoSuchScreen", ShadowToast.getTextOfLatestToast());
    }

    /** The shipped pages link to each other only by app link; the start page's About link opens the About page. */
    @Test
    public void theStartPagesAboutLinkOpensTheAboutPage() throws IOException {
        Custompage_1595649975_02d5144f76 page = start(null);
        // Captures each link's target and its text, for anchors whose text runs straight to the
        // closing tag.
        Pattern linkPattern = Pattern.compile("href=\"([^\"]*)\">([^<]*)<");
        String about = null;
        for (String name : page.getAssets().list("Custompage_1595649975_02d5144f76")) {
            String html = new String(ShareTest.read(page.getAssets().open("Custompage_1595649975_02d5144f76/" + name)), "UTF-8");
            Matcher link = linkPattern.matcher(html);
            while (link.find()) {
                // Every link must carry a scheme. A relative link has no colon, and the assertion
                // fails with the link as its message.
                assertTrue(link.group(1), link.group(1).contains(":"));
                // Keeps the last link whose text is exactly About.
                about = link.group(2).equals("About") ? link.group(1) : about;
            }
        }
        Intent opened = follow(page, about, false);
        // The opened intent is replayed into a new page, which must load about.html from the same
        // folder.
        assertEquals(START.replace("index", "about"),
                loaded(Robolectric.buildActivity(Custompage_1595649975_02d5144f76.class, opened).setup().get()));
    }

    @Test
    public void aLinkNoAppCanOpenShowsItsOwnMessage() {
        // With activity checking on, starting an intent that no registered activity resolves
        // fails, as on a device without a matching app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Custompage_1595649975_02d5144f76 page = start(null);
        follow(page, "mailto:info@example.com", false);
        // Each case has its own message: one for mail, one for a map location, and a generic one
        // for any other URL.
        assertEquals(page.getString(R.string.no_email_clients_configured), ShadowToast.getTextOfLatestToast());
        follow(page, "geo:0,0", false);
        assertEquals(page.getString(R.string.no_app_found_to_open_map_location), ShadowToast.getTextOfLatestToast());
        follow(page, "ftp://example.com/", false);
        assertEquals(page.getString(R.string.no_app_found_to_open_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMainPageErrorOffersRetryOfTheFailingPage() {
        Custompage_1595649975_02d5144f76 page = start(null);
        WebView webView = page.webView;
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String failing = "https://www.example.com/";
        // The error below is for a subresource rather than the started page, so no retry dialog
        // appears.
        client.onPageStarted(webView, failing, null);
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", "https://www.example.com/style.css");
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // An error on the started page itself blanks the WebView and, once the looper runs, shows
        // a dialog.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host lookup", failing);
        assertEquals("about:blank", loaded(page));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button retries, which reloads the failing address rather than the start
        // page.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(failing, loaded(page));
    }

    @Test
    public void refreshShowsProgressWhileAPageLoadsAndReloadsTheCurrentPage() {
        Custompage_1595649975_02d5144f76 page = start(null);
        // The menu is created by hand so that refreshItem exists before the page events below.
        page.onCreateOptionsMenu(new MenuBuilder(page));
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        client.onPageStarted(page.webView, START, null);
        // While a page loads, the refresh item shows a progress bar in place of its icon, and
        // finishing the load clears it.
        assertTrue(page.refreshItem.getActionView() instanceof ProgressBar);
        client.onPageFinished(page.webView, START);
        assertNull(page.refreshItem.getActionView());

        // about:blank is loaded straight into the WebView, past the client, so refresh must reload
        // the page the client last saw, START, and not the WebView's last URL.
        page.webView.loadUrl("about:blank");
        assertTrue(page.onOptionsItemSelected(page.refreshItem));
        assertEquals(START, loaded(page));
    }
}
