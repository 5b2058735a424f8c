/*
 * Declares the binding contract for the basket screen. It holds a final reference to every view of
 * the basket layout, handed in once by a subclass, plus three public slots for the basket entity,
 * the fragment and the view model. A concrete subclass supplies the views through the constructor
 * and implements the two abstract setters, which are how data and the fragment reach the layout.
 * The view fields never change after construction. The three variable slots stay null until
 * something assigns them, and basketViewModel has no setter declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.GetBasketEntity;
import com.belrator.android.ui.basket.BasketFragment;
import com.belrator.android.ui.basket.BasketViewModel;

public abstract class FragmentBasketBinding extends ViewDataBinding {
    /**
     * These slots are public and non-final, so code can assign them directly. Assigning them
     * directly skips the abstract setters and whatever refresh a subclass ties to them.
     */
    public GetBasketEntity basketEntity;
    public BasketFragment basketFragment;
    public BasketViewModel basketViewModel;
    public final BaseTextView textTitle;
    public final RelativeLayout layoutCoupon;
    public final LinearLayout layoutSummary;
    public final BaseTextViewSemiBold textTotal;
    public final ConstraintLayout layoutBottom;
    public final RelativeLayout layoutDelivery;
    public final BaseTextViewSemiBold textDelivery;
    public final BaseEditText editCoupon;
    public final RelativeLayout layoutCheckout;
    public final BaseTextViewSemiBold textCheckout;
    public final BaseTextViewSemiBold textDiscount;
    public final Guideline guideline;
    public final AppCompatImageView imageArrow;
    public final AppCompatImageView imageInfo;
    public final RelativeLayout layoutPromo;
    public final BaseTextViewSemiBold textPromoLabel;
    public final BaseTextViewSemiBold textPromoValue;
    public final BaseTextViewSemiBold textPromoAmount;
    public final RelativeLayout layoutEmpty;
    public final BaseTextViewSemiBold textEmptyTitle;
    public final BaseTextViewSemiBold textEmptyMessage;
    public final BaseTextViewBold textHeader;
    public final RecyclerView recyclerBasket;
    public final BaseTextViewSemiBold textItemCount;
    public final BaseTextViewBold textSubtotal;
    public final BaseTextViewSemiBold textSubtotalLabel;
    public final BaseTextViewRegular textNote;
    public final ConstraintLayout layoutFooter;
    public final BaseTextViewRegular textFooterNote;
    public final BaseTextViewBold textFooterTotal;
    public final BaseTextViewRegular textFooterLabel;
    public final BaseTextViewBold textFooterAmount;
    public final BaseTextViewBold textFooterButton;

    /**
     * Views arrive by position and are copied into fields in the same order. Many neighbouring
     * parameters share a type: eleven are BaseTextViewSemiBold, five BaseTextViewBold, five
     * RelativeLayout and three BaseTextViewRegular. Swapping two of them in a caller still
     * compiles but attaches data to the wrong widget.
     */
    public FragmentBasketBinding(Object obj, View view, BaseTextView baseTextView, RelativeLayout relativeLayout, LinearLayout linearLayout, BaseTextViewSemiBold baseTextViewSemiBold, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, BaseTextViewSemiBold baseTextViewSemiBold2, BaseEditText baseEditText, RelativeLayout relativeLayout3, BaseTextViewSemiBold baseTextViewSemiBold3, BaseTextViewSemiBold baseTextViewSemiBold4, Guideline guideline, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout4, BaseTextViewSemiBold baseTextViewSemiBold5, BaseTextViewSemiBold baseTextViewSemiBold6, BaseTextViewSemiBold baseTextViewSemiBold7, RelativeLayout relativeLayout5, BaseTextViewSemiBold baseTextViewSemiBold8, BaseTextViewSemiBold baseTextViewSemiBold9, BaseTextViewBold baseTextViewBold, RecyclerView recyclerView, BaseTextViewSemiBold baseTextViewSemiBold10, BaseTextViewBold baseTextViewBold2, BaseTextViewSemiBold baseTextViewSemiBold11, BaseTextViewRegular baseTextViewRegular, ConstraintLayout constraintLayout2, BaseTextViewRegular baseTextViewRegular2, BaseTextViewBold baseTextViewBold3, BaseTextViewRegular baseTextViewRegular3, BaseTextViewBold baseTextViewBold4, BaseTextViewBold baseTextViewBold5) {
        // ViewDataBinding receives 3 as its local field count, which is the number of observable
        // slots the binding can track for change notifications.
        super(obj, view, 3);
        this.textTitle = baseTextView;
        this.layoutCoupon = relativeLayout;
        this.layoutSummary = linearLayout;
        this.textTotal = baseTextViewSemiBold;
        this.layoutBottom = constraintLayout;
        this.layoutDelivery = relativeLayout2;
        this.textDelivery = baseTextViewSemiBold2;
        this.editCoupon = baseEditText;
        this.layoutCheckout = relativeLayout3;
        this.textCheckout = baseTextViewSemiBold3;
        this.textDiscount = baseTextViewSemiBold4;
        this.guideline = guideline;
        this.imageArrow = appCompatImageView;
        this.imageInfo = appCompatImageView2;
        this.layoutPromo = relativeLayout4;
        this.textPromoLabel = baseTextViewSemiBold5;
        this.textPromoValue = baseTextViewSemiBold6;
        this.textPromoAmount = baseTextViewSemiBold7;
        this.layoutEmpty = relativeLayout5;
        this.textEmptyTitle = baseTextViewSemiBold8;
        this.textEmptyMessage = baseTextViewSemiBold9;
        this.textHeader = baseTextViewBold;
        this.recyclerBasket = recyclerView;
        this.textItemCount = baseTextViewSemiBold10;
        this.textSubtotal = baseTextViewBold2;
        this.textSubtotalLabel = baseTextViewSemiBold11;
        this.textNote = baseTextViewRegular;
        this.layoutFooter = constraintLayout2;
        this.textFooterNote = baseTextViewRegular2;
        this.textFooterTotal = baseTextViewBold3;
        this.textFooterLabel = baseTextViewRegular3;
        this.textFooterAmount = baseTextViewBold4;
        this.textFooterButton = baseTextViewBold5;
    }

    /**
     * This is the entry point for basket data. How the entity is stored and which views it
     * refreshes is left to the subclass, and nothing here rejects null.
     */
    public abstract void setBasketEntity(GetBasketEntity getBasketEntity);

    /**
     * Has the same contract as setBasketEntity, but for the fragment reference. The subclass
     * decides storage and refresh.
     */
    public abstract void setBasketFragment(BasketFragment basketFragment);

}
