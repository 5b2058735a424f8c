/*
 * Shows a centered dialog with a shipment's tracking number, carrier logo, tracking link and a
 * timeline of cargo events, all read from a serialized event list in the fragment arguments.
 * onCreateView inflates the binding and makes the window background transparent, onStart stretches
 * the window to full width, and onViewCreated fills the header from the first CURRENT event and
 * turns every event that is not negative into a ProgressInfo row. The rows live in statusItems,
 * the list the adapter was built on, so refilling that list and notifying the adapter redraws the
 * timeline. Close and link clicks go to two DialogClickListener instances.
 */
package com.belrator.android.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.common.AppUtils;
import app.databinding.CargoTrackingBindingBase;
import app.orderdetail.adapter.OrderInfoAdapter;

import com.belrator.android.network.entity.CargoEvent;

import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.internal.Intrinsics;
import app.enums.Category2;
import tracking.AdjustTracker;
import util.ViewUtils;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import ro.belrator.global.R;

public final class CargoTrackingDialogFragment extends AppCompatDialogFragment {

    public static final int UNSET_VALUE = 0;

    /**
     * Set in onViewCreated from the arguments; stays null when the argument is missing or of
     * another type.
     */
    public CargoEventList cargoEventList;

    /**
     * Assigned in onCreateView; read through getBinding, which throws until then.
     */
    public CargoTrackingBindingBase binding;

    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Backing list of the timeline rows; the adapter holds this same list, so it is changed in
     * place and then followed by a notify call.
     */
    public final ArrayList statusItems = new ArrayList();

    /**
     * Created once per fragment and attached to the RecyclerView again in each onViewCreated.
     */
    public final OrderInfoAdapter adapter = new OrderInfoAdapter(this.statusItems, 2);

    /** Returns the first event whose process status is "CURRENT", or null. */
    public static CargoEvent findCurrentEvent(List events) {
        // Scans in list order, so when several events are CURRENT the earliest wins; an empty
        // list, or one with no CURRENT event, gives null, and a null process status never matches.
        Iterator eventIterator = events.iterator();
        while (true) {
            if (eventIterator.hasNext()) {
                Object next = eventIterator.next();
                if (Intrinsics.areEqual(((CargoEvent) next).getProcessStatus(), "CURRENT")) {
                    return (CargoEvent) next;
                }
            } else {
                return null;
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the dialog attaches the returned root view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.cargo_tracking_dialog_fragment, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026agment, container, false)");
        this.binding = (CargoTrackingBindingBase) inflate;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            // A transparent color lets only the layout's own background show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied whenever the view goes away.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.DialogFragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content; nothing happens without a dialog window.
        window.setLayout(-1, -2);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        List<CargoEvent> events;
        String charSequence;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        Serializable serializable = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // An absent bundle or key leaves serializable null.
            serializable = arguments.getSerializable("CARGO_DIALOG_EVENT_LIST");
        }
        // A value of any other type is treated like a missing list, so the content setup below is
        // skipped.
        if (!(serializable instanceof CargoEventList)) {
            serializable = null;
        }
        this.cargoEventList = (CargoEventList) serializable;
        CargoEventList cargoEventList = this.cargoEventList;
        if (cargoEventList == null) {
            events = null;
        } else {
            events = cargoEventList.cargoEvents;
        }
        // With no event list the header and timeline stay as inflated, but the close and link
        // listeners at the end are still attached.
        if (cargoEventList != null && events != null) {
            CargoEvent currentEvent = findCurrentEvent(events);
            if (currentEvent != null) {
                // The header uses only the CURRENT event; without one the header stays untouched
                // while the timeline is still built.
                getBinding().cardTrackingNumberView.setText(currentEvent.getTrackingCode());
                AppCompatImageView appCompatImageView = getBinding().cargoLogoImageView;
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.cargoLogoImageView");
                // The link text is the localized tracking-URL string formatted with the carrier
                // name.
                charSequence = AppUtils.getLocalizedStringFromFragment(this, R.string.cargoTrackingURL, currentEvent.getShippingCompanyName());
                String logoUrl = currentEvent.getLogoUrl();
                Context context = appCompatImageView.getContext();
                // The logo loads only when there is a URL and the view has a context, with a gray
                // placeholder and 5 dp rounded corners.
                if (logoUrl != null && context != null) {
                    ((RequestBuilder) Glide.with(context).load(logoUrl).placeholder(android.R.color.darker_gray)).apply(new RequestOptions().transform(new MultiTransformation(new RoundedCorners(ViewUtils.dpToPx(5))))).into(appCompatImageView);
                }
                getBinding().cargoTrackingLinkTextView.setText(charSequence);
            }
            getBinding().recyclerCargo.setAdapter(this.adapter);
            // statusItems outlives the view, so it is cleared first; otherwise recreating the view
            // would append every row a second time.
            this.statusItems.clear();
            ArrayList progressRows = new ArrayList();
            Iterable iterable = (Iterable) events;
            ArrayList shownEvents = new ArrayList();
            Iterator eventIterator = iterable.iterator();
            while (eventIterator.hasNext()) {
                Object next = eventIterator.next();
                // Only events whose negative status is exactly FALSE are shown; TRUE and null both
                // drop out.
                if (Intrinsics.areEqual(((CargoEvent) next).getNegativeStatus(), Boolean.FALSE)) {
                    shownEvents.add(next);
                }
            }
            Iterator shownIterator = shownEvents.iterator();
            while (shownIterator.hasNext()) {
                CargoEvent cargoEvent = (CargoEvent) shownIterator.next();
                String uiKey = cargoEvent.getUiKey();
                // A missing UI key becomes an empty string, so a row never carries a null key.
                if (uiKey == null) {
                    uiKey = "";
                }
                // The date is shown only for events tied to a shipping list: an id of null or 0
                // gives a row with no date, while an id of 17 gives the event's created date.
                if (cargoEvent.getShippingListId() == null || Intrinsics.areEqual(cargoEvent.getShippingListId(), BigInteger.ZERO)) {
                    charSequence = null;
                } else {
                    charSequence = cargoEvent.getCreatedDate();
                }
                int statusTextResId = AdjustTracker.getStatusTextResId(cargoEvent);
                int statusTextResId2 = AdjustTracker.getStatusTextResId(cargoEvent);
                Integer shippingCompanyStatusTypeId = cargoEvent.getShippingCompanyStatusTypeId();
                // Icon per company status type, in its did / now / will variant
                int iconResId;
                // Type 1 uses the delivered-to-cargo-firm icons, 2 on-the-way, 3
                // at-the-delivery-office, 4 in-cargo-distribution, and null or any other value the
                // delivered icons. Time-state index 0 picks the did icon, 1 the now icon and
                // anything else the will icon; for example type 3 with index 1 gives
                // ic_at_the_delivery_office_now.
                if (shippingCompanyStatusTypeId != null && shippingCompanyStatusTypeId.intValue() == 1) {
                    int timeStateIndex = Category2.getTimeStateIndex(statusTextResId2);
                    if (timeStateIndex != 0) {
                        iconResId = timeStateIndex != 1 ? R.drawable.ic_delivered_to_cargo_firm_will : R.drawable.ic_delivered_to_cargo_firm_now;
                    } else {
                        iconResId = R.drawable.ic_delivered_to_cargo_firm_did;
                    }
                } else if (shippingCompanyStatusTypeId == null || shippingCompanyStatusTypeId.intValue() != 2) {
                    if (shippingCompanyStatusTypeId != null && shippingCompanyStatusTypeId.intValue() == 3) {
                        int timeStateIndex2 = Category2.getTimeStateIndex(statusTextResId2);
                        if (timeStateIndex2 != 0) {
                            iconResId = timeStateIndex2 != 1 ? R.drawable.ic_at_the_delivery_office_will : R.drawable.ic_at_the_delivery_office_now;
                        } else {
                            iconResId = R.drawable.ic_at_the_delivery_office_did;
                        }
                    } else if (shippingCompanyStatusTypeId != null && shippingCompanyStatusTypeId.intValue() == 4) {
                        int timeStateIndex3 = Category2.getTimeStateIndex(statusTextResId2);
                        if (timeStateIndex3 != 0) {
                            iconResId = timeStateIndex3 != 1 ? R.drawable.ic_in_cargo_distribution_will : R.drawable.ic_in_cargo_distribution_now;
                        } else {
                            iconResId = R.drawable.ic_in_cargo_distribution_did;
                        }
                    } else {
                        int timeStateIndex4 = Category2.getTimeStateIndex(statusTextResId2);
                        if (timeStateIndex4 == 0) {
                            iconResId = R.drawable.ic_delivered_did;
                        } else {
                            iconResId = timeStateIndex4 != 1 ? R.drawable.ic_delivered_will : R.drawable.ic_delivered_now;
                        }
                    }
                } else {
                    int timeStateIndex5 = Category2.getTimeStateIndex(statusTextResId2);
                    if (timeStateIndex5 != 0) {
                        iconResId = timeStateIndex5 != 1 ? R.drawable.ic_order_on_the_way_will : R.drawable.ic_order_on_the_way_now;
                    } else {
                        iconResId = R.drawable.ic_order_on_the_way_did;
                    }
                }
                // Each row carries the key, the optional date, the status text resource and the
                // chosen icon.
                progressRows.add(new ProgressInfo(uiKey, charSequence, statusTextResId, iconResId));
            }
            // Rows are collected first and added in one step, followed by a single full refresh.
            this.statusItems.addAll(progressRows);
            this.adapter.notifyDataSetChanged();
        }
        // Attached whether or not an event list arrived, so the dialog can always be closed.
        getBinding().closeCargoTrackingDialogView.setOnClickListener(new DialogClickListener(this, 0));
        getBinding().cargoTrackingLinkTextView.setOnClickListener(new DialogClickListener(this, 1));
    }

    public final CargoTrackingBindingBase getBinding() {
        CargoTrackingBindingBase cargoTrackingBindingBase = this.binding;
        if (cargoTrackingBindingBase != null) {
            return cargoTrackingBindingBase;
        }
        // Throws when the binding is read before onCreateView has assigned it.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
