package checkout

import com.belrator.android.network.model.basket.ShoppingCartItem
import java.io.Serializable

/**
 * The basket's totals as the basket screen hands them to checkout (in the fragment arguments, so
 * Serializable); checkout keeps it in CheckoutViewModel2's shared state. Amounts in the
 * "formatted" fields use a decimal comma ("12,5").
 */
class OrderSummary : Serializable {
    var shoppingCartItems: ArrayList<ShoppingCartItem> = arrayListOf()
    var campaignCodes: ArrayList<String> = arrayListOf()
    var allItemsInCampaign: Boolean? = null
    var grandTotal = 0.0
    var formattedTotalDiscount = ""
    var formattedShippingPrice = ""
    var shippingPriceStr = ""
    var formattedUsableWalletBalance = ""
    var netAmount = 0.0
    var usableWalletBalance = 0.0
    var usableWalletBalanceStr = ""
    var briroDexMessage = ""
    var netAmountStr = ""
    var totalDiscountStr = ""
    var subTotalStr = ""
    var totalStr = ""
}
