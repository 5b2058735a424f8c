/*
 * Shows the wallet screen: the balance and points header and a list of wallet transactions, all
 * fed by the view model's balance LiveData. init registers back handling, logs a page view and a
 * screen view, starts the wallet load in the view model's scope and then observes balance. Each
 * emission rebinds the header and refills selectedItems in place before notifying moneyAdapter,
 * which was built over that same list. The icon goes to the transactions screen, while the action
 * button and system back both navigate up.
 */
package com.belrator.android.ui.profile.brirodex

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import app.databinding.MoneyBinding
import com.belrator.android.network.entity.BriroDexEntity
import extensions.logScreenView
import extensions.sendPageView
import kotlinx.coroutines.launch
import ro.belrator.global.R
import wallet.BaseBindingFragment
import app.brirodex.WalletStateModel
import app.brirodex.loadWalletCoroutine

class BriroDexFragment : BaseBindingFragment() {
    private val viewModel by viewModels<BriroDexViewModel>()

    override val getLayoutId: Int = R.layout.lcw_money_fragment

    private val itemList = arrayListOf<Any>()

    private val selectedItems = arrayListOf<Any>()

    /**
     * Built over selectedItems, so list updates come only from the balance observer mutating that
     * list and calling notifyDataSetChanged.
     */
    private val moneyAdapter = MultiTypeAdapter(selectedItems, WalletStateModel())

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Passing the fragment as owner removes the callback when the fragment is destroyed, so it
        // cannot navigate from a dead fragment.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        requireContext().apply {
            sendPageView()
        }

        requireContext().logScreenView("BriroDexFragment")

        val model = viewModel
        // Runs in viewModelScope rather than the view's scope, so the load continues across view
        // recreation and is cancelled only when the view model is cleared.
        model.viewModelScope.launch {
            loadWalletCoroutine(model)
        }

        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed and binding is
        // not touched afterwards.
        viewModel.balance.observe(viewLifecycleOwner) {
            BriroDexEntityBindingAdapter().setMoney(binding as MoneyBinding, it)
            BriroDexEntityBindingAdapter().setLCWPoint(binding as MoneyBinding, it)
            // The transactions fill the list under the balance.
            selectedItems.clear()
            (it as BriroDexEntity?)?.walletTransactionList?.let { list -> selectedItems.addAll(list) }
            // If the entity or its transaction list is null, the list has just been cleared and
            // shows no rows.
            moneyAdapter.notifyDataSetChanged()
        }
        (binding as MoneyBinding).list.adapter = moneyAdapter

        (binding as MoneyBinding).icon.setOnClickListener {
            findNavController().navigate(BriroDexFragmentDirections.actionBriroDexFragmentToMoneyTransactionsFragment())
        }

        (binding as MoneyBinding).actionButton.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
