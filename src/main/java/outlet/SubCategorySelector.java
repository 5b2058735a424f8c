/*
 * Handles a tap on a middle category. It scrolls the outlet menu list so the tapped row sits at
 * the top and builds a params map of id, title and position. It then launches
 * MiddleCategoryTracker in the background. Last, it passes the category to the fragment's
 * ExtraButton when there are no sub categories, or shows the fragment's selected category item in
 * the binding when there are.
 */
package outlet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.model.category.SubCategory;
import com.belrator.android.ui.outlet.OutletFragment;

import java.util.Collection;
import java.util.HashMap;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.OutletFragmentBinding;

public final class SubCategorySelector {

    public final OutletFragment fragment;
    public SubCategorySelector(OutletFragment fragment){
        this.fragment = fragment;
    }

    public final void onMiddleCategoryClick(SubCategory category, int pos, RecyclerView recyclerSub) {
        Intrinsics.checkNotNullParameter(recyclerSub, "recyclerSub");
        OutletFragment outletFragment = fragment;
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) outletFragment.requireView().findViewById(R.id.recyclerOutletMenus)).getLayoutManager();
        // A list with another kind of layout manager yields null here, and the scroll is skipped
        // instead of failing on a cast.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // Offset 0 puts row pos flush with the top edge; pos 3 makes the fourth row the first
            // visible one.
            linearLayoutManager.scrollToPositionWithOffset(pos, 0);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("middle_category_id", String.valueOf(category.getId()));
        String title = category.getTitle();
        if (title == null) {
            // A null title becomes an empty string, so the map never holds null for this key.
            title = "";
        }
        params.put("middle_category_title", title);
        // Id 42 tapped at pos 3 gives {"middle_category_id":"42", "middle_category_title":title,
        // "middle_category_position":"3"}.
        params.put("middle_category_position", String.valueOf(pos));

        // Launches the tracking coroutine in an empty context with the default start mode.
        MiddleCategoryTracker tracker = new MiddleCategoryTracker(outletFragment, params, null);
        // Runs on Dispatchers.Default, off the main thread. The tracker and navigateToCategory
        // share one params map. Changing it after this point would race the background logging.
        CoroutineLauncher.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), tracker, 2);

        Collection<SubCategory> subCategories = (Collection<SubCategory>) category.getSubCategories();
        // A null list and an empty list take the same path, and pendingRefresh is set only on this
        // path.
        if (subCategories == null || subCategories.isEmpty()) {
            outletFragment.ExtraButton(category, params, null);
            outletFragment.pendingRefresh = true;
        } else {
            OutletFragmentBinding binding = (OutletFragmentBinding) outletFragment.getBinding();
            category.getSelected();
            SubCategory selectedItem = null;
            // The first item in categoryItems whose getSelected is true wins. If none is selected,
            // the binding's sub category stays as it was.
            for (Object item : outletFragment.categoryItems) {
                if (((SubCategory) item).getSelected()) {
                    selectedItem = (SubCategory) item;
                    break;
                }
            }
            if (selectedItem != null) {
                ((OutletFragmentBinding) outletFragment.getBinding()).setSubCategory(selectedItem);
            }
        }
    }
}
