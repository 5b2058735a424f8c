/*
 * Abstract binding for a quick-look product layout, tied to a QuickLookViewModel kept in the
 * viewModel field. It only stores references to nineteen views: a button, text views of several
 * weights, two ConstraintLayouts, two RecyclerViews, an image view and two plain AppCompat text
 * views. ViewDataBinding is told to reserve observer slots for ten observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.button.BaseAppCompatButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.productlist.v2.QuickLookViewModel;

public abstract class QuickLookBinding extends ViewDataBinding {
    /**
     * Not final and not set here, so it stays null until assigned.
     */
    public QuickLookViewModel viewModel;
    public final BaseAppCompatButton button;
    public final BaseTextViewSemiBold colorSemiBold;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final BaseTextViewBold priceBold;
    public final BaseTextViewSemiBold secondSemiBoldText;
    public final BaseTextViewMedium mediumText;
    public final BaseTextViewRegular firstRegularText;
    public final BaseTextViewBold secondBoldText;
    public final BaseTextViewRegular secondRegularText;
    public final BaseTextViewBold thirdBoldText;
    public final RecyclerView listRecycler;
    public final BaseTextViewRegular thirdRegularText;
    public final AppCompatImageView imageView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final BaseTextViewBold nameBold;
    public final RecyclerView thumbnailRecycler;
    public final BaseTextViewRegular fourthRegularText;

    /**
     * The parameter order differs from the field order, and a subclass must pass views in
     * parameter order: button, priceBold, colorSemiBold, secondSemiBoldText, mediumText,
     * contentLayout, rootLayout, then the regular, bold, recycler and image views in the order
     * assigned below. Swapping two arguments of the same type, such as the two ConstraintLayouts
     * or the two RecyclerViews, still compiles but binds the wrong view.
     */
    public QuickLookBinding(Object obj, View view, BaseAppCompatButton baseAppCompatButton, BaseTextViewBold baseTextViewBold, BaseTextViewSemiBold baseTextViewSemiBold, BaseTextViewSemiBold baseTextViewSemiBold2, BaseTextViewMedium baseTextViewMedium, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, BaseTextViewRegular baseTextViewRegular, BaseTextViewBold baseTextViewBold2, BaseTextViewRegular baseTextViewRegular2, BaseTextViewBold baseTextViewBold3, RecyclerView recyclerView, BaseTextViewRegular baseTextViewRegular3, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, BaseTextViewBold baseTextViewBold4, RecyclerView recyclerView2, BaseTextViewRegular baseTextViewRegular4) {
        // Ten is the number of observable fields ViewDataBinding prepares listener slots for.
        super(obj, view, 10);
        this.button = baseAppCompatButton;
        this.priceBold = baseTextViewBold;
        this.colorSemiBold = baseTextViewSemiBold;
        this.secondSemiBoldText = baseTextViewSemiBold2;
        this.mediumText = baseTextViewMedium;
        this.contentLayout = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.firstRegularText = baseTextViewRegular;
        this.secondBoldText = baseTextViewBold2;
        this.secondRegularText = baseTextViewRegular2;
        this.thirdBoldText = baseTextViewBold3;
        this.listRecycler = recyclerView;
        this.thirdRegularText = baseTextViewRegular3;
        this.imageView = appCompatImageView;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.nameBold = baseTextViewBold4;
        this.thumbnailRecycler = recyclerView2;
        this.fourthRegularText = baseTextViewRegular4;
    }
}
