/*
 * Shows the user's discount coupons in a recycler list, with a no-record label when the list is
 * empty. init() adds back handling, logs the screen, starts LoadCouponsCoroutine in the view
 * model's scope and then observes discounts. Each non-null emission refills the items list that
 * the adapter was built over, so the adapter needs no new data, only reattaching. The back button
 * and a tap on the image both pop the navigation back stack.
 */
package com.belrator.android.ui.profile.discountlist

import app.adapter.MultiTypeAdapter
import app.databinding.RecyclerLayoutBinding
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.profile.discountlist.DiscountCouponListener
import app.profile.discountlist.LoadCouponsCoroutine
import kotlinx.coroutines.launch
import app.hilt.HiltFragmentBase
import extensions.logScreenView
import extensions.sendPageView
import ro.belrator.global.R

class DiscountListFragment : HiltFragmentBase<BaseViewModel, RecyclerLayoutBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val discountListViewModel: DiscountListViewModel by viewModels()
    override val getLayoutId: Int = R.layout.discount_list_fragment
    /**
     * The adapter holds this same list, so clearing and refilling it here changes what the adapter
     * shows.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items, DiscountCouponListener())
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        requireContext().sendPageView()
        logScreenView(requireContext(), "DiscountListFragment")

        // Launched in the view model's scope, so the load is tied to the view model rather than to
        // this view.
        discountListViewModel.viewModelScope.launch { LoadCouponsCoroutine(discountListViewModel) }
        binding.imageView.setOnClickListener {
            findNavController().popBackStack()
        }
        discountListViewModel.discounts.observe(viewLifecycleOwner) {
            if (it != null) {
                items.clear()
                // Null emissions are skipped above. filterNotNull drops null entries, so [a, null,
                // b] yields two rows.
                if ((it as List<*>).isEmpty()) {
                    binding.txtNoRecord.visibility = View.VISIBLE
                } else {
                    binding.txtNoRecord.visibility = View.GONE
                    items.addAll(it.filterNotNull())
                }
                // Reattaching the adapter makes the list redraw from items, so an empty result
                // also removes the old rows.
                binding.recyclerView.adapter = adapter
            }
        }
    }

    override val viewModel: BaseViewModel get() = discountListViewModel
}
