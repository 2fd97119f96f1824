/*
 * Holds one entry of the p list in RichParty or Criminal: eight string fields bound to JSON keys.
 * The class has getters only, so outside code can read the values but not change them.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class RichPartyCandidates {
    @SerializedName("nm")
    private String nm;

    @SerializedName("contesting")
    private String contesting;

    @SerializedName("partybreakup")
    private String partybreakup;

    @SerializedName("leading")
    private String leading;

    /**
     * strikerate is kept as text like every other field, so Gson stores a JSON number such as 62.5
     * as "62.5". Sorting entries by it needs parsing first.
     */
    @SerializedName("strikerate")
    private String strikerate;

    @SerializedName("col")
    private String col;

    @SerializedName("endcol")
    private String endcol;

    @SerializedName("gcol")
    private String gcol;

    public String getNm() {
        return nm;
    }

    public String getContesting() {
        return contesting;
    }

    public String getPartybreakup() {
        return partybreakup;
    }

    public String getLeading() {
        return leading;
    }

    public String getStrikerate() {
        return strikerate;
    }

    public String getCol() {
        return col;
    }

    public String getEndcol() {
        return endcol;
    }

    public String getGcol() {
        return gcol;
    }
}
