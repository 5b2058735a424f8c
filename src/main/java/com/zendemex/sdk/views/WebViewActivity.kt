/*
 * Loads a checkout page in a WebView by posting a URL-encoded form body, built from the Checkout
 * passed in the intent, to the base URL from the intent extras. It then reports the outcome to the
 * calling activity through result codes. generateRequestBody assembles the body, adding the
 * installment, dynamic-installment and cardholder fragments in order, and verifyNetworkAndExecute
 * gates the post on connectivity. Script on the page reaches onDataReceived, which sets 235 or 435
 * and finishes. A back press or an HTTP 500 sets 445 and finishes instead.
 */
package com.zendemex.sdk.views

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import ro.belrator.global.R
import com.zendemex.sdk.models.Cardholder
import com.zendemex.sdk.models.Checkout
import com.zendemex.sdk.models.DynamicInstallmentParams
import com.zendemex.sdk.models.InstallmentParams
import com.zendemex.sdk.models.JavaScriptResponse
import com.zendemex.sdk.webhandlers.ClientEventListener
import com.zendemex.sdk.webhandlers.JavascriptDataListener
import com.zendemex.sdk.webhandlers.WalletWebViewClient
import com.zendemex.sdk.webhandlers.WebAppInterface
import com.google.gson.Gson
import java.net.URLEncoder

/**
 * Displays the checkout page in a WebView and reports the checkout result back to the caller.
 */
class WebViewActivity : BaseActivity(),
    JavascriptDataListener,
    ClientEventListener {
    private var baseUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        val webView = findViewById<WebView>(R.id.web_view)
        webView.webViewClient = WalletWebViewClient(this)
        val webSettings = findViewById<WebView>(R.id.web_view).settings
        webSettings.javaScriptEnabled = true
        // Page scripts reach the WebAppInterface object under the global name Android; it receives
        // this activity, which implements the listener interfaces.
        findViewById<WebView>(R.id.web_view).addJavascriptInterface(
            WebAppInterface(this),
            "Android"
        )
        initializeWebView()

        // The cast throws if the extra is missing or is not a Checkout, so callers must always
        // supply it.
        val checkout = intent.getSerializableExtra("intent_extra_checkout") as Checkout
        intent.extras?.let { extras ->
            baseUrl = extras.getString("base_url_extra")!!
            Log.d("BaseURL sdk", baseUrl)
        }

        // The body is built before the connectivity check; without a network, BaseActivity only
        // shows a toast and stores the post as its pending operation, so no page loads.
        val requestBody = generateRequestBody(checkout)
        // Only the length is logged because the body carries cardholder data and a signature.
        Log.d("Checkout reguest body ", "length=${requestBody.length}")

        verifyNetworkAndExecute {
            val body: ByteArray = requestBody.toByteArray(Charsets.UTF_8)
            findViewById<WebView>(R.id.web_view).postUrl(baseUrl, body)
        }

        val localWebView = findViewById<WebView>(R.id.web_view)
        // Shows the shared progress overlay when a page starts loading and hides it when loading
        // finishes.
        localWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.v("JAVASCRIPT", "onPageFinished")
                hideProgressBar()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.v("JAVASCRIPT", "onPageStarted")
                showProgressBar()
                findViewById<WebView>(R.id.web_view).hideKeyboard()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.v("JAVASCRIPT", "onReceivedError")
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // The !! throws on a null response; only status 500 closes the screen, via
                // onBackPressed with result 445, while any other status is only logged.
                if (errorResponse!!.statusCode == 500) {
                    Log.v("JAVASCRIPT", "onReceivedHttpError " + errorResponse.statusCode)
                    onBackPressed()
                } else {
                    Log.v("JAVASCRIPT", "onReceivedHttpError " + errorResponse.statusCode)
                }
            }
        }
    }

    /**
     * Form encoding turns spaces into '+' and escapes reserved characters, so "New York & Co"
     * becomes "New+York+%26+Co".
     */
    private fun encode(s: String): String {
        return URLEncoder.encode(s, "UTF-8")
    }

    /**
     * Returns one "&key=value" pair for each non-null field in a fixed order, or "" when every
     * field is null; the leading '&' works because the pairs are appended after the first body
     * parameter.
     */
    private fun getCardholderParameters(cardholder: Cardholder): String {
        var cardholderParameters = ""
        cardholder.cardholderAddress?.let { it ->
            cardholderParameters += "&cardholder_address=${encode(it)}"
        }

        cardholder.cardholderCity?.let { it ->
            cardholderParameters += "&cardholder_city=${encode(it)}"
        }

        cardholder.cardholderCountry?.let { it ->
            cardholderParameters += "&cardholder_country=${encode(it)}"
        }

        cardholder.cardholderCountryCode?.let { it ->
            cardholderParameters += "&cardholder_country_code=${encode(it)}"
        }

        cardholder.cardholderEmail?.let { it ->
            cardholderParameters += "&cardholder_email=${encode(it)}"
        }

        cardholder.cardholderName?.let { it ->
            cardholderParameters += "&cardholder_name=${encode(it)}"
        }

        cardholder.cardholderSurname?.let { it ->
            cardholderParameters += "&cardholder_surname=${encode(it)}"
        }

        cardholder.cardholderPhone?.let { it ->
            cardholderParameters += "&cardholder_phone=${encode(it)}"
        }

        cardholder.cardholderZipCode?.let {
            cardholderParameters += "&cardholder_zip_code=${encode(it)}"
        }

        return cardholderParameters
    }

    /**
     * Returns "" when paymentAllDynamic is null; otherwise starts with payment_all_dynamic=true
     * and adds one encoded installment string for each non-null card brand.
     */
    private fun getDynamicParameters(params: InstallmentParams): String {
        var dynamicParameters = ""

        if(params.paymentAllDynamic != null){
            dynamicParameters +="&payment_all_dynamic=${encode("true")}"
        }else{
            return dynamicParameters
        }

        params.paymentAllDynamic.paymentAmex?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_amex=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentDina?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_dina=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentDiners?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_diners=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentVisa?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_visa=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentMaster?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_master=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentMaestro?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_maestro=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentDiscover?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_discover=${encode(paramsToString)}"
        }

        params.paymentAllDynamic.paymentJcb?.let{
            val paramsToString = DynamicInstallmentParams.createInstallmentsStringFrom(it)
            dynamicParameters +="&payment_jcb=${encode(paramsToString)}"
        }

        return dynamicParameters
    }

    private fun generateRequestBody(checkout: Checkout): String {
        // Only the first parameter, version, has no leading '&'; each later fragment must begin
        // with '&' to keep the form valid. A null signature yields an empty "signature=" value.
        var requestBody = "version" +
                "=${encode(checkout.version)}" +
                "&store_id=${encode(checkout.storeId.toString())}" +
                "&order_number=${encode(checkout.orderId)}" +
                "&language=${encode(checkout.language.lang)}" +
                "&currency=${encode(checkout.currency.code)}" +
                "&amount=${encode(checkout.amount.toString())}" +
                "&cart=${encode(checkout.cart)}" +
                "&signature=${checkout.signature?.let { encode(it) } ?: ""}" +
                "&is_sdk=${encode(checkout.isSdk.toString())}" +
                "&require_complete=${encode(checkout.requireComplete.toString())}"

        checkout.bestBefore?.let {
            requestBody += "&best_before=${encode(it.toString())}"
        }

        checkout.discountAmount?.let {
            requestBody += "&discount_amount=${encode(it.toString())}"
        }

        // The plain installment fields come first, followed by the dynamic per-brand fields from
        // getDynamicParameters.
        checkout.installmentParams?.let { params ->
            params.numberOfInstallments?.let {
                val paramsToString = InstallmentParams.createInstallmentsStringFrom(it)
                requestBody +="&number_of_installments=${encode(paramsToString)}"
            }

            params.paymentAll?.let {
                val paramsToString = InstallmentParams.createInstallmentsStringFrom(it)
                requestBody +="&payment_all=${encode(paramsToString)}"
            }

            requestBody += getDynamicParameters(params)
        }

        checkout.cardholder?.let { cardholder ->
            requestBody += getCardholderParameters(cardholder)
        }

        checkout.installmentsMap?.let{
            requestBody += "&installments_map=${encode(it.getBackendApiParams())}"
        }

        // use_card_profiles and user_card_profiles_id are always sent as a pair; a null profile id
        // gives an empty value.
        checkout.useCardProfiles?.let{
            requestBody += "&use_card_profiles=" +
                    "${encode(checkout.useCardProfiles.toString())}" +
                    "&user_card_profiles_id=" +
                    "${checkout.userCardProfilesId?.let { encode(it) } ?: ""}"
        }

        return requestBody
    }

    private fun initializeWebView() {
        supportActionBar?.hide()
        findViewById<WebView>(R.id.web_view).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.web_view).settings.databaseEnabled = true
        // This static call applies to every WebView in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    private fun showErrorToast() {
        Toast.makeText(
            this@WebViewActivity,
            "Payment number cannot be null for ZendeMex version 1.2",
            Toast.LENGTH_LONG
        )
            .show()
    }

    /**
     * These listener callbacks do nothing; the progress overlay is driven by the WebViewClient
     * callbacks instead.
     */
    override fun onPageStarted() {
    }

    override fun onPageFinished() {
    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive 445.
        setResult(445)
        Log.d("JAVASCRIPT DATA", "RESULT_CODE_CHECKOUT_ABORTED")
        super.onBackPressed()
    }

    /**
     * Override the onDataReceived method to handle the data received from the JavaScript code.
     *
     * @param data The data received from the JavaScript code.
     */
    override fun onDataReceived(data: String) {
        // The raw payload is logged in full at verbose level.
        Log.v("JAVASCRIPT DATA", data)
        val jsonString = data
        val mobile_response_msg = "OK"
        val gson = Gson()
        // Malformed JSON makes Gson throw, and no handler exists here.
        val dataResponse = gson.fromJson(jsonString, JavaScriptResponse.DataResponse::class.java)
        val result_mobile_response_msg = dataResponse.mobile_response_msg
        // Only an exact "OK" counts as success (235); any other value, including a missing field,
        // gives 435.
        if (result_mobile_response_msg == mobile_response_msg) {
            setResult(235)
            Log.v("JAVASCRIPT DATA", "RESULT_CODE_CHECKOUT_SUCCESS")
        } else {
            setResult(435)
            Log.v("JAVASCRIPT DATA", "RESULT_CODE_CHECKOUT_FAILURE")
        }
        // Calls BaseActivity's handler directly so that this class's override does not replace 235
        // or 435 with 445; BaseActivity then finishes and plays the exit animation.
        super.onBackPressed()
    }
}
