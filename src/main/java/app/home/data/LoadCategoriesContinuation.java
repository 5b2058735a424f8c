/*
 * Coroutine body that refills the view model's cachedItems from the categories stored by the
 * preferences helper and publishes that list through shareUrl.postValue. invoke builds a fresh
 * instance bound to the same HomeViewModel and runs its body directly. The body contains no
 * suspending call and always returns Unit.
 */
package app.home.data;

import com.belrator.android.network.entity.CategoryEntity;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.ui.home.HomeViewModel;

import coroutineimpl.SuspendBlock;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class LoadCategoriesContinuation extends SuspendBlock implements SuspendFunction2 {

    public final HomeViewModel homeViewModel;

    public LoadCategoriesContinuation(HomeViewModel homeviewmodel, Continuation continuation) {
        super(continuation);
        homeViewModel = homeviewmodel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadCategoriesContinuation(homeViewModel, continuation);
    }
    @Override
    public final Object invoke(Object obj, Object obj1) {
        // Builds a fresh instance for the given continuation and runs its body at once, discarding
        // the body's return and always answering Unit.
        obj = create((CoroutineScope) obj, (Continuation) obj1);
        obj1 = Unit.INSTANCE;
        ((LoadCategoriesContinuation) obj).invokeSuspend(((Unit) (obj1)));
        return obj1;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CategoryEntity categoryEntity = homeViewModel.getPreferencesHelper().getCategories();
        if (categoryEntity != null) {
            List<Category> categories = categoryEntity.getCategories();
            if (categories != null) {
                // The cache is replaced, not merged: it is cleared before the stored categories
                // are added. When the stored category list is null, this step is skipped and the
                // old contents stay.
                ArrayList cachedItems = homeViewModel.cachedItems;
                if (cachedItems != null) {
                    cachedItems.clear();
                }

                ArrayList cachedItemsRef = homeViewModel.cachedItems;
                if (cachedItemsRef != null) {
                    cachedItemsRef.addAll((Collection) categories);
                }
            }

            Collection cached = homeViewModel.cachedItems;
            // Nothing is posted when the cache is null or empty, so this body never posts an empty
            // list.
            if (cached != null && !cached.isEmpty()) {
                homeViewModel.shareUrl.postValue(homeViewModel.cachedItems);
            }
        }

        return Unit.INSTANCE;
    }
}
