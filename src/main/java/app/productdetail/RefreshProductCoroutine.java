/*
 * Coroutine block that sends the product detail event for the fragment's productModel and
 * selectedOption, with false as the third argument. invoke creates a fresh instance and runs
 * invokeSuspend at once with Unit, so the body does not suspend.
 */
package app.productdetail;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import functions.SuspendFunction2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import coroutineimpl.SuspendBlock;

public final class RefreshProductCoroutine extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment fragment;

    public RefreshProductCoroutine(ProductDetailFragment productDetailFragment, Continuation completion) {
        super(completion);
        this.fragment = productDetailFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshProductCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshProductCoroutine refreshProductCoroutine = (RefreshProductCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        refreshProductCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the block was resumed with an exception.
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.fragment;
        // No null check is made, so a null model or option reaches sendProductDetailEvent as it
        // is.
        productDetailFragment.sendProductDetailEvent(productDetailFragment.productModel, productDetailFragment.selectedOption, false);
        return Unit.INSTANCE;
    }
}
