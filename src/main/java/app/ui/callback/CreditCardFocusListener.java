/*
 * Focus listener for two fields of the credit card view: kind 0 handles the CVV field and any
 * other kind the card number field. When the CVV field loses focus, its length decides the
 * background. When the card number loses focus, its text is matched against the checkout page's
 * card number regex from the page settings. On a match, the leading digits go to the checkout
 * fragment and an installment fetch starts in the view model's scope. Gaining focus resets the
 * background, and for the card number it also empties the installment list and hides it with its
 * info text.
 */
package app.ui.callback;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.network.entity.CheckoutPage;
import com.belrator.android.network.entity.PageSettings;
import com.belrator.android.ui.checkout.CheckoutFragment;
import com.belrator.android.ui.checkout.CheckoutViewModel;
import com.belrator.android.ui.component.CreditCardView;

import java.util.ArrayList;

import checkout.CheckoutFragmentCallback;
import checkout.CreditCardFocusInterface;
import checkout.FetchCreditCardInstallments;
import checkout.InstallmentAdapter;

import ro.belrator.global.R;

import config.ConfigHelper;

import util.ViewUtils;

public final class CreditCardFocusListener implements View.OnFocusChangeListener {

    public final int kind;
    public final CreditCardView owner;

    public CreditCardFocusListener( final CreditCardView owner , final int kind ) {

        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange( final View view , final boolean b ) {

        final CreditCardView creditCardView = this.owner;
        switch ( this.kind ) {

            case 0:
                // CVV must have three or four characters once focus leaves it
                if ( !b ) {

                    // Counts every character in the field; for example "12" or "12345" gets the
                    // error background.
                    if ( creditCardView.getBinding().cardCvvEditText.length() != 0x3
                            && creditCardView.getBinding().cardCvvEditText.length() != 0x4 ) {

                        creditCardView.getBinding().cardCvvEditText.setBackgroundResource( R.drawable.bg_edittext_error );
                    } else {

                        creditCardView.getBinding().cardCvvEditText.setBackgroundResource( R.drawable.bg_edittext );
                    }
                } else {

                    // Gaining focus always clears any error background shown earlier.
                    creditCardView.getBinding().cardCvvEditText.setBackgroundResource( R.drawable.bg_edittext );
                }
                break;
            default:
                // This reads the flag passed in. Validation runs whenever focus leaves the
                // card number field.
                if ( !b ) {

                    final Context context = creditCardView.getContext();
                    // If the page settings, checkout page or regex is null, validation is skipped
                    // and the background stays as it was.
                    final PageSettings settings = ConfigHelper.getPageSettings( context );
                    if ( settings != null ) {

                        final CheckoutPage checkoutPage = settings.getCheckoutPage();
                        if ( checkoutPage != null ) {

                            final String cardNumberRegex = checkoutPage.getCardNumberRegex();
                            if ( cardNumberRegex != null ) {

                                final BaseEditText cardNumberEditText = creditCardView.getBinding().cardNumberEditText;
                                if ( ViewUtils.matchesRegex( ViewUtils.textOf( cardNumberEditText ) , cardNumberRegex ) ) {

                                    creditCardView.getBinding().cardNumberLayout.setBackgroundResource( R.drawable.bg_edittext );
                                    final CreditCardFocusInterface cardNumberListener = creditCardView.getCreditCardFocusInterface();
                                    if ( cardNumberListener != null ) {

                                        // the first seven digits are sent for installments, the first six kept as the BIN
                                        final String binToCheck = ViewUtils.textOf( creditCardView.getBinding().cardNumberEditText ).substring( 0x0 , 0x7 );
                                        // The cast requires the registered focus interface to be a
                                        // CheckoutFragmentCallback; its fragment field supplies
                                        // the fragment and view model.
                                        final CheckoutFragmentCallback callback = (CheckoutFragmentCallback) cardNumberListener;
                                        final String substring = binToCheck.substring( 0x0 , 0x6 );
                                        final CheckoutFragment innerFragment = callback.fragment;
                                        // Example: for 1234567890123456 the payment note gets
                                        // "123456" and the fetch gets "1234567".
                                        innerFragment.setPaymentNote(substring);
                                        final CheckoutViewModel viewModel = innerFragment.getCheckoutViewModel();
                                        // Launched in viewModelScope, so the fetch is cancelled
                                        // when the view model is cleared rather than when this
                                        // view goes away.
                                        coroutines.CoroutineLauncher.launch( ViewModelKt.getViewModelScope( viewModel ) , null , ( scope , continuation ) -> new FetchCreditCardInstallments( viewModel , binToCheck ).invoke( ( kotlin.coroutines.Continuation ) continuation ) , 0x3 );
                                    }
                                } else {

                                    // A number that does not match shows the error background and
                                    // starts no fetch.
                                    creditCardView.getBinding().cardNumberLayout.setBackgroundResource( R.drawable.bg_edittext_error );
                                }
                            }
                        }
                    }
                } else {

                    creditCardView.getBinding().cardNumberLayout.setBackgroundResource( R.drawable.bg_edittext );
                    final InstallmentAdapter installmentAdapter = creditCardView.getAdapter();
                    final ArrayList emptyList = new ArrayList<>();
                    // Submitting an empty list through the adapter's differ removes any
                    // installments shown for the previous number.
                    installmentAdapter.differ.submitList( emptyList );
                    creditCardView.getBinding().installmentRecyclerView.setVisibility( View.GONE );
                    creditCardView.getBinding().installmentInfoTextView.setVisibility( View.GONE );

                }
                break;
        }

    }
}
