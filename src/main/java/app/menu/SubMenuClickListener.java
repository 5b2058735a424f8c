/*
 * Handles a click on a sub-category row inside a MultiTypeAdapter. It updates the selected flags
 * of the SubCategory objects in that adapter's item list, then asks the adapter's extra object to
 * act on the clicked entry. Kind 0 treats the extra as a CategorySelector and the row binding as
 * SubCategoryBinding; any other kind uses SubCategorySelector and SubCategoryItemBinding2. Each
 * click ends with notifyDataSetChanged, because clearing the flags can change rows other than the
 * clicked one.
 */
package app.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.network.model.category.SubCategory;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.category.CategorySelector;
import app.databinding.SubCategoryBinding;
import app.databinding.SubCategoryItemBinding2;
import app.fragment.viewmodel.MultiTypeAdapter;
import outlet.SubCategorySelector;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SubMenuClickListener implements View.OnClickListener {
    /**
     * Row holder whose binding supplies the nested RecyclerView passed to the selector. Its
     * binding class must match kind, or the cast in onClick throws.
     */
    public final BindingViewHolder holderRef;
    public final SingleLayoutAdapter adapterRef;
    /**
     * Adapter position fixed at construction and passed unchanged to the selector.
     */
    public final int position;
    public final SubCategory subCategory;
    public final int kind;

    public SubMenuClickListener(SubCategory subCategory, SingleLayoutAdapter adapter, int position, BindingViewHolder holder,
                                int kind) {
        this.kind = kind;
        this.subCategory = subCategory;
        this.adapterRef = adapter;
        this.position = position;
        this.holderRef = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MultiTypeAdapter categoryAdapter = (MultiTypeAdapter)this.adapterRef;
                int defaultType = MultiTypeAdapter.defaultType;
                Intrinsics.checkNotNullParameter(this.subCategory, "$subCategory");
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(this.holderRef, "$holder");
                List categoryItems = categoryAdapter.getItems();
                // A row with children toggles. The new state is read before the clear loop below,
                // because clearing first would make this row always read as unselected, so the
                // toggle would always turn it on. For example, an already selected row yields
                // false, so after the clear nothing in the list stays selected.
                if (this.subCategory.getHasSubCategories()) {
                    boolean newSelectionState = !this.subCategory.getSelected();
                    ArrayList categories = (ArrayList) categoryItems;
                    // If the item list is null, the clear is skipped and only the clicked row's
                    // flag is set.
                    if (categories != null) {
                        for (SubCategory category : (Iterable<SubCategory>) categories) {
                            category.setSelected(false);
                        }
                    }

                    this.subCategory.setSelected(newSelectionState);
                } else {
                    ArrayList categories = (ArrayList) categoryItems;
                    if (categories != null) {
                        for (SubCategory category : (Iterable<SubCategory>) categories) {
                            category.setSelected(false);
                        }
                    }

                    this.subCategory.setSelected(true);
                }

                // The selector comes from the adapter's extra. If none was set, the click throws
                // Kotlin's uninitialized-property exception before any callback or redraw.
                CategorySelector categorySelector = (CategorySelector)categoryAdapter.getExtra();
                if (categorySelector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iCategoryMenu");
                    throw null;
                }

                boolean isSelected = this.subCategory.getSelected();
                SubCategoryBinding categoryBinding = (SubCategoryBinding)this.holderRef.binding;
                RecyclerView categoryRecycler = categoryBinding.recyclerView;
                Intrinsics.checkNotNullExpressionValue(categoryRecycler, "holder.binding.recyclerCategorySubMenus");
                // Called after the flags are final, so the selector sees this row's updated
                // selected state together with its position and nested list.
                categorySelector.selectSubCategory(this.subCategory, this.position, categoryRecycler);
                categoryAdapter.notifyDataSetChanged();
                break;
            default:
                MultiTypeAdapter outletAdapter = (MultiTypeAdapter)this.adapterRef;
                int outletDefaultType = MultiTypeAdapter.defaultType;
                Intrinsics.checkNotNullParameter(this.subCategory, "$subCategory");
                Intrinsics.checkNotNullParameter(outletAdapter, "this$0");
                Intrinsics.checkNotNullParameter(this.holderRef, "$holder");
                List outletItems = outletAdapter.getItems();
                // Applies the same toggle-or-select rule as kind 0 to the outlet adapter's items.
                if (this.subCategory.getHasSubCategories()) {
                    boolean outletSelectionState = !this.subCategory.getSelected();
                    ArrayList categories = (ArrayList) outletItems;
                    if (categories != null) {
                        for (SubCategory category : (Iterable<SubCategory>) categories) {
                            category.setSelected(false);
                        }
                    }

                    this.subCategory.setSelected(outletSelectionState);
                } else {
                    ArrayList categories = (ArrayList) outletItems;
                    if (categories != null) {
                        for (SubCategory category : (Iterable<SubCategory>) categories) {
                            category.setSelected(false);
                        }
                    }

                    this.subCategory.setSelected(true);
                }

                SubCategorySelector subCategorySelector = (SubCategorySelector)outletAdapter.getExtra();
                if (subCategorySelector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iOutletMenu");
                    throw null;
                }

                boolean outletSelected = this.subCategory.getSelected();
                SubCategoryItemBinding2 outletBinding = (SubCategoryItemBinding2)this.holderRef.binding;
                RecyclerView outletRecycler = outletBinding.subCategoryList;
                Intrinsics.checkNotNullExpressionValue(outletRecycler, "holder.binding.recyclerCategorySubMenus");
                // The outlet selector gets the clicked entry, its stored position and the holder's
                // subCategoryList RecyclerView.
                subCategorySelector.onMiddleCategoryClick(this.subCategory, this.position, outletRecycler);
                outletAdapter.notifyDataSetChanged();
                break;
        }
    }
}
