/*
 * Sends the product detail event for the fragment's current model and option from a coroutine body
 * that runs through without suspending; invoke creates a fresh instance and runs it at once.
 */
package app.productdetail;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class ProductOptionRefresh extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    @Override
    public final Object invoke(Object scope, Object completion) {
        ProductOptionRefresh productOptionRefresh = (ProductOptionRefresh) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        productOptionRefresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        // Unlike UpdateSelectedOption, no null check is made, so sendProductDetailEvent may get a
        // null model or option; false is passed as its third argument.
        productDetailFragment.sendProductDetailEvent(productDetailFragment.productModel, productDetailFragment.selectedOption, false);
        return Unit.INSTANCE;
    }

    public ProductOptionRefresh(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value; binds a new instance to the same fragment.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProductOptionRefresh(this.productDetailFragment, continuation);
    }
}
