package app.callbacks;

import android.widget.AdapterView;

/**
 * Item selection listener that ignores the nothing-selected case.
 */
public abstract class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Called when nothing is selected.
     * Default implementation does nothing.
     *
     * @param parent The AdapterView with no selection
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Default implementation - no action
    }
}
