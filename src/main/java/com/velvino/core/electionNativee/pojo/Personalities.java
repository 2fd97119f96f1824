/*
 * Holds a list of CandidateDetailData that Gson reads from the key cs, along with timestamp,
 * statename and an int tot. PersonalitiesResponseModel wraps this record under the Candidates key.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Personalities {
    @SerializedName("timestamp")
    String timestamp;

    @SerializedName("statename")
    String statename;

    /**
     * As an int, tot defaults to 0 when the key is absent. A quoted number such as "12" still
     * parses, but non-numeric text makes the whole parse fail.
     */
    @SerializedName("tot")
    int tot;

    @SerializedName("cs")
    ArrayList<CandidateDetailData> candidates;

    public String getTimestamp() {
        return timestamp;
    }

    public String getStatename() {
        return statename;
    }

    public int getTot() {
        return tot;
    }

    public ArrayList<CandidateDetailData> getCandidates() {
        return candidates;
    }
}
