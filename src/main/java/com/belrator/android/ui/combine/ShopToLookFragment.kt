/*
 * Reads the option id, model id and mix-and-match flag from the fragment arguments, asks the view
 * model to load the product detail for the option id, and subscribes three view model streams to
 * handlers tied to the view lifecycle. The companion helper packs a product's non-null fields into
 * a bundle and navigates to the product detail screen through the activity's navigation host.
 */
package com.belrator.android.ui.combine

import androidx.databinding.ViewDataBinding

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.combine.ShopToLookFragmentBase
import app.combine.ShopToLookObserver
import app.combine.ShopToLookProductsHandler
import app.combine.loadProductDetail
import app.belneto.ui.BelneToAdapter2
import app.databinding.RecyclerBindingBase
import checkout.ObserverCallback
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.product.Product
import ro.belrator.global.R

class ShopToLookFragment : ShopToLookFragmentBase<ShopToLookViewModel, ViewDataBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun navigateToProductDetail(fragment: ShopToLookFragment, product: Product?) {
            val bundle = Bundle().apply {
                product?.modelId?.let { putInt("modelId", it) }
                product?.optionId?.let { putInt("optionId", it) }
                product?.title?.let { putString("title", it) }
                putString("previousScreen", "favorites")
            }
            val navController = Navigation.findNavController(fragment.requireActivity(), R.id.navHostFragment)
            navController.navigate(R.id.action_shopToLookFragment_to_productDetailFragment, bundle)
        }
    }
    override val getLayoutId: Int = R.layout.shop_to_look_fragment
    override val viewModel: ShopToLookViewModel by viewModels()
    private val layoutId: Int = R.layout.shop_to_look_fragment
    @JvmField
    var lookItems: List<Product> = emptyList()
    @JvmField
    var optionId: Int? = null
    @JvmField
    var modelId: Int? = null
    @JvmField
    var pendingFilter: BelneToAdapter2?=null
    @JvmField
    var isMixAndMatch: Boolean = false

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        binding as RecyclerBindingBase
        // Get the optionId argument and load the product details for it
        arguments?.getString("CombineKeyword_SHOP_TO_LOOK_OPTION_ID", "")?.let {
            // A missing or non-numeric value parses to null, and that null is still passed on to
            // loadProductDetail.
            optionId = it.toIntOrNull()
            viewModel.loadProductDetail(it.toIntOrNull())
        }
        arguments?.getString("SHOP_TO_LOOK_MODEL_ID", "")?.let {
            modelId = it.toIntOrNull()
        }
        // Falls back to false when there are no arguments or the key is absent.
        isMixAndMatch = arguments?.getBoolean("SHOP_TO_LOOK_IS_MIX_AND_MATCH", false) ?: false
        // Bound to viewLifecycleOwner, so these observers stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.pendingEvents.observe(viewLifecycleOwner,
            ObserverCallback(16, ShopToLookProductsHandler(this, 0)))
        viewModel.sharedUrl.observe(viewLifecycleOwner, ShopToLookObserver(this, 0))
        viewModel.commentSummary.observe(viewLifecycleOwner,
            ObserverCallback(17, ShopToLookProductsHandler(this, 1)))
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
