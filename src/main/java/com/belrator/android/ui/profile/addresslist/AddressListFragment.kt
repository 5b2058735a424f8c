/*
 * Shows the user's saved addresses, switching between a list and an empty state. On init the
 * fragment logs analytics and loads addresses only when the view model holds none yet. Every
 * emission of the addresses LiveData goes through FragmentEventObserver into onFragmentEvent with
 * kind 11, which rebuilds the adapter and sets which views are visible. The toolbar arrow and the
 * system back both pop the navigation back stack. The companion's selectAddress extension reloads
 * the list and shows a slide-down message, so it needs the binding to be in place.
 */
package com.belrator.android.ui.profile.addresslist

import addresslist.AddressListHiltBase
import androidx.databinding.ViewDataBinding
import app.analytics.AnalyticsEvents
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.FragmentEventObserver
import app.common.AppUtils
import addresslist.AddressListClickListener
import addresslist.AddressEditListener
import app.adapter.MultiTypeAdapter
import app.databinding.AddressListBinding
import java.io.Serializable
import ro.belrator.global.R

class AddressListFragment : AddressListHiltBase<AddressListViewModel, ViewDataBinding>(), Serializable,
    FragmentEventObserver.Host {

    override val viewModel by viewModels<AddressListViewModel>()


    @LayoutRes
    override val getLayoutId: Int = R.layout.address_list_fragment


    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), AddressListFragment::class.java.simpleName)
        // Skipping the load when data is already held avoids a refetch when the view is recreated,
        // because LiveData hands its latest value to the new observer below.
        if(viewModel.addresses.value.isNullOrEmpty())
        {
            viewModel.loadAddresses()
        }
        viewModel.addresses.observe(viewLifecycleOwner, FragmentEventObserver(this, 11))

        (binding as AddressListBinding).ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // The form is opened to come back here, and its result refreshes the list.
        (binding as AddressListBinding).btnAddAdress.setOnClickListener(AddressListClickListener(this, 1))

        // Registering with this fragment as owner removes the callback when the fragment's
        // lifecycle is destroyed; it pops exactly as the back arrow does.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }
    /**
     * Kind 11: the saved addresses arrived. With none, the empty state (animation, title and
     * description) shows instead of the list; a tapped address opens its edit form.
     */
    override fun onFragmentEvent(kind: Int, value: Any?) {
        // A null value counts as empty, so the adapter gets an empty list and only the empty-state
        // views show.
        val empty = (value as List<*>?).isNullOrEmpty()
        with(binding as AddressListBinding) {
            // Each emission installs a new adapter rather than updating the previous one.
            recyclerAddress.adapter = MultiTypeAdapter((value as List<*>?).orEmpty(), AddressEditListener(this@AddressListFragment))
            val emptyVisibility = if (empty) View.VISIBLE else View.GONE
            lottieViewNoAddress.visibility = emptyVisibility
            tvNoAddress.visibility = emptyVisibility
            tvNoAddressDescription.visibility = emptyVisibility
            recyclerAddress.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                findNavController().popBackStack()
            }
        }

    }
    companion object {
       const val defaultIndex = 0

        @JvmStatic
        fun AddressListFragment.selectAddress(selectedIndex: Int) {
            viewModel.loadAddresses()

            (binding as AddressListBinding).slideDownMessageView.show(
                AppUtils.getLocalizedStringFromFragment(
                    this@selectAddress,
                    selectedIndex
                ),
                2
            )
        }
    }
}
