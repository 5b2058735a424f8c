/*
 * Shows a paged grid of looks for a keyword. Init does nothing list-related unless the keyword
 * argument exists. In that case it sets the query, decorates and fills the RecyclerView, and
 * attaches a scroll listener for pagination. It loads the first page only while the list is empty
 * and observes combinesLiveData through FragmentEventObserver with kind 4. Each delivered page
 * reaches onFragmentEvent, which appends it to the shared items list that the adapter renders.
 */
package com.belrator.android.ui.combine

import app.databinding.CombineListFragmentBinding

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import app.productlist.background.EndlessScrollListener
import app.combine.CombineItemNavigator
import app.combine.CombineListFragmentBase
import app.combine.GridEndlessScrollListener
import util.ViewUtils
import ro.belrator.global.R
import app.belneto.ui.ItemSpacingDecoration

class CombineListFragment : CombineListFragmentBase<BaseViewModel, CombineListFragmentBinding>(), FragmentEventObserver.Host {
    private var adapter: MultiTypeAdapter? = null
    /**
     * Lives on the fragment, not the view, so loaded looks survive view recreation.
     */
    val items = arrayListOf<Any>()
    private var scrollListener: GridEndlessScrollListener? = null
    /**
     * Holds the last page appended, used as an identity guard against appending the same page
     * twice.
     */
    private var lastPage: Any? = null
    var initialized = false

    val combineListViewModel: CombineListViewModel by viewModels()
    override val getLayoutId: Int = R.layout.combine_list_fragment
    override val viewModel: BaseViewModel
        get() = combineListViewModel

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        arguments?.getString("CombineKeyword_VIEW_KEY")?.let { keyword ->
            combineListViewModel.queryText = keyword

            context?.run {
                // 10 dp is converted to pixels for both axes; the layout direction lets the
                // decoration place spacing for left-to-right or right-to-left layouts.
                val spacingHorizontal = ViewUtils.dpToPx(10)
                val spacingVertical = ViewUtils.dpToPx(10)
                val layoutDirection = this@CombineListFragment.resources.configuration.layoutDirection
                binding.itemsRecycler.addItemDecoration(ItemSpacingDecoration(spacingHorizontal, spacingVertical, layoutDirection))
            }

            // list adapter
            if (adapter == null) {
                // The adapter is built once over the same items instance, so later additions to
                // items appear after a notify without a new adapter.
                adapter = MultiTypeAdapter(items, CombineItemNavigator(this))
            }

            binding.itemsRecycler.apply {
                adapter = this@CombineListFragment.adapter!!
                setHasFixedSize(true)

                // Initialize scroll listener for pagination
                scrollListener = GridEndlessScrollListener(this@CombineListFragment, layoutManager!!)
                addOnScrollListener(scrollListener as EndlessScrollListener)
            }

            // Load initial data only if the list is not loaded yet
            if (items.isEmpty()) {
                // Skipped when returning to a fragment whose items were kept, so earlier pages are
                // not requested again.
                combineListViewModel.loadCombines()
            }

            if (arguments?.getString("PREVIOUS_SCREEN", "").equals("deeplink", false) || arguments?.getBoolean("IS_OPENNED_VIA_UNIVERSALLINK", false) == true) {
                combineListViewModel.getECommerceSummary()
            }

            combineListViewModel.combinesLiveData.observe(
                viewLifecycleOwner,
                FragmentEventObserver(this, 4)
            )
        }

        binding.setFragment(this)
    }

    /** Kind 4: one loaded page of looks, appended to the list. */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        (value as? List<*>)?.let { page ->
            if (page === lastPage) return
            // LiveData redelivers its latest value to a newly attached observer. The identity
            // check drops that repeat, so a 20-item page is not appended a second time after view
            // recreation.
            lastPage = page
            // Null entries are dropped, and the kind argument is not consulted, so any list value
            // is treated as a page.
            items.addAll(page.filterNotNull())
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
