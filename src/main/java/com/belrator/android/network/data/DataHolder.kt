package com.belrator.android.network.data

/**
 * The outcome of one request as RequestHelper hands it to the screens.
 */
sealed class DataHolder<out T> {
    data class Success<out T>(val body: T) : DataHolder<T>()
    class SessionError<out T> : DataHolder<T>()
    data class Error<out T>(val errorMessage: String) : DataHolder<T>()
    data class ErrorWithMessage<out T>(val popUp: GenericNetworkPopUp) : DataHolder<T>()
}
