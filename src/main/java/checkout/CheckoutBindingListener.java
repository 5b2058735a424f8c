package checkout;

import android.content.Context;

import com.google.common.io.BaseEncoding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import config.ConfigHelper;
import app.data.PairedValue;
import app.databinding.MapFragmentBinding2;
import app.model.Pair2;
import app.push.MultiTypeHandler;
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
 * that does not match the method and type throws ClassCastException.
 */
public final class CheckoutBindingListener implements InstallmentSelectionListener, InverseBindingListener, ac.c_2 {

    // Selects which of the merged callbacks this instance acts as.
    public final int type;

    // Object the selected callback works on; its type depends on {@code type}.
    public final Object target;

    public CheckoutBindingListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Type 2 builds a Pair2 from a String and a PairedValue. Other types wrap obj in a
        // one-element array and pass it to the function held by target.
        switch (this.type) {
            case 2:
                Object[] objArr = (Object[]) obj;
                // Any length other than 2, such as 3, throws here before the casts below run.
                if (objArr.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
                }
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.target;
                Object first = objArr[0];
                Object second = objArr[1];
                // getClass on a null handler throws NullPointerException, so a null target fails
                // here. The handler takes no other part.
                multiTypeHandler.getClass();
                // ClassCastException when the first element is not a String or the second is not a
                // PairedValue.
                return new Pair2((String) first, (PairedValue) second);
            default:
                Object result = ((ac.c_2) ((hc.i_2) this.target).c).apply(new Object[]{obj});
                java.util.Objects.requireNonNull(result, "The zipper returned a null value");
                return result;
        }
    }

    /**
     * Two-way binding for the map search box: copies the current text into the view model's search
     * LiveData. Nothing happens when the view model or the LiveData is null. setValue must run on
     * the main thread.
     */
    @Override
    public void onChange() {
        MapFragmentBinding2 mapFragmentBinding2 = (MapFragmentBinding2) this.target;
        String textString = TextViewBindingAdapter.getTextString(mapFragmentBinding2.searchEditText);
        MapViewModel mapViewModel = mapFragmentBinding2.viewModel;
        if (mapViewModel != null) {
            MutableLiveData<String> searchText = mapViewModel.getSearchText();
            if (searchText != null) {
                searchText.setValue(textString);
            }
        }
    }

    public void onInstallmentSelected(Options options) {
        // Type 0 stores the installment on the checkout fragment, shows its name, hides the card
        // content and moves to the contract step. Any other type validates the CreditCardView form
        // first.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(options, "selectedInstallment");
                CheckoutFragment checkoutFragment = (CheckoutFragment) this.target;
                checkoutFragment.payuOptions = options;
                ((BaseTextViewRegular) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.installmentNameText)).setText(String.valueOf(options.getName()));
                ((ConstraintLayout) checkoutFragment._$_findCachedViewById(R.id.creditCardContainer).findViewById(R.id.creditCardContentLayout)).setVisibility(8);
                checkoutFragment.showContractStep();
                checkoutFragment.hidePaymentTypeContent();
                return;
            default:
                Intrinsics.checkNotNullParameter(options, "selectedInstallment");
                CreditCardView creditCardView = (CreditCardView) this.target;
                // valid starts true and is only ever cleared. Every failing field gets the error
                // background, so one pass marks all bad fields rather than stopping at the first.
                boolean valid = true;
                // A form that is not required skips every check and goes straight to forwarding
                // the selection.
                if (creditCardView.required) {
                    Context context = creditCardView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    PageSettings pageSettings = ConfigHelper.getPageSettings(context);
                    CheckoutPage checkoutPage;
                    // The regex comes from page settings. If the settings, the checkout page or
                    // the regex is missing, the card number is not checked.
                    String cardNumberRegex = (pageSettings == null || (checkoutPage = pageSettings.getCheckoutPage()) == null) ? null : checkoutPage.getCardNumberRegex();
                    if (cardNumberRegex != null) {
                        BaseEditText baseEditText = creditCardView.getBinding().cardNumberEditText;
                        Intrinsics.checkNotNullExpressionValue(baseEditText, "binding.cardNumberEditText");
                        if (!ViewUtils.matchesRegex(ViewUtils.textOf(baseEditText), cardNumberRegex)) {
                            creditCardView.getBinding().cardNumberContainer.setBackgroundResource(R.drawable.bg_edittext_error);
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
                    // Month and year are only checked for being non-empty, not for range.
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
                    // No background is set for the holder field here; only its isValid result
                    // counts.
                    if (!creditCardView.getBinding().cardHolderInput.isValid()) {
                        valid = false;
                    }
                }
                // On success the installment goes to processable, which is cast to
                // CheckoutBindingListener. A null processable means nothing happens. On failure
                // the adapter selection is cleared, so an installment must be picked again.
                if (valid) {
                    InstallmentSelectionListener installmentSelectionListener = creditCardView.processable;
                    if (installmentSelectionListener != null) {
                        ((CheckoutBindingListener) installmentSelectionListener).onInstallmentSelected(options);
                        return;
                    }
                    return;
                }
                creditCardView.getAdapter().clearSelection();
                return;
        }
    }

    public void sendRequestWithBody(mb.e1_2 metadata, byte[] bArr) {
        vb.b.d();
        // The path is "/" followed by a value from target. A non-null body sets target.u and
        // appends, after "?", the body in base64.
        String path = "/" + ((ob.l_2) this.target).n.b_2;
        if (bArr != null) {
            ((ob.l_2) this.target).u = true;
            path = path + "?" + BaseEncoding.base64().encode(bArr);
        }
        // The finally block makes vb.b.f follow vb.b.d even when the send throws.
        try {
            // The send runs while holding target.r.w as a lock.
            synchronized (((ob.l_2) this.target).r.w) {
                ob.k_2.k(((ob.l_2) this.target).r, metadata, path);
            }
        } finally {
            vb.b.f();
        }
    }
}
