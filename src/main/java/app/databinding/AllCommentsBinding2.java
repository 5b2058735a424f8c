/*
 * Binds the all-comments layout. The constructor fills a six-slot view array, hands three of those
 * views to the base class, creates two click listeners with source ids 1 and 2, and calls
 * invalidateAll. The first binding pass after that sees bit 0x2, passes titleView to
 * MediaUtils.setTextUpperCase and attaches both listeners. setFragment only sets bit 0x1, which no
 * branch tests, so the listeners are attached once. Clicks reach _internalCallbackOnClick, which
 * reads the fragment when the click happens: id 1 goes back, and id 2 opens evaluations for a
 * signed-in user or the non-user order screen otherwise.
 */
package app.databinding;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import config.ConfigHelper;
import app.media.MediaUtils;
import app.util.BundleFactory;
import click.ClickHandler;
import click.ClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.ui.HomeActivity;
import com.belrator.android.ui.rating.AllCommentsFragment;

import ro.belrator.global.R;

public final class AllCommentsBinding2 extends AllCommentsBinding implements ClickHandler {
  /**
   * Maps ids of views that have no binding expressions to their slots, here slots 3 to 5. Slots 0
   * to 2 are found through the layout's binding tags, which gives the size 6 passed to
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a new fragment and bit 0x2 a full rebind; the initial -1 is replaced by
   * invalidateAll at the end of the constructor.
   */
  public long mDirtyFlags = -1L;

  /**
   * Forwards clicks with source id 1 (back button); mCallback9 below forwards id 2 (title view).
   */
  public final ClickListener mCallback10;

  public final ClickListener mCallback9;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_top, 3);
    sViewsWithIds.put(R.id.toolbarTitle, 4);
    sViewsWithIds.put(R.id.recyclerComment, 5);
  }

  public AllCommentsBinding2(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private AllCommentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BaseTextViewBold) bindings[2]
        , (RecyclerView) bindings[5]
        , (AppCompatImageView) bindings[1]
        );
    BaseTextViewBold toolbarTitle;
    AppBarLayout toolbarTop;
    toolbarTitle = (BaseTextViewBold) bindings[4];
    toolbarTop = (AppBarLayout) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the tags that mapBindings read to locate these views.
    this.titleView.setTag(null);
    this.backButton.setTag(null);
    setRootTag(root);
    mCallback10 = new ClickListener(this, 1);
    mCallback9 = new ClickListener(this, 2);
    // Sets bit 0x2 so the first binding pass attaches the click listeners.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by 0x2, the one bit
        // executeBindings acts on.
        mDirtyFlags = 0x2L;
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
    // 31 is the fragment variable's id; any other id returns false so the caller knows it was not
    // handled here.
    if (31 == variableId) {
      setFragment((AllCommentsFragment) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setFragment(AllCommentsFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      // Only bit 0x1 is set, and executeBindings never tests it. The click handler reads
      // this.fragment at click time, so nothing on the views needs rebinding.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock so bits set while this pass runs survive for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
        MediaUtils.setTextUpperCase(this.titleView);
        this.titleView.setOnClickListener(mCallback9);
        this.backButton.setOnClickListener(mCallback10);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        Fragment fragment = this.fragment;
        if (fragment != null) {
          FragmentActivity activity = fragment.getActivity();
          // Both branches call onBackPressed on the activity's dispatcher. When the activity is
          // not a HomeActivity, including null, requireActivity is used and throws
          // IllegalStateException if the fragment is detached.
          HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
          if (homeActivity != null) {
            homeActivity.getOnBackPressedDispatcher().onBackPressed();
          } else {
            fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
          }
        }
        break;
      }
      case 2: {
        AllCommentsFragment fragment = this.fragment;
        if (fragment != null) {
          // a stored, non-zero user id marks a signed-in customer
          boolean signedIn = false;
          // A null context, as for a detached fragment, leaves signedIn false.
          Context context = fragment.getContext();
          if (context != null) {
            Long userId = null;
            String storedUserId = ConfigHelper.getUserId(context);
            if (storedUserId != null) {
              // Long.parseLong throws NumberFormatException for a non-numeric stored id. A stored
              // "0" parses to 0L and, like a missing id, leaves signedIn false.
              userId = Long.parseLong(storedUserId);
            }
            if (userId != null && userId.longValue() != 0L) {
              signedIn = true;
            }
          }
          if (signedIn) {
            new com.belrator.android.base.ShowEvaluationsLambda(true, fragment).invoke();
          } else {
            // The bundle carries a result-key pair to the non-user order destination, which is
            // reached through the NavController of navHostFragment in the fragment's activity.
            Bundle bundle = BundleFactory.create("NON_USER_ORDER_ACTIVITY_RESULT_KEY",
                "NON_USER_ORDER_ACTIVITY_RESULT_COMMENT");
            FragmentActivity activity = fragment.requireActivity();
            Navigation.findNavController(activity, R.id.navHostFragment)
                .navigate(R.id.action_global_nonUserOrderFragment, bundle);
          }
        }
        break;
      }
    }
  }
}
