/*
 * Describes a header cell for the combine-detail product list: an optional count of combined items
 * and an image URL, which Gson reads under the JSON names shown. It reports a fixed view type
 * constant. It also reports an id that it makes up on the first request and keeps afterwards.
 */
package com.belrator.android.network.model.combine;

import com.google.gson.annotations.SerializedName;
import com.belrator.android.network.model.product.IBelneTo;
import com.belrator.android.network.model.product.ProductItemViewType;

import kotlin.random.Random;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BelneToHeaderItem implements IBelneTo, Serializable {
    /**
     * Null until getId first runs; set_id lets a caller fix the id beforehand.
     */
    private Integer _id;
    @SerializedName("combineProductItemCount")
    private final Integer combineProductItemCount;
    @SerializedName("imageUrl")
    private String imageUrl;

    public BelneToHeaderItem(Integer combineProductItemCount, String imageUrl) {
        this.combineProductItemCount = combineProductItemCount;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getId() {
        // Assigns the id once and caches it, so repeated calls return the same number. For
        // example, nextInt() giving -123456 becomes 123456, and 123456 % 10000 = 3456.
        if (get_id() == null) {
            set_id(Integer.valueOf(Math.abs(Random.Default.nextInt()) % 10000));
        }
        Integer id = get_id();
        Intrinsics.checkNotNull(id);
        return id.intValue();
    }

    public final Integer getCombineProductItemCount() {
        return this.combineProductItemCount;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public int getItemViewType() {
        return ProductItemViewType.CELL_TYPE_COMBINE_DETAIL_HEADER_ITEM.getType();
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
