/*
 * Receives results for the new delivery point screen and applies each one to the fragment,
 * choosing the action by a fixed kind. Kind 0 returns the saved address to the calling activity
 * and kind 1 shows a message. Kind 2 turns address models into combo items for a sheet, and kind 3
 * stores the picked item, clears the fields below it and requests pick points once the last level
 * is chosen. Kind 4 switches personal info to read-only, and any other kind fills the phone
 * field's list. The kinds share the fragment's firstFieldIndex, secondFieldIndex,
 * selectedEntityTypeId, addressModels and viewModel.formLiveDatas.
 */
package app.checkout.deliverypoint

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addaddress.AddressSheetFragment
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.entity.GetPickPoints
import com.belrator.android.network.entity.InsertCustomerAddressEntity
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.network.request.PickPointRequest
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointActivity
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointFragment
import com.belrator.android.ui.component.SlideDownMessageView
import events.AddStoreEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 * Each instance handles a single kind, and the type that data must have depends on that kind; a
 * value of another type throws at its cast.
 */
class NewDeliveryPointHandler(private val kind: Int, private val fragment: NewDeliveryPointFragment) : (Any?) -> Unit {

    override operator fun invoke(data: Any?) {
        handle(data)
    }

    private fun handle(data: Any?) {
        val f = fragment
        when (kind) {
            0 -> {
                val intent = Intent()
                // Only the first entry of customerAddresses is returned, under the ADDED_STORE
                // key, so that list must hold at least one item.
                intent.putExtra("ADDED_STORE", (data as InsertCustomerAddressEntity).customerAddresses[0] as Serializable)
                // The result is set before finish so the caller receives it, and the AddStoreEvent
                // is posted after the activity is asked to finish.
                f.activity?.setResult(Activity.RESULT_OK, intent)
                (f.activity as NewDeliveryPointActivity).finish()
                EventBus.getDefault().post(AddStoreEvent())
            }
            1 -> {
                f.deliveryPointBinding().slideDownMessageView.show(data as String, 1)
            }
            2 -> {
                // A null or empty list does nothing: no sheet opens and no back navigation
                // happens.
                val list = data as List<AddressModel>?
                if (!list.isNullOrEmpty()) {
                    val items = ArrayList<BaseComboBoxItem>()
                    for (model in list) {
                        // Field 5 lists entities under the current field instead of by their own type
                        if (f.secondFieldIndex == 5) {
                            val addressEntityId = model.addressEntityId
                            val name = model.name
                            // Here an entry needs only an id and a name, because the type id is
                            // not used.
                            if (addressEntityId != null && name != null) {
                                items.add(BaseComboBoxItem(addressEntityId.toInt(), name, f.firstFieldIndex, model.localizationKey))
                            }
                            continue
                        }
                        val addressEntityId = model.addressEntityId
                        val name = model.name
                        val addressEntityTypeId = model.addressEntityTypeId
                        // An entry that lacks its id, name or type id is skipped without notice.
                        if (addressEntityId != null && name != null && addressEntityTypeId != null) {
                            items.add(BaseComboBoxItem(addressEntityId.toInt(), name, addressEntityTypeId.toInt(), model.localizationKey))
                        }
                    }
                    // With firstFieldIndex at -1 the built items are discarded and the screen
                    // navigates back instead of opening a sheet.
                    if (f.firstFieldIndex == -1) {
                        f.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        // A fresh LiveData replaces the slot, and the sheet is given that same
                        // instance, so it shows this list and not an earlier one.
                        f.viewModel.formLiveDatas[f.firstFieldIndex] = MutableLiveData(items.toMutableList())
                        @Suppress("UNCHECKED_CAST")
                        val sheet = AddressSheetFragment(f.viewModel.formLiveDatas[f.firstFieldIndex] as MutableLiveData<List<BaseComboBoxItem>>)
                        sheet.show(f.parentFragmentManager, sheet.tag)
                    }
                }
            }
            3 -> {
                val item = data as BaseComboBoxItem
                val idx = f.firstFieldIndex
                if (idx != -1) {
                    val newModel = AddressModel(item.id, item.secondId, item.text, item.secondText)
                    f.addressModels[idx] = newModel

                    // Field 5 only sets its own text: no fields are cleared and no pick-point
                    // request is made.
                    if (f.secondFieldIndex == 5) {
                        f.findValidationByTag(f.firstFieldIndex)?.setText(item.text)
                    } else {
                        // For example, with firstFieldIndex 2 and selectedEntityTypeId 4, slots 3
                        // and 4 are reset and their texts emptied. When firstFieldIndex is
                        // greater, even the chosen text is not set.
                        if (f.firstFieldIndex <= f.selectedEntityTypeId) {
                            // Clear every field below the one that was just chosen
                            for (i in f.firstFieldIndex + 1..f.selectedEntityTypeId) {
                                f.addressModels[i] = AddressModel()
                                f.viewModel.formLiveDatas[i] = MutableLiveData<List<BaseComboBoxItem>>()
                                f.findValidationByTag(i)?.setText("")
                            }
                            f.findValidationByTag(f.firstFieldIndex)?.setText(item.text)
                        }
                        // Pick points are requested only when the chosen field is the last level,
                        // selectedEntityTypeId.
                        if (f.firstFieldIndex == f.selectedEntityTypeId) {
                            f.deliveryPointBinding().groupDeliveryInfo.setVisibility(View.VISIBLE)
                            // A missing page setting counts as 0 and takes the branch without geo
                            // blocking.
                            val geoBlocking = f.viewModel.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0
                            if (geoBlocking > 0) {
                                val viewModel = f.viewModel
                                // This request sends deliveryMethodId and the ids of address slots
                                // 1 and 3, while the other branch sends 0 and only slot 1.
                                val req = PickPointRequest(f.addressModels[f.firstFieldIndex]?.name, viewModel.deliveryMethodId, f.deliveryPointBinding().phoneEditText.getPhoneNumber(), f.addressModels[1]?.addressEntityId, f.addressModels[3]?.addressEntityId)
                                // The fetch runs in viewModelScope, so it is cancelled when the
                                // view model is cleared.
                                viewModel.viewModelScope.launch { fetchPickUpPoints(viewModel, req) }
                            } else {
                                val viewModel = f.viewModel
                                val req = PickPointRequest(f.addressModels[f.firstFieldIndex]?.name, 0, f.deliveryPointBinding().phoneEditText.getPhoneNumber(), f.addressModels[1]?.addressEntityId)
                                viewModel.viewModelScope.launch { fetchPickPoints(viewModel, req) }
                            }
                        }
                    }
                }
            }
            4 -> {
                val entity = data as GetPickPoints
                f.deliveryPointBinding().scrollView.fullScroll(130)
                f.deliveryPointBinding().scrollView.setScrollingEnabled(false)
                f.deliveryPointBinding().groupEditablePersonalInfo.setVisibility(View.GONE)
                // The typed name and the full phone number are copied into read-only texts before
                // the read-only layout is shown.
                f.deliveryPointBinding().nameSurnameText.setText(f.deliveryPointBinding().nameSurnameEditText.getText())
                f.deliveryPointBinding().phoneText.setText(f.deliveryPointBinding().phoneEditText.getPhoneNumberWithAreaCode())
                f.deliveryPointBinding().nonEditablePersonalInfoLayout.setVisibility(View.VISIBLE)
            }
            else -> {
                val list = data as List<*>
                // The phone progress is hidden in every case, but an empty list leaves the current
                // data set in place.
                f.deliveryPointBinding().phoneEditText.hideProgress()
                if (list.isNotEmpty()) {
                    f.deliveryPointBinding().phoneEditText.setDataSet(list as List<BaseComboBoxItem>)
                }
            }
        }
    }
}
