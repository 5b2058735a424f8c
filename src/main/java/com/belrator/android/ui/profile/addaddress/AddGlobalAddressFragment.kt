/*
 * Shows an address form for either a saved delivery address or a billing address, builds its
 * location fields from country address rules, and checks the input before saving or deleting. init
 * reads the fragment arguments and prefill sources, sets up the fixed fields and subscribes to the
 * view model's LiveData streams. Many streams hand their values to AddGlobalAddressCallback with a
 * mode number. buildAddressFields then adds one EditTextWithValidation per rule, tagged with its
 * entity type id. The state that ties these steps together is the mode flags isBillingAddress and
 * isPrefilled, the edit arguments and addressModels, which stores picked or existing entities by
 * entity type id. Fields are built only after the prefill state is known, because building them
 * reads existing values from that state.
 */
package com.belrator.android.ui.profile.addaddress

import app.backpress.BackPressHandler
import app.addaddress.AddGlobalAddressCallback
import app.addaddress.AddGlobalAddressClickListener
import app.addaddress.AddressRuleClickListener
import app.addaddress.HiltBaseFragment
import app.checkout.CheckoutViewModel2
import extensions.logScreenView
import extensions.sendPageView
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.CountryAddressRule
import com.belrator.android.network.entity.CountryAddressRuleValidation
import com.belrator.android.network.model.address.AddressModel
import com.belrator.android.network.request.AddressRequest
import com.belrator.android.ui.component.EditTextWithValidation
import app.databinding.AddAddressBaseBinding
import app.callbacks.DialogActionCallback
import dialog.ConfirmDialog
import editaddress.EditAddressArgs
import kotlinx.android.synthetic.main.fragment_add_global_address.titleTextView
import kotlinx.coroutines.launch
import app.common.getLocalizedStringFromFragment
import app.common.getLocalizedStringFromView
import app.addaddress.deleteAddressSuspend
import app.addaddress.loadAddressOptionsSuspend
import app.combine.FragmentCallbacks
import localization.localizedText
import prefs.configEntity
import prefs.customerFirstName
import prefs.customerLastName
import prefs.getBooleanPreference
import prefs.getCountryCode
import prefs.pageSettings
import ro.belrator.global.R
import util.ViewUtils.styleText
import util.findAllMatches
import util.getParcelableCompat
import util.ViewUtils.matchesRegex
import util.nullIfBlank
import util.ViewUtils.getTypeName
import app.ui.callback.VerticalAnchor

/**
 * The base fragment is typed on BaseViewModel, and viewModel hands it the fragment-scoped
 * AddAddressViewModel, so this screen and its base class share one instance.
 */
class AddGlobalAddressFragment : HiltBaseFragment<BaseViewModel, AddAddressBaseBinding>() {

    /**
     * Set only from the "EDIT_ADDRESS_BEARER" argument in init, and stays null for new addresses.
     * getExistingValue, storeModel and the delete dialog read it.
     */
    @JvmField var editArgs: EditAddressArgs? = null
    /**
     * Set to true when a billing address already sits in the view model or edit arguments are
     * present. It decides whether fields get existing values and whether init validates at the
     * end.
     */
    @JvmField var isPrefilled = false
    val addressViewModel by viewModels<AddAddressViewModel>()
    /**
     * Holds the entity type id of the selection field tapped last. It is written just before
     * AddressRuleClickListener runs for that field.
     */
    @JvmField var lastIndex = -1
    @JvmField var districtIndex = -1
    @JvmField var isRestored = false
    override val getLayoutId: Int = R.layout.fragment_add_global_address
    @JvmField var isBillingAddress = false
    /**
     * Each entry type 2 field overwrites this while the fields are built, so afterwards it holds
     * the id of the last such rule.
     */
    @JvmField var selectedEntityTypeId: Int = -1
    @JvmField var pendingIndex = 0
    @JvmField var countryId: Int? = null
    @JvmField var countryName: String? = null
    /**
     * Has 13 slots indexed directly by entity type id, so any id written here must lie in 0..12.
     * Every slot starts with an empty AddressModel instead of null.
     */
    @JvmField var addressModels = Array<AddressModel?>(13) { AddressModel() }
    /**
     * An entry type 1 field appends its id here each time it is built, and nothing in this class
     * clears the list.
     */
    @JvmField val entityTypeIds = mutableListOf<Int?>()
    /**
     * Replaced only when the page settings supply a name regex. Whatever it holds at that point is
     * passed to setSpecialRegex.
     */
    private var nameSurnameRegex: String? = ""

    // Back closes the address activity that hosts the form, or pops the nav host's stack.
    private val onBackPressedCallback = BackPressHandler(this, 5)

    override val viewModel: BaseViewModel get() = addressViewModel

    /**
     * Scans the dynamically added fields in layout order and returns the first one whose Int tag
     * equals the id. buildAddressFields sets that tag. Children without an Int tag are skipped. If
     * no child matches, the result is null. For example, with fields tagged 3, 6 and 7, asking for
     * 6 returns the second child.
     */
    fun findEditTextByTag(entityTypeId: Int): EditTextWithValidation? {
        for (index in 0 until binding.addressFieldsLayout.childCount) {
            val tag = binding.addressFieldsLayout.getChildAt(index).tag
            if (tag is Int && entityTypeId == tag) {
                return binding.addressFieldsLayout.getChildAt(index) as EditTextWithValidation
            }
        }
        return null
    }

    /**
     * The order of steps matters. The billing prefill and the phone setup run first. The edit
     * arguments are read next. The non-billing fields are built after that, so getExistingValue
     * can already see editArgs and isPrefilled.
     */
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Handle process death restoration
        savedInstanceState?.let {
            // When the fragment is rebuilt from saved state and the arguments ask for it, the
            // screen pops itself. The early return skips all setup, so no observers or listeners
            // get registered.
            if (arguments?.getBoolean("CAN_POP_TO_BACK", false) == true) {
                Navigation.findNavController(requireActivity(), R.id.navHostFragment).popBackStack()
                return
            }
        }

        sendPageView(requireContext())
        logScreenView(requireContext(), "AddGlobalAddressFragment")
        // The callback is bound to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Billing mode comes only from this argument flag. A missing flag means a delivery
        // address.
        if (arguments?.getBoolean(
                "OPEN_BILLING_ADDRESS",
                false
            ) == true
        ) isBillingAddress = true

        if (isBillingAddress) {
            titleTextView.text = resources.getString(R.string.billingAddress)
            // The address title field is hidden in billing mode, and later it is also made not
            // required.
            binding.addressTitleEditText.visibility = View.GONE

            (addressViewModel.addedBillingAddress.value as AddressRequest?)?.let { addressRequest ->
                isPrefilled = true
                binding.phoneEditText.setPhoneNumber(addressRequest.phoneNumber ?: "")
                addressRequest.phoneAreaCode?.let {
                    binding.phoneEditText.setCountryPhoneCode(it)
                }
                binding.addressEditText.setText(addressRequest.address)
                // Each entity is stored in the slot that matches its own type id. Entities without
                // a type id are skipped through return@forEach. When two entities share an id, the
                // later one overwrites the earlier one.
                addressRequest.addressEntities?.forEach { entity ->
                    addressModels[entity.addressEntityTypeId ?: return@forEach] = entity
                }
            }

            // A geo blocking type above zero shows the country picker and loads options
            // asynchronously. Any other value builds the fields at once from the rules in the
            // cached config.
            val geoBlockingType =
                requireContext().pageSettings()?.profilePage?.geoBlockingType ?: 0
            if (geoBlockingType > 0) {
                binding.countryComboBox.visibility = View.VISIBLE
                binding.countryComboBox.apply {
                    setTitle(getLocalizedStringFromFragment(R.string.country))
                    setRequired(true)
                    setValidationMessage("")
                    setPlaceHolder("")
                    setCallbacks(FragmentCallbacks(this@AddGlobalAddressFragment, 0))
                }

                // The load is launched in viewModelScope, so its lifetime follows the view model
                // rather than this fragment's view.
                addressViewModel.viewModelScope.launch {
                    addressViewModel.loadAddressOptionsSuspend()
                }
            } else {
                val entity = requireContext().configEntity()
                // This billing path builds its fields before editArgs is read, so prefill in
                // billing mode depends on addressModels, which was filled above.
                entity?.addressRules?.let { buildAddressFields(it, false) }
            }
        }

        // This reads the geo blocking setting through the view model's preferences, while the
        // billing block above read it through the context's page settings.
        val enableGeoBlocking =
            (addressViewModel.preferences.pageSettings?.profilePage?.geoBlockingType ?: 0) > 0

        // Returns the area code to use, in priority order. In billing mode the saved billing area
        // code comes first, then the preference default. With geo blocking on, a blank billing
        // code is skipped. With it off, only a null billing code falls through, so an empty
        // billing code is kept as the value.
        fun getDefaultPhoneAreaCode(): String? {
            return if (isBillingAddress) {
                val billingAddress = addressViewModel.addedBillingAddress.value as AddressRequest?
                when {
                    enableGeoBlocking -> {
                        billingAddress?.phoneAreaCode.nullIfBlank()
                            ?: addressViewModel.preferences.getDefaultPhoneAreaCode().nullIfBlank()
                            ?: addressViewModel.preferences.getDefaultPhoneAreaCode()
                    }
                    else -> billingAddress?.phoneAreaCode
                        ?: addressViewModel.preferences.getDefaultPhoneAreaCode()
                }
            } else {
                when {
                    enableGeoBlocking -> {
                        addressViewModel.preferences.getDefaultPhoneAreaCode().nullIfBlank()
                            ?: addressViewModel.preferences.getDefaultPhoneAreaCode()
                    }
                    else -> {
                        addressViewModel.preferences.getDefaultPhoneAreaCode()
                    }
                }
            }
        }

        with(binding.phoneEditText) {
            setRequired(true)
            // This replaces the billing area code set above with the same priority result. A later
            // edit-address prefill can still override it.
            setCountryPhoneCode(getDefaultPhoneAreaCode())
            setTitle(getLocalizedStringFromFragment(R.string.phone))
            setErrorVisibility(VerticalAnchor.TOP)
            setValidationErrorText(getLocalizedStringFromFragment(R.string.typeValidPhoneNumber))
            setSelectFromApiData(true)
            setClickSelectablePhoneArea { }
            setGeoBlockingActive(enableGeoBlocking)
        }

        // This stream carries two kinds of value. A List of location options goes to callback mode
        // 0. A FormError is shown on the widget named by its field.
        addressViewModel.formError.observe(viewLifecycleOwner) { error ->
            // The same stream carries the location options of the level being picked.
            if (error is List<*>) AddGlobalAddressCallback(this, 0)(error)
            (error as? AddAddressValidator.FormError)?.let {
                when (it.field) {
                    AddAddressValidator.Field.NAME -> {
                        binding.nameSurnameEditText.showError(this@AddGlobalAddressFragment.getString(it.resId))
                    }

                    AddAddressValidator.Field.PHONE -> {
                        binding.phoneEditText.setValidationErrorText(this@AddGlobalAddressFragment.getString(it.resId))
                    }

                    AddAddressValidator.Field.TITLE -> {
                        binding.addressTitleEditText.setValidationErrorText(this@AddGlobalAddressFragment.getString(it.resId))
                    }

                    AddAddressValidator.Field.ADDRESS -> {
                        // The address text has no built-in error state, so its error goes to a
                        // separate text view plus an error background.
                        binding.addressErrorTextView.text = this@AddGlobalAddressFragment.getString(it.resId)
                        binding.addressEditText.setBackgroundResource(R.drawable.bg_edittext_error)
                    }
                }
            }
        }

        // A picked sheet item fills the field being edited.
        addressViewModel.selectedAddressEntity.observe(viewLifecycleOwner) {
            if (it != null) {
                // Null values are ignored here, so resetting the stream does not reach the
                // callback.
                AddGlobalAddressCallback(this, 1)(it)
            }
        }

        // A Boolean switches the submit button on or off. Any other non-null value is passed to
        // callback mode 2.
        addressViewModel.formState.observe(viewLifecycleOwner) { valid ->
            // A zip code found for the picked district arrives on the same stream.
            if (valid is Boolean) binding.submitButton.isEnabled = valid
            else if (valid != null) AddGlobalAddressCallback(this, 2)(valid)
        }

        addressViewModel.addressRules.observe(viewLifecycleOwner) { AddGlobalAddressCallback(this, -1)(it) }
        addressViewModel.cityResult.observe(viewLifecycleOwner) { AddGlobalAddressCallback(this, 3)(it) }
        addressViewModel.districtResult.observe(viewLifecycleOwner) { AddGlobalAddressCallback(this, 4)(it) }
        addressViewModel.neighbourhoodResult.observe(viewLifecycleOwner) { AddGlobalAddressCallback(this, 5)(it) }

        // A String goes to callback mode 6. A successful Result that holds true pops the screen,
        // while a result that holds false does nothing. A failed Result shows a dialog with the
        // error's message, or a fixed fallback text when the message is null.
        addressViewModel.saveResult.observe(viewLifecycleOwner) { result ->
            // Server and form messages arrive as text.
            if (result is String) AddGlobalAddressCallback(this, 6)(result)
            (result as? Result<Boolean>)?.onSuccess { success ->
                if (success) {
                    Navigation.findNavController(requireActivity(), R.id.navHostFragment)
                        .popBackStack()
                }
            }?.onFailure { error ->
                AlertDialog.Builder(requireContext())
                    .setMessage(error.message ?: "İşlem başarısız.")
                    .create()
                    .show()
            }
            addressViewModel.saveResult.value = null
        }

        // Null values are skipped, and every other value goes to callback mode 7.
        addressViewModel.loading.observe(viewLifecycleOwner) { if (it != null) AddGlobalAddressCallback(this, 7)(it) }

        binding.saveButton.setOnClickListener(AddGlobalAddressClickListener(this, 3))

        // The delete layout is shown only when edit arguments are present, so in practice this
        // button is reachable only when editing a saved address.
        binding.deleteButton.setOnClickListener {
            showDeleteDialog()
        }

        binding.locationButton.setOnClickListener { }

        binding.submitButton.setOnClickListener { }

        // Edit arguments are read only after the billing block, so the billing path builds its
        // fields before editArgs is set. That path relies on addressModels through getModelName
        // instead.
        arguments?.let { args ->
            (args.getSerializable("EDIT_ADDRESS_BEARER") as? EditAddressArgs)?.let {
                // The deserialized argument must be an EditAddressArgs. Otherwise editArgs stays
                // null, isPrefilled keeps its billing value and delete stays hidden.
                editArgs = it
                isPrefilled = true
                binding.deleteLayout.visibility = View.VISIBLE
            }
        }

        if (isPrefilled) {
            // Addresses with the store pickup delivery method hide the location button.
            if (editArgs?.address?.deliveryMethod == "STORE_PICKUP") {
                binding.locationButton.visibility = View.GONE
            }
        }

        // A prefilled form joins the stored first and last names through a format string. A new
        // form fills the name from the customer profile only when the phone is marked validated
        // and a first name exists. In billing mode the name is not filled from the profile.
        binding.nameSurnameEditText.apply {
            if (isPrefilled) {
                if (!isBillingAddress) {
                    binding.nameSurnameEditText.setText(
                        getLocalizedStringFromFragment(
                            R.string.spaceBetweenTwoWord_android,
                            editArgs?.address?.firstName,
                            editArgs?.address?.lastName
                        )
                    )
                } else {
                    // In billing mode the names are read from addedBillingAddress, even when edit
                    // arguments are also present.
                    binding.nameSurnameEditText.setText(
                        getLocalizedStringFromFragment(
                            R.string.spaceBetweenTwoWord_android,
                            (addressViewModel.addedBillingAddress.value as AddressRequest?)?.firstname,
                            (addressViewModel.addedBillingAddress.value as AddressRequest?)?.lastName
                        )
                    )
                }
                // This runs after the phone setup, so the edited address's number and area code
                // replace the defaults. A blank area code is dropped by nullIfBlank, which keeps
                // the default.
                editArgs?.address?.phoneNumberWithoutAreaCode?.let {
                    binding.phoneEditText.setPhoneNumber(it.trim())
                }
                editArgs?.address?.phoneAreaCode?.nullIfBlank()?.let {
                    binding.phoneEditText.setCountryPhoneCode(it.trim())
                }
            } else {
                if (requireContext().getBooleanPreference("SharedPrefsHasValidatedPhoneNumber", false)!!) {
                    if (!requireContext().customerFirstName().isNullOrEmpty()) {
                        if (!isBillingAddress) {
                            binding.nameSurnameEditText.setText(
                                getLocalizedStringFromFragment(
                                    R.string.spaceBetweenTwoWord_android,
                                    requireContext().customerFirstName(),
                                    requireContext().customerLastName()
                                )
                            )
                        }
                        // The prefix check is case-sensitive and uses the plain default area code.
                        // The stored number loses its spaces and the getDefaultPhoneAreaCode(true)
                        // text, and only then is it shown.
                        if (addressViewModel.preferences.customerPhoneNumber.startsWith(
                                addressViewModel.preferences.getDefaultPhoneAreaCode(),
                                false
                            )
                        ) {
                            val phoneNumber = addressViewModel.preferences.customerPhoneNumber
                                .replace(" ", "")
                                .replace(addressViewModel.preferences.getDefaultPhoneAreaCode(true), "")
                            binding.phoneEditText.setPhoneNumber(phoneNumber)
                        }
                    }
                }
            }
            setRequired(true)
            setTitle(getLocalizedStringFromFragment(R.string.nameSurname))
            setPlaceholder(getLocalizedStringFromFragment(R.string.typeNameSurname))
            // When the page settings give a name regex, it replaces the field's regex and turns on
            // the special error text for it.
            if (requireContext().pageSettings()?.addressPage?.nameSurnameRegex != null) {
                nameSurnameRegex =
                    requireContext().pageSettings()?.addressPage?.nameSurnameRegex.toString()
                setShouldShowSpecialErrorTextForSpecialRegex(true)
            }
            setSpecialRegex(nameSurnameRegex)
        }

        binding.addressTitleEditText.apply {
            setTitle(getLocalizedStringFromFragment(R.string.addressTitle))
            setPlaceholder(getLocalizedStringFromFragment(R.string.addressTitleAlert))
            setValidationErrorText(getLocalizedStringFromFragment(R.string.addressTitleAlert))
            // The title is required only for delivery addresses, which matches the field being
            // hidden in billing mode.
            setRequired(!isBillingAddress)
        }
        // Billing addresses got their address text earlier, from addedBillingAddress. This fills
        // the title and text of an edited address.
        if (isPrefilled) {
            editArgs?.address?.addressDefinition?.let {
                binding.addressTitleEditText.setText(it)
            }
            editArgs?.address?.address?.let {
                binding.addressEditText.setText(it)
            }
        }

        if (!isBillingAddress) {
            // The rules come from the cached config. This runs after editArgs is set, so the
            // prefilled values come from the edit arguments.
            requireContext().configEntity()?.addressRules?.let { buildAddressFields(it, false) }
        }

        // The result is ignored. Leaving the field only updates the error texts and backgrounds.
        binding.addressEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validateAddress()
        }

        // A prefilled form is checked at once, so any value that breaks the current rules shows
        // its error without waiting for input.
        if (isPrefilled) {
            validateAddress()
        }
    }

    fun getModelName(entityTypeId: Int): String {
        // Returns the name of the first slot whose entity type id matches. It gives "" when no
        // slot matches or the name is null.
        return addressModels.firstOrNull { it?.addressEntityTypeId == entityTypeId }?.name ?: ""
    }

    /**
     * Runs every check and does not stop at the first failure, so all fields show their errors.
     * result1 covers name, phone and title. result2 covers address length and the dynamic fields.
     * In billing mode a failed billing text regex returns false and replaces the address error set
     * earlier.
     */
    fun validateAddress(): Boolean {
        var result1 = true
        var result2 = true

        // The length regex must contain at least one brace quantifier such as {min,max}, because
        // its first match is read in both branches. The first match's text before the comma is
        // increased by one when it parses as an integer, and used as it is otherwise. The last
        // match's text after the comma is the second message argument.
        requireContext().pageSettings()?.addressPage?.addressLenghtRegex?.let { addressLenghtRegex ->
            if (addressLenghtRegex.isNotEmpty()) {
                val findAll = findAllMatches(addressLenghtRegex, Regex("\\{(\\d|,)*\\}"))
                var maxLenght = ""
                try {
                    maxLenght = (findAll[0].substringBefore(",").toInt() + 1).toString()
                } catch (e: Exception) {
                    maxLenght = findAll[0].substringBefore(",")
                }
                val lenghtDiff = findAll.last().substringAfter(",")

                result2 = validateAddressText(
                    addressLenghtRegex,
                    localizedText(R.string.addressTextError, maxLenght, lenghtDiff)
                )
            }
        }

        // Each validate call also updates its own widget's error display, which is why none of
        // them is short-circuited.
        if (!binding.nameSurnameEditText.validate()) {
            result1 = false
        }
        if (!binding.phoneEditText.validate()) {
            result1 = false
        }

        for (index in 0 until binding.addressFieldsLayout.childCount) {
            // The cast relies on buildAddressFields adding only EditTextWithValidation views to
            // this layout.
            val view = binding.addressFieldsLayout.getChildAt(index) as EditTextWithValidation
            val childResult2 = view.validate()
            if (!childResult2) {
                result2 = childResult2
            }
        }

        if (!binding.addressTitleEditText.validate()) {
            result1 = false
        }

        if (isBillingAddress) {
            requireContext().pageSettings()?.addressPage?.billingAddressTextRegex?.let {
                if (it.isNotEmpty()) {
                    // This check runs after all the others, so their error states are already
                    // shown when it returns early.
                    if (!matchesRegex(
                            binding.addressEditText.text.toString(),
                            requireContext().pageSettings()?.addressPage?.billingAddressTextRegex!!
                        )
                    ) {
                        binding.addressEditText.setBackgroundResource(R.drawable.bg_edittext_error)
                        binding.addressErrorTextView.text =
                            localizedText(R.string.adressTextRangeAlert)
                        return false
                    }
                }
            }
        }
        return result1 && result2
    }

    fun showDeleteDialog() {
        // Confirming dismisses the dialog and deletes only when the edited address has a
        // customerAddressId. The delete runs in viewModelScope. Cancelling only dismisses.
        val dialog = ConfirmDialog(requireContext(), object : DialogActionCallback {
            override fun positiveClick(dialog: ConfirmDialog) {
                dialog.dismiss()
                editArgs?.address?.customerAddressId?.let {
                    addressViewModel.viewModelScope.launch { addressViewModel.deleteAddressSuspend(it) }
                }
            }

            override fun negativeClick(dialog: ConfirmDialog) {
                dialog.dismiss()
            }
        })
        dialog.message = localizedText(R.string.areYouSureDeleteThisAddress)
        val cancelText = localizedText(R.string.cancel)
        // Both button labels pass through styleText before the dialog is shown.
        dialog.negativeText = styleText(requireActivity(), cancelText)
        val okText = localizedText(R.string.okey)
        dialog.positiveText = styleText(requireActivity(), okText)
        dialog.show()
    }

    /**
     * Seeds addressModels from the edited address for one entity type. Billing addresses never
     * store here, because their entities come from addedBillingAddress. Unmapped ids store an
     * empty AddressModel.
     */
    fun storeModel(entityTypeId: Int) {
        // Each location type pairs its id and name from the edited address, and free-text types
        // carry only a name. For example, type 3 stores AddressModel(cityId, 3, cityName) in
        // addressModels[3]. Type 10 and unknown types get an empty model.
        val model = when (entityTypeId) {
            1 -> AddressModel(editArgs?.address?.regionId, entityTypeId, editArgs?.address?.regionName)
            2 -> AddressModel(editArgs?.address?.districtId, entityTypeId, editArgs?.address?.districtName)
            3 -> AddressModel(editArgs?.address?.cityId, entityTypeId, editArgs?.address?.cityName)
            4 -> AddressModel(editArgs?.address?.countyId, entityTypeId, editArgs?.address?.countyName)
            5 -> AddressModel(editArgs?.address?.postalCodeId, entityTypeId, editArgs?.address?.postalCode)
            6 -> AddressModel(editArgs?.address?.streetId, entityTypeId, editArgs?.address?.streetName)
            // Free-text fields pass the entity type as the first argument
            7 -> AddressModel(entityTypeId, name = editArgs?.address?.house)
            8 -> AddressModel(entityTypeId, name = editArgs?.address?.floor)
            9 -> AddressModel(entityTypeId, name = editArgs?.address?.flat)
            11 -> AddressModel(editArgs?.address?.neighborhoodId, entityTypeId, editArgs?.address?.neighborhoodName)
            12 -> AddressModel(entityTypeId, name = editArgs?.address?.personalNumber)
            else -> AddressModel()
        }
        if (!isBillingAddress) {
            // The slot index is the entity type id itself, so callers must pass an id within the
            // array's 13 slots.
            addressModels[entityTypeId] = model
        }
    }

    /**
     * Billing reads values from addressModels. Other addresses read from the edit arguments.
     * Unmapped ids and null values give "".
     */
    fun getExistingValue(entityTypeId: Int?): String {
        // For example, for id 3 a billing form returns getModelName(3), while an edit form returns
        // the edited address's cityName. Type 10 has no branch.
        val value = when (entityTypeId) {
            1 -> if (isBillingAddress) {
                getModelName(1)
            } else {
                editArgs?.address?.regionName
            }

            2 -> if (isBillingAddress) {
                getModelName(2)
            } else {
                editArgs?.address?.districtName
            }

            3 -> if (isBillingAddress) {
                getModelName(3)
            } else {
                editArgs?.address?.cityName
            }

            4 -> if (isBillingAddress) {
                getModelName(4)
            } else {
                editArgs?.address?.countyName
            }

            5 -> if (isBillingAddress) {
                getModelName(5)
            } else {
                editArgs?.address?.postalCode
            }

            6 -> if (isBillingAddress) {
                getModelName(6)
            } else editArgs?.address?.streetName

            7 -> if (isBillingAddress) {
                getModelName(7)
            } else editArgs?.address?.house

            8 -> if (isBillingAddress) {
                getModelName(8)
            } else editArgs?.address?.floor

            9 -> if (isBillingAddress) {
                getModelName(9)
            } else editArgs?.address?.flat

            11 -> if (isBillingAddress) {
                getModelName(11)
            } else editArgs?.address?.neighborhoodName

            12 -> if (isBillingAddress) {
                getModelName(12)
            } else editArgs?.address?.personalNumber

            else -> ""
        }
        return value ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replaces the shared LiveData with a new instance. Observers still attached to the old
        // instance receive nothing after this point.
        CheckoutViewModel2.selectedAddressEntities = MutableLiveData()
    }

    fun validateAddressText(regex: String?, validationMessage: String): Boolean {
        // A null regex is turned into text by toString before matching. Failure sets the message
        // and the error background. Success clears both, so this also removes an earlier error.
        val result = matchesRegex(
            binding.addressEditText.text.toString(),
            regex.toString()
        )

        if (!result) {
            binding.addressErrorTextView.text = validationMessage
            binding.addressEditText.setBackgroundResource(R.drawable.bg_edittext_error)
        } else {
            binding.addressErrorTextView.text = ""
            binding.addressEditText.setBackgroundResource(R.drawable.bg_edittext)
        }
        return result
    }

    /**
     * Walks the rules in order, so rule order decides field order. Rules without a type id or a
     * known title are skipped. Entry type 1 makes free-text fields. Types 2 and 5 make
     * tap-to-select fields. Type 3 adds no view and only gathers a prefix. Other entry types are
     * ignored. iscachedRegion is only passed on to AddressRuleClickListener.
     */
    fun buildAddressFields(rules: List<CountryAddressRule>, iscachedRegion: Boolean) {
        // Values of entry type 3 rules, prefixed to the next entry type 5 field
        var existingValueSecond = ""

        rules.forEach { rule ->
            rule.addressEntityTypeId?.let { index ->
                val title = getTypeName(this, index)
                // getTypeName gives "" for ids it has no title for, and those rules add no field.
                if (title.isNotEmpty()) {
                    val editTextWithValidation = EditTextWithValidation(requireContext(), null)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    editTextWithValidation.layoutParams = layoutParams
                    // findEditTextByTag looks fields up by this tag.
                    editTextWithValidation.setTag(index)

                    when (rule.addressEntryTypeId) {
                        1 -> {
                            with(editTextWithValidation) {
                                setTitle(title)
                                setValidationRule(rule.ruleValidations)
                                setValidationErrorText(
                                    getLocalizedStringFromFragment(
                                        R.string.formatYouShouldFill,
                                        getTitle()
                                    )
                                )
                                setPlaceholder(
                                    getLocalizedStringFromFragment(
                                        R.string.formatFill,
                                        getTitle()
                                    )
                                )
                                if (isPrefilled) {
                                    setText(getExistingValue(index))
                                }

                                // When zip codes are enabled, the postal code field gets a fixed
                                // list of validations and becomes read-only. The rule object
                                // itself is changed, so the caller's list keeps the new
                                // validations.
                                val enableZipCode =
                                    requireContext().pageSettings()?.addressPage?.isZipCodeEnabled == true
                                if (enableZipCode) {
                                    when (index) {
                                        5 -> {
                                            rule.ruleValidations = listOf(
                                                CountryAddressRuleValidation(1, "", 1, 1),
                                                CountryAddressRuleValidation(2, "6", 1, 1),
                                                CountryAddressRuleValidation(3, "6", 1, 1)
                                            )
                                            setValidationRule(rule.ruleValidations)
                                            setEditable(false)
                                        }
                                    }
                                }

                                // Entity types 5, 8, 9 and 12 use a numeric keyboard.
                                when (index) {
                                    5,
                                    9,
                                    12,
                                    8 -> setEditTextInputType(InputType.TYPE_CLASS_NUMBER)
                                }
                                // The personal number field shows a description only when the
                                // stored country code equals one particular value.
                                if (index == 12 && requireContext().getCountryCode() == "10") {
                                    setDescription(this@AddGlobalAddressFragment.localizedText(R.string.personalNumberDescription))
                                }
                                // Only free-text fields are recorded in entityTypeIds.
                                entityTypeIds.add(index)
                                binding.addressFieldsLayout.addView(this)
                            }
                        }

                        2 -> {
                            editTextWithValidation.setTitle(title)
                            editTextWithValidation.setValidationRule(rule.ruleValidations)
                            editTextWithValidation.setValidationErrorText(
                                editTextWithValidation.getLocalizedStringFromView(
                                    R.string.formatYouShouldSelect,
                                    editTextWithValidation.getTitle()
                                )
                            )
                            editTextWithValidation.setPlaceholder(
                                editTextWithValidation.getLocalizedStringFromView(
                                    R.string.formatSelect,
                                    editTextWithValidation.getTitle()
                                )
                            )
                            // Read-only field. A tap records lastIndex and then hands the rule to
                            // AddressRuleClickListener.
                            editTextWithValidation.setEditable(false)
                            editTextWithValidation.setOnClick {
                                lastIndex = index
                                AddressRuleClickListener(this, rule, iscachedRegion, 0).onClick(it)
                            }
                            if (isPrefilled) {
                                editTextWithValidation.setText(getExistingValue(index))
                                // Prefilled selection fields also seed addressModels, so saving
                                // without reselecting keeps the existing ids.
                                storeModel(index)
                            }
                            selectedEntityTypeId = index
                            binding.addressFieldsLayout.addView(editTextWithValidation)
                        }

                        3 -> {
                            // The existing value is always looked up, but it is appended with ", "
                            // only for a prefilled form when it is non-empty.
                            val existingValue = getExistingValue(index)
                            if (isPrefilled) {
                                if (existingValue.isNotEmpty())
                                    existingValueSecond = "$existingValueSecond$existingValue, "
                            }
                        }

                        // Works like entry type 2, except that its prefilled text starts with the
                        // gathered type 3 values and it does not set selectedEntityTypeId.
                        5 -> {
                            editTextWithValidation.setTitle(title)
                            editTextWithValidation.setValidationRule(rule.ruleValidations)
                            editTextWithValidation.setValidationErrorText(
                                editTextWithValidation.getLocalizedStringFromView(
                                    R.string.formatYouShouldSelect,
                                    editTextWithValidation.getTitle()
                                )
                            )
                            editTextWithValidation.setPlaceholder(
                                editTextWithValidation.getLocalizedStringFromView(
                                    R.string.formatSelect,
                                    editTextWithValidation.getTitle()
                                )
                            )
                            editTextWithValidation.setEditable(false)
                            editTextWithValidation.setOnClick {
                                lastIndex = index
                                AddressRuleClickListener(this, rule, iscachedRegion, 0).onClick(it)
                            }
                            if (isPrefilled) {
                                // For example, type 3 rules with values "A" and "B", followed by a
                                // type 5 rule with value "C", show "A, B, C". The prefix is not
                                // reset, so any later type 5 field gets the same prefix.
                                editTextWithValidation.setText(existingValueSecond + getExistingValue(index))
                                storeModel(index)
                            }
                            binding.addressFieldsLayout.addView(editTextWithValidation)
                        }
                    }
                }
            }
        }
    }

}
