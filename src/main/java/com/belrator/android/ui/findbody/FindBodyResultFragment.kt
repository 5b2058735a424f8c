/*
 * Shows the result of a body-size search and closes itself once the result reports the product was
 * added to the basket. init reads two optional serialized arguments: a size request, which starts
 * a coroutine in the view model's scope, and a product, which is bound to the layout. It then
 * attaches two observers to view model LiveData. Events from bodyResult come back through
 * onFragmentEvent.
 */
package com.belrator.android.ui.findbody

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import checkout.ObserverCallback
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.network.request.FindBodySizeRequest
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.FindBodyResultBinding
import app.findbody.FindBodySizeCoroutine
import findbody.FindBodyBaseFragment
import app.findbody.ResultDispatcher
import kotlinx.coroutines.launch
import ro.belrator.global.R

class FindBodyResultFragment(

) : FindBodyBaseFragment<FindBodyResultBinding>(), FragmentEventObserver.Host {

    /**
     * The viewModels() delegate is kept as a field, and the private property below delegates to
     * this same Lazy, so both names reach one fragment-scoped instance.
     */
    @JvmField val viewModelLazy: Lazy<FindBodyViewModel> = viewModels()
    private val viewModel: FindBodyViewModel by viewModelLazy
    override val getLayoutId: Int = R.layout.fragment_find_body_result


    @JvmField var productModel: ProductModel? = null
    @JvmField var size: Size? = null

    override fun getViewModel(): BaseViewModel = viewModel

    @JvmField var currentStep = 1
    @JvmField var sourceTag = ""
    @JvmField var requestTag = ""


    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        binding.setFragment(this)


        // The work runs in viewModelScope, so it outlives a view rebuild and is cancelled only
        // when the view model is cleared. A missing argument or a value of another type starts
        // nothing.
        arguments?.let { bundle ->
            bundle.getSerializable("FIND_BODY_RESULT_REQUEST")?.let {
                (it as? FindBodySizeRequest)?.let { req ->
                    viewModel.viewModelScope.launch {
                        FindBodySizeCoroutine(viewModel, req)
                    }
                }
            }
        }

        arguments?.let { bundle ->
            bundle.getSerializable("PRODUCT_MODEL_FOR_FIND_BODY_RESULT")?.let {
                // A value of another type gives null here, and the layout is bound with null.
                productModel = (it as? ProductModel)
                binding.setProduct(productModel)
            }
        }


        // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and do not stack when init runs again for a new view.
        viewModel.navigationEvent.observe(viewLifecycleOwner, ObserverCallback(29, ResultDispatcher(this, 0)))

        viewModel.bodyResult.observe(viewLifecycleOwner, FragmentEventObserver(this, 8))


        componentManager = context as ViewComponentManager.FragmentContextWrapper?
    }

    /**
     * Filled at the end of init from the fragment's context, and null before init.
     */
    var componentManager: ViewComponentManager.FragmentContextWrapper? = null


    /** Kind 8: the product was added to the basket from the result; the screen closes. */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        if (kind == 8) activity?.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
    }
}
