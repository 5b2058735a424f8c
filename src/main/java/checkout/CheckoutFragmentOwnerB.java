/*
 * Holds a single CheckoutFragment reference, fixed once by the constructor and final after.
 */
package checkout;

import com.belrator.android.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentOwnerB {
  public final CheckoutFragment fragment;

  public CheckoutFragmentOwnerB(CheckoutFragment owner) {
    this.fragment = owner;
  }
}
