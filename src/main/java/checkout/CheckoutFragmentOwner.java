/*
 * Wraps one CheckoutFragment reference, set in the constructor and never reassigned.
 */
package checkout;

import com.belrator.android.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentOwner {
  public final CheckoutFragment fragment;

  public CheckoutFragmentOwner(CheckoutFragment owner) {
    this.fragment = owner;
  }
}
