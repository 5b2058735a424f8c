/*
 * Collects height and weight for a product's body-size finder and checks each one against a
 * numeric range that the product carries. init reads the ProductModel from the fragment arguments,
 * binds it and this fragment to the layout, and attaches a HeightWeightWatcher to each input.
 * validateInputs looks up the Height and Weight selectors and shows any error in one of two text
 * views. The fragment is subscribed to the default EventBus from onStart until onDestroy, and each
 * BodySizeEvent runs validation again on the main thread 200 ms later.
 */
package com.belrator.android.ui.findbody

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.productDetail.BodySizeSelector
import com.belrator.android.network.model.productDetail.ProductModel
import app.common.AppUtils
import app.databinding.FindBodyHeightWeightBinding
import events.BodySizeEvent
import app.findbody.HeightWeightBaseFragment
import app.findbody.HeightWeightWatcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R

class FindBodyHeightWeightFragment : HeightWeightBaseFragment() {
    private val viewModel by viewModels<FindBodyViewModel>()
    private val layoutResId: Int = R.layout.find_body_height_weight_fragment
    @JvmField var productModel : ProductModel? = null
    companion object {
        const val INITIAL_STATE = 0
    }
    /**
     * Matches the type id exactly, with no trimming, so an id with surrounding spaces finds
     * nothing; null entries count as no match.
     */
    fun findHeightSelector() : BodySizeSelector? {
        return productModel?.findBodySizeResult?.bodySizeSelectors?.find {
            it?.bodySizeTypeId == "Height"
        }
    }
    var weightValidated = false
    var heightValidated = false
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        (binding as FindBodyHeightWeightBinding).fragment = this
        // If the argument is not a ProductModel, productModel becomes null. If the key is absent,
        // productModel and binding.product are left untouched.
        arguments?.let {
            val product = it.getSerializable("PRODUCT_MODEL_FOR_FIND_BODY")
            if (product != null) {
                productModel = if (product is ProductModel)
                    product
                else
                    null
                (binding as FindBodyHeightWeightBinding).product = productModel
            }
        }


        (binding as FindBodyHeightWeightBinding).heightInput.addTextChangedListener(HeightWeightWatcher(this, 0))
        (binding as FindBodyHeightWeightBinding).weightInput.addTextChangedListener(HeightWeightWatcher(this, 1))
    }
    fun findWeightSelector() : BodySizeSelector? {
        return productModel?.findBodySizeResult?.bodySizeSelectors?.find {
            it?.bodySizeTypeId == "Weight"
        }
    }

    // Checks both inputs against their selector ranges and shows the matching error.
    fun validateInputs(): Boolean {
        // Every failing branch sets the visibility and text of both heightLabel and unitText, so
        // exactly one of them shows a message. In this case, with both inputs empty, the message
        // goes into unitText and heightLabel is hidden and cleared.
        if((binding as FindBodyHeightWeightBinding).heightInput.text.isNullOrEmpty() && (binding as FindBodyHeightWeightBinding).weightInput.text.isNullOrEmpty()) {
            (binding as FindBodyHeightWeightBinding).heightLabel.visibility = View.GONE
            (binding as FindBodyHeightWeightBinding).unitText.visibility = View.VISIBLE
            (binding as FindBodyHeightWeightBinding).heightLabel.text = ""
            (binding as FindBodyHeightWeightBinding).unitText.text = AppUtils.getLocalizedStringFromFragment(this,R.string.enterWeightHeight)
            (binding as FindBodyHeightWeightBinding).heightLayout.setBackgroundResource(R.drawable.bg_button_red)
            (binding as FindBodyHeightWeightBinding).weightLayout.setBackgroundResource(R.drawable.bg_button_red)
            return false
        }
        // A height failure is the only case that writes its message to heightLabel instead of
        // unitText. Example with a height range of 100 to 220: an input of 90 is below minValue,
        // so this branch turns the height layout red and the weight layout grey. It requires the
        // Height selector with both bounds, because !! throws otherwise, and it requires integer
        // text.
        if((binding as FindBodyHeightWeightBinding).heightInput.text.isNullOrEmpty() ||
            Integer.parseInt((binding as FindBodyHeightWeightBinding).heightInput.text.toString()) > findHeightSelector()?.maxValue!! ||
            Integer.parseInt((binding as FindBodyHeightWeightBinding).heightInput.text.toString()) < findHeightSelector()?.minValue!!){
            (binding as FindBodyHeightWeightBinding).heightLabel.visibility = View.VISIBLE
            (binding as FindBodyHeightWeightBinding).unitText.visibility = View.GONE
            (binding as FindBodyHeightWeightBinding).heightLabel.text = AppUtils.getLocalizedStringFromFragment(this,R.string.secondWeightValidationText, findHeightSelector()?.minValue.toString(), findHeightSelector()?.maxValue.toString(), findHeightSelector()?.unit)
            (binding as FindBodyHeightWeightBinding).unitText.text = ""
            (binding as FindBodyHeightWeightBinding).heightLayout.setBackgroundResource(R.drawable.bg_button_red)
            (binding as FindBodyHeightWeightBinding).weightLayout.setBackgroundResource(R.drawable.bg_button_grey)
            return false
        }
        // Reached only after height has passed. A weight error goes to unitText, with the weight
        // layout red and the height layout grey.
        if((binding as FindBodyHeightWeightBinding).weightInput.text.isNullOrEmpty() ||
                Integer.parseInt((binding as FindBodyHeightWeightBinding).weightInput.text.toString()) > findWeightSelector()?.maxValue!! ||
                Integer.parseInt((binding as FindBodyHeightWeightBinding).weightInput.text.toString()) < findWeightSelector()?.minValue!! ) {
            (binding as FindBodyHeightWeightBinding).heightLabel.visibility = View.GONE
            (binding as FindBodyHeightWeightBinding).unitText.visibility = View.VISIBLE
            (binding as FindBodyHeightWeightBinding).heightLabel.text = ""
            (binding as FindBodyHeightWeightBinding).unitText.text = AppUtils.getLocalizedStringFromFragment(this,R.string.thirdWeightValidationText, findWeightSelector()?.minValue.toString(), findWeightSelector()?.maxValue.toString(), findWeightSelector()?.unit)
            (binding as FindBodyHeightWeightBinding).heightLayout.setBackgroundResource(R.drawable.bg_button_grey)
            (binding as FindBodyHeightWeightBinding).weightLayout.setBackgroundResource(R.drawable.bg_button_red)
            return false
        }

        (binding as FindBodyHeightWeightBinding).heightLabel.visibility = View.GONE
        (binding as FindBodyHeightWeightBinding).unitText.visibility = View.GONE
        (binding as FindBodyHeightWeightBinding).heightLabel.text = ""
        (binding as FindBodyHeightWeightBinding).unitText.text = ""
        (binding as FindBodyHeightWeightBinding).heightLayout.setBackgroundResource(R.drawable.bg_button_grey)
        (binding as FindBodyHeightWeightBinding).weightLayout.setBackgroundResource(R.drawable.bg_button_grey)
        return true
    }

    /**
     * This is the only place the fragment unsubscribes, so events still arrive while it is
     * stopped. The isRegistered check skips an instance that never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The main-looper Handler makes validateInputs touch views on the UI thread, whatever thread
     * delivered the event.
     */
    @Subscribe
    fun onEvent(event: BodySizeEvent) {
        Handler(Looper.getMainLooper()).postDelayed({
            validateInputs()
        }, 200)
    }
    /**
     * onStart runs again after every stop, and EventBus refuses to register the same subscriber
     * twice, so the check is needed.
     */
    override fun onStart() {
        super.onStart()
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
    override val getLayoutId: Int
        get() = layoutResId

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the fragment-scoped FindBodyViewModel, which the viewModels delegate creates lazily
     * on first access.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
