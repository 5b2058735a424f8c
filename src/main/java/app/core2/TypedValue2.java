/*
 * Immutable pair of an integer type code and a string value, which the constructor lets be null.
 */
package app.core2;

import kotlin.jvm.internal.Intrinsics;

public final class TypedValue2 {

	@SuppressWarnings("WeakerAccess")
	public final int type;

	@SuppressWarnings("WeakerAccess")
	public final String value;

	public TypedValue2(int type, String value) {
		Intrinsics.checkNotNullParameter(type, "type");
		this.type = type;
		this.value = value;
	}
}
