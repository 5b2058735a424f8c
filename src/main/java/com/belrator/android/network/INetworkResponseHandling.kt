package com.belrator.android.network

import com.belrator.android.network.data.GenericNetworkPopUp

/**
 * What a screen does with the loading state and the error answers of its requests.
 */
interface INetworkResponseHandling {
    fun loading(isLoading: Boolean)
    fun onSessionErrorTaken(message: GenericNetworkPopUp, isWebViewOpened: Boolean)
    fun onGenericErrorTaken(message: GenericNetworkPopUp, isWebViewOpened: Boolean)
    fun onErrorPopUp(header: String, body: String, isWebViewOpened: Boolean)
}
