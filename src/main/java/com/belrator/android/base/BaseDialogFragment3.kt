/*
 * A base dialog that inflates a data-binding layout, creates its view model in onCreate, binds it
 * to the layout and watches its loading state. The order matters: onCreate must set mViewModel
 * before onViewCreated binds and observes it. It can also open a BaseDialogFragment2 that shows a
 * network error.
 */
package com.belrator.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.sms.register.LoadingDialogFragment
import com.belrator.android.network.data.GenericNetworkPopUp

abstract class BaseDialogFragment3<out VM : BaseViewModel, BDB : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onCreate from getViewModel(). It is typed as BaseViewModel, so subclasses that need
     * VM members must use getViewModel() or cast.
     */
    lateinit var mViewModel: BaseViewModel
    lateinit var binding: BDB

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root view to the fragment framework, which adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        return binding.root
    }
    var helperState = LoadingDialogFragment()
    abstract val getLayoutId: Int
    abstract fun getViewModel(): VM
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setLifecycleOwner(this)
        (activity as BaseActivity).let {
            // Observing with viewLifecycleOwner removes the observer automatically when the
            // dialog's view is destroyed.
            mViewModel.loading.observe(viewLifecycleOwner, NewLifecycleEventObserver(this, 0))
        }
        // binding variable 86 receives the view model
        binding.setVariable(86, mViewModel)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Any exception raised while removing the observers is ignored, so teardown always
        // completes.
        try {
            mViewModel.loading.removeObservers(this)
            mViewModel.errorMessage.removeObservers(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Final, so a subclass cannot skip the assignment that every later callback depends on.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = getViewModel()
    }

    fun showErrorDialog(data: GenericNetworkPopUp) {
        BaseDialogFragment2().apply {
            arguments = Bundle().apply {
                putSerializable("BASE_DIALOG_NETWORK_POUP_UP", data)
            }
        }.apply {
            // isAdded refers to the new BaseDialogFragment2, so it is false for this fresh
            // instance. The dialog is shown only while this fragment still has an activity.
            this@BaseDialogFragment3.activity?.let { if (!isAdded) show(it.supportFragmentManager, "DialogFragment") }
        }
    }
}
