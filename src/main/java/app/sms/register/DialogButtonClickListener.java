/*
 * Handles clicks on the warehouse dialog's buttons. Action 0 only dismisses. Any other action runs
 * a confirm path that depends on the fragment's tag. Tag "ComeAndGetIt" posts a sticky
 * WarehouseEvent and stores the selected warehouse globally, and the two callback tags run the
 * fragment's callback. The confirm path then either dismisses the dialog or clears the shopping
 * cart through its view model.
 */
package app.sms.register;

import android.view.View;

import util.ViewUtils;
import com.belrator.android.LcwApplication;
import com.belrator.android.ui.dialogfragment.WareHouseDialogViewModel;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;
import events.WarehouseEvent;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 means dismiss; every other value takes the confirm path.
     */
    public final int action;

    public final WareHouseDialogFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WareHouseDialogFragment fragment = this.fragment;
        switch (action) {
            case 0:
                fragment.dismiss();
                return;
            default:
                if (Intrinsics.areEqual(fragment.getTag(), "ComeAndGetIt")) {
                    ViewUtils.preventDoubleClick(view, 1000L);
                    // Posted as sticky, so a subscriber that registers later still receives the
                    // last WarehouseEvent.
                    EventBus.getDefault().postSticky(new WarehouseEvent(fragment.groupId, fragment.storeName));
                    LcwApplication.selectedWarehouse = fragment.selectedWarehouse;
                } else if (Intrinsics.areEqual(fragment.getTag(), "HOME_COME_AND_GET_IT_CALLBACK") || Intrinsics.areEqual(fragment.getTag(), "JUST_CLEAN_SHOPPING_CARD_AND_CALLBACK")) {
                    Function0 callback = fragment.getCallback();
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                boolean selectionEnabled = LcwApplication.warehouseSelectionEnabled;
                // Because && binds before ||, a warehouseCount of 1 or less always takes the first
                // branch. Otherwise the flag must be on and the tag must not be
                // JUST_CLEAN_SHOPPING_CARD_AND_CALLBACK. E.g. count 3, flag on, that tag: the left
                // side is false and 3 <= 1 is false, so the cart is cleared without dismissing.
                if (selectionEnabled && !Intrinsics.areEqual(fragment.getTag(), "JUST_CLEAN_SHOPPING_CARD_AND_CALLBACK")
                        || fragment.warehouseCount <= 1) {
                    // In this branch, CLEAR_SHOPPING_CARD clears the cart and keeps the dialog
                    // open; every other tag dismisses.
                    if (Intrinsics.areEqual(fragment.getTag(), "CLEAR_SHOPPING_CARD")) {
                        fragment.getViewModel().clearShoppingCart();
                    } else {
                        fragment.dismiss();
                    }
                } else {
                    fragment.getViewModel().clearShoppingCart();
                }
                return;
        }
    }

    public DialogButtonClickListener(WareHouseDialogFragment wareHouseDialogFragment, int action) {
        this.action = action;
        this.fragment = wareHouseDialogFragment;
    }
}
