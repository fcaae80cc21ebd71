/*
 * Rate-limits interstitial requests. showInterstitial takes the time from the elapsed-realtime
 * clock, which wall-clock changes don't affect. It refuses inside the subclass's minimum interval,
 * then asks the subclass, and records the time only when the subclass agrees.
 */
package com.ixlerel.dev637521.app847529;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Stand-in for the ad services' interstitials: no ad network is reached here, so nothing is ever
 * shown; the helper is only asked, within its minimum interval, before a screen opens.
 */
public abstract class InterstitialHelperBase {
    /**
     * -1 means nothing has been shown yet, so the first request skips the interval check.
     */
    private long lastShownAt = -1;

    public String getProviderName() {
        return "none";
    }

    protected abstract boolean shouldPreload();

    protected abstract boolean isBlocking();

    protected abstract boolean canShowInterstitial(Activity activity);

    protected abstract boolean isTestMode();

    protected abstract void release();

    protected abstract int getMinIntervalSeconds();

    /** Returns true when an interstitial was due and the helper could show it. */
    final boolean showInterstitial(Activity activity) {
        long now = SystemClock.elapsedRealtime();
        // For example, with 60 seconds and the last show at 10000 ms, a request at 50000 ms is
        // refused and one at 70000 ms goes on. The 1000L keeps the product in long.
        if (lastShownAt >= 0 && now - lastShownAt < getMinIntervalSeconds() * 1000L) {
            return false;
        }
        if (!canShowInterstitial(activity)) {
            return false;
        }
        lastShownAt = now;
        return true;
    }
}
