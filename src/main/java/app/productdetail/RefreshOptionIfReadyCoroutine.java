/*
 * Coroutine block that re-sends the product detail event for the fragment's current model and
 * selected option, with false as the third argument. It sends only when both are set, so a model
 * or option that is not yet loaded is skipped without error. create makes a fresh instance per
 * launch, and invoke runs the body at once with Unit, so it never suspends.
 */
package app.productdetail;

import com.belrator.android.network.model.productDetail.Option;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutineimpl.SuspendBlock;

public final class RefreshOptionIfReadyCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment fragment;

    public RefreshOptionIfReadyCoroutine(ProductDetailFragment productDetailFragment, Continuation completion) {
        super(completion);
        this.fragment = productDetailFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the fragment reference is carried over; the value argument is ignored.
        return new RefreshOptionIfReadyCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshOptionIfReadyCoroutine refreshOptionIfReadyCoroutine = (RefreshOptionIfReadyCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        refreshOptionIfReadyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the block was resumed with an exception.
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.fragment;
        ProductModel productModel = productDetailFragment.productModel;
        Option option = productDetailFragment.selectedOption;
        if (productModel != null && option != null) {
            productDetailFragment.sendProductDetailEvent(productModel, option, false);
        }
        return Unit.INSTANCE;
    }
}
