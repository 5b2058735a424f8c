/*
 * Stand-in for the synthetic view accessors that the Kotlin Android Extensions plugin generated
 * for layout product_detail_fragment (the plugin is not served for Kotlin 2): each property finds
 * the view with that id in the fragment's view, as the plugin's accessors did.
 */
package kotlinx.android.synthetic.main.product_detail_fragment

import androidx.constraintlayout.widget.Guideline
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import ro.belrator.global.R

/**
 * Each access runs findViewById again, where the plugin kept found views in a per-fragment cache;
 * with no fragment view, requireView throws IllegalStateException, where the plugin's lookup gave
 * null.
 */
val Fragment.productClose: ImageView get() = requireView().findViewById(R.id.productClose)
val Fragment.productDetailBasket: View get() = requireView().findViewById(R.id.productDetailBasket)
val Fragment.basket: TextView get() = requireView().findViewById(R.id.basket)
val Fragment.basketBadgeLayout: View get() = requireView().findViewById(R.id.basketBadgeLayout)
val Fragment.colorSizeText: TextView get() = requireView().findViewById(R.id.colorSizeText)
val Fragment.basketDiscountTitle: TextView get() = requireView().findViewById(R.id.basketDiscountTitle)
val Fragment.basketDiscountPrice: TextView get() = requireView().findViewById(R.id.basketDiscountPrice)
val Fragment.priceValuesWithBasketBadgeLayout: View get() = requireView().findViewById(R.id.priceValuesWithBasketBadgeLayout)
val Fragment.priceValuesLayout: View get() = requireView().findViewById(R.id.priceValuesLayout)
val Fragment.basketBadgePercentLayout: View get() = requireView().findViewById(R.id.basketBadgePercentLayout)
val Fragment.basketPercentDiscountPrice: TextView get() = requireView().findViewById(R.id.basketPercentDiscountPrice)
val Fragment.basketPercentDiscountTitle: TextView get() = requireView().findViewById(R.id.basketPercentDiscountTitle)
val Fragment.discoverBodySpotlightLayout: View get() = requireView().findViewById(R.id.discoverBodySpotlightLayout)
val Fragment.findBodyButton: View get() = requireView().findViewById(R.id.findBodyButton)
val Fragment.recyclerProductSizeHeight: RecyclerView get() = requireView().findViewById(R.id.recyclerProductSizeHeight)
val Fragment.recyclerProductSize: RecyclerView get() = requireView().findViewById(R.id.recyclerProductSize)
val Fragment.paymentMethodsInfo: View get() = requireView().findViewById(R.id.paymentMethodsInfo)
val Fragment.optionDescriptionLayout: View get() = requireView().findViewById(R.id.optionDescriptionLayout)
val Fragment.optionDescriptionText: TextView get() = requireView().findViewById(R.id.optionDescriptionText)
val Fragment.recyclerComplementaryProductList: RecyclerView get() = requireView().findViewById(R.id.recyclerComplementaryProductList)
val Fragment.combineProductsLayout: View get() = requireView().findViewById(R.id.combineProductsLayout)
val Fragment.productTitleText: TextView get() = requireView().findViewById(R.id.productTitleText)
val Fragment.recyclerCampaingTag: RecyclerView get() = requireView().findViewById(R.id.recyclerCampaingTag)
val Fragment.reviewEmptyView: View get() = requireView().findViewById(R.id.reviewEmptyView)
val Fragment.btnShareProduct: View get() = requireView().findViewById(R.id.btnShareProduct)
val Fragment.scrollCardViewOverlay: View get() = requireView().findViewById(R.id.scrollCardViewOverlay)
val Fragment.sizeInfoLayout: View get() = requireView().findViewById(R.id.sizeInfoLayout)
val Fragment.tvSizeTable: View get() = requireView().findViewById(R.id.tvSizeTable)
val Fragment.actionButton: View get() = requireView().findViewById(R.id.actionButton)
val Fragment.clGuideLine: Guideline get() = requireView().findViewById(R.id.clGuideLine)
val Fragment.groupCargoTime: View get() = requireView().findViewById(R.id.groupCargoTime)
val Fragment.deliveryStoreLayout: View get() = requireView().findViewById(R.id.deliveryStoreLayout)
val Fragment.llMasterPass: View get() = requireView().findViewById(R.id.llMasterPass)
val Fragment.llCreditCard: View get() = requireView().findViewById(R.id.llCreditCard)
val Fragment.llHealthyTouch: View get() = requireView().findViewById(R.id.llHealthyTouch)
val Fragment.productDetailLayout: View get() = requireView().findViewById(R.id.productDetailLayout)
val Fragment.sizeHeightText: TextView get() = requireView().findViewById(R.id.sizeHeightText)
val Fragment.mannequinInfoText: TextView get() = requireView().findViewById(R.id.mannequinInfoText)
val Fragment.mannequinInformationLayout: View get() = requireView().findViewById(R.id.mannequinInformationLayout)
val Fragment.childMannequinInfoText: TextView get() = requireView().findViewById(R.id.childMannequinInfoText)
val Fragment.childMannequinInformationLayout: View get() = requireView().findViewById(R.id.childMannequinInformationLayout)
val Fragment.productDetailFrameLayout: View get() = requireView().findViewById(R.id.productDetailFrameLayout)
/**
 * As with every property here, an id the inflated layout lacks fails Kotlin's null check on the
 * non-null return, where the plugin's property gave null.
 */
val Fragment.scrollImage: View get() = requireView().findViewById(R.id.scrollImage)
