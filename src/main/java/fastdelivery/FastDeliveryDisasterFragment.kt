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
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.component.BaseComboBox
import com.belrator.android.ui.home.fastdeliverydisaster.FastDeliveryDisasterViewModel
import kotlinx.coroutines.launch
import ro.belrator.global.R

/**
 * This is fast delivery disaster fragment
 */
class FastDeliveryDisasterFragment : BaseHiltFragment() {

    private lateinit var backPressCallback : NoOpBackCallback

    /**
     * Deferred because requireParentFragment throws before the fragment is attached; the view
     * model is then scoped to the parent and shared with it.
     */
    private val lazyOwner = lazy { requireParentFragment() }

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
        // Runs in the view model's scope, so destroying this view does not cancel the load;
        // results arrive through disasterData.
        fastDeliveryViewModel.viewModelScope.launch {
            CityLoadJob(fastDeliveryViewModel).run()
        }
        this.context?.apply {
            (binding as UrgentMessageBindingBase).bindUrgentStrings(ConfigHelper.getConfig(this)?.urgentStrings)
        }
        (binding as UrgentMessageBindingBase).cityBox.apply {
            isRequired = true
            placeHolder = getLocalizedStringFromFragment(this@FastDeliveryDisasterFragment, R.string.selectCity)
            callbacks = AddressSelectionListener(this@FastDeliveryDisasterFragment, 0)
        }
        (binding as UrgentMessageBindingBase).countyBox.apply {
            isRequired = true
            placeHolder = getLocalizedStringFromFragment(this@FastDeliveryDisasterFragment, R.string.selectCounty)
            callbacks = AddressSelectionListener(this@FastDeliveryDisasterFragment, 1)
        }
        (binding as UrgentMessageBindingBase).neighbourhoodBox.apply {
            isRequired = true
            placeHolder = getLocalizedStringFromView(this@apply, R.string.selectNeighbourhood)
            callbacks = AddressSelectionListener(this@FastDeliveryDisasterFragment, 2)
        }
        (binding as UrgentMessageBindingBase).submitButton.setOnClickListener {
            // The click first makes the fragment's flag false.
            false.let { _canBackPress = it }
            var res = Bundle()
            res.putParcelableArrayList("citiesIds", fastDeliveryViewModel.citiesIds)
            // Read before the view model's flag is reset below, so the result carries the value
            // from before this click.
            res.putBoolean("canBackPress", fastDeliveryViewModel._canBackPress)
            fastDeliveryViewModel._canBackPress = true
            // Both results are set before navigating up, so the parent receives them as this
            // fragment is popped.
            setFragmentResult("dismissPrompt", res)
            setFragmentResult("updateCan", bundleOf("button" to true))
            findNavController().navigateUp()
        }
    }

    override fun refreshView() {
        // The nullable flag must be exactly true; the box is only ever shown here, never hidden
        // again.
        if (isNeighbourhoodEnabled == true) {
            (binding as UrgentMessageBindingBase).neighbourhoodBox.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The boolean is passed by value, so later changes to _canBackPress do not reach this
        // callback. Registered with this fragment as owner, it is removed when the fragment is
        // destroyed.
        backPressCallback = NoOpBackCallback(_canBackPress.not())
        requireActivity().onBackPressedDispatcher.addCallback(this@FastDeliveryDisasterFragment, backPressCallback)
    }

    override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {

        // Tied to the view lifecycle so a recreated view does not stack duplicate observers.
        fastDeliveryViewModel.disasterData.observe(viewLifecycleOwner) { (binding as UrgentMessageBindingBase).cityBox.setItems(it); (binding as UrgentMessageBindingBase).cityBox.refresh() }

        fastDeliveryViewModel.disasterEvent.observe(viewLifecycleOwner) { (binding as UrgentMessageBindingBase).countyBox.setItems(it); (binding as UrgentMessageBindingBase).countyBox.refresh() }

        fastDeliveryViewModel.countyEvent.observe(viewLifecycleOwner) { (binding as UrgentMessageBindingBase).neighbourhoodBox.setItems(it); (binding as UrgentMessageBindingBase).neighbourhoodBox.refresh() }

        initViewState()

        // first selects the box; second is optional text for it.
        fastDeliveryViewModel.messageText.observe(viewLifecycleOwner) {
            when (it.first) {
                BaseComboBox.FIRST_ID -> it.second?.let { m -> (binding as UrgentMessageBindingBase).cityBox.text = m }
                BaseComboBox.SECOND_ID -> it.second?.let { m -> (binding as UrgentMessageBindingBase).countyBox.text = m }
                BaseComboBox.THIRD_ID -> it.second?.let { m -> (binding as UrgentMessageBindingBase).neighbourhoodBox.text = m }
            }
            // Runs after the text update, so a null message or an empty box falls back to that
            // box's default value.
            when (it.first) {
                BaseComboBox.FIRST_ID -> if ((binding as UrgentMessageBindingBase).cityBox.maskedEditText.text.toString().isEmpty()) {
                    (binding as UrgentMessageBindingBase).cityBox.text = BaseComboBox.FIRST_ID_VALUE
                }
                BaseComboBox.SECOND_ID -> if ((binding as UrgentMessageBindingBase).countyBox.maskedEditText.text.toString().isEmpty()) {
                    (binding as UrgentMessageBindingBase).countyBox.text = BaseComboBox.SECOND_ID_VALUE
                }
                BaseComboBox.THIRD_ID -> if ((binding as UrgentMessageBindingBase).neighbourhoodBox.text.isEmpty()) {
                    (binding as UrgentMessageBindingBase).neighbourhoodBox.text = BaseComboBox.THIRD_ID_VALUE
                }
            }
        }
    }

    override fun getViewModel(): BaseViewModel {
        return fastDeliveryViewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val defaultFlag = 0
    }
}
