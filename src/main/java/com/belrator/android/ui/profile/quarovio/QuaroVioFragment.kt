/*
 * Shows the discounts and campaigns screen. init registers a back-press handler, sends a page view
 * and a screen view, and starts loading coupons in the view model's scope. It then routes the
 * discounts, campaigns and load events to QuaroVioObserver instances, numbered 0, 1 and 2. The
 * items list is handed to the adapter when it is built, together with a FragmentHolder for this
 * fragment.
 */
package com.belrator.android.ui.profile.quarovio

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.quarovio.loadCoupons
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.backpress.BackPressHandler
import app.comment.ProfileClickListener
import app.databinding.MessageListBinding
import app.quarovio.FragmentHolder
import app.quarovio.HiltBaseFragment
import app.quarovio.QuaroVioAdapter
import app.quarovio.QuaroVioObserver
import com.belrator.android.network.request.CampaignProductsRequest
import ro.belrator.global.R

class QuaroVioFragment : HiltBaseFragment<QuaroVioViewModel, MessageListBinding>() {
    val items: ArrayList<Any> = ArrayList()
    override val viewModel: QuaroVioViewModel by viewModels()
    val extras: Bundle = Bundle()

    override val getLayoutId: Int = R.layout.fragment_merged_discounts

    var count = 0
    val campaignRequest = CampaignProductsRequest()
    val adapter = QuaroVioAdapter(items, FragmentHolder(this))

    private val backPressedCallback = BackPressHandler(this, 15)


    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Registering with the fragment as lifecycle owner means the callback is active only while
        // the fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // A missing arguments bundle gives null, and the nullable equals returns false for null,
        // so only an exact, case-sensitive "deeplink" takes the first branch.
        if (arguments?.getString("PREVIOUS_SCREEN").equals("deeplink", false)) {
            AnalyticsEvents.sendPageView(requireContext(), pageView = true)
        } else {
            AnalyticsEvents.sendPageView(requireContext())
        }
        AnalyticsEvents.logScreenView(requireContext(), "QuaroVioFragment")

        // The load runs in viewModelScope, so it outlives view recreation and is cancelled only
        // when the view model is cleared; each call of init starts another load.
        viewModel.viewModelScope.launch { loadCoupons(viewModel) }


        binding.backButton.setOnClickListener(ProfileClickListener(this, 1))
        // Observers are bound to viewLifecycleOwner, so they stop receiving values when the view
        // is destroyed.
        viewModel.discounts.observe(viewLifecycleOwner, QuaroVioObserver(this, 0))
        viewModel.campaigns.observe(viewLifecycleOwner, QuaroVioObserver(this, 1))

        viewModel.loadEvent.observe(viewLifecycleOwner, QuaroVioObserver(this, 2))
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


}
