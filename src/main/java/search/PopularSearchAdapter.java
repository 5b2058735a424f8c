/*
 * Binds popular or frequent search entries into a single-layout list, using one of two layout and
 * binding pairs chosen by the variant given at construction. The variant fixes the layout passed
 * to SingleLayoutAdapter, and in bindItem it decides which generated binding the holder is cast
 * to, so the two choices must agree. Each row gets its PopularSearchEntity, its position and the
 * shared click listener.
 */
package search;

import java.util.ArrayList;
import java.util.List;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.FrequentSearchItemBinding;
import app.databinding.PopularSearchItemBinding;

import com.belrator.android.model.search.FrequentSearchedItemClickListener;
import com.belrator.android.network.entity.PopularSearchEntity;

import ro.belrator.global.R;

public final class PopularSearchAdapter extends SingleLayoutAdapter {
    /**
     * The caller's list is stored, not copied, so later changes to it show in getItemCount and
     * bindItem once the adapter is notified.
     */
    public final List items;
    public final FrequentSearchedItemClickListener clickListener;
    public final int layoutVariant;

    public PopularSearchAdapter(ArrayList arrayList, FrequentSearchItemClickHandler frequentSearchItemClickHandler, int variant) {
        // Variant 1 selects the v2 layout; 0 and every other value select the original layout.
        super(variant != 1 ? R.layout.frequent_searches_item : R.layout.frequent_searches_v2item);
        this.layoutVariant = variant;
        this.items = arrayList;
        this.clickListener = frequentSearchItemClickHandler;
    }

    @Override // app.binding.SingleLayoutAdapter
    public final void bindItem(BindingViewHolder bindingViewHolder, int position, List list) {
        int variant = this.layoutVariant;
        FrequentSearchedItemClickListener frequentSearchedItemClickListener = this.clickListener;
        List list2 = this.items;
        // Variant 0 casts to FrequentSearchItemBinding, which pairs with the original layout.
        // Other variants cast to PopularSearchItemBinding, which pairs with the v2 layout.
        // Payloads are checked for null but otherwise unused.
        switch (variant) {
            case 0:
                Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
                Intrinsics.checkNotNullParameter(list, "payloads");
                FrequentSearchItemBinding frequentSearchItemBinding = (FrequentSearchItemBinding) bindingViewHolder.binding;
                frequentSearchItemBinding.setItem((PopularSearchEntity) list2.get(position));
                frequentSearchItemBinding.setPosition(position);
                frequentSearchItemBinding.setClickListener(frequentSearchedItemClickListener);
                break;
            default:
                Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
                Intrinsics.checkNotNullParameter(list, "payloads");
                PopularSearchItemBinding popularSearchItemBinding = (PopularSearchItemBinding) bindingViewHolder.binding;
                popularSearchItemBinding.setEntity((PopularSearchEntity) list2.get(position));
                popularSearchItemBinding.setPosition(position);
                popularSearchItemBinding.setItemClickListener(frequentSearchedItemClickListener);
                break;
        }
    }

    @Override // app.binding.SingleLayoutAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        int variant = this.layoutVariant;
        List list = this.items;
        switch (variant) {
            case 0:
                return list.size();
            default:
                return list.size();
        }
    }
}
