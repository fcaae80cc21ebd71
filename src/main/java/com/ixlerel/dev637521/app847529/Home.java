/*
 * Answers the base class hooks for the launcher: the action bar is kept, the banner slot is used,
 * Up and the detail layout are off, and its screens come from activity_000_classes, the same array
 * that app links are checked against.
 */
package com.ixlerel.dev637521.app847529;

/**
 * The launcher: the app's dashboard, with its action bar shown and an ad banner slot.
 */
public class Home extends DashboardActivity {

    @Override
    protected boolean hidesActionBar() {
        return false;
    }

    @Override
    protected boolean showsAdBanner() {
        return true;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected String getSectionName() {
        // A fixed string rather than a resource, so it is not translated.
        return "Dashboard";
    }

    @Override
    protected boolean isFeatureEnabled() {
        return false;
    }

    @Override
    protected boolean usesDetailLayout() {
        return false;
    }

    @Override
    public String[] getActivityClasses() {
        return getResources().getStringArray(R.array.activity_000_classes);
    }
}
