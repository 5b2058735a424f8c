/*
 * Binds one colour swatch in a filter list to a FilterItem and derives its look from the item's
 * status string. A "SELECTED" status shows the overlay icon and widens the image padding. A
 * "DISABLED" status shows the check icon and makes the swatch unclickable. The position and the
 * FilterSelectionHandler are only stored; they are read when the swatch is tapped, and the
 * handler's selectItem then receives the item and its position. Views are redrawn only when the
 * filter changed or on a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.filter2.FilterSelectionHandler;
import app.media.MediaUtils;
import click.ClickHandler;
import click.ClickListener;

import com.belrator.android.network.model.product.FilterItem;
import com.belrator.android.views.ColorFilterImageView;
import com.belrator.android.views.ColorFilterItem;

import ro.belrator.global.R;

public final class ColorFilterItemBinding extends FilterItemBinding7 implements ClickHandler {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The untagged colour layout lands in slot 4 of the five-slot binding array.
    sViewsWithIds.put(R.id.colorRelativeLayout, 4);
  }
  // listeners
  public final ClickListener clickListener;
  /**
   * Bits: 0x1 position, 0x2 filter state, 0x4 filter, 0x8 full refresh. The field starts at -1
   * until invalidateAll narrows it to 0x8.
   */
  public long dirtyFlags = -1L;

  public ColorFilterItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ColorFilterItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, ((ImageView) bindings[2])
        , ((ColorFilterItem) bindings[0])
        , ((ColorFilterImageView) bindings[1])
        , ((ImageView) bindings[3])
        );
    this.icon.setTag(null);
    this.colorItem.setTag(null);
    this.colorImage.setTag(null);
    this.checkIcon.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListener(this, 1);
    // The listener must exist before invalidateAll, since the first pass attaches it through
    // setOnClick.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (60 == variableId) {
      // The value must be a non-null Integer, because it is unboxed into setPosition's int
      // parameter.
      setPosition((java.lang.Integer) variable);
    }
    else if (8 == variableId) {
      setFilterState((FilterSelectionHandler) variable);
    }
    else if (16 == variableId) {
      setFilter((FilterItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void setPosition(int Position) {
    // executeBindings does not test the position or state bits, so these setters change only what
    // the next tap passes to the handler.
    this.mPosition = Position;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public final void setFilterState(FilterSelectionHandler FilterState) {
    this.mFilterState = FilterState;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  @Override
  public final void setFilter(FilterItem Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    FilterItem filter = this.mFilter;
    java.lang.String filterFullUrl = null;
    java.lang.String filterFilterItemStatus = null;
    boolean filterFilterItemStatusSELECTEDJavaLangStringEqualsFilterFilterItemStatus = false;
    int colorImageViewVisibility = 0;
    int checkIconViewVisibility = 0;
    boolean filterFilterItemStatusDISABLEDJavaLangStringEqualsFilterFilterItemStatus = false;
    boolean colorItemClickableBoolean = false;
    float colorImagePaddingDimension = 0f;

    // 0xc means the filter changed or a full refresh. A null filter or null status leaves both
    // status tests false, so the icon is hidden, the padding is small, the check icon is hidden
    // and the swatch stays clickable.
    if ((dirtyFlags & 0xcL) != 0) {

        if (filter != null) {
            // read Filter.iconPath
            filterFullUrl = filter.getIconPath();
            // read Filter.filterItemStatus
            filterFilterItemStatus = filter.getFilterItemStatus();
        }
        // Status is matched by exact, case-sensitive string, so "selected" counts as neither
        // state.
        if(filterFilterItemStatus != null) {
                // read Filter.filterItemStatus.equals("SELECTED")
                filterFilterItemStatusSELECTEDJavaLangStringEqualsFilterFilterItemStatus = filterFilterItemStatus.equals("SELECTED");
                // read Filter.filterItemStatus.equals("DISABLED")
                filterFilterItemStatusDISABLEDJavaLangStringEqualsFilterFilterItemStatus = filterFilterItemStatus.equals("DISABLED");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if(filterFilterItemStatusSELECTEDJavaLangStringEqualsFilterFilterItemStatus) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if(filterFilterItemStatusDISABLEDJavaLangStringEqualsFilterFilterItemStatus) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
        }
        // Example: status "SELECTED" gives a visible icon and app_margin_medium padding. Any other
        // status gives an INVISIBLE icon, which still keeps its space, and app_margin_small
        // padding.
        colorImageViewVisibility = filterFilterItemStatusSELECTEDJavaLangStringEqualsFilterFilterItemStatus ? View.VISIBLE : View.INVISIBLE;
        colorImagePaddingDimension = filterFilterItemStatusSELECTEDJavaLangStringEqualsFilterFilterItemStatus ? colorImage.getResources().getDimension(R.dimen.app_margin_medium) : colorImage.getResources().getDimension(R.dimen.app_margin_small);
        checkIconViewVisibility = filterFilterItemStatusDISABLEDJavaLangStringEqualsFilterFilterItemStatus ? View.VISIBLE : View.INVISIBLE;
        // Disabled swatches are bound with clickable false, so taps on them do not reach the
        // listener.
        colorItemClickableBoolean = !filterFilterItemStatusDISABLEDJavaLangStringEqualsFilterFilterItemStatus;
    }
    if ((dirtyFlags & 0xcL) != 0) {

        this.icon.setVisibility(colorImageViewVisibility);
        ViewBindingAdapter.setOnClick(this.colorItem, clickListener, colorItemClickableBoolean);
        ViewBindingAdapter.setPadding(this.colorImage, colorImagePaddingDimension);
        // filterFullUrl stays null when the filter is absent, and that null is passed to
        // loadRoundedImage.
        MediaUtils.loadRoundedImage(this.colorImage, filterFullUrl);
        this.checkIcon.setVisibility(checkIconViewVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // position
    int position = this.mPosition;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    FilterSelectionHandler viewModel = this.mFilterState;
    // item.getFilterItemStatus() != null
    boolean viewModelGetFilterItemStatusJavaLangObjectNull = false;
    // item != null
    boolean itemJavaLangObjectNull = false;
    // item.getFilterItemStatus()
    java.lang.String viewModelGetFilterItemStatus = null;
    // item
    FilterItem item = this.mFilter;

    itemJavaLangObjectNull = (item) != (null);
    viewModelJavaLangObjectNull = (viewModel) != (null);
    // The tap needs a handler, an item and a non-null status. The status value does not change the
    // call, so tapping an already selected item also calls selectItem.
    if ((viewModelJavaLangObjectNull)) {

        if ((itemJavaLangObjectNull)) {

            viewModelGetFilterItemStatus = item.getFilterItemStatus();
            viewModelGetFilterItemStatusJavaLangObjectNull = (viewModelGetFilterItemStatus) != (null);
        }
        if ((viewModelGetFilterItemStatusJavaLangObjectNull)) {

            // item.getFilterItemStatus().equals("SELECTED")
            boolean viewModelGetFilterItemStatusEqualsSELECTED = false;
            viewModelGetFilterItemStatusEqualsSELECTED = viewModelGetFilterItemStatus.equals("SELECTED");
            viewModel.selectItem(item, position);
        }
    }
  }
}
