package app.ui.callback;

import android.widget.DatePicker;

/** Told when a date is picked in DatePickerView's dialog. */
public interface DateSelectionListener {
    void onDateSelected(DatePicker datePicker);
}
