package com.ixlerel.dev637521.app847529;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * This class is responsible for starting a specific {@link Animation}
 * on a specific view.
 */
final class ViewAnimationStarter implements Runnable {

	/**
	 * Held weakly so a posted starter does not keep a detached view alive. Once the view is
	 * collected, run does nothing.
	 */
	private final WeakReference<View> viewRef;
	private final Animation animation;

	/**
	 * Construct a {@link ViewAnimationStarter} for a specific view,
	 * and use a specific animation to animate that view.
	 * @param view the view to animate.
	 * @param animation the animation to use.
	 */
	public ViewAnimationStarter(View view, Animation animation) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run() {
		final View view = this.viewRef.get();
		final Animation animation = this.animation;
		// Skips silently when the view was collected or no animation was given.
		if (null != view && null != animation) {
			// Make sure we don't start an animation if the view
			// has already been hidden.
			if (View.GONE == view.getVisibility()) return;
			view.startAnimation(animation);
		}
	}

}
