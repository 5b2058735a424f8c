package policy

import android.webkit.WebViewClient

/**
 * The policy screen's web view client: with a client set, links in the policy open inside the
 * web view instead of a browser.
 */
class PolicyWebViewClient : WebViewClient()
