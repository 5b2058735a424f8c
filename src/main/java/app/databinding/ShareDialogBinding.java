/*
 * Binds a share dialog layout that has no data variables. The constructor collects 14 views by id
 * through VIEW_ID_MAP, passes ten of them to the base class, clears the root's tag and requests a
 * first bind. After that, executeBindings only resets the dirty flags, so binding passes change no
 * views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;

import ro.belrator.global.R;

public final class ShareDialogBinding extends ReturnItemBaseBinding {
   /**
    * View ids map to slots 1 to 13, and slot 0 is the root, cast to ConstraintLayout.
    */
   public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      VIEW_ID_MAP.put(R.id.llSizeTitle, 1);
      VIEW_ID_MAP.put(R.id.dialogTitleView, 2);
      VIEW_ID_MAP.put(R.id.ivShareClose, 3);
      VIEW_ID_MAP.put(R.id.scrollConstraint, 4);
      VIEW_ID_MAP.put(R.id.llShareIcons, 5);
      VIEW_ID_MAP.put(R.id.llWhatsapp, 6);
      VIEW_ID_MAP.put(R.id.llFacebook, 7);
      VIEW_ID_MAP.put(R.id.llTwitter, 8);
      VIEW_ID_MAP.put(R.id.llMore, 9);
      VIEW_ID_MAP.put(R.id.ibMore, 10);
      VIEW_ID_MAP.put(R.id.llLink, 11);
      VIEW_ID_MAP.put(R.id.tvShareUrl, 12);
      VIEW_ID_MAP.put(R.id.ivCopy, 13);
   }

   public ShareDialogBinding(View view, DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 14, null, VIEW_ID_MAP));
   }

   private ShareDialogBinding(View view, DataBindingComponent component, Object[] bindings) {
      // The slot order must match the base constructor's parameters, and a different view type at
      // any slot throws ClassCastException.
      super(component, view, (ImageView) bindings[10], (ImageView) bindings[13], (ImageView) bindings[3],
            (LinearLayout) bindings[7], (ConstraintLayout) bindings[11], (LinearLayout) bindings[5],
            (LinearLayout) bindings[1], (LinearLayout) bindings[8], (LinearLayout) bindings[6],
            (RelativeLayout) bindings[4]);
      BaseTextViewBold dialogTitleView = (BaseTextViewBold) bindings[2];
      LinearLayout moreLayout = (LinearLayout) bindings[9];
      BaseTextViewRegular shareUrlText = (BaseTextViewRegular) bindings[12];
      ((ConstraintLayout) bindings[0]).setTag(null);
      setRootTag(view);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // Layout has no bound variables; only clear the dirty state
      synchronized (this) {
         mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // One bit is enough because no variables exist; it only marks the single empty pass as
         // pending.
         mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts any variable id, stores nothing and reports true to callers.
      return true;
   }
}
