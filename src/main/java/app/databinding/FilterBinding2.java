/*
 * Binds the filter screen's views and turns three clicks into navigation results for a
 * FilterFragment. The constructor maps the views, creates one click listener per action and calls
 * invalidateAll, whose flag makes executeBindings attach the apply listener to the title text, the
 * clear listener to the filter container and the close listener to the close icon. Each click is
 * routed by its id to _internalCallbackOnClick, which reads the fragment given to setFragment at
 * click time, so a later fragment change needs no rebinding.
 */
package app.databinding;

import app.media.MediaUtils;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.navigation.Navigation;

import com.belrator.android.base.BaseActivity;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.request.BaseRequest;
import com.belrator.android.ui.filter.FilterFragment;

import app.databinding.ClickCallback;
import click.ClickListener;
import util.ViewUtils;
import app.filter2.ApplyRunnable;
import ro.belrator.global.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class FilterBinding2 extends FilterFragmentBinding implements ClickCallback {
   /**
    * Maps views that have an id but no binding expression to slots 4 to 7 of the array filled by
    * mapBindings.
    */
   public static final SparseIntArray viewIdMap;
   public final ClickListener applyClickListener;
   public final ClickListener clearClickListener;
   /**
    * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before the
    * first bind.
    */
   public long dirtyFlags = -1L;
   public final ClickListener closeClickListener;

   static {
      viewIdMap = new SparseIntArray();
      viewIdMap.put(R.id.toolbar_top, 4);
      viewIdMap.put(R.id.toolbarTitle, 5);
      viewIdMap.put(R.id.ll_filters, 6);
      viewIdMap.put(R.id.buttons, 7);
   }

   public FilterBinding2(final View root, final DataBindingComponent bindingComponent) {
      // Eight slots: 0 to 3 are the tagged root, close icon, filter container and title, and 4 to
      // 7 come from viewIdMap.
      this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
   }

   private FilterBinding2(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
      // Of the id-mapped views only slot 6, the ll_filters layout, is kept; slots 4, 5 and 7 are
      // dropped.
      super(bindingComponent, root, (BaseTextViewBold)bindings[3], (LinearLayout)bindings[2], (AppCompatImageView)bindings[1], (LinearLayout)bindings[6]);
      this.titleText.setTag((Object)null);
      this.filterContainer.setTag((Object)null);
      this.closeIcon.setTag((Object)null);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(root);
      // Ids 3, 1 and 2 are the case numbers _internalCallbackOnClick switches on.
      this.applyClickListener = new ClickListener(this, 3);
      this.closeClickListener = new ClickListener(this, 1);
      this.clearClickListener = new ClickListener(this, 2);
      this.invalidateAll();
   }

   @Override
   public final void _internalCallbackOnClick(final int n, final View view) {
      switch (n) {
         case 1: {
            // Close without applying: report an empty result and go back
            final Fragment fragment = this.mFragment;
            if (fragment != null) {
               final Bundle bundle = new Bundle();
               // Result 0 is the same value the apply case sends when the view model has no last
               // request.
               bundle.putInt("FILTER_RESULT_KEY", 0);
               FragmentKt.setFragmentResult(fragment, "FILTER_REQUEST_KEY", bundle);
               final FragmentActivity activity = fragment.requireActivity();
               Navigation.findNavController(activity, R.id.navHostFragment).navigateUp();
            }
            break;
         }
         case 2: {
            final FilterFragment fragment = this.mFragment;
            if (fragment != null) {
               // A null selection list is skipped, but populateFilters still runs.
               final ArrayList selectedFilters = fragment.getViewModel().selectedFilters;
               if (selectedFilters != null) {
                  selectedFilters.clear();
               }
               fragment.populateFilters();
            }
            break;
         }
         case 3: {
            final FilterFragment fragment = this.mFragment;
            if (fragment != null) {
               final BaseTextViewBold basket = ((FilterFragmentBinding)fragment.getBinding()).titleText;
               ViewUtils.preventDoubleClick(basket, 1000L);
               final FragmentActivity activity = fragment.getActivity();
               final BaseActivity baseActivity;
               if (activity instanceof BaseActivity) {
                  baseActivity = (BaseActivity)activity;
               } else {
                  baseActivity = null;
               }
               // Only a BaseActivity is made untouchable; an ApplyRunnable for it with argument 0
               // is posted 3000 ms later on the looper of the clicking thread.
               if (baseActivity != null) {
                  baseActivity.setNotTouchable();
                  new Handler().postDelayed(new ApplyRunnable(baseActivity, 0), 3000L);
               }
               // The static flag is set whether or not a request exists.
               FilterFragment.filtersShown = true;
               final Bundle bundle = new Bundle();
               // With a last request the result is -1 and the request goes under
               // LAST_SUCCESSFUL_REQUEST, stored as null if it is not Serializable; without one
               // the result is 0, as on close.
               if (fragment.getViewModel().lastRequest != null) {
                  final BaseRequest request = fragment.getViewModel().lastRequest;
                  bundle.putSerializable("LAST_SUCCESSFUL_REQUEST", request instanceof Serializable ? (Serializable)request : null);
                  bundle.putInt("FILTER_RESULT_KEY", -1);
               } else {
                  bundle.putInt("FILTER_RESULT_KEY", 0);
               }
               FragmentKt.setFragmentResult(fragment, "FILTER_REQUEST_KEY", bundle);
               final FragmentActivity requiredActivity = fragment.requireActivity();
               Navigation.findNavController(requiredActivity, R.id.navHostFragment).navigateUp();
            }
            break;
         }
      }
   }

   @Override
   public final void setFragment(final FilterFragment fragment) {
      this.mFragment = fragment;
      synchronized (this) {
         // Bit 0x1 marks the fragment change; executeBindings tests only 0x2, so this rebind
         // touches no view.
         this.dirtyFlags |= 0x1L;
      }
      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      final long dirtyFlags;
      synchronized (this) {
         // Reading and clearing the flags under the lock means a change made during binding sets
         // new bits and schedules another pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Only the full-rebind bit attaches listeners and upper-cases the title text, so this runs
      // once per invalidateAll.
      if ((dirtyFlags & 0x2L) != 0x0L) {
         MediaUtils.setTextUpperCase(this.titleText);
         this.titleText.setOnClickListener(this.applyClickListener);
         this.filterContainer.setOnClickListener(this.clearClickListener);
         this.closeIcon.setOnClickListener(this.closeClickListener);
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
         this.dirtyFlags = 0x2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(final int n, final Object o, final int n2) {
      return false;
   }

   @Override
   public final boolean setVariable(final int n, final Object obj) {
      boolean b = false;
      // Only variable id 31 is accepted, and the value must be a FilterFragment or the cast
      // throws; any other id returns false.
      if (31 == n) {
         this.setFragment((FilterFragment)obj);
         b = true;
      }
      return b;
   }
}
