package com.belrator.android.network.model.product;

/** Share button of an outfit ("combine") header. */
public interface IShareCombineButtonClick {
    void onShareCombineButtonClicked();
}
