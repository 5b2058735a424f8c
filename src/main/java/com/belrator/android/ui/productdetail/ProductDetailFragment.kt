/*
 * Shows one product's detail screen. It reads the model and option ids from its arguments, asks
 * ProductDetailViewModel to load them, and registers ProductDetailObserver instances, each given
 * this fragment and an index, on the view model's live data. A bottom sheet frame is moved between
 * fractions of the screen height by animateSheet, driven by button taps, flings and color picks.
 * The fields bottomSheetVisible, halfCollapsed and fullCollapsed record which height the next
 * animation starts from. Picking a color or size reloads detail or stock and reports analytics
 * events to several services. gestureDetector is lateinit and is assigned only at the end of init,
 * so onTouch relies on init having completed.
 */
package com.belrator.android.ui.productdetail

import app.product.adapter.ProductListAdapter
import app.product.adapter.SizeAdapter
import app.analytics.AnalyticsEvents
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.basket.actions.FragmentAnimationListener
import app.callbacks.ViewListCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.LcwApplication
import com.belrator.android.network.ApiService
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.evam.events.productdetailview.ProductDetailViewDataModel
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Option
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.views.ColorFilterItem
import com.pelteno.insider.Insider
import config.ConfigHelper
import app.productdetail.BaseInjectFragment
import app.databinding.ProductDetailBinding
import app.productdetail.ColorChooseTracking
import app.productdetail.SpotlightLayoutRunnable
import app.productdetail.OptionSelectionHandler
import app.productdetail.ProductDetailClickHandler
import app.productdetail.ProductDetailObserver
import app.productdetail.ProductOptionRefresh
import app.base.ApplicationComponent
import evam.EvamEventManager
import extensions.getNavigationResult
import app.common.CommonViewUtils.Companion.getAndroidId
import app.common.getLocalizedStringFromFragment
import di.AppComponentHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.android.synthetic.main.product_detail_fragment.*
import kotlinx.coroutines.GlobalScope
import coroutines.CoroutineLauncher
import kotlinx.coroutines.launch
import app.util.DebouncedClickListener
import ro.belrator.global.R
import sizeselection.SizeCallback
import app.share.SizeBottomSheetFragment
import app.share.SizeSelectListener
import app.adapter.TimedActionTimer
import tracking.AdjustTracker
import app.common.CommonViewUtils
import util.ViewUtils

/**
 * The fragment is its own click, touch and gesture listener. Of the gesture callbacks, only
 * onFling does any work; the others return false or do nothing.
 */
class ProductDetailFragment : BaseInjectFragment<ProductDetailViewModel, ProductDetailBinding>(),
    View.OnClickListener,
    View.OnTouchListener,
    GestureDetector.OnGestureListener,
    ViewListCallback {

    override val getLayoutId: Int = R.layout.product_detail_fragment

    override val viewModel: ProductDetailViewModel
        get() = productViewModel

    /**
     * The viewModel override returns this same delegate, so the base class and this fragment share
     * one ProductDetailViewModel instance.
     */
    val productViewModel: ProductDetailViewModel by viewModels()

    var firebasePreviousScreen: String = ""
    /**
     * This list backs sizeListAdapter and is also read by sendProductDetailEvent. Change it in
     * place and notify the adapter, because the adapter was built over this exact list.
     */
    @JvmField val sizes: ArrayList<Size> = ArrayList()
    /**
     * This list backs heightListAdapter. setHeightSizes replaces its contents in place, so the
     * adapter keeps the same list reference.
     */
    @JvmField val heightSizes: ArrayList<Size> = ArrayList()
    var bottomSheetHidden = true
    /**
     * True when the frame was last animated to the height/5 end. toggleSheet and onFling read it
     * to decide whether the next move expands to two thirds of the screen or collapses back.
     */
    var bottomSheetVisible = true
    var isFirstLoad: Boolean = true
    var pageTitle = ""
    /**
     * Kept current by onAttach and onDetach. sendProductDetailEvent prefers it over requireContext
     * when it is non-null.
     */
    var attachedContext: Context? = context
    /**
     * Cancelled in onPause.
     */
    val timerScroll = TimedActionTimer(this, 4)
    /**
     * Built once at construction over sizes, with a SizeCallback that holds this fragment.
     */
    val sizeListAdapter = SizeAdapter(sizes, SizeCallback(this, 1))
    /**
     * Built once at construction over heightSizes, with a SizeSelectListener that holds this
     * fragment.
     */
    val heightListAdapter = SizeAdapter(heightSizes, SizeSelectListener(this, 1))

    var isLoading: Boolean = false
    var isDataLoaded: Boolean = false
    var isSizeChosen: Boolean = false
    var isHeightChosen: Boolean = false
    @JvmField var isSizeRequired = false
    @JvmField var isChildInfoVisible = false
    var isMannequinVisible = false
    @JvmField var hasPendingSize = false

    @JvmField var modelId: Int? = null
    @JvmField var optionId: Int? = null
    var previousScreen: String? = null
    @JvmField var selectedOption: Option? = null
    @JvmField var productModel: ProductModel? = null
    @JvmField var lastSize: Size? = null
    @JvmField var selectedSize: Size? = null
    @JvmField var adapter: ProductListAdapter? = null
    @JvmField var colorAdapter: ProductListAdapter? = null
    var isSheetCollapsed: Boolean = false
    /**
     * Set by showChooseSizeError. While it is true, the next expansion in toggleSheet or onFling
     * starts from height/2 instead of height/5, and that path clears it.
     */
    var halfCollapsed: Boolean = false
    /**
     * When true, an onFling in either direction starts its animation from the full screen height
     * and clears all three collapse flags.
     */
    var fullCollapsed: Boolean = false
    lateinit var gestureDetector: GestureDetector

    /**
     * Finds the product whose optionId matches, or null if none does. It then shows a
     * SizeBottomSheetFragment on the parent fragment manager, with an OptionSelectionHandler built
     * over the same product list and adapter.
     */
    fun showSizeSelectionDialog(
        modelId: Int,
        optionId: Int,
        adapter: ProductListAdapter,
        products: List<Product>
    ) {
        val product = products.firstOrNull { it.optionId == optionId }
        val dialog = SizeBottomSheetFragment(modelId, optionId, product, OptionSelectionHandler(products, adapter))
        dialog.show(parentFragmentManager, dialog.tag)
    }

    override fun onItemsBound(view: View, list: MutableList<*>?) {
        // Animates the frame from 310 to 550. Because rotate is false, the two angles passed here
        // are ignored.
        animateSheet(310, 550, false, 0f, 180f)
    }


    /**
     * Order matters here: the arguments are read before loading starts, and the observers are
     * registered before the adapters are attached. All observers use viewLifecycleOwner, so they
     * stop when the view is destroyed, while loading continues inside the view model.
     */
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        val navigationResult = getNavigationResult(
            Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        )
        // When the navigation result carries this exact value, the comment summary is requested
        // with forceShow set. This happens only if an option is already selected.
        if (navigationResult?.value == "NON_USER_ORDER_ACTIVITY_RESULT_SUCCESSFULL") {
            selectedOption?.let { selectedOption ->
                productViewModel.getSearchCommentSummary(
                    optionIds = arrayListOf(selectedOption.optionId),
                    customerId = ConfigHelper.getSessionId(requireContext()).toString(),
                    forceShow = true
                )
            }
        }


        // For any country id other than "1", the guideline moves to 0 and the cargo time and store
        // delivery rows are hidden.
        if (ConfigHelper.getCountryId(requireContext()) != "1") {
            clGuideLine.setGuidelinePercent(0F)
            groupCargoTime.visibility = View.GONE
            deliveryStoreLayout.visibility = View.GONE
        }

        llMasterPass.visibility = View.GONE

        // The credit card row is shown if either payment flag is true. Otherwise its visibility is
        // left as the layout sets it.
        if (ConfigHelper.getConfig(requireContext())?.paymentConfig?.isCorvusActive == true) {
            llCreditCard.visibility = View.VISIBLE
        } else if (ConfigHelper.getConfig(requireContext())?.paymentConfig?.isPayuRoActive == true) {
            llCreditCard.visibility = View.VISIBLE
        }

        AnalyticsEvents.logScreenView(requireContext(), "ProductDetailFragment")

        arguments?.getBoolean("coming.from.basket")
        // Bundle.getInt returns 0 when the key is missing, so these ids are null only when the
        // fragment has no arguments at all.
        modelId = arguments?.getInt("modelId")
        optionId = arguments?.getInt("optionId")
        previousScreen = arguments?.getString("previousScreen")
        // The two-argument getString falls back to an empty string, which later lets
        // trackProductView fall back to previousScreen.
        firebasePreviousScreen = arguments?.getString("FIREBASE_PREV_SCREEN", "") ?: ""

        val currentModelId = modelId
        val currentOptionId = optionId
        // Loading starts only when both ids are present. A previousScreen equal to "deeplink",
        // ignoring case, selects loadProductDeep instead of loadProductDetail.
        if (currentModelId != null && currentOptionId != null) {
            if (previousScreen.equals("deeplink", false)) {
                productViewModel.loadProductDeep(currentModelId, currentOptionId)
            } else {
                productViewModel.loadProductDetail(currentModelId, currentOptionId)
            }
        }

        val installmentText = SpannableString(getLocalizedStringFromFragment(R.string.installmentOptions))
        installmentText.setSpan(UnderlineSpan(), 0, installmentText.length, 0)

        // Each button gets a DebouncedClickListener with a 1000 ms window, wrapping a
        // ProductDetailClickHandler that holds a numeric code and this fragment.
        basket.setOnClickListener(
            DebouncedClickListener(1000L, ProductDetailClickHandler(0, this))
        )

        btnShareProduct.setOnClickListener(
            DebouncedClickListener(1000L, ProductDetailClickHandler(3, this))
        )

        tvSizeTable.setOnClickListener(
            DebouncedClickListener(1000L, ProductDetailClickHandler(4, this))
        )

        findBodyButton.setOnClickListener(
            DebouncedClickListener(1000L, ProductDetailClickHandler(5, this))
        )

        productDetailLayout.setOnTouchListener(this)

        productClose.setOnClickListener(
            DebouncedClickListener(1000L, ProductDetailClickHandler(1, this))
        )

        // The IS_BASKET preference defaults to true. When it is false, the basket area is made
        // non-clickable and the basket button gets the grey color resource.
        if (context?.getSharedPreferences("", Context.MODE_PRIVATE)
                ?.getBoolean("IS_BASKET", true) == true
        ) {
            productDetailBasket.visibility = View.VISIBLE
        } else {
            productDetailBasket.isClickable = false
            basket.setBackgroundResource(R.color.lcw_6b778d)
        }

        // The favorite button is hidden unless the FAVORITEACTIVE switch is enabled.
        if (!ViewUtils.isEnabled(requireContext(), "FAVORITEACTIVE")) {
            binding.favoriteButton.visibility = View.GONE
        }

        // Only an explicit false hides the healthy touch row; a missing setting leaves it as is.
        if (ConfigHelper.getConfig(requireContext())?.pageSettings?.productPage?.healthyTouch == false) {
            llHealthyTouch.visibility = View.GONE
        }


        bottomSheetVisible = true
        paymentMethodsInfo.setOnClickListener(
            DebouncedClickListener(1000L, ProductDetailClickHandler(2, this))
        )

        // Each live data gets its own ProductDetailObserver, and the integer tells the observers
        // apart.
        productViewModel.product.observe(viewLifecycleOwner, ProductDetailObserver(this, 0))

        productViewModel.productImages.observe(viewLifecycleOwner, ProductDetailObserver(this, 6))

        productViewModel.productReviews.observe(viewLifecycleOwner, ProductDetailObserver(this, 1))

        adapter?.notifyDataSetChanged()

        productViewModel.productSizes.observe(viewLifecycleOwner, ProductDetailObserver(this, 3))

        productViewModel.productColors.observe(viewLifecycleOwner, ProductDetailObserver(this, 4))

        productViewModel.productStock.observe(viewLifecycleOwner, ProductDetailObserver(this, 5))

        productViewModel.productPrice.observe(viewLifecycleOwner, ProductDetailObserver(this, 7))

        productViewModel.productDescription.observe(viewLifecycleOwner, ProductDetailObserver(this, 2))

        productViewModel.commentSummary.observe(viewLifecycleOwner, ProductDetailObserver(this, 8))

        productViewModel.commentListItem.observe(viewLifecycleOwner, ProductDetailObserver(this, 9))


        // Both recycler views receive adapters created at construction, so any data already in
        // sizes or heightSizes appears immediately.
        recyclerProductSize.adapter = sizeListAdapter
        recyclerProductSizeHeight.adapter = heightListAdapter

        gestureDetector = GestureDetector(requireContext(), this)

    }


    /**
     * The screen height is read first, because the collapse animation below is sized from it.
     */
    override fun onClick(view: View?) {
        val height = requireContext().let {
            val windowManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.y
        }
        // Only a ColorFilterItem that is not already selected triggers a reload. Tapping the
        // current color does nothing.
        if (view is ColorFilterItem) {
            val item = (view as ColorFilterItem)
            if (!item.isSelected) {
                // If the tag is not an Option, selectedOption becomes null and the
                // selectedOption!! below throws. modelId must also be set from the arguments.
                selectedOption = view.tag as? Option

                // Both jobs run on GlobalScope with the same mode value 3, so they are not
                // cancelled when this fragment goes away.
                CoroutineLauncher.launch(GlobalScope, null, ProductOptionRefresh(this@ProductDetailFragment, null), 3)

                CoroutineLauncher.launch(GlobalScope, null, ColorChooseTracking(this@ProductDetailFragment, null), 3)

                showMannequinInfo()
                showChildMannequinInfo()

                productViewModel.loadProductDetail(modelId!!, selectedOption!!.optionId)

                // With a height of 2000, the frame animates from 2000/3*2 = 1332 down to 400 while
                // the arrow rotates from 180 to 0 degrees. The sheet is then marked as being at
                // the height/5 end.
                animateSheet(height / 3 * 2, height / 5, true, 180f, 0f)

                bottomSheetVisible = true
                scrollCardViewOverlay.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }


    /**
     * Passes the option's optionId and the size's productId to the view model's stock lookup.
     */
    fun loadStock(
        modelId: Int,
        option: Option,
        size: Size
    ) {
        productViewModel.loadStock(modelId, option.optionId, size.productId)
    }

    /**
     * Paints the basket button with the choose-size label on a red background. It sets
     * isSizeRequired and halfCollapsed, so the next expansion starts from half height, and shows
     * the overlay.
     */
    fun showChooseSizeError() {
        updateBasketButton(
            getLocalizedStringFromFragment(R.string.chooseSize),
            "#f76262"
        )
        isSizeRequired = true
        halfCollapsed = true
        scrollCardViewOverlay.visibility = View.VISIBLE

    }

    /**
     * Opens the size finder for this product: by chest and under-bust when its finder asks for the
     * chest girth, otherwise by height and weight.
     */
    fun onFindBodyClick(view: View) {
        // A null result or a null selector list counts as false, which leads to the height-weight
        // screen.
        val byChest = productModel?.findBodySizeResult?.bodySizeSelectors
            ?.any { it?.bodySizeTypeId?.trim() == "ChestPerimeter" } == true
        val arguments = Bundle()
        arguments.putSerializable("PRODUCT_MODEL_FOR_FIND_BODY", productModel)
        Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(
            if (byChest) R.id.action_productDetailFragment_to_findBodyBustMeasurementsFragment
            else R.id.action_productDetailFragment_to_findBodyHeightWeightFragment,
            arguments
        )
    }

    fun hideSizeInfo(view: View) {
        sizeInfoLayout.visibility = View.GONE
    }


    /**
     * Builds a ProductDetailView payload and sends it only when the config's isEvamActive is true
     * and the EVAM switch is enabled. Otherwise the payload is filled in and dropped.
     */
    fun sendProductDetailEvent(productModel: ProductModel?, options: Option?, isDeeplink: Boolean) {
        val productDetailViewDataModel = ProductDetailViewDataModel()
        productDetailViewDataModel.eventName = "ProductDetailView"
        productDetailViewDataModel.currency = "TL"

        try {
            // Formats the current time as UTC with millisecond precision and a literal Z suffix.
            // For example, 14:05:09.120 UTC becomes …T14:05:09.120Z.
            val date = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
            productDetailViewDataModel.eventTime = date
        } catch (e: Exception) {
            productDetailViewDataModel.eventTime = Calendar.getInstance().time.toString()
        }

        productDetailViewDataModel.customerId = ConfigHelper.getSessionId(requireContext()).toString()
        val currentContext = attachedContext
        // Uses the context saved in onAttach when there is one, and requireContext otherwise.
        if (currentContext != null) {
            productDetailViewDataModel.environmentId = getAndroidId(currentContext)
        } else {
            productDetailViewDataModel.environmentId = getAndroidId(requireContext())
        }

        productDetailViewDataModel.environmentType = "android"
        productDetailViewDataModel.culture = ConfigHelper.culture
        productDetailViewDataModel.firstPrice = productModel?.price?.installmentPrice
        productDetailViewDataModel.optionId = options?.optionId

        // With an empty sizes list, productId and stock stay unset. Otherwise the selected size is
        // used, falling back to the first size.
        if (sizes.isNotEmpty()) {
            productDetailViewDataModel.productId = (selectedSize ?: sizes.getOrNull(0))?.productId
            productDetailViewDataModel.stock = selectedSize?.stock ?: sizes.getOrNull(0)?.stock
        }

        productDetailViewDataModel.price = productModel?.price?.firstPrice

        val context = requireContext()
        val config = ConfigHelper.getConfig(context)
        if (config?.isEvamActive == true) {
            // requireContext is cast to Activity, so the referrer can be read from the host
            // intent's previousScreen extra when not coming from a deeplink.
            val activity = context as Activity
            if (isDeeplink) {
                productDetailViewDataModel.referrer = ConfigHelper.getReferrer(context)
            } else {
                productDetailViewDataModel.referrer =
                    activity.intent?.getStringExtra("previousScreen")
            }

            val evamService = EvamEventManager.instance

            if (ViewUtils.isEnabled(context, "EVAM")) {
                val apiService =
                    (AppComponentHolder.component() as ApplicationComponent).apiServiceProvider.get() as ApiService
                // The send runs on GlobalScope, so it outlives the fragment.
                GlobalScope.launch {
                    evamService.send(apiService, productDetailViewDataModel)
                }
            }
        }
    }


    /**
     * Logs a size_choose event with category fields, the product parameters and the chosen size
     * and length values. A null size or length leaves that key holding null.
     */
    fun trackSizeChoose(size: Size?, length: Size?) {
        val local: Context? = this.requireContext()
        val categoryList = arguments?.getSerializable("CATEGORY_TREE")
        val model = productModel
        val optionIdText = optionId.toString()
        val isExhausted = selectedOption?.isExhausted

        val title = arguments?.getString("title")

        if (local != null) {
            val parameters = Bundle()
            if (categoryList != null) {
                // CATEGORY_TREE is used only when it is a HashMap. Its keys map onto main, middle
                // and sub category name, id and location parameters, and missing keys give null
                // values.
                if (categoryList is HashMap<*, *>) {
                    val categoryArray = categoryList as HashMap<String, String>
                    parameters.putString("sub_category_name", categoryArray["subcategory_title"])
                    parameters.putString("sub_category_id", categoryArray["subcategory_id"])
                    parameters.putString("sub_category_location", categoryArray["subcategory_position"])
                    parameters.putString("main_category_name", categoryArray["category_title"])
                    parameters.putString("main_category_id", categoryArray["category_id"])
                    parameters.putString("main_category_location", categoryArray["category_position"])
                    parameters.putString("category_name", categoryArray["middle_category_title"])
                    parameters.putString("category_id", categoryArray["middle_category_id"])
                    parameters.putString("category_location", categoryArray["middle_category_position"])
                }
            }

            // AnalyticsEvents.putProductParams fills the shared product fields first; size and
            // length are added after it.
            AnalyticsEvents.putProductParams(
                model, parameters, title, optionIdText, isExhausted
            )
            parameters.putString("size", size?.value)
            parameters.putString("length", length?.value)
            AnalyticsEvents.logEvent(local, "size_choose", parameters)
        }
    }

    /**
     * Reports one product view to several services in turn: a view_product_detail event,
     * view_item, select_item, an Adjust event, the Evam payload and, when possible, an Insider
     * product visit. The first three events and the Adjust event read the productModel field,
     * while select_item and Insider read the model parameter.
     */
    fun trackProductView(model: ProductModel) {
        val useContext: Context? = this.requireContext()
        val arguments = arguments
        val categoryList = arguments?.getSerializable("CATEGORY_TREE")
        // Despite the name, this is the productModel field, not the model parameter.
        val stockNumber = this@ProductDetailFragment.productModel
        val previousScreenName = arguments?.getString("previousScreen") ?: "Product detail"
        val optionIdText = optionId.toString()
        val isExhausted = selectedOption?.isExhausted
        val title = arguments?.getString("title")

        if (useContext != null) {
            val parameters = Bundle()
            if (categoryList != null) {
                if (categoryList is HashMap<*, *>) {
                    val categoryArray = categoryList as HashMap<String, String>
                    parameters.putString("sub_category_name", categoryArray["subcategory_title"])
                    parameters.putString("sub_category_id", categoryArray["subcategory_id"])
                    parameters.putString("sub_category_location", categoryArray["subcategory_position"])
                    parameters.putString("main_category_name", categoryArray["category_title"])
                    parameters.putString("main_category_id", categoryArray["category_id"])
                    parameters.putString("main_category_location", categoryArray["category_position"])
                    parameters.putString("category_name", categoryArray["middle_category_title"])
                    parameters.putString("category_id", categoryArray["middle_category_id"])
                    parameters.putString("category_location", categoryArray["middle_category_position"])
                }
            }
            if (stockNumber != null) {
                parameters.putString("product_name", title)
                parameters.putString("product_id", optionIdText)
                val pictures = stockNumber.pictures
                if (!pictures.isNullOrEmpty()) {
                    val picture0 = stockNumber.pictures?.get(0)
                    val picturesString = picture0?.mediumImage
                    // Only the first 60 characters of the first picture's medium image URL are
                    // sent.
                    val diffusedValue = picturesString?.take(60)
                    parameters.putString("image_url", diffusedValue)
                }

                // Missing prices are reported as 0.0 rather than left out.
                val flickerValue = stockNumber.price?.originalFirstPrice
                if (flickerValue != null) {
                    parameters.putDouble("product_price", flickerValue.toDouble())
                } else {
                    parameters.putDouble("product_price", 0.0)
                }

                val typicalInterpolation = stockNumber.price?.originalPrice
                if (typicalInterpolation != null) {
                    parameters.putDouble("sale_product_price", typicalInterpolation.toDouble())
                } else {
                    parameters.putDouble("sale_product_price", 0.0)
                }

                // The color is the name of the option whose id text equals optionId.toString(). If
                // optionId is null, that text is "null" and no option matches.
                val colour = stockNumber.options?.firstOrNull { it.optionId.toString() == optionIdText }?.name
                parameters.putString("color", colour)
                val modelStyle = stockNumber.properties
                parameters.putString("style_category", modelStyle?.get("Tarz"))

                parameters.putBoolean("is_outlet", stockNumber.isOutlet == true)
                parameters.putString("currency", AnalyticsEvents.currencyCode())

                parameters.putString("brand", stockNumber.brand)

                // is_stock is true only when isExhausted is exactly false. A null option or null
                // flag reports false.
                val statusText = isExhausted == false
                parameters.putBoolean("is_stock", statusText)
            }
            parameters.putString("screen", previousScreenName)
            AnalyticsEvents.logEvent(useContext, "view_product_detail", parameters)

        }

        // view_item carries the currency, AnalyticsEvents.priceValue of the product's price, and a
        // single item bundle. When productModel is null, only the currency is sent.
        val useContext1 = this.requireContext()
        val product = productModel

        if (useContext1 != null) {
            val parameters = Bundle()
            parameters.putString("currency", AnalyticsEvents.currencyCode())
            if (product != null) {
                parameters.putDouble(
                    "value", AnalyticsEvents.priceValue(price = product.price)
                )
                val rangeOffset = AnalyticsEvents.buildModelBundle(product, null)
                parameters.putParcelableArray("items", arrayOf(rangeOffset))
            }
            AnalyticsEvents.logEvent(useContext1, "view_item", parameters)
        }

        val useContext2 = this.requireContext()
        // A non-empty firebasePreviousScreen wins over previousScreen.
        val previousName = firebasePreviousScreen.ifEmpty { previousScreen }
        if (useContext2 != null) {
            val parameters = Bundle()
            // Known screen names map to fixed list names, and a null name maps to OTHER. Any other
            // value is passed through unchanged; for example, "search" stays "search".
            val itemListName = when (previousName) {
                "Product listing" -> "PRODUCT_LISTING"
                "favorites" -> "FAVORITES"
                "cart" -> "CART"
                "Order detail" -> "ORDER_DETAIL"
                "deeplink" -> "DEEPLINK"
                "searchViewListing" -> "SEARCH_RESULT"
                null -> "OTHER"
                else -> previousName
            }
            parameters.putString(
                "item_list_name", itemListName
            )
            if (model != null) {
                parameters.putParcelableArray(
                    "items", arrayOf(
                        AnalyticsEvents.buildModelBundle(
                            model, null
                        )
                    )
                )
            } else {
                parameters.putParcelableArray("items", null)
            }
            AnalyticsEvents.logEvent(useContext2, "select_item", parameters)
        }


        // Builds an Adjust event with user, session and guest session parameters, and adds the
        // product's modelCode as both a callback and a partner parameter under product_id.
        context?.let {
            val adjustProduct = productModel
            val event = AdjustEvent("YOUR_ADJUST_EVENT_TOKEN")
            AdjustTracker.addSessionParameters(
                it,
                event,
                "user_id",
                it,
                "session_id",
                it,
                "guest_session_id"
            )
            event.addCallbackParameter("product_id", adjustProduct?.modelCode)
            event.addPartnerParameter("product_id", adjustProduct?.modelCode)

            Adjust.trackEvent(event)
        }

        // The deeplink check ignores case, matching the one in init.
        if (this.arguments?.getString("previousScreen").equals("deeplink", false)) {
            sendProductDetailEvent(productModel, selectedOption, true)
        } else {
            sendProductDetailEvent(productModel, selectedOption, false)
        }

        // The Insider product is created only when an option is selected and model.price has an
        // originalFirstPrice. A missing first picture gives an empty image URL, and a missing
        // currency gives an empty string.
        selectedOption?.let { option ->
            if (model.price?.originalFirstPrice != null) {
                Insider.Instance.createNewProduct(
                    model.modelCode, model.title,
                    listOf(model.productGroup, model.categoryName).toTypedArray(),
                    model.pictures?.takeIf { it.isNotEmpty() }?.get(0)?.mediumImage ?: "",
                    model.price!!.originalFirstPrice!!.toDouble(),
                    LcwApplication.configEntity?.currency ?: ""
                ).also { insiderProduct ->
                    insiderProduct.setStock(if (!option.isExhausted) 1 else 0)

                    // The sale price is originalPrice when it is positive. Otherwise it falls back
                    // to originalFirstPrice, so a zero or missing sale price reports the list
                    // price.
                    val salePrice = model.price?.originalPrice?.takeIf { it > 0 }
                        ?: model.price!!.originalFirstPrice!!.toDouble()
                    insiderProduct.setSalePrice(salePrice)

                    // campaign_price is set only when the option's actual discounted price is
                    // positive.
                    option.discountInfo?.discountedPriceActual?.toDouble()?.takeIf { it > 0 }
                        ?.let { discountedPrice ->
                            insiderProduct.setCustomAttributeWithDouble("campaign_price", discountedPrice)
                        }
                }.let { product ->
                    Insider.Instance.visitProductDetailPage(product)
                }

            }
        }
    }


    /**
     * Reads IS_BASKET the same way init does, but with no context it treats the basket as
     * unavailable. When available, the text is drawn in white on the given hex color, which
     * Color.parseColor must accept. When unavailable, the closed store label on grey is shown and
     * the text argument is ignored.
     */
    fun updateBasketButton(text: String?, color: String) {

        val basketAvailable =
            context?.getSharedPreferences("", Context.MODE_PRIVATE)?.getBoolean("IS_BASKET", true)
                ?: false

        if (basketAvailable) {

            productDetailBasket.visibility = View.VISIBLE
            basket.text = text
            basket.setTextColor(Color.parseColor("#ffffff"))
            basket.setBackgroundColor(Color.parseColor(color))

        } else {

            basket.setBackgroundResource(R.color.lcw_6b778d)
            basket.text =
                getLocalizedStringFromFragment(R.string.closedStore)

        }

    }


    /**
     * The screen height is measured on each call, so rotation or window changes are picked up.
     */
    fun toggleSheet() {

        val height = requireContext().let {
            val windowManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.y
        }

        if (bottomSheetVisible) {
            if (halfCollapsed) {
                halfCollapsed = false
                // With a height of 2000 and halfCollapsed set, the frame moves from 1000 to 1332.
                // Otherwise it moves from 400 to 1332, in both cases rotating the arrow from 0 to
                // 180 degrees.
                animateSheet(height / 2, height / 3 * 2, true, 0f, 180f)
            } else {
                animateSheet(height / 5, height / 3 * 2, true, 0f, 180f)
            }
            bottomSheetVisible = false
            scrollCardViewOverlay.visibility = View.VISIBLE
            showFindBodyTooltipSpotlight()
        } else {
            // Collapsing always starts from two thirds of the height, whatever the current height
            // is.
            animateSheet(height / 3 * 2, height / 5, true, 180f, 0f)
            bottomSheetVisible = true
            scrollCardViewOverlay.visibility = View.GONE
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        attachedContext = context
    }

    override fun onDetach() {
        super.onDetach()

        attachedContext = null
    }

    /**
     * The list is refilled in place so heightListAdapter keeps its reference. The Size objects are
     * the caller's own, so resetting their selected flags changes them for the caller as well.
     */
    fun setHeightSizes(sizes: List<Size>) {
        heightSizes.clear()
        heightSizes.addAll(sizes)

        for (i in 0 until sizes.size) {
            heightSizes[i].selected = false
        }

        heightListAdapter.notifyDataSetChanged()

        // An empty list hides the height label and list. This method never makes them visible
        // again.
        if (sizes.isEmpty()) {
            sizeHeightText.visibility = View.GONE
            recyclerProductSizeHeight.visibility = View.GONE
        }


    }

    /**
     * Builds a label-colon-value summary of the mannequin's chest, waist, hip and length, each
     * followed by " / ", then the shoe size when non-zero. The section is hidden when the option
     * has no mannequin info.
     */
    fun showMannequinInfo() {

        if (selectedOption?.optionMannequinInfo != null) {

            var mannequinText: SpannableStringBuilder? = null
            mannequinText = SpannableStringBuilder()

            selectedOption?.optionMannequinInfo?.let { mannequin ->
                if (mannequin.chest != null) {
                    mannequinText.append(getLocalizedStringFromFragment(R.string.chest).plus(":"))
                    mannequinText.append(mannequin.chest.toString() + " / ")
                }
                if (mannequin.waist != null) {
                    mannequinText.append(getLocalizedStringFromFragment(R.string.waist).plus(":"))
                    mannequinText.append(mannequin.waist.toString() + " / ")
                }
                if (mannequin.hip != null) {
                    mannequinText.append(getLocalizedStringFromFragment(R.string.hip).plus(":"))
                    mannequinText.append(mannequin.hip.toString() + " / ")
                }
                if (mannequin.length != null) {
                    mannequinText.append(getLocalizedStringFromFragment(R.string.length).plus(":"))
                    mannequinText.append(mannequin.length.toString() + " / ")
                }
                // A shoe size of 0.0 is treated as absent, and it gets no trailing separator.
                if (mannequin.shoeSize != null && mannequin.shoeSize != 0.0) {
                    mannequinText.append(
                        getLocalizedStringFromFragment(R.string.footSize).plus(
                            ":"
                        )
                    )
                    mannequinText.append(mannequin.shoeSize.toString())
                }
                // The legacy size value goes on a new line with its <b> tags removed. The text
                // that was inside the tags is made bold.
                if (mannequin.legacySizeValue != null) {
                    val numeric = mannequin.legacySizeValue
                    mannequinText.append("\n")
                    val sizeDescription: String = mannequinText.toString()
                    val findWords = "<b>"
                    val pattern = Regex(findWords)
                    val findWords1 = "</b>"
                    val pattern1 = Regex(findWords1)

                    // Bold range of the legacy size value, located by its <b> and </b> tags
                    val beginIndex: Int? = pattern.find(numeric)?.range?.first
                    val lastIndex: Int? = pattern1.find(numeric)?.range?.last

                    val sb: String = numeric.replace("<b>", "")
                    val sb2: String = sb.replace("</b>", "")

                    val startSpan = mannequinText.toString().length

                    mannequinText.append(sb2)

                    try {
                        // For "Size <b>38</b>", beginIndex is 5 and lastIndex is 13. The stripped
                        // text is "Size 38", so the span covers start+5 to start+7, which is
                        // exactly "38". Without the tags, both offsets default to 0, giving a
                        // zero-length span at the very start.
                        mannequinText.setSpan(
                            StyleSpan(Typeface.BOLD),
                            beginIndex?.plus(startSpan) ?: 0,
                            lastIndex?.minus(6)?.plus(startSpan) ?: 0,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (e: IndexOutOfBoundsException) {
                        //sometimes exception on span
                    }
                    pattern1.replace(mannequinText, "")
                }
            }



            mannequinInfoText.text = mannequinText
            mannequinInformationLayout.visibility = View.VISIBLE

        } else {
            mannequinInformationLayout.visibility = View.GONE
        }


    }

    /**
     * Shows a length with its unit and a weight with its weight unit. Either part is left out when
     * its value is null, and the section is hidden when the option has no child mannequin info.
     */
    fun showChildMannequinInfo() {
        if (selectedOption?.optionChildMannequinInfo != null) {

            if (selectedOption != null) {
                selectedOption!!.optionChildMannequinInfo?.let { optionInfo ->

                    var mannequinText: SpannableStringBuilder? = null
                    mannequinText = SpannableStringBuilder()

                    if (optionInfo.height != null) {
                        mannequinText.append(
                            getLocalizedStringFromFragment(R.string.length).plus(
                                ":"
                            )
                        )
                        mannequinText.append(" ${optionInfo.height} ${optionInfo.unit} / ")
                    }

                    if (optionInfo.weight != null) {
                        mannequinText.append(
                            getLocalizedStringFromFragment(R.string.weight).plus(
                                ":"
                            )
                        )
                        mannequinText.append(" ${optionInfo.weight} ${optionInfo.weightUnit}")
                    }

                    childMannequinInfoText.text = mannequinText
                    childMannequinInformationLayout.visibility = View.VISIBLE
                }
            }
        } else {
            childMannequinInformationLayout.visibility = View.GONE
        }

    }


    /**
     * Animates from sourceHeight to targetHeight over 500 ms, with the values handed to a
     * FragmentAnimationListener bound to productDetailFrameLayout. When rotate is set, scrollImage
     * turns between the two angles over the same 500 ms.
     */
    fun animateSheet(
        sourceHeight: Int,
        targetHeight: Int,
        rotate: Boolean,
        rotateSource: Float,
        rotateTarget: Float
    ) {
        val view = productDetailFrameLayout
        val animator = ValueAnimator.ofInt(sourceHeight, targetHeight)
        animator.addUpdateListener(FragmentAnimationListener(view, 3))

        animator.duration = 500
        animator.start()

        if (rotate) {
            val objectAnimator = ObjectAnimator.ofFloat(
                scrollImage,
                View.ROTATION,
                rotateSource, rotateTarget
            )
            objectAnimator.duration = 500
            objectAnimator.start()
        }
    }

    /**
     * Stops timerScroll so its timed action does not keep running while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()

        timerScroll.cancel()
    }

    // Shows the find-body spotlight once per install, for products that have body size data
    fun showFindBodyTooltipSpotlight() {
        // FIND_BODY_SPOTLIGH_STATUE records whether the spotlight has been shown. It defaults to
        // false.
        val showStatue =
            requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
                .getBoolean("FIND_BODY_SPOTLIGH_STATUE", false)
        if (!showStatue && productModel?.isBodySizeExist == true) {
            // The flag is written before anything is posted, so it is set for good even if the
            // fragment leaves before the runnables run.
            requireContext().getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean(
                "FIND_BODY_SPOTLIGH_STATUE", true
            ).apply()

            // The two SpotlightLayoutRunnable steps are posted on the main looper, at 750 ms and
            // at 10 seconds.
            Handler(Looper.getMainLooper()).postDelayed(SpotlightLayoutRunnable(this, 0), 750L)

            Handler(Looper.getMainLooper()).postDelayed(SpotlightLayoutRunnable(this, 1), 10000L)
        }
    }

    /**
     * Blocks a second click for 1000 ms and hides the size info. Measurement images send the user
     * to the bust measurement screen; otherwise body size images or a first picture with an extra
     * medium image send them to the height-weight screen. If none of these exist, nothing happens.
     */
    fun showFindBodyTooltip(view: View) {
        ViewUtils.preventDoubleClick(view, 1000L)
        hideSizeInfo(view)
        val findBodyResult = productModel?.findBodySizeResult
        if (findBodyResult?.bodySizeMeasurementImages?.isNotEmpty() == true) {
            val bundle = Bundle()
            bundle.putSerializable("PRODUCT_MODEL_FOR_FIND_BODY", productModel)

            Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(
                R.id.action_productDetailFragment_to_findBodyBustMeasurementsFragment,
                bundle
            )
        } else if (productModel?.findBodySizeResult?.bodySizeImages?.isNotEmpty() == true
            || productModel?.pictures?.getOrNull(0)?.extraMediumImage?.isNotEmpty() == true
        ) {
            val bundle = Bundle()
            bundle.putSerializable("PRODUCT_MODEL_FOR_FIND_BODY", productModel)

            Navigation.findNavController(requireActivity(), R.id.navHostFragment).navigate(
                R.id.action_productDetailFragment_to_findBodyHeightWeightFragment,
                bundle
            )
        }

    }


    /**
     * Appends each property as its bold label, formatted from the wordWithColon resource with the
     * trimmed key, followed by a space and the trimmed value. Entries follow HashMap iteration
     * order, which is not insertion order.
     */
    fun appendProperties(
        properties: HashMap<String, String>,
        descriptionText: SpannableStringBuilder
    ) {
        var index = 0
        properties.keys.forEach { key ->

            val propertySpan = SpannableString(
                getLocalizedStringFromFragment(R.string.wordWithColon,
                    key.trim().toString()
                )
            )
            propertySpan.setSpan(StyleSpan(Typeface.BOLD), 0, propertySpan.length, 0)

            if (properties[key] != null) {
                descriptionText.append(propertySpan)
                descriptionText.append(" ")
                descriptionText.append(properties[key]?.trim()?.toString())

                // A comma goes between entries but not after the last counted one. For two
                // properties, this gives label1 value1, label2 value2.
                if (index != properties.size - 1)
                    descriptionText.append(", ")

                index++
            }
        }
    }


    //Gesture Detector Overrides
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        // Every touch is passed to performClick and to the gesture detector, and then consumed by
        // returning true.
        view.performClick()
        gestureDetector.onTouchEvent(event)
        return true

    }

    /**
     * Handles only vertical flings that travel between 100 and 1000 pixels. Horizontal distance is
     * measured but not used.
     */
    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {

        val dx = e1.x - e2.x
        val dy = e1.y - e2.y
        val dxAbs = abs(dx)
        val dyAbs = abs(dy)

        val height = requireContext().let {
            val windowManager = it.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            point.y
        }

        if (100 <= dyAbs && dyAbs <= 1000) {
            // dy is start minus end, so a positive value means the finger moved up the screen.
            if (dy > 0) { //swipe up

                if (bottomSheetVisible) {
                    // The start height depends on the collapse flags: full height if
                    // fullCollapsed, half if halfCollapsed, and height/5 otherwise. The flag that
                    // was used is cleared.
                    val fromFuture = when {
                        fullCollapsed -> {
                            fullCollapsed = false
                            halfCollapsed = false
                            isSheetCollapsed = false
                            height / 1
                        }

                        halfCollapsed -> {
                            halfCollapsed = false
                            isSheetCollapsed = false
                            height / 2
                        }

                        else -> {
                            height / 5
                        }
                    }
                    // With a height of 2000 and no flags set, the frame expands from 400 to 1332
                    // and the arrow turns from 0 to 180 degrees.
                    animateSheet(fromFuture, height / 3 * 2, true, 0f, 180f)
                    scrollCardViewOverlay.visibility = View.VISIBLE
                    bottomSheetVisible = false
                    bottomSheetHidden = false
                    showFindBodyTooltipSpotlight()
                }

            } else { //swipe down

                // If the sheet is expanded, a downward swipe collapses it to height/5 and hides
                // the overlay, just like toggleSheet does.
                if (!bottomSheetVisible) {
                    animateSheet(height / 3 * 2, height / 5, true, 180f, 0f)
                    scrollCardViewOverlay.visibility = View.GONE
                    bottomSheetVisible = true
                } else {
                    val rotate: Boolean
                    // If the sheet is already at the small end, the frame still animates down to
                    // height/5 from the height its flags imply. The arrow rotates only when
                    // neither collapse flag was set.
                    val fromFuture = when {
                        fullCollapsed -> {
                            fullCollapsed = false
                            halfCollapsed = false
                            isSheetCollapsed = false
                            rotate = false
                            height / 1
                        }

                        !halfCollapsed -> {
                            rotate = true
                            height / 5
                        }

                        else -> {
                            halfCollapsed = false
                            isSheetCollapsed = false
                            rotate = false
                            height / 2
                        }
                    }
                    // The rotation is always 0 to 180 degrees here, but it runs only when rotate
                    // is true.
                    animateSheet(fromFuture, height / 5, rotate, 0f, 180f)

                    scrollCardViewOverlay.visibility = View.VISIBLE
                    bottomSheetVisible = true
                    bottomSheetHidden = true
                }


            }
        }

        // Every fling is reported as handled, including those outside the distance range.
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {

        // Returning false here does not block flings: onTouch feeds every event to the detector
        // and returns true itself.
        return false

    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

}
