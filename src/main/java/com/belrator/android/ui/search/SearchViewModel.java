/*
 * Holds the state of a product search: the SearchRepository passed in, a FlaggedLiveData, four
 * observable MutableLiveData holders (products, filterResults, loading, error), and plain mutable
 * fields for the query, page, filters, results, request and selected quick filter. Other code
 * reads and writes these fields directly, since all are public.
 */
package com.belrator.android.ui.search;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.messaging.SearchRepository;
import com.belrator.android.base.BaseViewModel;
import com.belrator.android.network.model.product.QuickFilterOption;
import com.belrator.android.network.request.SearchProductsRequest;

import java.util.List;

import app.core2.FlaggedLiveData;

public final class SearchViewModel extends BaseViewModel {

    public final SearchRepository repository;
    public final FlaggedLiveData disposables;
    
    public final MutableLiveData products;
    public final MutableLiveData filterResults;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    
    public String query;
    /** How the last search was made ("Voice" for speech input). */
    public String searchMethod;
    public int page;
    public List filters;
    public List searchResults;
    public String searchMode;
    public SearchProductsRequest searchRequest;
    public QuickFilterOption selectedQuickFilter;

    public SearchViewModel(SearchRepository repository) {
        this.repository = repository;
        this.disposables = new FlaggedLiveData();
        this.products = new MutableLiveData();
        this.filterResults = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        // Each new instance starts in "Word" mode, and page starts at 0; the other plain fields
        // stay null until assigned.
        this.searchMode = "Word";
    }
}
