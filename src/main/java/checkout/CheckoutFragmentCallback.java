/*
 * Keeps one CheckoutFragment reference for a CreditCardFocusInterface that declares no methods of
 * its own.
 */
package checkout;

import com.belrator.android.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentCallback implements CreditCardFocusInterface {
  public final CheckoutFragment fragment;

  public CheckoutFragmentCallback(CheckoutFragment owner) {
    this.fragment = owner;
  }
}
