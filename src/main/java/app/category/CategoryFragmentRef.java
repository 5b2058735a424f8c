/*
 * Wraps one CategoryFragment in a public final field fixed at construction, with no other state or
 * behavior.
 */
package app.category;

import com.belrator.android.ui.category.CategoryFragment;

public final class CategoryFragmentRef {
    public final CategoryFragment fragment;

    public CategoryFragmentRef(CategoryFragment fragment) {
        this.fragment = fragment;
    }
}
