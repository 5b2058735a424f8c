/*
 * Abstract base for a stock details row binding. It keeps the root ConstraintLayout, the image and
 * the relative layout passed in by a subclass, and declares setStockDetails for that subclass to
 * store mStockDetails and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.basket.StockDetails;

public abstract class StockDetailsItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    public StockDetails mStockDetails;

    public StockDetailsItemBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView imageView, RelativeLayout relativeLayout) {
        // The 0 tells the base class that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.relativeLayout = relativeLayout;
    }

    public abstract void setStockDetails(@Nullable StockDetails stockDetails);
}
