/*
 * Static helpers that turn date text, epoch milliseconds and second counts into display or storage
 * strings and Date objects, and that measure elapsed time for relative labels and checks. Feed
 * dates are parsed against the pubDateFormats list, tried in order by parseDate,
 * parseDateForMoengage and getSearchNewsDate, so the first pattern that matches decides the
 * result. Duration helpers split a count into hours, minutes and seconds by division and remainder
 * before formatting it. Most methods build a new SimpleDateFormat for each call, and
 * sqliteDateFormat is the one shared formatter. Several helpers read their labels from Android
 * resources through a Context.
 */
package com.velvino.core.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velvino.core.R;
import com.velvino.core.constants.ApplicationConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;


public class TimeUtils implements ApplicationConstants.DateKeys {

    private static final String TAG = LogUtils.makeLogTag(TimeUtils.class);
    private static final String TIME_FORMAT = "HH:mm";
    /**
     * Zone in which getSearchNewsDate reads incoming date text.
     */
    public static final TimeZone TIMEZONE_IST = TimeZone.getTimeZone("Asia/Calcutta");
    
    /**
     * A single shared SimpleDateFormat that keeps state while formatting, so it must be used by
     * one thread at a time. It uses Locale.US and the device's default time zone.
     */
    public static final SimpleDateFormat sqliteDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * Upper-case three-letter month abbreviations; index 0 is January and index 11 is December.
     */
    public static String[] MONTHS_ARRAY = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP","OCT","NOV","DEC"};
    /**
     * Title-case month abbreviations, indexed the same way as MONTHS_ARRAY.
     */
    public static String[] MONTHS_ARRAY_CAP = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep","Oct","Nov","Dec"};

    /**
     * Feed date patterns, tried from first to last. Order matters because DateFormat.parse only
     * needs a match at the start of the text, so an earlier pattern can accept a string meant for
     * a later one. getDate and isValidDate use only index 0.
     */
    private static final String[] pubDateFormats = {"EEE, dd MMM yy HH:mm:ss Z",
            "MMMMM d, y h:m a",
            "MMMM dd, yyyy hh:mm a",
            "MMM dd, yyyy HH:mm",
            "MMMM dd, yyyy hh:mm"};

    /**
     * Reformats date text from one pattern to another using Locale.US for both. Null or empty
     * input gives "", and text that does not match inFormat is returned unchanged rather than as
     * an empty string.
     */
    public static String convertDate(String inDate, String inDateFormat, String outDateFormat) {
        if (TextUtils.isEmpty(inDate))
            return "";

        SimpleDateFormat inFormat = new SimpleDateFormat(inDateFormat, Locale.US);
        try {
            Date convertedDate = inFormat.parse(inDate);
            return new SimpleDateFormat(outDateFormat, Locale.US).format(convertedDate);
        } catch (ParseException e) {
            LogUtils.LOGD("TimeUtils::convertDate",e.getMessage());
        }

        return inDate;
    }

    /**
     * Normalizes a feed date to the same layout as sqliteDateFormat. Empty input gives "", and so
     * does text that matches none of the pubDateFormats patterns.
     */
    public static String date4Sql(String dateString) {
        if (TextUtils.isEmpty(dateString))
            return "";
        return parseDate(dateString, pubDateFormats, "yyyy-MM-dd HH:mm:ss");
    }

    public static String date4Sql(Date date) {
        return sqliteDateFormat.format(date);
    }

    /**
     * Converts milliseconds to a clock string and appends a unit word after the empty_char
     * resource. Whole seconds are kept and the remainder is dropped. For example, 3,723,000 ms is
     * 3723 s, which splits into 1 h, 2 min and 3 s and gives "01:02:03" followed by "hr". The
     * plural unit is used only above 1, so 0 or 1 minute both read "min".
     */
    public static String formatTimeFromMillis(Context context, long millis) {
        long seconds = (millis / 1000);
        long hours = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        if (hours > 0) {
            //Handling Hours
            if (hours > 1) {
                return String.format("%02d:%02d:%02d", hours, minute, second) + context.getResources().getString(R.string.empty_char) + "hrs";
            } else {
                return String.format("%02d:%02d:%02d", hours, minute, second) + context.getResources().getString(R.string.empty_char) + "hr";
            }
        } else {
            //Handling mins and seconds
            if (minute > 1) {
                return String.format("%02d:%02d", minute, second) + context.getResources().getString(R.string.empty_char) + "mins";
            } else {
                return String.format("%02d:%02d", minute, second) + context.getResources().getString(R.string.empty_char) + "min";
            }
        }

    }

    /**
     * Same split as the Context overload but with no unit suffix. For example, 125,000 ms becomes
     * "02:05", and the hour field appears only once the value reaches one hour.
     */
    public static String formatTimeFromMillis(long millis) {
        long seconds = (millis / 1000);
        long hours = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = seconds % 60;
        if (hours > 0) {
            //Handling Hours
            return String.format("%02d:%02d:%02d", hours, minute, second);
        } else {
            //Handling mins and seconds
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * Today's date as yyyy-MM-dd in the device's default time zone.
     */
    public static String getCurrentDate() {
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateString = sdf.format(date);
        return dateString;
    }

    /**
     * Returns the 24-hour hour of the current time in the device's default zone, read from
     * Calendar.
     */
    public static int getCurrentHour() {
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);
        Calendar cal = Calendar.getInstance();
        int timeOfDay = cal.get(Calendar.HOUR_OF_DAY);
        return timeOfDay;
    }

    /**
     * Parses only with the first pubDateFormats pattern and returns null when the text does not
     * match.
     */
    public static Date getDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(pubDateFormats[0], Locale.US);
        try {
            Date date = sdf.parse(dateString);
            return date;
        } catch (ParseException e) {
            LogUtils.LOGD("TimeUtils::getDate",e.getMessage());
            return null;
        }
    }

    /**
     * Whole days from fromDate to toDate, both given as yyyy-MM-dd. Both are read in UTC so every
     * day is exactly 86,400,000 ms. Integer division truncates toward zero, so the result is
     * negative when toDate is earlier. A parse failure returns 0.
     */
    public static long getDaysBetweenDate(String fromDate, String toDate) {
        long days = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date fd = format.parse(fromDate);
            Date td = format.parse(toDate);
            long diff = td.getTime() - fd.getTime();

            days = (diff / (1000 * 60 * 60 * 24));
            Log.d(TAG,"Days: "+days);

        } catch (ParseException e) {
            LogUtils.LOGD("TimeUtils::getDaysBetweenDate",e.getMessage());
        }
        return days;
    }

    /**
     * Feed date shown as "MMM dd, yyyy", or "" when no pattern matches.
     */
    public static String getLastUpdatedTime(String dateString) {
        return parseDate(dateString, pubDateFormats, "MMM dd, yyyy");
    }

    /**
     * Builds a short "Xh Ym" label from a second count given as text. Long.parseLong throws on
     * text that is not a number. Seconds are rounded to the nearest minute. For example, 5430 s is
     * 1 h 30 min 30 s, which becomes "1h 31m". 3599 s rounds to 60 min, which carries to "1h "
     * with its trailing space. 20 s gives "0m".
     */
    public static String getPodcastWidgetDuration(String durationSecondsS) {

        long durationSeconds = Long.parseLong(durationSecondsS);
        long durationMillis = TimeUnit.SECONDS.toMillis(durationSeconds);

        int durationHours = (int) (durationMillis / (1000 * 60 * 60));
        int durationMins = (int) ((durationMillis - TimeUnit.HOURS.toMillis(durationHours)) / (1000 * 60));
        int durationSec = (int) ((durationMillis -
                TimeUnit.HOURS.toMillis(durationHours) - TimeUnit.MINUTES.toMillis(durationMins)) / 1000);

        // Round up to the next minute from 30 seconds on
        if (durationSec >= 30) {
            durationMins++;
        }

        // Rounding can push the minutes from 59 to 60, so the extra minute is carried into the
        // hours here.
        if (durationMins == 60) {
            durationHours++;
            durationMins = 0;
        }

        String df = "";
        if (durationHours != 0) {
            df += durationHours + "h ";
        }
        if (durationMins != 0) {
            df += durationMins + "m";
        }
        if (df.isEmpty()) {
            df = "0m";
        }

        return df;
    }


    /**
     * Parses a feed date with the pubDateFormats patterns and returns null when none matches.
     */
    public static Date getPubDateForMoengage(String dateString) {
        return parseDateForMoengage(dateString, pubDateFormats, "yyyy-MM-dd'T'HH:mm:ssZ");
    }

    /**
     * Relative label such as "N days ago", picked from the largest whole unit. getTimeInMillis is
     * the epoch instant, which the zone set on the calendar does not change, so only the two
     * instants matter. For example, 90 minutes ago gives diffInHr 1 and the one-hour label. A time
     * in the future gives a negative difference and falls through to the one-minute label.
     */
    public static String getRelativeTime(Context context, long dateInMillis) {
        TimeZone tzDefault = TimeZone.getDefault();
        TimeZone tzIST = TimeZone.getTimeZone(tzDefault.getDisplayName());
        Calendar currentTime = Calendar.getInstance();
        currentTime.setTimeZone(tzIST);
        long curretTimeInMillis = currentTime.getTimeInMillis();
        long diffInMillis = curretTimeInMillis - dateInMillis;

        long diffInDay = diffInMillis / (1000L * 60L * 60L * 24L);
        long diffInHr = diffInMillis / (1000L * 60L * 60L);
        long diffInMin = diffInMillis / (1000L * 60L);

        if (diffInDay > 1)
            return diffInDay + " " + context.getString(R.string.days_ago);
        else if (diffInDay == 1)
            return context.getString(R.string.one_day_ago);
        else if (diffInHr > 1)
            return diffInHr + " " + context.getString(R.string.hours_ago);
        else if (diffInHr == 1)
            return context.getString(R.string.one_hour_ago);
        else if (diffInMin > 1)
            return diffInMin + " " + context.getString(R.string.minutes_ago);
        else
            return context.getString(R.string.one_minute_ago);
    }

    /**
     * Relative label for the widget using strings from UiUtil. A gap of two or more whole hours,
     * or of any whole day, returns "" so no label is shown. A gap of exactly one whole hour, under
     * one minute, or in the future gets a fixed label.
     */
    public static String getRelativeTimeForWidget(Context context, long dateInMillis) {
        long currentMillis = Calendar.getInstance().getTimeInMillis();
        long diffInMillis = currentMillis - dateInMillis;

        long diffInDay = diffInMillis / (1000L * 60L * 60L * 24L);
        long diffInHr = diffInMillis / (1000L * 60L * 60L);
        long diffInMin = diffInMillis / (1000L * 60L);

        if (diffInDay > 0)
            return "";
        else if (diffInHr > 1)
            return "";
        else if (diffInHr == 1)
            return UiUtil.getResStringLanguage(R.string.one_hour_ago, context);
        else if (diffInMin > 1)
            return diffInMin + " " + UiUtil.getResStringLanguage(R.string.minutes_ago, context);
        else
            return UiUtil.getResStringLanguage(R.string.one_minute_ago, context);
    }

    /**
     * Tries each feed pattern with the text read as IST. On the first success, the instant is
     * formatted in the device zone and parsed back with the same pattern, so the Date keeps only
     * the fields that pattern holds. Returns null when no pattern matches or a pattern throws
     * IllegalArgumentException.
     */
    public static Date getSearchNewsDate(String dateString){
        Date parsedDate = null;
        for (String dateFormat : pubDateFormats) {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat, Locale.US);
            format.setTimeZone(TIMEZONE_IST);
            SimpleDateFormat localFormat = new SimpleDateFormat(dateFormat);
            localFormat.setTimeZone(TimeZone.getDefault()); 
            try {
                parsedDate = format.parse(dateString);
                if (parsedDate != null)
                parsedDate = localFormat.parse(localFormat.format(parsedDate));
                break;
            } catch (ParseException | IllegalArgumentException e) {
                parsedDate = null;
                continue;
            }
        }
        return parsedDate;
    }

    /**
     * java.sql.Date.toString prints yyyy-mm-dd in the default zone, so this gives the same form as
     * getCurrentDate.
     */
    public static String getTodaysDate() {
        long todaysMillis = System.currentTimeMillis();
        java.sql.Date todays = new java.sql.Date(todaysMillis);
        Log.d(TAG,"getTodaysDate   "+todays);
        return todays.toString();
    }

    /**
     * Same output as getLastUpdatedTime: "MMM dd, yyyy", or "" when no pattern matches.
     */
    public static String getUpdatedTime(String dateString) {
        return parseDate(dateString, pubDateFormats, "MMM dd, yyyy");
    }

    /**
     * Parses the second count with the lenient "s" pattern, which rolls the extra seconds into
     * minutes and hours of a Date. The calendar fields are then read back in the same default
     * zone. For example, "125" gives "02:05" and "3725" gives "1:02:05". Calendar.HOUR is the
     * 12-hour field. Text that does not parse returns "".
     */
    public static String getVideoDuration(String durationSecondsS) {
        SimpleDateFormat format = new SimpleDateFormat("s");
        try {
            Date duration = format.parse(durationSecondsS);
            Calendar cal = Calendar.getInstance();
            cal.setTime(duration);
            StringBuilder durationFormatted = new StringBuilder();
            int hoursNew = cal.get(Calendar.HOUR);
            if (hoursNew > 0) {
                durationFormatted.append(hoursNew).append(":");
            }
            int minutes = cal.get(Calendar.MINUTE);
            if (minutes < 10)
                durationFormatted.append("0");
            durationFormatted.append(minutes).append(":");

            int seconds = cal.get(Calendar.SECOND);
            if (seconds < 10)
                durationFormatted.append("0");
            durationFormatted.append(seconds);
            return durationFormatted.toString();
        } catch (ParseException e) {
            LogUtils.LOGD("TimeUtils::getVideoDuration",e.getMessage());
        }

        return "";
    }

    /**
     * Builds a spoken-style duration from plural resources, with each part joined by ", ". For
     * example, 3660 s has zero seconds and takes the first branch, giving hours, ", " and then
     * minutes. 3605 s gives hours, ", " and then seconds. Zero seconds of input gives an empty
     * string, and Long.parseLong throws on text that is not a number.
     */
    public static String getVideoDurationFormatted(String durationSecondsS, Context context) {
        long durationSeconds = Long.parseLong(durationSecondsS);
        long durationMillis = TimeUnit.SECONDS.toMillis(durationSeconds);

        int durationHours = (int) (durationMillis / (1000 * 60 * 60));
        int durationMins = (int) ((durationMillis - TimeUnit.HOURS.toMillis(durationHours)) / (1000 * 60));
        int durationSec = (int) ((durationMillis -
                TimeUnit.HOURS.toMillis(durationHours) - TimeUnit.MINUTES.toMillis(durationMins)) / 1000);
        StringBuilder durationFormatted = new StringBuilder();

        // With no seconds, the comma after the hours is added only when a minutes part follows, so
        // the label never ends in ", ".
        if(durationSec==0){
            if (durationHours != 0) {
                durationFormatted.append(durationHours).append(context.getResources().getString(R.string.empty_char)).append(context.getResources().getQuantityString(R.plurals.time_hours, durationHours)).append(durationMins != 0 ? ", " : "");
            }
            if (durationMins != 0) {
                durationFormatted.append(durationMins).append(context.getResources().getString(R.string.empty_char)).append(context.getResources().getQuantityString(R.plurals.time_mins, durationMins));
            }
        }else {
            if (durationHours != 0) {
                durationFormatted.append(durationHours).append(context.getResources().getString(R.string.empty_char)).append(context.getResources().getQuantityString(R.plurals.time_hours, durationHours)).append(", ");
            }
            if (durationMins != 0) {
                durationFormatted.append(durationMins).append(context.getResources().getString(R.string.empty_char)).append(context.getResources().getQuantityString(R.plurals.time_mins, durationMins)).append(", ");
            }
            if (durationSec != 0) {
                durationFormatted.append(durationSec).append(context.getResources().getString(R.string.empty_char)).append(context.getResources().getQuantityString(R.plurals.time_secs, durationSec));
            }
        }
        return durationFormatted.toString();
    }

    /**
     * True once at least two whole days, that is 172,800,000 ms, have passed since lastUpdated.
     * The day length fits in an int, so the division has no overflow.
     */
    public static boolean isTimeToRegister(long lastUpdated) {
        boolean isTime = false;
        long currentMilli = new Date(System.currentTimeMillis()).getTime();
        long duration = currentMilli - lastUpdated;
        long diff = duration / (1000 * 60 * 60 * 24);
        if (diff >= 2) {
            isTime = true;
        }
        return isTime;
    }

    /**
     * True only when both stored ad dates parse with the first feed pattern and the current time
     * is strictly after the start and strictly before the end. A missing or unparseable date gives
     * false.
     */
    public static boolean isValidDate(Context contex) {
        PreferencesManager prefs = PreferencesManager.getInstance(contex);
        boolean isValid = false;
        Date startDate = getDate(prefs.getAdStratDate());
        Date endDate = getDate(prefs.getAdEndDate());

        if (startDate != null && endDate != null) {
            if (Calendar.getInstance().getTime().after(startDate) && Calendar.getInstance().getTime().before(endDate)) {
                isValid = true;
            }
        }

        return isValid;
    }

    /**
     * Returns the date reformatted with the first pattern in oldFormats that parses the text, both
     * in Locale.US. Returns "" when no pattern matches, including when oldFormats is empty.
     */
    public static String parseDate(String dateString, String[] oldFormats, String newFormat) {
        for (String dateFormat : oldFormats) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
            try {
                Date dateValue = sdf.parse(dateString);
                SimpleDateFormat targetFormat = new SimpleDateFormat(newFormat, Locale.US);
                return targetFormat.format(dateValue);
            } catch (ParseException e) {
                // try the next format
            }
        }
        return "";
    }

    /**
     * Returns the Date from the first pattern in oldFormats that parses the text, or null if none
     * does. newFormat is not applied to the result.
     */
    public static Date parseDateForMoengage(String dateString, String[] oldFormats, String newFormat) {
        Date dateValue = null;
        for (String dateFormat : oldFormats) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
            try {
                dateValue = sdf.parse(dateString);
                LogUtils.LOGD("parseDateForMoengage", "parseDateForMoengage = " + dateValue);
                break;
            } catch (ParseException e) {
                // try the next format
            }
        }
        return dateValue;
    }

    /**
     * Parses a day/month/year birth date. Every exception, not only ParseException, is caught and
     * logged, and the method then returns null.
     */
    public static Date parseDobForMoEngage(String dobString) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        try {
            Date dateValue = sdf.parse(dobString);
            return dateValue;
        } catch (Exception e) {
            LogUtils.LOGD("TimeUtils::parseDobForMoEngage",e.getMessage());
        }
        return null;
    }

}
