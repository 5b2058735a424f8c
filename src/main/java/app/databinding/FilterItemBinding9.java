/*
 * Binds one filter row: a container with a check icon and a label, plus three spacers whose
 * visibility follows the selection and the row position. Each setter stores its value, ORs its own
 * bit into mDirtyFlags and requests a rebind. executeBindings copies and clears the flags under
 * the lock and updates only the views whose mask matches. A click on the container goes through
 * clickListener to _internalCallbackOnClick. That handler uses the ProductListFragmentBox to find
 * the matching item in the list view model's filters, flip its status, and reload the products.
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

import ro.belrator.global.R;
import com.belrator.android.network.model.product.Filter;
import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.network.model.product.QuickFilterOption;
import com.belrator.android.ui.filter.FilterFragment;
import com.belrator.android.ui.productlist.ProductListV2Fragment;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.productlist.background.ProductListFragmentBox;
import sorting.SortOption;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class FilterItemBinding9 extends FilterItemBinding8 implements ClickCallback {
    public final Space spacerBottom;
    public final Space spacerMiddle;
    /**
     * Bits: 1 is selected, 4 itemCount, 8 the sort option box, 16 filterItem, 32 badgeCount, 64
     * selectedIndex and 128 full invalidation. The constructor's invalidateAll replaces the -1
     * start value with 128.
     */
    public long mDirtyFlags = -1;
    public final ClickListener clickListener;
    public final Space spacerTop;

    public FilterItemBinding9(View view, DataBindingComponent dataBindingComponent) {
        // No includes and no id-only views are passed, so all seven views are found by their
        // binding tags.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private FilterItemBinding9(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
        super(dataBindingComponent, view, (AppCompatImageView) mapBindings[4], (RelativeLayout) mapBindings[3], (AppCompatTextView) mapBindings[5]);
        // Seven slots: 0 root, 1 spacerTop, 2 spacerMiddle, 3 container, 4 checkIcon, 5 label, 6
        // spacerBottom. The casts below depend on this order matching the layout.
        // The tags only serve the lookup in mapBindings and are cleared once the views are held.
        checkIcon.setTag(null);
        container.setTag(null);
        label.setTag(null);
        ((LinearLayout) mapBindings[0]).setTag(null);
        spacerTop = (Space) mapBindings[1];
        spacerTop.setTag(null);
        spacerMiddle = (Space) mapBindings[2];
        spacerMiddle.setTag(null);
        spacerBottom = (Space) mapBindings[6];
        spacerBottom.setTag(null);
        setRootTag(view);
        // The id is 1, but _internalCallbackOnClick never reads it, so every click on the
        // container runs the same handler.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is in every mask of executeBindings, so this forces a full pass.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Each id matches the one its setter sends through notifyPropertyChanged; unknown ids
        // return false.
        if (36 == i) {
            setSelected((Boolean) obj);
        } else if (65 == i) {
            SortOption option = (SortOption) obj;
        } else if (7 == i) {
            setItemCount((Integer) obj);
        } else if (8 == i) {
            setSortOption((ProductListFragmentBox) obj);
        } else if (16 == i) {
            setFilterItem((FilterItem) obj);
        } else if (83 == i) {
            setBadgeCount((Integer) obj);
        } else if (59 != i) {
            return false;
        } else {
            setSelectedIndex((Integer) obj);
        }
        return true;
    }

    @Override
    public final void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 1 feeds mask 129, which controls only the bottom spacer.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        synchronized (this) {
            // Bit 4 feeds mask 132, the container background.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setSortOption(ProductListFragmentBox box) {
        this.sortOption = box;
        synchronized (this) {
            // The box is only read by the click handler, so bit 8 triggers no view update.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setFilterItem(FilterItem filterItem) {
        this.filterItem = filterItem;
        synchronized (this) {
            // Bit 16 feeds mask 144, the label text; the click handler also reads this item.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            // Bit 32 feeds mask 160, the icon and the label colour.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            // Bit 64 feeds mask 192, the top and middle spacers.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    // Toggles the matching item of the first quick filter between enabled and selected.
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Both fields are read once, on entry; if no box is set, the click is ignored.
        ProductListFragmentBox box = this.sortOption;
        FilterItem clickedItem = this.filterItem;
        if (box != null) {
            // The Kotlin check throws when no filter item is set, before any list state is
            // touched.
            Intrinsics.checkNotNullParameter(clickedItem, "filter");
            boolean flag = ProductListV2Fragment.sFlag;
            ProductListV2Fragment productListFragment = box.fragment;
            // Paging is reset to page 1 before the filter state changes.
            productListFragment.getListViewModel().setPage(1);
            FilterItem matchedItem = null;
            // The clicked item's status picks the direction. ENABLED becomes SELECTED, and any
            // other status, null included, becomes ENABLED.
            if (Intrinsics.areEqual(clickedItem.getFilterItemStatus(), "ENABLED")) {
                Iterable<Filter> iterable = productListFragment.getListViewModel().getFilters();
                if (iterable != null) {
                    Filter matchedFilter = null;
                    Iterator<Filter> iterator = iterable.iterator();
                    // Looks for the first filter whose title equals the title of the first filter
                    // in the quick filter option; that target title is recomputed on every step.
                    // If the option, its list or its first entry is missing, the target is null,
                    // and a filter whose title is null would match.
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Filter next = iterator.next();
                        String title = next.getTitle();
                        QuickFilterOption quickFilterOption = productListFragment.getListViewModel().getQuickFilterOption();
                        String quickFilterTitle = null;
                        List<Filter> filters;
                        Filter firstFilter;
                        if (quickFilterOption != null && (filters = quickFilterOption.getFilters()) != null
                                && (firstFilter = (Filter) CollectionsKt.firstOrNull(filters)) != null) {
                            quickFilterTitle = firstFilter.getTitle();
                        }
                        if (Intrinsics.areEqual(title, quickFilterTitle)) {
                            matchedFilter = next;
                            break;
                        }
                    }
                    Filter filter = matchedFilter;
                    if (filter != null) {
                        List<FilterItem> filterItems = filter.getFilterItems();
                        if (filterItems != null) {
                            // The status is written to the first item in the view model's list
                            // whose custom title equals the clicked one, not to the clicked item
                            // itself. If no item matches, nothing changes.
                            for (FilterItem candidate : filterItems) {
                                if (Intrinsics.areEqual(candidate.getCustomTitle(), clickedItem.getCustomTitle())) {
                                    matchedItem = candidate;
                                    break;
                                }
                            }
                            if (matchedItem != null) {
                                matchedItem.setFilterItemStatus("SELECTED");
                            }
                        }
                    }
                }
            } else {
                // Same search as in the ENABLED branch; only the status written differs.
                Iterable<Filter> iterable = productListFragment.getListViewModel().getFilters();
                if (iterable != null) {
                    Filter matchedFilter = null;
                    Iterator<Filter> iterator = iterable.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Filter next = iterator.next();
                        String title = next.getTitle();
                        QuickFilterOption quickFilterOption = productListFragment.getListViewModel().getQuickFilterOption();
                        String quickFilterTitle = null;
                        List<Filter> filters;
                        Filter firstFilter;
                        if (quickFilterOption != null && (filters = quickFilterOption.getFilters()) != null
                                && (firstFilter = (Filter) CollectionsKt.firstOrNull(filters)) != null) {
                            quickFilterTitle = firstFilter.getTitle();
                        }
                        if (Intrinsics.areEqual(title, quickFilterTitle)) {
                            matchedFilter = next;
                            break;
                        }
                    }
                    Filter filter = matchedFilter;
                    if (filter != null) {
                        List<FilterItem> filterItems = filter.getFilterItems();
                        if (filterItems != null) {
                            for (FilterItem candidate : filterItems) {
                                if (Intrinsics.areEqual(candidate.getCustomTitle(), clickedItem.getCustomTitle())) {
                                    matchedItem = candidate;
                                    break;
                                }
                            }
                            if (matchedItem != null) {
                                matchedItem.setFilterItemStatus("ENABLED");
                            }
                        }
                    }
                }
            }
            // Runs even when nothing matched, so the quick filters are rebuilt and the products
            // reloaded after every click that has a box.
            FilterFragment.filtersShown = true;
            productListFragment.setupQuickFilters();
            ProductListV2Fragment.reloadProducts(productListFragment);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String customTitle;
        int bottomVisibility;
        // In the values below, 0 is View.VISIBLE and 8 is View.GONE.
        int topVisibility = 0;
        int middleVisibility;
        int imageResource;
        int textColor;
        Drawable drawable = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean selected = this.selected;
        int itemCount = this.itemCount;
        FilterItem filterItem = this.filterItem;
        Integer badgeCount = this.badgeCount;
        int selectedIndex = this.selectedIndex;
        // Example: selected true gives bottomVisibility 0, so the spacer is shown, and false gives
        // 8, so it is gone. The value is applied only when mask 129 is set.
        if ((dirtyFlags & 129) != 0) {
            if ((dirtyFlags & 129) != 0) {
                dirtyFlags |= selected ? 8192 : 4096;
            }
            bottomVisibility = selected ? 0 : 8;
        } else {
            bottomVisibility = 0;
        }
        // customTitle stays null when the item is null, which clears the label.
        if ((dirtyFlags & 144) == 0 || filterItem == null) {
            customTitle = null;
        } else {
            customTitle = filterItem.getCustomTitle();
        }
        if ((dirtyFlags & 160) != 0) {
            // safeUnbox turns a null badgeCount into 0. A non-zero value is used as an image
            // resource for checkIcon and gives the label colorAccent; 0 clears the image and gives
            // lcwGrey.
            imageResource = ViewDataBinding.safeUnbox(badgeCount);
            boolean hasImage = imageResource != 0;
            if ((dirtyFlags & 160) != 0) {
                dirtyFlags |= hasImage ? 2048 : 1024;
            }
            textColor = getColorFromResource(label, hasImage ? R.color.colorAccent : ro.belrator.global.R.color.lcwGrey);
        } else {
            imageResource = 0;
            textColor = 0;
        }
        if ((dirtyFlags & 192) != 0) {
            // Example: selectedIndex 0 shows the top spacer and hides the middle one. Any other
            // index, for example 3, hides the top spacer and shows the middle one.
            boolean firstItem = selectedIndex == 0;
            if ((dirtyFlags & 192) != 0) {
                dirtyFlags |= firstItem ? 512 : 256;
                dirtyFlags |= firstItem ? 32768 : 16384;
            }
            middleVisibility = firstItem ? 8 : 0;
            topVisibility = firstItem ? 0 : 8;
        } else {
            middleVisibility = 0;
        }
        if ((160 & dirtyFlags) != 0) {
            this.checkIcon.setImageResource(imageResource);
            this.label.setTextColor(textColor);
        }
        if ((132 & dirtyFlags) != 0) {
            View containerView = this.container;
            // A non-zero itemCount is passed to ContextCompat.getDrawable as a resource id. With 0
            // the drawable stays null, which removes the background.
            containerView.setBackground(itemCount != 0 ? ContextCompat.getDrawable(containerView.getContext(), itemCount) : drawable);
        }
        if ((dirtyFlags & 128) != 0) {
            // The listener never changes, so it is set only on a full pass.
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 144) != 0) {
            TextViewBindingAdapter.setText(this.label, customTitle);
        }
        if ((dirtyFlags & 192) != 0) {
            this.spacerTop.setVisibility(topVisibility);
            this.spacerMiddle.setVisibility(middleVisibility);
        }
        if ((dirtyFlags & 129) != 0) {
            this.spacerBottom.setVisibility(bottomVisibility);
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
