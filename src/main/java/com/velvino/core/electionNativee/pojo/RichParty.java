/*
 * Holds one Gson-parsed response: timestamp, total and state strings, plus a list of
 * RichPartyCandidates under the key p that stays null if the key is absent. Criminal reads the
 * same keys into the same types.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RichParty {
    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("total")
    private String total;

    @SerializedName("state")
    private String state;

    @SerializedName("p")
    private ArrayList<RichPartyCandidates> p;

    public String getTimestamp() {
        return timestamp;
    }

    public String getTotal() {
        return total;
    }

    public String getState() {
        return state;
    }

    public ArrayList<RichPartyCandidates> getP() {
        return p;
    }
}
