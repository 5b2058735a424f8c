/*
 * RecyclerView adapter that shows FilterItem rows in one of two layouts, chosen by mode. Mode 0
 * uses the color filter layout and binding class, and any other mode uses the plain filter item
 * layout. Binding puts each row's item, the shared FilterSelectionHandler and the row position on
 * the generated binding, so a click in a row reaches the handler together with its index. The list
 * and the handler are set only by the three-argument constructor; with the one-argument
 * constructor, getItemCount and bindItem throw until both are assigned.
 */
package app.filter2;

import app.core2.BindingViewHolder;
import app.binding.SingleLayoutAdapter;
import app.databinding.FilterItemBinding;
import app.databinding.FilterItemBinding7;

import com.belrator.android.network.model.product.FilterItem;

import java.util.ArrayList;
import java.util.List;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends SingleLayoutAdapter {
    public int mode;
    public ArrayList items;
    public FilterSelectionHandler selector;

    // Primary constructor
    public FilterAdapter(int type) {
        // The layout is chosen before mode is stored: 1 selects item_filter and any other value
        // the color layout. bindItem casts holder.binding to FilterItemBinding7 only in mode 0 and
        // to FilterItemBinding otherwise, so the layout and the mode must agree.
        super(type != 1 ? R.layout.item_color_filter_in_product_list_filter : R.layout.item_filter);
        this.mode = type;
    }

    // Secondary constructor
    public FilterAdapter(ArrayList items, FilterSelectionHandler selector, int type) {
        // Folds any type into 0 or 1 before delegating, so through this constructor the layout and
        // the binding class used by bindItem agree. For example, type 5 becomes 0, which gives the
        // color layout with FilterItemBinding7.
        this(type != 1 ? 0 : 1);
        this.items = items;
        this.selector = selector;
    }

    /**
     * Clears the padding of the row's container, or of colorItem in mode 0. Outside mode 0 only
     * the first row (index 0) is touched, and each branch's cast requires the holder's binding to
     * be that mode's class.
     */
    public final void resetPadding(BindingViewHolder holder, int index) {
        switch (mode) {
            default:
                if (index == 0) {
                    FilterItemBinding defaultBinding = (FilterItemBinding) holder.binding;
                    defaultBinding.container.setPadding(0, 0, 0, 0);
                }
                return;

            case 0:
                FilterItemBinding7 colorBinding = (FilterItemBinding7) holder.binding;
                if (index == 0) {
                    colorBinding.colorItem.setPadding(0, 0, 0, 0);
                } else {
                    colorBinding.colorItem.setPadding(0, 0, 0, 0);
                }
                return;

        }
    }

    @Override
    public final void bindItem(BindingViewHolder holder, int position, List payloads) {
        // Both branches follow the same order: check the arguments, reset the padding, then set
        // the item, the handler and the position on the binding. Payloads are checked for null but
        // are not read otherwise.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");

                resetPadding(holder, position);

                FilterItemBinding7 colorBinding = (FilterItemBinding7) holder.binding;

                if (items != null) {
                    colorBinding.setFilter(((FilterItem) items.get(position)));
                } else {
                    // items is null only when the one-argument constructor was used and nothing
                    // assigned it. The Kotlin helper throws UninitializedPropertyAccessException,
                    // so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("colorFilterItems");
                    throw null;
                }
                // The handler must be set as well; a null selector throws in the same way, after
                // the item has already been put on the binding.
                if (selector != null) {
                    colorBinding.setFilterState(selector);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iFilter");
                    throw null;
                }

                colorBinding.setPosition(position);
                break;

            default:
                Intrinsics.checkNotNullParameter(holder, "holder");
                Intrinsics.checkNotNullParameter(payloads, "payloads");

                resetPadding(holder, position);

                FilterItemBinding defaultBinding = (FilterItemBinding) holder.binding;

                if (items != null) {
                    defaultBinding.setItem(((FilterItem) items.get(position)));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filterItems");
                    throw null;
                }
                if (selector != null) {
                    defaultBinding.setHandler(selector);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("iFilter");
                    throw null;
                }
                defaultBinding.setPosition(position);
                break;

        }
    }

    @Override
    public final int getItemCount() {
        // Both branches return the size of items and throw in the same way when it was never set.
        switch (mode) {
            case 0:
                if (items != null) {
                    return items.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("colorFilterItems");
                    throw null;
                }
            default:
                if (items != null) {
                    return items.size();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("filterItems");
                    throw null;
                }

        }
    }
}
