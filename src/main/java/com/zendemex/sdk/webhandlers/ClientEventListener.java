package com.zendemex.sdk.webhandlers;

/** Told when the payment page starts loading a page. */
public interface ClientEventListener {
	void onPageStarted();
}
