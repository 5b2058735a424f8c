/*
 * Applies LiveData updates for the home screen to a HomeFragment, with each observer instance
 * bound to one integer kind that picks how the incoming value is cast and used. Kinds 0 to 2
 * refill the fragment's temporary banner lists, kind 3 compares order statuses against a JSON
 * summary kept in shared preferences, and kind 4 rebuilds the recycler's item list. Kind 5 stores
 * a guest session id. Any other kind handles the remote config: it saves the config, copies
 * delivery settings into the fragment's warehouseParams, checks for a forced update and shows
 * dialogs, or leaves for NoServiceActivity when maintenance mode is on.
 */
package app.home.data

import android.content.Context
import com.belrator.android.LcwApplication
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrator.android.base.BaseActivity
import com.belrator.android.model.home.ItemRecyclerHome
import com.belrator.android.network.model.banner.Banner
import com.belrator.android.network.model.banner.HorizontalShowCaseBanner
import com.belrator.android.network.model.banner.OmniBanner
import com.belrator.android.base.ForceUpdateDialogFragment
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.LastOrderStatusValue
import com.belrator.android.network.entity.LastOrderStatusValues
import com.belrator.android.network.entity.OrderStep
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.home.HomeFragment
import com.belrator.android.ui.noservice.NoServiceActivity
import config.ConfigHelper
import app.sms.register.InfoDialogFragment
import ro.belrator.global.R

/**
 * Holds no state of its own beyond the target fragment and its kind. Every branch writes straight
 * into the fragment's public fields and lists, so the fragment must be attached when updates
 * arrive for the branches that call requireContext.
 */
class HomeFragmentObserver(
    private val fragment: HomeFragment,
    private val kind: Int,
) : Observer<Any?> {
    /**
     * The value's runtime type must match the kind, since each branch casts without a check.
     * Generic element types are erased, so a list cast only fails later when an element of the
     * wrong type is used.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A non-null list is required here, and it always replaces the stored products, so
                // an empty list empties them.
                val pendingVoteItems = value as List<Banner>
                HomeFragment.DEFAULT_VALUE
                fragment.tmpHomeFragmentItemsProducts.clear()
                fragment.tmpHomeFragmentItemsProducts.addAll(pendingVoteItems)
            }

            1 -> {
                // Unlike kind 0, a null or empty list leaves the previous deliveries in place;
                // only a non-empty list replaces them.
                val banners = value as List<OmniBanner>?
                HomeFragment.DEFAULT_VALUE
                if (banners != null && banners.isNotEmpty()) {
                    fragment.tmpHomeFragmentItemsDeliveries.clear()
                    fragment.tmpHomeFragmentItemsDeliveries.addAll(banners)
                }
            }

            2 -> {
                // Same rule as kind 1: null or empty keeps the old services, anything else
                // replaces them.
                val fastBanners = value as ArrayList<HorizontalShowCaseBanner>?
                HomeFragment.DEFAULT_VALUE
                if (!fastBanners.isNullOrEmpty()) {
                    fragment.tmpHomeFragmentItemsServices.clear()
                    fragment.tmpHomeFragmentItemsServices.addAll(fastBanners)
                }
            }

            3 -> {
                val results = value as LastOrderStatusValues
                HomeFragment.DEFAULT_VALUE
                val context = fragment.requireContext()
                // The stored summary is treated as absent when the key is missing, empty, or holds
                // the literal text "null", so each of these cases leads to the first-time path
                // below.
                val preferences = context.getSharedPreferences("", Context.MODE_PRIVATE)
                val storedSummary =
                    if (preferences.getString(
                            "LAST_ORDER_STATUS_SUMMARY",
                            "",
                        ) == "null" || preferences.getString(
                            "LAST_ORDER_STATUS_SUMMARY",
                            "",
                        ).isNullOrEmpty()
                    ) {
                        ""
                    } else {
                        preferences.getString("LAST_ORDER_STATUS_SUMMARY", "")
                    }
                // An empty summary becomes null, and any other text is parsed back into
                // LastOrderStatusValues with Gson.
                val lastOrderStatusSummary = if (storedSummary!!.isEmpty()) {
                    null
                } else {
                    Gson().fromJson<LastOrderStatusValues>(
                        storedSummary,
                        object : TypeToken<LastOrderStatusValues>() {}.type
                    )
                }
                val changedOrders = mutableListOf<LastOrderStatusValue>()
                // Only orders whose shippingListStatus is 19, 5 or 15 are considered; orders with
                // a null customerOrderStatue fall into else and are dropped. When none pass,
                // nothing is shown and the stored summary is left unchanged.
                val newlyChangedOrders = results.orderStatus
                    .filter { orderStatusValue ->
                        when (orderStatusValue.customerOrderStatue?.shippingListStatus) {
                            19, 5, 15 -> true
                            else -> false
                        }
                    }
                if (newlyChangedOrders.isNotEmpty()) {
                    // First time, or stored list empty: the filtered orders are saved as the new
                    // summary and all of them are shown in the dialog.
                    if (lastOrderStatusSummary == null || lastOrderStatusSummary.orderStatus.isNullOrEmpty()) {
                        LastOrderStatusValues(newlyChangedOrders).also {
                            context.getSharedPreferences("", Context.MODE_PRIVATE).edit {
                                putString("LAST_ORDER_STATUS_SUMMARY", Gson().toJson(it, object : TypeToken<LastOrderStatusValues>() {}.type))
                            }
                        }
                        fragment.showLastOrderStatusDialog(newlyChangedOrders)
                    } else {
                        var isChanged = false
                        // An order counts as changed when no stored order has the same orderId,
                        // orderStatusId and shipmentNo. Example: stored order 7 with status 3 and
                        // incoming order 7 with status 4 match no stored entry on orderStatusId,
                        // so order 7 is added and isChanged becomes true.
                        newlyChangedOrders.forEach { order1 ->
                            if (lastOrderStatusSummary.orderStatus.firstOrNull { order2 ->
                                    order2.customerOrderStatue?.orderId == order1.customerOrderStatue?.orderId &&
                                        order2.customerOrderStatue?.orderStatusId == order1.customerOrderStatue?.orderStatusId &&
                                        order2.customerOrderStatue?.shipmentNo == order1.customerOrderStatue?.shipmentNo
                                } == null
                            ) {
                                changedOrders.add(order1)
                                isChanged = true
                            }
                        }

                        // This second pass uses contains, which compares whole
                        // LastOrderStatusValue objects by equals instead of the three id fields.
                        val missingOrders = mutableListOf<LastOrderStatusValue>()
                        newlyChangedOrders.forEach { item ->
                            if (!lastOrderStatusSummary.orderStatus.contains(item)) {
                                missingOrders.add(item)
                            }
                        }

                        // The dialog gets the equals-based list, and the summary is then
                        // overwritten with the whole current filtered list, so orders already
                        // shown are not shown again on the next update.
                        if (isChanged || missingOrders.isNotEmpty()) {
                            fragment.showLastOrderStatusDialog(missingOrders)
                            LastOrderStatusValues(newlyChangedOrders).also {
                                context.getSharedPreferences("", Context.MODE_PRIVATE).edit {
                                    putString("LAST_ORDER_STATUS_SUMMARY", Gson().toJson(it, object : TypeToken<LastOrderStatusValues>() {}.type))
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                val items = value as List<ItemRecyclerHome>
                HomeFragment.DEFAULT_VALUE
                // Both lists are cleared first. buildItems then runs on the empty items list
                // before the fetched rows are appended, so anything it adds comes before them.
                // savedItems keeps a copy of only the fetched rows.
                fragment.savedItems.clear()

                fragment.items.clear()
                fragment.buildItems()

                fragment.items.addAll(items)
                fragment.savedItems.addAll(items)
                // Runs after the fetched rows are in place, before the span lookup is set and the
                // adapter is notified.
                fragment.addDeliveryBanners()

                (fragment.binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                    HomeSpanSizeLookup(fragment)
                // The cast above requires the recycler to use a GridLayoutManager and throws
                // otherwise. A full notifyDataSetChanged is used because the whole list has just
                // been rebuilt.
                fragment.adapter.notifyDataSetChanged()
                fragment.binding.recyclerView.visibility = View.VISIBLE
                fragment.requireContext().getSharedPreferences("", Context.MODE_PRIVATE).edit { putBoolean("ASKLSFJSDLKF", true) }
            }

            5 -> {
                val guestSessionId = value as String?
                HomeFragment.DEFAULT_VALUE
                fragment.context?.let {
                    // A null session is not stored. A detached fragment skips storing as well.
                    if (guestSessionId != null) {
                        ConfigHelper.setGuestSessionId(it, guestSessionId)
                    }
                }
            }

            else -> {
                // Config branch. The work is ordered: first the config is merged with saved
                // selections and stored, then maintenance mode decides between the normal setup
                // below and leaving for NoServiceActivity.
                val configEntity = value as GetConfigEntity
                HomeFragment.DEFAULT_VALUE

                (fragment.activity as? BaseActivity)?.clearNotTouchable()
                // Skipped when the fragment is detached. A null label is written as null for
                // KVVK_INFO.
                fragment.context?.let { context -> context.getSharedPreferences("", Context.MODE_PRIVATE).edit { putString("KVVK_INFO", configEntity.communicationPreferences?.label) } }
                fragment.context?.apply {
                    // The selections from the previously saved config are copied onto the new
                    // entity before saveConfig overwrites it, so they carry over to the stored
                    // copy and to LcwApplication.configEntity.
                    ConfigHelper.getConfig(this)?.let { usm ->
                        configEntity.setUserManuelSelections(usm)
                    }
                    fragment.homeViewModel.preferencesHelper.currency = configEntity.currency
                    fragment.homeViewModel.preferencesHelper.defaultPhoneAreaCode = configEntity.areaCode
                    ConfigHelper.saveConfig(this, configEntity)
                    LcwApplication.configEntity = configEntity
                }
                // Maintenance is treated as off when the block is missing, its enabled flag is
                // null, or the flag is false; only enabled == true takes the else path.
                if (configEntity.maintenanceMode == null || configEntity.maintenanceMode?.enabled == null || configEntity.maintenanceMode?.enabled == false) {
                    // Everything in this block is skipped when deliverySettings is null, leaving
                    // warehouseParams with its earlier values.
                    configEntity.deliverySettings?.let { deliverySettings ->
                        fragment.context?.apply {
                            ConfigHelper.putString(
                                this,
                                "BASKET_INFO",
                                deliverySettings.shoppingCart.strings.shoppingCartInfo,
                            )
                            ConfigHelper.putString(this, "approveInfo", configEntity.approveInfo?.approveInfo)
                            ConfigHelper.putString(this, "COMMENT_CRITERIA", configEntity.commentCriteria)
                        }
                        HomeActivity.defaultFlag = configEntity.loginWithPhone
                        // postValue delivers the login flag to observers on the main thread later,
                        // not at once.
                        fragment.homeViewModel.loginWithPhone.postValue(HomeActivity.defaultFlag)
                        configEntity.commentActive?.let { value ->
                            fragment.context?.apply {
                                getSharedPreferences("", Context.MODE_PRIVATE).edit { putBoolean("IS_COMMENT_ACTIVE", value) }
                            }
                        }

                        deliverySettings.clickAndCollect.strings.solvaVoInfo
                        deliverySettings.clickAndCollect.strings.solvaVoText
                        // Click-and-collect settings fill the primary and city fields, and fast
                        // delivery fills the secondary and district fields.
                        fragment.warehouseParams.title =
                            deliverySettings.fastDelivery.strings.deliveryTimeWarningMessage.toString()
                        deliverySettings.fastDelivery.strings.shopFromStorePaymentInfoText
                        deliverySettings.fastDelivery.strings.deliveryString
                        fragment.warehouseParams.selectedCount = deliverySettings.fastDelivery.deliveryTime
                        fragment.warehouseParams.solvaVoUrl =
                            deliverySettings.clickAndCollect.strings.introUrl.toString()
                        fragment.warehouseParams.fastDeliveryUrl =
                            deliverySettings.fastDelivery.strings.introUrl.toString()
                        fragment.warehouseParams.primaryOptionalText = deliverySettings.clickAndCollect.optionalText
                        fragment.warehouseParams.secondaryOptionalText = deliverySettings.fastDelivery.optionalText
                        deliverySettings.clickAndCollect.optionalText?.text
                        fragment.warehouseParams.primaryShipmentWarning =
                            deliverySettings.clickAndCollect.shipmentWarning
                        fragment.warehouseParams.secondaryShipmentWarning =
                            deliverySettings.fastDelivery.shipmentWarning
                        fragment.warehouseParams.primaryFreeShipment =
                            deliverySettings.clickAndCollect.freeShipmentOptions
                        fragment.warehouseParams.secondaryFreeShipment =
                            deliverySettings.fastDelivery.freeShipmentOptions
                        // A null step list becomes an empty ArrayList. A non-null list that is not
                        // an ArrayList would fail this cast.
                        fragment.warehouseParams.cityItems =
                            if (deliverySettings.clickAndCollect.orderSteps != null) {
                                deliverySettings.clickAndCollect.orderSteps as ArrayList<OrderStep>
                            } else {
                                ArrayList()
                            }
                        fragment.warehouseParams.districtItems =
                            if (deliverySettings.fastDelivery.orderSteps != null) {
                                deliverySettings.fastDelivery.orderSteps as ArrayList<OrderStep>
                            } else {
                                ArrayList()
                            }
                        fragment.warehouseParams.prohibition = deliverySettings.fastDelivery.prohibition
                        // Because toString is called on the nullable result, a missing
                        // optionalTitle or text gives the literal string "null" here, not null.
                        fragment.warehouseParams.neighborhoodName =
                            deliverySettings.clickAndCollect.optionalTitle?.text
                                .toString()
                        fragment.warehouseParams.cityName =
                            deliverySettings.fastDelivery.optionalTitle?.text
                                .toString()
                        fragment.warehouseParams.districtName =
                            deliverySettings.clickAndCollect.strings.titleText
                                .toString()
                        fragment.warehouseParams.shipmentNote =
                            deliverySettings.fastDelivery.strings.titleText
                                .toString()
                        fragment.warehouseParams.deliveryNote =
                            deliverySettings.clickAndCollect.strings.titleColoredText
                                .toString()
                        fragment.warehouseParams.returnNote =
                            deliverySettings.fastDelivery.strings.titleColoredText
                                .toString()
                        fragment.warehouseParams.warningText = deliverySettings.fastDelivery.strings.locations + " "
                        // Missing location times and head text become empty strings instead.
                        fragment.warehouseParams.prohibitionText = deliverySettings.fastDelivery.strings.locationTimes ?: ""
                        fragment.warehouseParams.freeShipmentText = deliverySettings.fastDelivery.strings.titleHeadText ?: ""
                        // A null isNewFastDelivery counts as false.
                        fragment.warehouseParams.hasSelection =
                            deliverySettings.fastDelivery.strings.isNewFastDelivery ?: false
                    }

                    // The callback and the two config assignments below write the same fields, so
                    // whichever runs last decides their values.
                    fragment.homeViewModel.getBannerItems { isActive, isReady ->
                        fragment.isActive = isActive
                        fragment.isReady = isReady
                    }
                    fragment.isActive = configEntity.isBannerClickable
                    fragment.isReady = configEntity.isShowcaseClickable
                    fragment.context?.apply {
                        // Both isCartButtonActive and orderAccess must be non-null, since !!
                        // throws otherwise.
                        getSharedPreferences("", Context.MODE_PRIVATE).edit { putBoolean("IS_BASKET", configEntity.isCartButtonActive!!) }
                    }
                    fragment.context?.apply {
                        getSharedPreferences("", Context.MODE_PRIVATE).edit { putBoolean("ORDER_ACCESS", configEntity.orderAccess!!) }
                    }
                    // A missing force-update version defaults to "0.0.0", which cannot exceed an
                    // all-numeric installed version.
                    val forceUpdatedVersion = configEntity.lastForceUpdatedVersion ?: "0.0.0"

                    val storeDownloadUrl = configEntity.storeDownloadUrl
                    val forceUpdatedArray = forceUpdatedVersion.split(".")
                    val context = fragment.requireContext()
                    val packageName = try {
                        context.packageManager.getPackageInfo(context.packageName, 0).versionName
                    } catch (_: Exception) {
                        "0.0.0.0"
                    }
                    val packageArray = packageName.split(".")
                    var isForceUpdated = false
                    packageArray.apply {
                        // Walks the installed version's parts and compares only the positions that
                        // both versions have. Example: forced "2.10.0" against installed "2.9.5":
                        // position 0 gives 2 vs 2, equal; position 1 gives 10 vs 9, so the update
                        // is forced. With "2.10.0" against "3.0", 2 vs 3 decides at once and no
                        // update is forced.
                        for (index in indices) {
                            if (index in 0..forceUpdatedArray.lastIndex) {
                                val forcePart = forceUpdatedArray[index]
                                val appPart = this[index]
                                // Numeric parts compare as numbers; the first differing part decides.
                                val comparison = if (forcePart.toIntOrNull() != null && appPart.toIntOrNull() != null) {
                                    forcePart.toInt().compareTo(appPart.toInt())
                                } else {
                                    // If either part is not a number, the parts are compared as
                                    // strings, character by character.
                                    forcePart.compareTo(appPart)
                                }
                                if (comparison != 0) {
                                    // A positive result means the required version is higher than
                                    // the installed one. Equal versions, or a shared prefix with
                                    // extra parts, leave the flag false.
                                    isForceUpdated = comparison > 0
                                    break
                                }
                            }
                        }
                    }
                    // The store URL goes to the dialog through its arguments, even when it is
                    // null. The dialog is not shown if the activity is already gone.
                    if (isForceUpdated) {
                        val bundle = Bundle()
                        val dialogView = ForceUpdateDialogFragment()
                        bundle.putString("FORCE_UPDATE_URL", storeDownloadUrl)
                        dialogView.arguments = bundle
                        fragment.activity?.supportFragmentManager?.let { dialogView.show(it, "DialogFragment") }
                    }

                    if (configEntity.informationMode == true) {
                        val bundle = Bundle()
                        val dialogView = InfoDialogFragment()

                        // The dialog is shown whenever information mode is on; title and
                        // description are passed only when both are present, otherwise it gets no
                        // arguments.
                        if (configEntity.infoDescription != null && configEntity.infoTitle != null) {
                            bundle.putString("INFO_DIALOG_TITLE", configEntity.infoTitle)
                            bundle.putString("INFO_DIALOG_DESCRIPTION", configEntity.infoDescription)
                            dialogView.arguments = bundle
                        }
                        // Unlike the force-update dialog, this one is attached to the fragment's
                        // child fragment manager.
                        dialogView.show(fragment.childFragmentManager, "infodialogFragment")
                    }

                    // A null share URL leaves any previously stored value in place.
                    if (configEntity.genericShareUrl != null) {
                        fragment.requireContext().getSharedPreferences("", Context.MODE_PRIVATE).edit {
                            putString("GENERIC_SHARE_URL", configEntity.genericShareUrl)
                        }
                    }
                } else {
                    // With maintenance enabled, all of the setup above is skipped. The activity is
                    // replaced by NoServiceActivity with a slide-in transition and then finished.
                    fragment.startActivity(Intent(fragment.context, NoServiceActivity::class.java))
                    fragment.activity?.overridePendingTransition(R.anim.slide_in_from_up, R.anim.fade_static)
                    fragment.activity?.finish()
                }
            }
        }
    }
}
