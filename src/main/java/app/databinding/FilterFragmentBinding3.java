/*
 * Connects the clear and apply actions of a filter screen to the NewFilterFragment stored by
 * setFilterFragment. executeBindings attaches both click listeners only on a full invalidation.
 * Storing the fragment sets bit 1 but changes no views, because clicks read mFilterFragment when
 * they happen. A clear click resets the selected filters, the saved price range and the fragment's
 * price fields, then either unchecks the checkbox or re-sends the last request with the cleared
 * values. An apply click asks the fragment to apply and close. Both clicks do nothing while no
 * fragment is set.
 */
package app.databinding;

import android.content.ContextWrapper;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.belrator.android.base.view.textview.BaseTextViewBold;
import com.belrator.android.base.view.textview.BaseTextViewMedium;
import com.belrator.android.network.request.BaseRequest;
import com.belrator.android.network.request.CampaignProductsRequest;
import com.belrator.android.network.request.ProductsRequest;
import com.belrator.android.network.request.SearchProductsRequest;
import com.belrator.android.ui.filter.FilterViewModel;
import com.belrator.android.ui.filter.NewFilterFragment;

import java.util.ArrayList;

import app.databinding.ClickCallback;
import click.ClickListener;
import config.ConfigHelper;
import ro.belrator.global.R;
import util.ViewUtils;

public final class FilterFragmentBinding3 extends FilterFragmentBinding2 implements ClickCallback {

    /**
     * Maps eight layout ids to slots 3 to 10 of the mapBindings array; slots 0 to 2 hold the root
     * and the two text views found by binding tags.
     */
    public static final SparseIntArray viewIds;
    public final ClickListener applyListener;
    public final ClickListener clearListener;
    /**
     * Bits: 1 for the fragment, 2 for a full invalidation.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_top, 3);
        sparseIntArray.put(R.id.toolbarTitle, 4);
        sparseIntArray.put(R.id.ivClose, 5);
        sparseIntArray.put(R.id.onSaleOnlyFilterLayout, 6);
        sparseIntArray.put(R.id.onSaleOnlyFilterImage, 7);
        sparseIntArray.put(R.id.onSaleOnlyFilterSwitch, 8);
        sparseIntArray.put(R.id.recyclerFilterMain, 9);
        sparseIntArray.put(R.id.buttons, 10);
    }

    public FilterFragmentBinding3(View view, DataBindingComponent component) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, viewIds));
    }

    // Receives the views found by a single mapBindings call.
    private FilterFragmentBinding3(DataBindingComponent component, View view, Object[] mapBindings) {
        super(component, view, (BaseTextViewMedium) mapBindings[1], (BaseTextViewBold) mapBindings[2], (AppCompatImageView) mapBindings[5], (RelativeLayout) mapBindings[6], (AppCompatCheckBox) mapBindings[8], (RecyclerView) mapBindings[9], (BaseTextViewBold) mapBindings[4]);
        // invalidateAll at the end of the constructor replaces this with exactly bit 2.
        this.dirtyFlags = -1L;
        CardView cardView = (CardView) mapBindings[10];
        AppCompatImageView appCompatImageView = (AppCompatImageView) mapBindings[7];
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[3];
        this.countText.setTag(null);
        this.titleText.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Source id 1 selects the clear branch and 2 the apply branch of _internalCallbackOnClick.
        this.clearListener = new ClickListener(this, 1);
        this.applyListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override // app.databinding.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasFragment;
        // Source ids other than 1 and 2 are ignored.
        if (sourceId != 1) {
            boolean canApply = false;
            if (sourceId == 2) {
                NewFilterFragment newFilterFragment = this.mFilterFragment;
                if (newFilterFragment != null) {
                    canApply = true;
                }
                if (canApply) {
                    newFilterFragment.applyFilterAndClose();
                }
            }
        } else {
            NewFilterFragment fragment = this.mFilterFragment;
            if (fragment == null) {
                hasFragment = false;
            } else {
                hasFragment = true;
            }
            if (hasFragment) {
                BaseTextViewMedium baseTextViewMedium = ((FilterFragmentBinding2) fragment.getBinding()).countText;
                // Blocks a second click on countText for 1000 ms.
                ViewUtils.preventDoubleClick(baseTextViewMedium, 1000L);
                ArrayList arrayList = fragment.getFilterViewModel().selectedFilters;
                // The list is cleared in place, so the same object later given to the request is
                // now empty.
                if (arrayList != null) {
                    arrayList.clear();
                }
                Context context = fragment.getContext();
                // With no context, the saved price values stay as they are, but the fragment
                // fields below are still reset.
                if (context != null) {
                    // The context must be Hilt's FragmentContextWrapper; any other Context type
                    // makes this cast throw ClassCastException.
                    ContextWrapper contextWrapper = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) context;
                    ConfigHelper.saveMinPrice(contextWrapper, null);
                    ConfigHelper.saveMaxPrice(contextWrapper, null);
                    ConfigHelper.putString(contextWrapper, "PRICE_RANGE_TITLE", null);
                }
                // These fields are cleared before the request branches read them, so every re-sent
                // request carries null min and max prices.
                fragment.priceRangeTitle = null;
                fragment.minPrice = null;
                fragment.maxPrice = null;
                // If the checkbox was checked, unchecking it is the only further step and no
                // request is sent from here. Otherwise, the type of the last request decides which
                // fetch is repeated.
                if (((FilterFragmentBinding2) fragment.getBinding()).checkBox.isChecked()) {
                    ((FilterFragmentBinding2) fragment.getBinding()).checkBox.setChecked(false);
                } else if (fragment.getFilterViewModel().lastRequest instanceof SearchProductsRequest) {
                    BaseRequest baseRequest = fragment.getFilterViewModel().lastRequest;
                    SearchProductsRequest searchProductsRequest = baseRequest instanceof SearchProductsRequest ? (SearchProductsRequest) baseRequest : null;
                    if (searchProductsRequest != null) {
                        searchProductsRequest.setFilters(fragment.getFilterViewModel().selectedFilters);
                    }
                    if (searchProductsRequest != null) {
                        searchProductsRequest.setMinPrice(fragment.minPrice);
                    }
                    if (searchProductsRequest != null) {
                        searchProductsRequest.setMaxPrice(fragment.maxPrice);
                    }
                    // For example, with two filters selected and a price range of 10 to 50, the
                    // repeated search carries an empty filter list and null prices.
                    fragment.getFilterViewModel().fetchSearchProducts(searchProductsRequest);
                } else if (fragment.getFilterViewModel().lastRequest instanceof ProductsRequest) {
                    BaseRequest baseRequest2 = fragment.getFilterViewModel().lastRequest;
                    ProductsRequest productsRequest = baseRequest2 instanceof ProductsRequest ? (ProductsRequest) baseRequest2 : null;
                    if (productsRequest != null) {
                        productsRequest.setFilters(fragment.getFilterViewModel().selectedFilters);
                    }
                    if (productsRequest != null) {
                        productsRequest.setMinPrice(fragment.minPrice);
                    }
                    if (productsRequest != null) {
                        productsRequest.setMaxPrice(fragment.maxPrice);
                    }
                    // A products request with event data is re-sent through fetchEventProducts;
                    // any other products request goes through fetchProducts.
                    if ((productsRequest != null ? productsRequest.getEventData() : null) != null) {
                        fragment.getFilterViewModel().fetchEventProducts(productsRequest);
                    } else {
                        fragment.getFilterViewModel().fetchProducts(productsRequest);
                    }
                } else if (fragment.getFilterViewModel().lastRequest instanceof CampaignProductsRequest) {
                    BaseRequest baseRequest3 = fragment.getFilterViewModel().lastRequest;
                    CampaignProductsRequest campaignProductsRequest = baseRequest3 instanceof CampaignProductsRequest ? (CampaignProductsRequest) baseRequest3 : null;
                    if (campaignProductsRequest != null) {
                        campaignProductsRequest.setFilters(fragment.getFilterViewModel().selectedFilters);
                    }
                    if (campaignProductsRequest != null) {
                        campaignProductsRequest.setMinPrice(fragment.minPrice);
                    }
                    if (campaignProductsRequest != null) {
                        campaignProductsRequest.setMaxPrice(fragment.maxPrice);
                    }
                    FilterViewModel filterViewModel = fragment.getFilterViewModel();
                    // The instanceof test above ensures the request is non-null, so this check
                    // passes.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(campaignProductsRequest);
                    filterViewModel.fetchCampaignProducts(campaignProductsRequest);
                }
            }
        }
    }

    @Override
    public final void setFilterFragment(NewFilterFragment newFilterFragment) {
        this.mFilterFragment = newFilterFragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, attaches the listeners; bit 1 from setFilterFragment
        // needs no view work.
        if ((flags & 2) != 0) {
            this.countText.setOnClickListener(this.clearListener);
            this.titleText.setOnClickListener(this.applyListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is dropped; nothing in executeBindings
            // depends on it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Variable 31, the filter fragment, is the only one accepted.
        if (31 != variableId) {
            return false;
        }
        setFilterFragment((NewFilterFragment) obj);
        return true;
    }
}
