/*
 * Computes the years, months and days from a birth date to the current clock time with Calendar in
 * the default time zone, borrowing a year or a month when the current month or day has not yet
 * reached the birth one.
 */
package com.belrator.android.model.personalinfo;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AgeCalculator {

    public final Age calculateAge(Date birthDate) {
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthDate.getTime()); 
        
        long timeNow = System.currentTimeMillis(); 
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(timeNow);

        int year;
        int month;
        int day;

        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH (zero-based, hence the +1s) and DAY_OF_MONTH.
        year = now.get(1) - birth.get(1);

        // Example: born 15 Nov 2000, now 20 Feb 2024: month is 2 - 11 < 0, so year drops from 24
        // to 23 and month becomes 12 - 11 + 2 = 3.
        if ((month = (now.get(2) + 1 - (birth.get(2) + 1))) < 0) {
            --year;
            month = 12 - (birth.get(2) + 1) + (now.get(2) + 1);
            if (now.get(5) < birth.get(5)) {
                --month;
            }
        } else if (month == 0) {
            if (now.get(5) < birth.get(5)) {
                --year;
                month = 11;
            }
        } else if (now.get(5) < birth.get(5)) {
            --month;
        }

        if (now.get(5) > birth.get(5)) {
            day = now.get(5) - birth.get(5);
        } else {
            // When the birth day is not yet reached, days run from the birth day in the previous
            // month: born the 20th, now 10 May, April has 30 days, so 30 - 20 + 10 = 20.
            if (now.get(5) < birth.get(5)) {
                day = now.get(5);
                now.add(2, -1);
                day = Math.max(now.getActualMaximum(5), birth.get(5)) - birth.get(5) + day;
            } else if (month == 12) {
                ++year;
                month = 0;
                day = 0;
            } else {
                day = 0;
            }
        }
        // Age takes day, month and year in that order.
        return new Age(day, month, year);
    }
}
