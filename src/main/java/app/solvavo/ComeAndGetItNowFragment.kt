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
import com.belrator.android.base.BaseViewModel
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowViewModel
import kotlinx.coroutines.launch
import ro.belrator.global.R

class ComeAndGetItNowFragment : HiltBaseFragment<ProductDetailContentBinding2>() {

    /**
     * Both backing lists are handed to adapters at construction, so they are only ever cleared and
     * refilled in place, never replaced.
     */
    private val storeItems = ArrayList<Any>()
    private val comeAndGetItNowViewModel by viewModels<ComeAndGetItNowViewModel>()
    override val getLayoutId: Int = R.layout.come_and_get_it_now_fragment
    private var stepSummary = ""
    private var showHeader = true
    private val list = ArrayList<Any>()
    private val storesAdapter = MultiTypeAdapter(storeItems, FragmentHolder(this))
    private val adapter = OrderInfoAdapter(list)

    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {

        // Warehouse type 1 shows the cities/county section and hides the store section; every
        // other value shows the store section instead.
        if (shipmentInfo.wareHouseType == 1) {
            with(binding) {
                tvCitiesCounty.text = shipmentInfo.neighborhoodName
                llTitle.visibility = View.GONE
                llPrimaryTitlePart.visibility = View.GONE
                llPrimaryDescription.visibility = View.VISIBLE
                optionalText = shipmentInfo.primaryOptionalText
                shipmentWarning = shipmentInfo.primaryShipmentWarning
                freeShipmentMessage = shipmentInfo.primaryFreeShipment

                list.clear()
                list.addAll(shipmentInfo.cityItems)
                adapter.notifyDataSetChanged()
                // With three city items and neighborhood name "X" this gives "3 Adımda X", and the
                // name is passed as the part to highlight.
                stepSummary = "${list.size} Adımda " + shipmentInfo.neighborhoodName
                stepCount = list.size

                tvCitiesCounty1.setText(
                    StringUtils.highlight(
                        requireContext(),
                        stepSummary,
                        shipmentInfo.neighborhoodName
                    )
                )
                tvCityCounty.setText(
                    StringUtils.highlight(
                        requireContext(),
                        shipmentInfo.districtName,
                        shipmentInfo.deliveryNote.trim()
                    )
                )
                clForstore.visibility = View.GONE
                clCitiesCounty.visibility = View.VISIBLE

                tvDescription.visibility = View.GONE
                tvReturnNote.visibility = View.GONE


                // The event is sent only while the fragment is attached, since the context is
                // needed for the user and session ids.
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
                tvCitiesCounty.text = shipmentInfo.cityName
                llTitle.visibility = View.VISIBLE
                llPrimaryDescription.visibility = View.GONE
                tvContinueShopping.text =
                    ViewUtils.styleText(
                        requireActivity(),
                        AppUtils.getLocalizedStringFromResources(resources, R.string.beginShopping)
                    )
                optionalText = shipmentInfo.secondaryOptionalText
                shipmentWarning = shipmentInfo.secondaryShipmentWarning
                freeShipmentMessage = shipmentInfo.secondaryFreeShipment
                prohibition = shipmentInfo.prohibition

                // The adapter is notified only at the end of this branch, after all text and
                // visibility updates.
                list.clear()
                list.addAll(shipmentInfo.districtItems)

                stepCount = list.size
                stepSummary = "${list.size} Adımda " + shipmentInfo.cityName

                tvStoreStepSummary.setText(
                    StringUtils.highlight(
                        requireContext(),
                        stepSummary,
                        shipmentInfo.cityName
                    )
                )
                clForstore.visibility = View.VISIBLE
                clCitiesCounty.visibility = View.GONE
                tvDescription.visibility = View.VISIBLE
                tvReturnNote.visibility = View.VISIBLE
                tvStoreDesc.setText(
                    StringUtils.highlight(
                        requireContext(),
                        shipmentInfo.shipmentNote,
                        shipmentInfo.returnNote
                    )
                )

                // The warning text must be non-empty: with length 0 the span would start at -1 and
                // setSpan would throw.
                val warningText = shipmentInfo.warningText

                // The rocket icon replaces the last character of the warning text
                val drawableEnd = ContextCompat.getDrawable(requireContext(), R.drawable.ic_rocket)!!
                // This gives a 50 by 50 box, 64 - 14 wide and 50 - 0 tall, shifted 14 pixels right
                // of the span start.
                drawableEnd.setBounds(14, 0, 64, 50)
                val imageSpan = ImageSpan(drawableEnd, ImageSpan.ALIGN_BASELINE)


                val ssb = SpannableStringBuilder(warningText)
                ssb.setSpan(
                    imageSpan,
                    warningText.length - 1,
                    warningText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvNote.text = ssb

                binding.tvFreeShipmentPermission.text = shipmentInfo.prohibitionText
                binding.tvFreeShipment.text = shipmentInfo.freeShipmentText
                binding.clSelection.visibility =
                    if (shipmentInfo.hasSelection) View.VISIBLE else View.GONE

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

                adapter.notifyDataSetChanged()
            }
        }

        observeClearCart()

        binding.ivBack.setOnClickListener { viewModelNavigate(NavigationCodes.BACK_NAVIGATION, null) }

        // errorState carries the city combo items posted by loadCities, not errors, and fills the
        // province box.
        comeAndGetItNowViewModel.errorState.observe(
            viewLifecycleOwner
        ) {
            binding.provinceView.setItemList(it)
        }
        // loadingState2 carries the county items posted by loadCounties and fills the district
        // box.
        comeAndGetItNowViewModel.loadingState2.observe(
            viewLifecycleOwner
        ) {
            binding.districtView.setItemList(it)
        }
        comeAndGetItNowViewModel.cartItems.observe(
            viewLifecycleOwner
        ) {
            // The list is mutated in place because both step RecyclerViews share the adapter that
            // holds it.
            list.clear()
            list.addAll(it)
        }
        // itemsResult comes from loadStores; an empty list is posted when the store request
        // returns status 2044, which gives a count of 0.
        comeAndGetItNowViewModel.itemsResult.observe(viewLifecycleOwner) {
            storeItems.clear()
            storeItems.addAll(it)
            binding.stepCount = it.size

            // The step count shown here is the number of stores, overriding the count set from the
            // district items in init.
            stepSummary = "${it.size} Adımda " + shipmentInfo.cityName
            binding.tvStoreStepSummary.text = stepSummary
            binding.tvStoreStepSummary.setText(
                StringUtils.highlight(
                    requireContext(),
                    stepSummary,
                    shipmentInfo.cityName
                )
            )
        }

        binding.cartContent = this
        binding.btnContinueShopping.setOnClickListener {
            requireActivity().viewModelNavigate(NavigationCodes.BACK_TO_ROOT_NAVIGATION)
        }

        binding.rvStores.adapter = storesAdapter
        // storeItems is filled before this adapter is attached, and later updates replace its
        // contents in place.
        binding.rvStores.setHasFixedSize(true)
        // The same adapter instance backs both step lists; only one of their containers is visible
        // for a given warehouse type.
        binding.rvSteps.adapter = adapter
        binding.rvStoreSteps.adapter = adapter

    }

    override fun refreshView() {
        // This only ever shows the neighbourhood box; nothing here hides it again when
        // urgentEnabled is false or null.
        if (urgentEnabled == true) {
            binding.neighbourhoodView.visibility = View.VISIBLE
        }
    }

    override fun init() {
        super.init()
        AnalyticsEvents.logScreen(requireContext(), javaClass.simpleName)
        binding.provinceView.setRequired(true)
        binding.provinceView.setPlaceHolder(AppUtils.getLocalizedStringFromView(binding.provinceView, R.string.selectCity))
        // The edit text background is removed so the separate underline view is the only visible
        // line.
        binding.provinceView.findCachedView(R.id.editText)
            ?.setBackgroundResource(0)
        binding.provinceView.findCachedView(R.id.underlineView)
            ?.visibility = View.VISIBLE
        // The index passed to ComboBoxCallbacks tells the boxes apart: 0 province, 1 district, 2
        // neighbourhood.
        binding.provinceView.setCallbacks(ComboBoxCallbacks(this, 0))


        binding.districtView.setRequired(true)
        binding.districtView.setPlaceHolder(AppUtils.getLocalizedStringFromView(binding.districtView, R.string.selectCounty))
        binding.districtView.findCachedView(R.id.editText)
            ?.setBackgroundResource(0)
        binding.districtView.findCachedView(R.id.underlineView)
            ?.visibility = View.VISIBLE
        binding.districtView.setCallbacks(ComboBoxCallbacks(this, 1))

        binding.neighbourhoodView.setRequired(true)
        binding.neighbourhoodView.setPlaceHolder(AppUtils.getLocalizedStringFromView(binding.neighbourhoodView, R.string.selectNeighbourhood))
        binding.neighbourhoodView.findCachedView(R.id.editText)
            ?.setBackgroundResource(0)
        binding.neighbourhoodView.findCachedView(R.id.underlineView)
            ?.visibility = View.VISIBLE
        binding.neighbourhoodView.setCallbacks(ComboBoxCallbacks(this, 2))


        // The type is read before launching, so the coroutine uses the value at the time of init.
        val wareHouseType = shipmentInfo.wareHouseType
        // This runs in the view model scope, and its results come back through LiveData observed
        // with the view lifecycle.
        comeAndGetItNowViewModel.viewModelScope.launch {
            loadCities(wareHouseType, comeAndGetItNowViewModel)
        }
    }

    override fun getViewModel(): BaseViewModel {
        return comeAndGetItNowViewModel
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
