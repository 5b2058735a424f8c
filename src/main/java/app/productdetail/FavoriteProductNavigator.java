/*
 * Turns a product chosen from a favorites list into a navigation to that product's detail screen,
 * run from the hosting detail fragment. It packs the product's model id, option id and title into
 * a Bundle and tags the source screen as favorites. It then removes the current detail destination
 * from the back stack and navigates to a fresh one, so one detail screen for this flow stays
 * stacked instead of several piling up. Both values of kind run the same steps.
 */
package app.productdetail;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.callbacks.ProductSelectionCallback;

import com.belrator.android.network.model.product.Product;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import ro.belrator.global.R;

public final class FavoriteProductNavigator implements ProductSelectionCallback {

    public final int kind;
    public final ProductDetailFragment fragment;

    public FavoriteProductNavigator(ProductDetailFragment productDetailFragment, int i) {
        this.kind = i;
        this.fragment = productDetailFragment;
    }

    @Override // app.callbacks.ProductSelectionCallback
    public final void onProductSelected(Product product) {
        int i = this.kind;
        ProductDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                Number modelId = product.getModelId();
                // Each key is written only when its value is non-null, so the destination must
                // cope with a missing modelId, optionId or title. intValue() truncates any
                // non-integer Number.
                if (modelId != null) {
                    bundle.putInt("modelId", modelId.intValue());
                }
                Number optionId = product.getOptionId();
                if (optionId != null) {
                    bundle.putInt("optionId", optionId.intValue());
                }
                String title = product.getTitle();
                if (title != null) {
                    bundle.putString("title", title);
                }
                bundle.putString("previousScreen", "favorites");
                NavController findNavController = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment);
                // popBackStack with inclusive true removes the productDetailFragment entry itself,
                // and anything above it, before the global action pushes a new one; without it,
                // repeated selections would stack detail screens. requireActivity() throws
                // IllegalStateException if the fragment is detached.
                findNavController.popBackStack(R.id.productDetailFragment, true);
                NavController findNavController2 = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment);
                findNavController2.navigate(R.id.action_global_productDetailFragment, bundle);
                return;
            default:
                Bundle bundle2 = new Bundle();
                Number modelId2 = product.getModelId();
                if (modelId2 != null) {
                    bundle2.putInt("modelId", modelId2.intValue());
                }
                Number optionId2 = product.getOptionId();
                if (optionId2 != null) {
                    bundle2.putInt("optionId", optionId2.intValue());
                }
                String title2 = product.getTitle();
                if (title2 != null) {
                    bundle2.putString("title", title2);
                }
                bundle2.putString("previousScreen", "favorites");
                NavController findNavController3 = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment);
                findNavController3.popBackStack(R.id.productDetailFragment, true);
                NavController findNavController4 = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment);
                findNavController4.navigate(R.id.action_global_productDetailFragment, bundle2);
                return;
        }
    }
}
