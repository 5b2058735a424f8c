/*
 * Handles Observer updates for a QuaroVioFragment; mode decides how the value is used. Mode 0
 * replaces the fragment's items with the new list and switches between the list and the empty
 * container. Mode 1 stores a count. Any other mode packs the product list and the view model's
 * state into the fragment's extras, then navigates to one of two product list screens.
 */
package app.quarovio;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import config.ConfigHelper;
import app.databinding.MessageListBinding;

import com.belrator.android.network.entity.GetConfigEntity;
import com.belrator.android.ui.profile.quarovio.QuaroVioFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class QuaroVioObserver implements Observer {
  public final QuaroVioFragment fragment;

  /**
   * 0 and 1 have their own branches; every other value runs the navigation branch, though that
   * default case is written first.
   */
  public final int mode;

  public QuaroVioObserver(QuaroVioFragment fragment, int mode) {
    super();
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object value) {
    boolean useProductListV2 = false;

    switch (this.mode) {
      default:
        {
          List _products = (List) value;
          QuaroVioFragment fragment = this.fragment;
          // A value that is not Serializable is stored as null. The view model's products go under
          // SORTING_OPTIONS and its discounted products under FILTERS.
          fragment.getExtras().putSerializable("PRODUCT_LIST", (Serializable) (_products instanceof Serializable ? _products : null));
          fragment.getExtras().putSerializable("SORTING_OPTIONS", (Serializable) (fragment.getViewModel().products instanceof Serializable ? fragment.getViewModel().products : null));
          fragment.getExtras().putSerializable("FILTERS", (Serializable) (fragment.getViewModel().discountedProducts instanceof Serializable ? fragment.getViewModel().discountedProducts : null));
          fragment.getExtras().putString("CATEGORY_TITLE", (fragment.getCampaignRequest().getCampaignName()));
          fragment.getExtras().putSerializable("LAST_SUCCESSFUL_REQUEST", (Serializable) (fragment.getViewModel().request instanceof Serializable ? fragment.getViewModel().request : null));
          fragment.getExtras().putSerializable("TOTAL_FOUND_ITEM_COUNT", fragment.getCount());
          fragment.getExtras().putBoolean("COMING_FROM_CAMPAIGN", true);

          Context context = fragment.requireContext();

          // The new product list opens only when the flag is "1" and the config enables the new form.
          if (Intrinsics.areEqual(ConfigHelper.getCrmFormFlag(context), "1")) {
            Context configContext = fragment.requireContext();

            GetConfigEntity configEntity = ConfigHelper.getConfig(configContext);
            // A missing config, or a newCrmFormAvailable value other than true, keeps the older
            // screen.
            if (configEntity != null ?
                Intrinsics.areEqual(configEntity.getNewCrmFormAvailable(), true) :
                false) {
              useProductListV2 = true;
            }
          }

          FragmentActivity activity;
          NavController navController;
          if (useProductListV2) {
            activity = fragment.requireActivity();
            // Both destinations get the same extras bundle through the activity's navHostFragment
            // controller; only the action id differs.
            navController = Navigation.findNavController(activity, R.id.navHostFragment);
            navController.navigate(R.id.action_global_productListV2Fragment, fragment.getExtras());
          } else {
            activity = fragment.requireActivity();
            navController = Navigation.findNavController(activity, R.id.navHostFragment);
            navController.navigate(R.id.action_global_productListFragment, fragment.getExtras());
          }
          break;
        }

      case 1:
        {
          // Passed through as received, so a null value reaches setCount unchanged.
          Integer _itemCount = (Integer) value;
          QuaroVioFragment fragment = this.fragment;
          fragment.setCount(_itemCount);
          break;
        }

      case 0:
        {
          List _items = (List) value;
          QuaroVioFragment fragment = this.fragment;
          // The same ArrayList object is cleared and refilled rather than replaced, so every
          // holder of that list reference sees the new contents.
          fragment.getItems().clear();
          ArrayList items = fragment.getItems();
          Collection newItems = _items;
          items.addAll(newItems);
          // An empty result hides the RecyclerView and shows the container. Otherwise the adapter
          // is set again on every update.
          if (items.isEmpty()) {
            ((MessageListBinding) fragment.getBinding()).recyclerView.setVisibility(View.GONE);
            ((MessageListBinding) fragment.getBinding()).container.setVisibility(View.VISIBLE);
          } else {
            ((MessageListBinding) fragment.getBinding()).recyclerView.setVisibility(View.VISIBLE);
            ((MessageListBinding) fragment.getBinding()).container.setVisibility(View.GONE);
            ((MessageListBinding) fragment.getBinding()).recyclerView.setAdapter(fragment.getAdapter());
          }
          break;
        }
    }

  }
}
