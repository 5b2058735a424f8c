/*
 * Tells DiffUtil which list entries match, for three item kinds picked by type: 0 is Options, 1 is
 * ShoppingCartItem, and any other value is String. For Options both tests return false. Cart items
 * count as the same item when their itemIds are equal and have the same contents when equals
 * holds. Strings use plain equality for both tests.
 */
package checkout;

import androidx.recyclerview.widget.DiffUtil;

import com.belrator.android.network.entity.Options;
import com.belrator.android.network.model.basket.ShoppingCartItem;
import kotlin.jvm.internal.Intrinsics;

public final class OptionsDiffCallback extends DiffUtil.ItemCallback {

    // Selects which item type this callback compares.
    public final int type;

    public OptionsDiffCallback(int type) {
        super();
        this.type = type;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                Options oldOptions = (Options) oldItem;
                Options newOptions = (Options) newItem;
                Intrinsics.checkNotNullParameter(oldOptions, "oldItem");
                Intrinsics.checkNotNullParameter(newOptions, "newItem");
                // DiffUtil asks about contents only for pairs whose areItemsTheSame is true, which
                // never happens for type 0.
                return false;
            case 1:
                ShoppingCartItem oldCartItem = (ShoppingCartItem) oldItem;
                ShoppingCartItem newCartItem = (ShoppingCartItem) newItem;
                Intrinsics.checkNotNullParameter(oldCartItem, "oldItem");
                Intrinsics.checkNotNullParameter(newCartItem, "newItem");
                // Intrinsics.areEqual is a null-safe equals, so this result depends on
                // ShoppingCartItem.equals.
                return Intrinsics.areEqual(oldCartItem, newCartItem);
            default:
                String oldText = (String) oldItem;
                String newText = (String) newItem;
                Intrinsics.checkNotNullParameter(oldText, "oldItem");
                Intrinsics.checkNotNullParameter(newText, "newItem");
                return Intrinsics.areEqual(oldText, newText);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.type) {
            case 0:
                Options oldOptions = (Options) oldItem;
                Options newOptions = (Options) newItem;
                Intrinsics.checkNotNullParameter(oldOptions, "oldItem");
                Intrinsics.checkNotNullParameter(newOptions, "newItem");
                // With false for every pair, each submitted Options list is handled as every old
                // entry removed and every new one inserted, even when nothing changed.
                return false;
            case 1:
                ShoppingCartItem oldCartItem = (ShoppingCartItem) oldItem;
                ShoppingCartItem newCartItem = (ShoppingCartItem) newItem;
                Intrinsics.checkNotNullParameter(oldCartItem, "oldItem");
                Intrinsics.checkNotNullParameter(newCartItem, "newItem");
                // Identity is the itemId alone. A cart item whose other fields changed keeps its
                // place and is then compared by areContentsTheSame.
                return Intrinsics.areEqual(oldCartItem.getItemId(), newCartItem.getItemId());
            default:
                String oldText = (String) oldItem;
                String newText = (String) newItem;
                Intrinsics.checkNotNullParameter(oldText, "oldItem");
                Intrinsics.checkNotNullParameter(newText, "newItem");
                // For strings, identity and contents are the same test. An edited string, such as
                // "a" becoming "b", therefore shows as a removal plus an insertion and never as an
                // in-place change.
                return Intrinsics.areEqual(oldText, newText);
        }
    }
}
