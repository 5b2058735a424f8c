/*
 * Binds a layout whose root is a RelativeLayout and whose second mapped view is a LinearLayout,
 * sending taps on that layout to a ClearSearchedItemClickListener. The constructor maps both
 * views, creates one click listener and marks everything dirty. executeBindings attaches the
 * listener, and each tap reads whichever listener setVariable stored most recently.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ClickCallback;
import app.generated.callback.OnClickListener;

import com.belrator.android.model.search.ClearSearchedItemClickListener;

public final class ClearSearchedItemBinding3 extends ClearSearchedItemBinding2 implements ClickCallback {

  public final LinearLayout clearButtonLayout;
  public final OnClickListener clearClickListener;
  /**
   * Pending-work bits guarded by synchronized(this): 0x1 means a new listener, 0x2 a full rebind;
   * -1 lasts only until the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1;

  public ClearSearchedItemBinding3(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  // Receives the mapped views after the superclass has been constructed.
  private ClearSearchedItemBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.clearButtonLayout = (LinearLayout) bindings[1];
    this.clearButtonLayout.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick, which ignores it because this is the
    // only clickable view.
    clearClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    if (11 == variableId) {
      this.clearListener = (ClearSearchedItemClickListener) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(11);
      super.requestRebind();
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }


    // Only a full rebind re-attaches; a new listener (0x1) needs no re-attach because the tap
    // handler reads the field live.
    if ((dirtyFlags & 0x2L) != 0) {
        this.clearButtonLayout.setOnClickListener(clearClickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // A local snapshot keeps the null check and the call on the same object; a tap before any
    // listener is set does nothing.
    final ClearSearchedItemClickListener clearListener = this.clearListener;
    if (clearListener != null) {
        clearListener.cleanButtonClicked();
    }
  }
}
