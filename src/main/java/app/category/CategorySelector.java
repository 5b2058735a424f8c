/*
 * Handles a tap on a sub-category: it scrolls the menu list, logs an analytics event, and then
 * either shows the selected top category again or hands the sub-category to the fragment's product
 * loading. It keeps no state except the fragment. It reads and writes that fragment's view, view
 * model, category list, binding and pendingMenuRefresh flag, so it works only while the fragment
 * has a view, since requireView throws otherwise.
 */
package app.category;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CategoryBinding;
import app.event.LogEventBlock;
import app.listener.CategoryListener;

import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.category.CategoryFragment;

import java.util.HashMap;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySelector {
    public final CategoryFragment fragment;

    public CategorySelector(CategoryFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Precondition: recyclerView must be non-null, or the Kotlin check throws before anything else
     * happens. The menu list is looked up in the fragment's view on every call.
     */
    public final void selectSubCategory(SubCategory subCategory, int position, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerSub");
        RecyclerView recyclerMenus = (RecyclerView) this.fragment.requireView().findViewById(R.id.recyclerCategoryMenus);
        RecyclerView.LayoutManager layoutManager = recyclerMenus.getLayoutManager();
        // scrollToPositionWithOffset exists only on LinearLayoutManager, so any other layout
        // manager, or none, skips the scroll instead of failing the cast.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            layoutManager = null;
        }
        LinearLayoutManager llmMenus = (LinearLayoutManager) layoutManager;
        if (llmMenus != null) {
            // Offset 0 aligns the item at the given position with the top edge, so position 3
            // becomes the first visible row.
            llmMenus.scrollToPositionWithOffset(position, 0);
        }
        // All event values are strings: a sub-category with id 12 at position 3 gives
        // middle_category_id "12" and middle_category_position "3", and a null title becomes the
        // text "null" through String.valueOf.
        HashMap map = new HashMap();
        map.put("middle_category_id", String.valueOf(subCategory.getId()));
        map.put("middle_category_title", String.valueOf(subCategory.getTitle()));
        map.put("middle_category_position", String.valueOf(position));
        CategoryListener listener = this.fragment.getCategoryViewModel().categoryListener;
        // Logging is skipped without error when there is no listener or the listener has no
        // context; the rest of the method still runs.
        if (listener != null) {
            Context context = listener.context;
            if (context != null) {
                LogEventBlock block = new LogEventBlock(context, map, null);
                // Starts the logging block as a standalone coroutine on the default dispatcher
                CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), block, 2);
            }
        }
        // Sub-categories with children stop here: the first Category flagged selected is put back
        // on the binding, and no product arguments are prepared. If none is selected, the binding
        // is left as it is; each element must be a Category or the cast throws.
        if (subCategory.getHasSubCategories()) {
            Category firstCategory = null;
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
        // A leaf sub-category reuses the event map as product arguments, and pendingMenuRefresh is
        // set only on this path.
        this.fragment.prepareProductArgs(subCategory, map, null);
        this.fragment.pendingMenuRefresh = true;
    }
}
