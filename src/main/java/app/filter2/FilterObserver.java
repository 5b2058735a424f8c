/*
 * LiveData observer for FilterSubFragment whose mode, fixed at construction, decides what the
 * emitted value means. Mode 0 rebuilds the list and the select-all button. Mode 1 saves the
 * applied filter list and the price values, then goes back. Modes 2 to 5 pass counts, a title and
 * prices to the NewFilterFragment held as priceHolder. Any other mode rebuilds the list and
 * switches between the list and the error message depending on whether the selection is empty.
 * Each case casts the argument to the type its mode expects, so an observer paired with LiveData
 * of another type throws ClassCastException.
 */
package app.filter2;

import android.content.ContextWrapper;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PriceRangeHolder;
import config.ConfigHelper;
import app.databinding.FilterBinding;

import com.google.gson.Gson;
import com.belrator.android.ui.filter.FilterSubFragment;
import com.belrator.android.ui.filter.NewFilterFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;


import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterObserver implements Observer {
    public final FilterSubFragment fragment;
    public final int mode;

    public FilterObserver(FilterSubFragment fragment, int type) {
        this.mode = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object argument) {
        switch (mode) {
            case 0: {
                ArrayList items = (ArrayList) argument;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.initRecycler();
                fragment.updateSelectAllButton();
                break;
            }
            case 1: {
                List filters = (List) argument;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;

                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The applied filters are stored as JSON under FILTER_LIST with Gson before
                // anything else, so they are saved even when getContext returns null below. The
                // cast requires the emitted list to be an ArrayList.
                ConfigHelper.putString(context, "FILTER_LIST", (new Gson()).toJson((ArrayList) filters));

                Context contextToUse = fragment.getContext();
                if (contextToUse != null) {

                    // The event results value is saved as the maximum price and the product
                    // results value as the minimum price. Each is written only when its LiveData
                    // holds a value; otherwise that save call is skipped.
                    Integer eventResults = (Integer) fragment.getFilterViewModel().getEventResults().getValue();
                    if (eventResults != null) {
                        // The cast needs the context to be a ContextWrapper; any other
                        // context throws ClassCastException.
                        ConfigHelper.saveMaxPrice((ContextWrapper) contextToUse, eventResults);
                    }

                    Integer productResults = (Integer) fragment.getFilterViewModel().getProductResults().getValue();
                    if (productResults != null) {
                        ConfigHelper.saveMinPrice((ContextWrapper) contextToUse, productResults);
                    }

                    CharSequence searchResults = (CharSequence) fragment.getFilterViewModel().getSearchResults().getValue();
                    // The ternary gives 0 only for non-null, non-empty text, so only then is the
                    // title stored under PRICE_RANGE_TITLE. For example, an empty search value
                    // skips the write, and the cast below requires the value to be a String.
                    if ((searchResults != null && searchResults.length() != 0 ? 0 : 1) == 0) {
                        String title = (String) fragment.getFilterViewModel().getSearchResults().getValue();
                        ConfigHelper.putString((ContextWrapper) contextToUse, "PRICE_RANGE_TITLE", title);
                    }
                }

                // After saving, a back press is dispatched through the activity's dispatcher, so
                // this screen is handled as if the user had pressed back.
                FragmentActivity activity = fragment.requireActivity();
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                Integer integer = (Integer) argument;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // priceHolder must be set and must be a NewFilterFragment. A null holder throws
                // UninitializedPropertyAccessException, and any other implementation throws
                // ClassCastException at the cast.
                PriceRangeHolder priceHolder = fragment.priceHolder;
                if (priceHolder != null) {
                    NewFilterFragment updateInterface = (NewFilterFragment) priceHolder;
                    // The flag is cleared and the count stored before updateResultCount and
                    // updateLabels run, so both refreshes run with the new count already in place.
                    updateInterface.shouldReadItemCount = false;
                    updateInterface.itemCount = integer;
                    updateInterface.updateResultCount();
                    updateInterface.updateLabels();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iItemCount");
                    throw null;
                }
                break;
            }
            case 3: {
                String updatedString = (String) argument;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Modes 3 to 5 only store the value on the holder and do not refresh it: the title
                // here, the minimum price in mode 4 and the maximum price in mode 5.
                PriceRangeHolder priceHolder = fragment.priceHolder;
                if (priceHolder != null) {
                    NewFilterFragment savePriceRange = (NewFilterFragment) priceHolder;
                    savePriceRange.priceRangeTitle = updatedString;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iItemCount");
                    throw null;
                }
                break;
            }
            case 4: {
                Integer newPrice = (Integer) argument;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                PriceRangeHolder priceHolder = fragment.priceHolder;
                if (priceHolder != null) {
                    NewFilterFragment savePriceRange = (NewFilterFragment) priceHolder;
                    savePriceRange.minPrice = newPrice;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iItemCount");
                    throw null;
                }
                break;
            }
            case 5: {
                Integer updatedPrice = (Integer) argument;
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                PriceRangeHolder priceHolder = fragment.priceHolder;
                if (priceHolder != null) {
                    NewFilterFragment savePriceRange = (NewFilterFragment) priceHolder;
                    savePriceRange.maxPrice = updatedPrice;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iItemCount");
                    throw null;
                }
                break;
            }
            default: {
                Collection selection = (ArrayList) argument;
                FilterSubFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int defaultIndex = FilterSubFragment.DEFAULT_INDEX;
                fragment.initRecycler();
                // The ternary gives 0 only for a non-null, non-empty selection. In that case the
                // list, the search field and an active blue apply button are shown. Otherwise the
                // error message replaces them, and the apply button is greyed and made
                // unclickable.
                if ((selection != null && !selection.isEmpty() ? 0 : 1) == 0) {
                    ((FilterBinding) fragment.getBinding()).recyclerSubFilter.setVisibility(View.VISIBLE);
                    ((FilterBinding) fragment.getBinding()).errorMessageLayout.setVisibility(View.GONE);
                    ((FilterBinding) fragment.getBinding()).searchFilterEditLayout.setVisibility(View.VISIBLE);
                    ((FilterBinding) fragment.getBinding()).applyButton.setBackgroundResource(R.drawable.bg_button_lcw_blue_aqua);
                    ((FilterBinding) fragment.getBinding()).applyButton.setClickable(true);
                } else {
                    ((FilterBinding) fragment.getBinding()).recyclerSubFilter.setVisibility(View.GONE);
                    ((FilterBinding) fragment.getBinding()).errorMessageLayout.setVisibility(View.VISIBLE);
                    ((FilterBinding) fragment.getBinding()).searchFilterEditLayout.setVisibility(View.GONE);
                    ((FilterBinding) fragment.getBinding()).applyButton.setBackgroundResource(R.drawable.bg_button_lcw_grey);
                    ((FilterBinding) fragment.getBinding()).applyButton.setClickable(false);
                }
                // Both adapters are notified after the view states change, and a null adapter is
                // simply skipped.
                RecyclerView.Adapter selectedItemsAdapter = fragment.getColorAdapter();
                if (selectedItemsAdapter != null) {
                    selectedItemsAdapter.notifyDataSetChanged();
                }
                RecyclerView.Adapter itemsAdapter = fragment.getAdapter();
                if (itemsAdapter != null) {
                    itemsAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
