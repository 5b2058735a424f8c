/*
 * Generic base dialog that inflates a data-binding layout, binds the subclass's view model to it,
 * and shows a loading dialog while the view model's loading value is true. The view model is read
 * once in onCreate, so viewModel must be available by then. The host activity must be a
 * BaseActivity, whose fragment manager shows the loading dialog.
 */
package com.belrator.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.sms.register.LoadingDialogFragment

abstract class BaseDialogFragment<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var binding: DB
    lateinit var mViewModel: VM
    val progressHelper = LoadingDialogFragment()


    companion object {
        const val DEFAULT_ID = 0
    }

    abstract val viewModel: VM

    abstract val getLayoutId: Int

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = viewModel

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container; the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        (activity as BaseActivity).let {
            mViewModel.loading.observe(viewLifecycleOwner, Observer { isLoading ->
                // Shown only when not already added, as BaseFragment.showLoading does.
                if (isLoading) { if (!progressHelper.isAdded) progressHelper.show(it.supportFragmentManager, "LOADING_DIALOG_TAG") } else if (progressHelper.fragmentManager != null) progressHelper.dismiss()
            })
        }
        // Binding variable id of the view model
        binding.setVariable(86, mViewModel)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Exceptions from removing observers are swallowed, including the one thrown when
        // mViewModel was never initialized.
        try {
            mViewModel.loading.removeObservers(this)
            mViewModel.errorMessage.removeObservers(this)
        } catch (e: Exception) {

        }
    }
}
