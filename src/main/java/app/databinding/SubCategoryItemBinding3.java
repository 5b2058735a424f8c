/*
 * Binds a subcategory row. Setters store their inputs, set bits in mDirtyFlags and request a
 * rebind; executeBindings shows the title of the value held in subCategory and wires up the click
 * listener. Bit 0x1 is subCategory, 0x2 category, 0x4 a Category field change, 0x8 index, 0x10
 * callback, 0x20 position and 0x40 full invalidation. setCategory and setSubCategory also register
 * their objects for change notification under local ids 0 and 1, which onFieldChange maps back to
 * bits. A click reads subCategory, category and callback; when a callback is set, it hands them to
 * the callback's fragment and starts a tracking task.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding.ClickCallback;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.outlet.OutletFragment;

import java.util.HashMap;

import outlet.OutletStateHolder;
import outlet.SubCategoryTracker;

public final class SubCategoryItemBinding3 extends CategoryItemBinding implements ClickCallback {

    public final BaseTextViewRegular titleText;

    /**
     * Built in the constructor with this binding and source id 1, and attached to the title only
     * on a full invalidation.
     */
    public final ClickListener clickListener;

    /**
     * Pending-change bits, guarded by this object's lock; executeBindings reads only 0x1 and 0x40.
     */
    public long mDirtyFlags;

    public SubCategoryItemBinding3(View root, DataBindingComponent bindingComponent) {
        // Two slots: the root layout at 0 and the title at 1; no view is looked up by id.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped once and handed on, so that all of them come from the same lookup
    private SubCategoryItemBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.titleText = (BaseTextViewRegular) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass has a listener to attach; invalidateAll
        // then replaces the -1 with 0x40, so that pass sets both the listener and the title.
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
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // mLocalFieldId is the slot given to updateRegistration: 0 is the object stored by
        // setCategory and 1 the object stored by setSubCategory.
        switch (mLocalFieldId) {
            case 0:
                SubCategory subCategory = (SubCategory) object;
                boolean changed = false;
                // Only fieldId 0 marks bit 0x1; any other fieldId returns false and triggers no
                // rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            case 1:
                SubCategory category = (SubCategory) object;
                return onParentCategoryChanged(fieldId);
            case 2:
                Category category2 = (Category) object;
                return onCategoryChanged(fieldId);
            default:
                return false;
        }
    }

    public final boolean onCategoryChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onParentCategoryChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setCategory(SubCategory category) {
        // Registers the value under local id 0, so its change notifications reach onFieldChange;
        // the value goes into subCategory, whose title is displayed and which a click passes on as
        // the subcategory.
        updateRegistration(0, category);
        this.subCategory = category;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setSubCategory(SubCategory category) {
        // Registers the value under local id 1 and stores it in category, which a click passes on
        // as the parent category; executeBindings does not read bit 0x2, so no view changes.
        updateRegistration(1, category);
        this.category = category;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public final void setIndex(int index) {
        // The index value is not stored; only bit 0x8 is set and id 60 notified, and
        // executeBindings ignores that bit.
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void setCallback(OutletStateHolder callback) {
        this.callback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int position) {
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setter that runs during this pass
        // keeps its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SubCategory subCategory = this.subCategory;
        // 0x41 means subCategory or full invalidation. Example: after setIndex alone, dirtyFlags
        // is 0x8, so neither block below runs and the views are untouched.
        long titleFlags = 0x41L & dirtyFlags;
        String title = titleFlags != 0L && subCategory != null ? subCategory.getTitle() : null;
        if ((0x40L & dirtyFlags) != 0) {
            // Attached only on full invalidation, so the listener is set once per invalidateAll
            // rather than on every pass.
            this.titleText.setOnClickListener(this.clickListener);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 18, 60, 56, 8 and 57 go to their setters; id 16 is accepted and its value only cast;
        // other ids return false. A value of the wrong type throws ClassCastException, and a null
        // Integer for id 60 or 57 throws NullPointerException when unboxed.
        if (18 == variableId) {
            setCategory((SubCategory) variable);
        } else if (60 == variableId) {
            setIndex(((Integer) variable).intValue());
        } else if (56 == variableId) {
            setSubCategory((SubCategory) variable);
        } else if (8 == variableId) {
            setCallback((OutletStateHolder) variable);
        } else if (16 == variableId) {
            Category category = (Category) variable;
        } else if (57 != variableId) {
            return false;
        } else {
            setPosition(((Integer) variable).intValue());
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        SubCategory subCategory = this.subCategory;
        SubCategory category = this.category;
        OutletStateHolder outletStateHolder = this.callback;
        // With no callback set, a click does nothing.
        if (outletStateHolder != null) {
            // getClass on the holder, and below on its fragment, throws NullPointerException for a
            // null reference; checkNotNullParameter throws when category or subCategory is null,
            // so a click before both are set fails.
            outletStateHolder.getClass();
            Intrinsics.checkNotNullParameter(category, "parentCategory");
            Intrinsics.checkNotNullParameter(subCategory, "subCategory");
            OutletFragment outletFragment = outletStateHolder.fragment;
            outletFragment.getClass();
            // The same map instance goes to ExtraButton and to the tracker; a null title is stored
            // as an empty string and the id as its decimal string.
            HashMap hashMap = new HashMap();
            String title = subCategory.getTitle();
            if(title == null) {
                title = "";
            }
            hashMap.put("subcategory_title", title);
            hashMap.put("subcategory_id", String.valueOf(subCategory.getId()));
            outletFragment.ExtraButton(
                    subCategory,
                    hashMap,
                    category
            );
            // run SubCategoryTracker as a task in the empty context on the default dispatcher
            SubCategoryTracker tracker = new SubCategoryTracker(outletFragment, hashMap, subCategory, null);
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE,
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, tracker);
            // Set after the tracker is launched; because the task runs on the default dispatcher,
            // it may start before or after this flag is set.
            outletFragment.pendingRefresh = true;
        }
    }
}
