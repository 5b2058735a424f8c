/*
 * Binds a filter sheet layout of eight mapped views, handing the views in slots 6, 4 and 7 to
 * RegularTextListBinding and keeping only the title text as its own field. The constructor maps
 * the views, clears the root and title tags and calls invalidateAll. Its single binding step, run
 * when bit 0x1 is pending, uppercases the title through MediaUtils; executeBindings reads no
 * variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaUtils;

import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class FilterSheetBinding extends RegularTextListBinding {

  /**
   * Gives slots 2 through 7 by view id; slots 0 and 1, the root and the title, are not listed
   * here, and their tags are cleared after mapping.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.view_holder, 2);
    viewIds.put(R.id.toolbar, 3);
    viewIds.put(R.id.close_button, 4);
    viewIds.put(R.id.icon, 5);
    viewIds.put(R.id.apply_button, 6);
    viewIds.put(R.id.recycler_list, 7);
  }
  public final BaseTextViewRegular titleText;

  /**
   * Guarded by synchronized(this); -1 marks every bit dirty only until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1;

  public FilterSheetBinding(View root, DataBindingComponent bindingComponent) {
    // Eight slots cover indexes 0 through 7, the highest being recycler_list at 7.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
  }

  // Receives the mapped views so they can be handed to the superclass constructor.
  private FilterSheetBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The superclass takes the views in its own parameter order: slot 6 comes first, then slot 4,
    // then slot 7.
    super(bindingComponent, root, (BaseTextViewRegular) bindings[6], (BaseTextViewRegular) bindings[4],
        (RecyclerView) bindings[7]);
    final AppCompatImageView icon = (AppCompatImageView) bindings[5];
    final ConstraintLayout toolbar = (ConstraintLayout) bindings[3];
    final View viewHolder = (View) bindings[2];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText = (BaseTextViewRegular) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only bit this binding uses, and it schedules the title uppercasing.
          dirtyFlags = 0x1L;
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
      return true;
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


    // No setter in this class sets 0x1, so the title is uppercased on the first bind and after
    // later full invalidations only.
    if ((dirtyFlags & 0x1L) != 0) {
        MediaUtils.setTextUpperCase(this.titleText);
    }
  }
}
