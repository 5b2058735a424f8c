/*
 * Serves two-way data binding and installment selection from one object, chosen by method and by
 * type. onChange copies a map search field's text into its view model. For installments, a
 * CreditCardView instance checks the card form and passes the option on only when every check
 * passes. It forwards to the view's processable listener, which, when it is a type-0 instance,
 * records the option on CheckoutFragment and moves the screen on to the contract step.
 */
package checkout;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import config.ConfigHelper;
import app.databinding.MapFragmentBinding2;
import util.ViewUtils;
import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewRegular;
import com.belrator.android.network.entity.CheckoutPage;
import com.belrator.android.network.entity.Options;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.component.CreditCardView;
import com.belrator.android.ui.map.MapViewModel;
import kotlin.jvm.internal.Intrinsics;
import ro.belrator.global.R;

/**
 * One class serving several callbacks. Each method casts target to the type it needs, so a target
 * that does not match the method and type throws ClassCastException. R8 had also merged library
 * code in here (an RxJava zip function and gRPC's OkHttp stream header write); those libraries are
 * not in the build and nothing reached them through this class, so they are left out.
 */
public final class CheckoutBindingListener implements InstallmentSelectionListener, InverseBindingListener {

    // Selects which of the merged callbacks this instance acts as.
    public final int type;

    // Object the selected callback works on; its type depends on {@code type}.
    public final Object target;

    public CheckoutBindingListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Ignores type: every instance treats target as a MapFragmentBinding2. Nothing is written when
     * the binding has no view model or the view model returns a null searchText.
     */
    @Override
    public void onChange() {
        MapFragmentBinding2 mapFragmentBinding2 = (MapFragmentBinding2) this.target;
        String textString = TextViewBindingAdapter.getTextString(mapFragmentBinding2.searchEditText);
        MapViewModel mapViewModel = mapFragmentBinding2.mViewModel;
        if (mapViewModel != null) {
            MutableLiveData<String> searchText = mapViewModel.getSearchText();
            if (searchText != null) {
                searchText.setValue(textString);
            }
        }
    }

    /**
     * Type 0 applies an already accepted installment to CheckoutFragment; any other type is the
     * gate in front of it. That gate validates a CreditCardView and forwards the option on
     * success.
     */
    public void onInstallmentSelected(Options options) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(options, "selectedInstallment");
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                // The option is stored before the views change. The name goes through
                // String.valueOf, so a null name is shown as the text "null".
                checkoutFragment.payuOptions = options;
                ((BaseTextViewRegular) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.installmentNameText)).setText(String.valueOf(options.getName()));
                ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.creditCardContentLayout)).setVisibility(View.GONE);
                checkoutFragment.showOrderContractStep();
                checkoutFragment.hidePaymentTypeContent();
                return;
            default:
                Intrinsics.checkNotNullParameter(options, "selectedInstallment");
                CreditCardView creditCardView = (CreditCardView) this.target;
                // valid starts true, and each failed check only sets it to false without
                // returning. Because of this, every check runs and every bad field gets its error
                // background in one pass. For example, an empty month and a two-digit CVV are both
                // marked at once.
                boolean valid = true;
                // When the view is not required, no field is checked and the option goes straight
                // on.
                if (creditCardView.getRequired()) {
                    Context context = creditCardView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    PageSettings pageSettings = ConfigHelper.getPageSettings(context);
                    CheckoutPage checkoutPage;
                    // A missing page settings, a missing checkout page or a missing regex all give
                    // null here. A null regex skips the card number check, so any number passes.
                    String cardNumberRegex = (pageSettings == null || (checkoutPage = pageSettings.getCheckoutPage()) == null) ? null : checkoutPage.getCardNumberRegex();
                    if (cardNumberRegex != null) {
                        BaseEditText baseEditText = creditCardView.getBinding().cardNumberEditText;
                        Intrinsics.checkNotNullExpressionValue(baseEditText, "binding.cardNumberEditText");
                        if (!ViewUtils.matchesRegex(ViewUtils.textOf(baseEditText), cardNumberRegex)) {
                            creditCardView.getBinding().cardNumberLayout.setBackgroundResource(R.drawable.bg_edittext_error);
                            valid = false;
                        }
                    }
                    // The CVV passes only when its field holds 3 or 4 characters.
                    if (creditCardView.getBinding().cardCvvEditText.length() != 3 && creditCardView.getBinding().cardCvvEditText.length() != 4) {
                        creditCardView.getBinding().cardCvvEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                        valid = false;
                    }
                    CharSequence text = creditCardView.getBinding().cardExpireDateMonthEditText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.cardExpireDateMonthEditText.text");
                    // Month and year only need to be non-empty; their values are not range-checked
                    // here.
                    if (text.length() == 0) {
                        creditCardView.getBinding().cardExpireDateMonthEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                        valid = false;
                    }
                    CharSequence text2 = creditCardView.getBinding().cardExpireDateYearEditText.getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "binding.cardExpireDateYearEditText.text");
                    if (text2.length() == 0) {
                        creditCardView.getBinding().cardExpireDateYearEditText.setBackgroundResource(R.drawable.bg_edittext_error);
                        valid = false;
                    }
                    // No background is set for the holder field here; only its validate result
                    // counts.
                    if (!creditCardView.getBinding().nameSurnameEditText.validate()) {
                        valid = false;
                    }
                }
                // A single failed field is enough to stop the option from being forwarded.
                if (valid) {
                    InstallmentSelectionListener installmentSelectionListener = creditCardView.processable;
                    if (installmentSelectionListener != null) {
                        ((CheckoutBindingListener) installmentSelectionListener).onInstallmentSelected(options);
                        return;
                    }
                    return;
                }
                // A failed check ends in clearSelection on the adapter instead of forwarding, so
                // the chosen installment is not passed on.
                creditCardView.getAdapter().clearSelection();
                return;
        }
    }
}
