/*
 * Abstract base binding that keeps the views of a return-item row through two constructors that
 * take different sets of views, neither of which observes local fields. Fields typed Object or
 * View hold whatever the chosen constructor passes: the first stores all ten, the second only
 * seven.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.santalu.aspectratioimageview.AspectRatioImageView;

public abstract class ReturnItemBaseBinding extends ViewDataBinding {
    /**
     * Holds a LinearLayout from the first constructor or a BaseTextViewRegular from the second.
     */
    public Object actionLayout;
    public final LinearLayout contentLayout;
    public Object footerLayout;
    /**
     * Typed View because it receives a LinearLayout or an AppCompatImageView.
     */
    public final View imageLayout;
    public Object statusLayout;
    public final ImageView thumbnailImage;
    public Object priceLayout;
    public final ImageView checkIcon;
    public final RelativeLayout quantityLayout;
    /**
     * Holds an ImageView from the first constructor or a BaseEditText from the second.
     */
    public final View sizeView;

    public ReturnItemBaseBinding(final Object o, final View view, final ImageView thumbnailImage, final ImageView checkIcon, final ImageView sizeView, final LinearLayout contentLayout, final ConstraintLayout priceLayout, final LinearLayout imageLayout, final LinearLayout statusLayout, final LinearLayout footerLayout, final LinearLayout actionLayout, final RelativeLayout quantityLayout) {
        super(o, view, 0);
        this.thumbnailImage = thumbnailImage;
        this.checkIcon = checkIcon;
        this.sizeView = sizeView;
        this.contentLayout = contentLayout;
        this.priceLayout = priceLayout;
        this.imageLayout = imageLayout;
        this.statusLayout = statusLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.quantityLayout = quantityLayout;
    }

    /**
     * Fields follow parameter position, not name: the imageLayout parameter goes to actionLayout
     * and statusLayout goes to imageLayout, while priceLayout, statusLayout and footerLayout stay
     * null.
     */
    public ReturnItemBaseBinding(final Object o, final View view, final AspectRatioImageView checkIcon, final LinearLayout contentLayout, final BaseEditText sizeView, final ImageView thumbnailImage, final RelativeLayout quantityLayout, final BaseTextViewRegular imageLayout, final AppCompatImageView statusLayout) {
        super(o, view, 0);
        this.checkIcon = checkIcon;
        this.contentLayout = contentLayout;
        this.sizeView = sizeView;
        this.thumbnailImage = thumbnailImage;
        this.quantityLayout = quantityLayout;
        this.actionLayout = imageLayout;
        this.imageLayout = statusLayout;
    }
}
