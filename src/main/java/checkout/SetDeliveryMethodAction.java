/*
 * Runs as a coroutine body that copies a DeliveryMethodData into a CheckoutViewModel.
 * invokeSuspend writes the numeric id first and the delivery method second. create makes a fresh
 * instance bound to a new continuation, and invoke runs that instance at once with Unit. Nothing
 * here suspends, so the work is done before invoke returns.
 */
package checkout;

import com.belrator.android.network.model.deliveryoption.DeliveryMethodData;
import com.belrator.android.ui.checkout.CheckoutViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend block that stores the chosen delivery method on the {@link CheckoutViewModel}.
 */
public final class SetDeliveryMethodAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final CheckoutViewModel model;
  public final DeliveryMethodData data;

  public SetDeliveryMethodAction(CheckoutViewModel model, DeliveryMethodData data, Continuation completion) {
    super(2, completion);
    this.model = model;
    this.data = data;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // A failure result passed in is rethrown before anything is written; invoke itself always
    // passes Unit.
    ResultKt.throwOnFailure($result);
    DeliveryMethodData deliveryData = data;
    int deliveryMethodId = deliveryData.getDeliveryMethodId();
    Integer methodId = new Integer(deliveryMethodId);
    CheckoutViewModel viewModel = model;
    viewModel.setDeliveryMethodId(methodId);
    viewModel.setDeliveryMethod(deliveryData.getDeliveryMethod());
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    // The value argument is ignored; the copy shares this instance's model and data.
    return new SetDeliveryMethodAction(model, data, completion);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    SetDeliveryMethodAction action = (SetDeliveryMethodAction) create((CoroutineScope) p1, (Continuation) p2);
    Unit unit = Unit.INSTANCE;
    // invoke returns its own Unit, not the return value of invokeSuspend, which is also Unit here.
    action.invokeSuspend(unit);
    return unit;
  }
}
