/*
 * Declares the root layout and arrow image of a shop-the-look header row, plus the header item and
 * its interface variable, for subclasses that create the views and implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.network.model.combine.ShopToLookHeaderListItem;
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface;

public abstract class ShopToLookHeaderBinding extends ViewDataBinding {
    // views
    public final AppCompatImageView arrowImage;
    public final ConstraintLayout rootLayout;

    // variables
    public ShopToLookHeaderListItem headerItem;
    public ShopToLookHeaderListItemInterface headerItemInterface;

    /**
     * The parameter order is root layout, then arrow image, which differs from the order of the
     * field declarations.
     */
    public ShopToLookHeaderBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout
        , AppCompatImageView arrowImage
        ) {
        // Passes 0 as the count of observable local fields, so neither variable is observed for
        // changes.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
    }

    /**
     * Implemented by subclasses; the value is held in the public field of the same name.
     */
    public abstract void setHeaderItemInterface(ShopToLookHeaderListItemInterface headerItemInterface);

    public abstract void setHeaderItem(ShopToLookHeaderListItem headerItem);

}
