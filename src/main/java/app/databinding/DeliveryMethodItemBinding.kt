/*
 * Binds one checkout delivery option card: its title, a selected or unselected background, and a
 * width that depends on how many options are shown. Setters store values and OR a bit into
 * dirtyFlags. The bound DeliveryMethodData is also observed, so its property changes set bits
 * through onFieldChange. executeBindings swaps the bits out under the lock and updates only the
 * views whose mask matches. A click resets the fragment's address display and marks the clicked
 * option selected. It then logs analytics and updates the fragment's delivery type header and step
 * according to the method code.
 */
package app.databinding

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.network.model.deliveryoption.DeliveryMethodData
import com.belrator.android.ui.checkout.CheckoutFragment
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import checkout.CheckoutFragmentOwnerE
import tracking.AdjustTracker
import app.analytics.AnalyticsEvents
import util.ViewUtils
import click.ClickHandler
import click.ClickListener
import app.common.getLocalizedStringFromFragment
import ro.belrator.global.R

/**
 * Views arrive from mapBindings in index order and are passed to the base class. Index 4 is the
 * image that was matched by its id.
 */
class DeliveryMethodItemBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent?,
    bindings: Array<out Any?>
) : DeliveryOptionItemBindingBase(bindingComponent, view,
        bindings[1] as CardView, bindings[2] as ConstraintLayout, bindings[0] as ConstraintLayout,
        bindings[4] as AppCompatImageView, bindings[3] as BaseTextViewRegular), ClickHandler {

    /**
     * Maps the five views of the layout, then hands the resulting array to the private
     * constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds))

    /**
     * Bits: 0x1 delivery method object, 0x2 selected index, 0x8 view model, 0x10 item count, 0x20
     * delivery method field 71, 0x40 full invalidation. The starting -1 is replaced by
     * invalidateAll in init.
     */
    var dirtyFlags: Long = -1

    /**
     * A single listener, created with this binding as its handler and source id 1. It is attached
     * to the card only during a full rebind.
     */
    val clickListener = ClickListener(this, 1)

    init {
        // Clears the tags on the four views that mapBindings found by tag. The image view was
        // found by id and is left alone.
        mCardView.tag = null
        mContentLayout.tag = null
        mSelectionLayout.tag = null
        mTitleTextView.tag = null

        this.setRootTag(view)

        invalidateAll()
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            // The 4 is the slot in the bindings array where mapBindings stores the view with this
            // id, matching bindings[4] in the constructor.
            sViewsWithIds.put(R.id.imageDeliveryAddress, 4)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Ids 60 and 50 are cast to a non-null Int, so a null value for either throws. Unknown ids
        // return false.
        when (variableId) {
            60 -> setSelectedIndex(variable as Int)
            37 -> {
                variable as Boolean?
                val shouldLimitPriceList = variable
            }
            8 -> setViewModel(variable as CheckoutFragmentOwnerE?)
            16 -> setDeliveryMethod(variable as DeliveryMethodData?)
            50 -> setItemCount(variable as Int)
            else -> return false
        }

        return true
    }

    override fun setDeliveryMethod(DeliveryMethod: DeliveryMethodData?) {
        // Observes the new object as local field 0, so its later property changes reach
        // onFieldChange. Registering another object replaces the earlier one.
        updateRegistration(0, DeliveryMethod)
        this.mDeliveryMethod = DeliveryMethod

        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(16)

        super.requestRebind()
    }

    override fun setSelectedIndex(selectedIndex: Int) {
        this.mSelectedIndex = selectedIndex

        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings. The index is read only when the card is
            // clicked.
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(60)

        super.requestRebind()
    }

    override fun setItemCount(itemCount: Int) {
        this.mItemCount = itemCount

        synchronized(this) {
            // Bit 0x10 reruns only the width calculation, under mask 0x50.
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(50)

        super.requestRebind()
    }

    override fun setViewModel(viewModel: CheckoutFragmentOwnerE?) {
        this.mViewModel = viewModel

        synchronized(this) {
            // Like 0x2, bit 0x8 matches no mask in executeBindings. The view model is used only in
            // the click handler.
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(8)

        super.requestRebind()
    }

    override fun executeBindings() {
        var selected: Boolean
        var delivery_method_thumbnail_background: Drawable? = null

        var delivery_method_title: String? = null

        var deliveryMethod: DeliveryMethodData?
        var itemCount: Int

        var dirtyFlags: Long = 0
        // Flags are copied and cleared in one locked step. A setter running during this pass then
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        deliveryMethod = this.mDeliveryMethod
        itemCount = this.mItemCount

        // Mask 0x61 covers the delivery method object, its field 71 and a full rebind. With no
        // delivery method, selected stays false and the unselected drawable is used.
        if (dirtyFlags and 0x61L != 0L) {
            selected = false
            if (deliveryMethod != null) {
                selected = deliveryMethod.selected
            }
            delivery_method_thumbnail_background = AppCompatResources.getDrawable(mContentLayout.context, if (selected) R.drawable.bg_checkout_select_address else R.drawable.bg_chcekout_select_item)
        }

        // Mask 0x41 leaves out field 71, so that change alone redraws the background but keeps the
        // title. A null delivery method leaves the title null, which clears the text.
        if (dirtyFlags and 0x41L != 0L) {
            delivery_method_title = if (deliveryMethod != null) deliveryMethod.deliveryMethodTitle else delivery_method_title
        }

        if (dirtyFlags and 0x50L != 0L) {
            // A single option takes the full screen width, otherwise two options share a row
            val view: View = mCardView
            val point = Point()
            val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getSize(point)
            val screenWidth = point.x
            val parentLayout = view.parent as ConstraintLayout
            // The card's layout params must be ConstraintLayout.LayoutParams, or the cast throws.
            val params: ViewGroup.MarginLayoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // For example, a display 1080 pixels wide gives 1080 minus dpToPx(35) for one option.
            // Any other count, including zero, gives 540 minus dpToPx(20).
            if (itemCount == 1) {
                params.width = screenWidth / 1 - ViewUtils.dpToPx(35)
            } else {
                params.width = screenWidth / 2 - ViewUtils.dpToPx(20)
            }
            view.layoutParams = params
        }
        if (dirtyFlags and 0x40L != 0L) {
            // Runs only on a full rebind (bit 0x40), which the constructor's invalidateAll
            // provides. The same listener then stays attached through later changes.
            this.mCardView.setOnClickListener(clickListener)
        }
        if (dirtyFlags and 0x61L != 0L) {
            // Views are written only after all values are computed, each under the same mask that
            // produced its value.
            ViewBindingAdapter.setBackground(mContentLayout, delivery_method_thumbnail_background)
        }
        if (dirtyFlags and 0x41L != 0L) {
            TextViewBindingAdapter.setText(mTitleTextView, delivery_method_title)
        }

    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x40, which every mask in executeBindings includes, so the
            // next pass recomputes everything.
            dirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Only local field 0, the delivery method, is observed. Returning true makes the
            // framework request a rebind.
            0 -> return onChangeDeliveryMethod(`object` as DeliveryMethodData?, fieldId)
        }
        return false
    }

    private fun onChangeDeliveryMethod(DeliveryMethod: DeliveryMethodData?, fieldId: Int): Boolean {
        // Field id 0 marks the whole object as changed (0x1). Field 71 sets 0x20, which only the
        // background mask checks. Other field ids return false and cause no rebind.
        when (fieldId) {

            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            71 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    override fun _internalCallbackOnClick(sourceView: Int, callbackArg_0: View) {
        // localize variables for thread safety
        val selected: Int
        val viewModel: CheckoutFragmentOwnerE?
        val deliveryMethod: DeliveryMethodData?
        selected = this.mSelectedIndex
        viewModel = this.mViewModel
        deliveryMethod = this.mDeliveryMethod

        // Without a view model the click does nothing.
        if (viewModel != null) {

            val mFragment: CheckoutFragment = viewModel.fragment
            // Clears the fragment's selected address and hides its address title image and
            // shipping text before the new method is applied.
            mFragment.selectedShippingAddress = null
            val deliveryAddressContainer: View = mFragment.requireView().findViewById(R.id.deliveryAddressContainer)

            val selectedAddressImage = deliveryAddressContainer.findViewById<AppCompatImageView>(R.id.deliveryAddressTitleImage)
            selectedAddressImage.visibility = View.GONE

            val shippingTitle = deliveryAddressContainer.findViewById<BaseTextViewRegular>(R.id.shippingCompanyText)
            shippingTitle.text = ""

            val list = mFragment.deliveryOptionList
            val list_count = list.size
            // Marks only the option at the clicked index as selected. For example, index 2 in a
            // list of three leaves options 0 and 1 unselected. Each element must be
            // DeliveryMethodData, or the cast throws.
            for (index in 0 until list_count) {
                val option = list[index] as DeliveryMethodData
                option.selected = selected == index
            }

            // A delivery method must be bound whenever a view model is. A method code with no
            // matching branch performs only the reset above.
            when (deliveryMethod!!.deliveryMethod) {
                "SHIP_TO_CUSTOMER_ADDRESS" -> {

                    // The fragment's context is cast to FragmentContextWrapper, so it must be that
                    // type or null.
                    AnalyticsEvents.logDeliveryType(mFragment.context as FragmentContextWrapper?, "adrese teslimat")
                    val context = mFragment.context
                    val cartItems = mFragment.shoppingCartItems
                    // The Adjust event is sent only when a context exists. Product ids go into
                    // both callback and partner parameters; the delivery type goes into callback
                    // parameters only.
                    if (context != null) {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        AdjustTracker.addCommonParameters(context, event)
                        event.addCallbackParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addPartnerParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addCallbackParameter("delivery_type", "adrese teslimat")
                        Adjust.trackEvent(event)
                    }
                    AnalyticsEvents.logAddShippingInfo(mFragment.context as FragmentContextWrapper?, mFragment.netAmount,
                            "Address Delivery", mFragment.couponList, mFragment.shoppingCartItems)

                    mFragment.hideDeliveryTypeContent()
                    val deliveryTypeContainer = mFragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                    val bgImage = deliveryTypeContainer.findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                    bgImage.setBackgroundResource(R.drawable.ic_kargo)

                    val deliveryType = deliveryTypeContainer.findViewById<BaseTextViewRegular>(R.id.deliveryTypeTitleText)
                    deliveryType.text = deliveryMethod.deliveryMethodTitle

                    mFragment.checkoutViewModel.selectDeliveryOption(deliveryMethod)
                    mFragment.showDeliveryAddressStep("SELECT_ADDRESS")

                    // The payment and order contract sections are hidden only when hasPendingOrder
                    // is explicitly false. A null or true value leaves them as they are.
                    if (mFragment.hasPendingOrder != null) {
                        if (!mFragment.hasPendingOrder!!) {
                            mFragment.requireView().findViewById<View>(R.id.paymentTypeContainer).visibility = View.GONE
                            mFragment.requireView().findViewById<View>(R.id.orderContractContainer).visibility = View.GONE
                        }
                    }

                    // These flags are read by the store pickup branch. After this runs, switching
                    // to store pickup hides the payment and contract sections.
                    mFragment.shippingSelectable = true
                    mFragment.hasPendingOrder = true
                    (mFragment.binding as CheckoutBindingBase).deliveryAddressBinding.checkBox.isChecked = true

                }

                "X5_PICK_POINT" -> {

                    // The two pick point branches differ only in the step name passed to
                    // showDeliveryAddressStep. Neither one changes hasPendingOrder or
                    // shippingSelectable.
                    AnalyticsEvents.logDeliveryType(mFragment.context as FragmentContextWrapper?, "pick point")
                    val context = mFragment.context
                    val cartItems = mFragment.shoppingCartItems
                    if (context != null) {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        AdjustTracker.addCommonParameters(context, event)
                        event.addCallbackParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addPartnerParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addCallbackParameter("delivery_type", "pick point")
                        Adjust.trackEvent(event)
                    }

                    AnalyticsEvents.logAddShippingInfo(mFragment.context as FragmentContextWrapper?, mFragment.netAmount,
                            "Store Delivery", mFragment.couponList, mFragment.shoppingCartItems)
                    val deliveryTypeContainer = mFragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                    val bgImage = deliveryTypeContainer.findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                    bgImage.setBackgroundResource(R.drawable.ic_magaza)

                    val deliveryType = deliveryTypeContainer.findViewById<BaseTextViewRegular>(R.id.deliveryTypeTitleText)
                    deliveryType.text = deliveryMethod.deliveryMethodTitle

                    mFragment.checkoutViewModel.selectDeliveryOption(deliveryMethod)
                    mFragment.showDeliveryAddressStep("X5_PICK_POINT")

                    // Here the type content is hidden after the header and step are updated. The
                    // address and store pickup branches hide it first.
                    mFragment.hideDeliveryTypeContent()
                }

                "SAME_DAY_LOCKER_PICK_POINT" -> {

                    AnalyticsEvents.logDeliveryType(mFragment.context as FragmentContextWrapper?, "pick point")
                    val context = mFragment.context
                    val cartItems = mFragment.shoppingCartItems
                    if (context != null) {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        AdjustTracker.addCommonParameters(context, event)
                        event.addCallbackParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addPartnerParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addCallbackParameter("delivery_type", "pick point")
                        Adjust.trackEvent(event)
                    }

                    AnalyticsEvents.logAddShippingInfo(mFragment.context as FragmentContextWrapper?, mFragment.netAmount,
                            "Store Delivery", mFragment.couponList, mFragment.shoppingCartItems)
                    val deliveryTypeContainer = mFragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                    val bgImage = deliveryTypeContainer.findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                    bgImage.setBackgroundResource(R.drawable.ic_magaza)

                    val deliveryType = deliveryTypeContainer.findViewById<BaseTextViewRegular>(R.id.deliveryTypeTitleText)
                    deliveryType.text = deliveryMethod.deliveryMethodTitle

                    mFragment.checkoutViewModel.selectDeliveryOption(deliveryMethod)
                    mFragment.showDeliveryAddressStep("SAME_DAY_LOCKER_PICK_POINT")

                    mFragment.hideDeliveryTypeContent()
                }

                "STORE_PICKUP" -> {

                    AnalyticsEvents.logDeliveryType(mFragment.context as FragmentContextWrapper?, "mağazadan teslimat")
                    val context = mFragment.context
                    val cartItems = mFragment.shoppingCartItems
                    if (context != null) {
                        val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                        AdjustTracker.addCommonParameters(context, event)
                        event.addCallbackParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addPartnerParameter("product_id_list", AdjustTracker.joinProductIds(cartItems))
                        event.addCallbackParameter("delivery_type", "mağazadan teslimat")
                        Adjust.trackEvent(event)
                    }

                    AnalyticsEvents.logAddShippingInfo(mFragment.context as FragmentContextWrapper?, mFragment.netAmount,
                            "Store Delivery", mFragment.couponList, mFragment.shoppingCartItems)

                    mFragment.hideDeliveryTypeContent()
                    val deliveryTypeContainer = mFragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)
                    val bgImage = deliveryTypeContainer.findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                    bgImage.setBackgroundResource(R.drawable.ic_magaza)

                    val deliveryType = deliveryTypeContainer.findViewById<BaseTextViewRegular>(R.id.deliveryTypeTitleText)
                    deliveryType.text = deliveryMethod.deliveryMethodTitle

                    mFragment.checkoutViewModel.selectDeliveryOption(deliveryMethod)
                    mFragment.showDeliveryAddressStep("SELECT_STORE")

                    // Mirrors the address branch: the sections are hidden only if hasPendingOrder
                    // was true. Moving from address delivery to store pickup therefore hides them,
                    // and then the flag is set to false.
                    val wasHaveOnlineDelivery = mFragment.hasPendingOrder
                    if (wasHaveOnlineDelivery == true) {
                        mFragment.requireView().findViewById<View>(R.id.paymentTypeContainer).visibility = View.GONE
                        mFragment.requireView().findViewById<View>(R.id.orderContractContainer).visibility = View.GONE
                    }

                    mFragment.shippingSelectable = false
                    mFragment.hasPendingOrder = false
                }

                "STORE_PICKUP_CLICK_COLLECT" -> {
                    // Click and collect and fast delivery log only shipping info, with no delivery
                    // type or Adjust event. Both take their header title from a localized string
                    // instead of the method title.
                    AnalyticsEvents.logAddShippingInfo(mFragment.context as FragmentContextWrapper?, mFragment.netAmount,
                            "Self Delivery", mFragment.couponList, mFragment.shoppingCartItems)

                    val view = mFragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)

                    val deliveryOptionImageTitle = view.findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                    deliveryOptionImageTitle.setBackgroundResource(R.mipmap.varl_k_1_88)

                    val deliveryOptionTextTitle = view.findViewById<BaseTextViewRegular>(R.id.deliveryTypeTitleText)
                    deliveryOptionTextTitle.text = getLocalizedStringFromFragment(mFragment, R.string.solvaVoInfoTitle)

                    mFragment.hideDeliveryTypeContent()

                    mFragment.checkoutViewModel.selectDeliveryOption(deliveryMethod)
                    // This branch passes a null step; every other branch passes a step name.
                    mFragment.showDeliveryAddressStep(null)

                }

                "FAST_DELIVERY" -> {

                    AnalyticsEvents.logAddShippingInfo(mFragment.context as FragmentContextWrapper?, mFragment.netAmount,
                            "Fast Delivery", mFragment.couponList, mFragment.shoppingCartItems)

                    val view = mFragment.requireView().findViewById<View>(R.id.deliveryTypeContainer)

                    val deliveryOptionImageTitle = view.findViewById<AppCompatImageView>(R.id.deliveryTypeTitleImage)
                    deliveryOptionImageTitle.setBackgroundResource(R.mipmap.varl_k_2_9)

                    val deliveryOptionTextTitle = view.findViewById<BaseTextViewRegular>(R.id.deliveryTypeTitleText)
                    deliveryOptionTextTitle.text = getLocalizedStringFromFragment(mFragment, R.string.fastDeliveryFromStore)

                    // Here the option is selected in the view model before the type content is
                    // hidden and the step is shown.
                    mFragment.checkoutViewModel.selectDeliveryOption(deliveryMethod)
                    mFragment.hideDeliveryTypeContent()
                    mFragment.showDeliveryAddressStep("FAST_DELIVERY")
                }
            }
        }
    }
}
