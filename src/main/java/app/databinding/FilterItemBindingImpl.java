/*
 * Binds one filter option row: the checkbox and the title color follow the option's status text,
 * and a tap on the row passes the option and its position to a handler. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings later redraws the views
 * only when the filter-item bit or the full-invalidate bit is set. Position and handler are never
 * drawn. _internalCallbackOnClick reads them on a click, so they must be set before the user taps.
 */
package app.databinding;

import android.view.View;

import app.callbacks.FilterSelection;
import app.filter2.FilterClickListener;

import click.ClickHandler;
import click.ClickListener;

import ro.belrator.global.R;

public final class FilterItemBindingImpl extends FilterCheckBoxBinding implements ClickHandler {

    // listeners
    public final ClickListener mCallback0;

    public FilterItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are three slots: 0 is the root RelativeLayout, 1 the checkbox and 2 the title. No
        // extra id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.belrator.android.base.view.textview.BaseTextViewMedium) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // initialize
        this.titleView.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new ClickListener(this, 1);
        // Runs after mCallback0 is assigned, so the first executeBindings hands a non-null
        // listener to setOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It is part of the 0xc mask that gates all view
                // updates, while 0x1 (position) and 0x2 (handler) are not.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            // The Integer is unboxed into setPosition(int), so a null position throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (8 == variableId) {
            setHandler((FilterSelection) variable);
        }
        else if (16 == variableId) {
            setFilterItem((com.belrator.android.network.model.product.FilterItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Setting the position bit requests a rebind, but executeBindings draws nothing from
            // it. The new value is used only when the row is next clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public final void setHandler(FilterSelection Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setFilterItem(com.belrator.android.network.model.product.FilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrator.android.network.model.product.FilterItem filterItem = this.mFilterItem;
        java.lang.String filterItemFilterItemStatus = null;
        boolean filterItemFilterItemStatusSELECTED = false;
        int titleViewAndroidColorColorResourceIntVarLcwAquaBlue = 0;
        boolean filterItemFilterItemStatusDISABLED = false;
        boolean viewIntVarFalseTrueIntVar16 = false;

        // Only a new filter item (0x4) or a full invalidate (0x8) recomputes the views. A null
        // item or a null status leaves both flags false, which gives the grey title, an unchecked
        // box and a clickable row.
        if ((dirtyFlags & 0xcL) != 0) {



                if (filterItem != null) {
                    // read filterItem.filterItemStatus
                    filterItemFilterItemStatus = filterItem.getFilterItemStatus();
                }


                if (filterItemFilterItemStatus != null) {
                    // read (filterItem.filterItemStatus).equals("SELECTED")
                    filterItemFilterItemStatusSELECTED = (filterItemFilterItemStatus).equals("SELECTED");
                    // read (filterItem.filterItemStatus).equals("DISABLED")
                    filterItemFilterItemStatusDISABLED = (filterItemFilterItemStatus).equals("DISABLED");
                }
            // These branch bits only record which side of each condition was taken. No later test
            // in this method reads them.
            if((dirtyFlags & 0xcL) != 0) {
                if(filterItemFilterItemStatusSELECTED) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(filterItemFilterItemStatusDISABLED) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // Example: status "SELECTED" gives the lcwAquaBlue title color and a checked box.
                // "DISABLED" gives the lcw_6b778d color, an unchecked box and a row whose clicks
                // are turned off. Any other text matches neither case.
                if(filterItemFilterItemStatusSELECTED) {
                    titleViewAndroidColorColorResourceIntVarLcwAquaBlue = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, R.color.lcwAquaBlue);
                } else {
                    titleViewAndroidColorColorResourceIntVarLcwAquaBlue = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, R.color.lcw_6b778d);
                }
                viewIntVarFalseTrueIntVar16 = !(filterItemFilterItemStatusDISABLED);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleView.setTextColor(titleViewAndroidColorColorResourceIntVarLcwAquaBlue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, filterItemFilterItemStatusSELECTED);
            // disabled items stay unclickable
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, mCallback0, viewIntVarFalseTrueIntVar16);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // filterItem != null
        boolean filterItemJavaLangObjectNull = false;
        // filterItem.filterItemStatus
        java.lang.String filterItemFilterItemStatus = null;
        // position
        int position = this.mPosition;
        // filterItem.filterItemStatus != null
        boolean filterItemFilterItemStatusJavaLangObjectNull = false;
        // filterItem.filterItemStatus.equals("SELECTED")
        boolean filterItemFilterItemStatusSELECTED = false;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // filterItem
        com.belrator.android.network.model.product.FilterItem filterItem = this.mFilterItem;
        // handler
        FilterSelection handler = this.mHandler;



        // The click is dropped unless the handler and the filter item are both set and the item's
        // status is non-null.
        handlerJavaLangObjectNull = (handler) != (null);
        filterItemJavaLangObjectNull = (filterItem) != (null);
        if (handlerJavaLangObjectNull && filterItemJavaLangObjectNull) {




                filterItemFilterItemStatus = filterItem.getFilterItemStatus();

                filterItemFilterItemStatusJavaLangObjectNull = (filterItemFilterItemStatus) != (null);
            if (filterItemFilterItemStatusJavaLangObjectNull) {




                filterItemFilterItemStatusSELECTED = (filterItemFilterItemStatus).equals("SELECTED");

                FilterClickListener castHandlerTo;
                // handler is declared as FilterSelection but must also implement
                // FilterClickListener; otherwise this cast throws ClassCastException.
                castHandlerTo = (FilterClickListener) handler;

                // Passes the filter item together with the position last stored by setPosition.
                castHandlerTo.onItemClick(filterItem, position);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
