/*
 * Handles clicks on the favorites screen, with the behaviour picked by the type given at
 * construction. Types 0 and 2 trigger the activity's back-press dispatcher. Type 1 records a share
 * tracking event, starts loading a share URL for the selected filter in the view model's scope,
 * and subscribes to the view model's addEvent. Any other type records search analytics and
 * navigates to the search screen. Every branch acts on the one FavoriteFragment passed in.
 */
package app.share;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.Navigation;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.FragmentEventObserver;
import com.belrator.android.ui.favorite.FavoriteFragment;
import com.belrator.android.ui.favorite.FavoriteViewModel;

import app.util.BundleFactory;
import app.analytics.AnalyticsEvents;
import coroutines.CoroutineLauncher;
import app.common.AppUtils;
import tracking.AdjustTracker;
import util.ViewUtils;
import ro.belrator.global.R;

public final class FavoriteClickListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2, e.g. 3 or -1, falls into the search branch.
     */
    public final int type;
    public final FavoriteFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                boolean clearOnBack = FavoriteFragment.shouldClearFavorites;
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                boolean clearOnShare = FavoriteFragment.shouldClearFavorites;
                FavoriteFragment fragment = this.fragment;
                Context shareContext = fragment.getContext();
                if (shareContext != null) {
                    AdjustEvent shareEvent = new AdjustEvent("<SHARE_EVENT_TOKEN>");
                    // Adds user, session and guest-session parameters read through the same
                    // context before the event is sent; the product id list is sent empty.
                    AdjustTracker.addSessionParameters(shareContext, shareEvent, "user_id", shareContext, "session_id", shareContext, "guest_session_id");
                    shareEvent.addCallbackParameter("product_id_list", "");
                    Adjust.trackEvent(shareEvent);
                }
                // The share URL is loaded only when a filter is selected. The lambda ignores the
                // coroutine scope and passes the captured id and view model to loadShareUrl.
                Integer filterId = fragment.selectedFilterId;
                if (filterId != null) {
                    int id = filterId.intValue();
                    FavoriteViewModel favoriteViewModel = fragment.getFavoriteViewModel();
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(favoriteViewModel), null, (kotlin.jvm.functions.Function2) (scope, continuation) -> ShareUrlCoroutineKt.loadShareUrl(favoriteViewModel, id, (kotlin.coroutines.Continuation) continuation), 3);
                }
                // Called after the launch, so the share load for this click has already started.
                // The search branch calls it first, with the same 1000 ms value.
                ViewUtils.preventDoubleClick(view, 1000L);
                Integer currentFilterId = this.fragment.selectedFilterId;
                if (currentFilterId != null) {
                    currentFilterId.intValue();
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // which stops this branch before the observer is registered. The observer is
                    // tied to the view lifecycle owner.
                    this.fragment.requireContext();
                    AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.share);
                    this.fragment.getFavoriteViewModel().addEvent.observe(this.fragment.getViewLifecycleOwner(), new FragmentEventObserver(this.fragment, 6));
                    return;
                }
                return;
            case 2:
                boolean clearOnClose = FavoriteFragment.shouldClearFavorites;
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                boolean clearOnSearch = FavoriteFragment.shouldClearFavorites;
                // The double-click guard comes first here. Analytics logging and the tracking
                // event are then each skipped when the fragment has no context.
                ViewUtils.preventDoubleClick(view, 1000L);
                Context searchContext = this.fragment.getContext();
                if (searchContext != null) {
                    AnalyticsEvents.logEvent(searchContext, "search_click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Event_Action", "text"), new kotlin.Pair<>("Event_Label", "favorite | icon_top_favorite")));
                }
                Context adjustContext = this.fragment.getContext();
                if (adjustContext != null) {
                    AdjustEvent searchEvent = new AdjustEvent("<SEARCH_EVENT_TOKEN>");
                    AdjustTracker.addSessionParameters(adjustContext, searchEvent, "user_id", adjustContext, "session_id", adjustContext, "guest_session_id");
                    searchEvent.addCallbackParameter("event_action", "text");
                    searchEvent.addCallbackParameter("event_label", "favorite | icon_top_favorite");
                    Adjust.trackEvent(searchEvent);
                }
                // The bundle carries PREVIOUS_SCREEN set to FAVORITE into the global search action
                // on the navHostFragment controller.
                Bundle bundle = BundleFactory.create("PREVIOUS_SCREEN", "FAVORITE");
                FragmentActivity activity = this.fragment.requireActivity();
                Navigation.findNavController(activity, R.id.navHostFragment).navigate(R.id.action_global_searchFragment, bundle);
                return;
        }
    }

    /**
     * The type is fixed for the listener's life, and the listener holds the fragment for as long
     * as it lives.
     */
    public FavoriteClickListener(FavoriteFragment favoriteFragment, int type) {
        this.type = type;
        this.fragment = favoriteFragment;
    }
}
