/*
 * Binds one filter row and opens the sub-filter screen when the row is tapped. setClickHandler and
 * setFilter only store their values and raise flags. On the full bind, executeBindings attaches
 * clickListener to the root layout. The click callback later reads the stored handler and filter,
 * builds a FilterSubFragment with its arguments and swaps it into the fragment container.
 */
package app.databinding;

import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import click.ClickListener;
import app.generated.callback.OnClickListener;
import app.filter2.NewFilterFragmentHolder;

import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.model.product.Filter;
import com.belrator.android.ui.filter.FilterSubFragment;
import com.belrator.android.ui.filter.NewFilterFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ro.belrator.global.R;

public final class FilterItemBinding4 extends FilterItemBinding3 implements OnClickListener.Listener {

    /**
     * Slots 1 to 5 are found by id; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        FilterItemBinding4.sViewsWithIds.put(R.id.titleLayout, 1);
        FilterItemBinding4.sViewsWithIds.put(R.id.itemFilterText, 2);
        FilterItemBinding4.sViewsWithIds.put(R.id.itemFilterClickImage, 3);
        FilterItemBinding4.sViewsWithIds.put(R.id.selectFilterTitleText, 4);
        FilterItemBinding4.sViewsWithIds.put(R.id.itemFilterLine, 5);
    }

    public final ClickListener clickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 is the click handler, 0x2 the filter and 0x4 a full invalidate; only 0x4 changes a
     * view.
     */
    public long mDirtyFlags = -1L;

    public FilterItemBinding4(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, FilterItemBinding4.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FilterItemBinding4(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (BaseTextViewMedium) bindings[2], (BaseTextViewMedium) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Built before invalidateAll so that it exists by the time a rebind attaches it; 1 is the
        // source id it is built with.
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    // Opens the sub filter screen for the clicked filter.
    @Override
    public void _internalCallbackOnClick(final int sourceId, final View view) {
        final NewFilterFragmentHolder clickHandler = this.clickHandler;
        final Filter filter = this.filter;
        // With no click handler the tap does nothing. The handler and filter are read at click
        // time, so the values set last are used.
        final boolean clickHandlerFilter = clickHandler != null;
        if (clickHandlerFilter) {
            // Throws if filter is null, before any fragment work starts.
            Intrinsics.checkNotNullParameter(filter, "subFilter");
            final Bundle bundle = new Bundle();
            final NewFilterFragment fragment = clickHandler.fragment;
            final FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            final FragmentTransaction fragmentTransaction = fm.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "fm.beginTransaction()");
            final FilterSubFragment fragment2 = new FilterSubFragment();
            // Points the new fragment back at the parent filter fragment.
            fragment2.priceHolder = fragment;
            bundle.putSerializable("SUB_FILTER_ITEMS", filter);
            bundle.putSerializable("MIN_PRICE", fragment.minPrice);
            bundle.putSerializable("MAX_PRICE", fragment.maxPrice);
            // Passes the result of copySelectedFilters applied to the current value of the view
            // model's filter list.
            bundle.putSerializable("SELECTED_FILTERS", fragment.getFilterViewModel().copySelectedFilters((List) fragment.getFilterViewModel().getFilterList().getValue()));
            bundle.putSerializable("LAST_SUCCESSFUL_REQUEST", fragment.getFilterViewModel().lastRequest);
            fragment2.setArguments(bundle);
            // Replaces whatever is in fragment_container and records the step on the back stack
            // under the name NewFilterFragment, so Back restores the previous fragment.
            fragmentTransaction.replace(R.id.fragment_container, fragment2).addToBackStack("NewFilterFragment");
            // commit schedules the transaction rather than running it at once.
            fragmentTransaction.commit();
        }
    }

    @Override
    public void setClickHandler(@Nullable final NewFilterFragmentHolder clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 8 matches the click handler id that setVariable accepts.
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setFilter(@Nullable final Filter filter) {
        this.filter = filter;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only the full bind attaches the listener. Later setter calls need no rebind because the
        // callback reads the fields at click time.
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int sdkInt) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            this.setClickHandler((NewFilterFragmentHolder) variable);
        } else if (16 == variableId) {
            this.setFilter((Filter) variable);
        } else {
            // Any id other than 8 or 16 returns false.
            variableSet = false;
        }
        return variableSet;
    }
}
