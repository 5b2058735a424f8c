/*
 * Runs a paged onboarding tutorial: init asks the view model to load the tutorial, wires the next
 * and skip buttons and page callbacks onto the pager, and styles the pager so neighbouring pages
 * peek in. Skipping, pressing next on the last page, and any emission of the view model's
 * tutorialState all end in completeTutorial. That method stores a first-entry flag, closes the
 * host activity and opens HomeActivity.
 */
package com.belrator.android.ui.tutorial

import app.analytics.AnalyticsEvents
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.HomeActivity
import app.databinding.FragmentTutorialBinding
import app.product.ProductPageChangeListener
import ro.belrator.global.R
import tutorial.BaseFragment
import tutorial.SpacingItemDecoration

class TutorialFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), and handed to BaseFragment through getViewModel.
     */
    val tutorialViewModel: TutorialViewModel by viewModels()

    override val getLayoutId = R.layout.fragment_tutorial

    override fun getViewModel(): BaseViewModel = tutorialViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        (binding as FragmentTutorialBinding).tutorialViewPager.offscreenPageLimit = 1

        tutorialViewModel.loadTutorial()

        (binding as FragmentTutorialBinding).nextButton.setOnClickListener {
            val pager = (binding as FragmentTutorialBinding).tutorialViewPager
            // With three pages, index 2 meets the limit 2 and completes, while index 1 moves to 2;
            // with no adapter the limit becomes -1, so any press completes.
            if (pager.currentItem >= (pager.adapter?.itemCount ?: 0) - 1) {
                completeTutorial()
            } else {
                pager.currentItem = pager.currentItem + 1
            }
        }

        (binding as FragmentTutorialBinding).skipButton.setOnClickListener {
            completeTutorial()
        }

        (binding as FragmentTutorialBinding).tutorialViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    (binding as FragmentTutorialBinding).nextButton.isVisible = position ==
                            ((binding as FragmentTutorialBinding).tutorialViewPager.adapter?.itemCount?.minus(1) ?: 0)
                }
            })

        (binding as FragmentTutorialBinding).tutorialViewPager.registerOnPageChangeCallback(
            ProductPageChangeListener(this, 1))

        // The emitted value is ignored, so any emission counts as completion.
        tutorialViewModel.tutorialState.observe(viewLifecycleOwner) {
            completeTutorial()
        }

        initRecyclerItem()
    }

    /**
     * Finishing the activity before starting HomeActivity still works here because the fragment
     * remains attached until the activity is actually destroyed.
     */
    private fun completeTutorial() {
        val prefs: SharedPreferences =
            requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        // apply() writes the flag asynchronously, so the call returns before the value reaches
        // disk.
        prefs.edit().putBoolean("FIRST_ENTRY", true).apply()
        requireActivity().finish()
        val intent = Intent(requireContext(), HomeActivity::class.java)
        startActivity(intent)
        requireContext()?.let {
            AnalyticsEvents.logEvent(it, "tutorial_complete", Bundle())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initRecyclerItem() {
        (binding as FragmentTutorialBinding).tutorialViewPager.apply {
            // One attached page on each side gives the transformer neighbours to shift into view.
            this.offscreenPageLimit = 1
            val offsetPx: Float = resources.getDimension(R.dimen.dp_55)
            val pageMarginPx: Float = resources.getDimension(R.dimen.dp_70)
            // A neighbour at position 1 in a left-to-right layout is moved by -pageOffsetPx,
            // pulling it left toward the current page; right-to-left flips the sign because page
            // order is mirrored.
            val pageOffsetPx = offsetPx + pageMarginPx

            // Neighbouring pages are shifted so they peek in; the shift follows the layout direction.
            setPageTransformer(
                if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                    ViewPager2.PageTransformer { page, position ->
                        page.translationX = pageOffsetPx * position
                    }
                else ViewPager2.PageTransformer { page, position ->
                    page.translationX = -pageOffsetPx * position
                }
            )

            val itemDecoration = SpacingItemDecoration(context)
            addItemDecoration(itemDecoration)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
