/*
 * Glide transition factory that gives every request the single PlatformCallbacks created with the
 * holder, whatever the data source or first-resource flag. All images loaded through it therefore
 * share one transition object.
 */
package app.core2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

import app.profile.personalinfo.PlatformCallbacks;

public final class ConfigHolder implements TransitionFactory<Drawable> {

	@SuppressWarnings("CanBeFinal")
	public final PlatformCallbacks config;

	public ConfigHolder() {
		config = new PlatformCallbacks();
	}

	@Override
	public final Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {

		return config;
	}
}
