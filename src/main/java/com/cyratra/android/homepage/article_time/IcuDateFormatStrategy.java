/*
 * Formats a millisecond timestamp with ICU's SimpleDateFormat, using the given pattern, an
 * optional locale and an optional time zone id. If setDateFormatSymbols was called earlier with a
 * non-null array, the AM/PM strings stored there replace the locale's own AM/PM markers in every
 * later format call.
 */
package com.cyratra.android.homepage.article_time;

import android.icu.text.DateFormatSymbols;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Locale;

public class IcuDateFormatStrategy implements DateFormatStrategy {

    /**
     * Holds only the AM/PM override. It stays null until setDateFormatSymbols receives a non-null
     * array.
     */
    public DateFormatSymbols dateFormatSymbols;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public String format(Long timestamp, String pattern, Locale locale, String timeZoneId) {
        android.icu.text.DateFormat sdf = null;
        if (locale != null) {
            sdf = new android.icu.text.SimpleDateFormat(pattern, locale);
        } else {
            sdf = new android.icu.text.SimpleDateFormat(pattern);
        }
        android.icu.util.TimeZone timeZone = null;
        // A null or empty id leaves the formatter on the device's default time zone.
        if (timeZoneId != null && !timeZoneId.isEmpty()) {
            timeZone = android.icu.util.TimeZone.getTimeZone(timeZoneId);
            sdf.setTimeZone(timeZone);
        }
        if (dateFormatSymbols != null) {
            // Takes the formatter's locale-specific symbols and swaps only the AM/PM strings, so
            // month and day names stay in the requested locale.
            DateFormatSymbols symbols = ((android.icu.text.SimpleDateFormat) sdf).getDateFormatSymbols();
            symbols.setAmPmStrings(dateFormatSymbols.getAmPmStrings());
            ((android.icu.text.SimpleDateFormat) sdf).setDateFormatSymbols(symbols);
        }
        return sdf.format(timestamp);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void setDateFormatSymbols(String[] amPmStrings) {
        // A null array keeps any earlier override instead of clearing it.
        if (amPmStrings != null) {
            dateFormatSymbols = new DateFormatSymbols();
            dateFormatSymbols.setAmPmStrings(amPmStrings);
        }
    }
}
