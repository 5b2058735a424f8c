/*
 * Declares the typed view references for a refund country screen. The base constructor is given
 * one local field slot, the only base class here that reserves one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.SISpinner;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.profile.orderreturnselectcountry.RefundBuyerCountryViewModel;

/**
 * Base for the refund country layout. It holds eight views and the view model field.
 */
public abstract class RefundCountryBinding extends ViewDataBinding {
    public final BaseTextViewBold titleText;
    public final ImageView image;
    public final BaseTextViewBold subtitleText;
    public final BaseTextViewSemiBold semiBoldText;
    public final BaseEditText editText;
    public final BaseTextView descriptionText;
    public final SISpinner spinner;
    public final BaseTextView countryText;

    /**
     * Each view argument is stored in the field of the same name and cannot be replaced
     * afterwards, since every field is final.
     */
    public RefundCountryBinding(
            Object _bindingComponent,
            View _root,
            BaseTextViewBold titleText,
            ImageView image,
            BaseTextViewBold subtitleText,
            BaseTextViewSemiBold semiBoldText,
            BaseEditText editText,
            BaseTextView descriptionText,
            SISpinner spinner,
            BaseTextView countryText
    ) {
        // 1 => mLocalFieldObservers
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
        this.semiBoldText = semiBoldText;
        this.editText = editText;
        this.descriptionText = descriptionText;
        this.spinner = spinner;
        this.countryText = countryText;
    }

    /**
     * No setter or abstract setter is declared here, so nothing in this class writes the view
     * model field.
     */
    public RefundBuyerCountryViewModel viewModel;
}
