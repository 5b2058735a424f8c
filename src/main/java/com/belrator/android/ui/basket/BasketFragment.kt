/*
 * Shows the shopping basket screen: a list of cart lines, a footer note, a coupon field and a
 * collapsible order summary panel that opens and closes with taps and vertical swipes. Setup in
 * init wires the adapter, the view model's observers, the gesture handling and the footer button,
 * so it must run before any other method. The cart, stock, navigation and coupon message streams
 * all come from basketViewModel, while basketItems and campaignCodes are kept here. These are
 * passed on when the user goes to checkout, and a stock problem opens a dialog that targets this
 * fragment.
 */
package com.belrator.android.ui.basket

import app.adapter.BasketAdapter
import app.analytics.AnalyticsEvents
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.basket.actions.BasketClickHandler
import app.basket.actions.BasketItemHandler
import app.basket.actions.BasketObserver
import app.basket.actions.DeleteItemDialog
import app.basket.actions.InjectableFragment
import app.databinding.FragmentBasketBinding
import checkout.OrderSummary
import com.belrator.android.LcwApplication
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.basket.StockMessage
import app.common.AppUtils
import config.ConfigHelper
import app.sms.register.NoStockDialog
import kotlin.math.abs
import ro.belrator.global.R
import util.ViewUtils

/**
 * The fragment is both the touch listener of the bottom layout and the gesture listener, so raw
 * touches come back into its own GestureDetector callbacks.
 */
class BasketFragment: InjectableFragment<BaseViewModel, FragmentBasketBinding>(), View.OnTouchListener, GestureDetector.OnGestureListener {

    private val layoutId = R.layout.basket_fragment

    /**
     * The view model is scoped to this fragment, and the viewModel override returns this same
     * instance, so the base class and this class share one view model.
     */
    val basketViewModel by viewModels<BasketViewModel>()

    /**
     * The adapter is handed this very list object. The same list goes into the checkout bundle,
     * and its size decides isAnyItemLeft for the stock dialog.
     */
    @JvmField val basketItems = arrayListOf<ShoppingCartItem>()
    /**
     * Grows by one entry for each coupon applied and is emptied when the coupon is cancelled. It
     * is copied into orderSummary at checkout.
     */
    @JvmField val campaignCodes = arrayListOf<String>()

    lateinit var adapterBasket: BasketAdapter
    val orderSummary = OrderSummary()
    lateinit var gestureDetector: GestureDetector
    var selectedItem: ShoppingCartItem? = null
    var optionIds: MutableList<Int> = arrayListOf()
    var isLoaded = false
    /**
     * Stays null when there is no context or no config.
     */
    @JvmField val cargoFreeBarStatus: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField var isCargoInfoShown = false
    /**
     * Makes sure messageEvents is observed at most once for each view. It is reset in
     * onDestroyView so the next view observes again.
     */
    private var isMessageObserved = false

    override val viewModel: BaseViewModel get() = basketViewModel

    var stockItems: ArrayList<ShoppingCartItem>? = null
    /**
     * The adapter is built before it is attached to the RecyclerView. gestureDetector is set
     * before the bottom layout's touch listener is installed, because onTouch reads it.
     */
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // The delete dialog asks before a row is removed; a tapped row's item becomes the selected
        // item.
        adapterBasket = BasketAdapter(
            basketItems,
            basketViewModel.preferencesHelper.currency ?: "",
            DeleteItemDialog(this), DeleteItemDialog(this),
            BasketItemHandler { item -> selectedItem = item }
        )
        AnalyticsEvents.logScreenView(requireContext(), "BasketFragment")
        // The footer note is only shown when environmentIndex is above 1; otherwise it is hidden.
        if (LcwApplication.environmentIndex > 1) {
            // A stored value of "null" counts as no footer note
            val hasBasketInfo = context?.let {
                var basketInfo = it.getSharedPreferences("", Context.MODE_PRIVATE)
                    .getString("BASKET_INFO", "")
                if (basketInfo == "null" || basketInfo.isNullOrEmpty()) basketInfo = ""
                !basketInfo.isNullOrEmpty()
            }
            // The stored note is read a second time here to fill the text, again mapping "null" to
            // an empty string.
            if (hasBasketInfo!!) {
                binding.textFooterNote.setVisibility(View.VISIBLE)
                val basketInfo = requireContext().getSharedPreferences(
                    "",
                    Context.MODE_PRIVATE
                ).getString("BASKET_INFO", "")
                binding.textFooterNote.setText(
                    if (basketInfo == "null" || basketInfo.isNullOrEmpty()) "" else basketInfo
                )
            } else {
                binding.textFooterNote.setVisibility(View.GONE)
            }
        } else {
            binding.textFooterNote.setVisibility(View.GONE)
        }

        cargoFreeBarStatus.value = context?.let { ConfigHelper.getConfig(it)?.cargoFreeBarStatus }

        basketViewModel.loadCartMessages()
        binding.recyclerBasket.adapter = adapterBasket
        binding.recyclerBasket.setHasFixedSize(true)
        // The coupon field is set right-to-left only for country id "8" together with culture
        // "ar-EG".
        if (ConfigHelper.getCountryId(requireContext()) == "8") {
            if (ConfigHelper.getCulture(requireContext()) == "ar-EG") binding.editCoupon.textDirection =
                View.TEXT_DIRECTION_RTL
        }

        // isLoaded turns true only after the observer has handled the first cart value.
        basketViewModel.liveData.observe(viewLifecycleOwner, Observer<Any?> { cart ->
            // The basket lines, totals and order summary are filled from the answer.
            BasketObserver(this, 1).onChanged(cart)
            isLoaded = true
        })
        // The payload is cast straight to StockMessage, so this stream must only carry that type.
        basketViewModel.events.observe(viewLifecycleOwner, Observer<Any?> { stockMessage ->
            showNoStockDialog(stockMessage as StockMessage)
        })
        // The customer is stored and, when active, taken on to checkout.
        basketViewModel.navigationEvents.observe(viewLifecycleOwner, BasketObserver(this, 2))
        // Exposes this fragment to the layout's binding expressions.
        binding.setBasketFragment(this)

        gestureDetector = GestureDetector(context, this@BasketFragment)
        binding.layoutBottom.setOnTouchListener(this)
        // ORDER_ACCESS defaults to true when it has never been stored. With no context the
        // comparison is false, so the button shows the closed-store state.
        if (context?.getSharedPreferences(
                "",
                Context.MODE_PRIVATE
            )?.getBoolean("ORDER_ACCESS", true) == true
        ) {
            binding.textFooterButton.setBackgroundResource(R.drawable.bg_button_lcw_green_aqua)
            binding.textFooterButton.text =
                AppUtils.getLocalizedStringFromFragment(this, R.string.goToPayment)
        } else {
            binding.textFooterButton.setBackgroundResource(R.color.lcw_b6b7b9)
            binding.textFooterButton.text =
                AppUtils.getLocalizedStringFromFragment(this, R.string.closedStore)
        }

        // The match is case-sensitive, and a missing argument gives false, which leads to the
        // plain page view.
        if (arguments?.getString("PREVIOUS_SCREEN").equals("deeplink", false))
            AnalyticsEvents.sendPageView(requireContext(), pageView = true)
        else
            AnalyticsEvents.sendPageView(requireContext())

        binding.layoutBottom.setOnClickListener {
            toggleSummary()
        }
        // A member goes on to checkout once the customer is fetched, a guest to the guest order form.
        binding.textFooterButton.setOnClickListener(BasketClickHandler(this, 1))
    }

    override val getLayoutId: Int get() = layoutId

    /**
     * Puts the basket lines and codes into orderSummary, bundles it with the item list and
     * navigates through the activity's navHostFragment controller. Fields filled later on
     * orderSummary are not in the bundle.
     */
    fun navigateToCheckout() {
        val cargoFinalPriceStringList = ArrayList<String?>()

        binding.basketEntity?.shoppingCart?.shoppingCartItemList?.forEach {
            cargoFinalPriceStringList.add(it.title)
        }

        orderSummary.shoppingCartItems = basketItems
        binding.basketEntity?.shoppingCart?.cashOnDeliveryPrice
        orderSummary.campaignCodes = campaignCodes
        val bundle = Bundle().apply {
            // Both entries refer to basketItems, once inside orderSummary and once on its own.
            putSerializable("ORDER_SUMMARY_BEARER", orderSummary)
            putSerializable("SHOPPING_CART_ITEM_LIST", basketItems)
        }

        Navigation.findNavController(
            requireActivity(),
            R.id.navHostFragment
        )
            .navigate(R.id.action_basketFragment_to_checkoutFragment, bundle)
    }

    /**
     * With isRemove true the clearing branch is always skipped, so the call applies the typed code
     * or reports an empty field.
     */
    fun applyCampaignCode(isRemove: Boolean) {
        val coupon = binding.editCoupon.text.toString().trim()

        // When not removing and the coupon button does not read the localized "use" (BasketObserver
        // shows "cancel" once a coupon is applied), the coupon is cleared. An empty list is sent,
        // the field is emptied and stored codes are dropped.
        if (!isRemove && binding.textPromoLabel.text != AppUtils.getLocalizedStringFromFragment(
                this,
                R.string.use
            )
        ) {
            basketViewModel.loadCampaignCode(ArrayList<String>())
            binding.editCoupon.setText("")
            campaignCodes.clear()
        } else {
            // The untrimmed text is checked here, while the trimmed coupon is what gets sent and
            // stored.
            if (binding.editCoupon.text.isNullOrEmpty()) {
                binding.textTitle.text = AppUtils.getLocalizedStringFromFragment(this, R.string.emptyCampaingMessage)
                binding.textTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwLightRed))
            } else {
                binding.textTitle.text = ""
                binding.textTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwAquaGreen))
                basketViewModel.loadCampaignCode(arrayListOf(coupon))
                campaignCodes.add(coupon)
                if (!isMessageObserved) {
                    isMessageObserved = true
                    // Any message event, whatever its content, locks the coupon field.
                    basketViewModel.messageEvents.observe(viewLifecycleOwner, Observer<Any?> {
                        binding.editCoupon.isEnabled = false
                    })
                }
            }
        }
    }

    /**
     * Each call flips layoutPromo's visibility and animates the footer with a height taken from
     * the screen size.
     */
    fun toggleSummary() {
        val size = Point()
        val wm =
            requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        wm.defaultDisplay.getSize(size)
        // For a screen height of 2400 this gives 2400 / 12 = 200. For 1600 it gives 1600 / 9 =
        // 177, and for 1000 it gives 1000 / 5 = 200.
        val peekHeight = if (size.y > 2000) size.y / 12 else if (size.y in 1101..2000) size.y / 9 else size.y / 5

        ViewUtils.animateHeight(
            binding.layoutDelivery.visibility,
            binding.layoutFooter,
            peekHeight,
            peekHeight
        )
        if (binding.layoutPromo.visibility == View.VISIBLE)
            binding.layoutPromo.visibility = View.GONE
        else
            binding.layoutPromo.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        isMessageObserved = false
        super.onDestroyView()
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * A single tap anywhere on the bottom layout toggles the summary. Returning false does not
     * stop the toggle.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        toggleSummary()
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    /**
     * Only vertical travel counts. The horizontal velocities are ignored.
     */
    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val distance = e1.y - e2.y
        // For example, e1.y = 800 and e2.y = 500 give a distance of 300, which is in range and
        // upward. A travel of 1200 or 50 does nothing.
        if (abs(distance).toDouble() in 100.0..1000.0) {

            if (distance > 0) {
                // Upward swipe opens the summary
                if (binding.layoutFooter.height == 0) {
                    toggleSummary()
                    // Setting the visibility after toggleSummary overrides its flip, so the promo
                    // area ends up visible whatever state it was in before.
                    binding.layoutPromo.visibility = View.VISIBLE
                }
            }
            if (distance <= 0) {
                // Downward swipe closes the summary
                if (binding.layoutFooter.height != 0) {
                    toggleSummary()
                    binding.layoutPromo.visibility = View.GONE
                }
            }
        }
        // True is returned for every fling, including ones outside the distance range.
        return true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        // Returning true marks every touch on the bottom layout as consumed by this listener.
        return true
    }

    companion object {
        const val initialIndex = 0
    }

    fun showNoStockDialog(stockMessageList: StockMessage) {
        // isAnyItemLeft is true exactly when basketItems is empty.
        stockMessageList.isAnyItemLeft = basketItems.size == 0
        val bundle = Bundle().apply {
            val stockMessageBundle = stockMessageList
            putSerializable("stockMessageList", stockMessageBundle)
        }
        // Target fragment request code 1 ties the dialog to this fragment, and the tag names this
        // dialog in the parent fragment manager.
        val noStockDialogFragment = NoStockDialog().apply {
            arguments = bundle
            setTargetFragment(this@BasketFragment, 1)
        }
        noStockDialogFragment.show(
            parentFragmentManager,
            "showBasketNoStockDialogFragment"
        )
    }
}
