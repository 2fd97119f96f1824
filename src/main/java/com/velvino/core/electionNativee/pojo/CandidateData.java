/*
 * Holds one flat record that Gson reads from JSON, matching each key to the field whose
 * @SerializedName carries the same text. All seven values stay strings. The class has only
 * getters, so after parsing nothing in it can change them.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class CandidateData {
    @SerializedName("consid")
    private String consid;

    @SerializedName("consnm")
    private String consnm;

    @SerializedName("p")
    private String p;

    @SerializedName("cdnm")
    private String cdnm;

    @SerializedName("sta")
    private String sta;

    /**
     * The key match is case-sensitive, so the JSON must spell Alc with a capital A. If the key is
     * missing, the field stays null.
     */
    @SerializedName("Alc")
    private String Alc;

    @SerializedName("vt")
    private String vt;

    public String getConsid() {
        return consid;
    }

    public String getConsnm() {
        return consnm;
    }

    public String getCdnm() {
        return cdnm;
    }

    public String getSta() {
        return sta;
    }

    public String getP() {
        return p;
    }
    public String getAlc() {
        return Alc;
    }

    public String getVt() {
        return vt;
    }
}
