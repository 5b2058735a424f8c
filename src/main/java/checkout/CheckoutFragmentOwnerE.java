/*
 * Keeps one final CheckoutFragment reference, given to the constructor and never changed later.
 */
package checkout;

import com.belrator.android.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentOwnerE {
  public final CheckoutFragment fragment;

  public CheckoutFragmentOwnerE(CheckoutFragment owner) {
    this.fragment = owner;
  }
}
