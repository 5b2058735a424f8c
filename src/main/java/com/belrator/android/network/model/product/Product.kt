/*
 * Gson-mapped product from the network layer, kept Serializable so it can be passed whole, and
 * supplying list-cell data through IBelneTo. Display helpers derive visibility, text and margins
 * from the nullable response fields, and treat null as absent or false. imageUrlList and
 * swipingValue are shared state. getSwipingValues builds the pager state lazily from the current
 * image count. configureImageUrlsAndViewPagerHolder trims the list and replaces any earlier pager
 * state, so the count stays in step with the list.
 */
package com.belrator.android.network.model.product

import android.content.res.Resources

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.model.category.Category

import kotlin.random.Random

import comments.CommentSummary

import java.io.Serializable

class Product(

    @SerializedName("reviewCount") var reviewCount: Int?,
    @SerializedName("avgScore") var avgScore: Float?,
    @SerializedName("imageUrl") var imageUrl: String?,
    @SerializedName("imageUrlList") var imageUrlList: ArrayList<String>?,
    @SerializedName("oldPrice") var oldPrice: String?,
    @SerializedName("originalOldPrice") var originalOldPrice: Double?,
    @SerializedName("title") var title: String?,
    @SerializedName("brandName") var brandName: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("originalPrice") val originalPrice: Double?,
    @SerializedName("discounted") var discounted: Boolean?,
    @SerializedName("stockAlertText") var stockAlertText: String?,
    @SerializedName("badges") var badges: List<BadgeTag>?,
    @SerializedName("tulparBadges") var tulparBadges: List<TulparBadge>?,
    @SerializedName("favourite") var favourite: Boolean?,
    @SerializedName("modelId") var modelId: Int?,
    @SerializedName("modelCode") val modelCode: String?,
    @SerializedName("optionId") var optionId: Int?,
    @SerializedName("productCode") var productCode: String?,
    @SerializedName("productGroup") var productGroup: String?,
    @SerializedName("isLiked") var isLiked: Boolean?,
    @SerializedName("outlet") var isOutlet: Boolean?,
    @SerializedName("category") var category: Category,
    @SerializedName("categoryName") var categoryName: String,
    @SerializedName("stockAvailable") var stockAvailable: Boolean?,
    @SerializedName("addedToBasket") var addedToBasket: Boolean?,
    @SerializedName("discountInfo") var discountInfo: ProductBasketDiscountInfo?,
    @SerializedName("percentDiscountInfo") val percentDiscountInfo: PercentDiscountInfo?,
    @SerializedName("mixAndMatchActiveFlag") private val mixAndMatchActiveFlag: Boolean?,
    @SerializedName("optionColorCount") var optionColorCount: Int?,
    var addedOptionId: Int?
) : Serializable, IBelneTo {

    // Cached fallback id, filled on the first getId call when optionId is null, so the same object
    // keeps returning one value.
    override var _id: Int? = null
    var commentSummary: CommentSummary? = null
    var swipingValue: ViewPagerInfinitySwipingValue? = null

    // Keeps only the first three image URLs and rebuilds the swiping state.
    fun configureImageUrlsAndViewPagerHolder() {
        val urls = arrayListOf<String>()
        // A null list ends up empty, and a list of five URLs keeps only its first three.
        imageUrlList?.let { urls.addAll(it.take(3)) }
        imageUrlList = urls
        // Rebuilt after trimming so the pager count matches the list, for example 3 instead of 5.
        swipingValue = initViewPagerInfinitySwipingValue()
    }

    override fun getId(): Int {
        // When optionId is present it is the id, and _id is never touched.
        optionId?.let { return@getId it }
        if (_id == null) {
            // Random fallback in 0..9999, used only when optionId is null, so two products can get
            // the same id.
            _id = Math.abs(Random.nextInt()) % 10000
        }
        return _id!!
    }

    // Branches are checked in order. discountInfo set with discounted true gives the combined
    // type, and discountInfo set with discounted false or null gives the basket type.
    // percentDiscountInfo only counts when discountInfo is null, and then it wins over discounted
    // true.
    override fun getItemViewType(): Int {
        return if (this.discountInfo != null && this.discounted == true)
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT_WITH_BASKET_DISCOUNT.type
        else if (this.discountInfo != null)
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type
        else if (this.discountInfo == null && this.percentDiscountInfo != null)
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type
        else if (discounted == true)
            ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type
        else ProductItemViewType.CELL_TYPE_PRODUCT.type
    }

    var bottomTags = arrayListOf<ProductTag>()
    var topTags = arrayListOf<ProductTag>()
    fun getOptionColorCountText(): String {
        // A null count or a count of 1 gives empty text, and a count of 3 gives "3".
        // optionColorCountVisibility relies on this empty string.
        return optionColorCount?.let { count ->
            if (count > 1) "${count}" else ""
        } ?: ""
    }

    fun getSwipingValues(): ViewPagerInfinitySwipingValue {
        // Built lazily from the current image count and kept until
        // configureImageUrlsAndViewPagerHolder replaces it.
        if (swipingValue == null) {
            swipingValue = initViewPagerInfinitySwipingValue()
        }
        return swipingValue!!
    }

    fun addRandomMockDiscountBadge(){}

    fun getMixAndMatchActiveFlag(): Boolean = mixAndMatchActiveFlag ?: false

    fun getOldPriceValue(): String = oldPrice.orEmpty()

    // With y false this is always hidden, otherwise it is shown only for two or more images. A
    // plain indicatorVisibility() call resolves to the no-argument overload below, because Kotlin
    // prefers it over filling in the default.
    fun indicatorVisibility(y: Boolean = true): Boolean {
        return if (y) imageUrlList.orEmpty().size > 1 else false
    }

    var isShowIndicator: Boolean = true

    // Setter-style function sharing the property's name, and it only assigns the flag.
    fun isShowIndicator(isShowIndicat: Boolean) {
        isShowIndicator = isShowIndicat
    }

    fun indicatorVisibility(): Boolean {
        return imageUrlList.orEmpty().size > 1
    }

    // The first argument is the image count at call time, which is 0 for a null list.
    private fun initViewPagerInfinitySwipingValue(): ViewPagerInfinitySwipingValue {
        return ViewPagerInfinitySwipingValue(
            imageUrlList.orEmpty().size,
            0,
            0,
            0,
            false,
            true
        )
    }

    fun getStarCount(): Float? {
        return commentSummary?.starCount
    }

    fun getTotalRateCount(): Int? {
        return commentSummary?.totalRateCount
    }

    // False when commentSummary or its starCount is null, or when the count is zero.
    fun hasRatingStars(): Boolean {
        return getStarCount()?.let { count -> count > 0f } ?: false
    }

    fun hasStockAlertText(): Boolean {
        return !stockAlertText.isNullOrEmpty()
    }

    fun optionColorCountVisibility(): Boolean {
        return getOptionColorCountText().isNotEmpty()
    }

    // Returns 0 whenever there are no rating stars, otherwise the density-scaled margin.
    fun optionColorLayoutBottomMargin(): Int {
        // Uses system density, for example 16 * 2.0 = 32 on a density-2 screen.
        return if (hasRatingStars()
                .not()
        ) 0 else (16 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
