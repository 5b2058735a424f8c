/*
 * Hosts a two-tab pager of the user's evaluations and rebuilds it whenever a RefreshEvent arrives
 * on the EventBus. The overriding init adds back handling and the tab listener, then calls the
 * parameterless init(), which logs the screen, launches loadEvaluations and observes evaluations.
 * Each non-null result builds a new EvaluationPagerAdapter, wires it to tabEvaluation and opens
 * the first page. The fragment registers with EventBus in onStart and unregisters in onDestroy.
 * onEvent drops refreshes once the view is gone.
 */
package com.belrator.android.ui.profile.evaluations

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.entity.EvaluationEntity
import com.belrator.android.ui.HomeActivity
import app.profile.evaluations.EvaluationPagerAdapter
import app.profile.evaluations.EvaluationsFragmentBase
import app.profile.evaluations.TabSelectionListener
import androidx.viewpager.widget.ViewPager
import app.profile.evaluations.loadEvaluations
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.databinding.ImageContainerBinding
import events.RefreshEvent
import extensions.logScreenView
import kotlinx.android.synthetic.main.evaluations_fragment.tabEvaluation
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R

class EvaluationsFragment : EvaluationsFragmentBase<BaseViewModel, ImageContainerBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val evaluationsViewModel: EvaluationsViewModel by viewModels()
    override val getLayoutId: Int = R.layout.evaluations_fragment
    /**
     * Holds the latest evaluations result, which is also handed to the pager adapter.
     */
    var evaluationEntity: EvaluationEntity? = null
    var adapter: EvaluationPagerAdapter? = null
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    /**
     * Gives the first tab the selected drawable and the second tab the unselected one. The tab
     * views are read from the first child of tabEvaluation. A missing tab is skipped by the null
     * checks, and any tab after the second is left untouched.
     */
    fun setTabBackgrounds(@DrawableRes selectedBackground: Int,
                          @DrawableRes unselectedBackground: Int) {
        val tabStrip = tabEvaluation.getChildAt(0) as ViewGroup
        val firstTab = tabStrip.getChildAt(0)
        val secondTab = tabStrip.getChildAt(1)
        // Setting a background resets the padding, so it is restored afterwards
        if (firstTab != null) {
            val paddingStart = firstTab.paddingStart
            val paddingTop = firstTab.paddingTop
            val paddingEnd = firstTab.paddingEnd
            val paddingBottom = firstTab.paddingBottom
            ViewCompat.setBackground(firstTab, AppCompatResources.getDrawable(firstTab.context, selectedBackground))
            ViewCompat.setPaddingRelative(firstTab, paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
        if (secondTab != null) {
            val paddingStart = secondTab.paddingStart
            val paddingTop = secondTab.paddingTop
            val paddingEnd = secondTab.paddingEnd
            val paddingBottom = secondTab.paddingBottom
            ViewCompat.setBackground(secondTab, AppCompatResources.getDrawable(secondTab.context, unselectedBackground))
            ViewCompat.setPaddingRelative(secondTab, paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        init()
        tabEvaluation.addOnTabSelectedListener(TabSelectionListener(this, 0))
        binding.image.setOnClickListener { findNavController().popBackStack() }
    }

    override val viewModel: BaseViewModel get() = evaluationsViewModel

    /**
     * Undoes the registration made in onStart.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(event: RefreshEvent) {
        // init() needs viewLifecycleOwner, binding and requireView(), and these are only usable
        // while a view exists. A refresh that arrives before onCreateView or after onDestroyView
        // is therefore ignored.
        if (view == null) return
        init()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment returns to the foreground, but unregistering
        // only happens in onDestroy. Without this check, EventBus would reject the second register
        // call because the fragment is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun init() {
        logScreenView(requireContext(), "EvaluationsFragment")
        evaluationsViewModel.viewModelScope.launch { loadEvaluations(evaluationsViewModel) }
        evaluationsViewModel.evaluations.observe(viewLifecycleOwner) {
            if (it != null) {
                evaluationEntity = it as EvaluationEntity
                // The two tabs (waiting, published) page over the answer.
                adapter = EvaluationPagerAdapter(evaluationEntity, childFragmentManager)
                // The pager is looked up by id from the view, not through the binding.
                val pager = requireView().findViewById<ViewPager>(R.id.evaluationViewPager)
                pager.adapter = adapter
                tabEvaluation.setupWithViewPager(pager)
                // DEFAULT_INDEX is 0, so each reload opens the first tab again.
                pager.currentItem = DEFAULT_INDEX
            }
        }
        // Inside HomeActivity the bottom margin is only removed when the bottom bar is hidden
        if (activity is HomeActivity && arguments?.getBoolean("ProductDetail_HIDE_BOTTOM_BAR", false) != true) {
            // Returning here leaves the margins as the layout sets them. Outside HomeActivity, or
            // when ProductDetail_HIDE_BOTTOM_BAR is true, control falls through, and the root
            // layout gets a bottom margin of minus the dp_60 dimension.
            return
        }
        (binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(0, 0, 0, -(resources.getDimension(R.dimen.dp_60).toInt()))
    }
}
