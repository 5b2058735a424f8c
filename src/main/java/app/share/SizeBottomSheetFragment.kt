package app.share

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ProductDetailBinding4
import app.product.adapter.SizeAdapter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Option
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.favorite.SizeBottomSheetViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ro.belrator.global.R
import sizeselection.SizeCallback

/**
 * Bottom sheet for choosing a size and option before adding the product to the cart. After a
 * successful add it reports 1 to the listener and closes.
 */
class SizeBottomSheetFragment(
    @JvmField val productId: Int?, @JvmField val colorId: Int?,
    @JvmField val product: Product?,
    @JvmField val listener: IntCallback,
) :
    HiltBaseFragment<SizeBottomSheetViewModel, ProductDetailBinding4>() {

    @JvmField var selectedSize: Size? = null
    @JvmField var pendingSize: Size? = null
    @JvmField var sizeSelected = false
    @JvmField var colorSelected = false
    @JvmField var selectedOption: Option? = null

    override val getLayoutId: Int = R.layout.bottom_sheet_sizes_layout
    override val viewModel: SizeBottomSheetViewModel by viewModels()
    @JvmField val isDraggable = true
    @JvmField val sizeItems = ArrayList<Size>()
    @JvmField val optionItems = ArrayList<Size>()

    /**
     * A size row's tap runs its binding's handler for this sheet (`SizeCallback` kind 0: marks
     * the size, lists its heights and turns the add button on); the height rows only record what
     * the user tapped. Nothing is sent until the add-to-cart button is pressed.
     */
    private val sizeAdapter: SizeAdapter = SizeAdapter(sizeItems, SizeCallback(this, 0))
    private val optionAdapter: SizeAdapter =
        SizeAdapter(optionItems) { height, _ -> pendingSize = height }

    /**
     * The text is always white and the background comes from btnColor. An unparseable colour
     * string makes parseColor throw IllegalArgumentException.
     */
    fun setAddToBasketButton(title: String, btnColor: String) {
        binding.addToCartButton.text = title
        binding.addToCartButton.setTextColor(Color.parseColor("#ffffff"))
        binding.addToCartButton.setBackgroundColor(Color.parseColor(btnColor))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setOnClickListener(SizeSheetClickListener(this, 0))
        binding.sizeRecycler.adapter = sizeAdapter
        binding.colorRecycler.adapter = optionAdapter
        binding.addToCartButton.setOnClickListener(SizeSheetClickListener(this, 1))
        // Details load only when both ids are present, so without them no sizes arrive.
        if (productId != null && colorId != null) {
            viewModel.viewModelScope.launch { ProductDetailCoroutine(viewModel, productId, colorId)(this) }
        }
        // The sizes, the product, the add-to-cart answer, its error text and the tracking of an
        // added product each have their observer kind.
        viewModel.selectedSize.observe(viewLifecycleOwner, SizeSheetObserver(this, 0))
        viewModel.cartResult.observe(viewLifecycleOwner, SizeSheetObserver(this, 1))
        viewModel.errorState.observe(viewLifecycleOwner, SizeSheetObserver(this, 2))
        viewModel.closeEvent.observe(viewLifecycleOwner, SizeSheetObserver(this, 3))
        viewModel.sizes.observe(viewLifecycleOwner, SizeSheetObserver(this, 4))
    }

}
