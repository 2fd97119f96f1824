package com.velvino.core.football.ui.matchdetails.pojo.matchdetailspojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A team of the match feed with its score and match statistics.
 */
public class Team {

    private int id;
    private String name;
    @SerializedName("display_name")
    private String displayName;
    private int score;
    private ArrayList<Stat> stats;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getScore() {
        return score;
    }

    public ArrayList<Stat> getStats() {
        return stats;
    }

    /** One statistic of the team ("Possession", "55%"). */
    public static class Stat implements java.io.Serializable {
        public String name;
        public String value;
    }
}
