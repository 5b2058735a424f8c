/*
 * Handles the keyboard action key for three search screens, chosen by kind: 0 for SearchFragment,
 * 1 for SearchFragment2 and any other value for BarcodeSearchFragment. The two text screens react
 * only to the search action. They record the search method, trim the typed text, log it to
 * analytics and to Adjust, then start the query. The barcode screen reacts to the done action: it
 * stores the raw field text in its view model and launches the barcode lookup in the view model's
 * scope. Every branch returns true, so the action is consumed whatever its id.
 */
package search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsEvents;
import app.barcode.BarcodeSearchCoroutine;
import app.databinding.BarcodeSearchBinding;
import app.databinding.CategoryFragmentBinding;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.belrator.android.base.BaseFragment;
import com.belrator.android.base.view.edittext.BaseEditTextRegular;
import com.belrator.android.ui.search.SearchFragment;
import com.belrator.android.ui.search.SearchViewModel;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchFragment;
import com.belrator.android.ui.search.barcodesearch.BarcodeSearchViewModel;

import text.StringUtils;

import tracking.AdjustTracker;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final BaseFragment owner;
    /**
     * Fixed at construction and must match the owner's concrete type, because each branch casts
     * the owner and a mismatch throws ClassCastException.
     */
    public final int kind;

    public SearchEditorActionListener(BaseFragment baseFragment, int kind) {
        this.kind = kind;
        this.owner = baseFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        BaseFragment baseFragment = this.owner;
        switch (kind) {
            case 0: {
                SearchFragment searchFragment = (SearchFragment) baseFragment;
                int flags = SearchFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(searchFragment, "this$0");
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchViewModel searchViewModel = searchFragment.getSearchViewModel();
                    // Marks the search as typed; SearchFragmentObserver later reports success or
                    // failure analytics under this method.
                    searchViewModel.searchMethod = "Word";
                    // Trimming first keeps the logged term and the query the same; for example, "
                    // sofa " is sent as "sofa".
                    String searchTerm = StringUtils.trim(((BaseEditTextRegular) searchFragment.requireView().findViewById(R.id.etSearch)).getText().toString()).toString();
                    Context context = searchFragment.getContext();
                    // Each tracking step re-reads getContext and, when the fragment has no
                    // context, skips only its own event; the query still runs.
                    if (context != null) {
                        AnalyticsEvents.logEvent(context, "search", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("search_term", searchTerm)));
                    }
                    Context adjustContext = searchFragment.getContext();
                    if (adjustContext != null) {
                        AdjustEvent adjustEvent = new AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN");
                        // Session parameters are attached to the event first, then the search term
                        // is added and the event is sent.
                        AdjustTracker.addSessionParameters(adjustContext, adjustEvent, "user_id", adjustContext, "session_id", adjustContext, "guest_session_id");
                        adjustEvent.addCallbackParameter("search_term", searchTerm);
                        Adjust.trackEvent(adjustEvent);
                    }
                    searchFragment.searchQuery(searchTerm);
                }
                return true;
            }
            case 1: {
                SearchFragment2 searchFragment2 = (SearchFragment2) baseFragment;
                int flags = SearchFragment2.ZERO;
                Intrinsics.checkNotNullParameter(searchFragment2, "this$0");
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchViewModel searchViewModel2 = searchFragment2.getSearchViewModel();
                    searchViewModel2.searchMethod = "Word";
                    String searchTerm = StringUtils.trim(((CategoryFragmentBinding) searchFragment2.getBinding()).searchInput.getText().toString()).toString();
                    Context context2 = searchFragment2.getContext();
                    if (context2 != null) {
                        AnalyticsEvents.logEvent(context2, "search", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("search_term", searchTerm)));
                    }
                    Context adjustContext2 = searchFragment2.getContext();
                    if (adjustContext2 != null) {
                        AdjustEvent adjustEvent2 = new AdjustEvent("ADJUST_SEARCH_EVENT_TOKEN");
                        AdjustTracker.addSessionParameters(adjustContext2, adjustEvent2, "user_id", adjustContext2, "session_id", adjustContext2, "guest_session_id");
                        adjustEvent2.addCallbackParameter("search_term", searchTerm);
                        Adjust.trackEvent(adjustEvent2);
                    }
                    // Example: "  ab " trims to "ab", whose length of 2 skips runSearch, while
                    // "abc" has length 3 and runs. Analytics were already logged above, so short
                    // terms are still tracked.
                    if (searchTerm.length() >= 3) {
                        searchFragment2.runSearch(searchTerm);
                    } else {
                        // A text under three characters is not sent: an empty result shows the
                        // minimum-length popup.
                        searchViewModel2.disposables.postValue(new java.util.ArrayList<>());
                    }
                }
                return true;
            }
            default: {
                BarcodeSearchFragment barcodeSearchFragment = (BarcodeSearchFragment) baseFragment;
                int flags = BarcodeSearchFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(barcodeSearchFragment, "this$0");
                // This screen answers the done action rather than search, so its input must send
                // that action for the lookup to start.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    BarcodeSearchViewModel searchViewModel3 = barcodeSearchFragment.getSearchViewModel();
                    // Unlike the text searches, the barcode text is not trimmed.
                    String barcodeNumber = ((BarcodeSearchBinding) barcodeSearchFragment.getBinding()).searchField.getText().toString();
                    searchViewModel3.getClass();
                    Intrinsics.checkNotNullParameter(barcodeNumber, "barcodeNumber");
                    searchViewModel3.barcode = barcodeNumber;
                    // The launched block runs BarcodeSearchCoroutine with this view model and
                    // barcode. Because it runs in the view model's scope, it is cancelled when the
                    // view model is cleared.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel3), null, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> new BarcodeSearchCoroutine(searchViewModel3, barcodeNumber).invoke(continuation), 3);
                }
                return true;
            }
        }
    }
}
