/*
 * Builds a compound card entry form. The constructor inflates the layout, checks that each
 * required child exists and wraps them in a binding. It then wires the month and year spinners,
 * input filters, click and focus listeners and the installment list. Assigning installmentList
 * reveals the installment views and hands the options to the adapter, flipCard rotates the card
 * logo when the displayed side changes, and the getters read the field texts back to build the
 * holder name, number, CVV and expiry string.
 */
package com.belrator.android.ui.component

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.common.textString
import app.databinding.CreditCardBinding
import app.filter2.InputTextWatcher
import app.ui.callback.CardExpiryFilter
import app.ui.callback.CardFlipAnimatorListener
import app.ui.callback.CardYearFilter
import app.ui.callback.CreditCardClickListener
import app.ui.callback.CreditCardFocusListener
import app.ui.callback.LettersOnlyFilter
import app.ui.callback.SpinnerItemListener
import app.common.getLocalizedStringFromView
import checkout.CheckoutBindingListener
import checkout.InstallmentSelectionListener
import checkout.CreditCardFocusInterface
import checkout.InstallmentAdapter
import com.belrator.android.base.view.edittext.BaseEditText
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.base.view.textview.BaseTextViewSemiBold
import com.belrator.android.network.entity.Options
import java.util.Calendar
import ro.belrator.global.R

class CreditCardView : RelativeLayout {

    lateinit var binding: CreditCardBinding
    @JvmField
    var processable: InstallmentSelectionListener? = null
    var creditCardFocusInterface: CreditCardFocusInterface? = null
    var required: Boolean = true

    /* flip */
    var currentSide: Int = R.drawable.card_image_placeholder

    /**
     * Every assignment, including an empty list, makes the installment label and list visible
     * before the options reach the adapter's differ.
     */
    var installmentList: List<Options> = ArrayList()
        set(value) {
            binding.installmentInfoTextView.visibility = VISIBLE
            binding.installmentRecyclerView.visibility = VISIBLE
            field = value
            adapter.differ.submitList(value)
        }

    /**
     * Attached to installmentRecyclerView in the constructor, which also sets its selectedOption
     * callback to a listener bound to this view.
     */
    var adapter = InstallmentAdapter()

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs, 0) {
        val view = LayoutInflater.from(context).inflate(R.layout.credit_card_view, this, true)

        // Finds a required child view or fails with the resource name of the missing one
        fun <T : View> requireChildView(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Children that are not kept are still looked up so that a missing view fails here with
        // its resource name; the two payment information views are searched inside paymentSdkView
        // rather than the root.
        val cardCvvEditText = requireChildView<BaseEditText>(view, R.id.cardCvvEditText)
        val cardCvvImageView = requireChildView<ImageView>(view, R.id.cardCvvImageView)
        requireChildView<BaseTextViewSemiBold>(view, R.id.cardCvvInfoTextView)
        val cardExpireDateMonthEditText = requireChildView<BaseEditText>(view, R.id.cardExpireDateMonthEditText)
        val cardExpireDateMonthSpinner = requireChildView<Spinner>(view, R.id.cardExpireDateMonthSpinner)
        val cardExpireDateYearEditText = requireChildView<BaseEditText>(view, R.id.cardExpireDateYearEditText)
        val cardExpireDateYearSpinner = requireChildView<Spinner>(view, R.id.cardExpireDateYearSpinner)
        val cardNumberEditText = requireChildView<BaseEditText>(view, R.id.cardNumberEditText)
        val cardNumberLayout = requireChildView<ConstraintLayout>(view, R.id.cardNumberLayout)
        requireChildView<BaseTextViewSemiBold>(view, R.id.cardNumberTextView)
        val cvvInfoImageView = requireChildView<AppCompatImageView>(view, R.id.cvvInfoImageView)
        requireChildView<BaseTextViewSemiBold>(view, R.id.expirationDateInfoTextView)
        val installmentInfoTextView = requireChildView<BaseTextViewSemiBold>(view, R.id.installmentInfoTextView)
        val installmentRecyclerView = requireChildView<RecyclerView>(view, R.id.installmentRecyclerView)
        val logoImageView = requireChildView<ImageView>(view, R.id.logoImageView)
        val nameSurnameEditText = requireChildView<NameSurnameEditText>(view, R.id.nameSurnameEditText)
        val paymentSdkView = requireChildView<View>(view, R.id.paymentSdkView)
        requireChildView<ImageView>(paymentSdkView, R.id.paymentSdkInformationView)
        requireChildView<BaseTextViewRegular>(paymentSdkView, R.id.paytmentSdkInformationTextView)
        binding = CreditCardBinding(
            view, cardCvvEditText, cardCvvImageView, cardExpireDateMonthEditText,
            cardExpireDateMonthSpinner, cardExpireDateYearEditText, cardExpireDateYearSpinner,
            cardNumberEditText, cardNumberLayout, cvvInfoImageView, installmentInfoTextView,
            installmentRecyclerView, logoImageView, nameSurnameEditText
        )

        // Index 0 is overwritten with the localized month label, so DEFAULT_VALUE selects a
        // placeholder rather than a month.
        val stringArrayMonth = resources.getStringArray(R.array.month_array)
        stringArrayMonth[0] = getLocalizedStringFromView(R.string.month)

        // Yields 16 entries: a placeholder at index 0, then for a current year Y the values Y
        // through Y+14.
        val cardExpYearArray = arrayListOf<String>().apply {
            var currentYear = Calendar.getInstance()
            add("Yıl")
            val year = currentYear.get(Calendar.YEAR)
            for (index in 0 until 15) add((year + index).toString())
        }.toTypedArray()
        cardExpYearArray[0] = getLocalizedStringFromView(R.string.year)

        // Two-digit years
        val cardExpYearArray2 = arrayListOf<String>().apply {
            var currentYear = Calendar.getInstance()
            add("Yıl")
            // substring(2) keeps the last two digits of the four-digit year and toInt drops a
            // leading zero, so a year ending in 07 starts this list at 7 rather than 07.
            val year = currentYear.get(Calendar.YEAR).toString().substring(2).toInt()
            for (index in 0 until 15) add((year + index).toString())
        }.toTypedArray()

        binding.nameSurnameEditText.setTitle(binding.nameSurnameEditText.getLocalizedStringFromView(R.string.cardHolderName))
        binding.nameSurnameEditText.setPlaceholder(binding.nameSurnameEditText.getLocalizedStringFromView(R.string.myNameSurname))
        binding.nameSurnameEditText.setRequired(true)
        // Reads the stored country id, defaulting to "1" when the key is absent.
        val countryId = binding.nameSurnameEditText.context
            .getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
        // A stored "null" or empty value falls back to the default country
        if ((if (countryId != "null" && !countryId.isNullOrEmpty()) countryId else "1") == "50") {
            // Only for an effective country id of "50", the name must be at least two words of two
            // or more letters each, separated by single whitespace; "Ab Cd" passes while "A Bcd"
            // fails.
            binding.nameSurnameEditText.setSpecialRegex("^(?=.*\\p{L})(?=.*\\p{L}{2})\\p{L}{2,}(?:\\s\\p{L}{2,})+$")
        }

        // Assigning the array replaces any filters already on the field.
        binding.nameSurnameEditText.getEditText().filters = arrayOf(LettersOnlyFilter())

        binding.cvvInfoImageView.setOnClickListener(CreditCardClickListener(this, 0))

        // The month and CVV fields use the same CardExpiryFilter type, constructed with different
        // integers.
        binding.cardExpireDateMonthEditText.filters = arrayOf(CardExpiryFilter(this, 0))

        // The year filter receives both the four-digit and the two-digit year lists together with
        // this view.
        binding.cardExpireDateYearEditText.filters = arrayOf(
            CardYearFilter(cardExpYearArray, cardExpYearArray2, this@CreditCardView)
        )

        binding.cardCvvEditText.filters = arrayOf(CardExpiryFilter(this, 1))

        adapter.selectedOption = CheckoutBindingListener(this, 1)

        binding.installmentRecyclerView.adapter = adapter

        // Inside apply, adapter resolves to the Spinner's own adapter, not this view's
        // InstallmentAdapter; the selection is set to the placeholder without animation before the
        // item listener is attached.
        binding.cardExpireDateMonthSpinner.apply {
            val spinnerAdapter = ArrayAdapter(context, R.layout.spinner_item_layout, stringArrayMonth!!)
            spinnerAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            adapter = spinnerAdapter
            setSelection(DEFAULT_VALUE, false)
            onItemSelectedListener = SpinnerItemListener(this@CreditCardView, 0)
        }

        // Shows the four-digit year list; the two-digit list is used only by the year filter.
        binding.cardExpireDateYearSpinner.apply {
            val spinnerAdapter = ArrayAdapter(context, R.layout.spinner_item_layout, cardExpYearArray)
            spinnerAdapter.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item)
            adapter = spinnerAdapter
            setSelection(DEFAULT_VALUE, false)
            onItemSelectedListener = SpinnerItemListener(this@CreditCardView, 1)
        }

        // The month and year fields share the CreditCardClickListener type, each built with this
        // view and a different integer, as do the CVV and number focus listeners below.
        binding.cardExpireDateMonthEditText.setOnClickListener(CreditCardClickListener(this, 1))

        binding.cardExpireDateYearEditText.setOnClickListener(CreditCardClickListener(this, 2))

        binding.cardCvvEditText.onFocusChangeListener = CreditCardFocusListener(this, 0)

        // Card number text changes go to an InputTextWatcher holding this view.
        binding.cardNumberEditText.addTextChangedListener(InputTextWatcher(this))

        binding.cardNumberEditText.onFocusChangeListener = CreditCardFocusListener(this, 1)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Builds a 250 ms accelerate-decelerate rotation of the logo from 0 to 90 degrees around
         * Y, and starts it only when side differs from currentSide, updating currentSide first so
         * a repeated call for the same side does not animate. The CardFlipAnimatorListener, given
         * the view and target side, is added after start and still receives the running animator's
         * later callbacks; when the animator was not started it never fires.
         */
        fun flipCard(view: CreditCardView, side: Int) {
            val animator = ObjectAnimator.ofFloat(view.binding.logoImageView, "rotationY", 0f, 90f).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
            }

            if (view.currentSide != side) {
                view.currentSide = side
                view.binding.logoImageView.clearAnimation()
                animator.start()
            }

            animator.addListener(CardFlipAnimatorListener(view, side))
        }
    }

    /**
     * Joins the first and last name from the name field with a single space, so two empty parts
     * give a lone space.
     */
    fun getCardHolderName(): String {
        return binding.nameSurnameEditText.firstName + " " + binding.nameSurnameEditText.lastName
    }

    fun getCardNumber(): String {
        return binding.cardNumberEditText.textString()
    }

    fun getCvv(): String {
        return binding.cardCvvEditText.text.toString()
    }

    fun getExpirationDate(): String {
        // Combines the month text as typed with only the last two characters of the year text, so
        // month 4 and year 1234 give 4/34; a year text shorter than two characters is used whole.
        return binding.cardExpireDateMonthEditText.text.toString() + "/" + binding.cardExpireDateYearEditText.text.toString().takeLast(2)
    }
}
