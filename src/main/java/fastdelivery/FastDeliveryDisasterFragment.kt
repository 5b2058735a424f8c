/*
 * Shows the fast delivery disaster prompt, where the user picks a city, a county and a
 * neighbourhood before starting to shop. The view model comes from the parent fragment's store, so
 * its LiveData and flags are shared with the parent and outlive this fragment. The no-argument
 * init starts the city load and wires the three combo boxes to selection listeners. The binding
 * init observes the LiveData that fill those boxes and their placeholders. A back callback is
 * registered in onCreate, and the start shopping button sends results to the parent and then
 * navigates up.
 */
package fastdelivery

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.common.getLocalizedStringFromFragment
import app.common.getLocalizedStringFromView
import config.ConfigHelper
import app.databinding.UrgentMessageBindingBase
import app.ui.callback.BaseComboBoxItem
import com.belrator.android.ui.component.BaseComboBox
import com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel
import kotlinx.coroutines.launch
import ro.belrator.global.R

/**
 * This is fast delivery disaster fragment
 */
class FastDeliveryDisasterFragment : BaseHiltFragment<FastDeliveryDisasterViewModel, UrgentMessageBindingBase>() {

    /**
     * Holds the callback that onCreate registers.
     */
    var backPressCallback : NoOpBackCallback? = null

    /** False until the user starts shopping, so back is held by the callback meanwhile. */
    private var _canBackPress = false

    /**
     * The parent is resolved lazily because requireParentFragment throws while the fragment has no
     * parent.
     */
    private val lazyOwner = lazy { requireParentFragment() }

    /**
     * Store, extras and factory all come from the parent, so this fragment and the parent get the
     * same view model instance.
     */
    private val viewModelLazy = createViewModelLazy(
        FastDeliveryDisasterViewModel::class,
        { lazyOwner.value.viewModelStore },
        { lazyOwner.value.defaultViewModelCreationExtras },
        { lazyOwner.value.defaultViewModelProviderFactory }
    )

    private val fastDeliveryViewModel: FastDeliveryDisasterViewModel by viewModelLazy

    override val getLayoutId: Int = R.layout.fast_delivery_disaster_fragment

    override fun init() {
        super.init()
        // The load runs in the view model's scope, so it is not tied to this view. Its result
        // arrives through disasterData.
        fastDeliveryViewModel.viewModelScope.launch {
            CityLoadJob(fastDeliveryViewModel).run()
        }
        this.context?.apply {
            (binding as UrgentMessageBindingBase).setUrgentStrings(ConfigHelper.getConfig(this)?.urgentStrings)
        }
        (binding as UrgentMessageBindingBase).cityComboBox.apply {
            required = true
            placeHolder = getLocalizedStringFromFragment(this@FastDeliveryDisasterFragment, R.string.selectCity)
            // The second argument (0, 1 or 2) tells apart the city, county and neighbourhood
            // boxes, which share one listener class.
            callbacks = AddressSelectionListener(this@FastDeliveryDisasterFragment, 0)
        }
        (binding as UrgentMessageBindingBase).countyComboBox.apply {
            required = true
            placeHolder = getLocalizedStringFromFragment(this@FastDeliveryDisasterFragment, R.string.selectCounty)
            callbacks = AddressSelectionListener(this@FastDeliveryDisasterFragment, 1)
        }
        (binding as UrgentMessageBindingBase).neighborhoodComboBox.apply {
            required = true
            placeHolder = getLocalizedStringFromView(this@apply, R.string.selectNeighbourhood)
            callbacks = AddressSelectionListener(this@FastDeliveryDisasterFragment, 2)
        }
        (binding as UrgentMessageBindingBase).startShoppingButton.setOnClickListener {
            // This sets the fragment's own flag; the lines below read and then change the view
            // model's separate flag.
            false.let { _canBackPress = it }
            var res = Bundle()
            res.putParcelableArrayList("citiesIds", fastDeliveryViewModel.citiesIds)
            // The bundle holds the view model flag's value from before the next line sets it to
            // true.
            res.putBoolean("canBackPress", fastDeliveryViewModel._canBackPress)
            fastDeliveryViewModel._canBackPress = true
            // Two results under different keys are sent before leaving through navigateUp.
            setFragmentResult("dismissPrompt", res)
            setFragmentResult("updateCan", bundleOf("button" to true))
            findNavController().navigateUp()
        }
    }

    override fun refreshView() {
        // Comparing with true treats null as false, so the neighbourhood box then keeps its layout
        // visibility.
        if (urgentEnabled == true) {
            (binding as UrgentMessageBindingBase).neighborhoodComboBox.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The negation of _canBackPress is read once, here; later changes to the flag do not reach
        // the callback through this argument.
        val callback = NoOpBackCallback(_canBackPress.not())
        backPressCallback = callback
        // With this fragment as lifecycle owner, the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@FastDeliveryDisasterFragment, callback)
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {

        // Observers bound to viewLifecycleOwner stop with the view and get the latest value again
        // when a new view observes.
        fastDeliveryViewModel.disasterData.observe(viewLifecycleOwner) { (binding as UrgentMessageBindingBase).cityComboBox.setDataSet(it); (binding as UrgentMessageBindingBase).cityComboBox.refreshAdapter() }

        fastDeliveryViewModel.disasterEvent.observe(viewLifecycleOwner) { (binding as UrgentMessageBindingBase).countyComboBox.setDataSet(it); (binding as UrgentMessageBindingBase).countyComboBox.refreshAdapter() }

        fastDeliveryViewModel.addressResult.observe(viewLifecycleOwner) { (binding as UrgentMessageBindingBase).neighborhoodComboBox.setDataSet(it as List<BaseComboBoxItem>); (binding as UrgentMessageBindingBase).neighborhoodComboBox.refreshAdapter() }

        observeClearCart()

        // Each pair names a box and an optional text. The first when applies a non-null text, and
        // the second falls back to the box's default when the placeholder is still empty. For
        // example, (SECOND_ID, null) on an empty county box sets SECOND_ID_VALUE.
        fastDeliveryViewModel.messageText.observe(viewLifecycleOwner) {
            when (it.first) {
                BaseComboBox.FIRST_ID -> it.second?.let { m -> (binding as UrgentMessageBindingBase).cityComboBox.placeHolder = m }
                BaseComboBox.SECOND_ID -> it.second?.let { m -> (binding as UrgentMessageBindingBase).countyComboBox.placeHolder = m }
                BaseComboBox.THIRD_ID -> it.second?.let { m -> (binding as UrgentMessageBindingBase).neighborhoodComboBox.placeHolder = m }
            }
            when (it.first) {
                BaseComboBox.FIRST_ID -> if ((binding as UrgentMessageBindingBase).cityComboBox.placeHolder.isEmpty()) {
                    (binding as UrgentMessageBindingBase).cityComboBox.placeHolder = BaseComboBox.FIRST_ID_VALUE
                }
                BaseComboBox.SECOND_ID -> if ((binding as UrgentMessageBindingBase).countyComboBox.placeHolder.isEmpty()) {
                    (binding as UrgentMessageBindingBase).countyComboBox.placeHolder = BaseComboBox.SECOND_ID_VALUE
                }
                BaseComboBox.THIRD_ID -> if ((binding as UrgentMessageBindingBase).neighborhoodComboBox.placeHolder.isEmpty()) {
                    (binding as UrgentMessageBindingBase).neighborhoodComboBox.placeHolder = BaseComboBox.THIRD_ID_VALUE
                }
            }
        }
    }

    /**
     * The base class reaches the view model through this property and gets the same parent-scoped
     * instance.
     */
    override val viewModel: FastDeliveryDisasterViewModel
        get() = fastDeliveryViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val defaultFlag = 0
    }
}
