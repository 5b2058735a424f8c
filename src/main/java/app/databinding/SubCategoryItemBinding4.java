/*
 * Binds one subcategory row. Its title text comes from the bound SubCategory, and a tap builds
 * tracking parameters, hands them with the subcategories to the listener fragment's
 * prepareProductArgs and starts a tracking coroutine. Five setters each store a variable, set
 * their own bit in dirtyFlags (0x1 subcategory, 0x2 selected subcategory, 0x8 position, 0x10
 * listener, 0x20 selected position) and request a rebind. Bit 0x4 comes from change events on a
 * category, and 0x40 from invalidateAll. executeBindings reads only 0x1 and 0x40, while the click
 * handler reads the stored variables at tap time.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.category.CategoryFragmentRef;
import click.ClickListener;
import click.ClickHandler;
import app.tracking.SubCategoryClickTask;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.category.CategoryFragment;

import java.util.HashMap;

public final class SubCategoryItemBinding4 extends SubCategoryBinding2 implements ClickHandler {

    public long dirtyFlags = -1L;
    /**
     * The title view sits at slot 1; the root container is slot 0.
     */
    public final BaseTextViewRegular titleView;
            /**
             * Built with this binding as handler and source id 1; it is attached to the title view
             * only on a full rebind.
             */
            public final ClickListener clickListener;

    public SubCategoryItemBinding4(View root, DataBindingComponent bindingComponent) {
        // No viewIndexMap is passed, so both slots are found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SubCategoryItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);

                    this.container.setTag(null);
                    this.titleView = (BaseTextViewRegular) bindings[1];
                    this.titleView.setTag(null);
                    setRootTag(root);
            // Assigned before invalidateAll, so the first bind (flag 0x40) attaches a non-null
            // listener.
            clickListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag = 0;
        synchronized(this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }
        SubCategory subCategory = this.mSubCategory;
        // 0x41 means subcategory (0x1) or full invalidate (0x40). E.g. setPosition sets only 0x8,
        // and 0x8 & 0x41 = 0, so the title is left untouched; a null subcategory clears the text.
        long titleDirty = dirtyFlag & 0x41L;
        String title = titleDirty != 0 && subCategory != null ? subCategory.getTitle() : null;
        // The click listener is set once per full invalidate; other changes never touch it.
        if ((dirtyFlag & 0x40L) != 0) {
            this.titleView.setOnClickListener(clickListener);
        }
        if (titleDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

        @Override
        public final void _internalCallbackOnClick(int sourceId , View callbackArg) {

            // localize variables for thread safety
        SubCategory subCategory = this.mSubCategory;
        int position = this.mPosition;
        SubCategory parentCategory = this.mSelectedSubCategory;
        CategoryFragmentRef listener = this.mListener;
        int parentPosition = this.mSelectedPosition;

        // With no listener the tap does nothing.
        if (listener != null) {
            CategoryFragment fragment = listener.fragment;
            // Six tracking entries, each built with String.valueOf, so a null title becomes the
            // text null.
            HashMap params = new HashMap<>();
            params.put("subcategory_title", String.valueOf(subCategory.getTitle()));
            params.put("subcategory_id", String.valueOf(subCategory.getId()));
            params.put("subcategory_position", String.valueOf(position));
            params.put("middle_category_id", String.valueOf(parentCategory.getId()));
            params.put("middle_category_title", String.valueOf(parentCategory.getTitle()));
            params.put("middle_category_position", String.valueOf(parentPosition));
            // Product arguments are prepared before the tracking task starts, and whether or not
            // it starts.
            fragment.prepareProductArgs(subCategory, params, parentCategory);
            // Without the fragment's context the tracking task is skipped. The subcategory is
            // still opened and flagged.
            {
                Context context = fragment.getContext();
                if (context != null) {
                    SubCategoryClickTask task = new SubCategoryClickTask(context, params, subCategory, null);
                    // started in an empty context with the default start mode,
                    // on the default dispatcher unless the context already has one
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE,
                            kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                }
            }
            // Set on every tap that reaches a listener, with or without a context.
            fragment.pendingMenuRefresh = true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                Category category = (Category) object;
                return onChangeCategory(fieldId);
            }
            SubCategory changedParentCategory = (SubCategory) object;
            return onChangeParentCategory(fieldId);
        }
        SubCategory changedSubCategory = (SubCategory) object;
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }
    /**
     * Marks bit 0x4 for a whole-object change of the category in slot 2.
     */
    public final boolean onChangeCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 0x2 when the selected subcategory in slot 1 changes as a whole.
     */
    public final boolean onChangeParentCategory(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids map to setters: 18 subcategory, 60 position, 56 selected subcategory, 8 listener, 57
        // selected position. Id 16 is accepted without being stored, and any other id returns
        // false. Integer values are unboxed for the setter call, so a null there throws
        // NullPointerException.
        boolean variableSet = true;
        if (18 == variableId) {
            setSubCategory((SubCategory) variable);
        }
        else if (60 == variableId) {
            setPosition((Integer) variable);
        }
        else if (56 == variableId) {
            setSelectedSubCategory((SubCategory) variable);
        }
        else if (8 == variableId) {
            setListener((CategoryFragmentRef) variable);
        }
        else if (16 == variableId) {
            Category category = (Category) variable;
        }
        else if (57 == variableId) {
            setSelectedPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSelectedPosition( int parentPosition) {
        // Stored for the click handler; marks 0x20, notifies property 57 and asks for a rebind.
        this.mSelectedPosition = parentPosition;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public final void setListener( CategoryFragmentRef listener) {
        // Read at tap time; while it is null, taps do nothing.
        this.mListener = listener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
                notifyPropertyChanged(8);

        super.requestRebind();
    }
    @Override
    public final void setSubCategory( SubCategory subCategory) {
        // Registering slot 0 before storing moves observation from the old subcategory to this
        // one, so its changes reach onFieldChange as slot 0.
        updateRegistration(0, subCategory);
        this.mSubCategory = subCategory;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public final void setSelectedSubCategory( SubCategory parentCategory) {
        // Works like setSubCategory, using slot 1 and bit 0x2.
        updateRegistration(1, parentCategory);
        this.mSelectedSubCategory = parentCategory;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public final void setPosition( int position) {
        // Read only by the click handler; bit 0x8 changes no view.
        this.mPosition = position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the other bits; 0x40 alone passes both the 0x41 and 0x40 masks, so
                // the title and the click listener are both rebound.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }
}
