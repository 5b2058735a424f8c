/*
 * Builds a screen of steps and stores for the current warehouse and picks one of two layouts by
 * warehouseType.wareHouseType. A value of 1 fills the neighbourhood view from cityItems, and any
 * other value fills the store view from districtItems. init() sets up three location combo boxes
 * and starts loadCities. After that, the view model's LiveData drive the screen: errorState fills
 * the city box, loadingState2 the county box, cartItems the step list and itemsResult the store
 * list. Both lists are owned here and replaced in place, and each replacement is followed by
 * notifyDataSetChanged on its adapter.
 */
package app.solvavo

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.adapter.MultiTypeAdapter
import app.analytics.AnalyticsEvents
import app.common.AppUtils
import config.ConfigHelper
import app.databinding.ProductDetailContentBinding2
import app.orderdetail.adapter.OrderInfoAdapter
import text.StringUtils
import util.ViewUtils
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel
import kotlinx.coroutines.launch
import ro.belrator.global.R

class ComeAndGetItNowFragment : HiltBaseFragment<ComeAndGetItNowViewModel, ProductDetailContentBinding2>() {

    /**
     * Backing list of storesAdapter. It is public and never reassigned, so code holding the same
     * instance sees every refresh made by the itemsResult observer.
     */
    @JvmField
    val storeItems = ArrayList<Any>()
    /**
     * Fragment-scoped view model; the viewModel override returns this same instance to the base
     * class.
     */
    private val comeAndGetItNowViewModel by viewModels<ComeAndGetItNowViewModel>()
    override val getLayoutId: Int = R.layout.come_and_get_it_now_fragment
    /**
     * Text such as "3 Adımda " plus a place name; the count is the size of the list shown at the
     * moment it is built.
     */
    private var stepSummary = ""
    @JvmField
    var showHeader = true
    /**
     * Backing list of the OrderInfoAdapter, which is attached to both rvSteps and rvStoreSteps, so
     * one change updates both lists.
     */
    private val list = ArrayList<Any>()
    @JvmField
    val storesAdapter = MultiTypeAdapter(storeItems, FragmentHolder(this))
    private val adapter = OrderInfoAdapter(list)

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {

        // Layout switch: exactly 1 selects the neighbourhood layout, and every other value,
        // including 0 or 2, selects the store layout.
        if (warehouseType.wareHouseType == 1) {
            with(binding) {
                tvCitiesCounty.text = warehouseType.neighborhoodName
                llTitle.visibility = View.GONE
                llPrimaryTitlePart.visibility = View.GONE
                llPrimaryDescription.visibility = View.VISIBLE
                optionalText = warehouseType.primaryOptionalText
                shipmentWarning = warehouseType.primaryShipmentWarning
                freeShipmentOptions = warehouseType.primaryFreeShipment

                list.clear()
                list.addAll(warehouseType.cityItems)
                adapter.notifyDataSetChanged()
                // With three cityItems this gives "3 Adımda " followed by the neighbourhood name,
                // which is then given to StringUtils.highlight together with that name.
                stepSummary = "${list.size} Adımda " + warehouseType.neighborhoodName
                // selectedIndex is a binding variable set to the number of steps, not to a chosen
                // position.
                selectedIndex = list.size

                tvCitiesCounty1.setText(
                    StringUtils.highlight(
                        requireContext(),
                        stepSummary,
                        warehouseType.neighborhoodName
                    )
                )
                tvCityCounty.setText(
                    StringUtils.highlight(
                        requireContext(),
                        warehouseType.districtName,
                        warehouseType.deliveryNote.trim()
                    )
                )
                clForstore.visibility = View.GONE
                clCitiesCounty.visibility = View.VISIBLE

                tvDescription.visibility = View.GONE
                tvReturnNote.visibility = View.GONE


                // Skipped when the fragment has no context. This branch's event token differs from
                // the other branch's, and both events carry the user, session and guest session
                // ids.
                context?.let {
                    val event = AdjustEvent("905eyk")
                    event.addCallbackParameter("user_id", ConfigHelper.getUserId(it))
                    event.addCallbackParameter("session_id", ConfigHelper.getSessionId(it))
                    event.addCallbackParameter(
                        "guest_session_id",
                        ConfigHelper.getGuestSessionId(it)
                    )
                    Adjust.trackEvent(event)
                }
            }

        } else {
            with(binding) {
                tvCitiesCounty.text = warehouseType.cityName
                llTitle.visibility = View.VISIBLE
                llPrimaryDescription.visibility = View.GONE
                tvContinueShopping.text =
                    ViewUtils.styleText(
                        requireActivity(),
                        AppUtils.getLocalizedStringFromResources(resources, R.string.beginShopping)
                    )
                optionalText = warehouseType.secondaryOptionalText
                shipmentWarning = warehouseType.secondaryShipmentWarning
                freeShipmentOptions = warehouseType.secondaryFreeShipment
                // prohibition is set only in this branch; the other branch leaves it at the
                // binding's current value.
                prohibition = warehouseType.prohibition

                list.clear()
                list.addAll(warehouseType.districtItems)

                selectedIndex = list.size
                stepSummary = "${list.size} Adımda " + warehouseType.cityName

                tvStoreStepSummary.setText(
                    StringUtils.highlight(
                        requireContext(),
                        stepSummary,
                        warehouseType.cityName
                    )
                )
                clForstore.visibility = View.VISIBLE
                clCitiesCounty.visibility = View.GONE
                tvDescription.visibility = View.VISIBLE
                tvReturnNote.visibility = View.VISIBLE
                tvStoreDesc.setText(
                    StringUtils.highlight(
                        requireContext(),
                        warehouseType.shipmentNote,
                        warehouseType.returnNote
                    )
                )

                val warningText = warehouseType.warningText

                // The rocket icon replaces the last character of the warning text
                val drawableEnd = ContextCompat.getDrawable(requireContext(), R.drawable.ic_rocket)!!
                // Draws the icon 50 by 50 pixels (64-14 wide, 50-0 high), shifted 14 pixels right
                // of the span's start.
                drawableEnd.setBounds(14, 0, 64, 50)
                val imageSpan = ImageSpan(drawableEnd, ImageSpan.ALIGN_BASELINE)


                // warningText must be non-empty: the span starts at length - 1, so for a text of
                // length 10 it covers index 9 only.
                val ssb = SpannableStringBuilder(warningText)
                ssb.setSpan(
                    imageSpan,
                    warningText.length - 1,
                    warningText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvNote.text = ssb

                binding.tvFreeShipmentPermission.text = warehouseType.prohibitionText
                binding.tvFreeShipment.text = warehouseType.freeShipmentText
                binding.clSelection.visibility =
                    if (warehouseType.hasSelection) View.VISIBLE else View.GONE

                context?.let {
                    val event = AdjustEvent("49tydo")
                    event.addCallbackParameter("user_id", ConfigHelper.getUserId(it))
                    event.addCallbackParameter("session_id", ConfigHelper.getSessionId(it))
                    event.addCallbackParameter(
                        "guest_session_id",
                        ConfigHelper.getGuestSessionId(it)
                    )
                    Adjust.trackEvent(event)
                }

                // Unlike the other branch, the adapter is told about districtItems only after all
                // the other views are filled.
                adapter.notifyDataSetChanged()
            }
        }

        observeClearCart()

        // The two header icons share one listener class; the second argument, 0 or 1, tells them
        // apart.
        binding.ivBack.setOnClickListener { viewModelNavigate(NavigationCodes.BACK_NAVIGATION, null) }
        binding.favoriteIcon.setOnClickListener(HeaderClickListener(this, 0))
        binding.closeIcon.setOnClickListener(HeaderClickListener(this, 1))

        // errorState carries the city items posted by loadCities. LiveData hands the latest value
        // to an observer when it starts, so registering here after the load has begun loses no
        // result.
        comeAndGetItNowViewModel.errorState.observe(
            viewLifecycleOwner
        ) {
            binding.sizeComboBox.setDataSet(it)
        }
        comeAndGetItNowViewModel.loadingState2.observe(
            viewLifecycleOwner
        ) {
            binding.colorComboBox.setDataSet(it)
        }
        // Step list updates replace the whole content, which reaches both step RecyclerViews
        // through the shared adapter.
        comeAndGetItNowViewModel.cartItems.observe(
            viewLifecycleOwner
        ) {
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // Store results also reset selectedIndex and the summary. This summary always uses
        // cityName, even on the neighbourhood layout.
        comeAndGetItNowViewModel.itemsResult.observe(viewLifecycleOwner) {
            storeItems.clear()
            storeItems.addAll(it)
            storesAdapter.notifyDataSetChanged()
            binding.selectedIndex = it.size

            stepSummary = "${it.size} Adımda " + warehouseType.cityName
            binding.tvStoreStepSummary.text = stepSummary
            binding.tvStoreStepSummary.setText(
                StringUtils.highlight(
                    requireContext(),
                    stepSummary,
                    warehouseType.cityName
                )
            )
        }

        // Exposes the fragment itself to the layout as the cartSummary variable.
        binding.cartSummary = this
        binding.btnContinueShopping.setOnClickListener {
            requireActivity().viewModelNavigate(NavigationCodes.BACK_TO_ROOT_NAVIGATION)
        }

        binding.rvStores.adapter = storesAdapter
        // storeItems is filled before this adapter is attached; later updates replace its
        // contents in place and tell the adapter.
        binding.rvStores.setHasFixedSize(true)
        // Both step RecyclerViews share one adapter and therefore one backing list.
        binding.rvSteps.adapter = adapter
        binding.rvStoreSteps.adapter = adapter

    }

    override fun refreshView() {
        // This only ever shows the neighbourhood box; nothing here hides it again when
        // urgentEnabled is false or null.
        if (urgentEnabled == true) {
            binding.quantityComboBox.visibility = View.VISIBLE
        }
    }

    /**
     * Second init overload; it configures the three combo boxes and starts the city load. Each box
     * gets its own LocationSelectionListener index: 0 for city, 1 for county and 2 for
     * neighbourhood.
     */
    override fun init() {
        super.init()
        AnalyticsEvents.logScreenView(requireContext(), javaClass.simpleName)
        binding.sizeComboBox.setRequired(true)
        binding.sizeComboBox.setPlaceHolder(AppUtils.getLocalizedStringFromView(binding.sizeComboBox, R.string.selectCity))
        binding.sizeComboBox.findCachedView(R.id.editText)
            ?.setBackgroundResource(0)
        binding.sizeComboBox.findCachedView(R.id.underlineView)
            ?.visibility = View.VISIBLE
        binding.sizeComboBox.setCallbacks(LocationSelectionListener(this, 0))


        binding.colorComboBox.setRequired(true)
        binding.colorComboBox.setPlaceHolder(AppUtils.getLocalizedStringFromView(binding.colorComboBox, R.string.selectCounty))
        binding.colorComboBox.findCachedView(R.id.editText)
            ?.setBackgroundResource(0)
        binding.colorComboBox.findCachedView(R.id.underlineView)
            ?.visibility = View.VISIBLE
        binding.colorComboBox.setCallbacks(LocationSelectionListener(this, 1))

        binding.quantityComboBox.setRequired(true)
        binding.quantityComboBox.setPlaceHolder(AppUtils.getLocalizedStringFromView(binding.quantityComboBox, R.string.selectNeighbourhood))
        binding.quantityComboBox.findCachedView(R.id.editText)
            ?.setBackgroundResource(0)
        binding.quantityComboBox.findCachedView(R.id.underlineView)
            ?.visibility = View.VISIBLE
        binding.quantityComboBox.setCallbacks(LocationSelectionListener(this, 2))


        // The warehouse type is read once, before launch, so the coroutine works with the value
        // current at this moment.
        val wareHouseType = warehouseType.wareHouseType
        // Launched in the view model's scope, so the request outlives the view. Its result arrives
        // only through errorState.
        comeAndGetItNowViewModel.viewModelScope.launch {
            loadCities(wareHouseType, comeAndGetItNowViewModel)
        }
    }

    override val viewModel: ComeAndGetItNowViewModel
        get() = comeAndGetItNowViewModel

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
