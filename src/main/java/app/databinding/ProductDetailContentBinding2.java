/*
 * Declares the view fields of a product detail content layout and the data variables bound to it.
 * A subclass calls the constructor with thirty-four views, which are stored in final fields, and
 * implements the six abstract setters. The getters read the matching m-prefixed fields back. The
 * class holds no dirty flags and updates no views itself.
 */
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

public abstract class ProductDetailContentBinding2 extends ViewDataBinding
{

    /**
     * Arguments are matched to fields only by position, so a caller must pass the views in exactly
     * this order; for example the ImageView argument becomes ivBack and the last argument becomes
     * tvReturnNote. Several names do not fit their types: tvDescription holds a ConstraintLayout
     * and btnContinueShopping a LinearLayout. Go by the declared type when using a field.
     */
    public ProductDetailContentBinding2(Object dataBindingComponent, View view, BaseTextView basetextview, AppCompatImageView appcompatimageview, BaseTextViewBold basetextviewbold, BaseComboBox basecombobox, BaseTextViewRegular basetextviewregular, ConstraintLayout constraintlayout, ConstraintLayout constraintlayout1, BaseTextViewBold basetextviewbold1, 
            BaseTextViewBold basetextviewbold2, BaseComboBox basecombobox1, BaseTextViewRegular basetextviewregular1, ConstraintLayout constraintlayout2, BaseTextView basetextview1, ConstraintLayout constraintlayout3, AppCompatImageView appcompatimageview1, BaseTextViewBold basetextviewbold3, BaseTextView basetextview2, ConstraintLayout constraintlayout4, 
            BaseTextViewBold basetextviewbold4, ImageView imageview, BaseComboBox basecombobox2, ConstraintLayout constraintlayout5, RecyclerView recyclerview, RecyclerView recyclerview1, RecyclerView recyclerview2, BaseTextViewRegular basetextviewregular2, BaseTextViewBold basetextviewbold5, ConstraintLayout constraintlayout6, 
            SlideDownMessageView slidedownmessageview, BaseTextViewRegular basetextviewregular3, BaseTextViewRegular basetextviewregular4, BaseTextViewBold basetextviewbold6, LinearLayout linearlayout, ConstraintLayout constraintlayout7)
    {
        // The 0 passed to ViewDataBinding is the count of local observable fields, so this base
        // registers none.
        super(dataBindingComponent, view, 0);
        titleText = basetextview;
        closeIcon = appcompatimageview;
        priceText = basetextviewbold;
        sizeComboBox = basecombobox;
        descriptionText = basetextviewregular;
        clForstore = constraintlayout;
        colorLayout = constraintlayout1;
        llTitle = basetextviewbold1;
        tvStoreStepSummary = basetextviewbold2;
        colorComboBox = basecombobox1;
        tvFreeShipmentPermission = basetextviewregular1;
        clCitiesCounty = constraintlayout2;
        tvNote = basetextview1;
        clSelection = constraintlayout3;
        favoriteIcon = appcompatimageview1;
        llPrimaryTitlePart = basetextviewbold3;
        tvCitiesCounty1 = basetextview2;
        deliveryLayout = constraintlayout4;
        tvContinueShopping = basetextviewbold4;
        ivBack = imageview;
        quantityComboBox = basecombobox2;
        tvDescription = constraintlayout5;
        // The three RecyclerView arguments fill rvStoreSteps, rvSteps and rvStores in that order.
        // Swapping them at the call site would attach adapters to the wrong list without any type
        // error.
        rvStoreSteps = recyclerview;
        rvSteps = recyclerview1;
        rvStores = recyclerview2;
        tvStoreDesc = basetextviewregular2;
        tvCityCounty = basetextviewbold5;
        llPrimaryDescription = constraintlayout6;
        messageView = slidedownmessageview;
        noteText = basetextviewregular3;
        tvFreeShipment = basetextviewregular4;
        tvCitiesCounty = basetextviewbold6;
        btnContinueShopping = linearlayout;
        tvReturnNote = constraintlayout7;
    }

    /**
     * Each abstract setter is left to the subclass; the getters below only return whatever the
     * public m-prefixed fields hold.
     */
    public abstract void setCartSummary(ComeAndGetItNowFragment comeandgetitnowfragment);

    public abstract void setFreeShipmentOptions(FreeShipmentOptions freeshipmentoptions);

    public abstract void setOptionalText(OptionalText optionaltext);

    public abstract void setProhibition(Prohibition prohibition);

    public abstract void setShipmentWarning(ShipmentWarning shipmentwarning);

    public abstract void setSelectedIndex(int i);

    /**
     * Nothing in this class writes mCartSummary or the other data fields. Each getter returns
     * null, or 0 for getSelectedIndex, until a setter implementation or a direct field write
     * assigns a value.
     */
    public ComeAndGetItNowFragment getCartSummary() {
        return mCartSummary;
    }

    public FreeShipmentOptions getFreeShipmentOptions() {
        return mFreeShipmentOptions;
    }

    public OptionalText getOptionalText() {
        return mOptionalText;
    }

    public Prohibition getProhibition() {
        return mProhibition;
    }

    public ShipmentWarning getShipmentWarning() {
        return mShipmentWarning;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * The view fields are final and set once in the constructor. Their declaration order differs
     * from the constructor's parameter order, so look up the assignment rather than the position
     * in this list.
     */
    public final ConstraintLayout tvReturnNote;
    public final LinearLayout btnContinueShopping;
    public final BaseTextViewBold llTitle;
    public final AppCompatImageView closeIcon;
    public final BaseComboBox colorComboBox;
    public final ConstraintLayout colorLayout;
    /**
     * These data fields are public and not final, so code outside the binding can replace them.
     * The getters then return the new value, and no rebind is requested.
     */
    public ComeAndGetItNowFragment mCartSummary;
    public FreeShipmentOptions mFreeShipmentOptions;
    public OptionalText mOptionalText;
    public Prohibition mProhibition;
    public ShipmentWarning mShipmentWarning;
    public int mSelectedIndex;
    public final ConstraintLayout clSelection;
    public final RecyclerView rvStores;
    public final BaseTextViewBold tvStoreStepSummary;
    public final RecyclerView rvSteps;
    public final BaseTextViewBold tvContinueShopping;
    public final RecyclerView rvStoreSteps;
    public final ConstraintLayout clCitiesCounty;
    public final ConstraintLayout llPrimaryDescription;
    public final BaseTextViewRegular noteText;
    public final BaseComboBox sizeComboBox;
    public final AppCompatImageView favoriteIcon;
    public final BaseTextView tvCitiesCounty1;
    public final ConstraintLayout deliveryLayout;
    public final ConstraintLayout clForstore;
    public final ImageView ivBack;
    public final BaseComboBox quantityComboBox;
    public final BaseTextViewRegular tvFreeShipment;
    public final BaseTextViewRegular tvFreeShipmentPermission;
    public final BaseTextViewBold priceText;
    public final BaseTextViewRegular descriptionText;
    public final BaseTextViewRegular tvStoreDesc;
    public final BaseTextViewBold llPrimaryTitlePart;
    public final BaseTextViewBold tvCitiesCounty;
    public final ConstraintLayout tvDescription;
    public final BaseTextViewBold tvCityCounty;
    public final BaseTextView titleText;
    public final BaseTextView tvNote;
    public final SlideDownMessageView messageView;
}
