package app.combine;

import com.belrator.android.network.model.combine.ShopToLookHeaderListItem;
import com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A header image click only passes the item to Intrinsics.checkNotNullParameter. No other action follows.
 */
public final class ShopToLookHeaderImageClickListener implements ShopToLookHeaderListItemInterface {
    @Override // com.belrator.android.network.model.combine.ShopToLookHeaderListItemInterface
    public final void onShopToLookHeaderListItemImageClicked(ShopToLookHeaderListItem clickedItem) {
        Intrinsics.checkNotNullParameter(clickedItem, "clickedItem");
    }
}
