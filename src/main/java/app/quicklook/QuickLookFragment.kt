package app.quicklook

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TimedActionTimer
import app.common.getLocalizedStringFromFragment
import app.databinding.QuickLookBinding
import app.hilt.viewmodel.HiltViewModelProviders
import app.product.adapter.SizeAdapter
import app.state.StateCallback
import com.belrator.android.base.BaseBottomSheetFragment
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.productlist.v2.QuickLookViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.SharedClickListener
import component.GeneratedComponentProvider
import dagger.hilt.internal.GeneratedComponentManager
import ro.belrator.global.R
import sizeselection.SizeCallback

/**
 * Quick look sheet opened from a product list or from shop-the-look: shows the product, lets the
 * user pick a size (and a height where the size has heights) and adds it to the basket. It has no
 * Hilt component of its own; its view model comes from the host fragment's component.
 */
class QuickLookFragment(
    @JvmField val title: String,
    @JvmField val product: Product?,
    @JvmField val productModel: ProductModel?,
    @JvmField val listener: StateCallback,
) : BaseBottomSheetFragment<QuickLookViewModel, QuickLookBinding>(), GeneratedComponentProvider {

    /** The fragment manager's way back after a tab switch or a restart; no product comes with it. */
    constructor() : this("", null, null, StateCallback {})

    @JvmField var isFromCombine = false
    @JvmField val sizes: List<Size>? = productModel?.sizes
    @JvmField var selectedSize: Size? = null
    @JvmField var selectedHeight: Size? = null
    @JvmField val heights = ArrayList<Size>()
    @JvmField var heightAdapter: RecyclerView.Adapter<*>? = null
    private val timer = TimedActionTimer(this, 6)

    override val getLayoutId: Int = R.layout.quick_look_bottom_sheet
    override val viewModel: QuickLookViewModel by viewModels { HiltViewModelProviders.createForFragment(this, null) }

    override fun generatedComponent(): Any =
        (requireParentFragment() as GeneratedComponentManager<*>).generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet brought back from saved state has lost its product, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opened in full, so that the add button below the sizes is in sight.
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.actionText.set(title)
        viewModel.product.set(product)
        viewModel.colorName.set(productModel?.options?.firstOrNull { it.optionId == product?.optionId }?.name)
        viewModel.percentDiscountVisibility.set(if (product?.percentDiscountInfo != null) View.VISIBLE else View.GONE)
        viewModel.basketDiscountVisibility.set(if (product?.discountInfo != null) View.VISIBLE else View.GONE)
        viewModel.oldPriceVisibility.set(if (product?.oldPrice != null) View.VISIBLE else View.INVISIBLE)
        viewModel.optionVisibility.set(if (sizes.isNullOrEmpty()) View.GONE else View.VISIBLE)
        viewModel.variantVisibility.set(if (sizes.orEmpty().any { it.heights.isNotEmpty() }) View.VISIBLE else View.GONE)
        // The button stays off until a size, and for a size with heights a height, is picked.
        viewModel.buttonText.set(getLocalizedStringFromFragment(this, R.string.chooseSize))
        viewModel.buttonClickable.set(false)
        binding.listRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.listRecycler.adapter = SizeAdapter(ArrayList(sizes.orEmpty()), SizeCallback(this, 2))
        heightAdapter = SizeAdapter(heights) { height, _ ->
            selectedHeight = height
            enableAddToBasketButton()
        }
        binding.thumbnailRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.thumbnailRecycler.adapter = heightAdapter
        binding.button.setOnClickListener(SharedClickListener(9, this, binding))
        binding.firstRegularText.setOnClickListener { dismiss() }
        binding.secondRegularText.setOnClickListener {
            dismiss()
            listener.navigateToProductDetail(product)
        }
        // After an add the sheet shows the result for the timer's 3 s, then closes.
        viewModel.quickLookResult.observe(viewLifecycleOwner) {
            viewModel.buttonText.set(getLocalizedStringFromFragment(this, R.string.addedToBasket))
            viewModel.buttonClickable.set(false)
            timer.start()
        }
    }

    fun enableAddToBasketButton() {
        // A size without heights is a whole choice, so an earlier height pick no longer counts.
        if (selectedSize?.heights.isNullOrEmpty()) selectedHeight = null
        viewModel.buttonText.set(getLocalizedStringFromFragment(this, R.string.addToBasket))
        viewModel.buttonClickable.set(true)
        binding.button.setBackgroundResource(R.drawable.bg_button_lcw_blue_aqua)
        // The button takes taps from now on, not only from the binding's next frame.
        binding.executePendingBindings()
    }

    /** Marks the product as added, so the list shows it so on its next bind. */
    fun onTimerFinish() {
        product?.addedOptionId = product?.optionId
    }

    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }
}
