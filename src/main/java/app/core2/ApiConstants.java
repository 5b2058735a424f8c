/*
 * Holds fixed relative request paths and builds an identification string once at class load from
 * the app version and the device build fields.
 */
package app.core2;

import app.util.BundleFactory;

import android.os.Build;

public abstract class ApiConstants {

	public static final String[] endpointPaths;
	public static final String userAgent;

	static {
		// Each path carries its own version prefix, and none starts with a slash.
		endpointPaths = new String[] {"v2/login.json", "v1/resetPassword.json", "v1/preRegister.json", "v3/register.json", "v1/prePassword.json"};

		StringBuilder userAgentBuilder = new StringBuilder();

		userAgentBuilder
				.append("retailmobileapp/")
				.append("1.0.13")
				.append(" (")
				.append(Build.MANUFACTURER)
				.append(" ")
				.append(Build.MODEL)
				.append("; ")
				//Android Version
				.append("Android ").append(Build.VERSION.RELEASE).append(" (");

		// The builder holds "retailmobileapp/1.0.13 (<manufacturer> <model>; Android <release> ("
		// and goes with the SDK level and "))" to BundleFactory.appendAndBuild, whose result
		// becomes userAgent.
		userAgent = BundleFactory.appendAndBuild(userAgentBuilder, Build.VERSION.SDK_INT, "))");
	}
}
