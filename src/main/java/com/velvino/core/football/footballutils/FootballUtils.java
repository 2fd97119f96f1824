package com.velvino.core.football.footballutils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting for the football match pages.
 */
public final class FootballUtils {

    private FootballUtils() {
    }

    /**
     * The feed's match date ("2026-12-14T19:30:00", time optional) as "14 Dec 2026"; a date that
     * does not read is shown as it came, and a missing one as "".
     */
    public static String getDateInString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }
}
