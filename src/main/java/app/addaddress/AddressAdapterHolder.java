/*
 * Keeps a LanguageListAdapter alongside the binding that the BindingViewHolder base receives, so
 * code holding the view holder can reach the adapter.
 */
package app.addaddress;

import app.core2.BindingViewHolder;
import app.databinding.BaseBinding;
import app.language.LanguageListAdapter;

public final class AddressAdapterHolder extends BindingViewHolder {
    public final LanguageListAdapter adapter;

    public AddressAdapterHolder(LanguageListAdapter adapter, BaseBinding binding) {
        super(binding);
        this.adapter = adapter;
    }
}
