/*
 * Base view model that exposes LiveData streams for errors, loading, cart, configuration, guest
 * token and comment data, and fills them from network callbacks and loader coroutines. Each public
 * fetch launches a loader in viewModelScope and passes it this view model, so the work is
 * cancelled when the view model is cleared. The INetworkResponseHandling callbacks use postValue,
 * so they may run on any thread. If several values are posted before the main thread runs, only
 * the last one is delivered. The last-searched list lives in the companion object and is shared by
 * every instance.
 */
package com.belrator.android.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrator.android.LcwApplication
import com.belrator.android.model.search.LastSearchedItem
import com.belrator.android.network.INetworkResponseHandling
import com.belrator.android.network.data.GenericNetworkPopUp
import comments.CommentSummary
import app.sms.register.WareHouseDialogFragment
import kotlinx.coroutines.launch
import app.core2.FlaggedLiveData
import app.home.data.HomeRemoteSource
import ro.belrator.global.R

open class BaseViewModel : ViewModel(), INetworkResponseHandling {

    val errorMessage: FlaggedLiveData<String> = FlaggedLiveData()
    val error: FlaggedLiveData<GenericNetworkPopUp> = FlaggedLiveData()
    val sessionError: FlaggedLiveData<GenericNetworkPopUp> = FlaggedLiveData()
    val clearShoppingCartResponse: FlaggedLiveData<Any> = FlaggedLiveData()
    val loading: FlaggedLiveData<Boolean> = FlaggedLiveData()
    val guestToken: MutableLiveData<String> = MutableLiveData()
    val configResponse: FlaggedLiveData<Any?> = FlaggedLiveData()
    var sharedUrl: MutableLiveData<String> = MutableLiveData()
    var commentSummary: MutableLiveData<List<CommentSummary>> = MutableLiveData()
    var commentListItem: FlaggedLiveData<ArrayList<*>> = FlaggedLiveData()
    var commentListItemToOpenEvaluationPage: FlaggedLiveData<ArrayList<*>> = FlaggedLiveData()
    val anyErrorMessage: FlaggedLiveData<Any?> = FlaggedLiveData()
    val loginWithPhone: FlaggedLiveData<Boolean?> = FlaggedLiveData()

    companion object{
        // This list is shared by all BaseViewModel instances in the process and outlives any
        // single view model being cleared.
        private var lastSearchedList: ArrayList<LastSearchedItem> = arrayListOf()
    }

    lateinit var initRepository: HomeRemoteSource

    var searchList : ArrayList<LastSearchedItem>
        get() {
            return lastSearchedList
        }
        set(param) {
            lastSearchedList = param
        }

    open fun getConfig(context: Context) {
        viewModelScope.launch { fetchConfig(context) }
    }

    fun getSearchCommentSummary(
        optionIds: ArrayList<Int>,
        customerId: String = "",
        justicon: Boolean = false,
        openEvaluationPage: Boolean = false,
        forceShow: Boolean = false
    ) {

        viewModelScope.launch {
            CommentListLoader(
                this@BaseViewModel,
                optionIds,
                customerId,
                forceShow,
                justicon,
                openEvaluationPage
            ).load()
        }
    }

    fun getSearchOptionSummary(optionIds: ArrayList<Int>) {
        viewModelScope.launch { CommentSummaryLoader(this@BaseViewModel, optionIds).load() }
    }

    override fun onErrorPopUp(
        header: String,
        body: String,
        shouldApplyErrorProcedure: Boolean
    ) {
        // When shouldApplyErrorProcedure is false the message is dropped, and header is never
        // used.
        if (shouldApplyErrorProcedure) {
            errorMessage.postValue(body)
        }
    }

    override fun onGenericErrorTaken(
        message: GenericNetworkPopUp,
        shouldApplyErrorProcedure: Boolean
    ) {
        if (shouldApplyErrorProcedure) {
            error.postValue(message)
        }
    }

    override fun onSessionErrorTaken(
        message: GenericNetworkPopUp,
        shouldApplyErrorProcedure: Boolean
    ) {
        if (shouldApplyErrorProcedure) {
            sessionError.postValue(message)
        }
    }

    fun showBasketWillCleanPopupForComeAndGetItFlows(
        activity: FragmentActivity?,
        dialogTag: String,
        action: (() -> Unit)? = null
    ) {

        // Without an activity no dialog is shown and action is never run.
        activity ?: return
        WareHouseDialogFragment().apply {
            arguments = Bundle().apply {
                putString(
                    "WAREHOUSE_DIALOG_DESCRIPTION",
                    activity.getString(
                        if (LcwApplication.isAnalyticsEnabled) {
                            R.string.switchOffComeAndGetMessage
                        } else {
                            R.string.switchOffFastDeliveryMessage
                        }
                    )
                )

                putInt("WAREHOUSE_DIALOG_GROUP_ID", 1)
            }

            // The wrapper turns a null action into a callback that does nothing.
            callback = DialogCallbackWrapper(action)
        }.show(activity.supportFragmentManager, dialogTag)
    }

    fun clearShoppingCart() {
        viewModelScope.launch { clearCart() }
    }

    fun getECommerceSummary() {
        viewModelScope.launch { CartSummaryLoader(this@BaseViewModel).load() }
    }

    fun getInitialize() {
        viewModelScope.launch { InitializationLoader(this@BaseViewModel).load() }
    }

    fun getInitializeSession() {
        viewModelScope.launch { GuestTokenLoader(this@BaseViewModel).load() }
    }

    override fun loading(loading: Boolean) {
        // Posting lets loaders report from a background thread, and BaseDialogFragment observes
        // this value to show or dismiss its loading dialog.
        this.loading.postValue(loading)
    }

}
