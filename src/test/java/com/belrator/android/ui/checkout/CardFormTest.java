/*
 * Robolectric tests that build a card view on the app theme, feed text into its expiry month and
 * year fields, and check what each field keeps after every change. A fresh view is built for each
 * test, so no field text carries over between them.
 */
package com.belrator.android.ui.checkout;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.belrator.android.ui.component.CreditCardView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ro.belrator.global.R;

/** Job 7.9: the card form's expiry fields keep only a real month and a year of the offered list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardFormTest {

    /**
     * The view is built on the app theme with a null attribute set, and each call returns a new
     * instance.
     */
    private CreditCardView card() {
        return new CreditCardView(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null);
    }

    @Test
    public void aSingleDigitMonthIsPaddedAndAMonthPastTwelveIsRefused() {
        EditText month = card().getBinding().cardExpireDateMonthEditText;
        // The whole text is replaced: "5" must come back as "05", and "13" must leave the field
        // empty.
        month.setText("5");
        assertEquals("05", month.getText().toString());
        month.setText("13");
        assertEquals("", month.getText().toString());
    }

    @Test
    public void aOneTypedKeyByKeyCanBecomeOctober() {
        EditText month = card().getBinding().cardExpireDateMonthEditText;
        // Keys are appended one at a time, and the text after the second key must be "10", so a
        // lone "1" has to stay open to a second digit.
        month.append("1");
        month.append("0");
        assertEquals("10", month.getText().toString());
    }

    @Test
    public void onlyTheOfferedYearsPassTheYearField() {
        EditText year = card().getBinding().cardExpireDateYearEditText;
        // The current calendar year is read when the test runs, so the accepted value tracks the
        // clock while 1999 stays outside the list.
        String thisYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        year.setText(thisYear);
        assertEquals(thisYear, year.getText().toString());
        year.setText("1999");
        assertEquals("", year.getText().toString());
    }
}
