package com.velvino.core.football.ui.standings;

import java.util.List;

/**
 * A league table feed: {"standings": [{"team", "played", "won", "drawn", "lost", "points"}]},
 * in table order.
 */
public class StandingsModel {

    private List<Row> standings;

    public List<Row> getStandings() {
        return standings;
    }

    public static class Row {
        public String team;
        public String played;
        public String won;
        public String drawn;
        public String lost;
        public String points;
    }
}
