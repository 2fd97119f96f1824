/*
 * Holds one Gson-parsed response: three strings keyed timestamp, total and state, plus a list of
 * RichPartyCandidates under the key p. RichParty declares the same keys with the same types, so
 * the same JSON fits either class.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Criminal {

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
