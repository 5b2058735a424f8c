/*
 * Makes a stretch of text tappable so that a tap opens a contract page. onClick builds an intent
 * with ContractWebActivity.createIntent from one CheckoutFragment text field and a localized
 * title, then starts it from the fragment. type picks the pair. Types 0 and 1 use cardNote, 2 and
 * 3 use customerNote, and 4, 5 and any other value use couponCode, each with its own title
 * resource.
 */
package checkout;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.checkout.payment.ContractWebActivity;

import app.common.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import ro.belrator.global.R;

public final class ContractLinkSpan extends ClickableSpan {

    // Selects which contract text this span opens.
    public final int type;

    public final CheckoutFragment fragment;

    /**
     * type is not range-checked. Any value other than 0 to 5, for example 9 or -1, falls to the
     * default case and opens couponCode under customContractTitle3.
     */
    public ContractLinkSpan(CheckoutFragment checkoutFragment, int type) {
        this.type = type;
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment's text fields are read when the span is tapped, not when it is built, so a
        // tap sees their values at that moment.
        CheckoutFragment checkoutFragment = this.fragment;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                ContractWebActivity contractWebActivity = new ContractWebActivity();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the span is tapped.
                Context context = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The ContractWebActivity built here only serves to call createIntent. The screen
                // that opens is a separate instance that Android starts from the returned intent.
                checkoutFragment.startActivity(contractWebActivity.createIntent(context, checkoutFragment.cardNote, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.distanceSaleAggrement)));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "view");
                ContractWebActivity contractWebActivity2 = new ContractWebActivity();
                Context context2 = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                checkoutFragment.startActivity(contractWebActivity2.createIntent(context2, checkoutFragment.cardNote, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.customContractTitle2)));
                return;
            case 2:
                // Cases 2 and 3 name a null view "p0" in the error instead of "view"; the check is
                // otherwise the same.
                Intrinsics.checkNotNullParameter(view, "p0");
                ContractWebActivity contractWebActivity3 = new ContractWebActivity();
                Context context3 = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
                checkoutFragment.startActivity(contractWebActivity3.createIntent(context3, checkoutFragment.customerNote, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.clarificationText)));
                return;
            // The distanceSaleAggrement title is also used by type 0, with cardNote. Here it is
            // paired with customerNote, so the same title can show different text.
            case 3:
                Intrinsics.checkNotNullParameter(view, "p0");
                ContractWebActivity contractWebActivity4 = new ContractWebActivity();
                Context context4 = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                checkoutFragment.startActivity(contractWebActivity4.createIntent(context4, checkoutFragment.customerNote, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.distanceSaleAggrement)));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(view, "view");
                ContractWebActivity contractWebActivity5 = new ContractWebActivity();
                Context context5 = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context5, "requireContext()");
                checkoutFragment.startActivity(contractWebActivity5.createIntent(context5, checkoutFragment.couponCode, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.preliminaryInformationForm)));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(view, "view");
                ContractWebActivity contractWebActivity6 = new ContractWebActivity();
                Context context6 = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context6, "requireContext()");
                checkoutFragment.startActivity(contractWebActivity6.createIntent(context6, checkoutFragment.couponCode, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.termsAndConditions)));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                ContractWebActivity contractWebActivity7 = new ContractWebActivity();
                Context context7 = checkoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context7, "requireContext()");
                checkoutFragment.startActivity(contractWebActivity7.createIntent(context7, checkoutFragment.couponCode, AppUtils.getLocalizedStringFromFragment(checkoutFragment, R.string.customContractTitle3)));
                return;
        }
    }
}
