package app.category;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.databinding.CategoryBinding;
import app.event.LogEventBlock;
import app.listener.CategoryListener;

import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.category.CategoryFragment;

import java.util.HashMap;

import kotlinx.coroutines.scheduling.d_2;

import ld.a_2;
import ld.e1_2;
import ld.f0_2;
import ld.l1_2;

import ro.belrator.global.R;

import tc.x_2;

import wc.k_2;
import wc.l_2;

public final class CategorySelector {
    public final CategoryFragment fragment;

    public CategorySelector(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Scrolls the menu list to the chosen row and logs the choice. A subcategory with children
     * only rebinds the selected category; any other subcategory prepares product arguments and
     * flags a menu refresh.
     */
    public final void selectSubCategory(SubCategory subCategory, int position, RecyclerView recyclerView) {
        x_2.i(recyclerView, "recyclerSub");
        RecyclerView recyclerMenus = (RecyclerView) this.fragment._$_findCachedViewById(R.id.recyclerCategoryMenus);
        RecyclerView.LayoutManager layoutManager = recyclerMenus.getLayoutManager();
        // With any other layout manager the scroll is skipped instead of failing the cast.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager llmMenus = (LinearLayoutManager) layoutManager;
        if (llmMenus != null) {
            // Offset 0 aligns the chosen row with the top edge of the list.
            llmMenus.scrollToPositionWithOffset(position, 0);
        }
        // The same map goes to the log block and to prepareProductArgs, so both see these three
        // keys.
        HashMap map = new HashMap();
        map.put("middle_category_id", String.valueOf(subCategory.getId()));
        map.put("middle_category_title", String.valueOf(subCategory.getTitle()));
        map.put("middle_category_position", String.valueOf(position));
        CategoryListener listener = this.fragment.getCategoryViewModel().categoryListener;
        // Logging needs both a listener and its context; without them the rest of the method still
        // runs.
        if (listener != null) {
            Context context = listener.context;
            if (context != null) {
                LogEventBlock block = new LogEventBlock(context, map, null);
                // Starts the logging block as a standalone coroutine on the default dispatcher
                l_2 emptyContext = l_2.a;
                int start = 1;
                k_2 coroutineContext = yc.b.w(emptyContext, emptyContext, true);
                d_2 defaultDispatcher = f0_2.a;
                // The default dispatcher is added only if the context has no interceptor of its
                // own, so an existing one is kept.
                if (coroutineContext != defaultDispatcher
                        && coroutineContext.get(AnalyticsEvents.continuationInterceptorKey) == null) {
                    coroutineContext = coroutineContext.plus(defaultDispatcher);
                }
                // start is fixed at 1, so only the final else branch builds the coroutine.
                if (start == 0) {
                    throw null;
                }
                a_2 coroutine;
                if (start == 2) {
                    coroutine = new e1_2(coroutineContext, block);
                } else {
                    coroutine = new l1_2(coroutineContext, true);
                }
                coroutine.Q(start, coroutine, block);
            }
        }
        // A subcategory with children stops here, without preparing product arguments and without
        // setting pendingMenuRefresh.
        if (subCategory.getHasSubCategories()) {
            Category firstCategory = null;
            // The first selected category wins. If none is selected, the binding is left
            // unchanged.
            for (Object element : this.fragment.categories) {
                if (((Category) element).getSelected()) {
                    firstCategory = (Category) element;
                    break;
                }
            }
            if (firstCategory != null) {
                ((CategoryBinding) this.fragment.getBinding()).setCategory(firstCategory);
            }
            return;
        }
        this.fragment.prepareProductArgs(subCategory, map, null);
        // Set only after the product arguments are prepared.
        this.fragment.pendingMenuRefresh = true;
    }
}
