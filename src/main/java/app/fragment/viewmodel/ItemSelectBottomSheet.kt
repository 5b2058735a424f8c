/*
 * Shows a list of items in a styled bottom sheet fragment and tracks the text of the selected row.
 * The items and the starting selection are read back from the fragment arguments on each access.
 * Each time the view is created, the selection is reset from those arguments before the two header
 * texts are wired and the adapter is built.
 */
package app.fragment.viewmodel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.belrator.android.base.bottomsheet.select.ItemSelectViewModel
import app.databinding.RegularTextListBinding
import app.productlist.background.ProductListFragmentHolder
import com.belrator.android.ui.productlist.ProductListV2Fragment
import ro.belrator.global.R

class ItemSelectBottomSheet() : HiltBaseFragment<ItemSelectViewModel, RegularTextListBinding>() {

    // The system recreates a shown sheet through the no-argument constructor, so the items and the
    // first selection travel in its arguments, and the listener is the list that shows the sheet.
    constructor(items: List<Any>?, initialValue: String?) : this() {
        // Copying into an ArrayList gives the bundle a Serializable value; null items stay null
        // rather than becoming an empty list.
        arguments = bundleOf("ITEMS" to items?.let { ArrayList(it) }, "INITIAL_VALUE" to initialValue)
    }

    /**
     * Null when there are no arguments; the cast is unchecked, so element types are not verified
     * here.
     */
    val items: List<Any>? get() = arguments?.getSerializable("ITEMS") as List<Any>?
    val initialValue: String? get() = arguments?.getString("INITIAL_VALUE")
    /**
     * A new holder is built on each read; requireParentFragment throws without a parent fragment,
     * and the cast throws if the parent is any other type.
     */
    val listener: ProductListFragmentHolder
        get() = ProductListFragmentHolder(requireParentFragment() as ProductListV2Fragment)

    // seçili olan satırın metni
    var selectedValue: String? = null

    override val viewModel: ItemSelectViewModel by viewModels()

    override val getLayoutId: Int = R.layout.item_select_bottom_sheet

    fun initRecycler() {
        // The adapter is given the selectedValue as it is at this call, plus a holder wrapping
        // this sheet.
        MultiTypeAdapter(items, selectedValue, SortSheetHolder(this)).apply {
            binding.recyclerView.adapter = this
            notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.RoundedBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view starts again from the initial
        // value rather than the last selection.
        selectedValue = initialValue
        binding.secondaryText.setOnClickListener(SortSheetClickListener(this, 0))
        binding.primaryText.setOnClickListener(SortSheetClickListener(this, 1))
        initRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
