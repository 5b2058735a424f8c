/*
 * One Observer class serves four LiveData streams of BaseShoppingFragment, chosen by kind. Kind 0
 * is the clear-cart response, 1 the urgent status, 2 a fetched store, and any other value a failed
 * store load. Kind 0 saves the combo selections for FastDeliveryDisasterFragment, posts a sticky
 * CartUpdateEvent built from the fragment's stored group id and name, then leaves the screen. Kind
 * 2 either confirms before selecting a store or selects it with a warning text.
 */
package com.belrator.android.base

import android.app.Activity
import androidx.lifecycle.Observer
import app.databinding.UrgentMessageBindingBase
import com.belrator.android.LcwApplication
import com.belrator.android.model.BaseStatus
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.entity.ClearShoppingCartEntity
import com.belrator.android.network.model.warehouse.Store
import config.ConfigHelper
import dagger.hilt.android.internal.managers.ViewComponentManager
import events.CartUpdateEvent
import app.common.getLocalizedStringFromFragment
import fastdelivery.FastDeliveryDisasterFragment
import org.greenrobot.eventbus.EventBus
import dialog.ConfirmDialog
import ro.belrator.global.R

// kind selects which of the fragment's LiveData values this observer handles
class ShoppingObserver(val owner: BaseShoppingFragment<*,*>, val kind : Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(kind) {
            0 -> {
                t as ClearShoppingCartEntity?
                val activity = owner.activity
                if (owner is FastDeliveryDisasterFragment) {
                    owner.context?.let { context ->
                        ConfigHelper.getConfig(context)?.let {
                            // Saves the selected city and county text and id, using "" and 0 when
                            // nothing is selected. The binding must be an
                            // UrgentMessageBindingBase.
                            it.selectedUrgentCity = (owner.binding as UrgentMessageBindingBase).cityComboBox.selectedItem?.text ?: ""
                            it.selectedUrgentCityId = (owner.binding as UrgentMessageBindingBase).cityComboBox.selectedItem?.id ?: 0
                            it.selectedUrgentCounty = (owner.binding as UrgentMessageBindingBase).countyComboBox.selectedItem?.text ?: ""
                            it.selectedUrgentCountyId = (owner.binding as UrgentMessageBindingBase).countyComboBox.selectedItem?.id ?: 0
                            // The fragment's context must be a Hilt FragmentContextWrapper, or
                            // this cast throws.
                            ConfigHelper.saveConfig(context as ViewComponentManager.FragmentContextWrapper, it)
                        }
                    }
                    owner.backPressCallback?.isEnabled = false
                }
                // The event is sticky, so subscribers that register later still receive the latest
                // store change.
                EventBus.getDefault().postSticky(
                    CartUpdateEvent(
                        owner.warehouseGroupId,
                        owner.warehouseStoreName,
                        1
                    )
                )
                activity?.onBackPressed()
                activity?.setResult(Activity.RESULT_CANCELED)
            }
            1 -> {
                val result = t as Boolean?
                owner.urgentEnabled = result
                owner.refreshView()
            }
            2 -> {
                val store = t as Store
                if (owner is FastDeliveryDisasterFragment) {
                    owner.selectStore(store, "")
                } else {
                    // A store whose deliveryTime exceeds selectedCount needs confirmation first.
                    // For example, 3.0 against 2 shows the dialog, while 2.0 against 2 selects the
                    // store directly.
                    if ((store.deliveryTime as Double) > owner.warehouseType.selectedCount) {
                        val callback = StoreActionCallback(owner, store)
                        val confirmation = owner.context?.let { context ->
                            ConfirmDialog(context, DismissingCallback(callback)).apply {
                                message = owner.warehouseType.title
                                positiveText = owner.getLocalizedStringFromFragment(R.string.continueShopping)
                                negativeText = owner.getLocalizedStringFromFragment(R.string.returnHome)
                            }
                        }
                        // No dialog appears if the fragment has no context.
                        confirmation?.show()
                    } else {
                        // The warning text depends on whether this is the app's first launch.
                        owner.selectStore(store,
                            if (LcwApplication.isFirstLaunch)
                                owner.getLocalizedStringFromFragment(R.string.storeChangeWarnForNew)
                            else owner.getLocalizedStringFromFragment(R.string.storeChangeWarnToContinue))
                    }
                }
            }
            else -> {
                val baseResponse = t as BaseStatus?
                val errorTitle = if (baseResponse?.message?.isEmpty() != false) {
                    owner.getLocalizedStringFromFragment(R.string.StoreCoudNotFetch)
                } else baseResponse?.message ?: ""
                val errorMessage = owner.getLocalizedStringFromFragment(R.string.somethingWrong)
                // Without a status, the dialog gets code -1.
                val code = baseResponse?.code ?: -1
                owner.showErrorDialog(
                    GenericNetworkPopUp(
                        errorMessage,
                        errorTitle,
                        code
                    )
                )
            }
        }
    }
}
