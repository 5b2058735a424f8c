/*
 * Declares the view and model holders for a header layout with a close button, a zoom button and
 * an aspect-ratio product image. The class is abstract: a concrete subclass maps the views, passes
 * them in here, and supplies whatever binding logic reads the model slots.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.combine.BelneToHeaderV2Item;
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface;
import com.belrator.android.network.model.product.ICloseBelneToClick;
import com.santalu.aspectratioimageview.AspectRatioImageView;

/**
 * The three model fields start null until set.
 */
public abstract class BelneToHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView closeButton;

    public final AppCompatImageView zoomButton;

    public final AspectRatioImageView productImage;

    // Models
    @Nullable
    public ICloseBelneToClick closeClickListener;
    @Nullable
    public ShopToLookHeaderListItemInterface headerListItem;
    @Nullable
    public BelneToHeaderV2Item belneToHeader;

    public BelneToHeaderBinding(Object component, @androidx.annotation.NonNull View view,
                                      AppCompatImageView closeButton, AppCompatImageView zoomButton,
                                      AspectRatioImageView productImage) {
        // Zero tells ViewDataBinding that this binding tracks no observable fields, so no
        // field-change listeners are registered for it.
        super(component, view, 0);

        this.closeButton = closeButton;
        this.zoomButton = zoomButton;
        this.productImage = productImage;
    }
}
