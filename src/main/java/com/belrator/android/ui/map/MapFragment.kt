/*
 * Shows nearby stores or shipping-company pick points on a Google map and in a list, with buttons
 * that switch between the map view and the list view. Setup runs from onViewStateRestored, which
 * reads the mode flags and then calls init. Once the map reports ready, init starts the location
 * check, registers the map listeners and starts the LiveData observers. Store mode goes from
 * location permission to GPS check, last location, a store fetch in MapViewModel, then markers.
 * Pick point mode groups the fetched pick points per shipping company and offers toggle buttons.
 * Only points of the checked companies are drawn, listed and searched.
 */
package com.belrator.android.ui.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.TypedValue
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsEvents
import app.callbacks.DialogActionCallback
import app.callbacks.LastLocationCallback
import app.callbacks.MapClickCallback
import app.callbacks.MapController
import app.callbacks.MapLoadedCallback
import app.callbacks.MapReadyCallback
import app.callbacks.MarkerClickCallback
import app.callbacks.PermissionCallback
import app.callbacks.StoreClickCallback
import app.common.AppUtils
import app.databinding.MapFragmentBinding
import dialog.ConfirmDialog
import app.location.LocationHelper
import app.store.map.NearStoreAdapter
import util.ViewUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.belrator.android.base.BaseActivity
import com.belrator.android.network.entity.ShippingCompanyPickPoint
import com.belrator.android.network.model.cargo.ShippingPricePickPointSO
import com.belrator.android.network.model.store.Store
import com.belrator.android.ui.map.adapter.AdapterStore
import com.belrator.android.ui.map.adapter.PickPointAdapter
import com.belrator.android.ui.map.impl.GoogleMapImpl
import dagger.hilt.android.AndroidEntryPoint
import ro.belrator.global.R

/**
 * Hilt entry point that implements PermissionCallback, so the host BaseActivity can pass the
 * result of the location permission request back to this fragment.
 */
@AndroidEntryPoint
class MapFragment : Hilt_MapFragment<MapViewModel, MapFragmentBinding>(),
    PermissionCallback {

    /**
     * Read from the "MAP_KEYWORD" argument. When true it selects AdapterStore for the list and
     * keeps the search layout visible, and a marker click only shows directions without the info
     * card.
     */
    var isFromStoreDelivery = false
    /**
     * Set when DELIVERY_METHOD is one of the two pick point values. In that mode the shipping
     * company group is shown, no store fetch runs, and marker clicks are matched against pick
     * points.
     */
    var isPickPoint = false
    /**
     * Set after the first last-location callback with a location so later callbacks neither
     * re-center nor re-fetch.
     */
    var zoomed = false

    private val mapViewModel by viewModels<MapViewModel>()
    private var mLocation: Location? = null

    private val latLngList = ArrayList<LatLng>()
    /**
     * This same list instance is passed to both store adapters, so observe() fills it in place
     * with clear/addAll rather than reassigning it. Otherwise the adapters would keep showing the
     * old list.
     */
    var storeList = ArrayList<Store>()
    /**
     * Holds one inner list per shipping price entry, in the same order as the entries and as the
     * toggle buttons. When there are no price entries it holds a single list with all points.
     */
    var pickPointList = ArrayList<ArrayList<ShippingCompanyPickPoint>>()
    /**
     * The pick points of the currently checked companies. Markers, the list adapter and the search
     * filter all read from it.
     */
    var activePickPoints = ArrayList<ShippingCompanyPickPoint>()

    val mapFactory = MapFactory()
    private var store: Store? = null

    /**
     * Starts as a GoogleMapImpl created in onViewStateRestored and is replaced by the controller
     * handed to onMapReady.
     */
    private lateinit var myMaps: MapController
    val pickPointAdapter = PickPointAdapter()

    override val getLayoutId: Int = R.layout.map_fragment

    /**
     * Used when neither mode flag is set. A click marks only the clicked row as selected and
     * passes the store to the view model, without moving the camera.
     */
    private var storeFromCheckoutAdapter = NearStoreAdapter(storeList, object : StoreClickCallback {
        override fun clickStore(store: Store, position: Int) {
            for (i in storeList.indices) {
                storeList[i].selected = position == i
            }
            mapViewModel.selectStore(storeList[position])
        }
    })

    /**
     * Used in store delivery mode. A click selects the store, shows its direction card and a
     * marker, centers the camera on it at zoom 15, and switches to the map view.
     */
    var storeAdapter = AdapterStore(storeList, object : StoreClickCallback {
        @SuppressLint("NotifyDataSetChanged")
        override fun clickStore(store: Store, position: Int)  {
            // Selection is exclusive: only the row at the clicked position ends up with selected =
            // true.
            for (i in storeList.indices) {
                storeList[i].selected = position == i
            }

            mapViewModel.selectStore(storeList[position])
            // Reads the store back from the view model. If selectedStore is null, the card, marker
            // and centering are skipped, but zoomIn and animateCamera below still run.
            mapViewModel.selectedStore?.let { store ->
                showDirection(store)
                addNewMarker(store = store)
                myMaps.moveCamera(
                    store.lattitude.toFloat(),
                    store.longitude.toFloat(),
                    15F
                )
            }
            myMaps.zoomIn()
            myMaps.animateCamera()
            val params = bundleOf("screen_name" to "List")
            params.putString("store_name",mapViewModel.selectedStore?.storeName)

            AnalyticsEvents.logEvent(requireContext(), "nearest_store_list", params)

            // showMap also clears any pick point selection, redraws all markers and applies the
            // mode's zoom, so the camera ends on the marker zoom rather than the store.
            showMap()
        }
    })

    /**
     * Left empty; all view setup happens in onViewStateRestored instead.
     */
    override fun init(viewBinding: ViewBinding, bundle: Bundle?) {}

    /**
     * Calls markersInitialize, then adds all stores, then all active pick points. Callers that
     * need stale markers removed call myMaps.clear() first.
     */
    private fun addMarkers() {
        myMaps.markersInitialize()
        if (storeList.isNotEmpty()) {
            for (store in storeList) {
                addNewMarker(store = store)
            }
        }
        if (activePickPoints.isNotEmpty()) {
            for (pickPoint in activePickPoints) {
                addNewMarker(point = pickPoint)
            }
        }
    }

    /**
     * Only one of the two arguments is used, and store wins if both are given. A pick point whose
     * latitude or longitude is null gets no marker.
     */
    private fun addNewMarker(store: Store? = null, point: ShippingCompanyPickPoint? = null) {
        if (store != null) {
            this.store = store
            val lat = store.lattitude.toDouble()
            val lng = store.longitude.toDouble()
            latLngList.add(
                LatLng(
                    lat,
                    lng
                )
            )
            myMaps.addMarker(
                lat.toFloat(),
                lng.toFloat(),
                getName(store),
                store
            )
        } else if (point != null) {
            point.latitude?.let { latitude ->
                point.longitude?.let { longitude ->
                    val lat = latitude.toDouble()
                    val lng = longitude.toDouble()
                    latLngList.add(LatLng(lat, lng))
                    myMaps.addMarker(
                        lat.toFloat(),
                        lng.toFloat(),
                        getName(point = point),
                        point
                    )
                }
            }
        }
    }

    /**
     * The starting scale is the equator length divided by 256 dp in pixels. It is halved until
     * that scale times the screen width is at most 10000. Example: density 1 gives 256 px, so
     * 40075004/256 ≈ 156543. With width 1080 the product is about 169,066,000, which needs 15
     * halvings, so the zoom is 15. A width of 0 or a null activity returns 0.
     */
    private fun calculateZoomLevel(screenWidth: Int): Int {
        var zoomLevel = 0
        activity?.let {
            val equatorLength = 40075004.0
            val widthInPixels = screenWidth.toDouble()
            var metersPerPixel =
                equatorLength / TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    256f,
                    it.resources.displayMetrics
                ).toInt()
            zoomLevel = 0
            while (metersPerPixel * widthInPixels > 10000) {
                metersPerPixel /= 2
                ++zoomLevel
            }
        }
        return zoomLevel
    }

    /**
     * Only the GPS provider is checked. If it is off, the settings dialog opens; otherwise the
     * last known location is requested.
     */
    private fun checkLocationProvider() {
        val manager = (activity as BaseActivity).getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showLocationDialog()
        } else {
            getLastLocation()
        }
    }

    private fun events() {
        AnalyticsEvents.sendPageView(requireContext())
        AnalyticsEvents.logScreenView(requireContext(), MapFragment::class.java.simpleName)
    }

    /**
     * Returns the store name if there is one, otherwise the pick point name, otherwise an empty
     * title.
     */
    private fun getName(store: Store? = null, point: ShippingCompanyPickPoint? = null): String {
        store?.let {
            it.storeName?.let { name ->
                return name
            }
        }
        point?.let {
            it.pickPointName?.let { name ->
                return name
            }
        }
        return ""
    }

    /**
     * Switches to the list view. The button colors are the reverse of showMap, and the map, zoom
     * buttons, info card and direction card are hidden. Any selected pick point is also cleared so
     * that no stale choice stays after the switch.
     */
    private fun hideMap() {
        val params = bundleOf("screen_name" to "List")
        AnalyticsEvents.logEvent(requireContext(), "nearest_store_list_click", params)
        requireView().findViewById<FrameLayout>(R.id.mapView).visibility = GONE
        binding.secondOptionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        binding.secondOptionButton.setStrokeColorResource(R.color.lcwBlue)
        binding.firstOptionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwGrey))
        binding.firstOptionButton.setStrokeColorResource(R.color.lcwGrey)
        binding.pointsRecyclerView.visibility = VISIBLE
        binding.ivZoomOut.visibility = GONE
        binding.ivZoomIn.visibility = GONE
        binding.clMapInfo.visibility = GONE
        mapViewModel.clearSelectedPickPoint()
        hideDirection()
    }

    /**
     * The integer passed with each button is how MapFragmentClickListener tells the five buttons
     * apart.
     */
    private fun initListener() {
        binding.firstOptionButton.setOnClickListener(MapFragmentClickListener(this, 0))
        binding.secondOptionButton.setOnClickListener(MapFragmentClickListener(this, 1))
        binding.ivBack.setOnClickListener(MapFragmentClickListener(this, 2))
        binding.ivZoomIn.setOnClickListener(MapFragmentClickListener(this, 3))
        binding.ivZoomOut.setOnClickListener(MapFragmentClickListener(this, 4))
    }

    /**
     * Logs the switch with screen_name "Map", then shows the map.
     */
    fun onMapButtonClick() {
        val params = bundleOf("screen_name" to "Map")
        AnalyticsEvents.logEvent(requireContext(), "nearest_store_list_click", params)
        showMap()
    }

    fun onHideMapClick() {
        hideMap()
    }

    /**
     * Goes through the activity's back dispatcher, so leaving behaves like the system back action.
     */
    fun onBackPressClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    fun onZoomInClick() {
        myMaps.zoomIn()
    }

    fun onZoomOutClick() {
        myMaps.zoomOut()
    }

    /**
     * If both flags are true, store delivery mode wins and gets storeAdapter.
     */
    private fun initRecycler() {
        if (isFromStoreDelivery) {
            binding.pointsRecyclerView.adapter = storeAdapter
        } else if (isPickPoint) {
            binding.pointsRecyclerView.adapter = pickPointAdapter
        } else {
            binding.pointsRecyclerView.adapter = storeFromCheckoutAdapter
        }
        binding.pointsRecyclerView.setHasFixedSize(true)
        binding.pointsRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Registered only from onMapReady, because the listeners are set on the initialized
     * controller.
     */
    private fun mapListeners() {
        myMaps.onMarkerClickListener(object : MarkerClickCallback {
            override fun onMarkerClick(markerId: String?) {
                // Pick points are also searched when storeList is empty, so in store modes a tap
                // before any stores arrive can only match pick points.
                if (isPickPoint || storeList.isEmpty()) {
                    for (pickPoint in activePickPoints) {
                        if (markerId == pickPoint.markerId) {
                            binding.clMapInfo.visibility = VISIBLE
                            binding.tvMarkerTitle.text = getName(point = pickPoint)
                            binding.tvMarkerDesc.text = pickPoint.fullAddress
                            mapViewModel.selectPickPoint(pickPoint)
                            binding.checkMarker.isChecked = true
                            break
                        }
                    }
                } else {
                    // TextUtils.equals treats two nulls as equal and never throws, so a null
                    // marker id does not crash the lookup.
                    storeList.find { store ->
                        TextUtils.equals(
                            markerId,
                            store.markerId
                        )
                    }?.let { store ->
                        if (isFromStoreDelivery) {
                            showDirection(store)
                            mapViewModel.selectStore(store)
                        } else {
                            showDirection(store)
                            binding.clMapInfo.visibility = VISIBLE
                            binding.tvMarkerTitle.text = getName(store = store)
                            binding.tvMarkerDesc.text = store.address
                            mapViewModel.selectStore(store)
                        }
                        binding.checkMarker.isChecked = true

                        // Logged after selectStore, so store_name is the store that was just
                        // tapped.
                        val params = bundleOf("screen_name" to "Map")
                        params.putString("store_name",mapViewModel.selectedStore?.storeName)

                        AnalyticsEvents.logEvent(requireContext(), "nearest_store_list", params)

                    }
                }
            }
        })

        myMaps.onMapClickListener(object : MapClickCallback {
            override fun onMapClick() {
                // In pick point mode, a map tap with nothing selected does nothing. Otherwise it
                // hides both cards, clears the pick point selection and zooms back to all markers.
                if (isPickPoint) {
                    if (mapViewModel.selectedPickPoint == null) return
                }
                hideDirection()
                binding.clMapInfo.visibility = GONE
                mapViewModel.clearSelectedPickPoint()
                zoomStoreDeliveryMarkers()
            }
        })

        myMaps.setOnMapLoadedCallback (object : MapLoadedCallback {
            override fun onMapLoaded() {
            }
        })
    }

    /**
     * Cancel hides the loading indicator and leaves the screen. Settings opens the system location
     * settings with request code 11, and onActivityResult repeats the whole check when the user
     * returns.
     */
    private fun showLocationDialog() {
        ConfirmDialog(requireContext(), object: DialogActionCallback {
            override fun negativeClick(dialog: ConfirmDialog) {
                dialog.dismiss()
                hideLoading()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            override fun positiveClick(dialog: ConfirmDialog) {
                dialog.dismiss()
                startActivityForResult(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                    11
                )
            }
        }).apply {
            message = AppUtils.getLocalizedStringFromContext(
                requireContext(),
                R.string.locationServicesNeededForNearStores
            )
            negativeText = ViewUtils.styleText(requireActivity(), AppUtils.getLocalizedStringFromFragment(this@MapFragment, R.string.cancel))
            positiveText = ViewUtils.styleText(requireActivity(), AppUtils.getLocalizedStringFromFragment(this@MapFragment, R.string.settings))
            this@apply.show()
        }
    }

    /**
     * Chooses the pick point zoom or the store zoom of the controller based on isPickPoint.
     */
    private fun zoomStoreDeliveryMarkers() {
        if (isPickPoint) {
            myMaps.zoomPPMarkers()
        } else {
            myMaps.zoomStoreDeliveryMarkers()
        }
    }

    /**
     * Builds one checkable outlined button per price entry, tagged with its company id and
     * weighted equally in the row. Every call adds a new checked-listener; observe() removes the
     * old ones before calling this, so only one stays.
     */
    @SuppressLint("InflateParams")
    fun addShippingCompanyOptions(shippingCompanyPickPointList: List<ShippingPricePickPointSO>?) {
        if (shippingCompanyPickPointList == null) return
        // The group is only ever made visible here, and only when there are at least two company
        // lists. Otherwise it keeps its current visibility.
        if (pickPointList.size > 1) {
            binding.shippingCompanyButtonToggleGroup.visibility = VISIBLE
        }
        binding.shippingCompanyButtonToggleGroup.removeAllViews()
        for (ppsso in shippingCompanyPickPointList) {
            val mb = MaterialButton(requireContext(), null, R.attr.materialButtonOutlinedStyle)
            mb.tag = ppsso.shippingCompanyId
            // For example, name "A" and price "10" become "A<br /><small>(10)</small>": the name
            // with the price in smaller text below it.
            val buttonText = String.format(
                "%s<br /><small>(%s)</small>",
                ppsso.shippingCompanyNameKey,
                ppsso.shippingPriceStr
            )
            mb.text = HtmlCompat.fromHtml(buttonText, HtmlCompat.FROM_HTML_MODE_COMPACT)
            mb.isCheckable = true
            mb.isChecked = ppsso.selected == true
            mb.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.0f
                )
            binding.shippingCompanyButtonToggleGroup.addView(mb)
        }
        // Rebuilds the active set from scratch on every check change. Button i is matched to entry
        // i and to pickPointList[i] by position. The changed button's state comes from isChecked;
        // every other button's state comes from its own isChecked property.
        binding.shippingCompanyButtonToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            val active = ArrayList<ShippingCompanyPickPoint>()
            mapViewModel.clearSelectedPickPoint()

            for (i in 0 until binding.shippingCompanyButtonToggleGroup.childCount) {
                if (binding.shippingCompanyButtonToggleGroup.getChildAt(i).id == checkedId) {
                    // The tag comparison confirms that button i belongs to entry i before its
                    // selected flag is updated.
                    if (binding.shippingCompanyButtonToggleGroup.getChildAt(i).tag == shippingCompanyPickPointList[i].shippingCompanyId) {
                        if (isChecked) {
                            shippingCompanyPickPointList[i].selected = true
                            active.addAll(pickPointList[i])
                        } else {
                            shippingCompanyPickPointList[i].selected = false
                        }
                    }
                } else {
                    val materialButton : MaterialButton = binding.shippingCompanyButtonToggleGroup.getChildAt(i) as MaterialButton
                    if (materialButton.isChecked) {
                        active.addAll(pickPointList[i])
                    }
                }
            }
            // Clears the list selection, swaps in the new set, hides the info card, clears the map
            // and redraws the markers, so points of unchecked companies disappear.
            pickPointAdapter.clearSelection()
            activePickPoints = active
            pickPointAdapter.setPickPoints(active)
            binding.clMapInfo.visibility = GONE
            myMaps.clear()
            addMarkers()
            zoomStoreDeliveryMarkers()
        }
    }

    /**
     * Both fine and coarse location must be granted to go on to the GPS check. Otherwise the
     * fragment registers itself as the activity's permissionCallback and requests both permissions
     * with the activity's request code. The answer comes back through onPermissionGranted or
     * onPermissionDenied.
     */
    fun checkLocationService() {
        val activity = activity as BaseActivity

        val fineLocationGranted  = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        val coarseLocationGranted  = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (
            fineLocationGranted && coarseLocationGranted
        ) {
            checkLocationProvider()
        } else {
            activity.permissionCallback = this
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                (activity as BaseActivity).permissionRequestCode
            )
        }
    }

    override fun onPermissionGranted() {
        checkLocationProvider()
    }

    /**
     * A denial opens the same dialog as a disabled GPS, so the user can either leave or go to
     * settings.
     */
    override fun onPermissionDenied() {
        showLocationDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from settings repeats both the permission check and the GPS check, so GPS that
        // is still off opens the dialog again.
        if (requestCode == 11) {
            checkLocationService()
        }
    }

    @SuppressLint("MissingPermission")
    fun getLastLocation() {
        val locationHelper = LocationHelper(activity)
        val callback = object : LastLocationCallback {
            override fun onLastLocation(currentLocation: Location?) {
                // Only the first non-null callback moves the camera and requests stores. zoomed is
                // set only when a location arrives, so a null fix can be retried later.
                if (!zoomed) {
                    currentLocation?.let { loc ->
                        this@MapFragment.mLocation = loc
                        if (!isPickPoint) {
                            showLoading()
                            // The loading indicator shown here is hidden when the storeList
                            // observer gets the result.
                            mapViewModel.getStoreList(loc.latitude, loc.longitude)
                        }
                        myMaps.setMyLocationEnabled(true)
                        mapAnimateCamera(loc)
                        zoomed = true
                    }
                }
            }
        }
        locationHelper.fusedClient!!.lastLocation
            .addOnSuccessListener { location -> callback.onLastLocation(location) }
            .addOnFailureListener { }
    }

    /**
     * Inflates the map layout into the mapView container and lets the controller attach the map
     * through childFragmentManager. Everything that needs a live map waits for onMapReady:
     * clearing, the location check, the listeners, then the observers.
     */
    fun init() {
        val view = layoutInflater.inflate(R.layout.c_google_map_layout, null)
        requireView().findViewById<FrameLayout>(R.id.mapView).addView(view)
        myMaps.inflateLayout(
            requireContext(),
            requireView().findViewById(R.id.mapView),
            childFragmentManager
        )
        myMaps.getMapAsync(object : MapReadyCallback {
            override fun onMapReady(initializedMap: MapController?) {
                myMaps = initializedMap!!
                myMaps.clear()
                checkLocationService()
                mapListeners()
                observe()
            }
        })
        if (!isFromStoreDelivery) {
            binding.searchLayout.visibility = GONE
        }
        if(isPickPoint) {
            binding.shippingCompanyGroup.visibility = VISIBLE
        }
        // Registered at once, not in onMapReady, and filters activePickPoints on every text
        // change. A null query matches nothing. An empty query matches every point with a non-null
        // field, since contains("") is true. Only name is compared case-sensitively. For example,
        // "mall" matches a fullAddress of "City Mall 3".
        mapViewModel.searchText.observe(viewLifecycleOwner) {
            if (it == null || it.isEmpty()) {
                binding.clearSearchImage.setImageResource(R.drawable.ic_search)
            } else {
                binding.clearSearchImage.setImageResource(R.drawable.ic_clear_search_text)
            }
            val list = ArrayList<ShippingCompanyPickPoint>()
            for (pp in activePickPoints) {
                if (
                    it?.let { query ->
                        pp.name?.contains(query) == true ||
                                pp.pickPointName?.contains(query, ignoreCase = true) == true ||
                                pp.shortAddress?.contains(query, ignoreCase = true) == true ||
                                pp.fullAddress?.contains(query, ignoreCase = true) == true
                    } == true
                ) {
                    list.add(pp)
                }
            }
            pickPointAdapter.setPickPoints(list)
        }
    }

    private fun hideDirection() {
        binding.clDirection.visibility = GONE
    }

    /**
     * The zoom comes from the fragment view's width. With no view the width is 0, which gives zoom
     * 0.
     */
    fun mapAnimateCamera(lastLocation: Location) {
        myMaps.animateCamera(
            lastLocation.latitude.toFloat(),
            lastLocation.longitude.toFloat(),
            calculateZoomLevel(view?.width ?: 0).toFloat()
        )
    }

    /**
     * Fills the direction card. The direction button builds a google.navigation URI from the
     * store's coordinates and starts the intent only if some activity can handle it; otherwise the
     * tap does nothing.
     */
    fun showDirection(store: Store) {
        binding.clDirection.visibility = VISIBLE
        binding.tvStoreName.text = getName(store = store)
        binding.tvDistance.text = "( ${store.distance} )"
        binding.tvAddressDescription.text = store.address
        binding.tvPhone.text = store.storePhone
        binding.ivDirection.setOnClickListener {
            val intent = Intent()
            val uri =
                Uri.parse("google.navigation:q=" + store.lattitude + "," + store.longitude)
            intent.setPackage("com.google.android.apps.maps")
            val mapIntent = Intent(Intent.ACTION_VIEW, uri)
            if (activity?.packageManager?.let { mapIntent.resolveActivity(it) } != null) {
                startActivity(mapIntent)
            }
        }
    }

    /**
     * Both observers run only after the map is ready, so adding markers always has a map to draw
     * on.
     */
    fun observe() {
        mapViewModel.storeList.observe(viewLifecycleOwner) {
            hideLoading()
            storeList.clear()
            storeList.addAll(it)
            storeAdapter.notifyDataSetChanged()
            storeFromCheckoutAdapter.notifyDataSetChanged()
            addMarkers()
        }
        mapViewModel.pickPoints.observe(viewLifecycleOwner) { result ->
            myMaps.clear()
            pickPointList = ArrayList()
            activePickPoints = ArrayList()
            pickPointAdapter.setPickPoints(ArrayList())
            binding.shippingCompanyButtonToggleGroup.clearOnButtonCheckedListeners()
            val ppssoCount: Int = result.shippingPricePickPointSOs?.size ?: 0
            if ((result.shippingCompanyPickPointList?.size ?: 0) < 1) return@observe
            // For example, price entries [A, B] and points p1(A), p2(B), p3(A) give [[p1, p3],
            // [p2]]. If only B is selected, the active set is [p2]. A point whose company matches
            // no entry goes into no list.
            if (ppssoCount > 0) {
                for (i in 0 until ppssoCount) {
                    pickPointList.add(ArrayList())
                }
                result.shippingPricePickPointSOs?.let { sp ->
                    result.shippingCompanyPickPointList?.let { pl ->
                        for (i in sp.indices) {
                            for (p in pl) {
                                if (p.shippingCompanyId == sp[i].shippingCompanyId) {
                                    pickPointList[i].add(p)
                                }
                            }
                        }
                    }
                }
                result.shippingPricePickPointSOs?.let { sp ->
                    for (i in sp.indices) {
                        if (sp[i].selected) {
                            pickPointList[i].let {
                                activePickPoints.addAll(it)
                            }
                        }
                    }
                }
            } else {
                // With no price entries, all points form one list and all of them are active.
                // addShippingCompanyOptions then gets a null or empty list and adds no buttons.
                pickPointList.add(ArrayList())
                result.shippingCompanyPickPointList?.let {
                    for (p in it) {
                        pickPointList[0].add(p)
                    }
                }
                activePickPoints.addAll(pickPointList[0])
            }
            pickPointAdapter.setPickPoints(activePickPoints)
            addShippingCompanyOptions(result.shippingPricePickPointSOs)
            addMarkers()
            zoomStoreDeliveryMarkers()
        }
    }

    /**
     * Runs the whole setup. The flags are read first because init and initRecycler branch on them.
     * A new GoogleMapImpl is created before init uses it.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isFromStoreDelivery = arguments?.getBoolean("MAP_KEYWORD") ?: false
        arguments?.getString("DELIVERY_METHOD")?.let {
            // Only set when DELIVERY_METHOD is present; otherwise isPickPoint keeps its current
            // value.
            isPickPoint = it == "X5_PICK_POINT" || it == "SAME_DAY_LOCKER_PICK_POINT"
        }
        pickPointAdapter.setOnClickListener(object : PickPointAdapter.ClickPickPoint {
            override fun click(pickPoint: ShippingCompanyPickPoint) {
                // selectAndGetIndex returns -1 when the point is not in the adapter, and then
                // nothing is selected in the view model.
                val id = pickPointAdapter.selectAndGetIndex(pickPoint)
                if (id != -1) {
                    mapViewModel.selectPickPoint(pickPointAdapter.pickPoints[id] as ShippingCompanyPickPoint)
                }
            }
        })
        events()
        myMaps = GoogleMapImpl(requireActivity())
        init()
        initRecycler()
        initListener()
        val params = bundleOf("screen_name" to "Map")
        AnalyticsEvents.logEvent(requireContext(), "nearest_store_list_click", params)
        // Gives secondOptionButton the active color, as hideMap does; firstOptionButton keeps the
        // color from the layout.
        binding.secondOptionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        binding.secondOptionButton.setStrokeColorResource(R.color.lcwBlue)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Switches to the map view, the reverse of hideMap. It clears both selections, redraws the
     * markers without clearing the map first, and applies the mode's zoom.
     */
    fun showMap() {
        binding.firstOptionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwBlue))
        binding.firstOptionButton.setStrokeColorResource(R.color.lcwBlue)
        binding.secondOptionButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.lcwGrey))
        binding.secondOptionButton.setStrokeColorResource(R.color.lcwGrey)
        binding.pointsRecyclerView.visibility = GONE
        requireView().findViewById<FrameLayout>(R.id.mapView).visibility = VISIBLE
        binding.ivZoomOut.visibility = VISIBLE
        binding.ivZoomIn.visibility = VISIBLE
        mapViewModel.clearSelectedPickPoint()
        pickPointAdapter.clearSelection()
        addMarkers()
        zoomStoreDeliveryMarkers()
    }

    /**
     * Exposes the same instance the fragment uses, so the base class and this fragment work on one
     * view model.
     */
    override val viewModel: MapViewModel
        get() = mapViewModel

}
