/*
 * Inflates date_picker_view into this layout and turns its date edit text into a trigger for a
 * DatePickerDialog. The constructor builds that dialog once, opens it on the date current at
 * construction, and hands picks to a DatePickerListener made from this view. Title, hint and date
 * text are read and written directly on the inflated views, found through findCachedView. Each
 * getter returns "" when its view or its text is missing. setMinDate and setMaxDate narrow the
 * dialog's picker, so they work only after the constructor has built the dialog.
 * dateSelectionListener is only stored and handed out here.
 */
package com.belrator.android.ui.component;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.belrator.android.base.view.edittext.BaseEditText;
import com.belrator.android.base.view.textview.BaseTextViewSemiBold;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;

import ro.belrator.global.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callback.DatePickerListener;
import app.ui.callback.DateSelectionListener;

import config.ConfigHelper;

public final class DatePickerView extends LinearLayout {
    /**
     * Taken once in the constructor, and its year, month and day seed the dialog, so the dialog
     * opens on the construction date rather than the date it is shown.
     */
    public final Calendar calendar;
    /**
     * Stays null if the constructor finds no context; the click handler on the date field and both
     * date-bound setters use it.
     */
    public DatePickerDialog datePickerDialog;
    public DateSelectionListener dateSelectionListener;

    /**
     * Raw map from view id to the view found, filled lazily by findCachedView.
     */
    public final LinkedHashMap viewCache;
    public static final int DEFAULT_VALUE = 0;


    public DatePickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, DEFAULT_VALUE);
        calendar = Calendar.getInstance();
        viewCache = new LinkedHashMap();
        Intrinsics.checkNotNullParameter(context, "context");
        // Attaches the inflated children to this view, so the ids used below resolve through
        // findViewById on it.
        LayoutInflater.from(this.getContext()).inflate(R.layout.date_picker_view, this, true);
        ((BaseEditText) this.findCachedView(R.id.dateEditText)).setOnClickListener(view -> datePickerDialog.show());
        // Given this view, and passed to the dialog as its date-set callback.
        DatePickerListener datePickerListener = new DatePickerListener(this);
        Context itContext = this.getContext();
        if (itContext != null) {
            Context context1 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "context");
            // Takes the configured locale, falls back to the device default when ConfigHelper
            // returns null, and installs it as the process-wide Locale default before the dialog
            // is created.
            Locale locale = ConfigHelper.getLocale(context1, null);

            if (locale == null) {
                locale = Locale.getDefault();
            }
            Locale.setDefault(locale);
            // Calendar.MONTH is zero-based, the same scale DatePickerDialog takes, so March
            // reaches the dialog as 2 with no adjustment.
            datePickerDialog = new DatePickerDialog(itContext, datePickerListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    /**
     * Replaces only the shown date text; the dialog's selected date is left alone and still starts
     * at the construction date.
     */
    public final void setDateText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseEditText) this.findCachedView(R.id.dateEditText);
        if (textView != null) {
            textView.setText(value);
        }
    }

    public final void setPlaceholder(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseEditText) this.findCachedView(R.id.dateEditText);
        if (textView != null) {
            textView.setHint(value);
        }
    }

    public final void setTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView textView = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (textView != null) {
            textView.setText(value);
        }
    }

    // Looks a view up by id once and keeps it for later calls.
    public final View findCachedView(int id) {
        Integer key = id;
        LinkedHashMap cache = this.viewCache;
        View viewById = (View) cache.get(key);
        if (viewById == null) {
            viewById = this.findViewById(id);
            if (viewById != null) {
                cache.put(id, viewById);
            } else {
                viewById = null;
            }
        }
        return viewById;
    }

    public final DateSelectionListener getDateSelectionListener() {
        return this.dateSelectionListener;
    }

    public final String getDateText() {
        EditText editText = (BaseEditText) this.findCachedView(R.id.dateEditText);
        if (editText != null) {
            Editable text = editText.getText();
            if (text != null) {
                String valueOf = String.valueOf(text);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final String getPlaceholder() {
        TextView textView = (BaseEditText) this.findCachedView(R.id.dateEditText);
        if (textView != null) {
            CharSequence hint = textView.getHint();
            if (hint != null) {
                String valueOf = String.valueOf(hint);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final String getTitle() {
        TextView textView = (BaseTextViewSemiBold) this.findCachedView(R.id.titleTextView);
        if (textView != null) {
            CharSequence text = textView.getText();
            if (text != null) {
                String valueOf = String.valueOf(text);
                if (valueOf != null) {
                    return valueOf;
                }
            }
        }
        return "";
    }

    public final void setDateSelectionListener(DateSelectionListener dateSelectionListener) {
        this.dateSelectionListener = dateSelectionListener;
    }

    /**
     * Takes epoch milliseconds, the unit DatePicker.setMaxDate uses. If the dialog was never built
     * it throws an uninitialized-property exception.
     */
    public final void setMaxDate(long maxDate) {
        DatePickerDialog dialog = this.datePickerDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
            throw null;
        }
        dialog.getDatePicker().setMaxDate(maxDate);
    }

    /**
     * Same contract as setMaxDate, for the lower bound.
     */
    public final void setMinDate(long minDate) {
        DatePickerDialog dialog = this.datePickerDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("datePickerDialog");
            throw null;
        }
        dialog.getDatePicker().setMinDate(minDate);
    }
}
