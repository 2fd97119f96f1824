package com.velvino.core.cricket.dto;

import java.util.ArrayList;

/**
 * One innings of the scorecard feed ("Innings" entries): the batting team's id, the totals and
 * extras, and its batsmen, bowlers and fall of wickets. In the list it is the innings total row.
 */
public class InningsDTO extends BaseDataClass {
    public String Number;
    public String Battingteam;
    public String Total;
    public String Wickets;
    public String Overs;
    public String Runrate;
    public String Byes;
    public String Legbyes;
    public String Wides;
    public String Noballs;
    public ArrayList<BatsmanDTO> Batsmen = new ArrayList<>();
    public ArrayList<BowlerDTO> Bowlers = new ArrayList<>();
    public ArrayList<FallOfWicketDTO> FallofWickets = new ArrayList<>();

    /** A batsman's line: runs, balls, 4s, 6s and strike rate, with how he got out. */
    public static class BatsmanDTO extends BaseDataClass {
        public String Batsman;
        public String Runs;
        public String Balls;
        public String Fours;
        public String Sixes;
        public String Strikerate;
        public String Howout;
    }

    /** A bowler's line: overs, maidens, runs, wickets and economy. */
    public static class BowlerDTO extends BaseDataClass {
        public String Bowler;
        public String Overs;
        public String Maidens;
        public String Runs;
        public String Wickets;
        public String Economyrate;
    }

    /** A wicket's fall: the batsman out, the score and the over. */
    public static class FallOfWicketDTO extends BaseDataClass {
        public String Batsman;
        public String Score;
        public String Overs;
    }
}
