package com.zendemex.sdk.webhandlers;

/** Receives the data that the payment page's script sends through WebAppInterface. */
public interface JavascriptDataListener {
	void onDataReceived(String data);
}
