/*
 * Holds the quick-look product sheet's state. ObservableField values hold the product, the section
 * visibilities, the texts and the button clickability for a bound layout. Two LiveData fields
 * carry the load result and the error. loadQuickLook starts a QuickLookCoroutine in viewModelScope
 * with this model and three nullable ids.
 */
package com.belrator.android.ui.productlist.v2;

import coroutines.CoroutineLauncher;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.basket.actions.CheckoutApiRepository;

import com.belrator.android.base.BaseViewModel;

import quicklook.QuickLookCoroutine;


public final class QuickLookViewModel extends BaseViewModel {
    public final CheckoutApiRepository repository;
    public final ObservableField product = new ObservableField();
    /**
     * 4 and 8 equal View.INVISIBLE and View.GONE, so every section starts hidden, the old price
     * invisible and the others gone.
     */
    public final ObservableField percentDiscountVisibility = new ObservableField(8);
    public final ObservableField basketDiscountVisibility = new ObservableField(8);
    public final ObservableField variantVisibility = new ObservableField(8);
    public final ObservableField oldPriceVisibility = new ObservableField(4);
    public final ObservableField optionVisibility = new ObservableField(8);
    /**
     * actionText, colorName, buttonClickable and buttonText start null until something sets them,
     * so bound views see empty values first.
     */
    public final ObservableField actionText = new ObservableField();
    public final ObservableField colorName = new ObservableField();
    public final ObservableField buttonClickable = new ObservableField();
    public final ObservableField buttonText = new ObservableField();
    public final MutableLiveData quickLookResult = new MutableLiveData();
    public final MutableLiveData quickLookError = new MutableLiveData();

    public QuickLookViewModel(CheckoutApiRepository repository) {
        super();
        this.repository = repository;
    }

    /**
     * Each call launches a new coroutine without cancelling an earlier one, so overlapping loads
     * can finish in any order.
     */
    public final void loadQuickLook(Integer first, Integer second, Integer third) {
        CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                new QuickLookCoroutine(this, first, second, third, 1, null),
                3);
    }
}
