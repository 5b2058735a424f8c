package app.share

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.databinding.ProductDetailBinding4
import app.product.adapter.SizeAdapter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Option
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.favorite.SizeBottomSheetViewModel
import kotlinx.android.synthetic.main.bottom_sheet_sizes_layout.*
import ro.belrator.global.R

/**
 * Bottom sheet for choosing a size and option before adding the product to the cart. After a
 * successful add it reports 1 to the listener and closes.
 */
class SizeBottomSheetFragment(
    private val productId: Int?, private val colorId: Int?,
    private val product: Product?,
    private val listener: IntCallback,
) :
    HiltBaseFragment<SizeBottomSheetViewModel, ProductDetailBinding4>() {

    private var selectedSize: Size? = null
    private var pendingSize: Size? = null
    private var sizeSelected = false
    private var colorSelected = false
    private var selectedOption: Option? = null

    override val getLayoutId: Int = R.layout.bottom_sheet_sizes_layout
    override val viewModel: SizeBottomSheetViewModel by viewModels()
    private val isDraggable = true
    private val sizeItems = ArrayList<Size>()
    private val optionItems = ArrayList<Option>()

    /**
     * The adapters only record what the user tapped. Nothing is sent until the add-to-cart button
     * is pressed.
     */
    private val sizeAdapter: SizeAdapter =
        SizeAdapter(sizeItems) { size, _ -> selectedSize = size }
    private val optionAdapter: SizeAdapter =
        SizeAdapter(optionItems) { _, option -> selectedOption = option }

    /**
     * The text is always white and the background comes from btnColor. An unparseable colour
     * string makes parseColor throw IllegalArgumentException.
     */
    fun setAddToBasketButton(title: String, btnColor: String) {
        addToBasketFromFavorite.text = title
        addToBasketFromFavorite.setTextColor(Color.parseColor("#ffffff"))
        addToBasketFromFavorite.setBackgroundColor(Color.parseColor(btnColor))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleText.setOnClickListener { }
        binding.sizeRecycler.adapter = sizeAdapter
        binding.colorRecycler.adapter = optionAdapter
        binding.addToCartButton.setOnClickListener {
            selectedSize.let {
                viewModel.addToCart(1, "$it",product)
            }
        }
        // Details load only when both ids are present, so without them sizeLiveData gets no value
        // from here.
        if (productId != null && colorId != null) {
            viewModel.loadProductDetail(productId,colorId)
        }
        viewModel.stockLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.standingLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "$it", Toast.LENGTH_SHORT).show()
        }
        viewModel.messageLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "$it", Toast.LENGTH_SHORT).show()
        }
        // Only true closes the sheet, and false or null keeps it open. The listener is notified
        // before dismiss.
        viewModel.overlayLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                listener.onClick(1)
                dismiss()
            }
        }
        // The button appears only once sizes arrive. The option row always shows the first size's
        // options, so the list must not be empty.
        viewModel.sizeLiveData.observe(viewLifecycleOwner) {
            binding.addToCartButton.visibility = View.VISIBLE
            sizeAdapter.submitList(it)
            optionAdapter.submitList(it[0].options)
        }
    }

}
