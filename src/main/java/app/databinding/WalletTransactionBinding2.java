/*
 * Binds one wallet transaction row, showing its description in the title text, its transaction
 * date in the subtitle and its amount in the amount text. setWalletTransaction sets bit 0x2 and
 * invalidateAll sets 0x10, and executeBindings rewrites all three texts when either bit is
 * present. setVariable accepts four variable ids but only the transaction one changes what is
 * shown.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.network.entity.BriroDexEntity;
import com.belrator.android.network.model.WalletTransaction;

import app.brirodex.WalletStateModel;
import ro.belrator.global.R;

public final class WalletTransactionBinding2 extends WalletTransactionBinding {
   /**
    * Ids of laid-out views that take no binding expression; mapBindings puts them in slots 4 to 9
    * of a ten-slot array, and the constructor keeps none of them.
    */
   public static final SparseIntArray viewIdMap;
   public long dirtyFlags = -1L;

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.llStartDate, 4);
      viewIdMap.put(R.id.tvDateTitle, 5);
      viewIdMap.put(R.id.llEndDate, 6);
      viewIdMap.put(R.id.tvAmountTitle, 7);
      viewIdMap.put(R.id.llDiscountCode, 8);
      viewIdMap.put(R.id.tvDiscountCodeTitle, 9);
   }

   public WalletTransactionBinding2(final View root, final DataBindingComponent bindingComponent) {
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
   }

   private WalletTransactionBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
      // Slot 2 is the amount text, slot 1 the subtitle and slot 3 the title.
      super(bindingComponent, root, (BaseTextViewSemiBold)bindings[2], (BaseTextViewSemiBold)bindings[1], (BaseTextViewSemiBold)bindings[3]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.amountText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void setWalletTransaction(final WalletTransaction walletTransaction) {
      this.walletTransaction = walletTransaction;
      synchronized (this) {
         this.dirtyFlags |= 0x2L;
      }
      // 17 matches the id setVariable routes here.
      this.notifyPropertyChanged(17);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      final long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      final WalletTransaction walletTransaction = this.walletTransaction;
      // Mask 0x12 joins the transaction bit and the full-rebind bit: after invalidateAll the flags
      // are 0x10, 0x12 & 0x10 is non-zero, so the texts are set; with a null transaction all three
      // become null.
      final long n = 0x12L & dirtyFlags;
      String description = null;
      String amount = null;
      String transactionDate = null;
      if (n != 0x0L && walletTransaction != null) {
         description = walletTransaction.getDescription();
         amount = walletTransaction.getAmount();
         transactionDate = walletTransaction.getTransactionDate();
      }
      if (n != 0x0L) {
         TextViewBindingAdapter.setText(this.amountText, amount);
         TextViewBindingAdapter.setText(this.subtitleText, transactionDate);
         TextViewBindingAdapter.setText(this.titleText, description);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 0x10L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int n, final Object obj) {
      // Variables other than the transaction are accepted but not bound here
      Label_0143: {
         // Id 60 must carry a non-null Integer since it is unboxed; ids 8 and 16 only have their
         // value cast, so a wrong type throws ClassCastException. Ids 60, 17, 8 and 16 return
         // true, any other id false.
         if (60 == n) {
            ((Integer)obj).intValue();
         }
         else {
            if (17 == n) {
               this.setWalletTransaction((WalletTransaction)obj);
               n = 1;
               break Label_0143;
            }
            if (8 == n) {
               final WalletStateModel walletStateModel = (WalletStateModel)obj;
            }
            else {
               if (16 != n) {
                  n = 0;
                  break Label_0143;
               }
               final BriroDexEntity briroDexEntity = (BriroDexEntity)obj;
            }
         }
         n = 1;
      }
      return n != 0;
   }

   @Override
   public final boolean onFieldChange(final int n, final Object o, final int n2) {
      return false;
   }
}
