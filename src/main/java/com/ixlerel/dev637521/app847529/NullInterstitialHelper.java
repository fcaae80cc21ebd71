package com.ixlerel.dev637521.app847529;

import android.app.Activity;

/**
 * This helper is a very simple implementation of an interstitial helper
 * that doesn't attempt at displaying any interstitials at all.
 */
public final class NullInterstitialHelper extends InterstitialHelperBase {

	/**
	 * Returns false as this provider will only aim at providing no ads at all.
	 *
	 * @return false as this provider will only aim at providing no ads at all.
	 */
	@Override
	protected final boolean shouldPreload() { return false; }

	/**
	 * This provider never blocks.
	 *
	 * @return false
	 */
	@Override
	protected final boolean isBlocking() { return false; }

	/**
	 * Returns false as this provider will only aim at providing no ads at all.
	 *
	 * @param activity the activity in which this interstitial provider would be launched.
	 * @return false as this provider will only aim at providing no ads at all.
	 */
	@Override
	protected final boolean canShowInterstitial(final Activity activity) { return false; }

	/**
	 * This provider will have no interstitials
	 * @return false
	 */
	@Override
	protected final boolean isTestMode() { return false; }

	/**
	 * Nothing to release.
	 */
	@Override
	protected final void release() { }

	/**
	 * Get the minimum number of seconds we have to wait before showing
	 * a new interstitial ad.
	 *
	 * @return the configured minimum interval for interstitials.
	 */
	@Override
	protected final int getMinIntervalSeconds() {
		// Reported from the shared AdConfig value even though canShowInterstitial always returns
		// false, so this helper returns the same interval as the other helpers.
		return AdConfig.minIntervalSeconds;
	}

}
