package com.belrator.android.network.model.combine;

/** A tap on one image of the shop-the-look header. */
public interface ShopToLookHeaderListItemInterface {
    void onShopToLookHeaderListItemImageClicked(ShopToLookHeaderListItem clickedItem);
}
