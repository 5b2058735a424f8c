package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.solvavo.ComeAndGetItNowFragment;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.FreeShipmentOptions;
import com.belrator.android.network.entity.OptionalText;
import com.belrator.android.network.entity.Prohibition;
import com.belrator.android.network.entity.ShipmentWarning;
import com.belrator.android.ui.component.BaseComboBox;
import com.belrator.android.ui.component.SlideDownMessageView;

/**
 * Base binding holding the product detail views and six variables. Subclasses set the variables
 * through the abstract setters and keep them in the m-prefixed fields.
 */
public abstract class ProductDetailContentBinding2 extends ViewDataBinding
{

    /**
     * Views are assigned by parameter position, so a subclass call must pass them in exactly this
     * order. The field declarations below follow a different order, which does not matter.
     */
    public ProductDetailContentBinding2(Object dataBindingComponent, View view, BaseTextView basetextview, AppCompatImageView appcompatimageview, BaseTextViewBold basetextviewbold, BaseComboBox basecombobox, BaseTextViewRegular basetextviewregular, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, BaseTextViewBold basetextviewbold1, 
            BaseTextViewBold basetextviewbold2, BaseComboBox basecombobox1, BaseTextViewRegular basetextviewregular1, ConstraintLayout constraintlayout2, BaseTextView basetextview1, ConstraintLayout constraintlayout3, AppCompatImageView appcompatimageview1, BaseTextViewBold basetextviewbold3, BaseTextView basetextview2, ConstraintLayout constraintlayout4, 
            BaseTextViewBold basetextviewbold4, ImageView imageview, BaseComboBox basecombobox2, ConstraintLayout constraintlayout5, RecyclerView recyclerview, RecyclerView recyclerview1, RecyclerView recyclerview2, BaseTextViewRegular basetextviewregular2, BaseTextViewBold basetextviewbold5, ConstraintLayout constraintlayout6, 
            SlideDownMessageView slidedownmessageview, BaseTextViewRegular basetextviewregular3, BaseTextViewRegular basetextviewregular4, BaseTextViewBold basetextviewbold6, LinearLayout linearlayout, ConstraintLayout constraintlayout7)
    {
        // A local field count of 0 means none of the variables is observed for field changes.
        super(dataBindingComponent, view, 0);
        titleText = basetextview;
        closeIcon = appcompatimageview;
        priceText = basetextviewbold;
        sizeComboBox = basecombobox;
        descriptionText = basetextviewregular;
        sizeLayout = constraintlayout;
        colorLayout = constraintlayout1;
        brandText = basetextviewbold1;
        nameText = basetextviewbold2;
        colorComboBox = basecombobox1;
        infoText = basetextviewregular1;
        infoLayout = constraintlayout2;
        sizeGuideText = basetextview1;
        buttonLayout = constraintlayout3;
        favoriteIcon = appcompatimageview1;
        quantityText = basetextviewbold3;
        deliveryText = basetextview2;
        deliveryLayout = constraintlayout4;
        stockText = basetextviewbold4;
        productImage = imageview;
        quantityComboBox = basecombobox2;
        imageLayout = constraintlayout5;
        imagesRecycler = recyclerview;
        variantsRecycler = recyclerview1;
        relatedRecycler = recyclerview2;
        reviewText = basetextviewregular2;
        reviewTitleText = basetextviewbold5;
        reviewLayout = constraintlayout6;
        messageView = slidedownmessageview;
        noteText = basetextviewregular3;
        warningText = basetextviewregular4;
        warningTitle = basetextviewbold6;
        bottomLayout = linearlayout;
        bottomBar = constraintlayout7;
    }

    public abstract void setCartSummary(ComeAndGetItNowFragment comeandgetitnowfragment);

    public abstract void setFreeShipmentOptions(FreeShipmentOptions freeshipmentoptions);

    public abstract void setOptionalText(OptionalText optionaltext);

    public abstract void setProhibition(Prohibition prohibition);

    public abstract void setShipmentWarning(ShipmentWarning shipmentwarning);

    public abstract void setSelectedIndex(int i);

    /**
     * View fields are final and set once in the constructor. The m-prefixed variable fields are
     * written by subclasses through the setters.
     */
    public final ConstraintLayout bottomBar;
    public final LinearLayout bottomLayout;
    public final BaseTextViewBold brandText;
    public final AppCompatImageView closeIcon;
    public final BaseComboBox colorComboBox;
    public final ConstraintLayout colorLayout;
    /**
     * Object variables stay null until their setters run, so code reading them before binding must
     * allow for null.
     */
    public ComeAndGetItNowFragment mCartSummary;
    public FreeShipmentOptions mFreeShipmentOptions;
    public OptionalText mOptionalText;
    public Prohibition mProhibition;
    public ShipmentWarning mShipmentWarning;
    /**
     * As a primitive int, mSelectedIndex starts at 0 until setSelectedIndex runs, not null like
     * the object variables.
     */
    public int mSelectedIndex;
    public final ConstraintLayout buttonLayout;
    public final RecyclerView relatedRecycler;
    public final BaseTextViewBold nameText;
    public final RecyclerView variantsRecycler;
    public final BaseTextViewBold stockText;
    public final RecyclerView imagesRecycler;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout reviewLayout;
    public final BaseTextViewRegular noteText;
    public final BaseComboBox sizeComboBox;
    public final AppCompatImageView favoriteIcon;
    public final BaseTextView deliveryText;
    public final ConstraintLayout deliveryLayout;
    public final ConstraintLayout sizeLayout;
    public final ImageView productImage;
    public final BaseComboBox quantityComboBox;
    public final BaseTextViewRegular warningText;
    public final BaseTextViewRegular infoText;
    public final BaseTextViewBold priceText;
    public final BaseTextViewRegular descriptionText;
    public final BaseTextViewRegular reviewText;
    public final BaseTextViewBold quantityText;
    public final BaseTextViewBold warningTitle;
    public final ConstraintLayout imageLayout;
    public final BaseTextViewBold reviewTitleText;
    public final BaseTextView titleText;
    public final BaseTextView sizeGuideText;
    public final SlideDownMessageView messageView;
}
