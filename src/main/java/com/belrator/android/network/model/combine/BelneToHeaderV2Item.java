/*
 * Gson fills imageUrls from the "imageUrls" key, and the list is stored and returned by reference.
 * Like the single-image header, it implements IBelneTo, is Serializable, and answers a constant
 * view type, here the V2 combine-detail header type.
 */
package com.belrator.android.network.model.combine;

import com.google.gson.annotations.SerializedName;
import com.belrator.android.network.model.product.IBelneTo;
import com.belrator.android.network.model.product.ProductItemViewType;

import kotlin.random.Random;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header cell holding a list of image entries instead of one URL. Its id follows the same
 * on-demand scheme as BelneToHeaderItem.
 */
public final class BelneToHeaderV2Item implements IBelneTo, Serializable {
    /**
     * Stays null until getId or set_id fills it. It is a non-transient field, so a stored id
     * survives Java serialization.
     */
    private Integer _id;
    @SerializedName("imageUrls")
    private ArrayList<ShopToLookHeaderListItem> imageUrls;

    public BelneToHeaderV2Item(ArrayList<ShopToLookHeaderListItem> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getId() {
        // The first call draws a random int, takes its absolute value and keeps the remainder
        // modulo 10000 in _id; later calls reuse it. For 98765432 this gives 5432.
        if (get_id() == null) {
            set_id(Integer.valueOf(Math.abs(Random.Default.nextInt()) % 10000));
        }
        Integer id = get_id();
        Intrinsics.checkNotNull(id);
        return id.intValue();
    }

    public final ArrayList<ShopToLookHeaderListItem> getImageUrls() {
        return this.imageUrls;
    }

    public final void setImageUrls(ArrayList<ShopToLookHeaderListItem> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemViewType() {
        return ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_V2_ITEM.getType();
    }

    @Override
    public Integer get_id() {
        return this._id;
    }

    @Override
    public void set_id(Integer id) {
        this._id = id;
    }
}
