/*
 * Binds a dialog layout that has a confirm button, an image and a title text, and its only binding
 * work is to make the button text uppercase. mapBindings fills a four-slot view array, and the
 * constructor passes three of those views to the parent. invalidateAll sets the single dirty bit,
 * and executeBindings consumes it once per pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;

import ro.belrator.global.R;

public final class ApplyDialogBinding extends ActionRowBinding {

  /**
   * Maps layout view ids to slots 2 and 3 of the bindings array. Slot 0 is the root and slot 1 the
   * button, and the constructor clears the tags of both.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.imageApply, 2);
    sViewsWithIds.put(R.id.dialogTitleText, 3);
  }

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor calls
   * invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public ApplyDialogBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ApplyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[1]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    this.confirmButton.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing because 0x1 is the only bit this binding uses.
        mDirtyFlags = 0x1L;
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
    // The layout declares no variables, so every id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset happen under the lock, so a rebind requested during this pass sets a
    // fresh bit and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      MediaUtils.setButtonTextUpperCase(this.confirmButton);
    }
  }
}
