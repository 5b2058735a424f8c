/*
 * Binds one sub-category row of a category menu. It shows the sub-category's title and image,
 * shows the nested RecyclerView only while the sub-category is selected, and passes clicks on to a
 * SubCategorySelector. Setters and observable callbacks only record what changed as bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The sub-category is registered as observable local field 0,
 * so a change to its selected property reaches onFieldChange and refreshes just the list
 * visibility.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import click.ClickHandler;
import click.ClickListener;
import outlet.SubCategorySelector;
import transitions.ImageTransition;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;

import ro.belrator.global.R;

public final class CategoryMenuItemBinding extends ProductCardBinding15 implements ClickHandler {

    /**
     * Maps the ids of views that have no binding expression to their slots (4 to 6) in the array
     * that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.categoryMenusCardView, 4);
        sViewsWithIds.put(R.id.cardCategoryName, 5);
        sViewsWithIds.put(R.id.categoryArrowImage, 6);
    }
    // dirty flag
    public long dirtyFlags = -1L;
    // views
    public final AppCompatImageView categoryImage;
    // listeners
    public final ClickListener clickListener;

    /**
     * mapBindings walks the view tree into a 7-slot array, indices 0 to 6, which the private
     * constructor casts and hands on.
     */
    public CategoryMenuItemBinding(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private CategoryMenuItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The views go to the superclass in its parameter order, not slot order. Slots 0 to 3 are
        // the tagged views whose tags are cleared below.
        super(component, view
            ,(CardView) bindings[5]
            ,(AppCompatImageView) bindings[6]
            ,(CardView) bindings[4]
            ,(ConstraintLayout) bindings[0]
            ,(BaseTextViewBold) bindings[2]
            ,(RecyclerView) bindings[3]
        );
        ((ConstraintLayout) this.badgeView).setTag(null);
        ((BaseTextViewBold) this.actionView).setTag(null);
        this.categoryImage = (AppCompatImageView) bindings[1];
        this.categoryImage.setTag(null);
        ((RecyclerView) this.container).setTag(null);
        // Attaches this binding to its root view so the binding can be looked up from that view
        // later.
        setRootTag(view);
        // Created once here, but attached to the badge view only in executeBindings, on a full
        // rebind.
        clickListener = new ClickListener(this, 1);
        // Sets bit 0x20 so that the first pass binds the click listener, title, image and list
        // visibility.
        invalidateAll();
    }

    /**
     * Click callback for the listener set on the badge view. The selector is called only when both
     * a sub-category and a listener are set, and it receives the current selectedIndex and this
     * row's nested RecyclerView.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        SubCategory subCategory = (SubCategory) this.dataItem;
        int selectedIndex = this.selectedIndex;
        SubCategorySelector subCategoryListener = (SubCategorySelector) this.dataExtra;
        if (subCategoryListener != null && subCategory != null) {
            subCategory.getSelected();
            subCategoryListener.onMiddleCategoryClick(subCategory, selectedIndex, (RecyclerView) this.container);
        }
    }

    /**
     * Handles observable local field 1. Only fieldId 0, a change of the whole object, is accepted
     * and recorded as bit 0x2. Returning true tells the framework that the change was used and a
     * rebind is due.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * The listener is read only at click time, so bit 0x8 refreshes no view. The property
     * notification still tells observers that variable 8 changed.
     */
    public final void setSubCategoryListener(SubCategorySelector subCategoryListener) {
        this.dataExtra = subCategoryListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * updateRegistration moves observation from any previous sub-category to this one, so its
     * later property changes reach onFieldChange as local field 0.
     */
    public final void setSubCategory(SubCategory subCategory) {
        updateRegistration(0, subCategory);
        this.dataItem = subCategory;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Takes the pending bits and clears them in one locked step. A change made while views are
     * updating then sets fresh bits and starts another pass instead of being lost.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SubCategory subCategory = (SubCategory) this.dataItem;
        // 0x31 covers a new sub-category (0x1), a change of its selected property (0x10) and a
        // full rebind (0x20), which are the cases that can change list visibility.
        long selectedDirty = dirtyFlags & 0x31L;
        String title = null;
        int listVisibility = View.VISIBLE;
        String categoryPageImageUrl;
        if (selectedDirty != 0L) {
            boolean selected;
            if (subCategory != null) {
                selected = subCategory.getSelected();
            } else {
                selected = false;
            }
            if (selectedDirty != 0L) {
                // Records the branch taken as bit 0x80 or 0x40 in the local copy only; nothing
                // below tests those bits.
                dirtyFlags |= selected ? 0x80L : 0x40L;
            }
            // With no sub-category, selected counts as false, so the list is hidden with GONE and
            // takes no space.
            if (!selected) {
                listVisibility = View.GONE;
            }
            // Title and image URL are read only for a new sub-category or a full rebind. For
            // example, a change to just the selected property sets 0x10, and 0x10 & 0x21 is 0, so
            // the title and image stay as they are while the list visibility updates.
            if ((dirtyFlags & 0x21L) != 0L && subCategory != null) {
                categoryPageImageUrl = subCategory.getCategoryPageImageUrl();
                title = subCategory.getTitle();
            } else {
                categoryPageImageUrl = null;
            }
        } else {
            categoryPageImageUrl = null;
        }
        // The listener object is final, so it only needs attaching on a full rebind.
        if ((dirtyFlags & 0x20L) != 0L) {
            ((ConstraintLayout) this.badgeView).setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            TextViewBindingAdapter.setText((BaseTextViewBold) this.actionView, title);
            AppCompatImageView categoryImage = this.categoryImage;
            AppCompatResources.getDrawable(categoryImage.getContext(), R.drawable.ic_launcher_foreground);
            Context context = categoryImage.getContext();
            // A null URL or context cancels any Glide request on the view and empties it, so the
            // view does not keep an image loaded for an earlier sub-category.
            if (categoryPageImageUrl != null && context != null) {
                com.bumptech.glide.Glide.with(context).load(categoryPageImageUrl)
                        .transition(com.bumptech.glide.GenericTransitionOptions.with(new ImageTransition()))
                        .placeholder(android.R.color.darker_gray).into(categoryImage);
            } else {
                com.bumptech.glide.Glide.with(categoryImage).clear(categoryImage);
                categoryImage.setImageDrawable(null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ((RecyclerView) this.container).setVisibility(listVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the pending bits with 0x20 rather than adding to them. Every view-update mask in
     * executeBindings (0x31, 0x21, 0x20) contains 0x20, so all views are refreshed.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the sub category, local field 1 the category data
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onSelectedChanged(fieldId);
        }
        // fieldId 0 means the whole sub-category changed and is treated like a new one. fieldId 71
        // is the property the flag map calls subCategory.selected, and it refreshes only the list
        // visibility. Any other property is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            if (fieldId != 71) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
        }
        return true;
    }

    /**
     * Routes a variable id to its field or setter and returns false for an id this layout does not
     * use. Id 60 stores the selected index with bit 0x4, which only matters at click time. Id 16
     * stores the category in serializedData without marking anything dirty or requesting a rebind.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            this.selectedIndex = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(60);
            super.requestRebind();
        } else if (18 == variableId) {
            setSubCategory((SubCategory) variable);
        } else if (8 == variableId) {
            setSubCategoryListener((SubCategorySelector) variable);
        } else if (16 == variableId) {
            this.serializedData = (Category) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    /* flag mapping
        flag 0 (0x1L): subCategory
        flag 1 (0x2L): categoryData
        flag 2 (0x4L): selectedIndex
        flag 3 (0x8L): subCategoryListener
        flag 4 (0x10L): subCategory.selected
        flag 5 (0x20L): null
    flag mapping end*/
}
