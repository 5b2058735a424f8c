package app.productdetail;

import com.belrator.android.ui.productdetail.ProductDetailFragment;

import dd.p_2;

import ld.x_2;
import ld.y_2;

import app.kotlin.m_2;

import wc.g_2;

import yc.i_2;

/**
 * Unlike RefreshOptionIfReadyCoroutine, this passes productModel and selectedOption to
 * sendProductDetailEvent even when they are null.
 */
public final class RefreshProductCoroutine extends i_2 implements p_2 {
    public final ProductDetailFragment fragment;

    public RefreshProductCoroutine(ProductDetailFragment productDetailFragment, g_2 completion) {
        super(completion);
        this.fragment = productDetailFragment;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        return new RefreshProductCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the body at once on a fresh instance.
        RefreshProductCoroutine refreshProductCoroutine = (RefreshProductCoroutine) create((x_2) scope, (g_2) completion);
        m_2 unit = m_2.a;
        refreshProductCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y_2.L(result);
        ProductDetailFragment productDetailFragment = this.fragment;
        productDetailFragment.sendProductDetailEvent(productDetailFragment.productModel, productDetailFragment.selectedOption, false);
        return m_2.a;
    }
}
