/*
 * Stores a header binding object and a RecyclerView for a list layout, both fixed at construction,
 * with no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProductListBinding2 extends ViewDataBinding {
    public final ContainerBinding headerView;
    public final RecyclerView itemList;

    public ProductListBinding2(Object _bindingComponent, View _root,
                               ContainerBinding headerView, RecyclerView itemList) {
        // Reserves one observable local field slot.
        super(_bindingComponent, _root, 1);
        this.headerView = headerView;
        this.itemList = itemList;
    }

}
