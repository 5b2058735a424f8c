/*
 * Shows the orders screen, in which a ViewPager2 of order pages is tied to a TabLayout and a back
 * button sits in the header. onViewCreated does the setup in a fixed order: it sends the page
 * view, may exclude the pager from state restore, installs the adapter, flushes child fragment
 * transactions, attaches the mediator, styles the tabs and wires the listeners.
 * OrderListFragment.needsReload is a shared flag that decides whether the pager's saved state is
 * skipped. onResume turns saving back on, so the skip only covers the restore that follows that
 * view creation.
 */
package com.belrator.android.ui.profile.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belrator.android.ui.map.impl.MapCallbackDispatcher
import com.belrator.android.ui.profile.orderlist.OrderListFragment
import app.analytics.AnalyticsEvents
import app.comment.ProfileClickListener
import app.profile.evaluations.TabSelectionListener
import profile.OrderPagerAdapter
import ro.belrator.global.R

class OrderFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.order_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // Saving is re-enabled here so that later saves include the pager, even if onViewCreated
        // switched it off.
        val vpOrder = requireView().requireViewById<ViewPager2>(R.id.vpOrder)
        vpOrder.isSaveFromParentEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsEvents.sendPageView(requireContext())
        // The pager state is not restored while the order list has to reload
        if (OrderListFragment.needsReload) {
            // This has to run in onViewCreated, since the fragment's view hierarchy state is
            // restored after this callback; switching it off later would not stop that restore.
            requireView().requireViewById<ViewPager2>(R.id.vpOrder).isSaveFromParentEnabled = false
        }
        requireView().requireViewById<ViewPager2>(R.id.vpOrder).adapter = OrderPagerAdapter(requireActivity(), requireContext())
        // Commits any pending child fragment transactions synchronously before the tabs are
        // attached.
        childFragmentManager.executePendingTransactions()
        // attach() creates one tab per adapter page and keeps tab selection and pager position in
        // sync, with MapCallbackDispatcher(this, 5) as the tab configuration strategy.
        TabLayoutMediator(
            requireView().requireViewById(R.id.tabOrder), requireView().requireViewById(R.id.vpOrder),
            MapCallbackDispatcher(this, 5)
        ).attach()
        // Set the background for the selected and unselected tabs
        setTabBackgrounds(R.drawable.bg_tab_selected_left_tab, R.drawable.bg_tab_not_selected_right_tab)

        requireView().requireViewById<TabLayout>(R.id.tabOrder).addOnTabSelectedListener(TabSelectionListener(this, 1))

        requireView().requireViewById<ImageView>(R.id.ivBack).setOnClickListener(ProfileClickListener(this, 2))
    }

    /**
     * Uses the TabLayout's first child as the strip holding the tab views. Child 0 gets the
     * selected drawable and child 1 gets the unselected one, and any later tabs are left alone. A
     * missing tab makes getChildAt return null, so its block is skipped. A first child that is not
     * a ViewGroup makes the cast throw.
     */
    fun setTabBackgrounds(selectedBackgroundResId: Int, unselectedBackgroundResId: Int) {
        val tabLayout = requireView().requireViewById<TabLayout>(R.id.tabOrder)
        val tabStrip = tabLayout.getChildAt(0) as ViewGroup
        val firstTab = tabStrip.getChildAt(0)
        val secondTab = tabStrip.getChildAt(1)

        // Set background for the first tab (left tab)
        firstTab?.let {
            // Padding is captured first because setting a background can replace the view's
            // padding with the drawable's own padding. Reapplying it afterwards keeps the tab's
            // size and content position unchanged.
            val paddingStart = it.paddingStart
            val paddingTop = it.paddingTop
            val paddingEnd = it.paddingEnd
            val paddingBottom = it.paddingBottom

            ViewCompat.setBackground(it, AppCompatResources.getDrawable(it.context, selectedBackgroundResId))

            ViewCompat.setPaddingRelative(it, paddingStart, paddingTop, paddingEnd, paddingBottom)
        }

        // Set background for the second tab (right tab)
        secondTab?.let {
            val paddingStart = it.paddingStart
            val paddingTop = it.paddingTop
            val paddingEnd = it.paddingEnd
            val paddingBottom = it.paddingBottom

            ViewCompat.setBackground(it, AppCompatResources.getDrawable(it.context, unselectedBackgroundResId))

            ViewCompat.setPaddingRelative(it, paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

}
