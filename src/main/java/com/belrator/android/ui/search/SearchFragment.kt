/*
 * Runs a product search screen with a text field, lists of recent and popular searches, and
 * observers on the view model's loading, error, cart and result streams. init wires adapters,
 * listeners and observers, and runs a search at once when a search text was passed in.
 * searchWithDelay waits before searching, and searchQuery either shows a minimum-length dialog or
 * launches searchContinuation in the view model's scope. The fragment registers on the default
 * EventBus in onStart and unregisters in onDestroy.
 */
package com.belrator.android.ui.search

import app.analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.ui.map.impl.MapCallbackDispatcher
import app.databinding.SearchFragmentBinding
import app.sms.register.NoSearchResultDialogFragment
import events.SearchClickAndCollectEvent
import kotlinx.android.synthetic.main.search_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import preferences.getConfig
import preferences.getCountryId
import preferences.getLanguageCode
import ro.belrator.global.R
import search.FrequentSearchItemClickHandler
import search.HiltSearchFragment
import search.LastSearchedAdapter
import search.LastSearchedItemClickHandler
import search.loadPopularSearches
import search.searchContinuation
import search.PopularSearchAdapter
import search.SearchEditorActionListener
import search.SearchFragmentObserver
import search.SearchListListener
import app.common.getLocalizedStringFromFragment
import app.addaddress.FragmentTextWatcher

class SearchFragment : HiltSearchFragment<SearchViewModel, SearchFragmentBinding>() {

   private val layoutId = R.layout.search_fragment

   override val getLayoutId get() = layoutId

   /**
    * Returns the fragment-scoped instance below, so the base class and this fragment work on one
    * view model.
    */
   override val viewModel: SearchViewModel get() = searchViewModel

   @Subscribe
   fun onEvent(searchClickAndCollectEvent: SearchClickAndCollectEvent) {
      throw NullPointerException()
   }

   val searchViewModel: SearchViewModel by viewModels()

   // The view lookup that the binding's clear-button handler calls on this fragment.
   fun `_$_findCachedViewById`(id: Int): View = requireView().findViewById(id)
   /**
    * Assigned in init; reading it before init throws UninitializedPropertyAccessException.
    */
   lateinit var lastSearchesAdapter: LastSearchedAdapter

   /**
    * Trimmed input under 3 characters, or the text the last search sent, is ignored here without
    * the dialog that searchQuery shows.
    * The number keyboard waits 100 ms; other input waits 1250 ms.
    */
   fun searchWithDelay(isSearchViaNumberKeyboard: Boolean) {
      // A null text does nothing.
      binding.searchInput.text?.toString()
         ?.let {

            // For example, "  ab  " trims to "ab", whose length of 2 ends the call.
            val searchKey = it.trim()

            // The result observers call this once a search has answered: the text that search sent
            // is not sent again.
            if (searchKey.length < 3 || searchKey == searchViewModel.searchRequest?.searchText) return

            // The runnable searches with the key captured now, even if the field has changed by
            // the time it runs.
            Handler(Looper.getMainLooper()).postDelayed({
               searchQuery(searchKey)
            }, if (isSearchViaNumberKeyboard) 100L else 1250L)
         }
   }

   override fun onStart() {
      super.onStart()
      // onStart runs on every return to the foreground, and EventBus throws when a subscriber is
      // registered twice, hence the check.
      if (!EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().register(this)
      }
   }

   /**
    * Registration lasts from the first onStart to destroy, so events also reach the fragment while
    * it is stopped.
    */
   override fun onDestroy() {
      super.onDestroy()
      searchViewModel.disposables.removeObservers(this@SearchFragment)
      if (EventBus.getDefault().isRegistered(this)) {
         EventBus.getDefault().unregister(this)
      }
   }

   @JvmField val items = ArrayList<Any>()

   /**
    * Built around the same items list declared above.
    */
   @JvmField val frequentSearchesAdapter =
      PopularSearchAdapter(items, FrequentSearchItemClickHandler(this, 0), 0)

   /**
    * Registered as a field initializer, so it exists before the fragment is started, which
    * registerForActivityResult requires.
    */
   @JvmField val resultLauncher =
      registerForActivityResult(
         ActivityResultContracts.StartActivityForResult(),
         MapCallbackDispatcher(this, 6) as ActivityResultCallback<ActivityResult>
      )

   override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
      val previousScreen = arguments?.getString("PREVIOUS_SCREEN")
      // A missing argument gives null, and null.equals(...) is false; the match is case-sensitive,
      // so "DeepLink" also gives false.
      val isDeepLinkEntered = previousScreen.equals("deeplink", ignoreCase = false)

      if (isDeepLinkEntered) {
         AnalyticsEvents.sendPageView(requireContext(), pageView = true)
      } else {
         AnalyticsEvents.sendPageView(requireContext())
      }


      // Made again each time the view is made, so it starts empty.
      lastSearchesAdapter = LastSearchedAdapter(LastSearchedItemClickHandler(this, 0))

      AnalyticsEvents.logScreenView(requireContext(), "SearchFragment")
      recyclerFrequentSearches.adapter = frequentSearchesAdapter

      recyclerLastSearches.adapter = lastSearchesAdapter

      // Both the country id string and the language code must match.
      if (requireContext().getCountryId() == "8" && requireContext().getLanguageCode() == "ar-EG") {
         // right-to-left text direction
         binding.searchInput.textDirection = 4
      }

      binding.setFragment(this)
      val editorActionListener = SearchEditorActionListener(this, 0)

      binding.searchInput.setOnEditorActionListener(editorActionListener)

      // Focus comes first because the input method opens for the focused view.
      binding.searchInput.requestFocus()
      val inputMethodManager =
         requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
      inputMethodManager.showSoftInput(
         binding.searchInput,
         InputMethodManager.SHOW_IMPLICIT
      )

      binding.searchInput.addTextChangedListener(
         FragmentTextWatcher(this, 3)
      )
      // A passed search text is tagged as a word search, the cursor goes to its end, and the
      // search runs at once, once.
      if (arguments?.getString("searchText") != null) {
         searchViewModel.searchMethod = "Word"
         binding.searchInput.setText(arguments?.getString("searchText"))
         binding.searchInput.apply {
            setSelection(text.length)
         }
         searchQuery(binding.searchInput.text.toString().trim())
         // Searched once: the view made again on Back does not search again.
         arguments?.remove("searchText")
      }


      // The four streams each get a SearchFragmentObserver that differs only by its index, bound
      // to the view lifecycle.
      searchViewModel.loading.observe(viewLifecycleOwner, SearchFragmentObserver(this, 0))

      searchViewModel.error.observe(viewLifecycleOwner, SearchFragmentObserver(this, 1))

      searchViewModel.clearShoppingCartResponse.observe(
         viewLifecycleOwner,
         SearchFragmentObserver(this, 2)
      )

      searchViewModel.disposables.observe(
         viewLifecycleOwner,
         SearchFragmentObserver(this, 3)
      )

      // getInt gives 0 when the key is missing, and ?: 0 covers absent arguments.
      var categoryId: Int = arguments?.getInt("SearchKeyword_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH") ?: 0

      // Only country id "1" loads popular searches; every other country hides their title.
      if (requireContext().getCountryId() == "1") {
         searchViewModel.viewModelScope.launch { loadPopularSearches(searchViewModel, categoryId) }
      } else {
         frequentSearchesTitleView.isVisible =
            false
      }

      // A null anywhere along the config chain enables the feature.
      binding.setEnabled(
         requireContext().getConfig()?.pageSettings?.searchPage?.speechToText ?: true
      )
   }

   /**
    * No trimming happens here, so callers pass trimmed text; null, "" and "ab" all show the dialog
    * and send nothing.
    */
   fun searchQuery(searchKey: String?) {

      if (searchKey.isNullOrEmpty() || searchKey.length < 3) {
         val bundle = Bundle()
         val dialogFragment =
            NoSearchResultDialogFragment()
         // The dialog reads its message from this argument key.
         bundle.putSerializable(
            "NO_SEARCH_RESULT_NETWORK_POUP_UP",
            GenericNetworkPopUp(
               getLocalizedStringFromFragment(
                  R.string.enterAtLeastThreeChars
               ), "", 0
            )
         )

         dialogFragment.arguments = bundle
         dialogFragment.show(
            this.childFragmentManager,
            "minLengthDialogFragment"
         )
         return
      } else {
         // Runs in the view model's scope, so it keeps going after the view is destroyed and is
         // cancelled only when the view model is cleared.
         searchViewModel.viewModelScope.launch { searchViewModel.searchContinuation(searchKey) }
      }
   }

   companion object {
      const val DEFAULT_VALUE = 0
   }
}
