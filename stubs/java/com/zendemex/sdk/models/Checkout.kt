/*
 * STAND-IN for the ZendeMex payment SDK's checkout model (an outside payment SDK, not served by
 * any registry): the order that the SDK's hosted payment page is opened with. It holds only what
 * the app's callers use; Serializable, because it travels in an Intent.
 */
package com.zendemex.sdk.models

import java.io.Serializable

class Checkout : Serializable
