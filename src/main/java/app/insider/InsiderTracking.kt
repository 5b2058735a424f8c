/*
 * Collects helpers that report shopping activity and customer profiles to the Insider SDK, along
 * with header validation and argument checks. Cart items and products become InsiderProduct
 * objects or tagged events. Prices are picked from the old and current price, and stock is
 * reported as 1 unless it is explicitly unavailable. Login builds identifiers, logs the user in,
 * then pushes name, birthday, language and email/SMS opt-in flags through updateUserProfile.
 * headersOf trims and validates alternating name/value strings with the two check extensions
 * before building OkHttp Headers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.insider

import okhttp3.Headers
import com.belrator.android.LcwApplication
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.login.Customer
import com.belrator.android.network.model.product.Product
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderIdentifiers
import com.pelteno.insider.InsiderProduct
import kotlinx.coroutines.internal.Symbol
import app.provider.SingletonProvider
import app.core.CertificateUtil
import java.text.SimpleDateFormat
import java.util.Locale

object InsiderTracking {
@JvmField
val SINGLETON_PROVIDER = SingletonProvider(2)

@JvmField
val NO_VALUE: Any = Symbol("NO_VALUE")

@JvmField
val NULL: Any = Symbol("NULL")

/**
 * Accepts only non-empty names whose chars all fall in 0x21..0x7e, which is printable ASCII
 * without space; for "Content Type" the check fails at index 7 with 0x20.
 */
fun String.checkHeaderName() {
    require(isNotEmpty()) { "name is empty" }
    for (i in indices) {
        val c = this[i].code
        require(c in 0x21..0x7e) {
            CertificateUtil.format("Unexpected char %#04x at %d in header name: %s", c, i, this)
        }
    }
}

/**
 * Unlike names, values may be empty and may contain tab and space, but no other char outside
 * 0x20..0x7e; name is used only in the error message.
 */
fun String.checkHeaderValue(name: String) {
    for (i in indices) {
        val c = this[i].code
        require(c == '\t'.code || c >= ' '.code && c <= 0x7e) {
            CertificateUtil.format("Unexpected char %#04x at %d in %s value: %s", c, i, name, this)
        }
    }
}

@JvmStatic
fun List<ShoppingCartItem>.toInsiderProducts(): ArrayList<InsiderProduct> {
    // Each cart item becomes one product with its group and category as taxonomy and its unit
    // price as the base price; quantity, color, size and sale price are set afterwards, plus model
    // and option ids as string attributes.
    return map { item ->
        Insider.Instance.createNewProduct(
            item.modelCode,
            item.title,
            arrayOf(item.productGroup, item.categoryName),
            item.image,
            item.unitPrice,
            item.currencySymbol
        ).apply {
            setQuantity(item.quantity)
            setColor(item.color)
            setSize(item.size)
            setSalePrice(item.price)

            // Özel Alanlar
            setCustomAttributeWithString("model_id", item.modelId.toString())
            setCustomAttributeWithString("option_id", item.optionId.toString())

        }
    } as ArrayList<InsiderProduct>
}

/**
 * Email, full phone number and customer id are bundled into one identifier set, and profile fields
 * are sent only after the login call.
 */
fun loginInsiderUser(customer: Customer) {
    val id = InsiderIdentifiers().apply {
        addEmail(customer.email)
        addPhoneNumber(customer.getFullPhoneNumber())
        addUserID(customer.customerId.toString())
    }
    Insider.Instance.currentUser.login(id)
    updateUserProfile(customer)
}

fun headersOf(vararg namesAndValues: String): Headers {
    require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

    // Clone the array so the caller can't mutate it afterwards.
    val namesAndValues = namesAndValues.clone() as Array<String>
    // Each entry is trimmed in the copy before validation, so headersOf("A", " b ") yields header
    // A with value b instead of failing on the spaces.
    for (i in namesAndValues.indices) {
        require(namesAndValues[i] != null) { "Headers cannot be null" }
        namesAndValues[i] = namesAndValues[i].trim()
    }

    // Check for malformed headers
    for (i in 0 until namesAndValues.size step 2) {
        // Even indices hold names and the next odd index holds the value; the even-size check
        // above keeps i + 1 in range.
        val name = namesAndValues[i]
        val value = namesAndValues[i + 1]
        name.checkHeaderName()
        value.checkHeaderValue(name)
    }

    return Headers.headersOf(*namesAndValues)
}

@JvmStatic
fun tagWishlistAdded(product: Product?) {
    if (product == null) return

    // Unit price is the old price when it is positive, else the current price, and 0.0 if either
    // is missing; for example, old 59.9 and current 49.9 give 59.9, while old 0 and current 49.9
    // give 49.9.
    val oldPrice = product.originalOldPrice?.toDouble()
    val price = product.originalPrice?.toDouble()
    val validPrice = if (oldPrice != null && price != null) {
        if (oldPrice > 0) oldPrice else price
    } else {
        0.0
    }

    // Stock is 1 when stockAvailable is true or null and 0 only when it is false; the sale price
    // falls back to 0.0 when the current price is missing.
    Insider.Instance.tagEvent("item_added_to_wishlist")
        .addParameterWithString("option_id", product.optionId.toString())
        .addParameterWithString("product_id", product.modelCode)
        .addParameterWithString("name", product.title)
        .addParameterWithString("product_image_url", product.imageUrl)
        .addParameterWithString("currency", LcwApplication.configEntity?.currency ?: "")
        .addParameterWithInt("stock", if (product.stockAvailable != false) 1 else 0)
        .addParameterWithArray("taxonomy", arrayOf(product.productGroup, product.categoryName))
        .addParameterWithString("brand", product.brandName)
        .addParameterWithDouble("unit_price", validPrice)
        .addParameterWithDouble("unit_sale_price", product.originalPrice?.toDouble() ?: 0.0)
        .apply {
            // campaign_price is added only for a discounted price above zero, so a missing or 0
            // discount leaves the parameter out.
            product.discountInfo?.discountedPriceActual?.toDouble()?.takeIf { it > 0 }?.let {
                addParameterWithDouble("campaign_price", it)
            }
        }
        .build()
}

fun visitCartPage(products: List<ShoppingCartItem>) {
    Insider.Instance.visitCartPage(products.toInsiderProducts().toTypedArray())
}

fun addToCart(product: Product) {
    // Same price selection as the wishlist events: the old price if positive, else the current
    // price, and 0.0 when either is null.
    val oldPrice = product.originalOldPrice?.toDouble()
    val price = product.originalPrice?.toDouble()
    val validPrice = if (oldPrice != null && price != null) {
        if (oldPrice > 0) oldPrice else price
    } else {
        0.0
    }

    // The product id falls back from model code to product code to an empty string, and quantity
    // is fixed at 1.
    val insiderProduct =
        Insider.Instance.createNewProduct(
            product.modelCode ?: product.productCode ?: "",
            product.title,
            arrayOf(product.productGroup, product.categoryName),
            product.imageUrl,
            validPrice,
            LcwApplication.configEntity?.currency ?: ""
        ).apply {
            setQuantity(1)
            setStock(if (product.stockAvailable != false) 1 else 0)
            // Unlike the wishlist events, a missing current price makes the sale price equal
            // validPrice instead of 0.0.
            setSalePrice(product.originalPrice?.toDouble() ?: validPrice)

            product.discountInfo?.discountedPriceActual?.toDouble()?.takeIf { it > 0 }?.let {
                setCustomAttributeWithDouble("campaign_price", it)
            }

            setCustomAttributeWithString("model_id", product.modelId.toString())
            setCustomAttributeWithString("option_id", product.optionId.toString())
        }
    Insider.Instance.itemAddedToCart(insiderProduct)
}

@JvmStatic
fun tagWishlistRemoved(product: Product?) {
    if (product == null) return

    // Same pricing, stock and campaign rules as tagWishlistAdded; only the event name differs.
    val oldPrice = product.originalOldPrice?.toDouble()
    val price = product.originalPrice?.toDouble()
    val validPrice = if (oldPrice != null && price != null) {
        if (oldPrice > 0) oldPrice else price
    } else {
        0.0
    }

    Insider.Instance.tagEvent("item_removed_from_wishlist")
        .addParameterWithString("option_id", product.optionId.toString())
        .addParameterWithString("product_id", product.modelCode)
        .addParameterWithString("name", product.title)
        .addParameterWithString("product_image_url", product.imageUrl)
        .addParameterWithString("currency", LcwApplication.configEntity?.currency ?: "")
        .addParameterWithInt("stock", if (product.stockAvailable != false) 1 else 0)
        .addParameterWithArray("taxonomy", arrayOf(product.productGroup, product.categoryName))
        .addParameterWithString("brand", product.brandName)
        .addParameterWithDouble("unit_price", validPrice)
        .addParameterWithDouble("unit_sale_price", product.originalPrice?.toDouble() ?: 0.0)
        .apply {
            product.discountInfo?.discountedPriceActual?.toDouble()?.takeIf { it > 0 }?.let {
                addParameterWithDouble("campaign_price", it)
            }
        }
        .build()
}

fun updateUserProfile(customer: Customer) {
    // Null name, birthday and culture fields are skipped, so no setter is called for them.
    customer.firstName?.let {
        Insider.Instance.currentUser.setName(it)
    }
    customer.lastName?.let {
        Insider.Instance.currentUser.setSurname(it)
    }
    customer.dateOfBirth?.let {
        // Expects text like "05 / 03 / 1990", spaces around the slashes included;
        // SimpleDateFormat.parse throws ParseException when the text does not match from its
        // start.
        val dateFormat = SimpleDateFormat("dd / MM / yyyy", Locale.getDefault())
        val date = dateFormat.parse(it)

        Insider.Instance.currentUser.setBirthday(date)
    }
    customer.cultureCode?.let {
        Insider.Instance.currentUser.setCustomAttributeWithString("notification_language", it);
    }

    // A null or empty list turns both email and SMS opt-in off; key "1" stands for email and key
    // "2" for SMS, counted only when isSelected is true.
    customer.interestedCampaignChoices?.let {
        if (it.isEmpty()) {
            Insider.Instance.apply {
                currentUser.setEmailOptin(false)
                currentUser.setSMSOptin(false)
            }
        } else if (it.size == 1) {
            // With one entry, only a selected key "1" or "2" changes anything; an unselected,
            // unknown or null entry leaves both flags untouched.
            it[0]?.let { choice ->
                if (choice.key == "1" && choice.isSelected == true) {
                    Insider.Instance.apply {
                        currentUser.setEmailOptin(true)
                        currentUser.setSMSOptin(false)
                    }
                } else if (choice.key == "2" && choice.isSelected == true) {
                    Insider.Instance.apply {
                        currentUser.setEmailOptin(false)
                        currentUser.setSMSOptin(true)
                    }
                }
            }
        } else {
            // Each flag becomes true if any selected choice has its key; for example, [("1",
            // selected), ("2", not selected)] gives email on and SMS off.
            var isEmailSelected = false
            var isSMSSelected = false
            it.forEach { choice ->
                if (choice?.key == "1" && choice.isSelected == true) {
                    isEmailSelected = true
                } else if (choice?.key == "2" && choice.isSelected == true) {
                    isSMSSelected = true
                }
            }
            Insider.Instance.apply {
                currentUser.setEmailOptin(isEmailSelected)
                currentUser.setSMSOptin(isSMSSelected)
            }
        }
    } ?: Insider.Instance.apply {
        currentUser.setEmailOptin(false)
        currentUser.setSMSOptin(false)
    }
}

/**
 * Throws NullPointerException with the given message only when value is null; otherwise it returns
 * with no effect.
 */
fun requireNonNull(value: Any?, message: String?) {
    if (value == null) {
        throw NullPointerException(message)
    }
}

/**
 * Zero is rejected as well as negatives; verifyPositive(0, "count") throws with "count > 0
 * required but it was 0".
 */
fun verifyPositive(value: Int, paramName: String?) {
    if (value <= 0) {
        throw IllegalArgumentException("$paramName > 0 required but it was $value")
    }
}
}
