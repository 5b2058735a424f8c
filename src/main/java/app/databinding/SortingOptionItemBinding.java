/*
 * Binds one sorting option to its row: it shows the option's text, an icon, an optional start
 * drawable on the title, a container background and spacers that follow the row's position and
 * selection. A tap on the container stores the row's position on the list fragment, resets paging
 * to page 1, toggles the sort key on the list view model and reloads products. Seven setters each
 * raise one dirty bit from 0x1 to 0x40, and 0x80 is a full invalidation. executeBindings takes and
 * clears the bits and updates each view group under its own mask combined with 0x80.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.productlist.background.ProductListFragmentRef;
import sorting.SortOption;

import com.belrator.android.network.model.product.SortingOption;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

public final class SortingOptionItemBinding extends SortingOptionBinding2 implements ClickCallback {

    // dirty flag
    public long mDirtyFlags = -1L;
    // views
    public final Space firstItemSpace;
    public final Space itemSpace;
    public final Space selectedSpace;
    // listeners
    public final ClickListener mCallback1;

    // Callback Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        int filterPosition = this.filterPosition;
        // The fragment reference, position and option are read at tap time, so changing them needs
        // no view update; with no fragment reference set the tap does nothing.
        ProductListFragmentRef listFragment = selectedFilter;
        SortingOption sortingOption = this.sortingOption;
        if (listFragment != null) {
            Integer position = filterPosition;
            ProductListV2Fragment fragment = listFragment.fragment;
            fragment.setSortScrollPosition(position);
            fragment.getListViewModel().setPage(1);
            // selecting the active sorting again clears it
            if (kotlin.jvm.internal.Intrinsics.areEqual(fragment.getListViewModel().getSortType(), sortingOption.getKey())) {
                fragment.getListViewModel().setSortType(null);
            } else {
                fragment.getListViewModel().setSortType(sortingOption.getKey());
            }
            // The screen reloads its products from the first page for the current key, and the
            // sorting strip is redrawn with the new selection.
            fragment.loadProducts();
            fragment.setupQuickFilters();
        }
    }

    public SortingOptionItemBinding(View root, DataBindingComponent bindingComponent) {
        // No id-only views are mapped: all seven slots, 0 to 6, come from binding tags, and slot 0
        // is the LinearLayout that only has its tag cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private SortingOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[5]
            );
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstItemSpace = (Space) bindings[1];
        this.firstItemSpace.setTag(null);
        this.itemSpace = (Space) bindings[2];
        this.itemSpace.setTag(null);
        this.selectedSpace = (Space) bindings[6];
        this.selectedSpace.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // The casts for ids 36, 83, 59 and 7 are unboxed into the setters' primitive parameters,
        // so a null value for any of them throws NullPointerException.
        boolean variableSet = true;
        if (36 == variableId) {
            setSelectedFlag((Boolean) variable);
        }
        else if (83 == variableId) {
            setResultCount((Integer) variable);
        }
        else if (59 == variableId) {
            setFilterPosition((Integer) variable);
        }
        else if (65 == variableId) {
            setFilter((SortOption) variable);
        }
        else if (7 == variableId) {
            setSortingPosition((Integer) variable);
        }
        else if (8 == variableId) {
            setSelectedFilter((ProductListFragmentRef) variable);
        }
        else if (16 == variableId) {
            setSortingOption((SortingOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelectedFlag(boolean SelectedFlag) {
        this.selectedFlag = SelectedFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setResultCount(int ArrangeIconRes) {
        // resultCount is later passed to setImageResource on iconView, so the value stored here is
        // used as a drawable resource id.
        this.resultCount = ArrangeIconRes;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public final void setFilterPosition(int FilterPosition) {
        this.filterPosition = FilterPosition;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public final void setFilter(SortOption Badge) {
        // The SortOption is stored in sortingListener; executeBindings reads its iconRes for the
        // title's start drawable.
        this.sortingListener = Badge;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setSortingPosition(int BackgroundRes) {
        // sortingPosition is used as the container's background drawable resource, with 0 meaning
        // no background.
        this.sortingPosition = BackgroundRes;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setSelectedFilter(ProductListFragmentRef ListFragment) {
        this.selectedFilter = ListFragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setSortingOption(SortingOption SortingOption) {
        this.sortingOption = SortingOption;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock keeps a setter that runs during this
            // pass from losing its bit.
            mDirtyFlags = 0;
        }
        // field variables
        boolean selectedFlag = this.selectedFlag;
        int arrangeIconRes = resultCount;
        int filterPosition = this.filterPosition;
        SortOption badge = sortingListener;
        int backgroundRes = sortingPosition;
        SortingOption sortingOption = this.sortingOption;
        long selectedFlagDirtyFlags = dirtyFlags & 0x81L;
        int firstItemSpaceVisibility = View.GONE;
        int badgeIconRes = 0;
        int selectedSpaceVisibility;
        if (selectedFlagDirtyFlags != 0) {
            if (selectedFlagDirtyFlags != 0) {
                dirtyFlags |= selectedFlag ? 0x800L : 0x400L;
            }
            if (!selectedFlag) {
                selectedSpaceVisibility = View.GONE;
            } else {
                selectedSpaceVisibility = View.VISIBLE;
            }
        } else {
            // The zero placeholders in these else branches are never applied, since each view
            // write below runs under the same mask as its value.
            selectedSpaceVisibility = 0;
        }
        long filterPositionDirtyFlags = dirtyFlags & 0x84L;
        int itemSpaceVisibility;
        // Example: filterPosition 0 shows firstItemSpace and hides itemSpace; filterPosition 3
        // leaves firstItemSpace at its GONE default and shows itemSpace.
        if (filterPositionDirtyFlags != 0) {
            // sortingPosition == 0
            boolean firstPosition = filterPosition == 0;
            if (filterPositionDirtyFlags != 0) {
                if (firstPosition) {
                    dirtyFlags |= 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x100L | 0x1000L;
                }
            }
            itemSpaceVisibility = firstPosition ? View.GONE : View.VISIBLE;
            if (firstPosition) {
                firstItemSpaceVisibility = View.VISIBLE;
            }
        } else {
            itemSpaceVisibility = 0;
            firstItemSpaceVisibility = 0;
        }
        long badgeDirtyFlags = dirtyFlags & 0x88L;
        // With the bit set but a null badge, badgeIconRes stays 0, which clears the title's start
        // drawable below.
        if (badgeDirtyFlags != 0 && badge != null) {
            badgeIconRes = badge.iconRes;
        }
        long backgroundDirtyFlags = dirtyFlags & 0x90L;
        long sortingOptionDirtyFlags = dirtyFlags & 0xc0L;
        // A null option with its bit set gives null text, so the title is cleared.
        String sortingOptionValue = sortingOptionDirtyFlags != 0 && sortingOption != null ? sortingOption.getValue() : null;
        if ((dirtyFlags & 0x82L) != 0) {
            this.iconView.setImageResource(arrangeIconRes);
        }
        if (backgroundDirtyFlags != 0) {
            View layout = this.container;
            // A background resource of 0 removes the container's background instead of loading a
            // drawable.
            layout.setBackground(backgroundRes != 0 ? ContextCompat.getDrawable(layout.getContext(), backgroundRes) : null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The click listener depends on no variable, so it is attached only on full
            // invalidation, which the constructor requests once.
            this.container.setOnClickListener(mCallback1);
        }
        if (badgeDirtyFlags != 0) {
            AppCompatTextView textView = this.titleView;
            Integer iconRes = badgeIconRes;
            Drawable drawable;
            // badgeIconRes is boxed from an int, so the null test never fails; only the zero test
            // chooses between no drawable and a loaded one.
            if (iconRes != null && iconRes.intValue() != 0) {
                drawable = ContextCompat.getDrawable(textView.getContext(), iconRes.intValue());
            } else {
                drawable = null;
            }
            // The drawable goes in the left slot at its intrinsic size, and the other three slots
            // are cleared.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (sortingOptionDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, sortingOptionValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.firstItemSpace.setVisibility(firstItemSpaceVisibility);
            this.itemSpace.setVisibility(itemSpaceVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.selectedSpace.setVisibility(selectedSpaceVisibility);
        }
    }
}
