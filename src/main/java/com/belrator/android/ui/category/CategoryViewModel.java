/*
 * Category screen view model that reuses HomeViewModel and its HomeRemoteSource unchanged, adding
 * only a public, settable categoryListener.
 */
package com.belrator.android.ui.category;

import com.belrator.android.ui.home.HomeViewModel;

import app.home.data.HomeRemoteSource;

import app.listener.CategoryListener;

public final class CategoryViewModel extends HomeViewModel {

    public CategoryListener categoryListener;

    public CategoryViewModel(HomeRemoteSource homeRemoteSource) {
        super(homeRemoteSource);
    }
}
