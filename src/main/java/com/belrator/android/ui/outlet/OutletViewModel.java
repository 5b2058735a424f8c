/*
 * Picks the outlet categories out of the category tree stored in app preferences and publishes
 * them on outlets. fetchCategories reads the stored CategoryEntity through the repository's
 * context. It keeps each top-level category that CategoryFragment.isOutletCategory accepts and
 * posts that list. Nested subcategories are not searched.
 */
package com.belrator.android.ui.outlet;

import androidx.lifecycle.MutableLiveData;

import app.home.data.HomeRemoteSource;

import com.belrator.android.network.data.AppPreferencesHelper;
import com.belrator.android.network.entity.CategoryEntity;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.ui.category.CategoryFragment;

import java.util.ArrayList;

import com.belrator.android.base.BaseViewModel;

public final class OutletViewModel extends BaseViewModel {
    public final HomeRemoteSource repository;
    public final MutableLiveData outlets = new MutableLiveData();

    public OutletViewModel(HomeRemoteSource repository) {
        super();
        this.repository = repository;
        new MutableLiveData();
    }

    /** Posts the outlet categories of the last stored category tree; nothing when there is none. */
    public final void fetchCategories() {
        CategoryEntity stored = new AppPreferencesHelper(repository.context).getCategories();
        // Either a missing entity or one with a null category list ends the call before any
        // LiveData is touched.
        if (stored == null || stored.getCategories() == null) {
            return;
        }
        ArrayList<Category> outletCategories = new ArrayList<>();
        for (Category category : stored.getCategories()) {
            if (CategoryFragment.isOutletCategory(category)) {
                outletCategories.add(category);
            }
        }
        // An empty result posts nothing, so observers keep whatever list they last received
        // instead of seeing an empty one.
        if (!outletCategories.isEmpty()) {
            outlets.postValue(outletCategories);
        }
    }
}
