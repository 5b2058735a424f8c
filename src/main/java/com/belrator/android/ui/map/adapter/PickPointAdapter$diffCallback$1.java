/*
 * Tells DiffUtil how to compare pick points: entries are the same row when their city reference
 * codes match, and unchanged when equals holds.
 */
package com.belrator.android.ui.map.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.belrator.android.network.entity.ShippingCompanyPickPoint;

import kotlin.jvm.internal.Intrinsics;

public final class PickPointAdapter$diffCallback$1 extends DiffUtil.ItemCallback<ShippingCompanyPickPoint> {
    @Override
    public boolean areItemsTheSame(ShippingCompanyPickPoint oldItem, ShippingCompanyPickPoint newItem) {
        // areEqual is null-safe, so two entries that both lack a code count as the same row.
        return Intrinsics.areEqual(oldItem.getCityRefCode(), newItem.getCityRefCode());
    }

    @Override
    public boolean areContentsTheSame(ShippingCompanyPickPoint oldItem, ShippingCompanyPickPoint newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
