/*
 * Binds a description dialog layout that has no data variables. The constructor maps the inflated
 * views into a six-slot array, hands the button, description and title to the ButtonTitleBinding
 * parent, and marks everything dirty. The only binding work runs on the first pass and after each
 * invalidateAll, when the button is passed to MediaUtils.setButtonTextUpperCase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.media.MediaUtils;

import com.belrator.android.base.view.button.BaseButton;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class DialogDescriptionBinding extends ButtonTitleBinding {

  /**
   * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed and are filled by
   * mapBindings from the views' binding tags instead.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.dialogImage, 2);
    VIEWS_WITH_IDS.put(R.id.dialogTitleText, 3);
    VIEWS_WITH_IDS.put(R.id.descriptionScroll, 4);
    VIEWS_WITH_IDS.put(R.id.dialogDescription, 5);
  }

  public long dirtyFlags = -1;

  public DialogDescriptionBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
  }

  private DialogDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BaseButton) bindings[1], (BaseTextViewRegular) bindings[5], (BaseTextViewBold) bindings[3]);
    // Clearing the tags once the views are resolved keeps the binding tag values off them.
    this.button.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;

    return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only invalidateAll sets this bit, so the uppercase step runs on the first bind and after
    // each full invalidation, not on every pass.
    if ((dirtyFlags & 0x1L) != 0) {
      MediaUtils.setButtonTextUpperCase(this.button);
    }
  }
}
