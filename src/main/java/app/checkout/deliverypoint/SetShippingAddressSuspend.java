/*
 * Coroutine block that stores an address as the view model's shipping address. invoke builds a
 * fresh copy through create and runs invokeSuspend on it with Unit. invokeSuspend rethrows a
 * failed result before calling setShippingAddress. It has no suspension point, so it finishes
 * within that one call and returns Unit.
 */
package app.checkout.deliverypoint;

import com.belrator.android.network.model.address.Address;
import com.belrator.android.ui.checkout.deliverystore.newdeliveryaddress.NewDeliveryPointViewModel;

import kotlin.Unit;
import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;

public final class SetShippingAddressSuspend extends SuspendBlock implements SuspendFunction2 {
    public final NewDeliveryPointViewModel viewModel;
    public final Address address;

    @Override
    public final Object invoke(Object scope, Object completion) {
        SetShippingAddressSuspend lambda = (SetShippingAddressSuspend) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.setShippingAddress(address);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope value is ignored; the copy keeps this block's view model and address and takes
        // only the new continuation.
        return new SetShippingAddressSuspend(viewModel, address, continuation);
    }

    public SetShippingAddressSuspend(NewDeliveryPointViewModel newDeliveryPointViewModel, Address address, Continuation continuation2) {
        super(continuation2);
        this.viewModel = newDeliveryPointViewModel;
        this.address = address;
    }
}
