/*
 * Abstract data-binding holder for a store row. It keeps final references to the row's root
 * layout, title text and action text, plus store and location variables whose setters a concrete
 * subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.solvavo.FragmentHolder;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.warehouse.Store;

public abstract class StoreInfoBinding extends ViewDataBinding {

    public Store store;

    public FragmentHolder location;

    public abstract void setLocation(FragmentHolder location);

    public abstract void setStore(Store store);

    public final ConstraintLayout rootLayout;

    public final BaseTextViewMedium titleText;

    public final BaseTextViewBold actionText;

    public StoreInfoBinding(Object $bindingComponent, View $root, ConstraintLayout rootLayout, BaseTextViewMedium titleText, BaseTextViewBold actionText) {
        // Registers 0 observable local fields; the three views are only stored here.
        super($bindingComponent, $root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionText = actionText;
    }
}
