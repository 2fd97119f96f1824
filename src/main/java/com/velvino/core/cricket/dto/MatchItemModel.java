/*
 * Parcelable match record with two orderings and derived views over its participant and date
 * fields. The Parcel constructor and writeToParcel move every field in one fixed sequence, with
 * the participant list guarded by a presence byte. Batting and bowling lookups work only on a list
 * of exactly two PlayingTeamsModel entries and choose teams by the first entry's now flag. Start
 * and end dates are parsed with the pattern yyyy-MM-dd'T'HH:mmZ into Date or Calendar values or a
 * display range. The natural order sorts by start instant, latest first, while sortOnMatchPriority
 * sorts by priority text.
 */
package com.velvino.core.cricket.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velvino.core.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;


public class MatchItemModel implements Comparable<MatchItemModel>, Parcelable {
    /**
     * Orders by event_priority text compared ignoring case, so "10" sorts before "2"; on equal
     * priority, live-covered matches come first, then start_date text ascending. event_priority
     * and start_date must be non-null or the comparison throws.
     */
    public static Comparator<MatchItemModel> sortOnMatchPriority = (m1, m2) ->
            (!m1.event_priority.equals(m2.event_priority) ? (m1.event_priority.compareToIgnoreCase(m2.event_priority)) :
                    (m1.event_livecoverage == m2.event_livecoverage ? m1.start_date.compareToIgnoreCase(m2.start_date) :
                            (!m1.event_livecoverage && m2.event_livecoverage ? 1 : -1))
            );
    public String equation;
    public String inn_team_1;
    public String inn_team_2;
    public String inn_team_4;
    public String live;
    public String matchfile;
    public String matchtype;
    public String recent;
    public String seriesname;
    public String teama;
    public String teama_Id;
    public String teama_short;
    public String teamb;
    public String teamb_Id;
    public String teamb_short;
    public String teamscores;
    public String toss_elected_to;
    public String toss_won_by;
    public String tour_Id;
    public String tourname;
    public String upcoming;
    public String venue;
    public String venue_Id;
    public String winningmargin;
    public String winningteam_Id;
    public String match_session;
    public String match_day;
    public String tour_name;
    public String end_date;
    public String series_name;       //series name
    public String event_priority;    //priority of the event-wise
    public String event_status_id;   //status id of the event
    public String event_duration_left;
    public String sport;
    public String winning_margin;
    public boolean event_livecoverage;
    public boolean event_is_daynight;
    public String event_group;
    public String event_format;
    public ArrayList<PlayingTeamsModel> participants;
    public String venue_gmt_offset;
    public String venue_name;
    public String league_code;
    public String game_id;
    public String event_state;
    public String start_date;
    public String result_sub_code;
    public String result_code;
    public String series_id;
    public String event_session;
    public String event_stage;
    public String event_islinkable;
    public String event_sub_status;
    public String event_name;
    public String event_day;
    public String event_status;
    public String venue_id;
    /**
     * Reads fields in exactly the order writeToParcel writes them; any field added, removed or
     * reordered must change both methods identically, or every later field is read shifted.
     */
    public MatchItemModel(Parcel in) {
        equation = in.readString();
        inn_team_1 = in.readString();
        inn_team_2 = in.readString();
        inn_team_4 = in.readString();
        live = in.readString();
        matchfile = in.readString();
        matchtype = in.readString();
        recent = in.readString();
        seriesname = in.readString();
        teama = in.readString();
        teama_Id = in.readString();
        teama_short = in.readString();
        teamb = in.readString();
        teamb_Id = in.readString();
        teamb_short = in.readString();
        teamscores = in.readString();
        toss_elected_to = in.readString();
        toss_won_by = in.readString();
        tour_Id = in.readString();
        tourname = in.readString();
        upcoming = in.readString();
        venue = in.readString();
        venue_Id = in.readString();
        winningmargin = in.readString();
        winningteam_Id = in.readString();
        match_session = in.readString();
        match_day = in.readString();
        tour_name = in.readString();
        end_date = in.readString();
        series_name = in.readString();
        event_priority = in.readString();
        event_status_id = in.readString();
        event_duration_left = in.readString();
        sport = in.readString();
        winning_margin = in.readString();
        // Booleans travel as one byte each; any nonzero byte reads as true.
        event_livecoverage = in.readByte() != 0;
        event_is_daynight = in.readByte() != 0;
        event_group = in.readString();
        event_format = in.readString();
        // Presence marker written by writeToParcel: 1 means a list follows, and anything else
        // restores participants as null rather than empty.
        byte check = in.readByte();
        if (check != 1) {
            participants = null;
        } else {
            participants = new ArrayList<>();
            in.readList(participants, PlayingTeamsModel.class.getClassLoader());
        }
        venue_gmt_offset = in.readString();
        venue_name = in.readString();
        league_code = in.readString();
        game_id = in.readString();
        event_state = in.readString();
        start_date = in.readString();
        result_sub_code = in.readString();
        result_code = in.readString();
        series_id = in.readString();
        event_session = in.readString();
        event_stage = in.readString();
        event_islinkable = in.readString();
        event_sub_status = in.readString();
        event_name = in.readString();
        event_day = in.readString();
        event_status = in.readString();
        venue_id = in.readString();
    }
    /**
     * Rebuilds instances through the Parcel constructor; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<MatchItemModel> CREATOR =
            new Creator<MatchItemModel>() {
                @Override
                public MatchItemModel createFromParcel(Parcel in) {
                    return new MatchItemModel(in);
                }

                @Override
                public MatchItemModel[] newArray(int size) {
                    return new MatchItemModel[size];
                }
            };

    /**
     * With exactly two participants, returns the short name of the entry not batting: the second
     * when the first has now set, otherwise the first. Any other list size or a null list gives an
     * empty string. Only the first entry's flag is consulted.
     */
    public String getBollwingTeamShortName() {
        String shortName = "";
        if (participants != null && 2 == participants.size()) {
            boolean teamANow = participants.get(0).now;
            PlayingTeamsModel now = teamANow ? participants.get(1) : participants.get(0);
            shortName = now.short_name;
        }
        return shortName;
    }

    /**
     * Same team choice as getBollwingTeamShortName, returning its numeric id as text, for example
     * "42"; empty string when the list is missing or not of size two.
     */
    public String getBowlingTeamID() {
        String id = "";
        if (participants != null && 2 == participants.size()) {
            boolean teamANow = participants.get(0).now;
            PlayingTeamsModel now = teamANow ? participants.get(1) : participants.get(0);
            id = String.valueOf(now.id);
        }
        return id;
    }

    /**
     * Mirror of getBowlingTeamID: picks the first entry when its now flag is set, else the second.
     * Unlike the bowling getters, it returns null rather than an empty string when the list is
     * missing or not of size two.
     */
    public String getCurrentBattingTeamID() {
        if (participants != null && 2 == participants.size()) {
            boolean teamANow = participants.get(0).now;
            PlayingTeamsModel now = teamANow ? participants.get(0) : participants.get(1);
            return String.valueOf(now.id);
        }
        return null;
    }

    /**
     * Batting-side short name chosen as in getCurrentBattingTeamID; null when no two-team list is
     * present.
     */
    public String getCurrentBattingTeamShortName() {
        if (participants != null && 2 == participants.size()) {
            boolean teamANow = participants.get(0).now;
            PlayingTeamsModel now = teamANow ? participants.get(0) : participants.get(1);
            return now.short_name;
        }
        return null;
    }

    @Override
    public int compareTo(MatchItemModel item) {
        Date inputStartDate = parseStartDate(this);
        Date inputEndDate = parseStartDate(item);
        // A start date that parses sorts before one that does not.
        if ((inputStartDate == null) != (inputEndDate == null)) {
            return inputStartDate != null ? -1 : 1;
        }
        if (inputStartDate != null) {
            // Long.signum keeps the result in -1..1 without the overflow that casting the
            // millisecond difference to int could cause.
            return Long.signum(inputEndDate.getTime() - inputStartDate.getTime());
        }
        return 0;
    }

    /**
     * The start date, expected with minute precision and a numeric offset, e.g. T14:30+0530; null
     * when it is missing or does not parse.
     */
    private static Date parseStartDate(MatchItemModel m) {
        if (TextUtils.isEmpty(m.start_date)) {
            return null;
        }
        try {
            // A new formatter per call keeps no parsing state between calls, and the Z offset
            // makes the result an absolute instant.
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").parse(m.start_date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Parses end_date into a Calendar in the device's default time zone. A parse failure or any
     * other exception, such as one from a null end_date, is printed and yields null, so callers
     * must check the result.
     */
    public Calendar getMatchEndDateInCalender() {
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date date = formate.parse(this.end_date);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            return instance;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same as getMatchEndDateInCalender but for start_date; null when it is absent or malformed.
     */
    public Calendar getMatchStartDateInCalender() {
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {
            Date date = formate.parse(this.start_date);
            Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            return instance;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Formats the start-to-end span for display, reading day, month and year in the default time
     * zone, and returns an empty string if either date fails to parse. Month names come from
     * TimeUtils.MONTHS_ARRAY indexed by the zero-based Calendar.MONTH.
     */
    public String getMatchesDateRangeString() {

        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
        try {

            Date start_date = formate.parse(this.start_date);
            Date end_date = formate.parse(this.end_date);
            Calendar startCalender = Calendar.getInstance();
            startCalender.setTime(start_date);
            Calendar endCalender = Calendar.getInstance();
            endCalender.setTime(end_date);

            String toReturn = "";
            int startDay = startCalender.get(Calendar.DATE);
            int endDay = endCalender.get(Calendar.DATE);
            // Days are zero-padded to two digits, e.g. 5 becomes "05".
            String strStartDay = String.format("%02d", startDay);
            String strEndDay = String.format("%02d", endDay);

            // Three shapes, with M standing for a month name: same day and month gives "05 M";
            // same month gives "05 - 07 M"; otherwise "28 M1 - 03 M2".
            if (startDay == endDay && startCalender.get(Calendar.MONTH) == endCalender.get(Calendar.MONTH)) {
                toReturn = strStartDay + " " + TimeUtils.MONTHS_ARRAY[startCalender.get(Calendar.MONTH)];
            } else if (startCalender.get(Calendar.MONTH) == endCalender.get(Calendar.MONTH)) {
                toReturn = strStartDay + " -" + " " + strEndDay + " " + TimeUtils.MONTHS_ARRAY[startCalender.get(
                        Calendar.MONTH)];
            } else {
                toReturn = strStartDay + " " + TimeUtils.MONTHS_ARRAY[startCalender.get(Calendar.MONTH)] + " - "
                        + strEndDay + " " + TimeUtils.MONTHS_ARRAY[endCalender.get(
                        Calendar.MONTH)];
            }
            // A single year is appended when both years match; otherwise both years are joined by
            // a hyphen, as in "28 M1 - 03 M2 Y1-Y2".
            if (startCalender.get(Calendar.YEAR) == endCalender.get(Calendar.YEAR)) {
                toReturn = toReturn + " " + startCalender.get(Calendar.YEAR);
            } else {
                toReturn = toReturn + " " + startCalender.get(Calendar.YEAR) + "-" + endCalender.get(Calendar.YEAR);
            }
            return toReturn;
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * True when, in a two-team list, a team that batted first (firstup) is batting now and has
     * faced at least 12 balls, i.e. two overs of six. Because getTotalBallBowlledTillNow returns 0
     * for scores containing '&', a team into its second innings never qualifies; other list sizes
     * give false.
     */
    public boolean isFirstInningInProgressAfter2vr() {
        if (participants != null && 2 == participants.size()) {
            PlayingTeamsModel a = participants.get(0);
            PlayingTeamsModel b = participants.get(1);

            if (a.firstup && a.now && 12 <= a.getTotalBallBowlledTillNow()) {
                return true;
            }

            if (b.firstup && b.now && 12 <= b.getTotalBallBowlledTillNow() && 12 <= b.getTotalBallBowlledTillNow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(equation);
        parcel.writeString(inn_team_1);
        parcel.writeString(inn_team_2);
        parcel.writeString(inn_team_4);
        parcel.writeString(live);
        parcel.writeString(matchfile);
        parcel.writeString(matchtype);
        parcel.writeString(recent);
        parcel.writeString(seriesname);
        parcel.writeString(teama);
        parcel.writeString(teama_Id);
        parcel.writeString(teama_short);
        parcel.writeString(teamb);
        parcel.writeString(teamb_Id);
        parcel.writeString(teamb_short);
        parcel.writeString(teamscores);
        parcel.writeString(toss_elected_to);
        parcel.writeString(toss_won_by);
        parcel.writeString(tour_Id);
        parcel.writeString(tourname);
        parcel.writeString(upcoming);
        parcel.writeString(venue);
        parcel.writeString(venue_Id);
        parcel.writeString(winningmargin);
        parcel.writeString(winningteam_Id);
        parcel.writeString(match_session);
        parcel.writeString(match_day);
        parcel.writeString(tour_name);
        parcel.writeString(end_date);
        parcel.writeString(series_name);
        parcel.writeString(event_priority);
        parcel.writeString(event_status_id);
        parcel.writeString(event_duration_left);
        parcel.writeString(sport);
        parcel.writeString(winning_margin);
        parcel.writeByte((byte) (event_livecoverage ? 1 : 0));
        parcel.writeByte((byte) (event_is_daynight ? 1 : 0));
        parcel.writeString(event_group);
        parcel.writeString(event_format);
        // The marker byte lets the reader tell a null list from an empty one.
        if (participants == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) (1));
            parcel.writeList(participants);
        }
        parcel.writeString(venue_gmt_offset);
        parcel.writeString(venue_name);
        parcel.writeString(league_code);
        parcel.writeString(game_id);
        parcel.writeString(event_state);
        parcel.writeString(start_date);
        parcel.writeString(result_sub_code);
        parcel.writeString(result_code);
        parcel.writeString(series_id);
        parcel.writeString(event_session);
        parcel.writeString(event_stage);
        parcel.writeString(event_islinkable);
        parcel.writeString(event_sub_status);
        parcel.writeString(event_name);
        parcel.writeString(event_day);
        parcel.writeString(event_status);
        parcel.writeString(venue_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
