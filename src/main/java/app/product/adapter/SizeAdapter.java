/*
 * Binds a list of Size items into one of two layouts chosen once by mode. Mode 0 uses the size
 * layout with a FragmentOwner as view model; any other mode uses the height layout with a
 * SizeSelectionCallback. For each row, bindItem pads the first item, sets the Size on the binding
 * and calls updateStock. In mode 0 the resulting hasStock then sets the card's content description
 * and the selected flag. hasStock is one adapter field rewritten on every bind, so it only
 * describes the row currently being bound.
 */
package app.product.adapter;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.callbacks.FragmentOwner;
import app.callbacks.SizeSelectionCallback;
import app.databinding.ItemSizeBinding;
import app.databinding.ProductSizeBinding;
import util.ViewUtils;

import com.belrator.android.network.model.productDetail.Size;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class SizeAdapter extends SingleLayoutAdapter {

    public boolean hasStock;

    /**
     * Assigned only by the two list constructors; the mode-only constructor leaves it unset, so it
     * must be set before getItemCount or bindItem runs.
     */
    public ArrayList sizeList;

    public FragmentOwner iProdutSize;

    public SizeSelectionCallback iProductHeight;

    /**
     * Both bindItem and applyPadding take the size path only for 0 and treat every other value
     * like the height mode.
     */
    public int mode;

    /**
     * Constructor for size
     */
    public SizeAdapter(ArrayList items, FragmentOwner fragment) {
        super(R.layout.item_product_detail_size);
        this.mode = 0;
        // The null check runs only on the size constructor's list; the height constructor stores
        // its list unchecked.
        Intrinsics.checkNotNullParameter(items, "sizeList");
        this.sizeList = items;
        this.iProdutSize = fragment;
    }

    /**
     * Mode 1 uses the height layout, any other mode the size layout.
     */
    public SizeAdapter(int mode) {
        super(mode != 1 ? R.layout.item_product_detail_size : R.layout.item_product_detail_height);
        this.mode = mode;
    }

    /**
     * Constructor for height
     */
    public SizeAdapter(ArrayList items, SizeSelectionCallback sizeAdapter) {
        super(R.layout.item_product_detail_height);
        this.mode = 1;
        this.sizeList = items;
        this.iProductHeight = sizeAdapter;
    }

    /**
     * In mode 0 a size with heights is in stock if any height has stock above 0 and exists,
     * otherwise the size's own stock and exists flag decide. Other modes look only at heights, so
     * an empty heights list gives false. Example: heights with stock 0 and 3, the second existing,
     * give true.
     */
    public void updateStock(Size size) {
        switch (mode) {
            case 0:
                hasStock = false;
                if (!size.getHeights().isEmpty()) {
                    for (Size item : size.getHeights()) {
                        if (item.getStock() > 0) {
                            if (item.isExist()) {
                                hasStock = true;
                            }
                        }
                    }

                } else if (size.getStock() > 0) {
                    if (size.isExist()) {
                        hasStock = true;
                    }
                }

                break;
            default:
                hasStock = false;
                for (Size item : size.getHeights()) {
                    if (item.getStock() > 0) {
                        if (item.isExist()) {
                            hasStock = true;
                        }
                    }
                }

                break;
        }
    }

    /**
     * Only the first item gets 16dp of leading padding. Other positions are reset to 0 explicitly
     * because recycled holders may carry the first item's padding; mode 0 sets start padding, the
     * other mode left padding.
     */
    public void applyPadding(BindingViewHolder holder, int position) {
        switch (mode) {
            case 0:
                if (position == 0) {
                    ((ItemSizeBinding) holder.binding).containerLayout.setPaddingRelative(ViewUtils.dpToPx(16), 0, 0, 0);
                } else {
                    ((ItemSizeBinding) holder.binding).containerLayout.setPaddingRelative(0, 0, 0, 0);
                }

                break;
            default:
                if (position == 0) {
                    ((ProductSizeBinding) holder.binding).rootLayout.setPadding(ViewUtils.dpToPx(16), 0, 0, 0);
                } else {
                    ((ProductSizeBinding) holder.binding).rootLayout.setPadding(0, 0, 0, 0);
                }

                break;
        }
    }

    @Override
    public void bindItem(BindingViewHolder holder, int position, List payloads) {
        String description;
        int mode = this.mode;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");

                applyPadding(holder, position);
                ItemSizeBinding binding = (ItemSizeBinding) holder.binding;

                binding.setSize((Size) this.sizeList. get(position));
                // Must run before hasStock is read below, otherwise the flag would still hold the
                // previously bound row's result.
                updateStock((Size)this.sizeList. get(position));

                if (hasStock) {
                    // The content description is the in-stock or sold-out text, so accessibility
                    // services read stock rather than the size value.
                    description = "Stokta";
                } else {
                    description = "Tükendi";
                }
                binding.cardView.setContentDescription(description);

                binding.setViewModel(this.iProdutSize);
                binding.setPosition(position);
                binding.setSelected2(hasStock);

                break;
            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");

                applyPadding(holder, position);
                ProductSizeBinding productSizebinding = (ProductSizeBinding) holder.binding;

                productSizebinding.setSize((Size) this.sizeList. get(position));
                updateStock((Size)this.sizeList. get(position));

                productSizebinding.setItem(this.iProductHeight);
                productSizebinding.setPosition(position);

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts sizeList directly, so an adapter built with only a mode fails here until the list
        // is assigned.
        ArrayList sizeList = this.sizeList;

        return sizeList.size();
    }

}
