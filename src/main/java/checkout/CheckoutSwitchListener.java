/*
 * Reacts to a compound button being checked or unchecked on the checkout screen, with one of two
 * behaviours chosen by the mode given at construction. Mode 0 changes the screen title and whether
 * the order-completion layout accepts clicks. Any other mode switches between using the selected
 * shipping address for billing and showing the billing address views. All work goes through the
 * held fragment: its title setter, its cached view lookup, its view model and its selected
 * shipping address.
 */
package checkout;

import android.view.View;
import android.widget.CompoundButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewSemiBold;
import com.belrator.android.ui.checkout.CheckoutFragment;

import app.common.AppUtils;
import util.ViewUtils;
import ro.belrator.global.R;

public final class CheckoutSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Mode value that selects the order-completion branch; every other mode value falls through to
     * the address branch.
     */
    private final int COMPLETE_ORDER = 0;
    public final int mode;
    public final CheckoutFragment fragment;

    public CheckoutSwitchListener(CheckoutFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton view, boolean isChecked) {
        switch (mode) {

            case COMPLETE_ORDER:
                // Passes the toggled button and a 1000 ms window to the double-click guard before
                // any title or clickability change.
                ViewUtils.preventDoubleClick(view, 1000L);
                // Ordering is only possible once the contracts are confirmed
                if (isChecked) {
                    // The title's second argument is 1.0 when checked and 0.9 when unchecked, and
                    // clickability follows isChecked directly, so the order layout accepts clicks
                    // only while the switch is on.
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(fragment, R.string.completeOrder), 1.0F);
                    ((ConstraintLayout) fragment._$_findCachedViewById(R.id.orderComplete)).setClickable(isChecked);
                } else {
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(fragment, R.string.confirmContracts), 0.9F);
                    ((ConstraintLayout) fragment._$_findCachedViewById(R.id.orderComplete)).setClickable(isChecked);
                }
                break;
            default:
                // Both address states pass the fragment's defaultGuidelinePercent as the title's
                // second argument, unlike the fixed values of the order branch.
                float alpha = fragment.defaultGuidelinePercent;
                // Checked: the billing address is the delivery address, so the billing address views are hidden
                if (isChecked) {
                    // Clears any separately added billing address in the view model before its
                    // card and the other billing views are hidden.
                    fragment.getCheckoutViewModel().setAddedBillingAddress(null);
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(fragment, R.string.chooseDeliveryAddress), alpha);
                    ((BaseTextViewSemiBold) fragment._$_findCachedViewById(R.id.billingAddressTitle)).setVisibility(View.GONE);
                    ((RecyclerView) fragment._$_findCachedViewById(R.id.recyclerBillingAddress)).setVisibility(View.GONE);
                    ((ConstraintLayout) fragment._$_findCachedViewById(R.id.newBillingAddressLayoutWithData))
                            .setVisibility(View.GONE);
                    ((CardView) fragment._$_findCachedViewById(R.id.addedBillingAddressCardView)).setVisibility(View.GONE);
                    // The billing selection is replaced only when a shipping address is selected;
                    // with none selected, the view model's billing address is left as it was.
                    if (fragment.selectedShippingAddress != null) {
                        fragment.clearBillingAddressSelection();
                        fragment.getCheckoutViewModel().setBillingAddress(fragment.selectedShippingAddress);
                    }
                } else {
                    // Unchecking shows the title, the new-address layout and the list again, but
                    // leaves the added billing address card hidden.
                    fragment.setCheckoutTitle(AppUtils.getLocalizedStringFromFragment(fragment, R.string.chooseBillingAddress), alpha);
                    ((BaseTextViewSemiBold) fragment._$_findCachedViewById(R.id.billingAddressTitle)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) fragment._$_findCachedViewById(R.id.newBillingAddressLayoutWithData))
                            .setVisibility(View.VISIBLE);
                    ((RecyclerView) fragment._$_findCachedViewById(R.id.recyclerBillingAddress)).setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
