package com.belrator.android.ui.profile.deleteaccount

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.language.FragmentCallback
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.map.impl.MapCallbackDispatcher
import app.databinding.DeleteAccountBinding
import app.deleteaccount.DeleteAccountClickListener
import app.deleteaccount.DeleteAccountObserver
import app.deleteaccount.HiltDeleteAccountFragment
import observers.ResultObserver
import ro.belrator.global.R

class DeleteAccountFragment : HiltDeleteAccountFragment() {

    private val viewModel by viewModels<DeleteAccountViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel

    @LayoutRes
    override val getLayoutId: Int = R.layout.delete_account_fragment

    private val pageLimit = 6

    /**
     * Registered as a property initializer so it runs during construction; registering a result
     * launcher once the fragment is started throws IllegalStateException.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MapCallbackDispatcher(this, 4)
    )

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        viewModel.launchCoroutine()
        (binding as DeleteAccountBinding).btnClose.setOnClickListener(DeleteAccountClickListener(this, 0))
        (binding as DeleteAccountBinding).btnNext.setOnClickListener(DeleteAccountClickListener(this, 1))
        (binding as DeleteAccountBinding).ibToggle.setOnClickListener(DeleteAccountClickListener(this, 2))
        (binding as DeleteAccountBinding).ibToggleConditions.setOnClickListener(DeleteAccountClickListener(this, 3))

        viewModel.errorMessage.observe(viewLifecycleOwner,DeleteAccountObserver(this, 0))
        viewModel.deleteResult.observe(viewLifecycleOwner,DeleteAccountObserver(this, 1))
        // deleteState goes through ResultObserver and FragmentCallback rather than a
        // DeleteAccountObserver like the two streams above.
        viewModel.deleteState.observe(viewLifecycleOwner, ResultObserver(19, FragmentCallback(this, 5)))

    }

    companion object {

        const val initialIndex = 0
    }
}
