/*
 * Binds one sub-category row: a SubCategory supplies the title text and, with its selected flag
 * and child list, the expand icon and bold styling, while the row position decides whether
 * subMenuContainer shows. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later reads and clears those bits under the same lock and touches only
 * the views whose bits are set. Bit 1 marks a new or wholly changed SubCategory, 4 the position,
 * 16 a change to its field 71 and 32 a full refresh from invalidateAll.
 */
package app.databinding;

import app.media.MediaUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;

import java.util.List;

import outlet.SubCategorySelector;
import ro.belrator.global.R;

public final class CategorySubMenuBindingImpl extends SubCategoryItemBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final View subMenuContainer;

    public CategorySubMenuBindingImpl(View view, DataBindingComponent bindingComponent) {
        // mapBindings collects 6 views; ids in sViewsWithIds land at indices 4 and 5, and the rest
        // come from the layout's binding tags.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private CategorySubMenuBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (BaseTextViewRegular) bindings[2], (RecyclerView) bindings[5]);
        ConstraintLayout cardCategoryName = (ConstraintLayout) bindings[4];
        imageView.setTag(null);
        rootLayout.setTag(null);
        titleText.setTag(null);
        subMenuContainer = (View) bindings[1];
        subMenuContainer.setTag(null);
        setRootTag(view);
        // Sets bit 32 and requests a rebind, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void setSubCategory(SubCategory subCategory) {
        // Registration slot 0 observes the SubCategory, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, subCategory);
        this.subCategory = subCategory;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Handles changes reported for local field 1; only fieldId 0, the whole-object change, sets
     * bit 2 and returns true.
     */
    public final boolean onSelectedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int position = this.position;
        SubCategory subCategory = this.subCategory;
        // 36 is bits 32 and 4: a full refresh or a new position recomputes the container's
        // visibility.
        long positionFlags = dirtyFlags & 36L;
        boolean selected = false;
        int visibility;
        if (positionFlags != 0L) {
            boolean isFirst = position == 0;
            if (positionFlags != 0L) {
                if (isFirst) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            // Position 0 gives VISIBLE (0) and any other position gives GONE (8), so position 3,
            // for example, hides the container.
            if (isFirst)
                visibility = 0;
            else
                visibility = 8;
        } else {
            visibility = 0;
        }
        // 49 is bits 32, 16 and 1; with a null SubCategory, selected stays false and the child
        // list stays null, and both are still passed to the icon and bold helpers.
        long subCategoryFlags = dirtyFlags & 49L;
        List<SubCategory> subCategories = null;
        String title;
        if (subCategoryFlags != 0L) {
            if (subCategory != null) {
                selected = subCategory.getSelected();
                subCategories = subCategory.getSubCategories();
            }
            // The title needs bit 32 or 1, so a field-71 change (bit 16) refreshes the icon and
            // bold styling but leaves the text as it is.
            title = (dirtyFlags & 33L) != 0L && subCategory != null ? subCategory.getTitle() : null;
        } else {
            title = null;
        }
        if (subCategoryFlags != 0L) {
            MediaUtils.setExpandIcon(imageView, selected, subCategories);
            MediaUtils.setBoldIfNotEmpty(titleText, selected, subCategories);
        }
        if ((dirtyFlags & 33L) != 0L)
            TextViewBindingAdapter.setText(titleText, title);
        if ((dirtyFlags & 36L) != 0L)
            subMenuContainer.setVisibility(visibility);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, final int fieldId) {
        // fieldId 0 means the whole object changed and sets bit 1; fieldId 71 sets bit 16; any
        // other id returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0:
                SubCategory subCategory = (SubCategory) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                } else if (fieldId != 71) return false;
                else synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            case 1:
                Category category = (Category) object;
                return onSelectedChanged(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 60 and 18 store through the setters; ids 8 and 16 only cast the value and return
        // true; a null position throws when the Integer is unboxed.
        if (60 == variableId) {
            setPosition((Integer) variable);
        } else if (18 == variableId) {
            setSubCategory((SubCategory) variable);
        } else if (8 == variableId) {
            SubCategorySelector subCategorySelector = (SubCategorySelector) variable;
        } else if (16 == variableId) {
            Category category = (Category) variable;
        } else return false;
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardCategoryName, 4);
        sViewsWithIds.put(R.id.recyclerCategorySubMenus, 5);
    }
}
