/*
 * Sets up every screen in a fixed order in onCreate: theme, then the subclass layout, title, Up
 * button and banner. Subclasses supply each of these through abstract hooks. Menu presses go to
 * ContentHelper first, which handles Up by finishing the screen, and anything it declines falls
 * through to the default handling.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Base of every screen: applies the theme, sets the layout and title, offers Up where the screen
 * has no navigation of its own, and loads the ad banner.
 */
public abstract class AndromoActivity extends AppCompatActivity {

    protected abstract String getActivityTitle();

    protected abstract String getSectionName();

    /** True when the action bar offers Up. */
    protected abstract boolean isFeatureEnabled();

    protected abstract boolean usesDetailLayout();

    protected abstract void setLayout();

    /** The app's screens, as class names relative to the package. */
    public abstract String[] getActivityClasses();

    public int getThemeResId() {
        // Detail screens get the detail theme and all others the app theme, so this hook must
        // answer the same way on every call.
        return usesDetailLayout() ? R.style.DetailOverrides_UnpinnedNoImage : R.style.AppTheme;
    }

    /**
     * Does nothing here; a subclass may override it to fill a banner slot, since onCreate calls it
     * last, after the layout exists.
     */
    public void loadAdBanner() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so that the window and the views inflated
        // later take this theme rather than the manifest default.
        setTheme(getThemeResId());
        super.onCreate(savedInstanceState);
        setLayout();
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        // Up is offered only when the screen has an action bar and the subclass asks for it; a
        // screen without a bar just skips this.
        if (actionBar != null && isFeatureEnabled()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        loadAdBanner();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ContentHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
    }

    protected void setActivityTitle(int titleResId) {
        setTitle(titleResId);
    }

    static class ActivityChecker {

        /**
         * A screen whose navigation is "none" has none of its own, so its action bar, where it
         * has one, offers Up.
         */
        boolean check(Activity activity, String navigation) {
            return "none".equals(navigation) && activity instanceof AppCompatActivity
                    && ((AppCompatActivity) activity).getSupportActionBar() != null;
        }
    }
}
