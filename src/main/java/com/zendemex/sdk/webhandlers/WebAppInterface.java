/*
 * Bridge object whose senddata method page JavaScript can call once the object is registered as a
 * JavaScript interface. It passes each string to a listener.
 */
package com.zendemex.sdk.webhandlers;

import android.webkit.JavascriptInterface;

import kotlin.jvm.internal.Intrinsics;

public final class WebAppInterface {
	private final JavascriptDataListener javascriptDataListener;

	public WebAppInterface(JavascriptDataListener javascriptDataListener) {
		Intrinsics.checkNotNullParameter(javascriptDataListener, "javascriptDataListener");
		this.javascriptDataListener = javascriptDataListener;
	}

	@JavascriptInterface
	public final void senddata(String data) {
		Intrinsics.checkNotNullParameter(data, "data");
		javascriptDataListener.onDataReceived(data);
	}
}
