/*
 * Lets the user confirm deletion of their account. init starts the view model's coroutine and
 * wires four views to DeleteAccountClickListener with tags 0 to 3. errorMessage and deleteResult
 * feed DeleteAccountObserver tags 0 and 1. An activity-result launcher created as a property hands
 * its results to MapCallbackDispatcher with tag 4.
 */
package com.belrator.android.ui.profile.deleteaccount

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.map.impl.MapCallbackDispatcher
import app.databinding.DeleteAccountBinding
import app.deleteaccount.DeleteAccountClickListener
import app.deleteaccount.DeleteAccountObserver
import app.deleteaccount.HiltDeleteAccountFragment
import ro.belrator.global.R

class DeleteAccountFragment : HiltDeleteAccountFragment<BaseViewModel, ViewDataBinding>() {

    val accountViewModel by viewModels<DeleteAccountViewModel>()

    override val viewModel: BaseViewModel get() = accountViewModel

    @LayoutRes
    override val getLayoutId: Int = R.layout.delete_account_fragment

    val pageLimit = 6

    /**
     * Kept as a property initializer because the Activity Result API requires registration before
     * the fragment is created; calling registerForActivityResult later in init would throw.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST")
        (MapCallbackDispatcher(this, 4) as ActivityResultCallback<ActivityResult>)
    )

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        accountViewModel.launchCoroutine()
        (binding as DeleteAccountBinding).textForgotPasswordDeleteAccount.setOnClickListener(DeleteAccountClickListener(this, 0))
        (binding as DeleteAccountBinding).deleteAccountButton.setOnClickListener(DeleteAccountClickListener(this, 1))
        (binding as DeleteAccountBinding).ivBack.setOnClickListener(DeleteAccountClickListener(this, 2))
        (binding as DeleteAccountBinding).descriptionTextView.setOnClickListener(DeleteAccountClickListener(this, 3))

        // Observers use viewLifecycleOwner, so a result arriving while the view is gone is held by
        // LiveData and delivered once a new view observes.
        accountViewModel.errorMessage.observe(viewLifecycleOwner,DeleteAccountObserver(this, 0))
        accountViewModel.deleteResult.observe(viewLifecycleOwner,DeleteAccountObserver(this, 1))
        // deleteState (whether the current policy is approved) is read by the delete button
        // (DeleteAccountClickListener). The first commit also observed it through a
        // ResultObserver(19, FragmentCallback(this, 5)) pair that no file holds.

    }

    companion object {

        const val initialIndex = 0
    }
}
