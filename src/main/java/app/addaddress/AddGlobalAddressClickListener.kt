/*
 * Handles clicks on the add/edit address screen, one listener per clickType. Clicks can load phone
 * area codes, open the delete dialog, go back, or validate and submit the form. Submitting copies
 * the form fields and picked entities into the view model's shared addressRequest. It then either
 * stores a billing address and closes the screen, or launches the view model's insert or save in
 * viewModelScope. This listener does not read the outcome of that insert or save.
 */
package app.addaddress

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.View
import androidx.lifecycle.viewModelScope
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointActivity
import com.belrator.android.ui.component.EditTextWithValidation
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment
import kotlinx.coroutines.launch

class AddGlobalAddressClickListener(
    private val fragment: AddGlobalAddressFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // Falls back to 0 when the profile page settings carry no geo-blocking type
                val geoBlockingType: Int =
                    fragment.addressViewModel.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0
                // The load runs in the view model's scope, so it can outlive the click.
                fragment.addressViewModel.viewModelScope.launch {
                    fragment.addressViewModel.loadPhoneAreaCodesSuspend(geoBlockingType)
                }
            }

            1 -> {
                fragment.showDeleteDialog()
            }

            2 -> {
                fragment.showDeleteDialog()
            }

            3 -> {
                // Nothing is copied or sent unless the form validates.
                if (fragment.validateAddress()) {
                    fragment.addressViewModel.addressRequest.firstname =
                        fragment.binding.nameSurnameEditText.firstName.trim()
                    fragment.addressViewModel.addressRequest.lastName =
                        fragment.binding.nameSurnameEditText.lastName.trim()
                    fragment.addressViewModel.addressRequest.phoneNumber =
                        fragment.binding.phoneEditText.phoneNumber
                    fragment.addressViewModel.addressRequest.phoneAreaCode =
                        fragment.binding.phoneEditText.areaCodeIfGeoBlockingActive
                    fragment.addressViewModel.addressRequest.address =
                        fragment.binding.addressEditText.text.toString()
                    fragment.addressViewModel.addressRequest.addressDefinition =
                        fragment.binding.addressTitleEditText.text
                    fragment.addressViewModel.addressRequest.countryId = fragment.countryId
                    fragment.addressViewModel.addressRequest.countryName = fragment.countryName
                    var addressModelList: ArrayList<AddressModel> = ArrayList()
                    // Picked entities are kept only if they are non-null and have a name.
                    for (addressModel: AddressModel? in fragment.addressModels) {
                        if (addressModel != null && addressModel.name != null) {
                            addressModelList.add(addressModel)
                        }
                    }
                    // Typed-in fields replace the entity previously picked for the same tag
                    for (i in 0 until fragment.binding.addressFieldsLayout.childCount) {
                        val view: EditTextWithValidation =
                            (fragment.binding.addressFieldsLayout.getChildAt(i) as EditTextWithValidation)
                        if (fragment.entityTypeIds.contains(view.tag) &&
                            view.text.length > 0
                        ) {
                            if (fragment.addressModels[view.tag.toString()
                                    .toInt()] != AddressModel()
                            ) {
                                addressModelList.remove(
                                    fragment.addressModels[view.tag.toString().toInt()]
                                )
                            }
                            addressModelList.add(
                                AddressModel(
                                    addressEntityTypeId = view.tag.toString().toInt(),
                                    name = view.text.toString()
                                )
                            )
                        }
                    }
                    fragment.addressViewModel.addressRequest.addressEntities = addressModelList
                    // New billing address: stored in the view model, then the screen closes. New
                    // regular address: inserted. Prefilled billing: stored and the screen closes.
                    // Prefilled regular: saved.
                    if (!fragment.isPrefilled) {
                        if (fragment.isBillingAddress) {
                            fragment.addressViewModel.setAddedBillingAddress(
                                fragment.addressViewModel.addressRequest
                            )
                            fragment.activity?.setResult(RESULT_OK, Intent())
                            // NewDeliveryPointActivity is finished directly; other hosts go back
                            // through the dispatcher.
                            if (fragment.activity is NewDeliveryPointActivity) {
                                (fragment.activity as NewDeliveryPointActivity).finish()
                            } else {
                                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                            }
                        } else {
                            fragment.addressViewModel.viewModelScope.launch {
                                fragment.addressViewModel.insertAddressSuspend()
                            }
                        }
                    } else if (fragment.isBillingAddress) {
                        fragment.addressViewModel.setAddedBillingAddress(
                            fragment.addressViewModel.addressRequest
                        )
                        fragment.requireActivity().setResult(RESULT_OK, Intent())
                        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                    } else {
                        // Without a customerAddressId in editArgs, no save is launched.
                        fragment.editArgs?.address?.customerAddressId?.let {
                            fragment.addressViewModel.addressRequest.customerAddressId = it.toInt()
                            fragment.addressViewModel.viewModelScope.launch {
                                fragment.addressViewModel.saveAddressSuspend()
                            }
                        }
                    }
                }
            }

            else -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
