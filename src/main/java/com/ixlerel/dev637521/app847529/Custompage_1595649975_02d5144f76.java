/*
 * Shows one web page in a WebView inside an activity and picks the start page from, in order, an
 * intent extra naming a bundled asset path, saved instance state, or a string resource. PageClient
 * decides for each navigation whether the WebView loads the URL itself or passes it to another app
 * through an intent. It also turns a failed load of the current page into a blank page and, while
 * the activity is in front, a retry dialog. ChromeClient answers page geolocation prompts and
 * parks the pending callback and origin in activity fields, which onRequestPermissionsResult later
 * answers and clears. Lifecycle callbacks pause and resume the WebView and cookie syncing, and the
 * loading flag ties page events to the refresh menu item.
 */
package com.ixlerel.dev637521.app847529;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;

public class Custompage_1595649975_02d5144f76 extends AndromoActivity {
    /**
     * Requested together under request code 1, which onRequestPermissionsResult checks to
     * recognise a geolocation request.
     */
    private static String[] locationPermissions = new String[]{ Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION };
    private static AndromoActivity.ActivityChecker activityChecker = new AndromoActivity.ActivityChecker();
    /**
     * -1 means not yet set, and onCreate fills it from ContentHelper only in that case.
     */
    int startIndex = -1;
    private int flags = -1;
    /**
     * When true, web URLs stay in the WebView and other non-special links go to a browser app.
     * When false, sms and smsto links open through openExternal and other links take the
     * about:blank replay or plain WebView path in handleUrl.
     */
    private boolean handleInternally = true;
    /**
     * True from onPageStarted to onPageFinished. onCreateOptionsMenu reads it so a menu built in
     * the middle of a load still shows the progress view.
     */
    private boolean loading = false;
    /**
     * Read once while the WebView is set up and again on each geolocation prompt; when false,
     * every prompt is refused.
     */
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Pending geolocation answer and its origin, set while a permission request or rationale
     * dialog is open and cleared once the system result has been passed to the page.
     */
    private GeolocationPermissions.Callback geoCallback = null;
    private String geoOrigin = null;
    /**
     * True between onResume and onPause; the connection error dialog is only shown while it holds.
     */
    private boolean resumed;
    WebView webView;
    /**
     * Last URL other than about:blank that began loading. Refresh and the Retry button reload it,
     * and it decides whether a load error belongs to the main page.
     */
    private String currentUrl;
    MenuItem refreshItem;

    // Calls a WebView lifecycle method by name, ignoring it where the platform lacks it.
    private void invokeWebViewMethod(String methodName) {
        if (this.webView != null) {
            try {
                // Reflection lets the same call run on any API level. The method is looked up with
                // no parameter types, so only no-argument methods such as onPause and onResume
                // fit.
                WebView.class.getMethod(methodName).invoke(this.webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e2) {
            } catch (InvocationTargetException e3) {
            }
        }
    }

    // Returns false if the decoded path of the URL climbs out of its folder.
    private static boolean isInsideAssetFolder(String url) {
        for (String segment : Uri.parse(url).getPathSegments()) {
            for (String part : segment.replace('\\', '/').split("/")) {
                if ("..".equals(part)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected final boolean usesDetailLayout() {
        return false;
    }

    @Override
    public final String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected final String getSectionName() {
        return "Custom Page";
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Custompage_1595649975_02d5144f76_activity_title);
    }

    @Override
    protected final boolean isFeatureEnabled() {
        return activityChecker.check(this, "none");
    }

    @Override
    protected final void setLayout() {
        setContentView(R.layout.webview_main);
    }

    @Override
    public final void loadAdBanner() {
        super.loadAdBanner();
        // Loads the content banner again after the base class has done its own banner loading.
        AdBanner.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
    }

    protected final void updateRefreshItem() {
        if (this.refreshItem != null) {
            // Swaps the menu item for a progress view while a page loads; onPageFinished sets the
            // action view back to null.
            this.refreshItem.setActionView(R.layout.refresh_progress);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value already set on this field is kept rather than replaced.
        if (this.startIndex == -1) {
            this.startIndex = ContentHelper.getStartIndex(this);
        }
        setActivityTitle(R.string.Custompage_1595649975_02d5144f76_activity_title);
        // CookieSyncManager.getInstance, used in onPause, onResume and onPageFinished, only works
        // after createInstance has run.
        CookieSyncManager.createInstance(this);
        this.webView = findViewById(R.id.webView1);
        this.webView.setWebChromeClient(new ChromeClient());
        if (this.geolocationEnabled) {
            this.webView.getSettings().setGeolocationEnabled(true);
        }
        this.webView.setWebViewClient(new PageClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setDatabaseEnabled(true);
        // Web SQL databases go under the app's own data folder.
        this.webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        this.webView.getSettings().setDomStorageEnabled(true);
        // Mixed content mode and third-party cookie settings exist only from Lollipop, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // One flag drives built-in zoom, zoom support, overview mode and wide viewport together,
        // while the on-screen zoom buttons stay hidden either way.
        this.webView.getSettings().setBuiltInZoomControls(this.zoomEnabled);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(this.zoomEnabled);
        this.webView.getSettings().setLoadWithOverviewMode(this.zoomEnabled);
        this.webView.getSettings().setUseWideViewPort(this.zoomEnabled);
        this.webView.setDownloadListener(new DownloadListener() {
            @Override
            public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // A download is handed to whichever app handles the URL and MIME type. If no app
                // matches, the URL is opened through IntentHelper.openInBrowser instead.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), mimetype);
                try {
                    Custompage_1595649975_02d5144f76.this.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    IntentHelper.openInBrowser(Custompage_1595649975_02d5144f76.this.webView.getContext(), url);
                }
            }
        });
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.ixlerel.dev637521.app847529.NAVIGATION_PAGE");
        }
        if (navigationPage == null || navigationPage.equals("")) {
            if (savedInstanceState != null) {
                this.webView.restoreState(savedInstanceState);
            } else {
                this.webView.loadUrl(getString(R.string.Custompage_1595649975_02d5144f76_webview_content));
            }
        } else {
            String pageUrl = "file:///android_asset/Custompage_1595649975_02d5144f76" + navigationPage;
            if (isInsideAssetFolder(pageUrl)) {
                this.webView.loadUrl(pageUrl);
            } else {
                this.webView.loadUrl(getString(R.string.Custompage_1595649975_02d5144f76_webview_content));
            }
        }
        AdBanner.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview_options_menu, menu);
        // Kept so that page start and finish events can swap its action view.
        this.refreshItem = menu.findItem(R.id.refresh);
        // A page may already be loading when the menu is built, so the progress view is applied
        // right away.
        if (this.loading) {
            updateRefreshItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first and leaves the activity only when there is no
        // history.
        if (keyCode != KeyEvent.KEYCODE_BACK || this.webView == null || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.refresh) {
            return super.onOptionsItemSelected(item);
        }
        if (this.webView != null) {
            // Loads currentUrl rather than calling reload, so a page that was replaced by
            // about:blank after an error is fetched again instead of the blank page.
            if (this.currentUrl != null) {
                this.webView.loadUrl(this.currentUrl);
            } else {
                this.webView.reload();
            }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
        // Cookie syncing stops while paused and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
        this.resumed = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean deviceGeoPermission = true;
        // Only request code 1 with a pending geolocation prompt is handled here; any other result
        // goes to the base class.
        if (requestCode != 1 || this.geoCallback == null || this.geoOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Location is granted only if every requested permission was granted.
        if (grantResults.length > 0) {
            // A single denied permission makes the whole answer a denial, and an empty result
            // array counts as denied too.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    deviceGeoPermission = false;
                    break;
                }
            }
        } else {
            deviceGeoPermission = false;
        }
        // The page is answered without the choice being retained, and clearing both fields keeps a
        // later result from answering the same prompt again.
        this.geoCallback.invoke(this.geoOrigin, deviceGeoPermission, false);
        this.geoCallback = null;
        this.geoOrigin = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        this.resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (this.webView != null) {
            // Only the WebView's state goes into the bundle; onCreate passes it to restoreState
            // when no page extra is given.
            this.webView.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Routes each navigation and tracks lastUrl, the last URL it dealt with, so a later
     * about:blank load can replay that navigation.
     */
    final class PageClient extends WebViewClient {
        /**
         * Set by handleUrl, openIntent and openExternal. The about:blank branch of handleUrl reads
         * it to repeat the previous navigation.
         */
        String lastUrl = "";

        @Override
        public final void onLoadResource(WebView view, String url) {
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null or empty URL is swallowed, so the WebView loads nothing, and it is still
            // recorded as lastUrl.
            if (url == null || url.equals("")) {
                this.lastUrl = url;
                return true;
            }
            return handleUrl(view, Uri.parse(url));
        }

        @Override
        @TargetApi(24)
        public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // API 24 and later take this overload; both overloads route through handleUrl.
            return handleUrl(view, request.getUrl());
        }

        @Override
        public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        private boolean handleUrl(WebView view, Uri uri) {
            String scheme = uri.getScheme();
            String originalUrl = uri.toString();
            if (UriChecker.isAppLink(uri)) {
                if (!IntentHelper.openAppLink(Custompage_1595649975_02d5144f76.this, uri)) {
                    Toast.makeText(Custompage_1595649975_02d5144f76.this.getApplicationContext(), Custompage_1595649975_02d5144f76.this.getString(R.string.failed_to_open_url, UriChecker.displayText(uri)), Toast.LENGTH_SHORT).show();
                }
                this.lastUrl = uri.toString();
                return true;
            } else if ("tel".equals(scheme)) {
                // ACTION_DIAL only opens the dialer with the number filled in. The number passes
                // through UriChecker.toDialUri before conversion.
                openIntent(Intent.ACTION_DIAL, UriConverter.convert(UriChecker.toDialUri(uri), 5432), R.string.dialer_not_available);
                return true;
            } else {
                // With handleInternally true, sms and smsto links skip this branch and reach the
                // browser path further down.
                if (!Custompage_1595649975_02d5144f76.this.handleInternally && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                    openExternal(UriConverter.convert(uri, 5432), scheme);
                    return true;
                }
                if ("mailto".equals(scheme)) {
                    openIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 5418), R.string.no_email_clients_configured);
                    return true;
                }
                if ("geo".equals(scheme)) {
                    openIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 5418), R.string.no_app_found_to_open_map_location);
                    return true;
                }
                if ("market".equals(scheme)) {
                    openIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 5432), R.string.no_app_found_to_open_market_link);
                    return true;
                }
                if ("vnd.youtube".equals(scheme)) {
                    openIntent(Intent.ACTION_VIEW, UriConverter.convert(uri, 5383), R.string.no_app_found_to_open_url);
                    return true;
                }
                if (Custompage_1595649975_02d5144f76.this.handleInternally) {
                    Uri convertedUri = null;
                    String url = null;
                    try {
                        // Web URLs stay in the WebView. Anything else is normalized and sent to a
                        // browser app, and a missing app only shows a toast.
                        if (UriChecker.isWebUrl(uri)) {
                            this.lastUrl = originalUrl;
                            return false;
                        }
                        convertedUri = UriConverter.normalize(uri);
                        url = convertedUri.toString();
                        try {
                            IntentHelper.openInBrowser(view.getContext(), url);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(Custompage_1595649975_02d5144f76.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                        }
                        this.lastUrl = url;
                        return true;
                    } catch (Exception e) {
                        // conversion or launch failed: report it below
                    }
                    // Reached when isWebUrl, normalize or openInBrowser throws anything other than
                    // ActivityNotFoundException. The toast names the converted URI when
                    // normalizing succeeded, and the original URI otherwise.
                    String message;
                    if (UriChecker.isWebUrl(uri)) {
                        message = Custompage_1595649975_02d5144f76.this.getString(R.string.failed_to_open_url, UriChecker.shorten(UriChecker.displayText(uri)));
                    } else if (convertedUri != null) {
                        Toast.makeText(Custompage_1595649975_02d5144f76.this.getApplicationContext(), Custompage_1595649975_02d5144f76.this.getString(R.string.failed_to_open_url, UriChecker.displayText(convertedUri)), Toast.LENGTH_SHORT).show();
                        this.lastUrl = url;
                        return true;
                    } else {
                        message = Custompage_1595649975_02d5144f76.this.getString(R.string.failed_to_open_url, UriChecker.displayText(uri));
                    }
                    Toast.makeText(Custompage_1595649975_02d5144f76.this.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    this.lastUrl = originalUrl;
                    return true;
                } else if ("file:///android_asset/webkit/".equals(originalUrl)) {
                    return false;
                } else {
                    if ("about:blank".equalsIgnoreCase(originalUrl)) {
                        boolean handled;
                        Uri previousUri = Uri.parse(this.lastUrl);
                        if (previousUri != null) {
                            String previousScheme = previousUri.getScheme();
                            handled = "andromo".equals(previousScheme) || "tel".equals(previousScheme) || "mailto".equals(previousScheme) || "geo".equals(previousScheme) || "market".equals(previousScheme) || "vnd.youtube".equals(previousScheme) || "sms".equals(previousScheme) || "smsto".equals(previousScheme);
                        } else {
                            handled = false;
                        }
                        if (handled) {
                            handleUrl(view, previousUri);
                        } else {
                            view.loadUrl(this.lastUrl);
                        }
                        return true;
                    }
                    // Any other URL loads in the WebView and becomes lastUrl.
                    this.lastUrl = originalUrl;
                    return false;
                }
            }
        }

        /**
         * Records the URL before launching, so it stays as lastUrl even when no app accepts the
         * intent. A caption id of 0 suppresses the toast, and the method returns false when
         * launching fails.
         */
        private boolean openIntent(String action, Uri url, int notFoundCaptionResourceId) {
            this.lastUrl = url.toString();
            try {
                Custompage_1595649975_02d5144f76.this.startActivity(new Intent(action, url));
                return true;
            } catch (Exception ex) {
                if (notFoundCaptionResourceId != 0) {
                    Toast.makeText(Custompage_1595649975_02d5144f76.this.getApplicationContext(), notFoundCaptionResourceId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

        /**
         * Works like openIntent, but IntentHelper builds the intent with the scheme as caption,
         * and any failure shows the generic no-app toast.
         */
        private boolean openExternal(Uri uri, String caption) {
            this.lastUrl = uri.toString();
            try {
                Custompage_1595649975_02d5144f76.this.startActivity(IntentHelper.createIntent(uri, caption));
                return true;
            } catch (Exception ex) {
                Toast.makeText(Custompage_1595649975_02d5144f76.this.getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            handleLoadError(view, failingUrl);
        }

        @Override
        @TargetApi(24)
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On API 24 and later this also fires for subresources; handleLoadError only acts when
            // the failing URL equals currentUrl.
            handleLoadError(view, request.getUrl().toString());
        }

        private void handleLoadError(final WebView view, String failingUrl) {
            // Failures of images, scripts or any URL other than the main page are ignored.
            if (Custompage_1595649975_02d5144f76.this.currentUrl != null && Custompage_1595649975_02d5144f76.this.currentUrl.equals(failingUrl)) {
                // The blank page replaces the error page. onPageStarted leaves currentUrl
                // unchanged for about:blank, so Retry still knows the real page.
                view.loadUrl("about:blank");
                // The dialog is only shown while the activity is in the foreground and not
                // finishing.
                if (Custompage_1595649975_02d5144f76.this.resumed && !Custompage_1595649975_02d5144f76.this.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1595649975_02d5144f76.this);
                    builder.setTitle("No Internet connection");
                    builder.setMessage("Please check your connection and try again.");
                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int whichButton) {
                            // currentUrl is read when the button is clicked, not when the dialog
                            // was built.
                            if (Custompage_1595649975_02d5144f76.this.currentUrl != null) {
                                view.loadUrl(Custompage_1595649975_02d5144f76.this.currentUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // about:blank never becomes currentUrl, so refresh and retry always aim at the real
            // page.
            if (!url.equals("about:blank")) {
                Custompage_1595649975_02d5144f76.this.currentUrl = url;
            }
            Custompage_1595649975_02d5144f76.this.loading = true;
            Custompage_1595649975_02d5144f76.this.updateRefreshItem();
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            Custompage_1595649975_02d5144f76.this.loading = false;
            if (Custompage_1595649975_02d5144f76.this.refreshItem != null) {
                Custompage_1595649975_02d5144f76.this.refreshItem.setActionView(null);
            }
            // Writes the cookies from this page load to storage.
            CookieSyncManager.getInstance().sync();
            // Clearing history after the blank page means Back then leaves the activity instead of
            // stepping into the blank or failed page.
            if (url.equals("about:blank")) {
                view.clearHistory();
            }
        }

        @Override
        public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            // After a renderer crash the WebView cannot be reused, so it is destroyed and the
            // field is nulled; returning true keeps the app process running. onKeyDown, refresh,
            // save state and invokeWebViewMethod all check for the null field.
            if (Custompage_1595649975_02d5144f76.this.webView != null) {
                Custompage_1595649975_02d5144f76.this.webView.destroy();
                Custompage_1595649975_02d5144f76.this.webView = null;
            }
            return true;
        }
    }

    final class ChromeClient extends WebChromeClient {
        @Override
        public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the estimated size, so an estimate of 5,000,000 bytes becomes a quota
            // of 10,000,000.
            quotaUpdater.updateQuota(2 * estimatedSize);
        }

        @Override
        public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            if (Custompage_1595649975_02d5144f76.this.geolocationEnabled) {
                // When both location permissions are already granted, the origin is allowed at
                // once without the choice being retained.
                if (!(ContextCompat.checkSelfPermission(Custompage_1595649975_02d5144f76.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(Custompage_1595649975_02d5144f76.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    // Stored so that onRequestPermissionsResult or the dialog listeners can answer
                    // the page later.
                    Custompage_1595649975_02d5144f76.this.geoCallback = callback;
                    Custompage_1595649975_02d5144f76.this.geoOrigin = origin;
                    // When the system asks for no rationale, both permissions are requested
                    // directly under code 1.
                    if (!(ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1595649975_02d5144f76.this, Manifest.permission.ACCESS_FINE_LOCATION) || ActivityCompat.shouldShowRequestPermissionRationale(Custompage_1595649975_02d5144f76.this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        ActivityCompat.requestPermissions(Custompage_1595649975_02d5144f76.this, Custompage_1595649975_02d5144f76.locationPermissions, 1);
                        return;
                    }
                    // A rationale is due, so a dialog explains the request before the system
                    // prompt is shown.
                    String message = Custompage_1595649975_02d5144f76.this.getString(R.string.location_permission_request);
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // The negative button denies the page and the positive one asks the
                            // system.
                            switch (which) {
                                case DialogInterface.BUTTON_NEGATIVE:
                                    Custompage_1595649975_02d5144f76.this.geoCallback.invoke(Custompage_1595649975_02d5144f76.this.geoOrigin, false, false);
                                    return;
                                case DialogInterface.BUTTON_POSITIVE:
                                    ActivityCompat.requestPermissions(Custompage_1595649975_02d5144f76.this, Custompage_1595649975_02d5144f76.locationPermissions, 1);
                                    return;
                                default:
                                    return;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(Custompage_1595649975_02d5144f76.this).setMessage(message).setPositiveButton(android.R.string.ok, dialogClickListener).setNegativeButton(android.R.string.cancel, dialogClickListener);
                    // Dismissing the dialog with Back or an outside tap denies the page, just as
                    // Cancel does.
                    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public final void onCancel(DialogInterface dialog) {
                            Custompage_1595649975_02d5144f76.this.geoCallback.invoke(Custompage_1595649975_02d5144f76.this.geoOrigin, false, false);
                        }
                    });
                    builder.create().show();
                    return;
                }
                callback.invoke(origin, true, false);
                return;
            }
            // With geolocation turned off, every prompt is refused.
            callback.invoke(origin, false, false);
        }
    }
}
