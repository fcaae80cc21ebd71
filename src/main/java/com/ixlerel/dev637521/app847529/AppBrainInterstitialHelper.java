package com.ixlerel.dev637521.app847529;

import android.app.Activity;

/**
 * Interstitial helper for the AppBrain provider. It never reports an
 * interstitial as ready to be shown.
 */
public final class AppBrainInterstitialHelper extends InterstitialHelperBase {

	/**
	 * Get the name of this interstitial provider.
	 *
	 * @return the provider name.
	 */
	@Override
	public final String getProviderName() {
		// Provider identifier reported through the base class.
		return "appbrain";
	}

	/**
	 * Decide whether this interstitial helper should attempt at
	 * preloading its ads.
	 *
	 * @return false
	 */
	@Override
	protected final boolean shouldPreload() {
		// Nothing is preloaded, since nothing can ever be shown.
		return false;
	}

	/**
	 * Decide whether this interstitial helper should use
	 * interstitials in a blocking fashion.
	 *
	 * @return false
	 */
	@Override
	protected final boolean isBlocking() {
		return false;
	}

	/**
	 * Determine whether an ad can be shown.
	 *
	 * @param activity the activity in which this interstitial would be fired.
	 * @return false
	 */
	@Override
	protected final boolean canShowInterstitial(final Activity activity) {
		// Always false, so this helper never shows an interstitial in any activity.
		return false;
	}

	/**
	 * Test ads are never requested.
	 *
	 * @return false
	 */
	@Override
	protected final boolean isTestMode() {
		return false;
	}

	/**
	 * Nothing to release.
	 */
	@Override
	protected final void release() {
	}

	/**
	 * @return the configured minimum interval for interstitials.
	 */
	@Override
	protected final int getMinIntervalSeconds() {
		// Uses the shared AdConfig value rather than a provider-specific interval.
		return AdConfig.minIntervalSeconds;
	}

}
