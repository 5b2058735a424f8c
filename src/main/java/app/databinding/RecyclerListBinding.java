/*
 * Base binding for a layout whose single bound view is a RecyclerView, stored once in a final
 * field; it registers no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding
{

    public RecyclerListBinding(Object dataBindingComponent, View view, RecyclerView recyclerview)
    {
        super(dataBindingComponent, view, 0);
        recyclerView = recyclerview;
    }

    public final RecyclerView recyclerView;
}
