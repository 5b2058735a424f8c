/*
 * Declares the binding for a height and weight entry form. Twelve view references, covering
 * inputs, their wrapping layouts, labels, icons and a submit text, are fixed once in the
 * constructor. The fragment and product variables are public fields, and a concrete subclass must
 * supply their setters. Code holding this type reads and writes the inputs directly and passes the
 * two variables through setFragment and setProduct.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.findbody.FindBodyHeightWeightFragment;

public abstract class FindBodyHeightWeightBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final BaseTextViewBold titleText;
    @NonNull
    public final BaseTextViewRegular subtitleText;
    @NonNull
    public final BaseTextView descriptionText;
    @NonNull
    public final BaseEditText heightInput;
    @NonNull
    public final RelativeLayout heightLayout;
    @NonNull
    public final BaseTextViewRegular heightLabel;
    @NonNull
    public final AppCompatImageView weightIcon;
    @NonNull
    public final BaseTextViewSemiBold submitText;
    @NonNull
    public final BaseEditText weightInput;
    @NonNull
    public final RelativeLayout weightLayout;
    @NonNull
    public final BaseTextViewRegular unitText;

    // variables
    public FindBodyHeightWeightFragment fragment;
    /**
     * Like fragment, this field starts as null until something assigns it.
     */
    public ProductModel product;

    //root
    public FindBodyHeightWeightBinding(@Nullable Object object, @NonNull View root, ImageView closeIcon,
                                       BaseTextViewBold titleText, BaseTextViewRegular subtitleText,
                                       BaseTextView descriptionText, BaseEditText heightInput,
                                       RelativeLayout heightLayout, BaseTextViewRegular heightLabel,
                                       AppCompatImageView weightIcon, BaseTextViewSemiBold submitText,
                                       BaseEditText weightInput, RelativeLayout weightLayout,
                                       BaseTextViewRegular unitText) {
        // A local field count of 0 means this base class registers no observable-field listeners
        // for the product or the fragment.
        super(object, root, 0);

        // views
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        // Each view is assigned from the parameter at the same position. Two views of the same
        // type, such as heightInput and weightInput, can be swapped by a caller without a compile
        // error, so argument order matters.
        this.heightInput = heightInput;
        this.heightLayout = heightLayout;
        this.heightLabel = heightLabel;
        this.weightIcon = weightIcon;
        this.submitText = submitText;
        this.weightInput = weightInput;
        this.weightLayout = weightLayout;
        this.unitText = unitText;
    }

    // variable methods
    public abstract void setFragment(@Nullable FindBodyHeightWeightFragment fragment);

    public abstract void setProduct(@Nullable ProductModel product);
}
