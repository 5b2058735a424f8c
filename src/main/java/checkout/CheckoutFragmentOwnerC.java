/*
 * Carries one CheckoutFragment reference, assigned only in the constructor and final afterwards.
 */
package checkout;

import com.belrator.android.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentOwnerC {
  public final CheckoutFragment fragment;

  public CheckoutFragmentOwnerC(CheckoutFragment owner) {
    this.fragment = owner;
  }
}
