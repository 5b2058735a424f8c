/*
 * Lists the backend environments the app can target, each with a base URL, a secure flag and the
 * host names tied to it. The enum name of each constant also serves as its storage key. Several
 * constants share the same host list while pointing at different base URLs.
 */
package app.core2;

@SuppressWarnings({"unused", "WeakerAccess", "SpellCheckingInspection"})
public enum Environment {

	PRODTR("https://app.retail.example/",
			false,
			new String[]{"www.retail.example"}),
	PRODKZ("https://mobileapp.retail-kz.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail-kz.example"}),
	PRODRS("https://mobileapp.retail-rs.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail-rs.example"}),
	PRODEG("https://mobileapp.retail-eg.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail-eg.example"}),
	PRODRO("https://mobileapp.retail-ro.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail-ro.example"}),
	PRODRU("https://mobileapp.retail-ru.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail-ru.example"}),
	TEST("http://app.retailtest.example/",
			true,
			new String[]{"www.retail.example"}),
	KZDEV("https://mobileapigateway-kz-dev.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"masterfixunited-kz.retailtest.example", "www.retail-kz.example"}),
	KZTEST("https://mobileapigateway-kz.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"masterfixunited-kz.retailtest.example", "www.retail-kz.example"}),
	RSTEST("https://mobileapigateway-sr.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"masterfix-newton-rs.retailtest.example"}),
	EGTEST("https://mobileapigateway-eg.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"masterfix-newton-eg.retailtest.example"}),
	RUTEST("https://mobileapigateway-ru.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"masterfix-newton-ru.retailtest.example"}),
	TRDEV("https://mobileapigateway-dev.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail.example"}),
	TRTEST("https://mobileapigateway.apis.test.retail.example/mobile/apigateway/api/",
			true,
			new String[]{"www.retail.example"}),
	PREPROD("https://apppreprod.retail.example/",
			false,
			new String[]{"www.retail.example"}),
	PREPRODDOTNET("https://mobileapppreprod.retail.example/mobile/apigateway/api/",
			false,
			new String[]{"www.retail.example"});

	// Every constant's URL ends with a slash. PRODTR, TEST and PREPROD use a bare root, and the
	// others end in mobile/apigateway/api/.
	public final String baseUrl;

	// Taken from the constructor's ssl argument: false for PRODTR, PREPROD and PREPRODDOTNET, and
	// true for the other thirteen constants.
	public final boolean secure;

	// Holds one or two host names per environment; only KZDEV and KZTEST list two.
	public final String[] hosts;

	// The name the environment choice is stored under.
	public final String key;

	Environment(String url, boolean ssl, String[] host) {
		baseUrl = url;
		secure = ssl;
		hosts = host;
		// key equals the constant's own name, so KZTEST gives "KZTEST". Renaming a constant
		// changes the stored value, and a choice saved earlier would no longer match it.
		key = name();
	}
}
