/*
 * Applies slide transitions to an activity. Enter slides in from the right and exit from the left.
 * Each call overrides only the transition that is currently pending.
 */
package com.zendemex.sdk.helpers;

import android.app.Activity;

import ro.belrator.global.R;

public final class AnimationHelper {

	public static final AnimationHelper INSTANCE = new AnimationHelper();

	private AnimationHelper() {}

	public final void enterAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
	}

	public final void exitAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
	}
}
