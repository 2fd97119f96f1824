/*
 * Holds the top-level standing that Gson reads: four string totals, a state string and an alliance
 * list of PartiesAllianceDetails. PartyResponseModel reaches this record through the PartyStanding
 * key. Every field has a getter and a setter.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartiesResultData {
    /**
     * The totals are strings, so summing or comparing them needs parsing first. Gson keeps a JSON
     * number's text, so 543 becomes "543".
     */
    @SerializedName("total")
    private String total;

    @SerializedName("TotalResults")
    private String TotalResults;

    @SerializedName("TotalLeads")
    private String TotalLeads;

    @SerializedName("TotalLeadsPlusResultsSoFar")
    private String TotalLeadsPlusResultsSoFar;

    @SerializedName("state")
    private String state;

    /**
     * A missing alliance key leaves this null rather than an empty list. The getter returns this
     * same list, so changes made through it stay in the object.
     */
    @SerializedName("alliance")
    private ArrayList<PartiesAllianceDetails> alliance;

    public String getTotal() {
        return total;
    }

   public String getTotalResults() {
        return TotalResults;
    }

    public String getTotalLeads() {
        return TotalLeads;
    }

    public String getTotalLeadsPlusResultsSoFar() {
        return TotalLeadsPlusResultsSoFar;
    }

    public String getState() {
        return state;
    }

    public ArrayList<PartiesAllianceDetails> getAlliance() {
        return alliance;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalLeads(String totalLeads) {
        TotalLeads = totalLeads;
    }

    public void setTotalLeadsPlusResultsSoFar(String totalLeadsPlusResultsSoFar) {
        TotalLeadsPlusResultsSoFar = totalLeadsPlusResultsSoFar;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalResults(String totalResults) {
        TotalResults = totalResults;
    }

    public void setAlliance(ArrayList<PartiesAllianceDetails> alliance) {
        this.alliance = alliance;
    }
}
