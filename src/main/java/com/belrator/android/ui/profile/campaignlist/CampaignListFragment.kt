/*
 * Lists campaigns and their coupons. The fragment exposes its CampaignListViewModel as the base
 * viewModel and starts the view model's coroutine in init. It routes three LiveData streams into
 * CampaignObserver instances tagged 0, 1 and 2: campaigns, campaign errors and campaign products.
 * The adapter is built at construction over campaignList, a field of this fragment.
 */
package com.belrator.android.ui.profile.campaignlist

import app.analytics.AnalyticsEvents
import app.databinding.ProductListBinding
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.campaigns.FragmentRef
import app.campaigns.launchCoroutine
import app.campaigns.CampaignCouponAdapter
import app.campaigns.CampaignObserver
import app.campaigns.HiltFragment
import com.belrator.android.base.BaseViewModel
import ro.belrator.global.R

class CampaignListFragment : HiltFragment<BaseViewModel, ProductListBinding>() {
    val listViewModel by viewModels<CampaignListViewModel>()

    override val viewModel: BaseViewModel get() = listViewModel

    @LayoutRes
    override val getLayoutId: Int = R.layout.campaign_list_fragment

    val bundle = Bundle()
    val campaignList = arrayListOf<Any>()
    var pageLimit: Int = 0

    /**
     * Built when the fragment is constructed, before any view exists, so it outlives a view
     * recreation along with the list it wraps.
     */
    val campaignAdapter = CampaignCouponAdapter(campaignList, FragmentRef(this))
    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        var previousScreen = arguments?.getString("PREVIOUS_SCREEN")
        // Kotlin's nullable equals with ignoreCase false is case-sensitive and gives false for a
        // null value. So a missing argument, or any value other than exactly "deeplink", takes the
        // plain page view.
        if(previousScreen.equals("deeplink", false))
        {
            AnalyticsEvents.sendPageView(requireContext(),
                pageView = true)
        }
        else{
            AnalyticsEvents.sendPageView(requireContext(),
            )
        }

        AnalyticsEvents.logScreenView(requireContext(), CampaignListFragment::class.java.simpleName)


            listViewModel.launchCoroutine()

        binding.icon.setOnClickListener {
            findNavController().popBackStack()
        }

        // All three observers are tied to viewLifecycleOwner, so they stop when the view is
        // destroyed and re-attach on the next init.
        listViewModel.campaigns.observe(viewLifecycleOwner,CampaignObserver(this, 0))
        listViewModel.campaignError.observe(viewLifecycleOwner,CampaignObserver(this, 1))
        listViewModel.campaignProducts.observe(viewLifecycleOwner, CampaignObserver(this, 2))
    }



    companion object {
        const val initialIndex = 0


    }
}
