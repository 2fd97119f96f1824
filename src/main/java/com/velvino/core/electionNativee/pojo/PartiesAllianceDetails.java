/*
 * Holds one alliance entry: the same fifteen string keys that IndividualPartiesData reads, plus a
 * parties list of IndividualPartiesData. These entries arrive in the alliance list of
 * PartiesResultData, which PartyResponseModel wraps under PartyStanding. The path from the JSON
 * root is therefore PartyStanding, then alliance, then parties. Unlike IndividualPartiesData, this
 * class has the implicit no-argument constructor and a setter for every field, so callers can also
 * assemble or modify entries by hand.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PartiesAllianceDetails {
    @SerializedName("nm")
    private String nm;

    @SerializedName("breakup")
    private String breakup;

    /**
     * The keys from Leads through LeadPlusResults start with capitals and must match exactly, so
     * lower-case versions of them in the JSON leave these fields null.
     */
    @SerializedName("Leads")
    private String Leads;

    @SerializedName("LeadsChange")
    private String LeadsChange;

    @SerializedName("LeadsChangeLS")
    private String LeadsChangeLS;

    @SerializedName("Results")
    private String Results;

    @SerializedName("CST")
    private String CST;

    @SerializedName("HIS")
    private String HIS;

    @SerializedName("HISLS")
    private String HISLS;

    @SerializedName("LeadPlusResultsChange")
    private String LeadPlusResultsChange;

    @SerializedName("LeadPlusResultsChangeLS")
    private String LeadPlusResultsChangeLS;

    @SerializedName("LeadPlusResults")
    private String LeadPlusResults;

    @SerializedName("col")
    private String col;

    @SerializedName("endcol")
    private String endcol;

    @SerializedName("gcol")
    private String gcol;

    /**
     * If the JSON has no parties key, this field stays null rather than empty, so code that
     * iterates it needs a null check. An empty JSON array gives an empty list.
     */
    @SerializedName("parties")
    private ArrayList<IndividualPartiesData> parties;

    public String getNm() {
        return nm;
    }

    public String getBreakup() {
        return breakup;
    }

    public String getLeads() {
        return Leads;
    }

    public String getLeadsChange() {
        return LeadsChange;
    }

    public String getLeadsChangeLS() {
        return LeadsChangeLS;
    }

    public String getResults() {
        return Results;
    }

    public String getCST() {
        return CST;
    }

    public String getHIS() {
        return HIS;
    }

    public String getHISLS() {
        return HISLS;
    }

    public String getLeadPlusResultsChange() {
        return LeadPlusResultsChange;
    }

    public String getLeadPlusResultsChangeLS() {
        return LeadPlusResultsChangeLS;
    }

    public String getLeadPlusResults() {
        return LeadPlusResults;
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

    /**
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object.
     */
    public ArrayList<IndividualPartiesData> getParties() {
        return parties;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public void setBreakup(String breakup) {
        this.breakup = breakup;
    }

    public void setLeads(String leads) {
        Leads = leads;
    }

    public void setLeadsChange(String leadsChange) {
        LeadsChange = leadsChange;
    }

    public void setLeadsChangeLS(String leadsChangeLS) {
        LeadsChangeLS = leadsChangeLS;
    }

    public void setResults(String results) {
        Results = results;
    }

    public void setCST(String CST) {
        this.CST = CST;
    }

    public void setHIS(String HIS) {
        this.HIS = HIS;
    }

    public void setHISLS(String HISLS) {
        this.HISLS = HISLS;
    }

    public void setLeadPlusResultsChange(String leadPlusResultsChange) {
        LeadPlusResultsChange = leadPlusResultsChange;
    }

    public void setLeadPlusResultsChangeLS(String leadPlusResultsChangeLS) {
        LeadPlusResultsChangeLS = leadPlusResultsChangeLS;
    }

    public void setLeadPlusResults(String leadPlusResults) {
        LeadPlusResults = leadPlusResults;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public void setEndcol(String endcol) {
        this.endcol = endcol;
    }

    public void setGcol(String gcol) {
        this.gcol = gcol;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here.
     * Passing null clears the field.
     */
    public void setParties(ArrayList<IndividualPartiesData> parties) {
        this.parties = parties;
    }
}
