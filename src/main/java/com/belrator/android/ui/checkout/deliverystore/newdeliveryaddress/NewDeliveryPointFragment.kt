/*
 * Drives a screen for choosing or adding a delivery pick point. init embeds a MapFragment, turns
 * on pick-point mode with selectable fields built from the configured address rules, and prefills
 * phone and name for a known customer. It then connects the view model's LiveData and the buttons
 * to numbered handler and listener objects that get a reference to this fragment. Once a saved
 * pick-point address arrives, the hosting activity finishes with RESULT_OK. The public fields
 * below are the fragment's mutable state, reachable by those objects.
 */
package com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import checkout.ObserverCallback
import com.google.android.material.snackbar.SharedClickListener
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.ui.component.EditTextWithValidation
import com.belrator.android.ui.map.MapFragment
import prefs.configEntity
import prefs.customerFirstName
import prefs.customerLastName
import config.ConfigHelper
import app.databinding.AddressPointBindingBase
import app.checkout.deliverypoint.DeliveryPointClickListener
import app.checkout.deliverypoint.NewDeliveryPointHandler
import app.checkout.deliverypoint.HiltBaseFragment
import app.common.getLocalizedStringFromFragment
import ro.belrator.global.R
import app.ui.callback.VerticalAnchor
import util.ViewUtils
import util.nullIfBlank

class NewDeliveryPointFragment : HiltBaseFragment<NewDeliveryPointViewModel, AddressPointBindingBase>(),
    FragmentEventObserver.Host {

    companion object {
        /** Index value while no address field is active. */
        const val NO_SELECTION = -1
    }

    override val getLayoutId: Int = R.layout.new_delivery_point_fragment

    override val viewModel: NewDeliveryPointViewModel by viewModels()

    /**
     * handleDeliveryMethod runs first so the pick-point fields and button states exist before
     * observers and click listeners are attached. The map gets the same delivery method through
     * its arguments.
     */
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        handleDeliveryMethod()
        val bundle = Bundle()
        val fragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val fragment = MapFragment()
        bundle.putBoolean("MAP_KEYWORD", false)
        bundle.putString("DELIVERY_METHOD", viewModel.deliveryMethod)
        fragment.arguments = bundle
        transaction.add(R.id.mapFrame, fragment)
        transaction.commit()
        //Phone Input Manage
        if (context?.let { ConfigHelper.getCustomerId(it) }?.toLong()?.let { it != 0L } == true) {
            setPhoneInput()
        }
        subscribeObservers()
        setOnClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's pick points when the fragment is destroyed.
        viewModel.clearPickPoints()
    }

    /**
     * Twelve preset AddressModel slots; the array size is fixed at creation.
     */
    @JvmField val addressModels = Array(12) { AddressModel() }

    /**
     * Both indexes start at -1, the same value as NO_SELECTION.
     */
    var firstFieldIndex = -1
    var secondFieldIndex = -1

    @JvmField var isPickPointMode: Boolean = false

    /**
     * Stays -1 unless a rule with entry type 2 exists. Each such rule overwrites it, so the last
     * one in the list wins.
     */
    var selectedEntityTypeId = -1

    /**
     * Collects the entity type ids of rules with entry type 1; it is filled only in pick-point
     * mode.
     */
    val pickPointTypeIds = arrayListOf<Int>()

    fun deliveryPointBinding(): AddressPointBindingBase =
        binding as AddressPointBindingBase

    private fun handleDeliveryMethod() {
        val deliveryMethod = viewModel.deliveryMethod
        // Only these two delivery methods enable pick-point mode; any other leaves the form as
        // laid out.
        if (deliveryMethod == "X5_PICK_POINT" || deliveryMethod == "SAME_DAY_LOCKER_PICK_POINT") {
            isPickPointMode = true
            if (viewModel.deliveryMethod == "SAME_DAY_LOCKER_PICK_POINT") {
                // Only the same-day locker method relabels the save button, but the new-point save
                // button is hidden for both methods.
                deliveryPointBinding().saveButton.setText(R.string.continueThis)
            }
            deliveryPointBinding().newPointSaveButton.visibility = View.GONE
            requireContext().configEntity()?.addressRules?.let {
                it.forEach { countryAddressRuleEntity ->
                    if (countryAddressRuleEntity.addressEntityTypeId != null) {
                        when (countryAddressRuleEntity.addressEntryTypeId) {
                            1 -> {
                                pickPointTypeIds.add(countryAddressRuleEntity.addressEntityTypeId!!)
                            }

                            2 -> {
                                // Entry type 2 builds a read-only field tagged with the rule's
                                // entity type id. findValidationByTag finds it later through that
                                // tag, and SharedClickListener handles its clicks with kind 3 and
                                // this rule.
                                EditTextWithValidation(requireContext(), null).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                    )
                                    tag = countryAddressRuleEntity.addressEntityTypeId
                                    title =
                                        ViewUtils.getTypeName(
                                            this@NewDeliveryPointFragment,
                                            countryAddressRuleEntity.addressEntityTypeId,
                                        )
                                    validationRule = countryAddressRuleEntity.ruleValidations
                                    validationErrorText = getLocalizedStringFromFragment(
                                        R.string.formatYouShouldSelect,
                                        title,
                                    )
                                    placeholder = getLocalizedStringFromFragment(
                                        R.string.formatSelect,
                                        title,
                                    )
                                    setEditable(false)
                                    onClick = SharedClickListener(
                                        3,
                                        this@NewDeliveryPointFragment, countryAddressRuleEntity,
                                    )
                                    selectedEntityTypeId =
                                        countryAddressRuleEntity.addressEntityTypeId!!
                                }.also {
                                    deliveryPointBinding().selectableAddressLayout.addView(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setPhoneInput() {
        // Geo-blocking counts as active when the profile page's geoBlockingType is above 0;
        // missing settings count as 0.
        val isGeoBlockingActive =
            (viewModel.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0) > 0
        deliveryPointBinding().phoneEditText.apply {
            required = true
            title = getLocalizedStringFromFragment(R.string.phone)
            countryPhoneCode = if (isGeoBlockingActive) {
                viewModel.preferences.getDefaultPhoneAreaCode().nullIfBlank()
                    ?: viewModel.preferences.getDefaultPhoneAreaCode()
            } else {
                viewModel.preferences.getDefaultPhoneAreaCode()
            }
            errorVisibility = VerticalAnchor.TOP
            selectFromApiData = true
            clickSelectablePhoneArea = DeliveryPointClickListener(
                this@NewDeliveryPointFragment,
                3,
            )
            validationErrorText = getLocalizedStringFromFragment(R.string.typeValidPhoneNumber)
            setGeoBlockingActive(isGeoBlockingActive)
        }

        deliveryPointBinding().nameSurnameEditText.apply {
            if (!requireContext().customerFirstName().isNullOrEmpty()) {
                deliveryPointBinding().nameSurnameEditText.text = getLocalizedStringFromFragment(
                    R.string.spaceBetweenTwoWord_android,
                    requireContext().customerFirstName(),
                    requireContext().customerLastName(),
                )
            }

            required = true
            title = getLocalizedStringFromFragment(R.string.nameSurname)
            placeholder = getLocalizedStringFromFragment(R.string.typeNameSurname)
        }
        // A non-empty saved customer area code replaces the default code set above.
        viewModel.preferences.customerPhoneAreaCode?.takeUnless { it.isNullOrEmpty() }
            ?.also {
                deliveryPointBinding().phoneEditText.countryPhoneCode = it
            }

        // Keeps the text after the first space: "AB CD" becomes "CD". A value without a space is
        // kept whole, because substringAfter returns the whole string when the delimiter is
        // absent.
        viewModel.preferences.customerPhoneNumber.substringAfter(" ").also {
            deliveryPointBinding().phoneEditText.phoneNumber = it
        }
    }

    private fun subscribeObservers() {
        // Every stream is observed with viewLifecycleOwner, so observers are dropped with the
        // view. ObserverCallback ids 10 to 15 pair with NewDeliveryPointHandler indexes 0 to 5.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            ObserverCallback(10, NewDeliveryPointHandler(0, this)),
        )
        // Each new pick-point address is delivered to onFragmentEvent below with kind 3.
        viewModel.insertedPickPointAddress.observe(
            viewLifecycleOwner,
            FragmentEventObserver(this, 3),
        )

        viewModel.eventChannel.observe(
            viewLifecycleOwner,
            ObserverCallback(11, NewDeliveryPointHandler(1, this)),
        )

        viewModel.errorLiveData.observe(
            viewLifecycleOwner,
            ObserverCallback(12, NewDeliveryPointHandler(2, this)),
        )
        viewModel.selectedAddressEntity.observe(
            viewLifecycleOwner,
            ObserverCallback(13, NewDeliveryPointHandler(3, this)),
        )
        viewModel.pickPoints.observe(
            viewLifecycleOwner,
            ObserverCallback(14, NewDeliveryPointHandler(4, this)),
        )
        viewModel.successLiveData.observe(
            viewLifecycleOwner,
            ObserverCallback(15, NewDeliveryPointHandler(5, this)),
        )
    }

    private fun setOnClickListeners() {
        // The three buttons share one listener class, distinguished by index: 0 for close, 1 for
        // save, 2 for the new-point save.
        deliveryPointBinding().ivClose.setOnClickListener(DeliveryPointClickListener(this, 0))
        deliveryPointBinding().saveButton.setOnClickListener(DeliveryPointClickListener(this, 1))
        deliveryPointBinding().newPointSaveButton.setOnClickListener(DeliveryPointClickListener(this, 2))
    }

    /**
     * A saved pick point address (kind 3) goes back to the checkout, which reads it as its shipping
     * address; the checkout's clearing (null) is not an answer.
     */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // The kind is not checked: any non-null value finishes the activity with RESULT_OK and no
        // result data.
        if (value != null) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    // Finds the address field whose tag equals the given address entity type id
    fun findValidationByTag(tag: Int): EditTextWithValidation? {
        // A linear scan over the selectable fields that returns the first child whose tag is an
        // Int equal to the given id. It returns null when no child matches. In the shown code only
        // handleDeliveryMethod adds tagged children, and all of them are EditTextWithValidation.
        for (it in 0 until deliveryPointBinding().selectableAddressLayout.childCount) {
            val tagValue = deliveryPointBinding().selectableAddressLayout.getChildAt(it).tag
            if (tagValue is Int && tag == tagValue) {
                return deliveryPointBinding().selectableAddressLayout.getChildAt(it) as EditTextWithValidation
            }
        }
        return null
    }
}
