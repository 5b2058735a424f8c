/*
 * Abstract binding for a layout whose only referenced view is a RecyclerView. It holds no
 * variables and registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ListContainerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

}
