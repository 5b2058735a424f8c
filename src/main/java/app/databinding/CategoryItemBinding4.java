/*
 * Binds one sub-category row, made of a title, an expand icon, a divider line and a nested list.
 * Setting the position or the sub-category, or a change reported by the registered sub-category,
 * raises bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and updates only the views whose bits are set. The title, icon and bold
 * style come from the sub-category; the line's visibility comes from the position.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.category.CategorySelector;
import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;

import java.util.List;

import ro.belrator.global.R;

public final class CategoryItemBinding4 extends SubCategoryBinding {

    /**
     * Only the title card (slot 4) and the nested list (slot 5) are found by id; slots 0 to 3 have
     * no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        CategoryItemBinding4.sViewsWithIds.put(R.id.cardCategoryName, 4);
        CategoryItemBinding4.sViewsWithIds.put(R.id.recyclerCategorySubMenus, 5);
    }

    public final View lineView;
    /**
     * Bits: 0x1 means the sub-category was set or reported change id 0, 0x2 a selection change,
     * 0x4 the position, 0x10 sub-category change id 71, and 0x20 a full invalidate. The initial
     * all-ones value is replaced by 32 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CategoryItemBinding4(@NonNull final View root, @NonNull final DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, CategoryItemBinding4.sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CategoryItemBinding4(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (BaseTextViewRegular) bindings[2], (RecyclerView) bindings[5]);
        this.imageView.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        this.titleTextView.setTag((Object) null);
        this.lineView = (View) bindings[1];
        this.lineView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSubCategory(@Nullable final SubCategory subCategory) {
        // Registers the sub-category as observed local field 0, so its change events reach
        // onFieldChange with that field id.
        this.updateRegistration(0, subCategory);
        this.subCategory = subCategory;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setPosition(final int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    public boolean onSelectionChanged(final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final int position = this.position;
        boolean selected = false;
        String title = null;
        final SubCategory subCategory = this.subCategory;
        int viewVisibility = 0;
        List<SubCategory> subCats = null;
        // Bits 0x4 or 0x20 mean the position changed or a full rebind is due; only then is the
        // line's visibility worked out.
        final long mDirtyFlags2 = mDirtyFlags & 0x24L;
        if (mDirtyFlags2 != 0x0L) {
            // The line view is only shown for the first item.
            final boolean isFirst = position == 0;
            if (mDirtyFlags2 != 0x0L) {
                mDirtyFlags |= (isFirst ? 128L : 64L);
            }
            if (!isFirst) {
                // 8 is View.GONE and 0 is View.VISIBLE, so position 3 hides the line while
                // position 0 shows it.
                viewVisibility = 8;
            }
        }
        // 0x31 covers a set sub-category, its change id 71 and a full rebind. A null sub-category
        // leaves selected false and subCats null.
        final long mDirtyFlags3 = mDirtyFlags & 0x31L;
        if (mDirtyFlags3 != 0x0L) {
            if (subCategory != null) {
                selected = subCategory.getSelected();
                subCats = subCategory.getSubCategories();
            }
            // The title is read only for 0x21, so a change with id 71 (0x10) updates the icon and
            // bold style but keeps the old title text.
            if ((mDirtyFlags & 0x21L) != 0x0L && subCategory != null) {
                title = subCategory.getTitle();
            }
        }
        if (mDirtyFlags3 != 0x0L) {
            MediaUtils.setExpandIcon(this.imageView, selected, subCats);
            MediaUtils.setBoldIfNotEmpty(this.titleTextView, selected, subCats);
        }
        if ((mDirtyFlags & 0x21L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((mDirtyFlags & 0x24L) != 0x0L) {
            this.lineView.setVisibility(viewVisibility);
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
            this.mDirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int sdkInt) {
        // The third argument, named sdkInt, is the id the helpers compare. Local field 0 goes to
        // onSubCategoryChanged and local field 1 goes to onSelectionChanged.
        switch (localFieldId) {
            case 0: {
                return this.onSubCategoryChanged((SubCategory) o, sdkInt);
            }
            case 1: {
                return this.onSelectionChanged(sdkInt);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Its second parameter receives onFieldChange's sdkInt. Id 0 marks the whole sub-category
     * dirty (0x1), and id 71 marks only the icon and style part (0x10). Any other id returns
     * false, so no rebind is requested.
     */
    private boolean onSubCategoryChanged(final SubCategory subCategory, final int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (localFieldId == 71) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (60 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException.
            this.setPosition((int) variable);
        } else if (18 == variableId) {
            this.setSubCategory((SubCategory) variable);
        } else if (8 == variableId) {
            // Accepted but not used by this layout.
            final CategorySelector clickHandler = (CategorySelector) variable;
        } else if (16 == variableId) {
            // Accepted but not used by this layout.
            final Category category = (Category) variable;
        } else {
            // Unknown ids return false, so the caller knows the variable was not taken.
            variableSet = false;
        }
        return variableSet;
    }
}
