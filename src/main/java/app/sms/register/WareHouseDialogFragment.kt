/*
 * Sets up a warehouse dialog from its arguments. onViewCreated reads the description, group id and
 * store name, and the description replaces the total value text when present. A
 * clear-shopping-cart response stream is observed through a FragmentEventObserver with index 5.
 * The discount and total texts get DialogButtonClickListener handlers, told apart by index 0 and
 * 1.
 */
package app.sms.register

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvents
import app.databinding.PriceSummaryBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import com.belrator.android.ui.dialogfragment.WareHouseDialogViewModel
import ro.belrator.global.R

/**
 * warehouseCount stays 0 unless a caller passes a value to the constructor.
 */
class WareHouseDialogFragment(@JvmField var warehouseCount: Int = 0) : BaseHiltFragment<WareHouseDialogViewModel, PriceSummaryBinding>() {

    private val wareHouseViewModel: WareHouseDialogViewModel by viewModels()
    private var description = ""
    @JvmField var groupId: Int = 0
    @JvmField var storeName: String = ""
    var callback: (() -> Unit)? = null
    /** The store picked, kept in LcwApplication.selectedWarehouse when this dialog confirms. */
    @JvmField var selectedWarehouse: Any? = null

    override val viewModel: WareHouseDialogViewModel get() = wareHouseViewModel
    override val getLayoutId: Int get() = R.layout.ware_house_dialog_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing description argument gives an empty string, which keeps the layout's text.
        description = arguments?.getString("WAREHOUSE_DIALOG_DESCRIPTION") ?: ""
        // The Elvis fallback covers missing arguments, and a Bundle without the key also gives 0
        // from getInt.
        groupId = arguments?.getInt("WAREHOUSE_DIALOG_GROUP_ID") ?: 0
        // Calling toString on a missing value gives the text "null", not an empty string.
        storeName = arguments?.getString("WAREHOUSE_STORE_NAME").toString()
        // Lets LiveData-backed expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        wareHouseViewModel.clearShoppingCartResponse.observe(viewLifecycleOwner, FragmentEventObserver(this, 5))

        AnalyticsEvents.logScreenView(requireContext(), WareHouseDialogFragment::class.java.simpleName)

        if(description.isNotEmpty()) binding.totalValue.text = description
        binding.discountText.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.totalText.setOnClickListener(DialogButtonClickListener(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
