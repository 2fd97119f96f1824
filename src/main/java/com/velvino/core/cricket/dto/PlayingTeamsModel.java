/*
 * One team's entry in a match: flags for batting first, batting now and highlight, identity
 * fields, and a raw score string in value. Runs, overs, wickets, balls, innings count and run
 * rates are parsed from value on each call rather than stored, so changing value changes every
 * getter. Scores with two innings are separated by '&' and split into TestMatchInningsModel
 * objects by parseInnings. The natural order puts the team batting now first, and the Parcel
 * constructor must read fields in the order writeToParcel writes them.
 */
package com.velvino.core.cricket.dto;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.CommonHelpers;

public class PlayingTeamsModel implements Comparable<PlayingTeamsModel>, Parcelable {

    public static final Creator<PlayingTeamsModel> CREATOR =
            new Creator<PlayingTeamsModel>() {
                @Override
                public PlayingTeamsModel createFromParcel(Parcel in) {
                    return new PlayingTeamsModel(in);
                }

                @Override
                public PlayingTeamsModel[] newArray(int size) {
                    return new PlayingTeamsModel[size];
                }
            };
    public boolean firstup;
    public boolean now;
    public boolean highlight;
    public String value;
    public String name;
    public String short_name;
    public int id;
    public String flag;
    public String originalName;

    /**
     * Reads name, short_name, id, value and originalName, then the firstup, highlight and now
     * bytes; flag is not in the parcel and stays null after unparceling.
     */
    public PlayingTeamsModel(Parcel in) {
        name = in.readString();
        short_name = in.readString();
        id = in.readInt();
        value = in.readString();
        originalName = in.readString();
        firstup = in.readByte() != 0;
        highlight = in.readByte() != 0;
        now = in.readByte() != 0;
    }

    /**
     * Parses one innings text split on single spaces. "345/7 dec (98.3)" gives run "345", over
     * "98.3", wick "7" and dec true; "210 (65.2)" gives run "210", over "65.2" and wick "10". Any
     * other token count leaves run, over and wick empty; empty input returns a model with null
     * fields and dec false.
     */
    public static TestMatchInningsModel parseInnings(String inningString) {
        TestMatchInningsModel model = new TestMatchInningsModel();
        if (!TextUtils.isEmpty(inningString)) {

            String scoreAndOver = null;
            String overs = "";
            String run = null;
            String wick = null;

            inningString = inningString.trim();

            scoreAndOver = inningString;

            String[] runInning = scoreAndOver.split(" ");

            if (runInning != null) {

                //IF INNING IS DEC INNING
                if (3 == runInning.length && "dec".equalsIgnoreCase(runInning[1])) {
                    //SET DEC
                    model.setDec(true);

                    run = parseRun(runInning[0]);

                    String temp = runInning[2];
                    overs = "";
                    if (!TextUtils.isEmpty(temp)) {
                        temp = temp.trim();
                        // Strips every bracket character, so "(98.3)" becomes "98.3".
                        String regex = "[\\[\\](){}]";
                        overs = temp.replaceAll(regex, "");
                    }
                    //Parse Wicket
                    String runs = runInning[0];
                    if (!TextUtils.isEmpty(runs)) {
                        // A total without a slash is recorded as ten wickets, which getRunWithWick
                        // then prints without a wicket suffix.
                        wick = "10";
                        if (runs.contains("/")) {
                            String[] split = runs.split("/");
                            wick = split[1];
                        }
                    }

                } else if (2 == runInning.length) {
                    model.setDec(false);
                    run = parseRun(runInning[0]);

                    String temp = runInning[1];
                    overs = "";
                    if (!TextUtils.isEmpty(temp)) {
                        temp = temp.trim();
                        String regex = "[\\[\\](){}]";
                        overs = temp.replaceAll(regex, "");
                    }
                    //Parse Wicket
                    String runs = runInning[0];
                    if (!TextUtils.isEmpty(runs)) {
                        wick = "10";
                        if (runs.contains("/")) {
                            String[] split = runs.split("/");
                            wick = split[1];
                        }
                    }
                } else {
                    // Covers one-token innings such as a bare total, and any text whose extra
                    // spaces change the token count.
                    run = "";
                    wick = "";
                }
            }

            model.setRun(run);
            model.setOver(overs);
            model.setWick(wick);
        }

        return model;

    }


    /**
     * Returns the text before the first slash, trimmed, e.g. "250/4" gives "250"; empty or null
     * input gives an empty string.
     */
    public static String parseRun(String runInning) {
        String run = "";
        if (!TextUtils.isEmpty(runInning)) {
            if (runInning.contains("/")) {
                run = runInning.trim().split("/")[0].trim();
            } else {
                run = runInning.trim();
            }
        }
        return run;
    }

    @Override
    public int compareTo(PlayingTeamsModel team) {
        boolean nowA = now;
        boolean nowB = team.now;

        if (nowA && !nowB) {
            return -1;
        } else if (!nowA && nowB) {
            return 1;
        }
        return 0;
    }

    /**
     * Run rate per six balls, rounded to two places. The digit after the dot counts balls, not
     * tenths: for value "120/3 (20.4)", runs are 120, balls are 20*6+4 = 124, and 120/124*6 =
     * 5.806 rounds to 5.81. Returns 0.0 when runs or overs are missing or no ball has been bowled.
     */
    public Double getCUrrentRunRate() {
        Double currentRate = 0.0;
        if (!TextUtils.isEmpty(getRun()) && !TextUtils.isEmpty(getOver())) {
            double run = 0;
            if (getRun().contains("/")) {
                // Quotes are removed and only the runs before the slash are used.
                String[] runArray = getRun().replaceAll("\"", "").trim().split("/");
                run = Double.parseDouble(runArray[0]);
            } else {
                run = Double.parseDouble(getRun().replace("\"", "").trim());
            }
            double over;
            String crOvers = getOver();
            if (crOvers.contains(".")) {
                String[] ballBowledThisOver = crOvers.split("\\.");
                over = ((Double.parseDouble(ballBowledThisOver[0]) * 6) + Double.parseDouble(ballBowledThisOver[1]));
            } else {
                over = (Double.parseDouble(crOvers) * 6);
            }
            if (over > 0) {
                currentRate = (run / over * 6);
                currentRate = Math.round(currentRate * 100.0) / 100.0;
            }
        }
        return currentRate;
    }

    /**
     * Run rate of the innings that CommonHelpers.getFromEnd selects from the parsed innings list,
     * or 0.0 when value is empty.
     */
    public Double getCrrForLatestInning() {
        ArrayList<TestMatchInningsModel> runsForTestMatch = getRunsForTestMatch();
        if (null != runsForTestMatch && !runsForTestMatch.isEmpty()) {
            TestMatchInningsModel lastInninsModel = CommonHelpers.getFromEnd(runsForTestMatch, 1);
            return lastInninsModel.getCrr();
        } else {
            return 0.0;
        }
    }

    /**
     * Returns the second space-separated token once " dec" and brackets are removed: "300/6 dec
     * (88.2)" becomes "300/6 88.2" and yields "88.2". Null when value is empty, has fewer than two
     * tokens, or processing throws.
     */
    public String getOver() {
        String overs = null;
        if (!TextUtils.isEmpty(value)) {
            String temp;
            try {

                String multipleInnings = value;

                if (!TextUtils.isEmpty(multipleInnings) && multipleInnings.contains(" dec")) {
                    multipleInnings = multipleInnings.replace(" dec", "");
                }

                temp = multipleInnings;
                String regex = "[\\[\\](){}]";
                temp = temp.replaceAll(regex, "");
                String[] arr = temp.split(" ");
                if (arr != null && 2 <= arr.length) {
                    overs = arr[1];
                    overs = overs.trim().trim();
                }
            } catch (Exception e) {
            }
        }
        return overs;
    }

    /**
     * First token after brackets are stripped, wickets included: "120/3 (20.4)" gives "120/3".
     * Null for an empty value.
     */
    public String getRun() {
        String run = null;
        if (!TextUtils.isEmpty(value)) {
            String temp = value;
            String regex = "[\\[\\](){}]";
            temp = temp.replaceAll(regex, "");
            temp = temp.trim();
            String[] split = temp.split(" ");
            if (split != null && 1 <= split.length) {
                if (!split[0].contains("(") || !split[0].contains(")")) {
                    run = split[0].trim();
                }
            }
        }
        return run;
    }

    /**
     * Removes the text "fol", then splits on '&', and only the first two pieces become innings.
     * "250 (80.1) & 95/3 (40.1)" yields run 250, over 80.1, wick 10, then run 95, over 40.1, wick
     * 3. An empty value gives an empty list.
     */
    public ArrayList<TestMatchInningsModel> getRunsForTestMatch() {
        ArrayList<TestMatchInningsModel> inningStrings = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            String multipleInnings = value;
            String fall2s_feature_fol_str = "fol";
            multipleInnings = multipleInnings.replace(fall2s_feature_fol_str, "");
            multipleInnings = multipleInnings.trim();
            String and = "&";
            if (multipleInnings.contains(and)) {
                String[] innings = multipleInnings.split(and);
                String inning1 = innings[0];
                String inning2 = innings[1];
                TestMatchInningsModel testMatchInningsModelInning1 = parseInnings(inning1);
                TestMatchInningsModel testMatchInningsModelInning2 = parseInnings(inning2);
                inningStrings.add(testMatchInningsModelInning1);
                inningStrings.add(testMatchInningsModelInning2);
            } else {
                TestMatchInningsModel testMatchInningsModelInning = parseInnings(multipleInnings.trim());
                inningStrings.add(testMatchInningsModelInning);
            }
        }
        return inningStrings;
    }

    /**
     * Balls faced in the current single innings: overs "20.4" give 124 and "20" gives 120. Scores
     * containing '&', or with no overs, give 0.
     */
    public int getTotalBallBowlledTillNow() {
        int toReturn;
        String and = "&";
        if (!TextUtils.isEmpty(value) && value.contains(and)) {
            return 0;
        }
        String crOvers = getOver();
        if (!TextUtils.isEmpty(crOvers)) {
            String[] ballBowledThisOver = crOvers.split("\\.");

            if (2 == ballBowledThisOver.length) {
                toReturn = ((Integer.parseInt(ballBowledThisOver[0]) * 6) + Integer.parseInt(ballBowledThisOver[1]));
            } else {
                toReturn = (Integer.parseInt(ballBowledThisOver[0])) * 6;
            }
        } else {
            toReturn = 0;
        }
        return toReturn;
    }

    /**
     * Counts innings from value: 0 when empty, 2 when it contains '&', else 1.
     */
    public int getTotalNoOfInningPlayed() {
        int toReturn;
        if (!TextUtils.isEmpty(value)) {

            String and = "&";
            if (value.contains(and)) {
                return 2;
            }
            toReturn = 1;
        } else {
            toReturn = 0;
        }
        return toReturn;
    }

    /**
     * Wickets from the runs token: "120/3" gives "3", a total with no slash gives "0" (unlike
     * parseInnings, which uses "10"), and a missing run gives null.
     */
    public String getWicket() {
        String tempWicket = null;
        String run = getRun();

        if (!TextUtils.isEmpty(run) && !run.contains("/")) {
            tempWicket = "0";
        } else if (!TextUtils.isEmpty(run)) {
            String temp1 = "/";
            String[] split = run.split(temp1);
            tempWicket = split[1];
        }


        return tempWicket;
    }

    /**
     * True only when value is non-empty and contains '&'.
     */
    public boolean isMoreThanOneInningPlayed() {
        if (!TextUtils.isEmpty(value)) {

            String and = "&";
            return value.contains(and);
        }

        return false;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(name);
        parcel.writeString(short_name);
        parcel.writeInt(id);
        parcel.writeString(value);
        parcel.writeString(originalName);
        parcel.writeByte((byte) (firstup ? 1 : 0));
        parcel.writeByte((byte) (highlight ? 1 : 0));
        parcel.writeByte((byte) (now ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
