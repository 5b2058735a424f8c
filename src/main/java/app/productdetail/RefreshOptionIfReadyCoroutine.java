package app.productdetail;

import com.belrator.android.network.model.productDetail.Option;
import com.belrator.android.network.model.productDetail.ProductModel;
import com.belrator.android.ui.productdetail.ProductDetailFragment;

import dd.p_2;

import ld.x_2;
import ld.y_2;

import app.kotlin.m_2;

import wc.g_2;

import yc.i_2;

/**
 * This sends a product detail event only when both productModel and selectedOption are set.
 * Otherwise it does nothing.
 */
public final class RefreshOptionIfReadyCoroutine extends i_2 implements p_2 {
    public final ProductDetailFragment fragment;

    public RefreshOptionIfReadyCoroutine(ProductDetailFragment productDetailFragment, g_2 completion) {
        super(completion);
        this.fragment = productDetailFragment;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        return new RefreshOptionIfReadyCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the whole body at once on a fresh instance and returns the unit value.
        RefreshOptionIfReadyCoroutine refreshOptionIfReadyCoroutine = (RefreshOptionIfReadyCoroutine) create((x_2) scope, (g_2) completion);
        m_2 unit = m_2.a;
        refreshOptionIfReadyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2.L(result);
        ProductDetailFragment productDetailFragment = this.fragment;
        ProductModel productModel = productDetailFragment.productModel;
        Option option = productDetailFragment.selectedOption;
        if (productModel != null && option != null) {
            productDetailFragment.sendProductDetailEvent(productModel, option, false);
        }
        return m_2.a;
    }
}
