package checkout;

import androidx.recyclerview.widget.DiffUtil;

import com.belrator.android.network.entity.Options;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil item callback for three item kinds, chosen by type: 0 Options, 1 ShoppingCartItem, any
 * other value String. List items of another class fail the casts.
 */
public final class OptionsDiffCallback extends DiffUtil.ItemCallback {

    // Selects which item type this callback compares.
    public final int type;

    public OptionsDiffCallback(int type) {
        super();
        this.type = type;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Options options = (Options) obj;
                Options options2 = (Options) obj2;
                Intrinsics.checkNotNullParameter(options, "oldItem");
                Intrinsics.checkNotNullParameter(options2, "newItem");
                // Options never compare equal, so DiffUtil treats every Options row as removed and
                // inserted on each update and rebinds them all.
                return false;
            case 1:
                ShoppingCartItem shoppingCartItem = (ShoppingCartItem) obj;
                ShoppingCartItem shoppingCartItem2 = (ShoppingCartItem) obj2;
                Intrinsics.checkNotNullParameter(shoppingCartItem, "oldItem");
                Intrinsics.checkNotNullParameter(shoppingCartItem2, "newItem");
                // Content uses ShoppingCartItem equality, while identity uses only the item id.
                return Intrinsics.areEqual(shoppingCartItem, shoppingCartItem2);
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "oldItem");
                Intrinsics.checkNotNullParameter(str2, "newItem");
                // For strings, identity and content are the same plain equality check.
                return Intrinsics.areEqual(str, str2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Options options = (Options) obj;
                Options options2 = (Options) obj2;
                Intrinsics.checkNotNullParameter(options, "oldItem");
                Intrinsics.checkNotNullParameter(options2, "newItem");
                return false;
            case 1:
                ShoppingCartItem shoppingCartItem = (ShoppingCartItem) obj;
                ShoppingCartItem shoppingCartItem2 = (ShoppingCartItem) obj2;
                Intrinsics.checkNotNullParameter(shoppingCartItem, "oldItem");
                Intrinsics.checkNotNullParameter(shoppingCartItem2, "newItem");
                // areEqual treats two null item ids as equal, so two items without ids count as
                // the same item.
                return Intrinsics.areEqual(shoppingCartItem.getItemId(), shoppingCartItem2.getItemId());
            default:
                String str = (String) obj;
                String str2 = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "oldItem");
                Intrinsics.checkNotNullParameter(str2, "newItem");
                return Intrinsics.areEqual(str, str2);
        }
    }
}
