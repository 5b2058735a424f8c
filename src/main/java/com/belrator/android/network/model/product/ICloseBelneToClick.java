package com.belrator.android.network.model.product;

/** Close button of an outfit ("combine") header. */
public interface ICloseBelneToClick {
    void onCloseBelneToClicked();
}
