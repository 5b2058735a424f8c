/*
 * Copies the date chosen in a date dialog into the owning DatePickerView's shared calendar, shows
 * it in the view's date field, and then tells the view's date selection listener if one is set.
 */
package app.ui.callback;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.ui.component.DatePickerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerView owner;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        DatePickerView pickerView = this.owner;
        Intrinsics.checkNotNullParameter(pickerView, "this$0");
        // Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH
        pickerView.calendar.set(1, year);
        pickerView.calendar.set(2, month);
        // The dialog's month is zero-based, as Calendar.MONTH expects, so it is stored unchanged.
        pickerView.calendar.set(5, dayOfMonth);
        // Locale.US gives the same digits on any device locale; MM is one-based, so day 5 with
        // month index 2 shows as "05 / 03 / " followed by the year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd / MM / yyyy", Locale.US);
        ((BaseEditText) pickerView.findCachedView(R.id.dateEditText)).setText(simpleDateFormat.format(pickerView.calendar.getTime()));
        // The listener runs only after the calendar and the text field are updated, so both
        // already hold the new date.
        if (pickerView.dateSelectionListener != null) {
            Intrinsics.checkNotNullExpressionValue(datePicker, "datePicker");
            pickerView.dateSelectionListener.onDateSelected(datePicker);
        }
    }

    public DatePickerListener(DatePickerView datePickerView) {
        this.owner = datePickerView;
    }
}
