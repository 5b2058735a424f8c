/*
 * Binds an order list layout whose three identified views, an empty-state animation, a message
 * text and the order list, are handed to EmptyStateBinding. The public constructor maps the views
 * and forwards them to a private one, and construction ends by scheduling a first pass. This class
 * adds no variables, so its pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import ro.belrator.global.R;

public final class OrderListBinding extends EmptyStateBinding
{
    public static final SparseIntArray viewIndexes;

    static
    {
        // These slot numbers decide the indices of the views array read in the private
        // constructor. Slot 0 is the root layout, giving 4 slots in total.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.lavEmptyOrderImage, 1);
        viewIndexes.put(R.id.tvNoOrder, 2);
        viewIndexes.put(R.id.rvOrder, 3);
    }

    public long pendingFlags = -1;


    //root
    public OrderListBinding(View root, DataBindingComponent bindingComponent)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    // the view bindings are mapped once and handed on to the base binding
    private OrderListBinding(DataBindingComponent bindingComponent, View root, Object[] views)
    {
        // The base takes the views in the order animation, list, text, which is slots 1, 3, 2
        // rather than the numeric order of the table. Any change to the table must keep these
        // indices and casts in step.
        super(bindingComponent, root,
                (LottieAnimationView) views[1],
                (RecyclerView) views[3],
                (BaseTextViewSemiBold) views[2]);


        ((ConstraintLayout) views[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 1 marks the binding as needing a pass, and executeBindings resets it to 0.
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(pendingFlags != 0)
            {
                return true;
            } }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Every variable id is reported as handled, although nothing is stored.
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            pendingFlags = 0;
        }
    }
}
