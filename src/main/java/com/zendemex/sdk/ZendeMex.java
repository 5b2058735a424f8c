/*
 * Validates a checkout and then opens it for a result with request code 135. The checkout goes
 * either to an installed app as a Gson JSON string or to the in-SDK web view activity, which is
 * given the checkout and a base URL. That URL is the stored preference value if present, else the
 * one mapped from the environment name. Validation always runs first, so invalid data throws
 * before anything is launched.
 */
package com.zendemex.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zendemex.sdk.helpers.AnimationHelper;
import com.zendemex.sdk.helpers.CorvusSDKException;
import com.zendemex.sdk.models.Checkout;
import com.zendemex.sdk.views.WebViewActivity;
import com.google.gson.Gson;

import kotlin.text.StringsKt;

public final class ZendeMex {

	public static final ZendeMex INSTANCE = new ZendeMex();

	private ZendeMex(){}

	/**
	 * The environment mapping is evaluated even when the preference exists, so environmentSdk must
	 * not be null in either case. The same request code, 135, is used on every path.
	 */
	public final void checkout(Activity activity, Checkout checkout, String environmentSdk) {
		checkIfDataIsValid(checkout);
		Log.d("Checkout sdk", checkout.toString());
		// A stored CORVUS_CHECKOUT_URL (a payment stand-in on this machine) takes the hosted page's place.
		String baseUrl = activity.getSharedPreferences("", Context.MODE_PRIVATE).getString("CORVUS_CHECKOUT_URL", setSdkEnvironment(environmentSdk));

		// A null useCardProfiles counts as false. The card-profile path always uses the web view,
		// even if the app is installed.
		if (Boolean.TRUE.equals(checkout.getUseCardProfiles())
				&& checkout.getUserCardProfilesId() != null && checkout.getUserCardProfilesId().length() != 0) {
			activity.startActivityForResult(
				new Intent(activity, WebViewActivity.class)
					.putExtra("intent_extra_checkout", checkout)
					.putExtra("base_url_extra", baseUrl),
				135
			);
			AnimationHelper.INSTANCE.enterAnimation(activity);
		} else {
			// Returns null when the package is not installed or has no launch activity, which
			// selects the web view fallback.
			Intent intentApp = activity.getPackageManager().getLaunchIntentForPackage("com.zendemex.app");
			if (intentApp != null) {
				// setFlags(0) replaces whatever flags the launch intent carried, so it starts with
				// none.
				intentApp.putExtra("intent_extra_bundle", new Gson().toJson(checkout)).setFlags(0);
				activity.startActivityForResult(
					intentApp,
					135
				);
			} else {
				activity.startActivityForResult(
					new Intent(activity, WebViewActivity.class)
						.putExtra("intent_extra_checkout", checkout)
						.putExtra("base_url_extra", baseUrl),
					135
				);
				AnimationHelper.INSTANCE.enterAnimation(activity);
			}
		}
	}

	/**
	 * Checks run in order and the first failure throws. isBlank treats empty and whitespace-only
	 * strings as empty.
	 */
	private void checkIfDataIsValid(Checkout checkout) throws CorvusSDKException {
		if (StringsKt.isBlank(checkout.getOrderId())) throw new CorvusSDKException("Order ID cannot be empty.");
		if (StringsKt.isBlank(checkout.getCart())) throw new CorvusSDKException("Cart cannot be empty.");
		String signature = checkout.getSignature();
		if (signature == null || StringsKt.isBlank(signature)) throw new CorvusSDKException("Signature cannot be empty.");
		if (checkout.moreThanOneInstallmentParameterPresent()) throw new CorvusSDKException("Either installmentParams or installmentsMap object may be defined.");
		if (checkout.bestBeforeInvalid()) throw new CorvusSDKException("BestBefore parameter has to be a valid future timestamp.");
	}

	/**
	 * Any name other than "dev" or "production", including "test", maps to the test URL. Switching
	 * on a null string throws NullPointerException.
	 */
	private String setSdkEnvironment(String environmentSdk) {
		switch (environmentSdk) {
			case "dev":
				return "https://wallet.payments-dev.example/checkout/";
			case "production":
				return "https://wallet.payments.example/checkout/";
			case "test":
			default:
				return "https://test-wallet.payments.example/checkout/";
		}
	}

}
