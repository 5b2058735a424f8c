/*
 * Runs as a coroutine body that writes one Address through CheckoutViewModel.setShippingAddress.
 * create binds a copy to a new continuation, and invoke runs that copy at once with Unit. It
 * returns Unit without ever suspending.
 */
package checkout;

import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.CheckoutViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that stores the shipping address on the {@link CheckoutViewModel}.
 */
public final class SetShippingAddressAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CheckoutViewModel model;
  public final Address address;

  public SetShippingAddressAction(CheckoutViewModel model, Address address, Continuation completion) {
    super(2, completion);
    this.model = model;
    this.address = address;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // A failure passed in as $result is rethrown before the address is written.
    ResultKt.throwOnFailure($result);
    model.setShippingAddress(address);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The scope argument is unused; each copy keeps the same model and address.
    return new SetShippingAddressAction(model, address, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 is cast to CoroutineScope and p2 to Continuation, so arguments of other types throw
    // ClassCastException.
    SetShippingAddressAction action = (SetShippingAddressAction) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    action.invokeSuspend(unit);
    return unit;
  }
}
