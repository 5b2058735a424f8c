/*
 * Applies each value emitted to an androidx Observer to a ProductDetailFragment, and an integer
 * type code picks the branch in onChanged that casts the untyped value and uses it. Type 0 builds
 * most of the screen from a ProductModel: color chips, top tags, price layouts, the image pager,
 * the favorite icon and any size chosen in advance. It also sets fragment state that later
 * emissions read, such as selectedOption, isFirstLoad and selectedSize. Type 6 replaces the size
 * list and uses that state, so its result depends on whether type 0 has already run. The other
 * codes fill the two product lists, go to the basket or back, react to basket and favorite
 * results, show the comment summary, and route the comment evaluation flow for any code not
 * listed.
 */
package app.productdetail

import kotlinx.android.synthetic.main.product_detail_fragment.*

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.entity.GetAddToCartEntity
import com.belrator.android.network.entity.myFavorites
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Picture
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productdetail.ProductDetailFragment
import com.belrator.android.views.ColorFilterItem

import de.hdodenhof.circleimageview.CircleImageView

import dagger.hilt.android.internal.managers.ViewComponentManager

import kotlinx.coroutines.GlobalScope
import coroutines.CoroutineLauncher
import kotlinx.coroutines.launch

import comments.CommentSummary
import app.comments.CommentItem
import app.comment.ApplyCommentDialogFragment
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import app.common.CommonViewUtils
import app.util.DebouncedClickListener
import app.actions.FragmentActionHandler
import facebook.FacebookAnalyticsWrapper
import config.ConfigHelper
import util.ViewUtils
import app.product.adapter.ProductListAdapter
import app.product.adapter.ImageAdapter

import ro.belrator.global.R

/**
 * Each instance serves one stream, with its branch fixed by type. Almost every branch calls
 * requireContext, requireView or requireActivity, so an emission that arrives after the fragment
 * has lost its view or activity throws instead of being ignored.
 */
class ProductDetailObserver(
    private val fragment: ProductDetailFragment,
    private val type: Int
) : Observer<Any?> {

    /**
     * The value is cast without a check to the type that belongs to each code, so wiring an
     * observer to a stream of a different type fails here with a ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            // 0: product model loaded
            0 -> {
                // A hard cast, so a null model throws here, even though later lines read
                // fragment.productModel through safe calls.
                val model = value as ProductModel
                fragment.productModel = model
                model.let { product ->
                    val context = fragment.requireContext()
                    // The analytics singleton is created lazily here and again in branch 5, so
                    // whichever branch runs first sets up the Facebook logger that the other one
                    // reuses.
                    if (AnalyticsEvents.sharedInstance == null) {
                        AnalyticsEvents.sharedInstance = AnalyticsEvents()
                        AnalyticsEvents.facebookLogger = FacebookAnalyticsWrapper(context)
                    }
                    // Missing values fall back to an empty content id and a price of 0.0, so the
                    // view event is still logged for a partial model.
                    val modelCode = fragment.productModel?.modelCode ?: ""
                    val price = fragment.productModel?.price?.originalFirstPrice ?: 0.0
                    val bundle = bundleOf("fb_currency" to "TRY", "fb_content_type" to "product")
                    bundle.putString("fb_content_id", modelCode)
                    AnalyticsEvents.facebookLogger?.logger?.logEvent("fb_mobile_content_view", price, bundle)
                    // Despite its name, this list collects the top tags of the selected option.
                    // bottomTags stays empty and is assigned to the product as it is.
                    val similarProductsList = ArrayList<ProductTag>()
                    val bottomTags = ArrayList<ProductTag>()
                    val options = product.options
                    // These flags are reset before the options are walked, so each new model
                    // starts from a product where no size is required and no child info is shown.
                    // The basket is clickable again unless an exhausted selected option disables
                    // it below.
                    fragment.isSizeRequired = false
                    fragment.isChildInfoVisible = false
                    fragment.requireView().findViewById<BaseTextViewBold>(R.id.basket)
                        .isClickable = true
                    // The chip container is cleared first so that a repeated emission of the model
                    // rebuilds the chips instead of adding a second set.
                    fragment.requireView().findViewById<LinearLayout>(R.id.colorFiltersContainer)
                        .removeAllViews()
                    // Builds one chip for each option. The chip is inflated with attachToRoot
                    // false so that the layout params come from the container, and it is added to
                    // the container only at the end of the loop body.
                    options?.forEach { option ->
                        val colorFilter = fragment.layoutInflater.inflate(
                            R.layout.item_color_filter,
                            fragment.requireView().findViewById(R.id.colorFiltersContainer),
                            false
                        ) as ColorFilterItem

                        colorFilter.isSelected = option.isSelected
                        // When several options are marked selected, each of them runs this block
                        // in turn and the last one ends up as selectedOption.
                        if (option.isSelected) {
                            // While the mannequin is visible the basket text is left alone.
                            // Otherwise the stock state of the selected option sets the label and
                            // its color.
                            if (!fragment.isMannequinVisible) {
                                // An exhausted selection shows the out-of-stock text in gray and
                                // disables the basket. isFirstLoad false also stops branch 6 from
                                // choosing a single size automatically.
                                if (option.isExhausted) {
                                    fragment.updateBasketButton(
                                        AppUtils.getLocalizedStringFromFragment(
                                            fragment,
                                            R.string.outOf
                                        ),
                                        "#b6b7b9"
                                    )
                                    fragment.requireView().findViewById<BaseTextViewBold>(R.id.basket)
                                        .isClickable = false
                                    fragment.isFirstLoad = false
                                } else {
                                    val basketText = AppUtils.getLocalizedStringFromFragment(
                                        fragment,
                                        R.string.addToBasket
                                    )
                                    fragment.updateBasketButton(
                                        ViewUtils.styleText(
                                            fragment.requireActivity(),
                                            basketText
                                        ),
                                        "#4e8bfd"
                                    )
                                    // isFirstLoad true lets branch 6 select the size automatically
                                    // when the option has exactly one size.
                                    fragment.isFirstLoad = true
                                }
                            }
                            option.mainColorName
                            // selectedOption is set before toggleSheet and showChildMannequinInfo
                            // run, and the later tag, discount and similar-products steps key on
                            // its optionId.
                            fragment.selectedOption = option

                            fragment.toggleSheet()
                            fragment.showChildMannequinInfo()
                        }
                        if (option.isExhausted) colorFilter.setExhausted(true)
                        else colorFilter.setExhausted(false)
                        // The icon is loaded only for a non-empty URL, center-cropped with 3 dp
                        // rounded corners. Chips without an icon URL keep whatever image the
                        // inflated layout has.
                        if (!option.otherIconImage.isNullOrEmpty()) {
                            val iconUrl = option.otherIconImage!!
                            val itemContext = colorFilter.context
                            val colorImage = colorFilter.colorImage!!
                            if (itemContext != null && iconUrl.isNotEmpty()) {
                                Glide.with(itemContext)
                                    .load(iconUrl)
                                    .apply(
                                        RequestOptions().transform(
                                            MultiTransformation(
                                                CenterCrop(),
                                                RoundedCorners(ViewUtils.dpToPx(3))
                                            )
                                        )
                                    )
                                    .into(colorImage)
                            }
                        }
                        option.mainColorName?.let { colorFilter.setColorName(it) }
                        colorFilter.tag = option

                        // Exhausted options can't be selected and get the rounded_rectangle
                        // background. The rest get the image view's defaultBackground.
                        colorFilter.setSelectable(!option.isExhausted)
                        val colorImage = colorFilter.colorImage!!
                        if (!option.isExhausted) {
                            colorImage.background = colorImage.defaultBackground
                        } else {
                            colorImage.setBackgroundResource(R.drawable.rounded_rectangle)
                        }

                        colorFilter.setOnClickListener(fragment)
                        fragment.requireView().findViewById<LinearLayout>(R.id.colorFiltersContainer)
                            .addView(colorFilter)
                    }
                    // Similar products load only when the login status string is exactly "1" and
                    // the remote config has commentActive true. In every other case, including a
                    // missing config, colorLayout is hidden.
                    if (ConfigHelper.getLoginStatus(fragment.requireContext()) == "1" && ConfigHelper.getConfig(fragment.requireContext())?.commentActive == true) {
                        val viewModel = fragment.productViewModel
                        val optionId = fragment.selectedOption?.optionId
                        // The loader is launched in the view model's scope, so it is cancelled
                        // with the view model rather than with this fragment view.
                        viewModel.viewModelScope.launch { SimilarProductsLoader(optionId, viewModel).load() }
                    } else {
                        fragment.binding.colorLayout.visibility = View.GONE
                    }
                    // Tags of the selected option
                    product.options?.forEach { option ->
                        if (option.optionId == fragment.selectedOption?.optionId) {
                            if (!option.stockAlertText.isNullOrEmpty()) {
                                option.stockAlertText?.let {
                                    similarProductsList.add(
                                        ProductTag(
                                            it,
                                            "LAST_X_PRODUCTS"
                                        )
                                    )
                                }
                            }
                            if (product.isOutlet == true) {
                                val outletBadgeActive = ConfigHelper.getConfig(fragment.requireContext())
                                    ?.pageSettings?.productPage
                                    ?.outletBadgeActive
                                // A missing outletBadgeActive setting counts as enabled, so an
                                // outlet product shows the outlet tag unless the config explicitly
                                // sets the flag to false.
                                if (outletBadgeActive != null) {
                                    if (outletBadgeActive) {
                                        similarProductsList.add(
                                            ProductTag(
                                                AppUtils.getLocalizedStringFromFragment(
                                                    fragment,
                                                    R.string.outlet
                                                ), "outlet"
                                            )
                                        )
                                    }

                                } else {
                                    similarProductsList.add(
                                        ProductTag(
                                            AppUtils.getLocalizedStringFromFragment(
                                                fragment,
                                                R.string.outlet
                                            ), "outlet"
                                        )
                                    )
                                }
                            }
                            // Only badges with a non-empty mobileApp value become tags. All of
                            // them are kept here, unlike the list branches, which keep at most
                            // four.
                            val badgeList = option.badges
                                ?.filter { !it.mobileApp.isNullOrEmpty() }
                            badgeList?.forEach {
                                similarProductsList.add(
                                    ProductTag(
                                        "BADGE",
                                        "BADGE",
                                        it.mobileApp.orEmpty()
                                    )
                                )
                            }
                            val tulparBadgeList = option.tulparBadges
                                ?.filter { !it.iconUrl.isNullOrEmpty() }
                            tulparBadgeList?.forEach {
                                similarProductsList.add(
                                    ProductTag(
                                        "BADGE",
                                        "BADGE",
                                        it.iconUrl.orEmpty()
                                    )
                                )
                            }
                        }

                    }
                    // Discount info of the selected option
                    product.options?.forEach { option ->
                        if (option.optionId == fragment.selectedOption?.optionId) {
                            // Precedence is discounted price, then percent discount, then plain
                            // price. The percent case shows the percent band and hides the basket
                            // price; the discounted-price case does the opposite.
                            if (option.discountInfo?.discountedPrice
                                    .isNullOrEmpty()
                            ) {
                                // With no discounted price and no percent discount, only the plain
                                // price layout is shown.
                                if (option.percentDiscountInfo?.discountedRatioPrice
                                        .isNullOrEmpty()
                                ) {
                                    fragment.priceValuesLayout.visibility = View.VISIBLE
                                    fragment.priceValuesWithBasketBadgeLayout.visibility = View.GONE
                                } else {
                                    fragment.priceValuesWithBasketBadgeLayout.visibility = View.VISIBLE
                                    fragment.basketBadgeLayout.visibility = View.GONE
                                    fragment.basketBadgePercentLayout.visibility = View.VISIBLE
                                    fragment.priceValuesLayout.visibility = View.GONE
                                }
                            } else {
                                fragment.priceValuesWithBasketBadgeLayout.visibility = View.VISIBLE
                                fragment.basketBadgeLayout.visibility = View.VISIBLE
                                fragment.basketBadgePercentLayout.visibility = View.GONE
                                fragment.priceValuesLayout.visibility = View.GONE
                            }
                            with(fragment) {
                                // Every text field is filled whatever the visibility chosen above.
                                // Empty info gives "" rather than stale text from a previous
                                // option.
                                basketPercentDiscountPrice.text =
                                    if (option.percentDiscountInfo?.discountedRatioPrice
                                            .isNullOrEmpty()
                                    ) ""
                                    else AppUtils.getLocalizedStringFromFragment(
                                        this,
                                        R.string.percentFormat,
                                        option.percentDiscountInfo?.discountedRatioPrice

                                    )
                                basketPercentDiscountTitle.text =
                                    option.percentDiscountInfo?.discountedRatioDescription
                                        ?: option.percentDiscountInfo?.discountedRatioDescription
                                                ?: ""
                                basketDiscountPrice.text = option.discountInfo?.discountedPrice
                                    ?: option.discountInfo?.discountedPrice
                                            ?: ""
                                basketDiscountTitle.text = option.discountInfo?.discountDescription
                                    ?: option.discountInfo?.discountDescription
                                            ?: ""
                                val descriptionList = option.optionDescriptions
                                optionDescriptionLayout.visibility =
                                    if (descriptionList.isNullOrEmpty()) View.GONE else View.VISIBLE
                                var optionDescriptionText = ""
                                // Each description has every newline replaced by newline plus dash
                                // so that continuation lines also start with a dash. For example,
                                // "Cotton\nWash cold" becomes "Cotton\n-Wash cold" before the
                                // dashAndWord format wraps it. Entries are joined by "\n", which
                                // leaves a trailing newline.
                                descriptionList?.forEach { content ->
                                    optionDescriptionText += AppUtils.getLocalizedStringFromFragment(
                                        this,
                                        R.string.dashAndWord_android,
                                        content.description?.replace("\n", "\n-")
                                    ) + "\n"
                                }
                                // this is needed because the local string optionDescriptionText
                                // hides the fragment's view of the same name.
                                this.optionDescriptionText.text = optionDescriptionText
                            }
                        }
                    }
                    // Filters out the tag whose text is exactly "Son 0" and keeps everything else
                    // in order. The same list is stored on the product and passed to the tag
                    // RecyclerView.
                    val finalizedList = similarProductsList.filterTo(ArrayList()) { it.tagText != "Son 0" }
                    product.topTags = finalizedList
                    product.bottomTags = bottomTags
                    CommonViewUtils.setTags(
                        fragment.recyclerCampaingTag,
                        finalizedList
                    )
                    fragment.binding.setProduct(product)
                    fragment.binding.setFragment(fragment)
                    // sizeChartLink is nullable, and toString on a null String? gives the text
                    // "null", so the binding receives that text when there is no link.
                    fragment.binding.setProductId(product.sizeChartLink.toString())
                    product.pictures?.let { productPictures ->
                        if (productPictures.isNotEmpty()) {
                            // The review section shows the medium image of the first picture.
                            // Nothing is loaded when the list is null or empty.
                            Glide.with(fragment).load(model.pictures!![0].mediumImage).into(fragment.binding.reviewSection.productImage)
                        }
                    }

                    // Determine the density of the device to choose appropriate image quality
                    val screenDensity = fragment.resources.displayMetrics.density
                    // Uses the 2.0 density threshold to choose large images, otherwise
                    // extra-medium images. mapNotNull drops pictures that lack that size, so with
                    // three pictures of which one has no large image, a density-3 screen gets two
                    // URLs.
                    val imageUrls: ArrayList<String> = if (screenDensity >= 2.0) {
                        // If the screen density is greater than or equal to 2, prioritize large images
                        (product.pictures as List<Picture>).mapNotNull { it.largeImage }.toCollection(
                            arrayListOf()
                        )
                    } else {
                        // Extra medium images for lower-density screens
                        (product.pictures as List<Picture>).mapNotNull { it.extraMediumImage }.toCollection(
                            arrayListOf()
                        )
                    }

                    // The second list holds extra-large images in the same order. Because nulls
                    // are dropped separately, its length can differ from imageUrls.
                    val secondImageList = product.pictures!!.mapNotNull {
                        it.extraLargeImage
                    }.toCollection(ArrayList())
                    // The adapter, page callback and indicator are set up only once. Later
                    // emissions swap the adapter's lists and notify, so the page-change callback
                    // is not registered a second time.
                    if (fragment.binding.imagePager.adapter == null) {
                        val clickHandler = PhotoClickHandler(fragment)
                        val imageAdapter = ImageAdapter(imageUrls, secondImageList, clickHandler)
                        fragment.binding.imagePager.adapter = imageAdapter
                        fragment.binding.imagePager.registerOnPageChangeCallback(PageChangeTracker(fragment))
                        fragment.binding.pageIndicator.setViewPager(fragment.binding.imagePager)
                    } else {
                        // Adapter is already set, just update the data
                        (fragment.binding.imagePager.adapter as? ImageAdapter)?.apply {
                            this.imageUrls = imageUrls
                            this.secondImageList = secondImageList
                        }
                        fragment.binding.imagePager.adapter?.notifyDataSetChanged()
                    }
                    // Each emission scrolls the pager back to the first image, with animation.
                    fragment.binding.imagePager.setCurrentItem(0, true)
                    // ViewPager2 rejects an offscreen limit of 0, so the limit is set only when
                    // there are images. With it, every image page stays loaded. For example, five
                    // URLs give a limit of 5.
                    if (imageUrls.isNotEmpty()) {
                        fragment.binding.imagePager.offscreenPageLimit = imageUrls.size
                    }
                    val properties = model.properties
                    val compositions = model.compositions
                    // Properties text is written only when both lists are non-null. Compositions
                    // follow after ", " only when properties are non-empty, so properties ["A"]
                    // and compositions ["B"] give "A, B", while empty properties leave the text
                    // empty even if compositions exist.
                    if (properties != null && compositions != null) {
                        val propertiesText = SpannableStringBuilder()
                        if (properties.isNotEmpty()) {
                            fragment.appendProperties(properties, propertiesText)
                            if (compositions.isNotEmpty()) {
                                propertiesText.append(", ")
                                fragment.appendProperties(compositions, propertiesText)
                            }
                        }
                        fragment.requireView().findViewById<BaseTextViewRegular>(R.id.productPropertiesText)
                            .text = propertiesText
                    }
                    // The option count and the localized color word are combined by one format
                    // string, and the result is wrapped by the parentheses format. A null options
                    // list passes null as the count.
                    fragment.colorSizeText.text = AppUtils.getLocalizedStringFromFragment(
                        fragment,
                        R.string.wordInParentheses_android,
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.spaceBetweenNumberAndWord_android,
                            product.options?.size,
                            AppUtils.getLocalizedStringFromFragment(fragment, R.string.color)
                        )
                    )

                    val productFavoriteButton = fragment.requireView()
                        .findViewById<AppCompatImageView>(R.id.productDetailFavorite)
                    // The icon is reset to the empty heart first, so if no option counts as
                    // selected the favorite state from an earlier model doesn't remain.
                    productFavoriteButton.setBackgroundResource(R.drawable.list_fav_icon_big)

                    product.options?.forEach {
                        // Any option whose isSelected is not false checks its optionId against the
                        // stored favorite ids. If several match, the last one decides the icon.
                        if (it.isSelected != false) {
                            val productFavoriteButton = fragment.requireView()
                                .findViewById<AppCompatImageView>(R.id.productDetailFavorite)
                            if (ConfigHelper.getFavoriteIds(fragment.requireContext())
                                    .contains(it.optionId)
                            ) productFavoriteButton.setBackgroundResource(R.drawable.list_fav_icon_full_big)
                            else productFavoriteButton.setBackgroundResource(R.drawable.list_fav_icon_big)
                        }
                    }
                    // The title is written only while the view is empty, so later emissions of the
                    // model leave the first title in place.
                    if (fragment.productTitleText.text.isNullOrEmpty()) {
                        fragment.productTitleText.text = product.title
                    }
                    // The action button is rebuilt for each model with a 1000 ms debounce, and the
                    // handler holds this model instance.
                    fragment.actionButton.setOnClickListener(
                        DebouncedClickListener(
                            1000L,
                            FragmentActionHandler(2, fragment, model)
                        )
                    )

                    // When the title takes exactly three lines, the frame is fixed at 195 dp.
                    // Other line counts leave its height unchanged.
                    if (fragment.productTitleText.lineCount == 3) {
                        val layoutParams =
                            fragment.requireView().findViewById<FrameLayout>(R.id.productDetailFrameLayout)
                                .layoutParams
                        layoutParams.height = ViewUtils.dpToPx(195)
                        fragment.requireView().findViewById<FrameLayout>(R.id.productDetailFrameLayout).layoutParams =
                            layoutParams
                    }
                    // The size table link is shown only when sizeChartLink is non-empty.
                    if (product.sizeChartLink
                            .isNullOrEmpty()
                    ) fragment.requireView().findViewById<BaseTextViewRegular>(R.id.tvSizeTable).visibility =
                        View.GONE else fragment.requireView()
                        .findViewById<BaseTextViewRegular>(R.id.tvSizeTable).visibility =
                        View.VISIBLE

                    fragment.binding.setProduct(product)
                    // A body size that arrives with the model is applied before the user picks
                    // one.
                    val selectedSize = fragment.productModel?.selectedBodySize

                    // Check if selectedSize is not null and apply size selection
                    selectedSize?.let { size ->
                        fragment.isMannequinVisible = true
                        fragment.showMannequinInfo()
                        // Marks only the size that equals selectedBodySize as selected. If that
                        // size has heights, the price label and height list are shown and the
                        // sheet is marked expanded.
                        fragment.sizes.forEachIndexed { index, item ->
                            fragment.sizes[index].selected = item == size
                            fragment.selectedSize = size
                            if (!size.heights.isNullOrEmpty()) {
                                fragment.binding.priceLabel.visibility = View.VISIBLE
                                fragment.recyclerProductSizeHeight.visibility = View.VISIBLE
                                if (fragment.isSheetCollapsed) {
                                    fragment.isSheetCollapsed = false
                                }
                            }
                        }
                        // A size without heights is complete on its own, so the choice is tracked
                        // with a null height and the selected option update is launched right
                        // away.
                        if (size.heights.isNullOrEmpty()) {
                            fragment.trackSizeChoose(size, null)
                            CoroutineLauncher.launch(GlobalScope, null, UpdateSelectedOption(fragment, null), 3)
                        }
                        fragment.setHeightSizes(size.heights)
                        // The basket shows the red choose-height prompt whenever a body size came
                        // with the model, including the case with no heights above.
                        fragment.updateBasketButton(
                            AppUtils.getLocalizedStringFromFragment(
                                fragment,
                                R.string.chooseHeight
                            ), "#f76262"
                        )
                        fragment.fullCollapsed = true
                    }
                    // The product view is reported once its option is chosen.
                    fragment.trackProductView(model)
                }
            }

            // 1: products for productList
            1 -> {
                // An empty or null list hides the complementary products section. The list!! on
                // the next step still needs a non-null value.
                val list = value as List<Product>?
                if (!list.isNullOrEmpty())
                    fragment.combineProductsLayout.visibility = View.VISIBLE
                else fragment.combineProductsLayout.visibility = View.GONE
                list!!.forEach { product ->
                    val finalizedTopTagsList = ArrayList<ProductTag>()
                    val bottomtags = ArrayList<ProductTag>()
                    // Tags are rebuilt for each product: the indicator is turned off, then at most
                    // four badges are added, then every tulpar badge, and bottom tags stay empty.
                    product.isShowIndicator(false)
                    product.badges?.apply {
                        val shownBadges = filter { !it.mobileApp.isNullOrEmpty() }
                        // Caps the badges at four. For six shown badges the range is 0..3 and
                        // subList(0, 4) keeps four. For two badges, 0..<2 gives subList(0, 2). For
                        // none, 0..<0 has last -1 and subList(0, 0) is empty.
                        val range = if (shownBadges.size > 4) 0..3 else 0..<shownBadges.size
                        shownBadges.subList(range.first, range.last + 1).forEach {
                            finalizedTopTagsList.add(
                                ProductTag(
                                    "BADGE",
                                    "BADGE",
                                    it.mobileApp.orEmpty()
                                )
                            )
                        }
                    }
                    product.tulparBadges?.apply {
                        val filteredList = filter { !it.iconUrl.isNullOrEmpty() }
                        // subList(0, size) covers the whole filtered list, so every tulpar badge
                        // with an icon URL is added after the badges.
                        filteredList.subList(0, filteredList.size).forEach {
                            finalizedTopTagsList.add(
                                ProductTag(
                                    "BADGE",
                                    "BADGE",
                                    it.iconUrl.orEmpty()
                                )
                            )
                        }
                    }
                    product.apply {
                        topTags = finalizedTopTagsList
                        bottomTags = bottomtags
                    }
                }
                // The adapter is built only while the fragment has a context, and otherwise
                // colorAdapter becomes null. The context must be Hilt's FragmentContextWrapper or
                // the cast throws. The 0 passed to the navigator and listeners is what separates
                // this list from the review list, which passes 1.
                fragment.colorAdapter =
                    fragment.context?.let { context ->
                        ProductListAdapter(
                            list,
                            FavoriteProductNavigator(fragment, 0),
                            ProductDetailListener(0, fragment, list),
                            ProductDetailListener(0, fragment, list),
                            context as ViewComponentManager.FragmentContextWrapper
                        )
                    }
                fragment.recyclerComplementaryProductList.adapter = fragment.colorAdapter
            }

            // 2: products for reviewList
            2 -> {
                // Unlike branch 1, an empty list here shows reviewEmptyView and doesn't hide the
                // list itself.
                val list = value as List<Product>?
                if (list.isNullOrEmpty())
                    fragment.reviewEmptyView.visibility = View.VISIBLE
                else fragment.reviewEmptyView.visibility = View.GONE

                // The same tag rules as branch 1 apply: up to four badges, then all tulpar badges
                // with icon URLs.
                list!!.forEach { product ->
                    val finalizedTopTagsList = ArrayList<ProductTag>()
                    val bottomtags = ArrayList<ProductTag>()
                    product.isShowIndicator(false)
                    product.badges?.apply {
                        val shownBadges = filter { !it.mobileApp.isNullOrEmpty() }
                        val range = if (shownBadges.size > 4) 0..3 else 0..<shownBadges.size
                        shownBadges.subList(range.first, range.last + 1).forEach {
                            finalizedTopTagsList.add(
                                ProductTag(
                                    "BADGE",
                                    "BADGE",
                                    it.mobileApp.orEmpty()
                                )
                            )
                        }
                    }
                    product.tulparBadges?.apply {
                        val filteredList = filter { !it.iconUrl.isNullOrEmpty() }
                        filteredList.subList(0, filteredList.size).forEach {
                            finalizedTopTagsList.add(
                                ProductTag(
                                    "BADGE",
                                    "BADGE",
                                    it.iconUrl.orEmpty()
                                )
                            )
                        }
                    }
                    product.apply {
                        topTags = finalizedTopTagsList
                        bottomTags = bottomtags
                    }
                }
                // The review list adapter uses index 1 for its navigator and listeners and is
                // stored in fragment.adapter.
                fragment.adapter =
                    fragment.context?.let { context ->
                        ProductListAdapter(
                            list,
                            FavoriteProductNavigator(fragment, 1),
                            ProductDetailListener(1, fragment, list),
                            ProductDetailListener(1, fragment, list),
                            context as ViewComponentManager.FragmentContextWrapper
                        )
                    }
                fragment.binding.reviewList.adapter = fragment.adapter
            }

            // 3: go to basket
            3 -> {
                // The back press leaves the detail screen first. The basket destination is then
                // popped inclusively, so the global action that follows pushes a single basket
                // entry rather than stacking a second one.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                Navigation.findNavController(
                    fragment.requireActivity(),
                    R.id.navHostFragment
                ).popBackStack(R.id.basketFragment, true)
                // After navigating, the bottom bar is set to the activity's homeFragmentId. This
                // needs the host activity to be HomeActivity, or the cast throws.
                Navigation.findNavController(
                    fragment.requireActivity(),
                    R.id.navHostFragment
                )
                    .navigate(R.id.action_global_basketFragment)
                (fragment.requireActivity() as HomeActivity).findViewById<BottomNavigationView>(
                    R.id.bottomNavView
                )
                    .setSelectedItemId((fragment.requireActivity() as HomeActivity).homeFragmentId)

            }

            // 4: go back
            4 -> {
                // Delegates to the activity's back dispatcher, so any registered back callbacks
                // run as they would for a hardware back press.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // 5: product added to basket
            5 -> {
                // A null response still logs the add-to-cart event, with an empty product id and a
                // price of 0.0.
                val response = value as GetAddToCartEntity?
                val context = fragment.requireContext()
                if (AnalyticsEvents.sharedInstance == null) {
                    AnalyticsEvents.sharedInstance = AnalyticsEvents()
                    AnalyticsEvents.facebookLogger = FacebookAnalyticsWrapper(context)
                }

                // Log add to cart event
                AnalyticsEvents.logAddToCartFb(
                    currency = "TRY",
                    productId = response?.productModel?.modelCode ?: "",
                    price = response?.productModel?.price
                        ?.originalFirstPrice ?: 0.0
                )

                // Handle sizes and loading state
                val hasLastSize = fragment.lastSize != null
                // The confirmation UI runs only while the fragment's isLoading flag is set, and
                // the flag is cleared first. A second result for the same request logs analytics
                // but doesn't animate again.
                if (fragment.isLoading) {
                    fragment.isLoading = false
                    // The basket confirmation shows the icon of the selected option's color.
                    // Nothing is loaded for a null or empty URL or when the view is gone.
                    val colorCode = fragment.selectedOption?.otherIconImage
                    val iconContext = fragment.requireContext()

                    // Load color icon
                    if (colorCode != null) {
                        val colorView = fragment.view?.findViewById<CircleImageView>(R.id.itemBasketColorText)
                        if (colorView != null && colorCode.isNotEmpty()) {
                            Glide.with(iconContext)
                                .load(colorCode)
                                .apply(
                                    RequestOptions().transform(
                                        MultiTransformation(
                                            CenterCrop(),
                                            RoundedCorners(ViewUtils.dpToPx(3))
                                        )
                                    )
                                )
                                .into(colorView)
                        }
                    }

                    // Update size text
                    fragment.requireView().findViewById<BaseTextViewBold>(R.id.itemBasketSizeText).text =
                        if (hasLastSize) {
                            // With a last size present, the text joins both sizes through the
                            // slash format. For example, selected "M" and last "L" give the two
                            // values with "-" standing in for either missing one. Otherwise only
                            // the selected size value is shown, which can be null.
                            AppUtils.getLocalizedStringFromFragment(
                                fragment,
                                R.string.slashBetweenTwoWord_android,
                                fragment.selectedSize?.value ?: "-",
                                fragment.lastSize?.value ?: "-"
                            )
                        } else {
                            fragment.selectedSize?.value
                        }

                    // Update button state
                    fragment.updateBasketButton(
                        AppUtils.getLocalizedStringFromFragment(
                            fragment,
                            R.string.addedToBasket
                        ), "#98c7bc"
                    )

                    // Disable interaction
                    fragment.binding.titleText?.apply {
                        // Makes the title non-clickable for as long as the confirmation is shown.
                        isClickable = false
                    }

                    // Setup animator
                    ValueAnimator.ofInt(ViewUtils.dpToPx(-160), ViewUtils.dpToPx(0)).apply {
                        // Animates from -160 dp to 0 over 500 ms, and
                        // ProductDetailAnimatorListener with mode 1 applies each value.
                        addUpdateListener(ProductDetailAnimatorListener(fragment, 1))
                        duration = 500L
                    }.start()

                    // Handle timer
                    fragment.timerScroll.cancel()
                    // cancel before start restarts the timer from its full duration when results
                    // come in quickly.
                    fragment.timerScroll.start()
                }

                // The product view tracking coroutine is launched for every add-to-cart result,
                // whether or not the confirmation UI ran.
                CoroutineLauncher.launch(GlobalScope, null, TrackProductViewCoroutine(fragment, null), 3)
            }

            // 6: sizes
            6 -> {
                // The fragment's size list is cleared and refilled in place, so adapters that hold
                // this same list see the new sizes when they are notified below.
                val sizes = value as List<Size>

                // Clear and update sizes
                fragment.sizes.clear()
                fragment.sizes.addAll(sizes)

                // Update view
                fragment.binding.imagePager.adapter?.notifyDataSetChanged()
                // The pager is notified and the indicator reattached, so the image pages redraw
                // when the sizes change.
                fragment.binding.pageIndicator.setViewPager(fragment.binding.imagePager)

                // Select size logic
                when {
                    // A single size is selected automatically only when branch 0 set isFirstLoad,
                    // which happens when the selected option is in stock and the mannequin is
                    // hidden.
                    fragment.sizes.isNotEmpty() &&
                            fragment.sizes.size == 1 && fragment.isFirstLoad -> {
                        fragment.isSizeRequired = true
                        fragment.sizes[0].selected = true
                        fragment.selectedSize = fragment.sizes[0]
                    }

                    else -> {
                        // Find and update selected size
                        fragment.selectedSize?.let { selectedSize ->
                            val sizeModel = fragment.sizes.find { size ->
                                selectedSize.selected
                                        && size.isExist
                                        && size.sizeId == selectedSize.sizeId
                                        && size.productId == selectedSize.productId
                            }
                            when {
                                sizeModel != null -> {
                                    // The earlier selection survives only if the new list has an
                                    // existing size with the same sizeId and productId and the
                                    // earlier size was selected. Otherwise selectedSize is cleared
                                    // and no size is required.
                                    sizeModel.selected = selectedSize.selected
                                    fragment.isSizeRequired = true
                                }
                                else -> {
                                    fragment.selectedSize = null
                                    fragment.isSizeRequired = false
                                }
                            }
                        }
                    }
                }

                // Update adapters
                fragment.sizeListAdapter.notifyDataSetChanged()
                // Both adapters are notified after the selection is settled, so the selected flags
                // they render are already final.
                fragment.heightListAdapter.notifyDataSetChanged()
                // Update height sizes
                if (fragment.sizes.isNotEmpty()) {
                    // Heights come from the selected size, or from the first size when none is
                    // selected. An empty size list leaves the height list unchanged.
                    if (fragment.selectedSize != null)
                        fragment.setHeightSizes(fragment.selectedSize?.heights ?: emptyList())
                    else
                        fragment.setHeightSizes(fragment.sizes[0].heights)
                }
            }

            // 7: favourite state
            7 -> {
                val myFavorites = value as myFavorites

                // Only the tracking event depends on the favorite result. Neither case changes the
                // favorite icon here.
                if (myFavorites.favourited) {
                    CoroutineLauncher.launch(GlobalScope, null, AddToWishlistTracking(fragment, null), 3)
                } else {
                    CoroutineLauncher.launch(GlobalScope, null, RemoveFromWishlistTracking(fragment, null), 3)
                }
            }

            // 8: comment summary
            8 -> {
                val comments = value as List<CommentSummary>?

                comments?.firstOrNull()?.let {
                    // Only the first summary is bound, and the section is made visible. A null or
                    // empty list leaves the section as it was.
                    fragment.binding.bindVariant(it)
                    fragment.binding.sectionView.root.visibility = View.VISIBLE
                }

            }

            // default: items that can be evaluated
            else -> {
                // Every code other than 0–8 lands here, and the value must be an ArrayList of
                // CommentItem.
                val commentItems = value as ArrayList<CommentItem>

                // The flow runs only when the view lifecycle is not exactly STARTED. It keeps the
                // comments for the selected option whose author name equals the stored first name.
                if (fragment.viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.STARTED) {
                    val nonEmptyComments = ArrayList<CommentItem>()
                    commentItems.forEach { comment ->
                        if (comment.productId == fragment.selectedOption?.optionId
                                ?.toLong()
                        ) {
                            if (comment.authorName == ConfigHelper.getFirstName(fragment.requireContext())) {
                                nonEmptyComments.add(comment)
                            }
                        }
                    }

                    // With no own comment, the need-to-buy dialog is shown. Own comments exist but
                    // none with evaluation status 0 show the comment-exists dialog instead.
                    if (nonEmptyComments.isEmpty()) {
                        fragment.showNeedBuyToCommentDialog(true)
                    } else {
                        val isAnsweredComments =
                            nonEmptyComments.filter { it.evaluation?.status == 0 }
                        if (isAnsweredComments.isEmpty()) {
                            fragment.showCommentExistDialogDialog()
                        } else {
                            val notActiveComment =
                                isAnsweredComments.find { comment -> comment.evaluation?.commentWriteDaysLeft!! > 0 }
                            if (notActiveComment != null) {
                                val bundle = Bundle().apply {
                                    putSerializable(
                                        "EVALUATION_COMMENT",
                                        notActiveComment.evaluation
                                    )
                                }
                                Navigation.findNavController(
                                    fragment.requireActivity(),
                                    R.id.navHostFragment
                                )
                                    .navigate(
                                        R.id.action_productDetailFragment_to_productEvaluationFragment,
                                        bundle
                                    )
                            } else {
                                // If none has days left, the apply-comment dialog opens with the
                                // WARNING_FOR_THIRTY_DAYS text key in its arguments.
                                val bundle = Bundle()
                                val dialog = ApplyCommentDialogFragment()
                                bundle.putString(
                                    "EVALUATION_DIALOG_TEXT",
                                    "WARNING_FOR_THIRTY_DAYS"
                                )
                                dialog.arguments = bundle
                                dialog.show(fragment.parentFragmentManager, dialog.tag)
                            }
                        }
                    }
                }
            }
        }
    }
}
