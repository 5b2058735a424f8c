/*
 * Binds one popular-search row. Dirty bits are 1 for position, 2 for entity, 4 for click listener
 * and 8 for the first pass. executeBindings shows the leading space only at position 0, sets the
 * row text from the entity's combined text, and attaches the row's single click listener on the
 * first pass. A click passes the entity held at that moment to the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.model.search.FrequentSearchedItemClickListener;
import com.belrator.android.network.entity.PopularSearchEntity;

import app.databinding.ClickCallback;
import click.ClickListener;

public final class PopularSearchItemBinding2
extends PopularSearchItemBinding
implements ClickCallback {
    public final ClickListener mCallback4;
    public long mDirtyFlags;
    public final RelativeLayout searchItemLayout;
    public final BaseTextViewRegular searchTextView;
    public final Space spaceView;

    public PopularSearchItemBinding2(View root, DataBindingComponent bindingComponent) {
        // Four slots and no id table: the constructor reads all four views by index, 0 to 3.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private PopularSearchItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1L;
        ((LinearLayout)bindings[0]).setTag(null);
        this.spaceView = (Space)bindings[1];
        this.spaceView.setTag(null);
        this.searchItemLayout = (RelativeLayout)bindings[2];
        this.searchItemLayout.setTag(null);
        this.searchTextView = (BaseTextViewRegular)bindings[3];
        this.searchTextView.setTag(null);
        this.setRootTag(root);
        // Only one listener exists, so _internalCallbackOnClick ignores the id it receives.
        this.mCallback4 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        // Fields are read at click time, so a row given a new entity reports it even before the
        // next bind. A null entity is passed on as is, and a null listener means the click is
        // ignored.
        PopularSearchEntity popularSearchEntity = this.popularSearchEntity;
        FrequentSearchedItemClickListener itemClickListener = this.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.frequentSearchedItemClicked(popularSearchEntity);
        }
    }

    @Override
    public final void setEntity(PopularSearchEntity popularSearchEntity) {
        this.popularSearchEntity = popularSearchEntity;
        synchronized (this) {
            // Bit 2 here; bit 4 for the listener and bit 1 for the position follow the same
            // pattern.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    @Override
    public final void setItemClickListener(FrequentSearchedItemClickListener frequentSearchedItemClickListener) {
        this.itemClickListener = frequentSearchedItemClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(70);
        this.requestRebind();
    }

    @Override
    public final void setPosition(int n) {
        this.position = n;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(60);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone drives all three sections, since their masks (9, 10 and 8) each include
            // it.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        if (60 == n) {
            this.setPosition(((Integer)object).intValue());
            return true;
        }
        if (16 == n) {
            this.setEntity((PopularSearchEntity)object);
            return true;
        }
        if (70 != n) return false;
        this.setItemClickListener((FrequentSearchedItemClickListener)object);
        return true;
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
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
        PopularSearchEntity popularSearchEntity = this.popularSearchEntity;
        // 9 is bit 1 or bit 8: a new position or the first pass.
        long positionChanged = dirtyFlags & 9L;
        int spaceVisibility = 0;
        if (positionChanged != 0L) {
            // Only the first item shows the leading space.
            boolean isFirst = position == 0;
            if (positionChanged != 0L) {
                dirtyFlags |= isFirst ? 32L : 16L;
            }
            if (!isFirst) {
                // 8 is View.GONE; for example, position 3 gives isFirst false and hides the space,
                // while position 0 keeps the default 0 (View.VISIBLE).
                spaceVisibility = 8;
            }
        }
        long entityChanged = dirtyFlags & 10L;
        // 10 is bit 2 or bit 8; a null entity yields null text, which clears the view.
        String combineText = entityChanged != 0L && popularSearchEntity != null ? popularSearchEntity.getCombineText() : null;
        if ((dirtyFlags & 9L) != 0L) {
            this.spaceView.setVisibility(spaceVisibility);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Attached only on the first pass, because the listener object never changes.
            this.searchItemLayout.setOnClickListener(this.mCallback4);
        }
        if (entityChanged != 0L) {
            TextViewBindingAdapter.setText(this.searchTextView, combineText);
        }
    }
}
