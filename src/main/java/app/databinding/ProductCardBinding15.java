/*
 * Abstract binding shared by two product card layouts whose views are kept under generic names.
 * Each constructor maps its own views onto the same six final fields, so the concrete type behind
 * a field depends on which constructor built the binding. The non-final fields selectedIndex,
 * serializedData, dataItem and dataExtra are not set here, so they keep 0 and null until assigned.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import java.io.Serializable;

public abstract class ProductCardBinding15 extends ViewDataBinding {

    public int selectedIndex;

    public Serializable serializedData;

    public final ViewGroup container;

    public Object dataItem;

    public Object dataExtra;

    public final AppCompatImageView imageView;

    public final View titleView;

    public final View footerView;

    public final View badgeView;

    public final View actionView;

    /**
     * Card layout with top and bottom cards: container is the tags RecyclerView, badgeView is the
     * icon container and actionView is the bold icon text. Two observable fields are tracked.
     */
    public ProductCardBinding15(Object obj, View view, CardView topCardView, AppCompatImageView imageProduct, CardView bottomCardView, ConstraintLayout cardViewProductIconContainer, BaseTextViewBold cardViewProductIcon, RecyclerView topTagsRecycler) {
        super(obj, view, 2);
        this.titleView = topCardView;
        this.imageView = imageProduct;
        this.footerView = bottomCardView;
        this.badgeView = cardViewProductIconContainer;
        this.actionView = cardViewProductIcon;
        this.container = topTagsRecycler;
    }

    /**
     * List-item layout: titleView and footerView are the brand and name texts, badgeView is the
     * price text and container is the LinearLayout. No observable fields are tracked.
     */
    public ProductCardBinding15(Object obj, View view, BaseTextViewRegular brandTextView, AppCompatImageView cardViewImage, BaseTextViewRegular nameTextView, AppCompatImageView cardViewFavoriteIcon, LinearLayout cardViewLinearLayout, BaseTextViewRegular darPriceText) {
        super(obj, view, 0);
        this.titleView = brandTextView;
        this.imageView = cardViewImage;
        this.footerView = nameTextView;
        this.actionView = cardViewFavoriteIcon;
        this.container = cardViewLinearLayout;
        this.badgeView = darPriceText;
    }
}
