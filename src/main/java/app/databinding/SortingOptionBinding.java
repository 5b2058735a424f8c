/*
 * Binds one row of a sorting list. The row's text comes from a SortingOption, the sortOverlay view
 * is hidden when the selected index is 0, the icon and text color follow the item count, and a
 * click stores the option's key in a bottom sheet and rebuilds the sheet's list. The setters mark
 * the index (0x1), count (0x2), holder (0x4) and option (0x10) bits, and invalidateAll sets 0x20,
 * which every view mask in executeBindings includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.product.SortingOption;

import click.ClickListener;
import click.ClickHandler;
import ro.belrator.global.R;
import app.fragment.viewmodel.ItemSelectBottomSheet;
import app.fragment.viewmodel.SortSheetHolder;

public final class SortingOptionBinding extends SortingBinding implements ClickHandler {

    /**
     * Only the icon layout is found by ID, in slot 5. Slots 0 to 4 hold the views this class
     * writes to.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_layout, 5);
    }

    /**
     * Dirty bits: 0x1 selected index, 0x2 item count, 0x4 holder, 0x10 option and 0x20 full
     * rebind. Bits from 0x40 upward are set only on the local copy during executeBindings.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout sortingOptionContainer;

    public final BaseTextViewRegular sortingOptionText;

    public final ClickListener sortingOptionClickHandler;

    public SortingOptionBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SortingOptionBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slot 3 becomes the base class's sortIcon and slot 1 its sortOverlay.
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (View) bindings[1]);
        this.sortIcon.setTag(null);
        this.sortOverlay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.sortingOptionContainer = ((ConstraintLayout) bindings[2]);
        this.sortingOptionContainer.setTag(null);
        this.sortingOptionText = ((BaseTextViewRegular) bindings[4]);
        this.sortingOptionText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which handles every click the
        // same way.
        sortingOptionClickHandler = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only 0x20 still refreshes the whole row, because each mask below includes
            // it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // Ids 60 and 72 need a non-null Integer, because the setters take int and unboxing a
            // null throws NullPointerException.
            setSelectedIndex((Integer) variable);
        } else if (72 == variableId) {
            setItemCount((Integer) variable);
        } else if (8 == variableId) {
            setSortingFilter((SortSheetHolder) variable);
        } else if (81 == variableId) {
            // accepted, but not used by this layout
            ((Integer) variable).intValue();
        } else if (16 == variableId) {
            setSortingOption((SortingOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSelectedIndex(int SelectedIndex) {
        this.mSelectedIndex = SelectedIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void setItemCount(int ItemCount) {
        this.mItemCount = ItemCount;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final void setSortingFilter(SortSheetHolder SortingFilter) {
        // The holder is kept in mStore. Bit 0x4 is in no mask in executeBindings, because the
        // holder is only read when the row is clicked.
        this.mStore = SortingFilter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setSortingOption(SortingOption SortingOption) {
        this.mSortingOption = SortingOption;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass queues another rebind instead of being lost.
            mDirtyFlags = 0L;
        }
        int selectedIndex = mSelectedIndex;
        int itemCount = mItemCount;
        SortingOption sortingOption = mSortingOption;

        long dirtyFlagsForSelectedIndex = dirtyFlags & 0x21L;
        int backgroundVisibility;
        if (dirtyFlagsForSelectedIndex != 0) {
            // For example, a selected index of 0 sets the overlay to GONE, while any other value,
            // negatives included, makes it VISIBLE.
            boolean selectedIndexIsZero = selectedIndex == 0;
            if (dirtyFlagsForSelectedIndex != 0) {
                dirtyFlags |= selectedIndexIsZero ? 0x200L : 0x100L;
            }
            backgroundVisibility = selectedIndexIsZero ? View.GONE : View.VISIBLE;
        } else {
            backgroundVisibility = 0;
        }

        long dirtyFlagsForItemCount = dirtyFlags & 0x22L;
        int sortingOptionTextColor = 0;
        if (dirtyFlagsForItemCount != 0) {
            // A count of 0 selects the grey color resource, and any other count selects the
            // aqua-blue one.
            boolean itemCountIsZero = itemCount == 0;
            if (dirtyFlagsForItemCount != 0) {
                dirtyFlags |= itemCountIsZero ? 0x80L : 0x40L;
            }
            sortingOptionTextColor = ViewDataBinding.getColorFromResource(this.sortingOptionText,
                    itemCountIsZero ? R.color.lcwGrey : R.color.lcwAquaBlue);
        }

        long dirtyFlagsForSortingOption = dirtyFlags & 0x30L;
        // The value is read only when a 0x30 bit is set and the option is non-null. If a 0x30 bit
        // is set but the option is null, the text below is set to null.
        String sortingOptionValue = dirtyFlagsForSortingOption != 0 && sortingOption != null
                ? sortingOption.getValue() : null;

        if ((dirtyFlags & 0x22L) != 0) {
            this.sortIcon.setImageResource(itemCount);
            this.sortingOptionText.setTextColor(sortingOptionTextColor);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.sortOverlay.setVisibility(backgroundVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener is attached only on a full rebind and then stays on the
            // container.
            this.sortingOptionContainer.setOnClickListener(sortingOptionClickHandler);
        }
        if (dirtyFlagsForSortingOption != 0) {
            TextViewBindingAdapter.setText(this.sortingOptionText, sortingOptionValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The holder and option are read at click time, so a click always uses the values set most
        // recently.
        SortSheetHolder sortingFilter = mStore;
        SortingOption sortingOption = mSortingOption;

        if (sortingFilter != null) {
            // remember the chosen sort key and reload the list with it
            String key = sortingOption.getKey();
            ItemSelectBottomSheet sheet = sortingFilter.sheet;
            sheet.setSelectedValue(key);
            sheet.initRecycler();
        }
    }
}
