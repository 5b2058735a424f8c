/*
 * Binds a tappable barcode banner on the home screen. On each full refresh it upper-cases the bold
 * text view and attaches the click listener to the banner layout. A tap logs an analytics event,
 * sends an Adjust event and navigates to the barcode search screen. The only variable is a
 * HomeAction, which is stored without touching any view and read at tap time. There it must be a
 * HomeFragmentAction, whose HomeFragment supplies the context and the activity for navigation.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import tracking.AdjustTracker;
import app.analytics.AnalyticsEvents;
import app.callbacks.HomeAction;
import app.home.data.HomeFragmentAction;
import app.media.MediaUtils;
import click.ClickHandler;
import click.ClickListener;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.ui.home.HomeFragment;

import ro.belrator.global.R;

public final class BarcodeBannerBinding extends IndicatorPagerBinding implements ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barcodeImage, 2);
    sViewsWithIds.put(R.id.barcodeDescriptionText, 3);
  }
  public final ConstraintLayout constraintLayout;
  public final ClickListener clickListener;
  /**
   * 0x1 marks a new action variable and 0x2 a full refresh; only 0x2 drives view work in
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public BarcodeBannerBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private BarcodeBannerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, ((BaseTextViewRegular) bindings[3])
        , ((AppCompatImageView) bindings[2])
        , ((BaseTextViewBold) bindings[1])
        );
    ((View) this.thirdView).setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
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
    boolean variableSet = true;
    if (8 == variableId) {
      // Bit 0x1 is not tested in executeBindings, so setting the action changes only what the next
      // tap uses.
      this.textView = (HomeAction) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never mark this binding dirty.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    // Upper-casing and listener attachment happen only on the first pass or after invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

      MediaUtils.setTextUpperCase((BaseTextViewBold) this.thirdView);
      this.constraintLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // bannerActions != null
    boolean bannerActionsJavaLangObjectNull = false;
    // bannerActions
    HomeAction bannerActions = (HomeAction) this.textView;

    bannerActionsJavaLangObjectNull = (bannerActions) != (null);
    if ((bannerActionsJavaLangObjectNull)) {

        // track the barcode click, then open the barcode search screen
        HomeFragment fragment = ((HomeFragmentAction) bannerActions).homeFragment;
        Context context = fragment.getContext();
        // Without a context, both tracking steps are skipped, but the navigation below still runs.
        if (context != null) {
            AnalyticsEvents.logEvent(context, "search_click",
                    androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "home | banner")));
        }
        Context context1 = fragment.getContext();
        if (context1 != null) {
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            // Passes the context and the user_id, session_id and guest_session_id keys to
            // AdjustTracker before the event's own action and label parameters are added.
            AdjustTracker.addSessionParameters(context1, event, "user_id", context1, "session_id", context1, "guest_session_id");
            event.addCallbackParameter("event_action", "barcode");
            event.addCallbackParameter("event_label", "home | banner");
            Adjust.trackEvent(event);
        }
        // requireActivity throws IllegalStateException if the fragment is not attached. The nav
        // controller is looked up from the activity's navHostFragment, not from the fragment
        // itself.
        FragmentActivity activity = fragment.requireActivity();
        Navigation.findNavController(activity, R.id.navHostFragment)
                .navigate(R.id.action_global_barcodeSearchFragment);
    }
  }
}
