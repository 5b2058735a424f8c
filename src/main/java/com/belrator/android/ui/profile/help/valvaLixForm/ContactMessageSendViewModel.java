/*
 * A view model with no fields; its constructor only runs the BaseViewModel constructor.
 */
package com.belrator.android.ui.profile.help.valvaLixForm;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

public final class ContactMessageSendViewModel extends BaseViewModel {

    public ContactMessageSendViewModel(CheckoutApiRepository repository) {
        super();
    }
}
