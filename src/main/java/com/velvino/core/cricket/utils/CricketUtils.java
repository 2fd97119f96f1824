package com.velvino.core.cricket.utils;

import android.text.TextUtils;

import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.SessionTextResponseModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Text and date helpers for the cricket match lists and score cards.
 */
public class CricketUtils {

    /**
     * Custom api whose url field carries the session texts as JSON ({"normal":{...},"daynight":{...}}).
     */
    private static final String SESSION_TEXT_CUSTOM_API = "cricket_session_text";

    /**
     * Match dates come as "yyyy-MM-dd'T'HH:mmZ", as MatchItemModel reads them.
     */
    private static final String MATCH_DATE_FORMAT = "yyyy-MM-dd'T'HH:mmZ";

    public static String getDateString(MatchItemModel matchItemModel) {
        return matchItemModel.start_date;
    }

    public static String getEndDateString(MatchItemModel matchItemModel) {
        return matchItemModel.end_date;
    }

    /**
     * The stage and the series of the match, e.g. "1st ODI, ICC World Cup"; null when the match
     * has neither.
     */
    public static String getMatchDetailString(MatchItemModel matchItemModel) {
        String stage = matchItemModel.event_name;
        String series = matchItemModel.series_name;
        if (TextUtils.isEmpty(stage)) {
            return TextUtils.isEmpty(series) ? null : series;
        }
        return TextUtils.isEmpty(series) ? stage : stage + ", " + series;
    }

    /**
     * Parses a match date; the current time when the text does not parse.
     */
    public static Calendar getCalFromDateStringForAlarm(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(MATCH_DATE_FORMAT, Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static String getAlarmDescription(String teamA, String teamB, String stage) {
        String description = teamA + " vs " + teamB;
        if (!TextUtils.isEmpty(stage)) {
            description = description + " - " + stage;
        }
        return description;
    }

    /**
     * "1" becomes "1st", "2" "2nd", "3" "3rd", "4" "4th"; 11 to 13 take "th".
     */
    public static String getAppendedStringWithNumbersForOvers(String number) {
        int value;
        try {
            value = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return number;
        }
        if (value % 100 >= 11 && value % 100 <= 13) {
            return number + "th";
        }
        switch (value % 10) {
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }

    /**
     * The text of the match's current session from the config, day-night matches from their own
     * table; "" when the config has none.
     */
    public static String getSessionTextWithDay(MatchItemModel matchItemModel) {
        SessionTextResponseModel sessionText = ConfigManager.getInstance().getMatchSessionText(SESSION_TEXT_CUSTOM_API);
        if (sessionText == null || TextUtils.isEmpty(matchItemModel.event_session)) {
            return "";
        }
        HashMap<String, String> texts = matchItemModel.event_is_daynight ? sessionText.getDaynight() : sessionText.getNormal();
        if (texts == null || TextUtils.isEmpty(texts.get(matchItemModel.event_session))) {
            return "";
        }
        return texts.get(matchItemModel.event_session);
    }
}
