/*
 * Loads one page of combines for a search query by passing the query, the page index and a page
 * size of 20 to loadCombineList. The constructor stores the repository and creates the list
 * holder.
 */
package com.belrator.android.ui.combine;

import androidx.lifecycle.MutableLiveData;

import com.belrator.android.base.BaseViewModel;

import app.basket.actions.CheckoutApiRepository;

import app.combine.CombineListLoadCoroutineKt;


public final class CombineListViewModel extends BaseViewModel {

    public final CheckoutApiRepository combineRepository;

    /** combine list live data. */
    public final MutableLiveData combinesLiveData;

    /** default 0 */
    public Integer page = 0;

    /** default 20 */
    public final int pageSize = 20;

    public String queryText;

    public CombineListViewModel(CheckoutApiRepository combineRepository) {
        this.combineRepository = combineRepository;

        combinesLiveData = new MutableLiveData<>();
    }

    public final void loadCombines() {
        // No request is sent until queryText is set. Because page is boxed, it is checked for null
        // before it is unboxed into an int.
        if (queryText != null && page != null) {
            final int page = this.page;
            final int pageSize = this.pageSize;
            CombineListLoadCoroutineKt.loadCombineList(this, queryText, page, pageSize);
        }
    }

}
