package app.core2;

import config.Config;
import configstore.ConfigBuilder;

import app.profile.personalinfo.PlatformCallbacks;

/**
 * build() returns the one PlatformCallbacks instance made in the constructor, never a new one.
 */
public final class ConfigHolder implements ConfigBuilder {

	@SuppressWarnings("CanBeFinal")
	public final PlatformCallbacks config;

	public ConfigHolder() {
		config = new PlatformCallbacks();
	}

	@Override
	public final Config build() {

		return config;
	}
}
