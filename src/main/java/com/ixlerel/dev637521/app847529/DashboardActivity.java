/*
 * Base activity for recycler-view dashboard screens, where subclasses decide whether the action
 * bar is hidden and whether a content ad banner loads. When the bar stays visible, onCreate looks
 * up this activity's position in the class list from getActivityClasses and stores it in navIndex.
 * The options menu adds an always-visible share item that starts a share intent, and other menu
 * items go to ContentHelper first and then to the base class.
 */
package com.ixlerel.dev637521.app847529;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;

public abstract class DashboardActivity extends AndromoRecyclerActivity {
    /**
     * -1 means unknown; it is set only when the action bar stays visible, and it stays -1 when no
     * class name matches.
     */
    int navIndex = -1;
    private ImageView backgroundImage;

    protected abstract boolean hidesActionBar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (hidesActionBar()) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        } else if (this.navIndex == -1) {
            // Find this activity's position in the app's list of activity classes.
            String[] classNames = getActivityClasses();
            String clazz = getClass().getName();
            String packagePrefix = getPackageName() + ".";
            // A linear scan matches the full class name against the package prefix plus each
            // entry. Example: with entries {"A", "Home"} and this class named <package>.Home, the
            // loop stops with i = 1.
            int i = 0;
            while (true) {
                if (i >= classNames.length) {
                    i = -1;
                    break;
                } else if (clazz.equals(packagePrefix + classNames[i])) {
                    break;
                } else {
                    i++;
                }
            }
            this.navIndex = i;
        }
        if (showsAdBanner()) {
            AdBanner.load(this, findViewById(R.id.contentAdLayout), AdConfig.AdPlacement.CONTENT);
        }
        // Runs whether or not a banner was loaded here.
        AdBanner.update();
    }

    protected abstract boolean showsAdBanner();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.backgroundImage != null) {
            this.backgroundImage.setImageDrawable(null);
            this.backgroundImage.setBackgroundDrawable(null);
            this.backgroundImage = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.share) {
            // ContentHelper gets the first chance at other items, and the base class handles the
            // rest.
            return ContentHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item);
        } else {
            startActivity(IntentHelper.createShareIntent(this));
            return true;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (inflater != null) {
            inflater.inflate(R.menu.dashboard_options_menu, menu);
        }
        // The share item is added even when no menu was inflated, and always shown in the action
        // bar.
        MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
        if (shareItem != null) {
            shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            shareItem.setIcon(R.drawable.ic_share_black_24dp);
        }
        return super.onCreateOptionsMenu(menu);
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
}
