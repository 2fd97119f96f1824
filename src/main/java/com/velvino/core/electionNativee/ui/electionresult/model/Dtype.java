package com.velvino.core.electionNativee.ui.electionresult.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The result of one state (or the country): seats in all, the majority mark ("halfway"), leads
 * and results declared so far, the parties in "p", and the time of the data. The keys are the
 * short ones of the results feed, as config.model.Dtype reads them.
 */
public class Dtype {

    @Expose
    @SerializedName("s")
    private String state;
    @Expose
    @SerializedName("s_H")
    private String stateHI;
    @Expose
    @SerializedName("hf")
    private String halfway;
    @Expose
    @SerializedName("t")
    private String total;
    @Expose
    @SerializedName("tl")
    private String totalLeads;
    @Expose
    @SerializedName("tr")
    private String totalResults;
    @Expose
    @SerializedName("uts")
    private String unixTimeStamp;
    @Expose
    @SerializedName("p")
    private List<Party> p;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateHI() {
        return stateHI;
    }

    public void setStateHI(String stateHI) {
        this.stateHI = stateHI;
    }

    public String getHalfway() {
        return halfway;
    }

    public void setHalfway(String halfway) {
        this.halfway = halfway;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalLeads() {
        return totalLeads;
    }

    public String getTotalResults() {
        return totalResults;
    }

    public String getUnixTimeStamp() {
        return unixTimeStamp;
    }

    public List<Party> getP() {
        return p;
    }
}
