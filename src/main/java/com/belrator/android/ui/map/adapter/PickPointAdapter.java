/*
 * Shows shipping-company pick points in the item_pick_point_list layout. The list lives in an
 * AsyncListDiffer that diffs with the city-code callback. setPickPoints submits lists, and the
 * count, binding and selection methods all read the differ's current list. Selection is a flag
 * changed in place on each item.
 */
package com.belrator.android.ui.map.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;

import com.belrator.android.network.entity.ShippingCompanyPickPoint;

import app.databinding.PickPointItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ro.belrator.global.R;

public final class PickPointAdapter extends SingleLayoutAdapter {
    private PickPointAdapter.ClickPickPoint onItemClickListener;
    private final PickPointAdapter$diffCallback$1 diffCallback = new PickPointAdapter$diffCallback$1();
    /**
     * The only source of the shown list; before the first submission its current list is empty.
     */
    private final AsyncListDiffer<ShippingCompanyPickPoint> differ;

    public PickPointAdapter() {
        super(R.layout.item_pick_point_list);
        this.differ = new AsyncListDiffer(this, this.diffCallback);
    }

    /**
     * Marks every item whose city code matches and clears the rest, returning the last match's
     * index or -1. For example, codes [A, B, C] with B passed gives 1. The flags change in place,
     * with no notify call.
     */
    public final int selectAndGetIndex(ShippingCompanyPickPoint shippingCompanyPickPoint) {
        int selectedIndex = -1;
        int i = 0;

        for (int size = this.getPickPoints().size(); i < size; ++i) {
            if (Intrinsics.areEqual(shippingCompanyPickPoint.getCityRefCode(), this.getPickPoints().get(i).getCityRefCode())) {
                this.getPickPoints().get(i).setSelected(true);
                selectedIndex = i;
            } else {
                this.getPickPoints().get(i).setSelected(false);
            }
        }

        return selectedIndex;
    }

    public final void clearSelection() {
        int i = 0;

        for (int size = this.getPickPoints().size(); i < size; ++i) {
            this.getPickPoints().get(i).setSelected(false);
        }

    }

    public final void setOnClickListener(ClickPickPoint click) {
        this.onItemClickListener = click;
    }

    public final void setPickPoints(List<ShippingCompanyPickPoint> value) {
        // The differ computes the diff off the main thread and swaps lists afterwards, so
        // getPickPoints may still return the old list right after this call.
        this.differ.submitList(value);
    }

    @Override
    public final int getItemCount() {
        return this.getPickPoints().size();
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List<Object> payloads) {
        ViewDataBinding binding = holder.binding;
        ((PickPointItemBinding) binding).setPickPoint(this.getPickPoints().get(position));
        ((PickPointItemBinding) binding).setClickListener(this.onItemClickListener);
    }

    public final List<ShippingCompanyPickPoint> getPickPoints() {
        List<ShippingCompanyPickPoint> currentList = this.differ.getCurrentList();
        return currentList;
    }

    public interface ClickPickPoint {
        void click(ShippingCompanyPickPoint shippingCompanyPickPoint);
    }
}
