/*
 * A Gson-mapped match result: each private field is filled from the JSON key named in its
 * @SerializedName, and plain getters and setters expose it.
 */
package com.velvino.core.football.ui.matchdetails.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Gson writes these fields directly by reflection during parsing; setters are not needed for
     * that. String fields stay null when their key is absent.
     */
    @SerializedName("outcome_id")
    @Expose
    private String outcomeId;
    @SerializedName("outcome")
    @Expose
    private String outcome;
    @SerializedName("value")
    @Expose
    private String value;
    @SerializedName("winning_team")
    @Expose
    private String winningTeam;
    /**
     * A primitive int stays 0 when the key is missing or null, so 0 cannot be told apart from an
     * absent team.
     */
    @SerializedName("winning_team_id")
    @Expose
    private int winningTeamId;
    /**
     * The same default applies here: a missing or null losing team id reads as 0.
     */
    @SerializedName("loosing_team_id")
    @Expose
    private int loosingTeamId;

    /**
     * 
     * @return
     *     The outcomeId
     */
    public Object getOutcomeId() {
        return outcomeId;
    }

    /**
     * 
     * @param outcomeId
     *     The outcome_id
     */
    public void setOutcomeId(String outcomeId) {
        this.outcomeId = outcomeId;
    }

    /**
     * 
     * @return
     *     The outcome
     */
    public String getOutcome() {
        return outcome;
    }

    /**
     * 
     * @param outcome
     *     The outcome
     */
    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }

    /**
     * 
     * @param value
     *     The value
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 
     * @return
     *     The winningTeam
     */
    public String getWinningTeam() {
        return winningTeam;
    }

    /**
     * 
     * @param winningTeam
     *     The winning_team
     */
    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    /**
     * 
     * @return
     *     The winningTeamId
     */
    public int getWinningTeamId() {
        return winningTeamId;
    }

    /**
     * 
     * @param winningTeamId
     *     The winning_team_id
     */
    public void setWinningTeamId(int winningTeamId) {
        // The setters store values as given, with no range or null checks.
        this.winningTeamId = winningTeamId;
    }

    /**
     * 
     * @return
     *     The loosingTeamId
     */
    public int getLoosingTeamId() {
        return loosingTeamId;
    }

    /**
     * 
     * @param loosingTeamId
     *     The loosing_team_id
     */
    public void setLoosingTeamId(int loosingTeamId) {
        this.loosingTeamId = loosingTeamId;
    }

}
