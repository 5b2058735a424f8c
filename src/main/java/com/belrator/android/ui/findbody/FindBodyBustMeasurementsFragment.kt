/*
 * Collects an under-bust and a chest measurement for a product's body-size finder and checks each
 * one against a numeric range that the product carries. init reads the ProductModel from the
 * fragment arguments, binds it and this fragment to the layout, and attaches a
 * BustMeasurementWatcher to each input. validateInputs looks up the matching BodySizeSelector for
 * each field and sets the error text and the red or grey backgrounds. The fragment listens on the
 * default EventBus from onStart until onDestroy, and each BodySizeEvent runs validation again.
 */
package com.belrator.android.ui.findbody

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.productDetail.BodySizeSelector
import com.belrator.android.network.model.productDetail.ProductModel
import app.common.AppUtils
import app.databinding.FindBodyMeasurementsBinding
import events.BodySizeEvent
import app.findbody.BustMeasurementWatcher
import app.findbody.BustMeasurementsBaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R

class FindBodyBustMeasurementsFragment : BustMeasurementsBaseFragment() {
    private val viewModel by viewModels<FindBodyViewModel>()
    private val layoutResId: Int = R.layout.find_body_bust_measurements_fragment
    @JvmField var productModel : ProductModel? = null
    companion object {
        const val INITIAL_STATE = 0
    }
    /**
     * Returns the first selector whose type id, after trimming whitespace, equals ChestPerimeter
     * exactly, so UnderChestPerimeter is never picked here; null entries and null ids count as no
     * match.
     */
    fun findChestSelector() : BodySizeSelector? {
        return productModel?.findBodySizeResult?.bodySizeSelectors?.find {
            it?.bodySizeTypeId?.trim()?.equals("ChestPerimeter") ?: false
        }
    }
    var chestValidated = false
    var underBustValidated = false
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {
        (binding as FindBodyMeasurementsBinding).fragment = this
        // If the argument is not a ProductModel, productModel becomes null. If the key is absent,
        // productModel and binding.product stay untouched.
        arguments?.let {
            val product = it.getSerializable("PRODUCT_MODEL_FOR_FIND_BODY")
            if (product != null) {
                productModel = if (product is ProductModel)
                    product
                else
                    null
                (binding as FindBodyMeasurementsBinding).product = productModel
            }
        }


        (binding as FindBodyMeasurementsBinding).firstInput.addTextChangedListener(BustMeasurementWatcher(this, 0))
        (binding as FindBodyMeasurementsBinding).secondInput.addTextChangedListener(BustMeasurementWatcher(this, 1))
    }
    /**
     * The first input is validated against this selector and the second input against the chest
     * selector.
     */
    fun findUnderChestSelector() : BodySizeSelector? {
        return productModel?.findBodySizeResult?.bodySizeSelectors?.find {
            it?.bodySizeTypeId?.trim()?.equals("UnderChestPerimeter") ?: false
        }
    }
    // Checks both inputs against their selector ranges and shows the matching error.
    fun validateInputs(): Boolean {
        // Branches run in order and the first failure wins: both inputs empty, then the first
        // input, then the second. Example with an under-chest range of 60 to 120: a first input of
        // 130 fails the next branch and only the first container turns red.
        if((binding as FindBodyMeasurementsBinding).firstInput.text.isNullOrEmpty() && (binding as FindBodyMeasurementsBinding).secondInput.text.isNullOrEmpty()) {
            (binding as FindBodyMeasurementsBinding).subtitleText.text = getString(R.string.enterChestAndUnderPerimeter)
            (binding as FindBodyMeasurementsBinding).firstInputContainer.setBackgroundResource(R.drawable.bg_button_red)
            (binding as FindBodyMeasurementsBinding).secondInputContainer.setBackgroundResource(R.drawable.bg_button_red)
            return false
        }
        // Requires the under-chest selector with both bounds, because !! throws otherwise, and
        // requires integer text; the bounds are inclusive.
        if((binding as FindBodyMeasurementsBinding).firstInput.text.isNullOrEmpty() ||
            Integer.parseInt((binding as FindBodyMeasurementsBinding).firstInput.text.toString()) > findUnderChestSelector()?.maxValue!! ||
            Integer.parseInt((binding as FindBodyMeasurementsBinding).firstInput.text.toString()) < findUnderChestSelector()?.minValue!!){
            (binding as FindBodyMeasurementsBinding).subtitleText.text = AppUtils.getLocalizedStringFromFragment(this,R.string.secondBustValidationText, findUnderChestSelector()?.minValue.toString(), findUnderChestSelector()?.maxValue.toString(), findUnderChestSelector()?.unit)
            (binding as FindBodyMeasurementsBinding).firstInputContainer.setBackgroundResource(R.drawable.bg_button_red)
            (binding as FindBodyMeasurementsBinding).secondInputContainer.setBackgroundResource(R.drawable.bg_button_grey)
            return false
        }
        // Reached only after the first input has passed its own range check.
        if((binding as FindBodyMeasurementsBinding).secondInput.text.isNullOrEmpty() ||
                Integer.parseInt((binding as FindBodyMeasurementsBinding).secondInput.text.toString()) > findChestSelector()?.maxValue!! ||
                Integer.parseInt((binding as FindBodyMeasurementsBinding).secondInput.text.toString()) < findChestSelector()?.minValue!! ) {
            (binding as FindBodyMeasurementsBinding).subtitleText.text = AppUtils.getLocalizedStringFromFragment(this,R.string.thirdBustValidationText, findChestSelector()?.minValue.toString(), findChestSelector()?.maxValue.toString(), findChestSelector()?.unit)
            (binding as FindBodyMeasurementsBinding).firstInputContainer.setBackgroundResource(R.drawable.bg_button_grey)
            (binding as FindBodyMeasurementsBinding).secondInputContainer.setBackgroundResource(R.drawable.bg_button_red)
            return false
        }

        (binding as FindBodyMeasurementsBinding).subtitleText.text = ""
        (binding as FindBodyMeasurementsBinding).firstInputContainer.setBackgroundResource(R.drawable.bg_button_grey)
        (binding as FindBodyMeasurementsBinding).secondInputContainer.setBackgroundResource(R.drawable.bg_button_grey)
        return true
    }

    /**
     * This is the only place the fragment unsubscribes. The isRegistered check skips an instance
     * that never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Posting through a main-looper Handler runs validation on the UI thread 200 ms later,
     * whatever thread delivered the event.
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

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
