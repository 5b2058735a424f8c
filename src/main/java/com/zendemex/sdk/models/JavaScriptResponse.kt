package com.zendemex.sdk.models

/** What the hosted payment page reports to the app through its JavaScript bridge. */
class JavaScriptResponse {
    /** mobile_response_msg is "OK" when the payment went through. */
    class DataResponse(val mobile_response_msg: String?)
}
