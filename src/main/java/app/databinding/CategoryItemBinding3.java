/*
 * Binds one category entry to a card: a Category supplies the title, image URL and selected state,
 * while the position and a CategoryFragmentHolder are kept only for clicks. Each setter stores its
 * value, ORs a bit into mDirtyFlags under the object's lock and requests a rebind. executeBindings
 * then copies and clears those bits and updates only the views whose inputs changed. The Category
 * is registered as an observable, so its own change notifications set bits through onFieldChange.
 * Container clicks pass through mCallback4 into _internalCallbackOnClick, which hands the category
 * and position to the holder's fragment.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media.MediaUtils;
import app.databinding.ClickCallback;
import click.ClickListener;
import app.category.CategoryFragmentHolder;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.ui.category.CategoryFragment;

import ro.belrator.global.R;

public final class CategoryItemBinding3 extends CategoryItemBinding2 implements ClickCallback {

    // listeners
    public final ClickListener mCallback4;

    public CategoryItemBinding3(View root, DataBindingComponent bindingComponent) {
        // The layout has five bound views, which fill slots 0 to 4 of the array given to the
        // private constructor.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CategoryItemBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (BaseTextViewBold) bindings[4]
            , (View) bindings[3]
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[2]
            );
        // The tags only let mapBindings find the views, so they are cleared once the fields hold
        // them.
        this.container.setTag(null);
        this.title.setTag(null);
        this.divider.setTag(null);
        this.card.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll, so the first executeBindings has a
        // listener to attach.
        mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. 0x10 alone is enough because every
                // view-updating mask in executeBindings contains it, so the next pass rewrites all
                // views and attaches the click listener.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Ids 60, 8 and 16 go to setPosition, setHandler and setCategory. Any other id returns
        // false, telling the caller this binding does not declare that variable.
        if (60 == variableId) {
            setPosition((int) variable);
        }
        else if (8 == variableId) {
            setHandler((CategoryFragmentHolder) variable);
        }
        else if (16 == variableId) {
            setCategory((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setHandler(CategoryFragmentHolder Handler) {
        this.handler = Handler;
        synchronized(this) {
            // The handler is read only at click time, so bit 0x4 is in no mask of executeBindings
            // and the pass it triggers changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setCategory(Category Category) {
        // updateRegistration(0, ...) moves the observer in local slot 0 onto the new category, so
        // its notifications reach onFieldChange with localFieldId 0. Passing null only drops the
        // old registration.
        updateRegistration(0, Category);
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Like the handler, the position is read only in the click callback; bit 0x2 appears
            // in no mask below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // fieldId 0 means the whole category changed and is treated like a new setCategory
                // (0x1). Field 71 sets 0x8, which re-reads only the selected state. Returning true
                // tells the framework a rebind is needed.
                switch (fieldId) {
                    case 0: {
                        synchronized(this) {
                                mDirtyFlags |= 0x1L;
                        }
                        return true;
                    }
                    case 71: {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                        return true;
                    }
                }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means bits set by a setter during this pass are
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryHomePageImageUrl = null;
        boolean categorySelected = false;
        String categoryTitle = null;
        int viewDividerVisibility = 0;
        Category category = this.category;
        float cardHeight = 0f;
        float cardWidth = 0f;

        // 0x19 covers a new category (0x1), a change of property 71 (0x8) and a full invalidate
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {

                // Title and image URL are read only for a new category or a full invalidate. A
                // pass flagged only by 0x8 leaves them null here, but it also skips the 0x11 block
                // that would write them.
                if ((dirtyFlags & 0x11L) != 0 && category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                    // read category.homePageImageUrl
                    categoryHomePageImageUrl = category.getHomePageImageUrl();
                }
                // A null category leaves selected false, so the unselected sizes and a visible
                // divider are used.
                if (category != null) {
                    // read category.selected
                    categorySelected = category.getSelected();
                }
            // The selected state picks one dimension pair. A selected card gets the dp_80 height
            // and dp_105 width; an unselected one gets dp_70 and dp_95, both converted to pixels
            // by getDimension.
            if ((dirtyFlags & 0x19L) != 0) {
                if(categorySelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read category.selected ? @dimen/dp_80 : @dimen/dp_70
                cardHeight = this.card.getResources().getDimension(categorySelected ? R.dimen.dp_80 : R.dimen.dp_70);
                // read category.selected ? @dimen/dp_105 : @dimen/dp_95
                cardWidth = this.card.getResources().getDimension(categorySelected ? R.dimen.dp_105 : R.dimen.dp_95);
                // read category.selected ? View.GONE : View.VISIBLE
                viewDividerVisibility = categorySelected ? View.GONE : View.VISIBLE;
        }
        // Only invalidateAll sets 0x10, so the listener is attached on the first pass and after
        // each full invalidate, not on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.container.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {
                TextViewBindingAdapter.setText(this.title, categoryTitle);
                MediaUtils.loadSmallRoundedImage(this.icon, categoryHomePageImageUrl);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                MediaUtils.setSelectedStyle(this.title, categorySelected);
                this.divider.setVisibility(viewDividerVisibility);
                // The int cast truncates the width to whole pixels. The card's existing layout
                // params are changed and set again so the layout picks up the new width.
                ViewGroup.LayoutParams layoutParams = this.card.getLayoutParams();
                layoutParams.width = (int) cardWidth;
                this.card.setLayoutParams(layoutParams);
                MediaUtils.setLayoutHeight(this.card, cardHeight);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        int position = this.position;
        CategoryFragmentHolder handler = this.handler;
        Category category = this.category;

        // With a null handler or category the click does nothing. sourceId is not consulted,
        // because mCallback4 is the only callback.
        if (handler != null && category != null) {
            category.getSelected();
            int selectedIndex = CategoryFragment.DEFAULT_INDEX;
            handler.fragment.onCategoryClicked(category, position);
        }
    }

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces the value with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): position
        flag 2 (0x4L): handler
        flag 3 (0x8L): category property 71
        flag 4 (0x10L): null
        flags 5-10 (0x20L-0x400L): category.selected branches
    flag mapping end*/
}
