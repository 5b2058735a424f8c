/*
 * Abstract binding for a product size card that holds the card, title and root layout views. It
 * also holds the size, selection-callback and position variables, which the three abstract setters
 * supply to a concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.callbacks.SizeSelectionCallback;

public abstract class ProductSizeBinding extends ViewDataBinding {
    // variables
    public com.belrator.android.network.model.productDetail.Size size;
    public SizeSelectionCallback item;
    /**
     * A primitive int, so unlike the other two variables it has no null state and starts at 0.
     */
    public int position;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final com.belrator.android.base.view.textview.BaseTextViewMedium titleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public ProductSizeBinding(Object bindingComponent, View root,
              androidx.cardview.widget.CardView cardView,
              com.belrator.android.base.view.textview.BaseTextViewMedium titleText, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // Reserves one local observed-field slot for a subclass to register an observable in.
        super(bindingComponent, root, 1);
        this.cardView = cardView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    public abstract void setItem(@Nullable SizeSelectionCallback item);

    public abstract void setSize(@Nullable com.belrator.android.network.model.productDetail.Size size);

    public abstract void setPosition(int position);
}
