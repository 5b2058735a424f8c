/*
 * Binds one row of a trending-search list: a spacer shown only on the first row, the query text of
 * a TrendSearchEntity, and a row click. Three setters store the position, the click listener and
 * the entity; each sets its own dirty bit, notifies the property change and requests a rebind.
 * setVariable routes ids 60, 70 and 16 to them. executeBindings applies only the parts whose bits,
 * or the full-rebind bit, are pending. A click forwards the entity held at that moment to the
 * listener held at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import click.ClickHandler;
import click.ClickListener;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.search.TrendSearchedItemClickListener;
import com.belrator.android.network.entity.TrendSearchEntity;

import ro.belrator.global.R;

public final class TrendSearchItemBinding2 extends TrendSearchItemBinding
    implements ClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 1: position, bit 2: click listener, bit 4: entity, bit 8: full rebind
    public long mDirtyFlags = -1L;
    public final Space mboundView2;
    public final RelativeLayout mboundView1;
    public final BaseTextViewRegular tvItem;
    public final ClickListener mCallback1;

    static
    {
        // Only the trend icon needs an id entry; slots 0 to 3 are the tagged root, the spacer, the
        // click area and the text view.
        sViewsWithIds.put(R.id.ivTrend, 4);
    }

    public TrendSearchItemBinding2(View view, DataBindingComponent dataBindingComponent)
    {
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private TrendSearchItemBinding2(View view, DataBindingComponent dataBindingComponent, Object[] bindings)
    {
        super(dataBindingComponent, view);
        ((LinearLayout) bindings[0]).setTag(null);
        // bindings[1] is the Space and bindings[2] the RelativeLayout, so the field suffixes do
        // not match the slot numbers.
        mboundView2 = (Space) bindings[1];
        mboundView2.setTag(null);
        mboundView1 = (RelativeLayout) bindings[2];
        mboundView1.setTag(null);
        tvItem = (BaseTextViewRegular) bindings[3];
        tvItem.setTag(null);
        setRootTag(view);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view)
    {
        TrendSearchEntity trendsearchentity = trendSearchEntity;
        TrendSearchedItemClickListener trendsearcheditemclicklistener = itemClickListener;
        boolean flag;
        // With no listener set, the click is ignored; when a listener exists, a null entity is
        // still passed on.
        if(trendsearcheditemclicklistener != null)
            flag = true;
        else
            flag = false;
        if(flag)
            trendsearcheditemclicklistener.trendSearchedItemClicked(trendsearchentity);
    }

    @Override
    public final void executeBindings()
    {
        long l;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int i1 = position;
        TrendSearchEntity trendsearchentity = trendSearchEntity;
        // Mask 9 is bit 1 (position) plus bit 8 (full rebind). Position 0 leaves i at 0,
        // View.VISIBLE; position 3 sets i to 8, View.GONE.
        long l1 = l & 9L;
        int i = 0;
        if(l1 != 0L)
        {
            boolean flag1;
            if(i1 == 0)
                flag1 = true;
            else
                flag1 = false;
            if(l1 != 0L)
                l |= flag1 ? 32L : 16L;
            // the spacer is only shown for the first item
            if(!flag1)
                i = 8;
        }
        // Mask 12 is bit 4 (entity) plus bit 8; after setTrendSearchEntity(null) the text is set
        // to null.
        long l2 = 12L & l;
        String s = l2 != 0L && trendsearchentity != null ? trendsearchentity.getOriginalQuery() : null;
        if((9L & l) != 0L)
            mboundView2.setVisibility(i);
        // The listener is attached only on a full rebind. setItemClickListener's bit 2 needs no
        // view change, because the click handler reads itemClickListener directly.
        if((8L & l) != 0L)
            mboundView1.setOnClickListener(mCallback1);
        if(l2 != 0L)
            TextViewBindingAdapter.setText(tvItem, s);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            // Bit 8 alone marks a full rebind. The constructor's call replaces the field's initial
            // -1, so the first pass sets visibility, listener and text from whatever values are
            // held then.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final void setItemClickListener(TrendSearchedItemClickListener trendsearcheditemclicklistener)
    {
        itemClickListener = trendsearcheditemclicklistener;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int i)
    {
        position = i;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void setTrendSearchEntity(TrendSearchEntity trendsearchentity)
    {
        trendSearchEntity = trendsearchentity;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj)
    {
        if(60 == i)
        {
            Integer integer = (Integer)obj;
            // The Integer is unboxed for setPosition, so obj must not be null here.
            setPosition(integer);
        } else if(70 == i)
        {
            TrendSearchedItemClickListener trendsearcheditemclicklistener = (TrendSearchedItemClickListener)obj;
            setItemClickListener(trendsearcheditemclicklistener);
        } else
        {
            if(16 != i)
                return false;
            TrendSearchEntity trendsearchentity = (TrendSearchEntity)obj;
            setTrendSearchEntity(trendsearchentity);
        }
        return true;
    }
}
