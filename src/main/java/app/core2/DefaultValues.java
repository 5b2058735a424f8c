/*
 * Exposes defaultValue, set to zero once when the class loads.
 */
package app.core2;

import java.util.regex.Pattern;

@SuppressWarnings("unused")
public abstract class DefaultValues {

	public static final int defaultValue;

	static {
		Pattern.compile(" ");

		defaultValue = 0;
	}
}
