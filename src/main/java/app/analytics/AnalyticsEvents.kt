/*
 * Turns app events into Firebase Analytics bundles, plus a Facebook add-to-cart event and EvamEnum
 * server calls, and also holds small networking helpers over OkHttp and Okio types. Most Firebase
 * loggers return at once for a null context, fill a Bundle from product, basket, order, promotion
 * or category data, and hand it to logEvent, which adds country, environment and attribution keys
 * before sending. The shared builders either return item bundles or write flat keys into a
 * caller's bundle; where two of them write the same key, the later put wins, so call order decides
 * the result. The EvamEnum senders check the stored config and a feature switch, then launch on
 * GlobalScope without waiting. The encoding, query and protocol helpers work only on their
 * arguments.
 */
package app.analytics

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import app.base.ApplicationCImpl
import app.common.CommonViewUtils
import config.ConfigHelper
import di.AppComponentHolder
import app.evam.EvamEnum
import app.internal.SharedHandler
import app.util.DateUtils
import facebook.FacebookAnalyticsWrapper
import util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.belrator.android.LcwApplication
import com.belrator.android.network.ApiService
import com.belrator.android.network.entity.BaseEntity
import com.belrator.android.network.model.address.Address
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.evam.events.categoryview.CategoryViewDataModel
import com.belrator.android.network.model.evam.events.pageview.PageViewEventDataModel
import com.belrator.android.network.model.evam.events.productlistview.ProductListViewDataModel
import com.belrator.android.network.model.evam.events.register.RegisterEventDataModel
import com.belrator.android.network.model.order.OrderDetail
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Price
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import java.io.IOException
import java.io.Serializable
import java.net.InetAddress
import java.net.UnknownHostException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.TlsVersion
import okhttp3.internal.parseHexDigit
import okio.Buffer
import ro.belrator.global.R

@OptIn(DelicateCoroutinesApi::class)
class AnalyticsEvents() : Dns, CoroutineContext.Key<ContinuationInterceptor>, Option.CacheKeyUpdater<Any>, SharedHandler {

    /**
     * Accepts any value and discards it, giving the same stateless object as the no-argument
     * constructor.
     */
    constructor(value: Any?) : this()

    /**
     * Resolves every address for hostname through InetAddress.getAllByName. A NullPointerException
     * raised during the lookup is rethrown as UnknownHostException with the original as its cause,
     * so callers only need to handle the exception type a Dns lookup normally throws; other
     * failures, such as UnknownHostException itself, pass through unchanged.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                initCause(e)
            }
        }
    }

    // Adds nothing to the cache key.
    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) {}

    /**
     * Holds the shared static state and every logging and helper function; none of them needs an
     * instance of the outer class.
     */
    companion object {
        @JvmField
        var sharedInstance: AnalyticsEvents? = null

        /**
         * Read only by logAddToCartFb; while it, or its logger, is null, the Facebook add-to-cart
         * event is dropped without error.
         */
        @JvmField
        var facebookLogger: FacebookAnalyticsWrapper? = null

        @JvmField
        var lastBundle: Bundle? = null

        /**
         * DEFAULT, SHARED and CONTINUATION_KEY are three separate instances created when the
         * companion loads; since the class has no instance properties, they differ only by
         * identity.
         */
        @JvmField
        val DEFAULT = AnalyticsEvents()

        @JvmField
        val SHARED = AnalyticsEvents()

        @JvmField
        val CONTINUATION_KEY = AnalyticsEvents()

        /**
         * Final step for every Firebase event in this file. It writes its three keys into the
         * caller's bundle, so the bundle passed in is changed and any key of the same name set by
         * the caller is overwritten, then sends the event and echoes its name and bundle to the
         * verbose log.
         */
        @JvmStatic
        fun logEvent(context: Context, event: String, bundle: Bundle) {
            val countryCode = context.getSharedPreferences("", MODE_PRIVATE).getString("DEFAULT_COUNTRY_ISO_CODE", "")
            // A missing or empty preference and the stored text null all produce an empty
            // countryCode; any other stored code is sent unchanged.
            bundle.putString("countryCode", if (countryCode.isNullOrEmpty() || countryCode == "null") "" else countryCode)
            bundle.putString("environment", "PROD")
            bundle.putString("webToAppAttribution", LcwApplication.webToAppAttribution)
            Firebase.analytics.logEvent(event, bundle)
            Log.v("FIREBASE_LOG", "$event\t$bundle")
        }

        // Screen Name
        @JvmStatic
        fun logScreenView(context: Context?, simpleClassName: String) {
            // Does nothing for a null context. The screen name comes from a fixed map of fragment
            // class names; several classes share one name, for example ProductListFragment and
            // ProductListV2Fragment both give Product Group, and any class not listed gets an
            // empty screen name while screen_class still carries the raw class name.
            context?.let {
                val bundle = Bundle()
                bundle.apply {
                    val screenName = when (simpleClassName) {
                        "BasketFragment" -> "Basket"
                        "ProductListFragment", "ProductListV2Fragment" -> "Product Group"
                        "FavoriteFragment" -> "Favorite"
                        "HomeFragment" -> "Home"
                        "SplashFragment" -> "Splash"
                        "ProductDetailFragment" -> "Product Detail"
                        "CategoryFragment", "OutletFragment" -> "Category"
                        "SearchFragment", "SearchFragmentv2" -> "Search"
                        "FilterFragment" -> "Product / Filter"
                        "CreditCardFragment", "DeliveryAddressFragment", "PaymentTypeFragment" -> "Checkout"
                        "OrderReturnPaymentFragment",
                        "OrderRefundListFragment",
                        "AccountFragment",
                        "UpdateEvaluationDialogFragment",
                        "ContactFormFragment",
                        "QuaroVioFragment",
                        "OrderReturnFragment",
                        "CardListFragment",
                        "PhoneVerificationDialogFragment",
                        "MapFragment",
                        "EditAddressFragment",
                        "OrderDetailFragment",
                        "OrderTrackFragment",
                        "AddressListFragment",
                        "OrderReturnConfirmFragment",
                        "ChangePasswordFragment",
                        "OrderContractFragment",
                        "CampaignListFragment",
                        "AddGlobalAddressFragment",
                        "DiscountListFragment",
                        "PersonalInfoFragment",
                        "RegisterFragment",
                        "BriroDexFragment",
                        "EvaluationsFragment",
                        "HelpFragment",
                        "ValvaLixFormFragment",
                        "PhoneVerificationFragment",
                        "PolicyFragment",
                        -> "Profile"
                        "ChooseCountryAndLanguageFragment",
                        "ChangeCountryOrLanguageFragment",
                        -> "Language Selection"
                        else -> ""
                    }
                    putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                    putString("screen_class", simpleClassName)
                    // login_status is true only when the stored user ID parses as a Long other
                    // than zero: 42 gives true, while 0, a non-numeric string or a missing ID give
                    // false. user_id still carries the raw stored string.
                    val userId = ConfigHelper.getUserId(it)?.toLongOrNull()
                    val isLoggedIn = userId != null && userId != 0L
                    putBoolean("login_status", isLoggedIn)
                    putString("user_id", ConfigHelper.getUserId(it))
                    putString("country", ConfigHelper.getCountryId(it))
                }
                logEvent(context, FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        }

        // logDeliveryAddress
        @JvmStatic
        fun logDeliveryAddress(context: Context?, isDefaultAddress: Boolean?, address: Address?) {
            // Each group of keys is written only when its source is non-null, so a null flag omits
            // current_address and a null address omits all four address keys instead of sending
            // empty values.
            context?.let {
                val bundle = Bundle()
                bundle.apply {
                    isDefaultAddress?.let { isDefault ->
                        putBoolean("current_address", isDefault)
                    }
                    address?.let {
                        putString("address_title", it.address)
                        putString("city", it.cityName)
                        putString("county", it.countyName)
                        putString("address_type", it.addressType)
                    }
                }
                logEvent(context, "delivery_address", bundle)
            }
        }

        /**
         * Sends delivery_type with the given value, which may be null; nothing is sent when
         * context is null.
         */
        @JvmStatic
        fun logDeliveryType(context: FragmentContextWrapper?, deliveryType: String?) {
            context?.let {
                val bundle = Bundle()
                bundle.putString("delivery_type", deliveryType)
                logEvent(it, "delivery_type", bundle)
            }
        }

        // logAddPaymentInfo
        @JvmStatic
        fun logAddPaymentInfo(
            context: FragmentContextWrapper?,
            creditCardPayment: Boolean,
            briroDexPayment: Boolean,
            codPayment: Boolean,
            couponCodeList: ArrayList<String>?,
            itemBasketBundles: List<ShoppingCartItem>?,
            grandTotal: Double?
        ) {
            // Only one payment type is reported, checked in this order: credit card, then
            // briroDexPayment, then COD. If both card flags are true, the result is "CC".
            val paymentType = when {
                creditCardPayment -> "CC"
                briroDexPayment -> "LCW Monney"
                else -> "COD"
            }
            // Logs two events in order, add_payment_info and then payment_method, each only when
            // context is non-null. Only the first coupon is sent, and an empty or null list sends
            // a null coupon. A null grandTotal is reported as 0.0, and a null item list sends a
            // null ITEMS array rather than an empty one.
            context?.let {
                val couponCode = if (!couponCodeList.isNullOrEmpty()) couponCodeList.first() else null
                bundle {
                    putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                    putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentType.toString())
                    putString(FirebaseAnalytics.Param.COUPON, couponCode)
                    putDouble(FirebaseAnalytics.Param.VALUE, grandTotal ?: 0.0)
                    itemBasketBundles?.let { items ->
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, toItemBundles(items as ArrayList<ShoppingCartItem>))
                    } ?: putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
                }.also { bundle ->
                    logEvent(it, FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
                    Log.v("FIREBASE_LOG", "GrandTOtal:{$grandTotal}")
                }
            }
            // The payment type above falls to COD whenever both card flags are false, whatever
            // codPayment holds; only this event reports codPayment itself, next to the two card
            // flags exactly as passed.
            context?.let {
                bundle {
                    putBoolean("credit_card_payment", creditCardPayment)
                    putBoolean("lcw_money_payment", briroDexPayment)
                    putBoolean("cod_payment", codPayment)
                }.also { bundle ->
                    logEvent(it, "payment_method", bundle)
                }
            }
        }

        /**
         * context is passed straight through, so a null context sends neither of the two events.
         */
        @JvmStatic
        fun logDefaultPaymentMethod(context: FragmentContextWrapper?) {
            // This reports the briroDexPayment type with no coupon, no items and a value of 0.0.
            // It also logs the matching payment_method event.
            logAddPaymentInfo(context, creditCardPayment = false, briroDexPayment = true, codPayment = false, null, null, 0.0)
        }

        // Sipariş detayı
        @JvmStatic
        fun logOrderDetail(context: Context?, shoppingDetailModel: OrderDetail?) {
            // Each order field is added only when present, so an order without a number, date or
            // status leaves those keys out entirely.
            context?.let {
                val bundle = Bundle()
                bundle.apply {
                    shoppingDetailModel?.orderNumber?.let {
                        putString("order_number", it)
                    }
                    shoppingDetailModel?.orderDate?.let {
                        putString("order_date", it)
                    }

                    // If converting grandTotal to a Double throws, payment_amount is sent as 0.0;
                    // a null grandTotal instead leaves the key out.
                    try {
                        shoppingDetailModel?.grandTotal?.toDouble()?.let {
                            putDouble("payment_amount", it)
                        }
                    } catch (e: Exception) {
                        putDouble("payment_amount", 0.0)
                    }
                    // Writes the same four address keys as logDeliveryAddress, taken from the
                    // shipping address.
                    shoppingDetailModel?.shippingAddress?.let {
                        putString("address_title", it.address)
                        putString("city", it.cityName)
                        putString("county", it.countyName)
                        putString("address_type", it.addressType)
                    }
                    shoppingDetailModel?.orderStatus?.let {
                        putString("order_status", it)
                    }
                }
                logEvent(context, "order_detail", bundle)
            }
        }

        @JvmStatic
        fun logItemEvent(context: Context?, event: String, product: Product?, model: ProductModel?, categoryData: HashMap<*, *>?) {
            // Builds one item bundle from product or model and sends it under the given event
            // name. When both are non-null the model block runs second, and its VALUE and ITEMS
            // replace the product's; when both are null only the currency is sent.
            context?.let {
                val bundle =
                    bundle {
                        putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                        var itemSubCategory: String? = null
                        // middle_category_title becomes the sub-category inside item_category.
                        // Each value read is cast to String?, so a non-string entry under these
                        // keys throws ClassCastException.
                        if (categoryData != null) {
                            val mainCategoryName = categoryData["category_title"] as String?
                            val mainCategoryId = categoryData["category_id"] as String?
                            val mainCategoryLocation = categoryData["category_position"] as String?
                            itemSubCategory = categoryData["middle_category_title"] as String?
                            val categoryId = categoryData["middle_category_id"] as String?
                            val categoryLocation = categoryData["middle_category_position"] as String?
                            val subCategoryName = categoryData["subcategory_title"] as String?
                            val subCategoryId = categoryData["subcategory_id"] as String?
                            val subCategoryLocation = categoryData["subcategory_position"] as String?
                        }
                        product?.apply {
                            // The product's value is its originalPrice, or 0.0 when missing,
                            // because priceValue gets no Price here.
                            putDouble(FirebaseAnalytics.Param.VALUE, priceValue(originalPrice = originalPrice?.toDouble()))
                            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(productBundle(product, itemSubCategory)))
                        }
                        model?.apply {
                            // The model's value is price.originalFirstPrice, or 0.0 when missing.
                            putDouble(FirebaseAnalytics.Param.VALUE, priceValue(price = price))
                            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(buildModelBundle(model, itemSubCategory)))
                        }
                    }
                logEvent(it, event, bundle)
            }
        }

        @JvmStatic
        fun logAddToCart(context: Context?, categoryData: HashMap<*, *>? = null, product: Product? = null, model: ProductModel? = null) {
            // The defaults let a caller pass only one of product or model; the event is always
            // add_to_cart.
            logItemEvent(context, "add_to_cart", product, model, categoryData)
        }

        @JvmStatic
        fun logAddToWishlist(context: Context?, product: Product? = null, model: ProductModel? = null) {
            // No category data is passed, so item_category ends in the product's own categoryName.
            logItemEvent(context, "add_to_wishlist", product, model, null)
        }

        @JvmStatic
        fun logAddToFavorite(
            context: Context?,
            categoryData: Serializable?,
            product: ProductModel?,
            productList: Product?,
            screen: String?,
            modelCode: String?,
            stock: Boolean?,
            productName: String?
        ) {
            // Keys are written in layers: category keys, then the ProductModel block, then the
            // Product block, then screen. When both product and productList are given, the Product
            // block overwrites shared keys such as product_name, product_price and image_url. With
            // neither, only the category keys and screen are sent.
            context?.let {
                val bundle = Bundle()
                putCategoryParams(categoryData, bundle)
                product?.let { model ->
                    bundle.putString("product_name", productName)
                    bundle.putString("product_id", modelCode)
                    // image_url is the first picture's medium image cut to its first 60
                    // characters; with no pictures the key is left out.
                    if (!model.pictures.isNullOrEmpty()) {
                        bundle.putString("image_url", model.pictures?.get(0)?.mediumImage?.take(60))
                    }
                    // product_price comes from originalFirstPrice and sale_product_price from
                    // originalPrice, each falling back to 0.0 when missing.
                    model.price?.originalFirstPrice?.toDouble()?.let {
                        bundle.putDouble("product_price", it)
                    } ?: bundle.putDouble("product_price", 0.0)
                    model.price?.originalPrice?.toDouble()?.let {
                        bundle.putDouble("sale_product_price", it)
                    } ?: bundle.putDouble("sale_product_price", 0.0)
                    // color is the name of the option whose optionId, as text, equals modelCode,
                    // or null when none matches. style_category reads the properties entry under
                    // the key Tarz.
                    bundle.putString("color", model.options?.find { it.optionId.toString() == modelCode }?.name)
                    bundle.putString("style_category", model.properties?.get("Tarz"))
                    bundle.putBoolean("is_outlet", model.isOutlet == true)
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                    bundle.putString("brand", model.brand)
                    bundle.putBoolean("is_stock", stock == false)
                }
                productList?.let { item ->
                    bundle.putString("product_name", item.title)
                    bundle.putString("product_id", modelCode)
                    // In this branch image_url is always written, as null when the image list is
                    // null or empty.
                    val imageUrl = item.imageUrlList.takeIf { it?.isNotEmpty() ?: false }?.let { it[0]?.take(60) }
                    bundle.putString("image_url", imageUrl)
                    // product_price prefers originalOldPrice unless it is missing or zero, then
                    // originalPrice; sale_product_price prefers originalPrice, then
                    // originalOldPrice. Old 0 and current 49.9 give 49.9 for both keys; old 80 and
                    // current 49.9 give 80 and 49.9. If both prices are missing, neither key is
                    // written.
                    val oldPrice = item.originalOldPrice?.toDouble()
                    if (oldPrice != null && oldPrice != 0.0) {
                        bundle.putDouble("product_price", oldPrice)
                    } else {
                        item.originalPrice?.let {
                            bundle.putDouble("product_price", it.toDouble())
                        }
                    }
                    item.originalPrice?.let {
                        bundle.putDouble("sale_product_price", it.toDouble())
                    } ?: item.originalOldPrice?.let {
                        bundle.putDouble("sale_product_price", it.toDouble())
                    }
                    bundle.putBoolean("is_outlet", item.isOutlet == true)
                    bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                    bundle.putString("brand", item.brandName)
                }
                bundle.putString("screen", screen)
                logEvent(it, "add_to_favorite", bundle)
            }
        }

        @JvmStatic
        fun logAddToCartAdditional(
            context: Context?,
            categoryData: Serializable?,
            product: ProductModel?,
            productList: Product?,
            productId: String?,
            stock: Boolean?,
            productName: String?,
            screen: String?,
            size: Size?,
            length: Size?
        ) {
            // Uses the same layering through the shared helpers: category keys, then ProductModel
            // keys, then Product keys, which overwrite any key they share, then screen and the
            // optional size and length values. A null size or length omits that key.
            context?.let {
                val bundle = Bundle()
                bundle.apply {
                    putCategoryParams(categoryData, this)
                    putProductParams(product, this, productName, productId, stock)
                    putProductDetails(productList, this, productId)
                    putString("screen", screen)
                    size?.let {
                        putString("size", it.value)
                    }
                    length?.let {
                        putString("length", it.value)
                    }
                }
                logEvent(context, "add_to_cart_additional", bundle)
            }
        }

        @JvmStatic
        fun logRemoveFromFavorite(
            context: Context?,
            categoryData: Serializable?,
            product: ProductModel?,
            productList: Product?,
            screen: String?,
            modelCode: String?,
            stock: Boolean?,
            productName: String?
        ) {
            context?.let {
                val bundle = Bundle()
                bundle.apply {
                    (categoryData as? HashMap<*, *>)?.let {
                        putString("sub_category_name", it["subcategory_title"] as String?)
                        putString("sub_category_id", it["subcategory_id"] as String?)
                        putString("sub_category_location", it["subcategory_position"] as String?)
                        putString("main_category_name", it["category_title"] as String?)
                        putString("main_category_id", it["category_id"] as String?)
                        putString("main_category_location", it["category_position"] as String?)
                        putString("category_name", it["middle_category_title"] as String?)
                        putString("category_id", it["middle_category_id"] as String?)
                        putString("category_location", it["middle_category_position"] as String?)
                    }
                    // The ProductModel keys go in before the Product keys, so a Product overwrites
                    // shared keys such as product_name and product_price.
                    putProductParams(product, bundle, productName, modelCode, stock)
                    putProductDetails(productList, bundle, modelCode)
                    putString("screen", screen)
                }
                logEvent(context, "remove_from_favorite", bundle)
            }
        }

        // logAddShippingInfo
        @JvmStatic
        fun logAddShippingInfo(
            context: FragmentContextWrapper?,
            grandTotal: Double?,
            shippingTier: String?,
            couponCode: ArrayList<String>?,
            itemBasketBundles: List<ShoppingCartItem>?
        ) {
            // A null item list here becomes an empty ITEMS array, because toItemBundles returns an
            // empty array for null; add_payment_info sends null instead. Only the first coupon is
            // sent, and a null grandTotal becomes 0.0.
            context?.let {
                val couponCodeFirst = if (!couponCode.isNullOrEmpty()) couponCode.first() else null
                val bundle = Bundle()
                bundle.apply {
                    putString(FirebaseAnalytics.Param.SHIPPING_TIER, shippingTier)
                    putString(FirebaseAnalytics.Param.COUPON, couponCodeFirst)
                    putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                    putDouble(FirebaseAnalytics.Param.VALUE, grandTotal ?: 0.0)
                    putParcelableArray(FirebaseAnalytics.Param.ITEMS, toItemBundles(itemBasketBundles as ArrayList<ShoppingCartItem>?))
                }
                logEvent(context, FirebaseAnalytics.Event.ADD_SHIPPING_INFO, bundle)
            }
        }

        /**
         * Matching is case-sensitive, and a null location matches neither name. Story and Vitrin
         * positions are shown one-based, others as given: Story at 0 gives Story Banner - 1,
         * Vitrin at 2 gives Hero Banner - 3, and any other location at 2 gives Banner - 2. A null
         * position appears as the text null.
         */
        @JvmStatic
        fun promotionId(promotionLocation: String?, promotionPosition: Int?): String =
            if (promotionLocation.equals("Story", ignoreCase = false)) {
                "Story Banner - ${promotionPosition?.plus(1)}"
            } else if (promotionLocation.equals("Vitrin", ignoreCase = false)) {
                "Hero Banner - ${promotionPosition?.plus(1)}"
            } else {
                "Banner - $promotionPosition"
            }

        /**
         * For Story and Vitrin the result is fixed and promotionName is ignored. For any other
         * location it is Outlet when promotionName is exactly Outlet, and Kategoriler otherwise,
         * including when promotionName is null.
         */
        @JvmStatic
        fun promotionName(promotionLocation: String?, promotionName: String?): String =
            if (!promotionLocation.equals("Story", ignoreCase = false) && !promotionLocation.equals("Vitrin", ignoreCase = false)) {
                if (promotionName.equals("Outlet", ignoreCase = false)) "Outlet" else "Kategoriler"
            } else {
                "Öne Çıkanlar"
            }

        @JvmStatic
        fun logSelectPromotion(
            context: FragmentContextWrapper?,
            promotionName: String?,
            promotionLocation: String?,
            promotionPosition: Int?,
            promotionCreativeName: String?
        ) {
            // promotion_pos keeps the raw zero-based position while location_id is one higher:
            // position 0 gives 0 and 1, and a null position leaves both null.
            // promotion_location_id uses the Story and Vitrin mapping of promotionId without the
            // number. ITEMS is written as an explicit null entry.
            context?.let {
                val bundle = bundle {
                    val promotionLocationNameFirst = when {
                        promotionLocation.equals("Story", ignoreCase = false) -> "Story Banner"
                        promotionLocation.equals("Vitrin", ignoreCase = false) -> "Hero Banner"
                        else -> "Banner"
                    }
                    putString("promotion_id", promotionId(promotionLocation, promotionPosition))
                    putString("promotion_name", promotionName(promotionLocation, promotionName))
                    putString("promotion_pos", if (promotionPosition == null) null else promotionPosition.toString())
                    putString("promotion_creative_name", promotionCreativeName)
                    putString("promotion_location_id", promotionLocationNameFirst)
                    putString("creative_name", promotionLocation)
                    putString("location_id", promotionPosition?.inc()?.toString())
                    putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
                }
                logEvent(it, FirebaseAnalytics.Event.SELECT_PROMOTION, bundle)
            }
        }

        @JvmStatic
        fun logViewPromotion(
            context: Context?,
            promotionName: String?,
            promotionLocation: String?,
            promotionPosition: Int?,
            promotionCreativeName: String?
        ) {
            // Fills the same promotion keys as logSelectPromotion except ITEMS, and sends them as
            // VIEW_PROMOTION.
            context?.let {
                val bundle = bundle {
                    val promotionLocationNameFirst = when {
                        promotionLocation.equals("Story", ignoreCase = false) -> "Story Banner"
                        promotionLocation.equals("Vitrin", ignoreCase = false) -> "Hero Banner"
                        else -> "Banner"
                    }
                    putString("promotion_id", promotionId(promotionLocation, promotionPosition))
                    putString("promotion_name", promotionName(promotionLocation, promotionName))
                    putString("promotion_pos", if (promotionPosition == null) null else promotionPosition.toString())
                    putString("promotion_creative_name", promotionCreativeName)
                    putString("promotion_location_id", promotionLocationNameFirst)
                    putString("creative_name", promotionLocation)
                    putString("location_id", promotionPosition?.inc()?.toString())
                }
                logEvent(it, FirebaseAnalytics.Event.VIEW_PROMOTION, bundle)
            }
        }

        @JvmStatic
        fun logShare(context: Context?, method: String?, productName: String?, contentIdentifier: String?) {
            context?.let {
                // CONTENT_TYPE carries the productName argument and content_id the identifier;
                // null arguments are stored as null entries.
                val bundle = bundleOf(FirebaseAnalytics.Param.METHOD to method, FirebaseAnalytics.Param.CONTENT_TYPE to productName)
                bundle.putString("content_id", contentIdentifier)
                logEvent(context, FirebaseAnalytics.Event.SHARE, bundle)
            }
        }

        @JvmStatic
        fun logShareProductDetail(
            context: Context?,
            category: ProductModel?,
            categoryData: Serializable?,
            product: Boolean?,
            optionId: String,
            productName: String?,
            productId: String?
        ) {
            // Sends two events: share_product_detail when context is non-null, then a share event
            // through logShare, which itself does nothing for a null context. The share event uses
            // productId as its method, the fixed text Product Detail as content type and the model
            // code as content_id; application in the first event also holds productId.
            context?.let {
                val bundle = Bundle()
                putCategoryParams(categoryData, bundle)
                // Here the product flag is the stock value and optionId is the product_id that
                // putProductParams also uses to match the color option.
                putProductParams(category, bundle, productName, optionId, product)
                bundle.putString("application", productId)
                logEvent(context, "share_product_detail", bundle)
            }
            logShare(context, productId, "Product Detail", category?.modelCode)
        }

        // logViewItemList
        @JvmStatic
        fun logViewItemList(context: Context?, itemListName: String, products: List<Product>?) {
            // Each product becomes one item bundle with no sub-category, so item_category ends in
            // the product's categoryName. A null list sends a null ITEMS array and an empty list
            // an empty one, and an empty itemListName leaves ITEM_LIST_NAME out.
            context?.let {
                val bundle = Bundle()
                bundle.apply {

                    products?.let { it ->
                        val productBundles = it.map { product ->
                            productBundle(product, subCategory = null)
                        }.toTypedArray()
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, productBundles)
                    } ?: run {
                        putParcelableArray(FirebaseAnalytics.Param.ITEMS, null)
                    }
                    if (itemListName.isNotEmpty()) {
                        putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
                    }
                }
                logEvent(context, FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
            }
        }

        /**
         * Read on every call from LcwApplication.configEntity; an absent config or currency gives
         * an empty string, which the bundles then carry as their currency.
         */
        @JvmStatic
        fun currencyCode() = LcwApplication.configEntity?.currency.orEmpty()

        /**
         * Takes originalPrice when given, else price.originalFirstPrice, else 0.0. With no
         * originalPrice and a Price whose originalFirstPrice is 59.99 it gives 59.99; with
         * originalPrice 19.99 and the same Price it gives 19.99.
         */
        @JvmStatic
        fun priceValue(originalPrice: Double? = null, price: Price? = null) = (originalPrice ?: price?.originalFirstPrice?.toDouble() ?: 0.0)

        /**
         * A null product yields an empty bundle. ITEM_ID is modelCode, else productCode.
         * item_category is Outlet / or Inlet / (a null isOutlet counts as Inlet), then the product
         * group and a slash when the group is present, then subCategory or categoryName: isOutlet
         * true, group Kids, no subCategory and category Shoes give Outlet / Kids / Shoes.
         */
        @JvmStatic
        fun productBundle(product: Product?, subCategory: String?) =
            bundle {
                product?.apply {
                    val productCode = modelCode ?: productCode
                    var item_category = ""
                    item_category = if (product.isOutlet == null) {
                        "Inlet / "
                    } else {
                        if (product.isOutlet == true) "Outlet / " else "Inlet / "
                    }
                    if (product.productGroup != null) item_category += "${product.productGroup} / "
                    // If subCategory and categoryName are both null, the text null is appended.
                    item_category += subCategory ?: product.categoryName

                    // ITEM_VARIANT is the first three characters of the trimmed code: ABC1234
                    // gives ABC, a code shorter than three characters is sent whole, and a null
                    // code sends null.
                    val item_variant = productCode?.trim()?.take(3)

                    putString(FirebaseAnalytics.Param.ITEM_ID, productCode)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, title)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, brandName)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item_category)
                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, item_variant)
                    // Only originalPrice is used here, so a missing one is reported as 0.0.
                    putDouble(FirebaseAnalytics.Param.PRICE, priceValue(originalPrice = originalPrice))
                    putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                }
            }

        /**
         * Writes the same item keys as productBundle, but from a ProductModel. ITEM_NAME falls
         * back to an empty string, PRICE comes from price.originalFirstPrice, and a null model
         * returns an empty bundle.
         */
        @JvmStatic
        fun buildModelBundle(model: ProductModel?, subCategory: String?): Bundle {
            val bundle = Bundle()
            model?.apply {
                val modelCode = if (modelCode != null) {
                    modelCode
                } else if (productCode != null) {
                    productCode
                } else {
                    null
                }
                val itemName = modelTitle ?: ""
                // Here the product group segment is always written, so a null group appears as the
                // text null, giving for example Inlet / null / Shoes.
                val item_category = if (isOutlet == null) {
                    "Inlet / "
                } else {
                    if (isOutlet == true) "Outlet / " else "Inlet / "
                } + "$productGroup / ${subCategory ?: categoryName}"
                val item_variant = modelCode?.trim()?.take(3)

                bundle.apply {
                    putString(FirebaseAnalytics.Param.ITEM_ID, modelCode)
                    putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                    putString(FirebaseAnalytics.Param.ITEM_BRAND, brand)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item_category)
                    putString(FirebaseAnalytics.Param.ITEM_VARIANT, item_variant)
                    putDouble(FirebaseAnalytics.Param.PRICE, priceValue(price = price))
                    putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                }
            }
            return bundle
        }

        /**
         * Builds one item bundle per basket line in list order, with INDEX set to the zero-based
         * position; a null list returns an empty array. COUPON, ITEM_LIST_NAME and PROMOTION_NAME
         * are written as explicit null entries, and item_category has no Outlet or Inlet prefix,
         * only group and category, such as Kids / Shoes.
         */
        @JvmStatic
        fun toItemBundles(it: ArrayList<ShoppingCartItem>?): Array<Bundle> {
            val itemBundles = ArrayList<Bundle>()
            it?.let {
                it.forEachIndexed { i, shoppingCartItem ->
                    val productGroup = shoppingCartItem.productGroup
                    val categoryName = shoppingCartItem.categoryName
                    val itemBundle =
                        bundle {
                            putString(FirebaseAnalytics.Param.ITEM_ID, shoppingCartItem.modelCode)
                            putString(FirebaseAnalytics.Param.ITEM_NAME, shoppingCartItem.modelTitle)
                            putString(FirebaseAnalytics.Param.COUPON, null)
                            putString(FirebaseAnalytics.Param.ITEM_BRAND, shoppingCartItem.brandName)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "$productGroup / $categoryName")
                            putString(FirebaseAnalytics.Param.ITEM_VARIANT, shoppingCartItem.modelCode?.trim()?.take(3))
                            putDouble(FirebaseAnalytics.Param.PRICE, shoppingCartItem.price)
                            putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, null)
                            putInt(FirebaseAnalytics.Param.QUANTITY, shoppingCartItem.quantity)
                            putInt(FirebaseAnalytics.Param.INDEX, i)
                            putString(FirebaseAnalytics.Param.PROMOTION_NAME, null)
                        }
                    itemBundle.let { itemBundles.add(it) }
                }
            }
            return itemBundles.toTypedArray()
        }

        /**
         * Writes ProductModel fields into the caller's bundle, and a null model writes nothing.
         * product_name and product_id come from the arguments, not from the model, and productId
         * also selects the color option. Missing prices become 0.0, and image_url is left out when
         * there are no pictures.
         */
        @JvmStatic
        fun putProductParams(
            productList: ProductModel?,
            bundle: Bundle,
            productName: String?,
            productId: String?,
            stock: Boolean?
        ) {
            productList?.apply {
                bundle.putString("product_name", productName)
                bundle.putString("product_id", productId)
                if (!pictures.isNullOrEmpty()) {
                    bundle.putString("image_url", pictures?.get(0)?.mediumImage?.take(60))
                }
                price?.originalFirstPrice?.toDouble()?.let {
                    bundle.putDouble("product_price", it)
                } ?: bundle.putDouble("product_price", 0.0)
                price?.originalPrice?.toDouble()?.let {
                    bundle.putDouble("sale_product_price", it)
                } ?: bundle.putDouble("sale_product_price", 0.0)
                bundle.putString("color", options?.find { it.optionId.toString() == productId }?.name)
                bundle.putString("style_category", properties?.get("Tarz"))
                bundle.putBoolean("is_outlet", isOutlet ?: false)
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                bundle.putString("brand", brand)
                bundle.putBoolean("is_stock", stock == false)
            }
        }

        /**
         * Writes Product fields into the caller's bundle, and a null product writes nothing.
         * product_name is the product's title and image_url is always written, as null when there
         * are no images. For originalOldPrice 0 and originalPrice 30 both price keys are 30; for
         * 50 and 30 they are 50 and 30.
         */
        @JvmStatic
        fun putProductDetails(productList: Product?, bundle: Bundle, productId: String?) {
            productList?.apply {
                bundle.putString("product_name", title)
                bundle.putString("product_id", productId)
                val imageUrl = imageUrlList.takeIf { it?.isNotEmpty() ?: false }?.let { it[0]?.take(60) }
                bundle.putString("image_url", imageUrl)
                val oldPrice = originalOldPrice?.toDouble()
                if (oldPrice != null && oldPrice != 0.0) {
                    bundle.putDouble("product_price", oldPrice)
                } else {
                    originalPrice?.let {
                        bundle.putDouble("product_price", it.toDouble())
                    }
                }
                originalPrice?.let {
                    bundle.putDouble("sale_product_price", it.toDouble())
                } ?: originalOldPrice?.let {
                    bundle.putDouble("sale_product_price", it.toDouble())
                }

                bundle.putBoolean("is_outlet", isOutlet == true)
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode())
                bundle.putString("brand", brandName)
            }
        }

        /**
         * Does nothing unless categoryData is a HashMap. Then all nine keys are written, with
         * missing entries stored as null, and a non-string value throws ClassCastException.
         */
        @JvmStatic
        fun putCategoryParams(categoryData: Serializable?, bundle: Bundle) {
            (categoryData as? HashMap<*, *>)?.apply {
                bundle.apply {
                    putString("sub_category_name", categoryData["subcategory_title"] as String?)
                    putString("sub_category_id", categoryData["subcategory_id"] as String?)
                    putString("sub_category_location", categoryData["subcategory_position"] as String?)
                    putString("main_category_name", categoryData["category_title"] as String?)
                    putString("main_category_id", categoryData["category_id"] as String?)
                    putString("main_category_location", categoryData["category_position"] as String?)
                    putString("category_name", categoryData["middle_category_title"] as String?)
                    putString("category_id", categoryData["middle_category_id"] as String?)
                    putString("category_location", categoryData["middle_category_position"] as String?)
                }
            }
        }

        /**
         * Creates a fresh Bundle and runs the block with it as receiver, returning the filled
         * bundle so callers can chain also on it.
         */
        private fun bundle(control: Bundle.() -> Unit) = Bundle().apply(control)

        /**
         * screen gets name and order_name gets position; the category keys use the same mapping as
         * putCategoryParams.
         */
        @JvmStatic
        fun logOrderedProducts(context: Context?, categoryData: Serializable?, name: String?, position: String?) {
            context?.let {
                val bundle = Bundle()
                bundle.apply {
                    (categoryData as? HashMap<*, *>)?.let {
                        putString("sub_category_name", it["subcategory_title"] as String?)
                        putString("sub_category_id", it["subcategory_id"] as String?)
                        putString("sub_category_location", it["subcategory_position"] as String?)
                        putString("main_category_name", it["category_title"] as String?)
                        putString("main_category_id", it["category_id"] as String?)
                        putString("main_category_location", it["category_position"] as String?)
                        putString("category_name", it["middle_category_title"] as String?)
                        putString("category_id", it["middle_category_id"] as String?)
                        putString("category_location", it["middle_category_position"] as String?)
                    }
                    putString("screen", name)
                    putString("order_name", position)
                }
                logEvent(context, "ordered_products", bundle)
            }
        }

        // Toggles the product in the stored favorites and returns the matching icon.
        @JvmStatic
        fun toggleFavorite(context: Context, productId: Int?, isList: Boolean, isBig: Boolean): Int {
            // The stored list is read, changed and written back on every call, even when productId
            // is null and nothing changes. A null ID that is not in the list returns a filled icon
            // without being stored. For ID 5 not yet stored, with isList true and isBig false, 5
            // is added and list_fav_icon_full is returned; a second call removes it and returns
            // list_fav_icon.
            val favorites = ConfigHelper.getFavoriteIds(context)
            val icon: Int
            if (!favorites.contains(productId)) {
                if (productId != null) {
                    favorites.add(productId)
                }
                icon = if (isList) {
                    if (isBig) R.drawable.list_fav_icon_full_big else R.drawable.list_fav_icon_full
                } else {
                    R.drawable.selected_fav_icon_v2
                }
            } else {
                if (productId != null) {
                    favorites.remove(productId)
                }
                icon = if (isList) {
                    if (isBig) R.drawable.list_fav_icon_big else R.drawable.list_fav_icon
                } else {
                    R.drawable.unselected_fav_icon_v2
                }
            }
            ConfigHelper.saveFavoriteIds(context, favorites)
            return icon
        }

        @JvmStatic
        fun loadRoundedImage(context: Context?, url: String?, view: ImageView?) {
            // Loads only when context, view and a non-empty url are all present; otherwise the
            // view is left as it is. Corners are rounded by 3 dp, converted to pixels through
            // ViewUtils.dpToPx.
            if (url != null && context != null && view != null && url.isNotEmpty()) {
                Glide.with(context).load(url)
                    .apply(RequestOptions().transform(MultiTransformation(RoundedCorners(ViewUtils.dpToPx(3)))))
                    .into(view)
            }
        }

        // Replaces text and hint taken from string resources with their localized values.
        @JvmStatic
        fun applyLocalizedText(textView: TextView, context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
            try {
                // If the app component is not an ApplicationCImpl this cast throws, and the outer
                // catch then skips both text and hint.
                val localization = (AppComponentHolder.component() as ApplicationCImpl).getHttpClientHolder()
                val textArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text), defStyleAttr, 0)
                try {
                    // getResourceId returns -1 when android:text is absent or is literal text
                    // rather than a resource reference, so only resource-backed text is replaced.
                    // The resource's entry name is the lookup key, and its current string is the
                    // fallback passed to getLocalizedValue.
                    val resourceId = textArray.getResourceId(0, -1)
                    if (resourceId != -1) {
                        val resourceKeyName = context.resources.getResourceEntryName(resourceId)
                        textView.text = localization.getLocalizedValue(resourceKeyName, context.resources.getString(resourceId))
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even when the lookup throws;
                    // each array is obtained and recycled before the next one.
                    textArray.recycle()
                }
                // The hint goes through the same steps, but an exception in the text lookup
                // already jumps to the outer catch, so the hint is then not replaced either.
                val hintArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint), defStyleAttr, 0)
                try {
                    val resourceId = hintArray.getResourceId(0, -1)
                    if (resourceId != -1) {
                        val resourceKeyName = context.resources.getResourceEntryName(resourceId)
                        textView.hint = localization.getLocalizedValue(resourceKeyName, context.resources.getString(resourceId))
                    }
                } finally {
                    hintArray.recycle()
                }
            } catch (e: Exception) {
                // The text from the layout stays in place.
            }
        }

        /**
         * A null entity or status prints the text null for both code and message, since toString
         * on null and the %s format each render null that way.
         */
        @JvmStatic
        fun evamStatusMessage(eventName: String?, entity: BaseEntity?): String =
            String.format(
                "EVAM Event name %s - Event Status Code %s - Event Message %s",
                eventName,
                entity?.status?.code.toString(),
                entity?.status?.message
            )

        /**
         * Returns a copy of the response with its body removed, keeping status and headers; a
         * response without a body, or null, is returned as it is.
         */
        @JvmStatic
        fun stripBody(response: Response?): Response? =
            if (response?.body != null) response.newBuilder().body(null).build() else response

        /**
         * Compares the java.vm.name system property with Dalvik; any other value, or a missing
         * property, gives false.
         */
        @JvmStatic
        fun isAndroid(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        /**
         * Returns false for eight connection-level header names, compared ignoring case, and true
         * for every other name: transfer-encoding gives false, Content-Type gives true.
         */
        @JvmStatic
        fun isEndToEnd(fieldName: String): Boolean =
            !"Connection".equals(fieldName, ignoreCase = true) &&
                !"Keep-Alive".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) &&
                !"Proxy-Authorization".equals(fieldName, ignoreCase = true) &&
                !"TE".equals(fieldName, ignoreCase = true) &&
                !"Trailers".equals(fieldName, ignoreCase = true) &&
                !"Transfer-Encoding".equals(fieldName, ignoreCase = true) &&
                !"Upgrade".equals(fieldName, ignoreCase = true)

        /**
         * True when pos holds a percent sign followed by two hex digits that all end before limit.
         * In a%2Fb with limit 5, pos 1 gives true; 100% and %G1 give false. parseHexDigit returns
         * -1 for a character that is not hex.
         */
        @JvmStatic
        fun String.isPercentEncoded(pos: Int, limit: Int): Boolean {
            val potentialHex = pos + 2
            return potentialHex < limit &&
                this[pos] == '%' &&
                this[pos + 1].parseHexDigit() != -1 &&
                this[potentialHex].parseHexDigit() != -1
        }

        /**
         * Decodes the range pos until limit. The first loop only scans; if it meets no percent
         * sign, and no plus when plusIsSpace is set, it returns the plain substring without
         * creating a buffer.
         */
        @JvmStatic
        fun String.percentDecode(pos: Int = 0, limit: Int = length, plusIsSpace: Boolean = false): String {
            var i = pos
            while (i < limit) {
                val c = this[i]
                if (c != '%' && (c != '+' || !plusIsSpace)) {
                    i++
                    continue
                }
                // Something needs decoding: copy the plain prefix, then decode the rest.
                val out = Buffer()
                out.writeUtf8(this, pos, i)
                while (i < limit) {
                    val codePoint = codePointAt(i)
                    // Escapes are written as raw bytes and the whole buffer is read back as UTF-8,
                    // so multi-byte sequences join up: %C3%A9 becomes é and a%20b becomes a b. A
                    // percent sign without two hex digits after it, as in 100%, is copied
                    // literally and decoding goes on at the next character.
                    if (codePoint == '%'.code && i + 2 < limit) {
                        val d1 = this[i + 1].parseHexDigit()
                        val d2 = this[i + 2].parseHexDigit()
                        if (d1 != -1 && d2 != -1) {
                            out.writeByte((d1 shl 4) + d2)
                            i += 2 + Character.charCount(codePoint)
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        out.writeByte(' '.code)
                        i++
                        continue
                    }
                    out.writeUtf8CodePoint(codePoint)
                    i += Character.charCount(codePoint)
                }
                return out.readUtf8()
            }
            return substring(pos, limit)
        }

        /**
         * Percent-encodes the range pos until limit. A code point is kept when it is printable
         * ASCII, or any non-ASCII one when unicodeAllowed, is not in encodeSet, is not a plus when
         * plusIsSpace, and is not a percent sign unless alreadyEncoded, with strict also needing a
         * valid escape after it. A range that needs nothing is returned as a substring.
         */
        @JvmStatic
        fun String.canonicalize(
            pos: Int = 0,
            limit: Int = length,
            encodeSet: String,
            alreadyEncoded: Boolean = false,
            strict: Boolean = false,
            plusIsSpace: Boolean = false,
            unicodeAllowed: Boolean = false
        ): String {
            var i = pos
            while (i < limit) {
                val codePoint = codePointAt(i)
                if (codePoint >= 0x20 && codePoint != 0x7f && (codePoint < 0x80 || unicodeAllowed) &&
                    codePoint.toChar() !in encodeSet &&
                    (codePoint != '%'.code || alreadyEncoded && (!strict || isPercentEncoded(i, limit))) &&
                    (codePoint != '+'.code || !plusIsSpace)
                ) {
                    i += Character.charCount(codePoint)
                    continue
                }
                // Something needs encoding: copy the plain prefix, then encode the rest.
                val out = Buffer()
                out.writeUtf8(this, pos, i)
                var encodedCharBuffer: Buffer? = null
                var current: Int
                while (i < limit) {
                    current = codePointAt(i)
                    // Tabs, line feeds, form feeds and carriage returns are dropped from encoded input.
                    if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                        // In plusIsSpace mode a plus stays a plus for already encoded input, where
                        // it already stands for a space, and becomes %2B otherwise so it is not
                        // read back as a space.
                        if (current == '+'.code && plusIsSpace) {
                            out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                        } else if (current >= 0x20 && current != 0x7f && (current < 0x80 || unicodeAllowed) &&
                            current.toChar() !in encodeSet &&
                            (current != '%'.code || alreadyEncoded && (!strict || isPercentEncoded(i, limit)))
                        ) {
                            out.writeUtf8CodePoint(current)
                        } else {
                            // Each rejected code point is written to the buffer as UTF-8 and every
                            // byte is emitted as a percent sign and two uppercase hex digits: é
                            // gives %C3%A9, and a space listed in encodeSet gives %20. The buffer
                            // is created at the first character that needs it and reused after
                            // that.
                            if (encodedCharBuffer == null) {
                                encodedCharBuffer = Buffer()
                            }
                            encodedCharBuffer.writeUtf8CodePoint(current)
                            while (!encodedCharBuffer.exhausted()) {
                                val b = encodedCharBuffer.readByte().toInt() and 0xff
                                out.writeByte('%'.code)
                                out.writeByte("0123456789ABCDEF"[b shr 4 and 0xf].code)
                                out.writeByte("0123456789ABCDEF"[b and 0xf].code)
                            }
                        }
                    }
                    i += Character.charCount(current)
                }
                return out.readUtf8()
            }
            return substring(pos, limit)
        }

        // Splits a query into alternating names and values; a missing value is null.
        @JvmStatic
        fun String.toQueryNamesAndValues(): ArrayList<String?> {
            // Each &-separated piece adds two entries. A piece without =, or whose first = lies
            // past the next &, gives the piece and null; otherwise it gives the text before and
            // after its first =. So a=1&b&c=x=y gives a, 1, b, null, c, x=y. An empty string gives
            // one empty name with null, and a trailing & adds one more such pair. Nothing is
            // decoded.
            val result = ArrayList<String?>()
            var pos = 0
            while (pos <= length) {
                var ampersandOffset = indexOf('&', pos)
                if (ampersandOffset == -1) ampersandOffset = length

                val equalsOffset = indexOf('=', pos)
                if (equalsOffset == -1 || equalsOffset > ampersandOffset) {
                    result.add(substring(pos, ampersandOffset))
                    result.add(null)
                } else {
                    result.add(substring(pos, equalsOffset))
                    result.add(substring(equalsOffset + 1, ampersandOffset))
                }
                pos = ampersandOffset + 1
            }
            return result
        }

        @JvmStatic
        fun List<String?>.toQueryString(out: StringBuilder) {
            // The list must alternate name and value, so its size must be even, or this[i + 1]
            // throws for the last name. A null value writes the name alone, and text is appended
            // without encoding: a, 1, b, null gives a=1&b. The result is appended to out rather
            // than returned.
            for (i in 0 until size step 2) {
                val name = this[i]
                val value = this[i + 1]
                if (i > 0) out.append('&')
                out.append(name)
                if (value != null) {
                    out.append('=')
                    out.append(value)
                }
            }
        }

        /**
         * Bounds are checked before order: (-1, 2, 5) and (3, 6, 5) throw
         * IndexOutOfBoundsException, while (4, 2, 5) passes that check and throws
         * IllegalArgumentException. An empty range such as (5, 5, 5) is allowed.
         */
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /**
         * Drops HTTP_1_0 and keeps the other protocols in order as their protocol strings, such as
         * http/1.1 and h2.
         */
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): List<String> =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }

        // Each protocol name is written with a one-byte length prefix.
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            // For HTTP_1_1 and HTTP_2 the result is the byte 8, the text http/1.1, the byte 2 and
            // the text h2; HTTP_1_0 entries are skipped through alpnProtocolNames.
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray()
        }

        /**
         * The scheme is matched exactly in lower case; HTTPS or any other scheme gives -1.
         */
        @JvmStatic
        fun defaultPort(scheme: String): Int = when (scheme) {
            "http" -> 80
            "https" -> 443
            else -> -1
        }

        /**
         * Maps the protocol names used by Java's SSL APIs to TlsVersion; any other name, including
         * one in a different case, throws IllegalArgumentException.
         */
        @JvmStatic
        fun forJavaName(javaName: String): TlsVersion = when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

        /**
         * Turns a protocol string back into a Protocol, the reverse of the names alpnProtocolNames
         * emits; an unknown string throws IOException, which callers need to handle.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun protocolOf(protocol: String): Protocol = when (protocol) {
            "http/1.0" -> Protocol.HTTP_1_0
            "http/1.1" -> Protocol.HTTP_1_1
            "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
            "h2" -> Protocol.HTTP_2
            "spdy/3.1" -> Protocol.SPDY_3
            "quic" -> Protocol.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }

        // FACEBOOK

        @JvmStatic
        fun logAddToCartFb(currency: String?, productId: String?, price: Double) {
            // price goes to logEvent as a separate argument beside the bundle; currency and
            // productId may be null.
            val bundle = bundleOf("fb_currency" to currency, "fb_content_type" to "product")
            bundle.putString("fb_content_id", productId)
            facebookLogger?.logger?.logEvent("fb_mobile_add_to_cart", price, bundle)
        }

        // EVAM

        @JvmStatic
        fun logCategoryView(context: Context, req: CategoryViewDataModel) {
            // Two gates must both pass: the stored config must have isEvamActive set to true, and
            // ViewUtils.isEnabled must allow EVAM. Only then is ApiService taken from the app
            // component and the request sent on GlobalScope, so this returns before the call
            // finishes and nothing here sees its result or failure.
            val configEntity = ConfigHelper.getConfig(context)
            if (configEntity?.isEvamActive == true) {
                val evam: EvamEnum = EvamEnum.CATEGORY_VIEW
                if (ViewUtils.isEnabled(context, "EVAM")) {
                    val appComponent = AppComponentHolder.component() as ApplicationCImpl
                    val apiService = appComponent.serviceProvider.get() as ApiService
                    GlobalScope.launch {
                        evam.sendEvam(apiService, req)
                    }
                }
            }
        }

        @JvmStatic
        fun sendPageView(context: Context, pageType: String? = null, pageView: Boolean = false) {
            // The request is built once the config gate passes but sent only when the EVAM switch
            // is also on. customerId is the stored user ID as text, so a missing ID becomes the
            // text null, and referrer is read only when pageView is true.
            val configEntity = ConfigHelper.getConfig(context)

            if (configEntity?.isEvamActive == true) {
                val req = PageViewEventDataModel()
                req.eventName = "PageView"
                try {
                    // The 'Z' is literal text, not a zone offset. The time is formatted in UTC,
                    // in the device's default locale.
                    req.eventTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
                } catch (e: Exception) {
                    // If formatting throws, the time falls back to the Date's default toString
                    // form, which differs from the pattern above.
                    req.eventTime = Calendar.getInstance().time.toString()
                }
                req.customerId = ConfigHelper.getUserId(context).toString()
                req.environmentId = CommonViewUtils.getAndroidId(context)
                req.culture = ConfigHelper.culture
                req.environmentType = "android"
                req.pageType = pageType
                if (pageView) req.referrer = ConfigHelper.getReferrer(context)
                val evam = EvamEnum.PAGE_VIEW
                if (ViewUtils.isEnabled(context, "EVAM")) {
                    val appComponent = AppComponentHolder.component() as ApplicationCImpl
                    val apiService = appComponent.serviceProvider.get() as ApiService
                    GlobalScope.launch {
                        evam.sendEvam(apiService, req)
                    }
                }
            }
        }

        @JvmStatic
        fun logProductListView(context: Context, req: ProductListViewDataModel, referrerInclude: Boolean) {
            val configEntity = ConfigHelper.getConfig(context)

            if (configEntity?.isEvamActive == true) {
                // The caller's request object is changed in place: referrer is set on it when
                // referrerInclude is true and the config gate passes, before the send decision.
                if (referrerInclude) req.referrer = ConfigHelper.getReferrer(context)
                val evam = EvamEnum.PRODUCT_LIST_VIEW
                if (ViewUtils.isEnabled(context, "EVAM")) {
                    val appComponent = AppComponentHolder.component() as ApplicationCImpl
                    val apiService = appComponent.serviceProvider.get() as ApiService
                    GlobalScope.launch {
                        evam.sendEvam(apiService, req)
                    }
                }
            }
        }

        @JvmStatic
        fun logRegisterEvent(context: Context, customerId: Long?) {
            val configEntity = ConfigHelper.getConfig(context)
            if (configEntity?.isEvamActive == true) {
                // eventTime and registerDate both come from DateUtils.currentDate through two
                // separate calls, and a null customerId is sent as the text null.
                val req = RegisterEventDataModel()
                req.eventName = "registerEvent"
                req.eventTime = DateUtils.currentDate()
                req.registerDate = DateUtils.currentDate()
                req.customerId = customerId.toString()
                req.environmentType = "android"
                val evam: EvamEnum = EvamEnum.REGISTER
                if (ViewUtils.isEnabled(context, "EVAM")) {
                    val appComponent = AppComponentHolder.component() as ApplicationCImpl
                    val apiService = appComponent.serviceProvider.get() as ApiService
                    GlobalScope.launch {
                        evam.sendEvam(apiService, req)
                    }
                }
            }
        }
    }
}
