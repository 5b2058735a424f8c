/*
 * A single Observer type whose kind decides which value it handles for a CampaignListFragment.
 * Kind 0 refills the fragment's campaign list in place and switches between the list and the empty
 * container. Kind 1 stores an item count as the page limit. Any other kind fills the fragment's
 * bundle with products, sorting options, filters, a title, the last request and that page limit.
 * It then navigates to one of two product-list destinations, chosen by the default country ID
 * saved in shared preferences.
 */
package app.campaigns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.common.AppUtils;
import app.databinding.ProductListBinding;

import com.belrator.android.network.request.CampaignProductsRequest;
import com.belrator.android.ui.profile.campaignlist.CampaignListFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class CampaignObserver implements Observer {

    /**
     * 0 is the campaign list, 1 is the item count, and any other value is the product list that
     * triggers navigation.
     */
    public final int kind;
    public final CampaignListFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                List newList = (List) value;
                int state = CampaignListFragment.initialIndex;
                CampaignListFragment thisFragment = fragment;
                Intrinsics.checkNotNullParameter(thisFragment, "this$0");
                ArrayList campaigns = thisFragment.getCampaignList();
                // The existing list object is cleared and refilled rather than replaced, so
                // anything holding that same list sees the new contents. A null value throws from
                // addAll.
                campaigns.clear();
                campaigns.addAll((Collection) newList);
                // An empty list hides the recycler and shows the empty view; the adapter
                // is attached only when there are items.
                if (campaigns.isEmpty()) {
                    ((ProductListBinding) thisFragment.getBinding()).productList.setVisibility(View.GONE);
                    ((ProductListBinding) thisFragment.getBinding()).container.setVisibility(View.VISIBLE);
                } else {
                    ((ProductListBinding) thisFragment.getBinding()).productList.setVisibility(View.VISIBLE);
                    ((ProductListBinding) thisFragment.getBinding()).container.setVisibility(View.GONE);
                    ((ProductListBinding) thisFragment.getBinding()).productList.setAdapter(thisFragment.getCampaignAdapter());
                }
                // Each case returns, so no fall-through reaches the next case.
                return;
            }
            case 1: {
                Integer newItemCount = (Integer) value;
                int state = CampaignListFragment.initialIndex;
                CampaignListFragment thisFragment = fragment;
                Intrinsics.checkNotNullParameter(thisFragment, "this$0");
                // A null count throws here instead of being stored.
                Intrinsics.checkNotNullExpressionValue(newItemCount, "_itemCount");
                // The default branch later puts this value in the bundle as
                // TOTAL_FOUND_ITEM_COUNT, so a count must arrive before navigation to be carried
                // along.
                thisFragment.setPageLimit(newItemCount);
                return;
            }
            default: {
                List newList = (List) value;
                int state = CampaignListFragment.initialIndex;
                CampaignListFragment thisFragment = fragment;
                Intrinsics.checkNotNullParameter(thisFragment, "this$0");

                // A list that is not Serializable is stored as null under its key rather than
                // failing.
                Serializable products = newList instanceof Serializable ? (Serializable) newList : null;
                // The fragment's bundle is reused, so each navigation overwrites the same keys.
                Bundle bundle = thisFragment.getBundle();
                bundle.putSerializable("PRODUCT_LIST", products);

                List sortingOptions = thisFragment.getListViewModel().campaignList;
                // Sorting options and filters come from the fragment's list view model, with the
                // same null-if-not-Serializable rule.
                bundle.putSerializable("SORTING_OPTIONS", sortingOptions instanceof Serializable ? (Serializable) sortingOptions : null);

                List filters = thisFragment.getListViewModel().campaignFilters;
                bundle.putSerializable("FILTERS", filters instanceof Serializable ? (Serializable) filters : null);

                String campaignProducts = AppUtils.getLocalizedStringFromFragment(thisFragment, R.string.campaignProducts);
                bundle.putString("CATEGORY_TITLE", campaignProducts);

                CampaignProductsRequest lastRequest = thisFragment.getListViewModel().campaignRequest;
                bundle.putSerializable("LAST_SUCCESSFUL_REQUEST", lastRequest instanceof Serializable ? lastRequest : null);

                bundle.putSerializable("TOTAL_FOUND_ITEM_COUNT", thisFragment.getPageLimit());
                // Marks the destination as opened from the campaign list.
                bundle.putBoolean("COMING_FROM_CAMPAIGN", true);

                Context context = thisFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The preferences file has an empty name.
                SharedPreferences preferences = context.getSharedPreferences("", Context.MODE_PRIVATE);
                // Falls back to "1" when the key is absent.
                String defaultCountryId = preferences.getString("DEFAULT_COUNTRY_ID", "1");

                // A missing or "null" country id counts as the default country "1"
                boolean isDefaultCountry = Intrinsics.areEqual(Intrinsics.areEqual(defaultCountryId, "null")
                        || (defaultCountryId == null || defaultCountryId.length() == 0) ? "1" : defaultCountryId, "1");
                // A stored "null", an empty string or a missing value all become "1". For example,
                // "null" leads to the V2 product list, while "2" leads to
                // action_global_productListFragment.
                if (isDefaultCountry) {
                    FragmentActivity activity = thisFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    NavController navController = Navigation.findNavController(activity, R.id.navHostFragment);
                    navController.navigate(R.id.action_global_productListV2Fragment, bundle);
                } else {
                    FragmentActivity activity = thisFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    NavController navController = Navigation.findNavController(activity, R.id.navHostFragment);
                    navController.navigate(R.id.action_global_productListFragment, bundle);
                }
                return;
            }
        }
    }

    /**
     * The fragment is captured for every kind, and kind is fixed for the observer's lifetime.
     */
    public CampaignObserver(CampaignListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
