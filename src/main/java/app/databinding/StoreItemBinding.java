/*
 * Binds one store row from a store, a position and a click callback. setStore registers the store
 * as observable slot 0, so its change events reach onFieldChange and set dirty bits.
 * executeBindings then refreshes only the views whose bits are set: the texts on bit 0x1 or 0x10,
 * and the checkbox image, card elevation and row background on 0x1, 0x8 or 0x10, all chosen by
 * store.getSelected(). The single click listener is attached on full rebinds and hands the current
 * store and position to the callback at click time.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import app.callbacks.StoreClickCallback;

import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.model.store.Store;

import ro.belrator.global.R;

public final class StoreItemBinding extends StoreHeaderBinding implements ClickHandler {
  /**
   * Root card in slot 0; its elevation follows the selection.
   */
  public final CardView mboundView0;

  /**
   * Inner layout in slot 1; its background follows the selection.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  public final ClickListener mCallback3;

  /**
   * Bits: 0x1 store replaced or all its properties changed, 0x2 position, 0x4 viewModel, 0x8 the
   * store's property 71, 0x10 full rebind.
   */
  public long mDirtyFlags = -1L;

  public StoreItemBinding(View root, DataBindingComponent bindingComponent) {
    // No id map is given, so all five slots are found through binding tags in the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }
  private StoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[2],
        (BaseTextViewRegular) bindings[4], (BaseTextViewSemiBold) bindings[3]);
    this.imageView.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    mCallback3 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    if (60 == variableId) {
      // A null for id 60 fails when the Integer is unboxed for setPosition(int).
      setPosition((java.lang.Integer) variable);
    }
    else if (8 == variableId) {
      setViewModel((app.callbacks.StoreClickCallback) variable);
    }
    else if (16 == variableId) {
      setStore((com.belrator.android.network.model.store.Store) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setViewModel(app.callbacks.StoreClickCallback ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bit 0x4 is not tested in executeBindings; the click handler reads viewModel when the click
      // happens.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final void setStore(com.belrator.android.network.model.store.Store Store) {
    // Replaces any earlier registration in slot 0, so only the current store's property changes
    // arrive in onFieldChange.
    updateRegistration(0, Store);
    this.store = Store;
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
      // Bit 0x2 also triggers no view update; position is read at click time.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStore((com.belrator.android.network.model.store.Store) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStore(com.belrator.android.network.model.store.Store Store, int fieldId) {
    // fieldId 0 means every property changed, so it is treated like a new store (bit 0x1).
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 71) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String storeStoreName = null;
    boolean storeSelected = false;
    android.graphics.drawable.Drawable storeSelectedImageViewAndroidDrawableIcCheckboxSelectedBlueImageViewAndroidDrawableIcCheckboxEmpty = null;
    android.graphics.drawable.Drawable storeSelectedTextViewAndroidDrawableBgCheckoutSelectAddressTextViewAndroidDrawableBgEdittext = null;
    float storeSelectedFloat5Float0 = 0f;
    java.lang.String storeAddress = null;
    // Read once so every expression in this pass uses the same store.
    com.belrator.android.network.model.store.Store store = this.store;

    // Example: a change to property 71 leaves dirtyFlags at 0x8. Since 0x8 & 0x11 is 0 the texts
    // are skipped, while 0x8 & 0x19 is non-zero, so the selection visuals are redone.
    if ((dirtyFlags & 0x11L) != 0) {
        if (store != null) {
          // read store.storeName
          storeStoreName = store.getStoreName();
          // read store.address
          storeAddress = store.getAddress();
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // A null store leaves storeSelected false, so the unselected drawables and zero-dimen
        // elevation are used.
        if (store != null) {
          // read store.selected
          storeSelected = store.getSelected();
        }
      if((dirtyFlags & 0x19L) != 0) {
        // These bits record the chosen branch in the local copy only; they are never written back
        // to mDirtyFlags.
        if(storeSelected) {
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

      // read store.selected ? @drawable/ic_checkbox_selected_blue : @drawable/ic_checkbox_empty
      storeSelectedImageViewAndroidDrawableIcCheckboxSelectedBlueImageViewAndroidDrawableIcCheckboxEmpty = storeSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_checkbox_selected_blue) : androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_checkbox_empty);
      // read store.selected ? @drawable/bg_checkout_select_address : @drawable/bg_edittext
      storeSelectedTextViewAndroidDrawableBgCheckoutSelectAddressTextViewAndroidDrawableBgEdittext = storeSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_checkout_select_address) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.bg_edittext);
      // read store.selected ? @dimen/dp_5 : @dimen/dp_0
      storeSelectedFloat5Float0 = storeSelected ? this.mboundView0.getResources().getDimension(R.dimen.dp_5) : this.mboundView0.getResources().getDimension(R.dimen.dp_0);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, storeSelectedImageViewAndroidDrawableIcCheckboxSelectedBlueImageViewAndroidDrawableIcCheckboxEmpty);
      // getDimension returns the dimen resource in pixels, the unit setCardElevation expects.
      this.mboundView0.setCardElevation(storeSelectedFloat5Float0);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, storeSelectedTextViewAndroidDrawableBgCheckoutSelectAddressTextViewAndroidDrawableBgEdittext);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Attached only on full rebinds; the listener reads the fields at click time, so it never
      // needs reattaching.
      this.mboundView0.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // The title view shows the address and the subtitle view the store name; both receive null
      // when the store is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, storeAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, storeStoreName);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    // Only one listener exists, so sourceId is not checked. A null viewModel makes the click a
    // no-op, while a null store is passed through.
    int position = this.position;
    StoreClickCallback viewModel = this.viewModel;
    Store store = this.store;
    if (viewModel != null) {
      viewModel.clickStore(store, position);
    }
  }
}
