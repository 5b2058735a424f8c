/*
 * RecyclerView asks getItemViewType for each position and gets back the subclass's layout id; that
 * id then reaches onCreateViewHolder as viewType and is inflated there, and both bind calls end in
 * bindItem, so a subclass only supplies layout ids and binding code.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.core2.BindingViewHolder;

/**
 * A list adapter whose rows may use different data-binding layouts: each row's layout id is its
 * view type, and subclasses fill a row's binding in bindItem.
 */
public abstract class ItemListAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Only its size is read here, as the row count, so getItemLayoutId and bindItem are only asked
     * about positions inside it.
     */
    public final List items;

    public ItemListAdapter(List items) {
        this.items = items;
    }

    public abstract int getItemLayoutId(int position);

    public abstract void bindItem(BindingViewHolder holder, int position, List<Object> payloads);

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id here, so an id that is not a layout fails to inflate;
        // attachToRoot is false because RecyclerView attaches rows itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new BindingViewHolder(binding) {
        };
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // A full bind gets an empty payload list, so bindItem can take an empty list to mean the
        // whole row is redrawn.
        bindItem(holder, position, Collections.emptyList());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
