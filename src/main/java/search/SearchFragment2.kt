/*
 * Runs the product search screen. init binds three adapters and wires the search box, the back
 * press and the buttons. It starts a search from a searchText argument and attaches six
 * SearchViewModel LiveData observers. It then launches loadTrendSearches and loadPopularSearches
 * with the gender id from the arguments. Results come back through those observers:
 * loadTrendSearches posts to products or filterResults, and loadPopularSearches posts to loading
 * or error. scheduleSearch reads the search box and passes it to runSearch after a delay;
 * runSearch then launches searchContinuation. The fragment registers with the default EventBus in
 * onStart and unregisters in onDestroy.
 */
package search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsEvents
import app.backpress.BackPressHandler
import app.databinding.CategoryFragmentBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.map.impl.MapCallbackDispatcher
import com.belrator.android.ui.search.SearchViewModel
import events.SearchClickAndCollectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.launch
import ro.belrator.global.R

class SearchFragment2 : HiltProductSearchFragment<BaseViewModel, CategoryFragmentBinding>() {

	/**
	 * provide ViewModel */
	override val viewModel: BaseViewModel
		get() = searchViewModel
	override val getLayoutId: Int
		get() = R.layout.search_v2_fragment
	/**
	 * viewModels() creates this lazily and scopes it to the fragment, so it survives configuration
	 * changes. The viewModel override returns this same instance.
	 */
	val searchViewModel: SearchViewModel by viewModels()
	@JvmField val trendItems = arrayListOf<Any>()
	private val trendAdapter = LastSearchedAdapter(LastSearchedItemClickHandler(this, 1))
	@JvmField val suggestionItems: ArrayList<Any> = arrayListOf<Any>()
	/**
	 * frequentAdapter is built on trendItems, so any change to trendItems changes what
	 * menuRecycler shows.
	 */
	@JvmField val frequentAdapter = PopularSearchAdapter(trendItems, FrequentSearchItemClickHandler(this, 1), 1)
	@JvmField val adapter = MultiTypeAdapter(suggestionItems, TrendSearchItemClickHandler(this))

	/**
	 * This is a field initializer because registerForActivityResult must be called before the
	 * fragment is created. Calling it later throws IllegalStateException.
	 */
	@JvmField val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MapCallbackDispatcher(this, 7) as ActivityResultCallback<ActivityResult>)

	/**
	 * Initialize fragment resources
	 * [viewBinding] binding object
	 * [savedInstanceState] when fragment returns from its inactive state
	 */
	override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
		// getString can return null, and the null-safe equals then returns false, so the else
		// branch runs. Only an exact, case-sensitive "deeplink" sends the page view with pageView
		// = true.
		if (this.arguments?.getString("PREVIOUS_SCREEN").equals("deeplink", false)) {
			AnalyticsEvents.sendPageView(this.requireContext(), pageView = true)
		} else {
			AnalyticsEvents.sendPageView(this.requireContext())
		}

		AnalyticsEvents.logScreenView(this.requireContext(), SearchFragment2::class.java.simpleName)
		(binding as CategoryFragmentBinding).subSecondRecycler.setAdapter(adapter)
		(binding as CategoryFragmentBinding).menuRecycler.setAdapter(frequentAdapter)
		(binding as CategoryFragmentBinding).subFirstRecycler.setAdapter(trendAdapter)
		// With this fragment as the lifecycle owner, the callback is active only while the
		// fragment is started, and it is removed when the fragment is destroyed.
		activity?.let { baseActivity ->
			baseActivity.onBackPressedDispatcher?.addCallback(this, BackPressHandler(this, 20))
		}
		(binding as CategoryFragmentBinding).setViewModel(this)
		(binding as CategoryFragmentBinding).searchInput.setOnEditorActionListener(SearchEditorActionListener(this, 1))
		(binding as CategoryFragmentBinding).searchInput.setOnFocusChangeListener { view, hasFocus ->
			// A focused search box brings up the keyboard.
			if (hasFocus) {
				(requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
					.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
			}
		}
		(binding as CategoryFragmentBinding).toolbarBack.setOnClickListener(SearchBarClickHandler(this, 1))
		// With a searchText argument, the box is filled, the cursor moves to the end and a search
		// runs at once. For example, "  shoes " is searched as "shoes".
		this.arguments?.getString("searchText")?.let { searchKeyword ->
			searchViewModel.searchMode = "Word"
			(binding as CategoryFragmentBinding).searchInput.setText(this.arguments?.getString("searchText"))
			(binding as CategoryFragmentBinding).searchInput.setSelection((binding as CategoryFragmentBinding).searchInput.text.length)
			runSearch((binding as CategoryFragmentBinding).searchInput.text.toString().trim())
		}

		// These observers are bound to viewLifecycleOwner, so they detach when the view is
		// destroyed, while the LiveData values themselves stay in the view model.
		this.searchViewModel.products.observe(this.viewLifecycleOwner, SearchResultsObserver(this, 0))
		this.searchViewModel.filterResults.observe(this.viewLifecycleOwner, SearchResultsObserver(this, 1))
		this.searchViewModel.loading.observe(this.viewLifecycleOwner, SearchResultsObserver(this, 2))
		this.searchViewModel.error.observe(this.viewLifecycleOwner, SearchResultsObserver(this, 3))
		this.searchViewModel.clearShoppingCartResponse.observe(this.viewLifecycleOwner, SearchResultsObserver(this, 4))
		this.searchViewModel.disposables.observe(this.viewLifecycleOwner, SearchResultsObserver(this, 5))
		// Both a missing key and missing arguments give 0 here.
		val code = this.arguments?.getInt("SearchKeyword_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH", 0) ?: 0
		// The two loads run concurrently in viewModelScope and may finish in either order. Each
		// one posts only to its own pair of LiveData.
		searchViewModel.let { searchModel ->
			searchModel.viewModelScope.launch {
				loadTrendSearches(searchModel, code)
			}
		}

		searchViewModel.let { searchModel ->
			searchModel.viewModelScope.launch {
				loadPopularSearches(searchModel, code)
			}
		}

		(binding as CategoryFragmentBinding).setVisible(true)
		(binding as CategoryFragmentBinding).searchButton.setOnClickListener(SearchBarClickHandler(this, 0))
	}

	override fun onStart() {
		super.onStart()
		// register runs only while not registered, so a repeated onStart does not call it twice;
		// onDestroy mirrors this with unregister.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	@Subscribe
	fun onEvent(searchClickAndCollectEvent: SearchClickAndCollectEvent) {
		throw NullPointerException()
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onDestroy() {
		super.onDestroy()
		this.searchViewModel.disposables.removeObservers(this)
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this)
		}
	}

	/**
	 * Schedule product search once the trimmed keyword has at least 3 characters
	 *
	 * [immediate] If it is true search starts after a short delay, else after a longer debounce
	 */
	fun scheduleSearch(immediate: Boolean) {
		// The text is read now, so the delayed search uses the text as it was when scheduled, not
		// as it is when the search runs.
		val searchKeyword = (binding as CategoryFragmentBinding).searchInput.text?.toString()?.trim()
		// The result observers call this once a search has answered: the text that search sent is
		// not sent again.
		if (searchKeyword != null && searchKeyword.length >= 3 && searchKeyword != searchViewModel.searchRequest?.searchText) {
			// For example, "ab" schedules nothing, while "abc" with immediate = false calls
			// runSearch("abc") 1250 ms later on the main thread.
			Handler(Looper.getMainLooper()).postDelayed(
				{ runSearch(searchKeyword) },
				if (immediate) 100L else 1250L
			)
		}
	}

	/**
	 * Start product search
	 *
	 * [searchKeyword] typed keyword or selected item
	 */
	fun runSearch(searchKeyword: String?) {
		searchViewModel.let { searchModel ->
			searchModel.viewModelScope.launch {
				// An empty or null keyword is sent as "x", so searchContinuation always receives a
				// non-empty string; for example, runSearch("") searches for "x".
				searchModel.searchContinuation(searchKeyword?.takeIf { it.isNotEmpty() } ?: "x")
			}
		}
	}

	companion object {
		/**
		 * Zero */
		const val ZERO = 0
	}
}
