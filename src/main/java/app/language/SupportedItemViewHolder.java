/*
 * Row holder for LanguageListAdapter's two mode-0 layouts; it keeps the adapter so binding can
 * read its FragmentHolder listener.
 */
package app.language;

import androidx.databinding.ViewDataBinding;

import app.core2.BindingViewHolder;

public final class SupportedItemViewHolder extends BindingViewHolder {

    public final LanguageListAdapter adapter;

    public SupportedItemViewHolder(LanguageListAdapter adapter, ViewDataBinding binding) {
        super(binding);
        this.adapter = adapter;
    }
}
