/*
 * Sends the fragment's product detail event for its current model and selected option, from a
 * coroutine body that runs straight through when invoke calls it.
 */
package app.productdetail;

import com.belrator.android.network.model.productDetail.Option;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlin.Unit;

public final class UpdateSelectedOption extends SuspendBlock implements SuspendFunction2 {
    public final ProductDetailFragment productDetailFragment;

    /**
     * Creates a new instance via create, runs its body with Unit and returns Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        UpdateSelectedOption updateSelectedOption = (UpdateSelectedOption) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        updateSelectedOption.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ProductDetailFragment productDetailFragment = this.productDetailFragment;
        ProductModel productModel = productDetailFragment.productModel;
        Option option = productDetailFragment.selectedOption;
        // Both must be set; if either is null the block does nothing, unlike ProductOptionRefresh,
        // which passes nulls on. false is passed as the third argument.
        if (productModel != null && option != null) {
            productDetailFragment.sendProductDetailEvent(productModel, option, false);
        }
        return Unit.INSTANCE;
    }

    public UpdateSelectedOption(ProductDetailFragment productDetailFragment, Continuation continuation) {
        super(continuation);
        this.productDetailFragment = productDetailFragment;
    }

    /**
     * Ignores value and binds a new instance to the same fragment and the given continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateSelectedOption(this.productDetailFragment, continuation);
    }
}
