package com.zendemex.sdk.webhandlers;

/** Told when the payment page starts and finishes loading a page. */
public interface ClientEventListener {
	void onPageStarted();

	void onPageFinished();
}
