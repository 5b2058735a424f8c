/*
 * Binds one filter option row. Each setter stores its value, sets its own dirty bit under the
 * object's lock and requests a rebind; executeBindings then snapshots the bits and updates only
 * the views they cover. The item's status decides the title colors, iconView visibility and
 * whether the row takes clicks, and its icon path is loaded into iconView2 with Glide. A row click
 * comes back through ClickListener to _internalCallbackOnClick, which hands the item and position
 * to the handler.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.callbacks.FilterSelection;
import app.filter2.FilterClickListener;

import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextView;
import com.belrator.android.network.model.product.FilterItem;

import ro.belrator.global.R;

import tracking.AdjustTracker;

public final class FilterItemBinding6 extends FilterItemBinding5 implements ClickHandler {

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.circular_view, 6);
  }

  public final AppCompatImageView iconView2;

  public final BaseTextView titleText;

  public final ClickListener callback;

  public FilterItemBinding6(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
  }

  private FilterItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (BaseTextView) bindings[4], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[1]);
    this.titleView.setTag(null);
    this.iconView.setTag(null);
    this.rootLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 2 and 5 belong only to this class, so they are read here after the parent constructor
    // took slots 1, 3 and 4.
    this.iconView2 = (AppCompatImageView) bindings[2];
    this.iconView2.setTag(null);
    this.titleText = (BaseTextView) bindings[5];
    this.titleText.setTag(null);
    setRootTag(root);
    this.callback = new ClickListener(this, 1);
    invalidateAll();
  }

  public long dirtyFlags = -1;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of both masks used by executeBindings, 0x14 and 0x18, so this one bit
      // refreshes every view.
      dirtyFlags = 0x10l;
    }
    requestRebind();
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

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Unknown ids return false so the caller knows this layout lacks that variable. For id 60 the
    // value must be a non-null Integer, because the cast unboxes it.
    if (60 == variableId) {
      setPosition((int) variable);
    } else if (8 == variableId) {
      setHandler((FilterSelection) variable);
    } else if (16 == variableId) {
      setFilterItem((FilterItem) variable);
    } else if (63 == variableId) {
      setLabel((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setHandler(FilterSelection Handler) {
    this.mHandler = Handler;
    synchronized (this) {
      // executeBindings never reads bits 0x2 or 0x1; the handler and position are read from the
      // fields when the row is clicked, so changing them needs no view update.
      dirtyFlags |= 0x2l;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setFilterItem(FilterItem FilterItem) {
    this.mFilterItem = FilterItem;
    synchronized (this) {
      dirtyFlags |= 0x4l;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void setPosition(int position) {
    this.mPosition = position;
    synchronized (this) {
      dirtyFlags |= 0x1l;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public final void setLabel(String Label) {
    this.mLabel = Label;
    synchronized (this) {
      dirtyFlags |= 0x8l;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copying and clearing under the lock means a setter that runs during the update sets a fresh
    // bit and gets another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FilterItem filterItem = this.mFilterItem;
    String Label = this.mLabel;
    String filterItemStatus = null;
    String filterItemTitle = null;
    String filterItemIcon = null;
    boolean statusSame = false;
    boolean statusDisabled = false;
    int iconViewVisibility = 0;
    int titleViewColor = 0;
    int titleTextColor = 0;
    boolean clickable = false;

    // 0x14 is the filter item bit 0x4 plus the full-refresh bit 0x10.
    if ((dirtyFlags & 0x14l) != 0) {
      if (filterItem != null) {
        filterItemTitle = filterItem.getTitle();
        filterItemIcon = filterItem.getIconPath();
        filterItemStatus = filterItem.getFilterItemStatus();
      }

      // A null item or status leaves both flags false, so the row shows the unselected colors,
      // hides iconView and stays clickable. Example: status "DISABLED" gives statusSame false and
      // clickable false; "SELECTED" gives statusSame true and clickable true.
      if (filterItemStatus != null) {
        statusSame = filterItemStatus.equals("SELECTED");
        statusDisabled = filterItemStatus.equals("DISABLED");
      }
      if ((dirtyFlags & 0x14l) != 0) {
        if (statusSame) {
          dirtyFlags |= 0x40l;

          dirtyFlags |= 0x100l;

          dirtyFlags |= 0x400l;
        } else {
          dirtyFlags |= 0x20l;

          dirtyFlags |= 0x80l;

          dirtyFlags |= 0x200l;
        }
      }

      if ((dirtyFlags & 0x14l) != 0) {
        if (statusDisabled) {
          dirtyFlags |= 0x1000l;
        } else {
          dirtyFlags |= 0x800l;
        }
      }
      titleTextColor = statusSame ? getColorFromResource(titleText, R.color.lcwAquaBlue) : getColorFromResource(titleText, R.color.lcw_9b9b9b);
      titleViewColor = statusSame ? getColorFromResource(titleView, R.color.lcwAquaBlue) : getColorFromResource(titleView, R.color.lcw_555555);
      iconViewVisibility = statusSame ? View.VISIBLE : View.INVISIBLE;
      clickable = !statusDisabled;
    }

    if ((dirtyFlags & 0x14l) != 0) {
      TextViewBindingAdapter.setText(this.titleView, filterItemTitle);
      this.titleView.setTextColor(titleViewColor);
      this.iconView.setVisibility(iconViewVisibility);
      // setOnClick both attaches the listener and sets clickability, so a disabled item keeps the
      // listener but stops taking clicks.
      ViewBindingAdapter.setOnClick(this.rootLayout, callback, clickable);
      AppCompatImageView iconView2 = this.iconView2;
      Context context = iconView2.getContext();
      // the icon is only loaded when there is a path and a usable context
      if (filterItemIcon != null && context != null && AdjustTracker.isContextValid(context)) {
        com.bumptech.glide.Glide.with(context).load(filterItemIcon).centerCrop().into(iconView2);
      } else if (filterItemIcon == null) {
        if (context != null && AdjustTracker.isContextValid(context)) {
          com.bumptech.glide.Glide.with(context).clear(iconView2);
        }
        iconView2.setImageDrawable(null);
      }
      this.titleText.setTextColor(titleTextColor);
    }
    // 0x18 is the label bit 0x8 plus full refresh, so titleText gets its text from the label but
    // its color from the item.
    if ((dirtyFlags & 0x18l) != 0) {
      TextViewBindingAdapter.setText(this.titleText, Label);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Reads the fields at click time, not values from the last bind. Nothing happens if the
    // handler, item or status is null; otherwise the handler must be a FilterClickListener, since
    // it is cast before onItemClick.
    int position = this.mPosition;
    FilterSelection Handler = this.mHandler;
    FilterItem filterItem = this.mFilterItem;
    if (Handler != null && filterItem != null) {
      String filterItemStatus = filterItem.getFilterItemStatus();
      if (filterItemStatus != null) {
        filterItemStatus.equals("SELECTED");
        ((FilterClickListener) Handler).onItemClick(filterItem, position);
      }
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
