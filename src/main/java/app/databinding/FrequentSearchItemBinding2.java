/*
 * Binds one popular-search row: the title shows the item's combined text, the spacer is hidden for
 * the row at position 0, and a click on the container hands the current item to the click
 * listener. Setters mark bits in dirtyFlags (0x1 position, 0x2 item, 0x4 listener) and
 * invalidateAll sets 0x8; executeBindings picks which views to update from those bits. The
 * listener is read only when a click arrives, so setting it changes no view.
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

public final class FrequentSearchItemBinding2 extends FrequentSearchItemBinding implements ClickCallback {
   public long dirtyFlags = -1L;
   public final ClickListener itemClickListener;
   public final RelativeLayout container;
   public final Space spacer;
   public final BaseTextViewRegular titleView;

   public FrequentSearchItemBinding2(final View root, final DataBindingComponent bindingComponent) {
      // Four slots with no id map: 0 is the root LinearLayout, then the spacer, the container and
      // the title.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
   }

   private FrequentSearchItemBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] mapBindings) {
      super(bindingComponent, root);
      ((LinearLayout)mapBindings[0]).setTag((Object)null);
      this.spacer = (Space)mapBindings[1];
      this.spacer.setTag((Object)null);
      this.container = (RelativeLayout)mapBindings[2];
      this.container.setTag((Object)null);
      this.titleView = (BaseTextViewRegular)mapBindings[3];
      this.titleView.setTag((Object)null);
      this.setRootTag(root);
      // This is the only callback, so _internalCallbackOnClick does not check its id.
      this.itemClickListener = new ClickListener(this, 1);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(final int n, final View view) {
      // Item and listener are read when the click arrives; with no listener the click is dropped,
      // and a null item is passed on as it is.
      final PopularSearchEntity item = this.mItem;
      final FrequentSearchedItemClickListener clickListener = this.mClickListener;
      final boolean b = clickListener != null;
      if (b) {
         clickListener.frequentSearchedItemClicked(item);
      }
   }

   @Override
   public final void setItem(final PopularSearchEntity item) {
      this.mItem = item;
      synchronized (this) {
         this.dirtyFlags |= 0x2L;
      }
      this.notifyPropertyChanged(16);
      super.requestRebind();
   }

   @Override
   public final void setPosition(final int position) {
      this.mPosition = position;
      synchronized (this) {
         this.dirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(60);
      super.requestRebind();
   }

   @Override
   public final void setClickListener(final FrequentSearchedItemClickListener clickListener) {
      this.mClickListener = clickListener;
      synchronized (this) {
         this.dirtyFlags |= 0x4L;
      }
      this.notifyPropertyChanged(70);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      final int position = this.mPosition;
      final PopularSearchEntity item = this.mItem;
      // Mask 0x9 covers a position change or a full rebind; position 0 gives visibility 8
      // (View.GONE), any other position keeps 0 (View.VISIBLE).
      final long n = 0x9L & dirtyFlags;
      int visibility = 0;
      if (n != 0x0L) {
         // The spacer is hidden for the first item
         final boolean b = position == 0;
         if (n != 0x0L) {
            long n2;
            if (b) {
               n2 = 32L;
            }
            else {
               n2 = 0x10L;
            }
            dirtyFlags |= n2;
         }
         if (b) {
            visibility = 8;
         }
      }
      // Mask 0xA covers an item change or a full rebind; a null item leaves the text null, which
      // is still set on the title.
      final long n3 = 0xAL & dirtyFlags;
      String combineText = null;
      if (n3 != 0x0L && item != null) {
         combineText = item.getCombineText();
      }
      if ((0x9L & dirtyFlags) != 0x0L) {
         this.spacer.setVisibility(visibility);
      }
      // The listener object never changes, so it is attached only on a full rebind.
      if ((dirtyFlags & 0x8L) != 0x0L) {
         this.container.setOnClickListener(this.itemClickListener);
      }
      if (n3 != 0x0L) {
         TextViewBindingAdapter.setText(this.titleView, combineText);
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
         // Sets only the full-rebind bit, which selects every branch of executeBindings.
         this.dirtyFlags = 0x8L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int n, final Object obj) {
      // Ids 60, 16 and 70 go to setPosition, setItem and setClickListener and return true; any
      // other id returns false. The position must be a non-null Integer because it is unboxed.
      Label_0102: {
         if (60 != n) {
            if (16 == n) {
               this.setItem((PopularSearchEntity)obj);
            }
            else {
               if (70 != n) {
                  n = 0;
                  break Label_0102;
               }
               this.setClickListener((FrequentSearchedItemClickListener)obj);
            }
         }
         else {
            this.setPosition((Integer)obj);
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
