/*
 * Base screen for fragments that inflate a data-binding layout, observe shared view-model streams
 * and offer common dialog and navigation helpers. onCreate caches the subclass view model, and
 * onCreateView inflates getLayoutId into binding. onViewCreated then attaches five observers,
 * binds the model and calls the subclass init hook last, so init can rely on both binding and the
 * view model being ready. Dialogs are shown on childFragmentManager, pushFragment moves through
 * the host navigation graph, and subclasses opt into EventBus with the register and unregister
 * pair.
 */
package com.belrator.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import app.sms.register.LoadingDialogFragment
import checkout.StockChangedDialogFragment
import com.belrator.android.network.data.GenericNetworkPopUp
import com.belrator.android.network.model.basket.ReservationMessage
import comment.CommentExistDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.HashMap
import ro.belrator.global.R

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {
    private var baseActivity: BaseActivity? = null
    /**
     * Created eagerly and shared by showLoading and hideLoading, so both work on the same dialog
     * instance.
     */
    private var progressDialogFragment: LoadingDialogFragment? = LoadingDialogFragment()

    abstract val getLayoutId: Int
    abstract val viewModel: VM
    lateinit var mViewModel: VM
    lateinit var binding: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = viewModel
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The catch covers the case where onCreate never ran and mViewModel was never
            // assigned.
            mViewModel.loading.removeObservers(this)
            mViewModel.errorMessage.removeObservers(this)
        } catch (ignored: UninitializedPropertyAccessException) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = activity as BaseActivity
        // The five ErrorEventObserver instances differ only in their index, 0 to 4, one for each
        // stream; they are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        mViewModel.errorMessage.observe(
            viewLifecycleOwner,
            ErrorEventObserver(
                this,
                0
            )
        )

        mViewModel.error.observe(viewLifecycleOwner, ErrorEventObserver(this, 1))

        mViewModel.sessionError.observe(
            viewLifecycleOwner,
            ErrorEventObserver(this, 2)
        )
        mViewModel.loading.observe(viewLifecycleOwner, ErrorEventObserver(this, 3))
        mViewModel.guestToken.observe(
            viewLifecycleOwner,
            ErrorEventObserver(this, 4)
        )
        binding.setVariable(86, mViewModel)
        // Runs last so subclasses receive a bound layout whose model streams are already observed.
        init(binding, savedInstanceState)
    }

    abstract fun init(dataBinding: ViewBinding, savedInstanceState: Bundle? = null)

    fun unregisterEventBus() {
        val eventBus: EventBus = EventBus.getDefault()
        // Checking isRegistered first makes a second call a no-op instead of unregistering again.
        val isRegistered = eventBus.isRegistered(this)
        if (isRegistered) {
            val eventBus: EventBus = EventBus.getDefault()
            eventBus.unregister(this)
        }
    }

    fun registerEventBus() {
        EventBus.getDefault().let {
            if (it.isRegistered(this).not()) {
                // Registers only when this class declares subscriber methods
                this::class.java.methods.any { it.isAnnotationPresent(Subscribe::class.java) }.let { subscribedEvents ->
                    if (subscribedEvents) {
                        // getMethods lists only public methods, including inherited ones, so only
                        // public @Subscribe handlers make this registration happen.
                        EventBus.getDefault().register(this)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun showLoading() {
        activity?.let { fm ->
            progressDialogFragment?.let {
                with(childFragmentManager) {
                    // The tag lookup finds whether a loading dialog is already attached to this
                    // fragment's child manager.
                    val loadingDialogFragment = findFragmentByTag("LOADING_DIALOG_TAG")
                    if (loadingDialogFragment?.isAdded != true) {
                        progressDialogFragment = it
                    }
                    // The isAdded check stops repeated showLoading calls from adding the same
                    // fragment twice while it is attached.
                    if (
                        progressDialogFragment?.isAdded == false
                    ) {
                        progressDialogFragment?.show(this, "LOADING_DIALOG_TAG")
                    }
                }
            }
        }
    }

    fun hideLoading() {
        activity?.let { fa ->
            progressDialogFragment?.let { pdf ->
                if (pdf.isAdded) {
                    pdf.dialog?.let { dialog ->
                        if (dialog.isShowing) {
                            pdf.dismiss()
                        }
                    }
                }
            }
        }
    }

    fun showInfoDialog(string: String) {
        // With no context, for example when the fragment is detached, the message is skipped.
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(string)
                .setNeutralButton(android.R.string.ok, DismissDialogListener())
                .show()
        }
    }

    fun showErrorDialog(genericNetworkPopUp: GenericNetworkPopUp) {
        val bundle = Bundle()
        val dialogFragment = BaseDialogFragment2()
        bundle.putSerializable("BASE_DIALOG_NETWORK_POUP_UP", genericNetworkPopUp)
        dialogFragment.arguments = bundle
        if (activity != null) {
            // Unlike the bottom-sheet version, this shows the dialog on childFragmentManager, so
            // the dialog belongs to this fragment rather than to the activity.
            dialogFragment.show(childFragmentManager, "DialogFragment")
        }
    }

    fun showNeedBuyToCommentDialog(hideBottomBar: Boolean = false) {
        val dialogFragment = NeedBuyToCommentDialogFragment().apply {
            // The confirm action opens the evaluations screen through ShowEvaluationsLambda and
            // passes hideBottomBar along.
            onConfirm = ShowEvaluationsLambda(hideBottomBar, this@BaseFragment)
        }
        if (activity != null) {
            dialogFragment.show(childFragmentManager, "NeedBuyToCommentDialogFragment")
        }
    }

    fun showCommentExistDialogDialog() {
        val bundle = Bundle()
        val dialogFragment = CommentExistDialogFragment().apply {
            // DEFAULT_VALUE is 0, which makes FragmentActionLambda push EvaluationsFragment
            // without keeping this screen on the back stack.
            onInfoMessage = FragmentActionLambda(this@BaseFragment, DEFAULT_VALUE)
            arguments = bundle
        }
        if (activity != null) {
            dialogFragment.show(childFragmentManager, "CommentExistDialogFragment")
        }
    }

    /**
     * Shows the fragment as its destination of the host's navigation graph, with its arguments;
     * without addToBackStack this screen leaves the back stack.
     */
    fun pushFragment(fragment: Fragment, addToBackStack: Boolean) {
        // requireActivity throws when the fragment is detached, and the activity layout must
        // contain R.id.navHostFragment.
        val navController = Navigation.findNavController(requireActivity(), R.id.navHostFragment)
        // Matching is by fully qualified class name against the graph's direct nodes only, so
        // destinations in nested graphs are not found and the call returns without navigating;
        // only the passed fragment's arguments are used, never the instance itself.
        val destination = navController.graph.firstOrNull {
            (it as? FragmentNavigator.Destination)?.className == fragment.javaClass.name
        } ?: return
        val current = navController.currentDestination?.id
        // popUpTo with inclusive true removes the current destination before navigating; when
        // addToBackStack is true or there is no current destination, no options are passed.
        navController.navigate(destination.id, fragment.arguments,
            if (addToBackStack || current == null) null else NavOptions.Builder().setPopUpTo(current, true).build())
    }

    var isInternetConnectionAvailable = MutableLiveData<Boolean>()

    fun showStockChangedDialog(reservationMessage: ReservationMessage) {
        val bundle = Bundle()
        val dialogFragment = StockChangedDialogFragment()
        bundle.putSerializable(
            "BASE_DIALOG_NETWORK_POUP_UP",
            reservationMessage
        )

        dialogFragment.arguments = bundle
        // Reuses the argument key and the tag that showErrorDialog uses.
        dialogFragment.show(childFragmentManager, "DialogFragment")
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var sApplicationHandler: HashMap<String, Boolean>? = null

}
