/*
 * WebView client that tells a listener whenever a page starts loading and logs each URL that
 * finishes. All other behavior is the default WebViewClient.
 */
package com.zendemex.sdk.webhandlers;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WalletWebViewClient extends WebViewClient {
	private final ClientEventListener clientEventListener;

	public WalletWebViewClient(ClientEventListener clientEventListener) {
		super();
		this.clientEventListener = clientEventListener;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		Log.v("PAGE LOADED", String.valueOf(url));
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The listener runs before the default handling. A null listener passed to the constructor
		// fails here.
		clientEventListener.onPageStarted();
		super.onPageStarted(view, url, favicon);
	}

}
