/*
 * Formats a number with a DecimalFormat pattern. Null arguments throw before formatting. A new
 * formatter is built on every call, using the default locale's symbols.
 */
package com.zendemex.sdk.utils;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class FormatterKt {

	public static final String format(Number receiver, String pattern) {
		Intrinsics.checkNotNullParameter(receiver, "$this$format");
		Intrinsics.checkNotNullParameter(pattern, "pattern");
		DecimalFormat dec = new DecimalFormat(pattern);
		String format = dec.format(receiver);
		Intrinsics.checkNotNullExpressionValue(format, "dec.format(this)");
		return format;
	}

}
