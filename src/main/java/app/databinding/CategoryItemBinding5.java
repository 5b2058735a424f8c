/*
 * Binds one subcategory row: its title, its rounded image, a click handler, and a nested
 * RecyclerView that is shown only while the subcategory is selected. The setters store the
 * subcategory in dataItem, the CategorySelector in dataExtra and the position in selectedIndex,
 * each raising its own dirty bit and requesting a rebind. The subcategory is also registered as
 * observable slot 0, so its change callbacks arrive in onFieldChange. executeBindings turns the
 * accumulated bits into view updates. A click goes through mCallback1 to _internalCallbackOnClick,
 * which hands the subcategory, the position and the RecyclerView to the selector.
 */
package app.databinding;

import app.media.MediaUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.network.model.category.Category;
import com.belrator.android.network.model.category.SubCategory;

import app.databinding.ClickCallback;
import click.ClickListener;
import app.category.CategorySelector;

import ro.belrator.global.R;

public final class CategoryItemBinding5 extends ProductCardBinding15 implements ClickCallback {
  public static final SparseIntArray viewIdMap;
  static {
    // Slots 0 to 3 (root, image, title and RecyclerView) come from binding tags. These three id
    // lookups complete the 7-slot array.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.categoryMenusCardView, 4);
    viewIdMap.put(R.id.cardCategoryName, 5);
    viewIdMap.put(R.id.categoryArrowImage, 6);
  }
  public final AppCompatImageView categoryImageView;
  private Category category;
  /**
   * Click listener whose id 1 comes back as sourceId. It is created before invalidateAll so that
   * the first full rebind can attach it.
   */
  public final ClickListener mCallback1;

  public CategoryItemBinding5(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }
  private CategoryItemBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.cardview.widget.CardView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.belrator.android.base.view.textview.BaseTextViewBold) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.badgeView.setTag(null);
    this.actionView.setTag(null);
    this.categoryImageView = (AppCompatImageView) bindings[1];
    this.categoryImageView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 selects every branch in executeBindings: it attaches the click listener and is
        // included in both the 0x21 and 0x31 masks.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 60: position, 18: subcategory, 8: listener, 16: category
    if (60 == variableId) {
      this.selectedIndex = (Integer) variable;
      synchronized(this) {
          // Bit 0x4 is in none of the masks executeBindings tests, so a new position schedules a
          // pass that changes no view. The position is read only when a click arrives.
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(60);
      super.requestRebind();
    }
    else if (18 == variableId) {
      setSubCategory((SubCategory) variable);
    }
    else if (8 == variableId) {
      setListener((CategorySelector) variable);
    }
    else if (16 == variableId) {
      this.category = (Category) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setSubCategory(SubCategory subCategory) {
    // Registering under local id 0 moves the change subscription from any previous subcategory to
    // this one, so this subcategory's property changes reach case 0 of onFieldChange.
    updateRegistration(0, subCategory);
    this.dataItem = subCategory;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  public final void setListener(CategorySelector listener) {
    this.dataExtra = listener;
    synchronized(this) {
        // Bit 0x8 is not tested by executeBindings either; the listener is only read at click
        // time.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 : {
        SubCategory subCategory = (SubCategory) object;
        // fieldId 0 means the whole subcategory changed
        if (fieldId == 0) {
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
        }
        // Field id 71 sets 0x10, which is part of the 0x31 mask, so only the selection-dependent
        // visibility is recomputed. For example, 0x10 | 0x40 = 0x50, and 0x50 & 0x21 = 0, so the
        // title and image are left alone.
        if (fieldId == 71) {
          synchronized(this) {
              mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      }
      case 1 : {
        Category data = (Category) object;
        return onData(fieldId);
      }
    }
    return false;
  }
  public final boolean onData(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SubCategory subCategory = (SubCategory) dataItem;
    // 0x31 is subcategory (0x1) | selected (0x10) | full rebind (0x20); any of these requires the
    // selection state to be read again.
    long selectionFlags = dirtyFlags & 0x31L;
    int recyclerVisibility = 0;
    java.lang.String subCategoryCategoryPageImageUrl;
    java.lang.String subCategoryTitle;

    if (selectionFlags != 0) {
            boolean subCategorySelected;
            if (subCategory != null) {
                // read subCategory.selected
                subCategorySelected = subCategory.getSelected();
            } else {
                subCategorySelected = false;
            }
            if (selectionFlags != 0) {
                // Records the chosen selection branch in the local copy only; the stored
                // mDirtyFlags is not affected.
                dirtyFlags |= subCategorySelected ? 0x80L : 0x40L;
            }
            // the subcategory list is only shown for a selected subcategory
            if (!subCategorySelected) {
                recyclerVisibility = View.GONE;
            }
            // Title and image are read again only when the subcategory itself or a full rebind is
            // pending. A selection-only change leaves them null, and the later 0x21 check skips
            // applying them.
            if ((dirtyFlags & 0x21L) != 0 && subCategory != null) {
                    // read subCategory.categoryPageImageUrl
                    subCategoryCategoryPageImageUrl = subCategory.getCategoryPageImageUrl();
                    // read subCategory.title
                    subCategoryTitle = subCategory.getTitle();
            } else {
                    subCategoryCategoryPageImageUrl = null;
                    subCategoryTitle = null;
            }
    } else {
            subCategoryCategoryPageImageUrl = null;
            subCategoryTitle = null;
    }
    if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind, since mCallback1 is final and never changes.
            this.badgeView.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText((BaseTextViewBold) this.actionView, subCategoryTitle);
            AppCompatImageView categoryImageView = this.categoryImageView;
            AppCompatResources.getDrawable(categoryImageView.getContext(), R.drawable.ic_launcher_foreground);
            // A null subcategory passes a null URL and a null title to the views.
            MediaUtils.loadSmallRoundedImage(categoryImageView, subCategoryCategoryPageImageUrl);
    }
    if ((dirtyFlags & 0x31L) != 0) {
            // recyclerVisibility starts at 0 (View.VISIBLE) and becomes GONE for an unselected or
            // null subcategory. For example, selected=false gives GONE and selected=true keeps
            // VISIBLE.
            this.container.setVisibility(recyclerVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    SubCategory subCategory = (SubCategory) dataItem;
    int position = selectedIndex;
    CategorySelector listener = (CategorySelector) dataExtra;
    // A click that arrives before both the selector and the subcategory are set is ignored. The
    // position passed on is whatever selectedIndex holds at click time.
    if (listener != null && subCategory != null) {
            subCategory.getSelected();

            // container was built from slot 3, the RecyclerView, which is why it can be cast back
            // here.
            listener.selectSubCategory(subCategory, position, (RecyclerView) container);
    }
  }
  // dirty flags: 0x1L subCategory, 0x2L data, 0x4L position, 0x8L listener,
  // 0x10L selected, 0x20L full rebind, 0x40L/0x80L selection state
  public long mDirtyFlags = 0xffffffffffffffffL;
}
