/*
 * Shows the detail of one combined look. All work in init depends on a CombineItem argument;
 * without one, nothing is loaded or observed. With one, it loads the look once per view model and
 * optionally fetches a summary. It then attaches four BelneToObserver instances, indexes 0 to 3,
 * one per LiveData, all bound to the view lifecycle so they detach with the view.
 */
package com.belrator.android.ui.combine

import app.databinding.BelneToBinding

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.model.combine.CombineItem
import app.combine.BelneToFragmentBase
import app.combine.BelneToObserver
import app.combine.loadBelneTo
import ro.belrator.global.R
import app.belneto.ui.BelneToAdapter

class BelneToFragment : BelneToFragmentBase<BaseViewModel, BelneToBinding>() {
    private var combineItem: CombineItem? = null
    @JvmField
    var selectedProductId: Int? = null
    @JvmField
    var selectedOptionId: Int? = null
    var adapter: BelneToAdapter? = null
    @JvmField
    var items: List<Any> = emptyList()

    val combineViewModel: BelneToViewModel by viewModels()
    override val getLayoutId: Int = R.layout.combine_detail_fragment
    override val viewModel: BaseViewModel
        get() = combineViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        (arguments?.getSerializable("CombineKeyword_COMBINE_ITEM") as? CombineItem)?.let {
            combineItem = it
            // viewModels() scopes the view model to this fragment, so when the view is recreated
            // detailEntity is already set and no second load is made.
            if (combineViewModel.detailEntity == null) {
                // A null lookId is sent as 0.
                combineViewModel.loadBelneTo(combineItem?.lookId ?: 0)
            }

            // The string match is case-sensitive and defaults to "", so only the exact "deeplink"
            // value or a true universal-link flag triggers the summary request.
            if (arguments?.getString("PREVIOUS_SCREEN", "").equals("deeplink", false) || arguments?.getBoolean("IS_OPENNED_VIA_UNIVERSALLINK", false) == true) {
                combineViewModel.getECommerceSummary()
            }

            combineViewModel.commentSummary.observe(
                viewLifecycleOwner,
                BelneToObserver(this, 0)
            )

            combineViewModel.detailLiveData.observe(
                viewLifecycleOwner,
                BelneToObserver(this, 1)
            )

            combineViewModel.addEvent.observe(
                viewLifecycleOwner,
                BelneToObserver(this, 2)
            )

            combineViewModel.sharedUrl.observe(
                viewLifecycleOwner,
                BelneToObserver(this, 3)
            )

        }

    }//init

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
