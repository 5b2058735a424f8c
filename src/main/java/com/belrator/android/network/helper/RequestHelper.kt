/*
 * Runs one data request and turns the outcome into a DataHolder. loadRequest can show a loader,
 * then lets the subclass choose through isFromDb between dbQuery and createNetworkRequest, hides
 * the loader and checks the entity's status code. Accepted codes give Success. Service code 2050
 * and HTTP 401 raise a re-login popup and give SessionError. Other codes with a message become
 * Error or a generic popup. Thrown failures end in errorWithMessage or onErrorPopUp, which show a
 * 'try again later' popup and return ErrorWithMessage.
 */
package com.belrator.android.network.helper

import androidx.annotation.MainThread
import com.belrator.android.network.INetworkResponseHandling
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.ui.login.AccountViewModel
import com.belrator.android.ui.profile.forgotpassword.ForgotPasswordViewModel
import di.AppComponentHolder
import app.common.AppUtils
import retrofit2.HttpException
import ro.belrator.global.R
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

abstract class RequestHelper<T : BaseEntity> {
    val ERROR = 400
    val SUCCESS = 200

    /**
     * All three overloads end in the member loadRequest, so loader and popup handling are the same
     * however the request is supplied.
     */
    companion object {
        /** Runs [dataProvider]'s request; see the member loadRequest (withLoader is isWarningPopUp, reSubmit isWebViewOpened). */
        suspend fun <T : BaseEntity> loadRequest(
            dataProvider: RequestHelper<T>, networkResponse: INetworkResponseHandling, withLoader: Boolean, reSubmit: Boolean = true
        ): DataHolder<T>? = dataProvider.loadRequest(networkResponse, withLoader, reSubmit)

        /** The same for a helper whose entity type the caller names, such as one written in Java without it. */
        @Suppress("UNCHECKED_CAST")
        suspend fun <T : BaseEntity> loadRequest(
            dataProvider: RequestHelper<*>, networkResponse: INetworkResponseHandling, withLoader: Boolean, reSubmit: Boolean = true,
            vararg asType: T
        ): DataHolder<T>? = dataProvider.loadRequest(networkResponse, withLoader, reSubmit) as DataHolder<T>?

        /** Runs [request] as a network request that is never read from the local store. */
        suspend fun <T : BaseEntity> loadRequest(
            request: suspend () -> T, networkResponse: INetworkResponseHandling, withLoader: Boolean, reSubmit: Boolean = true
        ): DataHolder<T>? = object : RequestHelper<T>() {
            // Because isFromDb is false, only createNetworkRequest is awaited, and dbQuery is
            // never reached.
            override suspend fun isFromDb() = false
            override suspend fun dbQuery() = request()
            override suspend fun createNetworkRequest() = request()
        }.loadRequest(networkResponse, withLoader, reSubmit)
    }

    @MainThread
    abstract suspend fun isFromDb(): Boolean

    @MainThread
    abstract suspend fun dbQuery(): T?

    @MainThread
    abstract suspend fun createNetworkRequest(): T?

    suspend fun loadRequest(handling: INetworkResponseHandling, isWarningPopUp: Boolean, isWebViewOpened: Boolean = true): DataHolder<T>? {
        // The loader is toggled only when isWarningPopUp is true, and every exit path below turns
        // it off under the same condition.
        if (isWarningPopUp) {
            handling.loading(true)
        }
        return try {
            val entity = if (isFromDb()) {
                dbQuery()
            } else {
                createNetworkRequest()
            }

            // The loader is off before any status is checked, so it is already gone when a popup
            // below is raised.
            dissmissProgressBar(isWarningPopUp, handling)

            // A null entity or status throws a NullPointerException here, and the generic
            // Exception catch turns it into the 'try again later' popup.
            val status = entity!!.status!!
            val serviceStatusCode = status.code

            // A listed code, e.g. 200 or 2004, returns Success at once with no popup, while other
            // codes fall through.
            if (serviceStatusCode in setOf(
                            SUCCESS,
                            2002,
                            2004,
                            2014,
                            2016,
                            2018,
                            2028,
                            2046,
                            2053,
                            2044,
                            2051,
                            2055
                    )) {
                return DataHolder.Success(entity)
            }
            // 2050: the session has expired on the service side
            if (serviceStatusCode == 2050) {

                // Builds the re-login popup from localized strings and passes isWebViewOpened on;
                // the caller gets a SessionError with no entity.
                handling.onSessionErrorTaken(GenericNetworkPopUp(AppUtils.getLocalizedStringFromContext(
                        AppComponentHolder.context
                        , R.string.error), AppUtils.getLocalizedStringFromContext(
                        AppComponentHolder.context
                        , R.string.youHaveToLoginAgain), status.code!!), isWebViewOpened)
                return DataHolder.SessionError()
            }


            // A non-accepted code is handled only when a message is present; with a null message
            // the let is skipped and loadRequest returns null.
            entity.status?.message?.let {

                // For these two view models the raw service message is returned as Error, and no
                // popup is raised through handling.
                if (handling is AccountViewModel) {
                    return DataHolder.Error(it)
                } else if (handling is ForgotPasswordViewModel) {
                    return DataHolder.Error(it)
                }
                // Any other handler is shown the popup now and also gets the same title, message
                // and code back in ErrorWithMessage.
                handling.onGenericErrorTaken(GenericNetworkPopUp(AppUtils.getLocalizedStringFromContext(
                        AppComponentHolder.context
                        , R.string.error), it, status.code!!), isWebViewOpened)
                DataHolder.ErrorWithMessage(GenericNetworkPopUp(AppUtils.getLocalizedStringFromContext(
                        AppComponentHolder.context
                        , R.string.error), it, status.code!!))
            }
        } catch (e: HttpException) {
            // HTTP 401 is treated like service code 2050 and ends in SessionError; any other
            // status, e.g. 500, gets the generic popup.
            if (e.code() == 401) {
                dissmissProgressBar(isWarningPopUp, handling)

                handling.onSessionErrorTaken(GenericNetworkPopUp(AppUtils.getLocalizedStringFromContext(
                        AppComponentHolder.context
                        , R.string.error), AppUtils.getLocalizedStringFromContext(
                        AppComponentHolder.context
                        , R.string.youHaveToLoginAgain), e.code()), isWebViewOpened)
                DataHolder.SessionError<T>()
            } else {
                errorWithMessage(isWarningPopUp, handling, isWebViewOpened)
            }

        } catch (e: UnknownHostException) {
            // An unknown host gets the generic popup rather than a session or service error.
            onErrorPopUp(isWarningPopUp, handling, isWebViewOpened)
        } catch (e: CancellationException) {
            // This catch must come before Exception: it closes the loader and rethrows, so
            // coroutine cancellation keeps propagating instead of becoming an error popup.
            dissmissProgressBar(isWarningPopUp, handling)
            throw e
        } catch (e: Exception) {
            onErrorPopUp(isWarningPopUp, handling, isWebViewOpened)
        }
    }

    /**
     * Counterpart of the opening loading(true) call, and it does nothing when no loader was shown.
     */
    private fun dissmissProgressBar(isWarningPopUp: Boolean, handling: INetworkResponseHandling) {
        if (isWarningPopUp) {
            handling.loading(false)
        }
    }


    /**
     * Handles HTTP errors other than 401: it shows the 'something wrong, try again later' popup
     * and returns the same text with code 0.
     */
    fun errorWithMessage(isWarningPopUp: Boolean, handling: INetworkResponseHandling, isWebViewOpened: Boolean = true): DataHolder<T> {
        dissmissProgressBar(isWarningPopUp, handling)
        if (isWarningPopUp) {
            handling.loading(false)
        }
        handling.onErrorPopUp(AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.somethingWrong), AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.pleaseTryAgainLater), isWebViewOpened)
        return DataHolder.ErrorWithMessage(GenericNetworkPopUp(AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.somethingWrong), AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.pleaseTryAgainLater), 0))
    }

    /**
     * Gives the same popup and result as errorWithMessage; unknown-host and unexpected exceptions
     * end here.
     */
    fun onErrorPopUp(isWarningPopUp: Boolean, handling: INetworkResponseHandling, isWebViewOpened: Boolean = true): DataHolder<T> {
        dissmissProgressBar(isWarningPopUp, handling)
        handling.onErrorPopUp(AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.somethingWrong), AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.pleaseTryAgainLater), isWebViewOpened)
        return DataHolder.ErrorWithMessage(GenericNetworkPopUp(AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.somethingWrong), AppUtils.getLocalizedStringFromContext(AppComponentHolder.context
                , R.string.pleaseTryAgainLater), 0))
    }

}
