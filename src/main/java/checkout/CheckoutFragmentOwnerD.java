/*
 * Stores a CheckoutFragment reference that the constructor sets once; the field is final.
 */
package checkout;

import com.belrator.android.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentOwnerD {
  public final CheckoutFragment fragment;

  public CheckoutFragmentOwnerD(CheckoutFragment owner) {
    this.fragment = owner;
  }
}
