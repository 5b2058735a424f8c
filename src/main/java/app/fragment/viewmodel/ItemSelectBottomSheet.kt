package app.fragment.viewmodel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.belrator.android.base.bottomsheet.select.ItemSelectViewModel
import app.databinding.RegularTextListBinding
import app.productlist.background.ProductListFragmentHolder
import ro.belrator.global.R

class ItemSelectBottomSheet(
    val items: List<Any>?,
    val initialValue: String?,
    val listener: ProductListFragmentHolder
) : HiltBaseFragment<ItemSelectViewModel, RegularTextListBinding>() {

    // seçili olan satırın metni
    var selectedValue: String? = null

    override val viewModel: ItemSelectViewModel by viewModels()

    override val getLayoutId: Int = R.layout.item_select_bottom_sheet

    fun initRecycler() {
        // The adapter captures the selection at creation; calling this again rebuilds it with the
        // current selectedValue.
        MultiTypeAdapter(items, selectedValue, SortSheetHolder(this)).apply {
            binding.recyclerView.adapter = this
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the rounded bottom sheet theme before the view is built.
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initRecycler, which passes selectedValue to the adapter, and before the
        // confirm click can read it.
        selectedValue = initialValue
        binding.secondaryText.setOnClickListener(SortSheetClickListener(this, 0))
        binding.primaryText.setOnClickListener(SortSheetClickListener(this, 1))
        initRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
