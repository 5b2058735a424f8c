/*
 * Feeds a RecyclerView of sub-menu rows in one of two modes fixed by kind. With kind 1 it inflates
 * the outlet sub-menu layout and binds through CategoryItemBinding with an OutletStateHolder
 * listener. With kind 0 it inflates the category sub-menu layout and binds through
 * SubCategoryBinding2 with a CategoryFragmentRef listener. The four-argument constructors pick the
 * mode and set the parent category, row list, selected index and listener together. bindItem then
 * copies those shared fields, plus the row position, into each row's binding.
 */
package app.menu;

import com.belrator.android.network.model.category.SubCategory;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.category.CategoryFragmentRef;
import app.databinding.CategoryItemBinding;
import app.databinding.SubCategoryBinding2;
import outlet.OutletStateHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CategorySubMenuAdapter extends SingleLayoutAdapter {
    public SubCategory parentCategory;
    /**
     * Holds the SubCategory rows. Its size is the item count and position indexes into it, so it
     * must be set before the adapter is queried, or getItemCount throws.
     */
    public ArrayList subMenuCategoryList;
    /**
     * Starts at -1 from the one-argument constructor. The four-argument constructors overwrite it
     * with the caller's index, which every bound row then receives unchanged.
     */
    public int selectedIndex;
    /**
     * Typed as Object because it holds either listener type. bindItem casts it to
     * CategoryFragmentRef for kind 0 and to OutletStateHolder otherwise, so a listener that does
     * not match kind throws ClassCastException.
     */
    public Object iMenuListener;
    public int kind;

    public CategorySubMenuAdapter(int kind) {
        // The layout is chosen once, here: kind 1 gets the outlet layout and any other value gets
        // the category layout.
        super(kind == 1 ? R.layout.item_outlet_sub_menus : R.layout.item_category_sub_menus);
        this.kind = kind;
        this.selectedIndex = -1;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the same list size. An unset list raises Kotlin's
        // uninitialized-property exception instead of returning 0.
        switch (this.kind) {
            case 0:
                if (this.subMenuCategoryList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subMenuCategoryList");
                    throw null;
                }
                return this.subMenuCategoryList.size();
            default:
                if (this.subMenuCategoryList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subMenuCategoryList");
                    throw null;
                }
                return this.subMenuCategoryList.size();
        }
    }

    @Override
    public final void bindItem(BindingViewHolder binderHolder, int position, List payloads) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(binderHolder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                SubCategoryBinding2 categoryBinding = (SubCategoryBinding2) binderHolder.binding;
                if (this.parentCategory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentCategory");
                    throw null;
                }
                categoryBinding.setSelectedSubCategory((SubCategory) this.parentCategory);
                if (this.subMenuCategoryList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subMenuCategoryList");
                    throw null;
                }
                categoryBinding.setSubCategory((SubCategory) this.subMenuCategoryList.get(position));
                CategoryFragmentRef categoryListener = (CategoryFragmentRef) this.iMenuListener;
                if (categoryListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iCategorySubMenu");
                    throw null;
                }
                categoryBinding.setListener(categoryListener);
                // setSelectedPosition gets the row position and setPosition gets the adapter-wide
                // selected index; for example, row 2 with selectedIndex 0 receives 2 and 0.
                categoryBinding.setSelectedPosition(position);
                categoryBinding.setPosition(this.selectedIndex);
                break;
            default:
                Intrinsics.checkNotNullParameter(binderHolder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                CategoryItemBinding outletBinding = (CategoryItemBinding) binderHolder.binding;
                if (this.parentCategory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentCategory");
                    throw null;
                }
                outletBinding.setSubCategory(this.parentCategory);
                if (this.subMenuCategoryList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subMenuCategoryList");
                    throw null;
                }
                outletBinding.setCategory((SubCategory) this.subMenuCategoryList.get(position));
                OutletStateHolder outletListener = (OutletStateHolder) this.iMenuListener;
                if (outletListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iOutletSubMenu");
                    throw null;
                }
                outletBinding.setCallback(outletListener);
                // The outlet binding uses the same pairing: setIndex gets the row position and
                // setPosition gets the shared selected index.
                outletBinding.setIndex(position);
                outletBinding.setPosition(this.selectedIndex);
                break;
        }
    }

    public CategorySubMenuAdapter(SubCategory category, ArrayList list, int n, OutletStateHolder outletStateHolder) {
        // Delegating to this(1) selects the outlet layout before the fields are filled in.
        this(1);
        this.parentCategory = category;
        this.subMenuCategoryList = list;
        this.selectedIndex = n;
        this.iMenuListener = outletStateHolder;
    }

    public CategorySubMenuAdapter(SubCategory category, ArrayList list, int n, CategoryFragmentRef fragmentRef) {
        this(0);
        this.parentCategory = category;
        this.subMenuCategoryList = list;
        this.selectedIndex = n;
        this.iMenuListener = fragmentRef;
    }
}
