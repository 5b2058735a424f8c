/*
 * Abstract binding that holds a header sub-binding of type ContainerButtonBinding and a
 * RecyclerView from one layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {

    public final ContainerButtonBinding headerView;

    public final RecyclerView recyclerView;

    public RecyclerHeaderBinding(Object obj, View view, ContainerButtonBinding containerButtonBinding, RecyclerView recyclerView) {
        // The 1 reserves one locally observed field slot in ViewDataBinding.
        super(obj, view, 1);
        this.headerView = containerButtonBinding;
        this.recyclerView = recyclerView;
    }
}
