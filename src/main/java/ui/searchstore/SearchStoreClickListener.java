/*
 * One click listener class serves three buttons of the store search screen, and the type given at
 * construction chooses what a click does. Type 0 acts as back, type 1 opens a city picker dialog,
 * and any other value starts a store search or asks for a city first. Each branch reads the
 * fragment and its view model at click time, not when the listener is built.
 */
package ui.searchstore;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;

import app.common.AppUtils;
import app.databinding.SearchStoreBinding;

import com.belrator.android.base.CityDialogFragment;
import com.belrator.android.base.CityListHolder;
import com.belrator.android.base.CitySelectionHandler;
import com.belrator.android.ui.component.SlideDownMessageView;
import com.belrator.android.ui.searchstore.SearchStoreFragment;
import com.belrator.android.ui.searchstore.SearchStoreViewModel;

import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineLauncher;

public final class SearchStoreClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select fixed branches; every other value, negatives included, goes to the search
     * branch.
     */
    public final int type;
    public final SearchStoreFragment fragment;

    public SearchStoreClickListener(SearchStoreFragment searchStoreFragment, int type) {
        this.type = type;
        this.fragment = searchStoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                int i9 = SearchStoreFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ComponentActivity componentActivity = this.fragment.getActivity();
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                }
                break;
            }
            case 1: {
                int i10 = SearchStoreFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                FragmentActivity activity = this.fragment.getActivity();
                // The value of the view model's error field is used as the list of cities; while
                // it is null, or the fragment has no activity, the click does nothing.
                Object value = this.fragment.getSearchStoreViewModel().error.getValue();
                if (activity != null && value != null) {
                    List cities = (List) value;
                    CityDialogFragment cityDialogFragment = new CityDialogFragment();
                    Bundle args = new Bundle();
                    CityListHolder cityListHolder = new CityListHolder();
                    // The list is wrapped in a serializable holder so it can go into the dialog's
                    // arguments bundle, which the framework keeps when the dialog is recreated.
                    cityListHolder.cities = cities;
                    args.putSerializable("CITY_DIALOG_CITY_LIST", cityListHolder);
                    cityDialogFragment.setArguments(args);
                    cityDialogFragment.setStyle(1, R.style.CustomDialog_NoTitle);
                    // Selection results go to a CitySelectionHandler built with this fragment and
                    // type 1.
                    cityDialogFragment.listener = new CitySelectionHandler(this.fragment, 1);
                    cityDialogFragment.show(activity.getSupportFragmentManager(), "");
                }
                break;
            }
            default: {
                int i11 = SearchStoreFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // An index of 0 means no city has been chosen yet, so the user is shown the
                // localized pleaseSelectCity message instead of a search starting.
                if (this.fragment.selectedIndex == 0) {
                    SlideDownMessageView slideDownMessageView = ((SearchStoreBinding) this.fragment.getBinding()).messageView;
                    Intrinsics.checkNotNullExpressionValue(slideDownMessageView, "binding.slideDownMessageView");
                    String localizedStringFromFragment = AppUtils.getLocalizedStringFromFragment(this.fragment, R.string.pleaseSelectCity);
                    slideDownMessageView.show(localizedStringFromFragment, 1);
                } else {
                    SearchStoreViewModel searchStoreViewModel = this.fragment.getSearchStoreViewModel();
                    Integer selectedIndex = this.fragment.selectedIndex;
                    searchStoreViewModel.getClass();
                    // The search runs in a coroutine on the view model's scope with the selected
                    // index as input; this listener neither waits for nor handles the result.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchStoreViewModel), null, new SearchStoreCoroutine(searchStoreViewModel, selectedIndex, null), 3);
                }
                break;
            }
        }
    }
}
