/*
 * Exposes the single RecyclerView of a list layout as a final field, with no bound variables and
 * no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object _bindingComponent, View _root, 
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }
}
