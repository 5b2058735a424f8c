/*
 * Reacts to results handed to it as a plain function, one instance per clickType, and acts on the
 * owning AddGlobalAddressFragment. It stores combo-box picks into the fragment's addressModels,
 * fills the zip code, finishes the host screen after an insert, update or delete, and fills the
 * phone, region and country pickers. All branches share the fragment's lastIndex, districtIndex,
 * selectedEntityTypeId and addressModels, plus the view model's fieldErrors map. For a region
 * pick, lastIndex must already name the field being edited when the callback runs, because both
 * the stored model and the cleared levels are keyed by it.
 */
package app.addaddress

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.network.entity.ZipCodeEntity
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.network.response.AddressRulesResponse
import com.belrator.android.ui.checkout.NewAddress.NewAddressActivity
import com.belrator.android.ui.checkout.deliveryaddress.EditAddressActivity
import com.belrator.android.ui.profile.addaddress.AddGlobalAddressFragment
import prefs.pageSettings
import event.AddressSavedEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import ro.belrator.global.R

// clickType selects which of the fragment's observed results this instance handles
class AddGlobalAddressCallback(private val fragment: AddGlobalAddressFragment, private val clickType: Int) : (Any?) -> Unit {
    /**
     * Handles the Boolean/Address pair from a save (clickType 4) or an insert (clickType 3); any
     * other clickType does nothing.
     */
    private fun handleAddressResult(it: Pair<Boolean, Address?>?) {
        when (clickType) {
            4 -> {
                // An update only finishes the screen when the pair reports success. Inside
                // EditAddressActivity it goes back and posts AddressSavedEvent; elsewhere it
                // returns through the fragment result only if the arguments allow popping.
                if (it!!.first && fragment.activity is EditAddressActivity) {
                    (fragment.activity as EditAddressActivity).onBackPressed()
                    EventBus.getDefault().post(AddressSavedEvent())
                } else if (it.first) {
                    if (fragment.arguments?.getBoolean("CAN_POP_TO_BACK") == true) {
                        fragment.setFragmentResult(
                            "ADDRESS_RESULT_KEY",
                            bundleOf("ADDRESS_BUNDLE_KEY" to "UPDATED_ADDRESS")
                        )
                        fragment.requireActivity().findNavController(R.id.navHostFragment).navigateUp()
                    }
                }
            }

            3 -> {
                // Inside NewAddressActivity the screen closes whatever the Boolean says; outside
                // it, the pair must report success and popping must be allowed.
                if (fragment.activity is NewAddressActivity) {
                    val intent = Intent()
                    // The whole pair is returned when the address text is non-empty; otherwise the
                    // caller is only asked to reload its list.
                    if (!it?.second?.address.isNullOrEmpty()) {
                        intent.putExtra("ADDED_ADDRESS", it)
                    } else {
                        intent.putExtra("REFRESH_ADDRESS_LIST", true)
                    }
                    // The result is set before going back so it is already in place when the
                    // activity finishes.
                    fragment.activity?.setResult(RESULT_OK, intent)
                    (fragment.activity as NewAddressActivity).onBackPressed()
                    EventBus.getDefault().post(AddressSavedEvent())
                } else if (it!!.first) {
                    if (fragment.arguments?.getBoolean("CAN_POP_TO_BACK") == true) {
                        fragment.setFragmentResult(
                            "ADDRESS_RESULT_KEY",
                            bundleOf("ADDRESS_BUNDLE_KEY" to "INSERTED_ADDRESS")
                        )
                        fragment.requireActivity().findNavController(R.id.navHostFragment).navigateUp()
                    }
                }
            }
            else -> {}
        }
    }
    /**
     * Handles list results: a completed delete (5), phone area codes (7) and region entities for
     * the picker sheet (0).
     */
    private fun onList(it: List<*>?) {
        when (clickType) {
            5 -> {
                if (fragment.activity is EditAddressActivity) {
                    val intent = Intent()
                    intent.putExtra("REFRESH_ADDRESS_LIST", true)
                    fragment.activity?.setResult(RESULT_OK, intent)
                    (fragment.activity as EditAddressActivity).onBackPressed()
                    EventBus.getDefault().post(AddressSavedEvent())
                } else {
                    fragment.setFragmentResult(
                        "ADDRESS_RESULT_KEY",
                        bundleOf("ADDRESS_BUNDLE_KEY" to "DELETED_ADDRESS")
                    )
                    fragment.requireActivity().findNavController(R.id.navHostFragment).navigateUp()
                }
            }
            7 -> {
                // The old data set is cleared first so that an empty result leaves no stale codes
                // in the picker.
                fragment.binding.phoneEditText.setDataSet(arrayListOf())
                if (it!!.isNotEmpty()) {
                    fragment.binding.phoneEditText.setDataSet(it as List<BaseComboBoxItem>)
                }
            }

            0 -> {
                // A null or empty list opens no sheet. Entries missing an id or a name, or a type
                // id outside districtIndex 5, are skipped.
                if (!it.isNullOrEmpty()) {
                    val addressRegionModel: ArrayList<BaseComboBoxItem> = ArrayList()
                    for (addressModel in it as List<AddressModel>) {
                        // When districtIndex is 5, the item's second id is lastIndex instead of
                        // the model's own type id.
                        if (fragment.districtIndex == 5) {
                            // The entity type of these items is the field being edited
                            val addressEntityId = addressModel.addressEntityId
                            val name = addressModel.name
                            if (addressEntityId != null && name != null) {
                                addressRegionModel.add(
                                    BaseComboBoxItem(
                                        addressEntityId.toInt(),
                                        name,
                                        fragment.lastIndex,
                                        addressModel.localizationKey
                                    )
                                )
                            }
                        }
                        else {
                            val addressEntityId = addressModel.addressEntityId
                            val name = addressModel.name
                            val addressEntityTypeId = addressModel.addressEntityTypeId
                            if (addressEntityId != null && name != null && addressEntityTypeId != null) {
                                addressRegionModel.add(
                                    BaseComboBoxItem(
                                        addressEntityId.toInt(),
                                        name,
                                        addressEntityTypeId.toInt(),
                                        addressModel.localizationKey
                                    )
                                )
                            }
                        }
                    }
                    // The items are stored in fieldErrors at lastIndex so the sheet observes that
                    // same LiveData.
                    fragment.addressViewModel.fieldErrors[fragment.lastIndex] =
                        MutableLiveData(addressRegionModel.toList())
                    val addressSheetFragment =
                        AddressSheetFragment(fragment.addressViewModel.fieldErrors[fragment.lastIndex] as MutableLiveData<List<BaseComboBoxItem>>)
                    addressSheetFragment.show(
                        fragment.parentFragmentManager,
                        addressSheetFragment.tag
                    )
                }
            }

            else -> {}
        }
    }
    /**
     * Dispatches on clickType and casts p1 to the type that branch expects; a mismatched payload
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (clickType) {
            1 -> {
                val selectedFieldModel = p1 as BaseComboBoxItem
                // A pick is ignored until both lastIndex and districtIndex are set, that is, not
                // -1.
                if (fragment.lastIndex != -1 && fragment.districtIndex != -1) {
                    fragment.addressModels[fragment.lastIndex] = AddressModel(
                        selectedFieldModel.id,
                        selectedFieldModel.secondId,
                        selectedFieldModel.text,
                        selectedFieldModel.secondText
                    )
                    if (fragment.districtIndex == 5) {
                        fragment.findEditTextByTag(fragment.lastIndex)
                            ?.setText(selectedFieldModel.text)
                    }
                    else {
                        // Choosing a level clears every level below it
                        if (fragment.lastIndex <= fragment.selectedEntityTypeId) {
                            // Example: with lastIndex 2 and selectedEntityTypeId 4, indices 3 and
                            // 4 get an empty AddressModel, fresh LiveData and blank text before
                            // field 2 shows the pick. With lastIndex 4, nothing is cleared.
                            if ((fragment.lastIndex + 1) <= fragment.selectedEntityTypeId) {
                                for (index in (fragment.lastIndex + 1)..fragment.selectedEntityTypeId) {
                                    fragment.addressModels[index] = AddressModel()
                                    fragment.addressViewModel.fieldErrors[index] = MutableLiveData<Any?>()
                                    fragment.findEditTextByTag(index)?.setText("")
                                }
                            }
                            fragment.findEditTextByTag(fragment.lastIndex)
                                ?.setText(selectedFieldModel.text)
                        }
                        // A zip lookup runs only when zip codes are enabled and the deepest level
                        // was just picked. It needs models at indices 1 and 3 and does nothing if
                        // either has no entity id.
                        if (fragment.requireContext()
                                .pageSettings()?.addressPage?.isZipCodeEnabled == true && fragment.lastIndex == fragment.selectedEntityTypeId) {
                            val countyId =
                                fragment.addressModels[1]?.addressEntityId
                            val cityId =
                                fragment.addressModels[3]?.addressEntityId
                            if (countyId != null && cityId != null) {
                                fragment.addressViewModel.viewModelScope.launch {
                                    fragment.addressViewModel.lookupZipCodeSuspend(
                                        countyId.toInt(),
                                        cityId.toInt()
                                    )
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                val zipCode = p1 as ZipCodeEntity
                // The zip goes into the field tagged 5; a null zip clears it.
                fragment.findEditTextByTag(5)?.setText(zipCode.zipCode ?: "")
            }

            4 -> {
                handleAddressResult(p1 as Pair<Boolean, Address?>?)
            }

            3 -> {
                handleAddressResult(p1 as Pair<Boolean, Address?>?)
            }

            5, 7 -> {
                onList(p1 as List<*>?)
            }

            0 -> {
                onList(p1 as List<*>?)
            }

            6 -> {
                fragment.binding.slideDownMessageView.show(
                    p1 as String,
                    1
                )
            }

            else -> (p1 as AddressRulesResponse).countries?.let { countries ->
                val myList: ArrayList<BaseComboBoxItem> = ArrayList()
                // Stays -1 when no country matches, and ends as the last matching index because
                // later matches overwrite it.
                var responseIdex = -1
                for ((index, country) in countries.withIndex()) {
                    if (country != null) {
                        val countryName = country.countryName
                        if (countryName != null) {
                            myList.add(BaseComboBoxItem(index, countryName))
                            if (!fragment.isPrefilled || !fragment.isBillingAddress) {
                                // A stored default of "null" or an empty string is treated as "1",
                                // and "1" is also used when no default is stored.
                                if (country.countryId.toString() == fragment.requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1").let { if(it == "null" || it.isNullOrEmpty()) "1" else it }) responseIdex = index
                            }
                            else {
                                // A prefilled billing address preselects the country of the
                                // billing address already held in the view model.
                                if (country.countryId.toString() == fragment.addressViewModel.addedBillingAddress.value?.countryId.toString()) responseIdex = index
                            }
                        }
                    }
                }
                // With no match, getOrNull(-1) yields null and countryId falls back to the stored
                // default.
                fragment.countryId = countries.getOrNull(responseIdex)?.countryId
                    ?: fragment.requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1").let { if(it == "null" || it.isNullOrEmpty()) "1" else it }.toInt()
                fragment.binding.countryComboBox.setDataSet(myList)
                // Item ids are indexes into countries, so null entries shift positions. For [null,
                // A, B] with B matching, responseIdex is 2, but setMyValue gets position 1.
                fragment.binding.countryComboBox.setMyValue(myList.indexOfFirst { it.id == responseIdex })
                // The selection is applied only when a matching item exists.
                myList.firstOrNull { it.id == responseIdex }?.let { fragment.binding.countryComboBox.setSelection(it) }
            }
        }
    }
}
