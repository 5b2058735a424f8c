/*
 * Base class for bottom-sheet dialogs that inflates a data-binding layout and connects it to a
 * view model supplied by the subclass. onCreate caches viewModel in mViewModel, and onCreateView
 * inflates getLayoutId into binding. onViewCreated depends on both being set when it attaches
 * observers and binds the model, so it relies on that lifecycle order. Network error popups are
 * shown in a separate dialog through showErrorDialog.
 */
package com.belrator.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.sms.register.LoadingDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belrator.android.network.data.GenericNetworkPopUp

abstract class BaseBottomSheetFragment<VM : BaseViewModel, DB : ViewDataBinding> : BottomSheetDialogFragment() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var mViewModel: VM
    abstract val getLayoutId: Int
    lateinit var binding: DB

    @JvmField
    var loadingDialog: LoadingDialogFragment? = LoadingDialogFragment()
    abstract val viewModel: VM

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The abstract property is read once so every later callback uses the same instance;
        // mViewModel is lateinit, so reading it before onCreate throws.
        mViewModel = viewModel
    }

    @CallSuper
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The catch swallows any exception, including the UninitializedPropertyAccessException
        // thrown when onCreate never assigned mViewModel.
        try {
            mViewModel.loading.removeObservers(this)
            mViewModel.errorMessage.removeObservers(this)
        } catch (ignored: Exception) {
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the fragment as lifecycle owner, LiveData used in the layout's binding expressions
        // updates the views automatically.
        binding.lifecycleOwner = this
        val baseActivity = activity as BaseActivity
        // Each stream gets its own ShowDialogObserver, and the observers differ only in the index
        // passed as the second argument.
        mViewModel.errorMessage.observe(viewLifecycleOwner, ShowDialogObserver(this, 0))
        mViewModel.error.observe(viewLifecycleOwner, ShowDialogObserver(this, 1))
        mViewModel.loading.observe(viewLifecycleOwner, ShowDialogObserver(this, 2))
        // Binds the view model to the layout under binding variable id 86, which needs binding
        // from onCreateView.
        binding.setVariable(86, mViewModel)
    }

    val isInternetConnectionAvailable = MutableLiveData<Boolean>()


    fun showErrorDialog(genericNetworkPopUp: GenericNetworkPopUp) {
        val bundle = Bundle()
        val dialogFragment = BaseDialogFragment2()
        bundle.putSerializable("BASE_DIALOG_NETWORK_POUP_UP", genericNetworkPopUp)

        dialogFragment.arguments = bundle
        // With no attached activity there is no fragment manager to show on, so the dialog is
        // dropped.
        if (activity != null)
            dialogFragment.show(activity!!.supportFragmentManager, "DialogFragment")
    }

}
