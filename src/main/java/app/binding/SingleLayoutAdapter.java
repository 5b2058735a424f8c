/*
 * Every view type is inflated from the same layoutRes, so viewType goes unused; both bind
 * overloads forward to bindItem, the full one with an empty payload list. getItemCount is not
 * defined here, so each subclass has to supply the row count.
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
 * A list adapter whose rows are all inflated from one data-binding layout; subclasses fill a
 * row's binding in bindItem.
 */
public abstract class SingleLayoutAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Data-binding layout resource id inflated for every row.
     */
    public final int layoutRes;

    public SingleLayoutAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void bindItem(BindingViewHolder holder, int position, List<Object> payloads);

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row to the list itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new BindingViewHolder(binding) {
        };
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // An empty payload list marks a full rebind of the row.
        bindItem(holder, position, Collections.emptyList());
    }
}
