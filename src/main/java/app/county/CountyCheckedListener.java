package app.county;

import android.widget.CompoundButton;

import address.AddressCallback;
import app.adapter.MultiTypeAdapter;
import com.belrator.android.network.model.address.County;

/**
 * Checkbox listener of a county row: stores the new state on the county at position and reports it
 * to the adapter's listener.
 */
public final class CountyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiTypeAdapter adapter;
    public final int position;

    public CountyCheckedListener(MultiTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        County county = (County) adapter.items.get(position);
        county.setSelected(isChecked);
        ((AddressCallback) adapter.listener).onCountySelected(county);
    }
}
