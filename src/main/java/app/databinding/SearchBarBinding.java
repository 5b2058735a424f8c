/*
 * Concrete binding for the home search bar. It wires three click targets, the card for text
 * search, one image for voice and another for barcode, and hides the voice image when speech to
 * text is off. setVariable stores a SearchViewModel2 that must also be a HomeFragmentCallback,
 * since executeBindings and every click path cast it to reach the hosting HomeFragment.
 * executeBindings reads the speech to text flag from the config through that fragment's context.
 * _internalCallbackOnClick logs an analytics event and an Adjust event for the tapped target, then
 * navigates or starts the speech activity.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import app.analytics.AnalyticsEvents;
import app.callbacks.SearchViewModel2;
import app.home.data.HomeFragmentCallback;
import app.util.BundleFactory;
import click.ClickHandler;
import click.ClickListener;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.network.entity.SearchPage;
import com.belrator.android.ui.home.HomeFragment;
import com.belrator.android.ui.search.SearchWithSpeechActivity;
import config.ConfigHelper;
import tracking.AdjustTracker;
import util.ViewUtils;

import ro.belrator.global.R;

public final class SearchBarBinding extends ViewBaseBinding implements ClickHandler {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 3 and 4 of the five-slot bindings array hold views with no binding expressions; slots
    // 0 to 2 are the card and the two bound images.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.searchIcon, 3);
    sViewsWithIds.put(R.id.search, 4);
  }

  // views
  public final CardView mboundView0;

  public final ClickListener barcodeClickListener;

  public final ClickListener textClickListener;

  public long mDirtyFlags = -1L;

  public final ClickListener voiceClickListener;

  public SearchBarBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ViewBaseBinding's image constructor order, so slot 2 becomes buttonView,
    // slot 1 subtitleText and slot 3, the search icon, titleText.
    super(bindingComponent, root
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[3]
    );
    this.buttonView.setTag(null);
    this.subtitleText.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    barcodeClickListener = new ClickListener(this, 3);
    textClickListener = new ClickListener(this, 1);
    voiceClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit and 0x1 marks a new contentView; listeners are attached only
      // on 0x2, and visibility is updated on either bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 8 is the binding id of the content view variable
    if (8 == variableId) {
      // The value must be a HomeFragmentCallback, otherwise the next binding pass throws
      // ClassCastException at that cast.
      this.contentView = (SearchViewModel2) variable;
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(8);
      super.requestRebind();
    } else {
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchViewModel2 contentView = (SearchViewModel2) this.contentView;
    int voiceSearchVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // speech to text defaults to enabled unless the config turns it off
      boolean speechToText = true;
      // A null contentView turns voice search off. Otherwise, a missing config, page settings,
      // search page or flag keeps the default true, so only an explicit false hides it.
      if (contentView != null) {
        // requireContext throws IllegalStateException if the fragment is not attached, so
        // contentView should only be set while the fragment is attached.
        Context context = ((HomeFragmentCallback) contentView).fragment.requireContext();
        GetConfigEntity config = ConfigHelper.getConfig(context);
        if (config != null) {
          PageSettings pageSettings = config.getPageSettings();
          if (pageSettings != null) {
            SearchPage searchPage = pageSettings.getSearchPage();
            if (searchPage != null) {
              Boolean searchPageSpeechToText = searchPage.getSpeechToText();
              if (searchPageSpeechToText != null) {
                speechToText = searchPageSpeechToText;
              }
            }
          }
        }
      } else {
        speechToText = false;
      }

      if ((dirtyFlags & 0x3L) != 0) {
        if (speechToText) {
          // The 0x8 and 0x4 bits record the branch on the local copy only and are not stored back
          // into mDirtyFlags.
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
      if (!speechToText) {
        // View.GONE
        voiceSearchVisibility = 8;
      }
    }
    // Listeners depend on no variable, so they are set once per full refresh; the voice image gets
    // voiceClickListener and buttonView gets the barcode listener.
    if ((dirtyFlags & 0x2L) != 0) {
      this.buttonView.setOnClickListener(barcodeClickListener);
      this.subtitleText.setOnClickListener(voiceClickListener);
      this.mboundView0.setOnClickListener(textClickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.subtitleText.setVisibility(voiceSearchVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    SearchViewModel2 contentView = (SearchViewModel2) this.contentView;

    // Every case does nothing when contentView is null, and an unknown sourceId ends with no
    // action.
    switch (sourceId) {
      case 1: {
        // text search
        if (contentView != null) {
          HomeFragmentCallback callback = (HomeFragmentCallback) contentView;
          // The tapped view and a 1000 ms window go to preventDoubleClick before any event is
          // logged.
          ViewUtils.preventDoubleClick(callbackArg_0, 1000L);
          HomeFragment fragment = callback.fragment;
          Context context = fragment.getContext();
          if (context != null) {
            AnalyticsEvents.logEvent(context, "search_click",
                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "text"), new kotlin.Pair("Event_Label", "home | searchbar")));
          }
          // The context is fetched again for the Adjust event. A detached fragment returns null
          // and both events are skipped, but requireActivity below still throws.
          Context adjustContext = fragment.getContext();
          if (adjustContext != null) {
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            AdjustTracker.addSessionParameters(adjustContext, event, "user_id", adjustContext, "session_id",
                adjustContext, "guest_session_id");
            event.addCallbackParameter("event_action", "text");
            event.addCallbackParameter("event_label", "home | searchbar");
            Adjust.trackEvent(event);
          }
          // The search destination receives a bundle with PREVIOUS_SCREEN mapped to HOME.
          Bundle bundle = BundleFactory.create("PREVIOUS_SCREEN", "HOME");
          FragmentActivity activity = fragment.requireActivity();
          Navigation.findNavController(activity, R.id.navHostFragment)
              .navigate(R.id.action_global_searchFragment, bundle);
        }
        break;
      }
      case 2: {
        // voice search
        if (contentView != null) {
          HomeFragmentCallback callback = (HomeFragmentCallback) contentView;
          HomeFragment fragment = callback.fragment;
          Context context = fragment.getContext();
          if (context != null) {
            AnalyticsEvents.logEvent(context, "search_click",
                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "voice"), new kotlin.Pair("Event_Label", "home | searchbar")));
          }
          Context adjustContext = fragment.getContext();
          if (adjustContext != null) {
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            AdjustTracker.addSessionParameters(adjustContext, event, "user_id", adjustContext, "session_id",
                adjustContext, "guest_session_id");
            event.addCallbackParameter("event_action", "voice");
            event.addCallbackParameter("event_label", "home | searchbar");
            Adjust.trackEvent(event);
          }
          // Request code 3333 is the value the fragment's result handling must match to receive
          // the speech result.
          fragment.startActivityForResult(new Intent(fragment.getContext(), SearchWithSpeechActivity.class), 3333);
        }
        break;
      }
      case 3: {
        // barcode search
        if (contentView != null) {
          HomeFragmentCallback callback = (HomeFragmentCallback) contentView;
          HomeFragment fragment = callback.fragment;
          Context context = fragment.getContext();
          if (context != null) {
            AnalyticsEvents.logEvent(context, "search_click",
                androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("Event_Action", "barcode"), new kotlin.Pair("Event_Label", "home | searchbar")));
          }
          Context adjustContext = fragment.getContext();
          if (adjustContext != null) {
            AdjustEvent event = new AdjustEvent("ADJUST_EVENT_TOKEN");
            AdjustTracker.addSessionParameters(adjustContext, event, "user_id", adjustContext, "session_id",
                adjustContext, "guest_session_id");
            event.addCallbackParameter("event_action", "barcode");
            event.addCallbackParameter("event_label", "home | searchbar");
            Adjust.trackEvent(event);
          }
          // Barcode search navigates with no arguments, unlike text search, and skips the
          // double-click guard.
          FragmentActivity activity = fragment.requireActivity();
          Navigation.findNavController(activity, R.id.navHostFragment)
              .navigate(R.id.action_global_barcodeSearchFragment);
        }
        break;
      }
    }
  }
}
