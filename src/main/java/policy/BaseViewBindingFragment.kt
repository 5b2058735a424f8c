package policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.sms.register.LoadingDialogFragment
import com.belrator.android.base.BaseDialogFragment2
import com.belrator.android.base.BaseViewModel
import com.belrator.android.network.data.GenericNetworkPopUp

/**
 * Screen base for screens that hand over their view model through getViewModel(): inflates the
 * layout with data binding, hands the view model to the layout, shows the loading dialog while
 * the view model loads and the error pop-up for its errors, then hands the binding to init.
 */
abstract class BaseViewBindingFragment<B : ViewBinding> : Fragment() {
    private val progressDialogFragment = LoadingDialogFragment()

    abstract val getLayoutId: Int
    lateinit var binding: B

    abstract fun getViewModel(): BaseViewModel

    abstract fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        binding = dataBinding as B
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as ViewDataBinding).lifecycleOwner = viewLifecycleOwner
        val viewModel = getViewModel()
        // The layout's "viewModel" variable (id 86 in BindingKeys), where it has one.
        (binding as ViewDataBinding).setVariable(86, viewModel)
        // A null loading value changes nothing.
        viewModel.loading.observe(viewLifecycleOwner) { loading: Boolean? ->
            when (loading) {
                true -> showLoading()
                false -> hideLoading()
                else -> {}
            }
        }
        viewModel.error.observe(viewLifecycleOwner) { popUp: GenericNetworkPopUp? ->
            popUp?.let { showErrorDialog(it) }
        }
        init(binding, savedInstanceState)
    }

    fun showLoading() {
        // One dialog at a time, and none while detached from an activity.
        if (activity != null && !progressDialogFragment.isAdded) {
            progressDialogFragment.show(childFragmentManager, "LOADING_DIALOG_TAG")
        }
    }

    fun hideLoading() {
        if (progressDialogFragment.isAdded) {
            progressDialogFragment.dismiss()
        }
    }

    fun showErrorDialog(genericNetworkPopUp: GenericNetworkPopUp) {
        val dialogFragment = BaseDialogFragment2()
        dialogFragment.arguments = Bundle().apply {
            putSerializable("BASE_DIALOG_NETWORK_POUP_UP", genericNetworkPopUp)
        }
        if (activity != null) {
            dialogFragment.show(childFragmentManager, "DialogFragment")
        }
    }
}
