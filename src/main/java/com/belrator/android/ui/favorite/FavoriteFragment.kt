/*
 * Shows the user's favourite products, or an information placeholder when the favourites feature
 * flag is off. When enabled, init does the following: it clears the stored favourite option ids if
 * the list is empty or a clear was requested, adds item spacing, wires the share, main button and
 * search clicks to FavoriteClickListener, and routes seven view-model streams to
 * FavoriteListCallback. Each onResume resets paging and the adapter and reloads through
 * getFavoriteList; a FavoriteRefreshEvent on the default EventBus reloads the same way. The
 * fragment is registered on the bus from onStart until onDestroy. Kind-6 fragment events open a
 * share sheet with the received link.
 */
package com.belrator.android.ui.favorite

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import extensions.logScreenView
import extensions.sendPageView
import app.belneto.ui.BelneToAdapter
import app.belneto.ui.ItemSpacingDecoration
import app.common.AppUtils
import app.databinding.BaseFavoriteListBinding
import app.events.FavoriteRefreshEvent
import app.productlist.background.EndlessScrollListener
import app.share.FavoriteClickListener
import app.share.FavoriteListCallback
import app.share.HiltFavoriteFragment
import app.share.ShareBottomSheet
import com.belrator.android.base.FragmentEventObserver
import util.ViewUtils
import config.ConfigHelper
import checkout.ObserverCallback
import com.google.gson.Gson
import com.belrator.android.base.view.button.BaseAppCompatButton
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Size
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ro.belrator.global.R

class FavoriteFragment : HiltFavoriteFragment<FavoriteViewModel, BaseFavoriteListBinding>(), FragmentEventObserver.Host {

    val favoriteViewModel by viewModels<FavoriteViewModel>()
    override val viewModel: FavoriteViewModel
        get() = favoriteViewModel

    @JvmField var sortOptionId: Int? = null
    @JvmField var pageNumber: Int? = null
    @JvmField var selectedFilterId: Int? = null
    @JvmField var favoriteAdapter: BelneToAdapter? = null
    /**
     * Starts empty and is emptied on every resume, so the list is rebuilt from the reload results.
     */
    @JvmField var favoriteProducts = ArrayList<Product>()
    @JvmField var selectedProduct: Product? = null
    var selectedSize: Size? = null
    var productDetail: EndlessScrollListener? = null
    @JvmField var lastClickedProduct: Product? = null


    /** Kind 6: the favourites list's share link arrived and goes to the share sheet. */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // Any other kind, or a value that is not a String, is ignored.
        if (kind == 6 && value is String) {
            // The link is the first argument and the localized "share" text is the title; the
            // remaining options are passed as null, false or 0.
            ShareBottomSheet(value, null, null, null, null, null, AppUtils.getLocalizedStringFromFragment(this, R.string.share), null, false, 0)
                .show(parentFragmentManager, "ShareBottomSheet")
        }
    }

    companion object{
        /**
         * Shared by every instance. When init sees it true, it clears the stored option ids and
         * resets it to false, so one request causes a single clear.
         */
        @JvmField var shouldClearFavorites = false
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // With the flag off, the list and share row are hidden and the placeholder shows localized
        // "information" and "feature not active" texts.
        if (!ViewUtils.isEnabled(requireContext(), "FAVORITEACTIVE")) {
            requireView().findViewById<RecyclerView>(R.id.recyclerFavoriteList).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.share_favorite_list).visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.noFavoriteList).visibility =
                View.VISIBLE
            (binding as BaseFavoriteListBinding).tvNoFavoriteListTitle.text =
                AppUtils.getLocalizedStringFromFragment(this, R.string.information);
            (binding as BaseFavoriteListBinding).txtvNoFavoriteListDetail.text =
                AppUtils.getLocalizedStringFromFragment(this, R.string.thisFeatureNotActiveNow);
            // In this state the main button uses listener code 0, not the code 2 used when the
            // feature is enabled.
            binding.button
                .setOnClickListener(FavoriteClickListener(this, 0))

        } else {
            // On the first init the product list is still empty, so the stored ids are reset to
            // the JSON of an empty list, "[]".
            if (favoriteProducts == null || favoriteProducts.isEmpty() || shouldClearFavorites) {
                // Reset the stored favorite option ids to an empty list
                context?.apply {
                    ConfigHelper.putString(this, "OPTION_ID_FAV", Gson().toJson(ArrayList<Any>()))
                }
                shouldClearFavorites = false
            }
            context?.apply {
                // Items get 10 dp vertical and 16 dp horizontal spacing, converted to pixels. The
                // current layout direction is passed along with them.
                val spacing = ViewUtils.dpToPx(10)
                val horizontalSpacing = ViewUtils.dpToPx(16)
                (binding as BaseFavoriteListBinding).recyclerFavoriteList.addItemDecoration(ItemSpacingDecoration(
                    spacing,
                    horizontalSpacing,
                    resources.configuration.layoutDirection
                ))
            }
            requireView().findViewById<ConstraintLayout>(R.id.share_favorite_list)
                .setOnClickListener(FavoriteClickListener(this, 1))
            binding.button
                .setOnClickListener(FavoriteClickListener(this, 2))
            requireView().findViewById<AppCompatImageView>(R.id.ivSearch)
                .setOnClickListener(FavoriteClickListener(this, 3))

            // The search icon keeps its listener but is hidden when search is switched off.
            if (!ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE")) {
                (binding as BaseFavoriteListBinding).ivSearch.isVisible = false
            }
            // Each stream gets its own ObserverCallback id (21 to 27) and FavoriteListCallback
            // index (1 to 7). All are bound to the view lifecycle.
            favoriteViewModel.loadingState.observe(viewLifecycleOwner, ObserverCallback(21, FavoriteListCallback(this, 1)))
            favoriteViewModel.favorites.observe(viewLifecycleOwner, ObserverCallback(22, FavoriteListCallback(this, 2)))
            favoriteViewModel.errorState.observe(viewLifecycleOwner, ObserverCallback(23, FavoriteListCallback(this, 3)))
            favoriteViewModel.removeResult.observe(viewLifecycleOwner, ObserverCallback(24, FavoriteListCallback(this, 4)))
            favoriteViewModel.selectedSize.observe(viewLifecycleOwner, ObserverCallback(25, FavoriteListCallback(this, 5)))
            favoriteViewModel.emptyState.observe(viewLifecycleOwner, ObserverCallback(26, FavoriteListCallback(this, 6)))
            favoriteViewModel.commentSummary.observe(viewLifecycleOwner, ObserverCallback(27, FavoriteListCallback(this, 7)))
            sendPageView(requireContext(), "FavoriteList")
            logScreenView(requireContext(), "FavoriteFragment")
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the registration made in onStart; the check keeps a fragment that never started
        // from unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun onEvent(assetMessage: FavoriteRefreshEvent) {
        // The list is shown anew, as on resume: the adapter holds the list it was built with.
        favoriteAdapter = null
        (binding as BaseFavoriteListBinding).recyclerFavoriteList.adapter = null
        // The new list arrives through the favorites observer set up in init.
        favoriteViewModel.getFavoriteList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times, so the check keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onResume() {
        super.onResume()
        favoriteViewModel.apply {
            // Paging restarts at the first page and the old adapter is detached, so the reload
            // below builds a fresh list each time the screen returns.
            currentPage = 1
            favoriteProducts.clear()
            favoriteAdapter = null
            (binding as BaseFavoriteListBinding).recyclerFavoriteList.adapter = null
        }
        favoriteViewModel.getFavoriteList()
    }

    override val getLayoutId = R.layout.favorite_fragment
}
