/*
 * Unchecked validation error, so callers need no throws clause.
 */
package com.zendemex.sdk.helpers;

public final class CorvusSDKException extends RuntimeException {
	public CorvusSDKException(String message) {
		super(message);
	}
}
