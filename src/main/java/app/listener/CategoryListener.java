package app.listener;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsEvents;

import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;
import com.pelteno.insider.Insider;

/**
 * Holds the application's context (the application-context module of the generated component)
 * and reports the category screen's choices: a tapped segment tab is logged as a main category
 * click, a chosen category or sub-category is visited as a listing page.
 */
public class CategoryListener {

    public final Context context;

    public CategoryListener(Context context) {
        this.context = context;
    }

    /** A segmented parent was tapped at position: its first segment is the one shown. */
    public void onSegmentedCategorySelected(Category parent, int position) {
        onCategoryClicked(parent, position);
    }

    /** The first segment tab of parent was chosen; logged like the second tab's click. */
    public void onCategoryClicked(Category parent, int position) {
        if (context == null || parent.getSubCategories() == null || parent.getSubCategories().isEmpty()) {
            return;
        }
        SubCategory first = parent.getSubCategories().get(0);
        Bundle args = new Bundle();
        args.putString("main_category_id", String.valueOf(first.getId()));
        args.putString("main_category_name", first.getTitle());
        args.putInt("location", position);
        AnalyticsEvents.logEvent(context, "main_category_click", args);
    }

    public void onCategorySelected(Category category, SubCategory subCategory) {
        visitListing(category != null ? category.getTitle() : null, subCategory);
    }

    public void onSubCategoryClicked(Category parent, SubCategory subCategory) {
        visitListing(parent != null ? parent.getTitle() : null, subCategory);
    }

    private void visitListing(String parentTitle, SubCategory subCategory) {
        String title = subCategory != null ? subCategory.getTitle() : parentTitle;
        if (title != null) {
            Insider.Instance.visitListingPage(new String[]{title});
        }
    }
}
