/*
 * A base fragment for shopping screens that reads a ShipmentInfo argument, looks up warehouse
 * stores for a chosen city, state and district, and switches the selected store, which clears the
 * cart. onCreate reads warehouseType. onViewCreated then writes the analytics flag and DELIVERY_ID
 * and calls init(), which attaches ShoppingObserver instances to the view model's LiveData. Store
 * results and failures come back through errorPopUp and loadingState and are handled by those
 * observers. A store switch is recorded either directly in selectStore or through a
 * WarehouseEvent, which is received while the fragment is registered on EventBus between onStart
 * and onDestroy.
 */
package com.belrator.android.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.solvavo.ShipmentInfo
import app.sms.register.WareHouseDialogFragment
import app.ui.callback.BaseComboBoxItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrator.android.LcwApplication
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.warehouse.Store
import com.belrator.android.network.model.warehouse.WareHouseFastDeliveryStoreEntity
import com.belrator.android.network.request.WareHouseStoreRequest
import events.WarehouseEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseShoppingFragment<VM: BaseShoppingViewModel, BDB: ViewDataBinding> : BaseFragment<VM, BDB>()  {

    var warehouseGroupId : Int = 0
    var warehouseStoreName : String = ""
    /**
     * Stays null until the kind 1 observer delivers the urgent status. Only true counts as urgent.
     */
    var urgentEnabled : Boolean? = null
    var warehouseType : ShipmentInfo = ShipmentInfo()

    fun requestWarehouseStores(city: BaseComboBoxItem?, state: BaseComboBoxItem?, district: BaseComboBoxItem?) {

        // The district is sent only for urgent delivery. For example, if urgentEnabled is null or
        // false, 0 is sent even when a district is chosen.
        val selectedDistrictId = when(urgentEnabled) {true -> district?.secondId ?: 0 else -> 0}
        val isUrgent = urgentEnabled == true
        val citySecondId = city?.secondId
        val stateSecondId = state?.secondId
        // If the city or state has no secondId, no request is made and nothing is posted.
        if (citySecondId != null && stateSecondId != null) {
            val model = viewModel
            model.viewModelScope.launch {
                val request = WareHouseStoreRequest(stateSecondId, citySecondId, selectedDistrictId, isUrgent)
                val holder = RequestHelper.loadRequest({ model.shoppingRepository.apiService2.getWareHouseFastDeliveryStore(request) }, model, true)
                if (holder is DataHolder.Success) {
                    val body = holder.body as WareHouseFastDeliveryStoreEntity
                    val storeList = body.storeList
                    // A non-null list goes to errorPopUp, which the kind 2 observer reads as a
                    // Store. A null list sends the status to loadingState, where the default
                    // branch shows an error dialog.
                    if (storeList != null) {
                        model.errorPopUp.postValue(storeList)
                    } else {
                        model.loadingState.postValue(body.status)
                    }
                }
            }
        }
    }

    open fun init() {

        // Only types 2 and 3 fetch the urgent status. The kind 1 observer then sets urgentEnabled
        // and calls refreshView.
        if (warehouseType.wareHouseType == 2 || warehouseType.wareHouseType == 3) {
            val model = viewModel
            model.viewModelScope.launch { model.fetchUrgentMessageEnabledStatus() }
            model.liveData.observe(viewLifecycleOwner, ShoppingObserver(this, 1))
        }
        // init must run after the view exists, because these observers are tied to
        // viewLifecycleOwner.
        viewModel.errorPopUp.observe(viewLifecycleOwner, ShoppingObserver(this, 2))
        viewModel.loadingState.observe(viewLifecycleOwner, ShoppingObserver(this, 3))
    }

    abstract fun refreshView()

    /**
     * Subclasses must call this themselves. Otherwise the kind 0 handling, which posts
     * CartUpdateEvent and leaves the screen, never runs.
     */
    fun observeClearCart() {
        viewModel.clearShoppingCartResponse.observe(viewLifecycleOwner,
            ShoppingObserver(this, 0)
        )
    }

    fun selectStore(s: Store, description : String) {
        LcwApplication.pushTokenWarehouseName = s.name
        context?.let {
            // The chosen Store is saved as JSON under INSERT_STORE before either branch below
            // runs.
            it.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("INSERT_STORE", Gson().toJson(s, object : TypeToken<Store>() {}.type)).apply()
        }
        // With started activities, only the confirmation dialog is shown and the fields are left
        // unchanged. Otherwise the group id and name are recorded at once and the cart is cleared.
        if (LcwApplication.startedActivities > 0) {
            activity?.let {
                WareHouseDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("WAREHOUSE_DIALOG_DESCRIPTION", description)
                        putInt("WAREHOUSE_DIALOG_GROUP_ID", s.warehouseGroupId)
                        putString("WAREHOUSE_STORE_NAME", s.name)
                    }
                }.show(it.supportFragmentManager, "ComeAndGetIt")
            }
        } else {
            warehouseGroupId = s.warehouseGroupId
            warehouseStoreName = s.name
            viewModel.clearShoppingCart()
        }
    }

    /**
     * This is delivered only while the fragment is registered on EventBus. It records the new
     * store the same way as the direct path in selectStore.
     */
    @Subscribe
    fun warehouseEvent(event: WarehouseEvent) {
        warehouseGroupId = event.groupId
        warehouseStoreName = event.storeName
        viewModel.clearShoppingCart()
    }

    final override fun onStart() {
        super.onStart()
        // onStart can run many times, and EventBus throws if the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 1 enables analytics and stores DELIVERY_ID 4. Every other type disables analytics
        // and stores 5.
        LcwApplication.isAnalyticsEnabled = warehouseType.wareHouseType == 1
        context?.let {
            it.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                .putInt("DELIVERY_ID", if (warehouseType.wareHouseType == 1) 4 else 5)
                .apply()
        }
        init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist, they must hold a ShipmentInfo under this key, or the cast
            // throws. Without arguments, the default ShipmentInfo remains.
            warehouseType = it.getSerializable("WAREHOUSE_TYPE_PARAMETER_BEARER") as ShipmentInfo
        }
    }
}
