/*
 * Builds and refreshes the home screen's recycler list and routes its taps, bus events and dialogs
 * to navigation targets or other activities. init(viewBinding, ...) sends a page view and attaches
 * view-scoped observers to the view model's LiveData. It may ask for the notification permission
 * first, then runs the private init, which attaches the adapter and starts the first config load
 * when the list is empty. The adapter wraps the fragment's own items list, so every rebuild
 * changes that list in place: a CartUpdateEvent clears it, refills it and then notifies the
 * adapter. Several row choices read global fields on LcwApplication, which the CartUpdateEvent
 * handler writes before rebuilding.
 */
package com.belrator.android.ui.home

import app.analytics.AnalyticsEvents
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.guestcheckout.listeners.LiveDataCallback
import com.belrator.android.LcwApplication
import com.belrator.android.base.BaseActivity
import com.belrator.android.base.BaseViewModel
import com.belrator.android.base.DialogCallbackWrapper
import com.belrator.android.model.home.ItemRecyclerHome
import com.belrator.android.model.home.WelcomeText
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.ShowCaseBanner
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.home.solvavo.ComeAndGetItNowActivity
import app.common.AppUtils
import app.databinding.HomeBinding as FragmentHomeBinding
import app.sms.register.LastOrderStatusDialogFragment
import app.sms.register.OrderStatusListener
import app.sms.register.WareHouseDialogFragment
import events.CartUpdateEvent
import events.ClearCartEvent
import events.LastOrderEvent
import actions.OpenUriAction
import app.home.banners.HomeItemType
import app.home.banners.HomeRecyclerAdapter
import app.home.data.BaseHiltFragment
import app.home.data.loadLastOrderStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.home.data.HomeFragmentAction
import app.home.data.HomeFragmentActions
import app.home.data.HomeFragmentCallback
import app.home.data.HomeFragmentCallback2
import app.home.data.HomeFragmentHandler
import app.home.data.HomeFragmentIndexCallback
import app.home.data.HomeFragmentListener
import app.home.data.HomeFragmentObserver
import app.home.data.HomeFragmentObserver2
import app.home.data.HomeListAction
import app.home.data.HomeListCallback
import checkout.ResultObserver
import app.callbacks.HomeActions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import config.ConfigHelper
import ro.belrator.global.R
import settings.HomeSettings
import util.ViewUtils
import app.solvavo.ShipmentInfo
import warehouse.WareHouseType

class HomeFragment : BaseHiltFragment<HomeViewModel, FragmentHomeBinding>(), HomeActions, OrderStatusListener {

  companion object {
    const val DEFAULT_VALUE: Int = 0

    @JvmStatic
    fun HomeFragment.navigateToCombineList(keyword: String) {
      val bundle = Bundle()
      bundle.putString("CombineKeyword_VIEW_KEY", keyword)
      requireActivity().findNavController(R.id.navHostFragment)
        .navigate(R.id.action_homeFragment_to_combineListFragment, bundle)
    }

  }

  // region ViewModel

  override val viewModel: HomeViewModel by viewModels()
  /**
   * Another name for the same lazily created view model; both properties return one instance.
   */
  val homeViewModel: HomeViewModel get() = viewModel

  // endregion

  // region Recycler

  override val getLayoutId: Int = R.layout.fragment_home
  /**
   * The adapter below is built over this exact list, so it must never be reassigned, only mutated,
   * followed by a notify call.
   */
  val items: ArrayList<ItemRecyclerHome> = ArrayList()
  val tmpItems: ArrayList<ItemRecyclerHome> = ArrayList()
  val tmpHomeFragmentItemsDeliveries: ArrayList<OmniBanner> = ArrayList()
  val tmpHomeFragmentItemsServices: ArrayList<HorizontalShowCaseBanner> = ArrayList()
  val tmpHomeFragmentItemsProducts: ArrayList<Banner> = ArrayList()


  val adapter: HomeRecyclerAdapter = HomeRecyclerAdapter(items, 0)



  /**
   * These fields are assigned on every buildItems call, even when the row is not added to items,
   * so a non-null value does not mean the row is on screen.
   */
  var productsItem: ItemRecyclerHome? = null
  var searchItem: ItemRecyclerHome? = null
  var suggestionItem: ItemRecyclerHome? = null


  @JvmField var isActive: Boolean = true

  @JvmField var isReady: Boolean = true

  /**
   * Appended after buildItems output on each cart-update rebuild, which places these rows after
   * the built rows and before the delivery banners.
   */
  val savedItems: ArrayList<ItemRecyclerHome> = ArrayList()

  /**
   * One shared instance: each openComeAndGetItNow call overwrites its fields before putting it
   * into the intent.
   */
  val warehouseParams = ShipmentInfo()

  // endregion


  @Subscribe
  fun customerLastOrderEvent(event: LastOrderEvent) {
    if (ViewUtils.isEnabled(requireContext(), "LASTORDERACTIVE")) {
      // Runs in the view model's scope, so the load is tied to the view model's lifetime rather
      // than to the view.
      viewModel.viewModelScope.launch { loadLastOrderStatus(viewModel) }
    }
  }

  override fun onItemClick(orderId: Int) {
    val intent = Bundle()
    intent.putInt("ORDER_ID", orderId)
    // Same navigation as opening an order from elsewhere; the ORDER_ID key is what the detail
    // destination reads.
    requireActivity().findNavController(R.id.navHostFragment).navigate(R.id.action_global_orderDetailFragment, intent)
  }


  override fun init(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
    // A Boolean despite its name. It is true only when PREVIOUS_SCREEN equals "deeplink" ignoring
    // case; missing arguments or a missing key give false, because the nullable equals returns
    // false for null.
    val bundle = arguments?.getString("PREVIOUS_SCREEN").equals("deeplink", true)

    if(bundle) {
      AnalyticsEvents.sendPageView(requireContext(), pageView = true)
    }
    else {
      AnalyticsEvents.sendPageView(requireContext())
    }

    // Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
    // and attached again when init runs for a new view.
    viewModel.banners.observe(viewLifecycleOwner, HomeFragmentObserver(this, DEFAULT_VALUE))
    viewModel.categories.observe(viewLifecycleOwner, HomeFragmentObserver(this, 1))
    viewModel.menuItems.observe(viewLifecycleOwner, ResultObserver(2))
    viewModel.campaigns.observe(viewLifecycleOwner, HomeFragmentObserver(this, 2))
    viewModel.loadingState.observe(viewLifecycleOwner, ResultObserver(3))
    viewModel.eventClicks.observe(viewLifecycleOwner, HomeFragmentObserver(this, 3))
    viewModel.bestSellers.observe(viewLifecycleOwner, HomeFragmentObserver(this, 4))
    viewModel.heroItems.observe(viewLifecycleOwner, ResultObserver(4))
    viewModel.featuredProducts.observe(viewLifecycleOwner, HomeFragmentObserver(this, 5))
    viewModel.configResponse.observe(viewLifecycleOwner, HomeFragmentObserver(this, 6))

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS)

      // Ask only when the permission is missing and no rationale has to be shown
      if (!ViewUtils.hasPermissions(requireContext(), permissions) &&
        !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
      ) {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        // Returns without running init; the permission callback runs init instead, whichever way
        // the user answers.
        return
      }
    }

    init()


  }

  fun buildItems() {
    val userName = ConfigHelper.getFirstName(requireContext())
    // Login is judged by the first name alone, while the greeting below appends the last name.
    val isUserLoggedIn = !userName.isNullOrEmpty()

    if (isUserLoggedIn) {
      val welcome = WelcomeText(
        AppUtils.getLocalizedStringFromFragment(this, R.string.welcomeText) + " " + ConfigHelper.getLastName(requireContext()),
        AppUtils.getLocalizedStringFromFragment(this, R.string.welcomeMessage))
      items.add(ItemRecyclerHome(welcome))
    }
    else {
      val welcome = WelcomeText(
        AppUtils.getLocalizedStringFromFragment(this, R.string.welcomeText),
        AppUtils.getLocalizedStringFromFragment(this, R.string.welcomeMessage))
      items.add(ItemRecyclerHome(welcome))
    }


    //Banners

    val banners = viewModel.banners.value
    if (banners != null) {
      // The callback is given the same banners object that backs the row.
      items.add(ItemRecyclerHome(banners as ArrayList<Banner>, HomeListCallback(this, banners)))
    }

    //categories
    searchItem = ItemRecyclerHome(HomeFragmentCallback(this))
    // Both search rows depend on the same SEARCHACTIVE flag, so they are added together or not at
    // all.
    if (ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE")) items.add(searchItem!!)
    //providers
    suggestionItem = ItemRecyclerHome(HomeFragmentAction(this))
    if (ViewUtils.isEnabled(requireContext(), "SEARCHACTIVE")) items.add(suggestionItem!!)

    //products
    val menuItems = viewModel.menuItems.value
    if (menuItems != null) {
      productsItem =
        ItemRecyclerHome(menuItems as ArrayList<ShowCaseBanner>, HomeListAction(this, menuItems))
      // A non-null but empty list still creates productsItem but adds no row. For example, an
      // empty list sets the field while the products row stays hidden.
      if (!(viewModel.menuItems.value as List<*>?).isNullOrEmpty()) {
        items.add(productsItem!!)
      }
    }
    //Recyclers
    val fastDeliveryCallback = HomeFragmentObserver2(this)
    val fastDeliveryItemsModel = ItemRecyclerHome(tmpHomeFragmentItemsDeliveries, fastDeliveryCallback)

    val settings = HomeSettings(requireContext())

    // Fast delivery needs activityCount == 0 (no store chosen), while itemThree below needs == 1,
    // so the two rows never appear together.
    if (!settings.blocked && LcwApplication.activityCount == 0 && ConfigHelper.getCountryId(requireContext()) != "1") {
      items.add(fastDeliveryItemsModel)
    }

    val itemThree = ItemRecyclerHome(
      settings.url, LcwApplication.isAnalyticsEnabled, settings.blocked, HomeFragmentListener(this)
    )

    // The welcome row comes first, followed by the optional rows in this method's order, because
    // the adapter shows items in list order.
    if (LcwApplication.activityCount == 1)
      items.add(itemThree)



    // Persisted only when sharedUrl holds a value; a null value leaves any earlier SHARE_URL
    // untouched.
    viewModel.sharedUrl.value?.let { ConfigHelper.putString(requireContext(), "SHARE_URL", it) }

    // Without a view, the value is null and the observer is skipped. Removing the observers first
    // keeps repeated rebuilds from stacking duplicate observers on newArrivals.
    this.viewLifecycleOwnerLiveData.value?.let { owner ->
      this.viewModel.newArrivals.removeObservers(owner)
      this.viewModel.newArrivals.observe(
        owner,
        LiveDataCallback(
          1,
          HomeFragmentActions(this, 2)
        )
      )
    }
  }


  fun addDeliveryBanners() {
    // The order is fixed: fast-delivery banner, then the services row, then the click-and-collect
    // banner. Each is appended only when its own conditions hold.
    addBanner("FAST_DELIVERY_BANNER", 2, R.drawable.ic_magazadan_hemen_gelsin)
    val homeDeliveryModel = ItemRecyclerHome(
        true,
        true,
        true,
        tmpHomeFragmentItemsServices,
        HomeFragmentHandler(this)
      )

    // The services row is added only when its list has at least one element.
    if (!tmpHomeFragmentItemsServices.isNullOrEmpty()) items.add(homeDeliveryModel)
    addBanner("CLICK_AND_COLLECT_BANNER", 1, R.drawable.ic_come_and_buy_now_v2)
  }

  private fun addBanner(instanceValue: String, indexNo: Int, drawableId: Int) {
    // Looks for the first delivery banner whose instanceType matches. When no banner matches, this
    // is null and nothing is added, even when every other condition holds.
    val warehouseBanner = tmpHomeFragmentItemsDeliveries.find { it.instanceType == instanceValue }?.let {
      ItemRecyclerHome(
        HomeItemType.WAREHOUSE_BANNER_V2,
        drawableId,
        HomeFragmentIndexCallback(this, indexNo)
      )
    }
    // Warehouse banners need settings not blocked, no store chosen and country "1". All
    // three must hold.
    if (!HomeSettings(requireContext()).blocked && LcwApplication.activityCount == 0) {
      val countryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
      // A missing key defaults to "1", and a stored "null" string or an empty value is also
      // treated as "1". For example, a stored "null" becomes "1", so the banner shows when a match
      // exists.
      val defaultCountryId = if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId
      if (defaultCountryId == "1" && warehouseBanner != null) {
        items.add(warehouseBanner)
      }
    }

  }

  fun openComeAndGetItNow(warehouseType: Int, freeShipmentEnabled: Boolean) {
    warehouseParams.wareHouseType = warehouseType
    warehouseParams.freeShipmentEnabled = freeShipmentEnabled
    val intent = Intent(context, ComeAndGetItNowActivity::class.java)
    intent.putExtra("WAREHOUSE_TYPE_PARAMETER_BEARER", warehouseParams)
    // The transition is applied right after startActivity so that it affects this launch. It is
    // skipped when the fragment is detached.
    startActivity(intent)
    activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
  }

  fun openProductList(bannerId: String) {
    val intent = Bundle()
    intent.putString("BANNER_ID_KEY", bannerId)
    intent.putBoolean("COMING_FROM_BANNER", true)

    val countryId = requireContext().getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
    // Uses the same defaulting as addBanner, so a missing, empty or "null" country opens the V2
    // list, and any other id opens the older list.
    val defaultCountryId = if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId
    if (defaultCountryId == "1") {
      requireActivity().findNavController(R.id.navHostFragment)
        .navigate(R.id.action_global_productListV2Fragment, intent)
    }
    else {
      requireActivity().findNavController(R.id.navHostFragment)
        .navigate(R.id.action_global_productListFragment, intent)
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    // EventBus throws when a subscriber registers twice, and the isRegistered checks here and in
    // onStart keep registration balanced.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this)
    }
  }

  @Subscribe
  fun onEvent(event: ClearCartEvent) {
    // With started activities, the user confirms in a warehouse dialog that carries the current
    // store's group id and name, and the dialog then runs the wrapped callback. Otherwise the
    // warehouse flow opens directly. With no host activity, nothing happens.
    if (LcwApplication.startedActivities > 0) {
      val activity = activity
      val callback = HomeFragmentCallback2(this, 1)
      if (activity != null) {
        val store = ConfigHelper.getStore(activity)
        val dialog = WareHouseDialogFragment(0)
        val bundle = Bundle()
        bundle.putString("WAREHOUSE_DIALOG_DESCRIPTION", "")
        bundle.putInt("WAREHOUSE_DIALOG_GROUP_ID", store.warehouseGroupId)
        bundle.putString("WAREHOUSE_STORE_NAME", store.name)
        dialog.callback = DialogCallbackWrapper { callback() }
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager, "JUST_CLEAN_SHOPPING_CARD_AND_CALLBACK")
      }
    }
    else {
      selectWarehouseType()
    }
  }

  override fun onStart() {
    super.onStart()
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
  }

  fun selectWarehouseType() {
    context?.let {
      // Checked in order: urgent mode in the stored config wins, then isAnalyticsEnabled. A null
      // config counts as not urgent.
      val warehouseType: WareHouseType =
        if (ConfigHelper.getConfig(it)?.urgentMode == true) WareHouseType.URGENT_MODE
        else if (LcwApplication.isAnalyticsEnabled) WareHouseType.COME_AND_GET_IT_NOW
        else WareHouseType.COME_AND_BUY_NOW
      LcwApplication.isInForeground = true
      LcwApplication.isFirstLaunch = true
      // Always opens with free shipment enabled. The two global flags are set first, so they are
      // already in place when the new activity starts.
      openComeAndGetItNow(warehouseType.code, true)
    }
  }

  fun showLastOrderStatusDialog(data: List<*>) {
    val bundle = Bundle()
    // Copied into an ArrayList because putSerializable needs a Serializable value and a plain List
    // type does not guarantee one.
    bundle.putSerializable("LAST_ORDER_SUMMARY_BUNDLE_KEY", ArrayList(data))
    val fragment = LastOrderStatusDialogFragment()
    fragment.arguments = bundle
    // The fragment is set as the dialog's OrderStatusListener, so onItemClick above is the handler
    // this dialog can call.
    fragment.listener = this
    fragment.show(childFragmentManager, "showLastOrderStatusDialogFragment")
  }

  @Subscribe
  fun onEvent(event: OpenUriAction) {
    (activity as? HomeActivity)?.handleDeepLink(event.uri)
  }


  @Subscribe
  fun onEvent(event: CartUpdateEvent) {
    // activityCount (1 once a store is chosen; startedActivities keeps the basket count) has to be
    // set before the rebuild, because buildItems and addBanner branch on it.
    LcwApplication.environmentIndex = event.environmentIndex
    // The DELIVERY_ID written below follows isAnalyticsEnabled: 4 when it is true, 5 when it is
    // false.
    LcwApplication.isTrackingEnabled = true
    LcwApplication.pushToken = event.pushToken
    LcwApplication.activityCount = event.activityCount

    if (LcwApplication.isAnalyticsEnabled) {
      context?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()?.putInt("DELIVERY_ID", 4)
        ?.apply()
    }
    else {
      context?.getSharedPreferences("", Context.MODE_PRIVATE)?.edit()?.putInt("DELIVERY_ID", 5)
        ?.apply()
    }

    // The rebuild order matters because the adapter shows rows in list order: clear, rebuilt rows,
    // saved rows, delivery banners. notifyDataSetChanged is needed because the list was changed in
    // place.
    items.clear()
    buildItems()
    items.addAll(savedItems)
    addDeliveryBanners()
    adapter.notifyDataSetChanged()

  }

  private fun init() {

    // The adapter is attached only when the RecyclerView has none, so running init again does not
    // replace it.
    if ((binding as FragmentHomeBinding).recyclerView.adapter == null) {
      (binding as FragmentHomeBinding).recyclerView.adapter = adapter
    }

    (binding as FragmentHomeBinding).recyclerView.setItemViewCacheSize(30)

    // The view model keeps a reference to this fragment.
    viewModel.sessionStore = this

    // An empty list means a first load. The list stays hidden and the activity blocks touches
    // until later code restores them, and the config request is what starts filling the rows. When
    // the fragment already holds items and only its view was recreated, no reload happens.
    if (items.size == 0) {
      (binding as FragmentHomeBinding).recyclerView.visibility = View.INVISIBLE
      (activity as? BaseActivity)?.setNotTouchable()
      this.viewModel.getConfig(requireContext())
      val customerId = context?.let { ConfigHelper.getCustomerId(it)?.toLong() }
      // The last order is loaded only for a known, non-zero customer id, and only while
      // LASTORDERACTIVE is enabled.
      if (customerId != null && customerId != 0L) {
        if (ViewUtils.isEnabled(requireContext(), "LASTORDERACTIVE")) {
          viewModel.viewModelScope.launch { loadLastOrderStatus(viewModel) }
        }
      }
    }

  }

  /**
   * Registered as a property initializer, so the launcher exists before the fragment is created,
   * as the Activity Result API requires. Both results call init, so the screen loads even when the
   * permission is denied.
   */
  val permissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
  ) { isGranted: Boolean ->
    if (isGranted) {
      // PERMISSION GRANTED
      init()

    }
    else {
      init()
    }
  }

  override fun onDestroyView() {

    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()


  }
}
