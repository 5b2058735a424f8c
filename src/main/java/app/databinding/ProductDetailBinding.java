/*
 * Declares the binding for a product-detail screen. Forty-seven views, two of them typed as other
 * bindings, arrive through one positional constructor and are stored in final fields. The product,
 * its id, the hosting fragment, a comment summary and a view model sit in mutable public fields.
 * Subclasses implement the four abstract methods that take data in; viewModel has no setter and
 * must be assigned directly. The superclass is sized for two observed local fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewBoldWithLine;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;
import com.belrator.android.ui.productdetail.ProductDetailViewModel;

import comments.CommentSummary;
import me.relex.circleindicator.CircleIndicator3;

public abstract class ProductDetailBinding extends ViewDataBinding {

    /**
     * All four abstract methods accept null, so implementations must handle a cleared product,
     * fragment, id or summary.
     */
    public abstract void setProduct(@Nullable ProductModel product);
    public abstract void setFragment(@Nullable ProductDetailFragment fragment);
    public abstract void setProductId(@Nullable String productId);
    public abstract void bindVariant(@Nullable CommentSummary variant);

    /**
     * These state fields are public and not final. A read returns whatever was last assigned,
     * whether by a setter implementation or directly.
     */
    public ProductModel product;
    public String productId;
    /**
     * No setter exists for viewModel, so it is filled only by direct assignment.
     */
    public ProductDetailViewModel viewModel;
    public ProductDetailFragment fragment;
    public CommentSummary variant;
    @Nullable public final BaseTextViewBold titleText;
    @NonNull public final LinearLayout backLayout;
    @NonNull public final LinearLayout sizeLayout;
    @NonNull public final BaseTextViewBold priceText;
    /**
     * oldPriceText and discountText share BaseTextViewSemiBold, so swapping their constructor
     * arguments compiles. Swapping either with priceText (BaseTextViewBold) fails to compile.
     */
    @NonNull public final BaseTextViewSemiBold oldPriceText;
    @NonNull public final BaseTextViewSemiBold discountText;
    /**
     * brandText and brandTextMedium both use BaseTextViewMedium, so only argument order keeps them
     * apart.
     */
    @NonNull public final BaseTextViewMedium brandText;
    @NonNull public final AppCompatImageButton favoriteButton;
    @NonNull public final BaseTextViewRegular descriptionText;
    @NonNull public final LinearLayout colorLayout;
    @NonNull public final LinearLayout sizeContainer;
    @NonNull public final ConstraintLayout infoLayout;
    @NonNull public final LinearLayoutCompat ratingLayout;
    @NonNull public final LinearLayoutCompat shareLayout;
    @NonNull public final CardView imageCard;
    @NonNull public final ConstraintLayout bottomLayout;
    @NonNull public final BaseTextViewBoldWithLine originalPriceText1;
    @NonNull public final RelativeLayout cartLayout;
    @NonNull public final CircleIndicator3 pageIndicator;
    @NonNull public final BaseTextViewRegular stockText;
    /**
     * Typed as a plain View, so any view class can fill this slot without a compile error.
     */
    @NonNull public final View divider;
    @NonNull public final ViewPager2 imagePager;
    @NonNull public final BaseTextViewBold nameText;
    @NonNull public final LinearLayout reviewLayout;
    @NonNull public final LinearLayout deliveryLayout;
    @NonNull public final AppCompatImageView zoomImage;
    @NonNull public final ConstraintLayout sellerLayout;
    @NonNull public final BaseTextViewRegular sellerText;
    @NonNull public final CardView campaignCard;
    @NonNull public final ConstraintLayout campaignLayout;
    @NonNull public final AppCompatImageView campaignImage;
    @NonNull public final ConstraintLayout stockLayout;
    @NonNull public final BaseTextViewMedium brandTextMedium;
    /**
     * Held as another binding type rather than a View, so its own views are reached through this
     * field's public members.
     */
    @NonNull public final ProductDetailBinding3 sectionView;
    /**
     * Five RecyclerView fields in a row share one type, so argument order alone decides which list
     * is which. For example, swapping colorList and sizeList compiles but feeds each list's
     * adapter into the other view.
     */
    @NonNull public final RecyclerView similarProductsList;
    @NonNull public final RecyclerView recommendedList;
    @NonNull public final RecyclerView colorList;
    @NonNull public final RecyclerView sizeList;
    @NonNull public final RecyclerView reviewList;
    @NonNull public final CardView promoCard;
    @NonNull public final RelativeLayout promoLayout;
    @NonNull public final ConstraintLayout shippingLayout;
    @NonNull public final ScrollView contentScroll;
    @NonNull public final LinearLayout footerLayout;
    @NonNull public final BaseTextViewBold priceLabel;
    /**
     * Like sectionView, this is a binding object rather than a View.
     */
    @NonNull public final ProductDetailContentBinding reviewSection;
    @NonNull public final BaseTextViewRegular footerText;

    public ProductDetailBinding(Object bindingComponent, View root, BaseTextViewBold titleText, LinearLayout backLayout,
                                   LinearLayout sizeLayout, BaseTextViewBold priceText, BaseTextViewSemiBold oldPriceText,
                                   BaseTextViewSemiBold discountText, BaseTextViewMedium brandText,
                                   AppCompatImageButton favoriteButton, BaseTextViewRegular descriptionText,
                                   LinearLayout colorLayout, LinearLayout sizeContainer, ConstraintLayout infoLayout,
                                   LinearLayoutCompat ratingLayout, LinearLayoutCompat shareLayout, CardView imageCard,
                                   ConstraintLayout bottomLayout, BaseTextViewBoldWithLine originalPriceText1,
                                   RelativeLayout cartLayout, CircleIndicator3 pageIndicator,
                                   BaseTextViewRegular stockText, View divider, ViewPager2 imagePager,
                                   BaseTextViewBold nameText, LinearLayout reviewLayout, LinearLayout deliveryLayout,
                                   AppCompatImageView zoomImage, ConstraintLayout sellerLayout,
                                   BaseTextViewRegular sellerText, CardView campaignCard,
                                   ConstraintLayout campaignLayout, AppCompatImageView campaignImage,
                                   ConstraintLayout stockLayout, BaseTextViewMedium brandTextMedium,
                                   ProductDetailBinding3 sectionView, RecyclerView similarProductsList,
                                   RecyclerView recommendedList, RecyclerView colorList, RecyclerView sizeList,
                                   RecyclerView reviewList, CardView promoCard, RelativeLayout promoLayout,
                                   ConstraintLayout shippingLayout, ScrollView contentScroll, LinearLayout footerLayout,
                                   BaseTextViewBold priceLabel, ProductDetailContentBinding reviewSection,
                                   BaseTextViewRegular footerText) {
        // The 2 sizes the superclass's table for two observed local fields.
        super(bindingComponent, root, 2);
        this.titleText = titleText;
        this.backLayout = backLayout;
        this.sizeLayout = sizeLayout;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.brandText = brandText;
        this.favoriteButton = favoriteButton;
        this.descriptionText = descriptionText;
        this.colorLayout = colorLayout;
        this.sizeContainer = sizeContainer;
        this.infoLayout = infoLayout;
        this.ratingLayout = ratingLayout;
        this.shareLayout = shareLayout;
        this.imageCard = imageCard;
        this.bottomLayout = bottomLayout;
        this.originalPriceText1 = originalPriceText1;
        this.cartLayout = cartLayout;
        this.pageIndicator = pageIndicator;
        this.stockText = stockText;
        this.divider = divider;
        this.imagePager = imagePager;
        this.nameText = nameText;
        this.reviewLayout = reviewLayout;
        this.deliveryLayout = deliveryLayout;
        this.zoomImage = zoomImage;
        this.sellerLayout = sellerLayout;
        this.sellerText = sellerText;
        this.campaignCard = campaignCard;
        this.campaignLayout = campaignLayout;
        this.campaignImage = campaignImage;
        this.stockLayout = stockLayout;
        this.brandTextMedium = brandTextMedium;
        this.sectionView = sectionView;
        this.similarProductsList = similarProductsList;
        this.recommendedList = recommendedList;
        this.colorList = colorList;
        this.sizeList = sizeList;
        this.reviewList = reviewList;
        this.promoCard = promoCard;
        this.promoLayout = promoLayout;
        this.shippingLayout = shippingLayout;
        this.contentScroll = contentScroll;
        this.footerLayout = footerLayout;
        this.priceLabel = priceLabel;
        this.reviewSection = reviewSection;
        this.footerText = footerText;
    }

}
