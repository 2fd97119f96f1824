/*
 * Holds one party's figures, bound to JSON keys by @SerializedName. Every field is a string except
 * the isAlliance flag. Lists of these records sit under the parties key of PartiesAllianceDetails,
 * which reads the same fifteen string keys, so one JSON shape fills either class. Values come from
 * Gson or from the sixteen-argument constructor, and only isAlliance has a setter to change it
 * afterwards.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class IndividualPartiesData {
    @SerializedName("nm")
    private String nm;

    @SerializedName("breakup")
    private String breakup;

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
   * As a primitive boolean, this defaults to false, so a JSON object without isAlliance yields
   * false, not null. Gson also accepts a quoted string here and runs it through
   * Boolean.parseBoolean, so "true" gives true and any other text gives false.
   */
  @SerializedName("isAlliance")
    private boolean isAlliance;

    /**
     * The class has no no-argument constructor, so Gson creates instances through its allocation
     * fallback without running this constructor, and assigns only the fields present in the JSON.
     * The arguments map by position to the fields of the same name, so swapping two String
     * arguments still compiles but silently swaps their values.
     */
    public IndividualPartiesData(String nm, String breakup, String leads, String leadsChange, String leadsChangeLS, String results, String CST, String HIS, String HISLS, String leadPlusResultsChange, String leadPlusResultsChangeLS, String leadPlusResults, String col, String endcol, String gcol, boolean isAlliance) {
        this.nm = nm;
        this.breakup = breakup;
        Leads = leads;
        LeadsChange = leadsChange;
        LeadsChangeLS = leadsChangeLS;
        Results = results;
        this.CST = CST;
        this.HIS = HIS;
        this.HISLS = HISLS;
        LeadPlusResultsChange = leadPlusResultsChange;
        LeadPlusResultsChangeLS = leadPlusResultsChangeLS;
        LeadPlusResults = leadPlusResults;
        this.col = col;
        this.endcol = endcol;
        this.gcol = gcol;
        this.isAlliance = isAlliance;
    }

    /**
     * The getter is named isAlliance and the setter setIsAlliance. JavaBeans naming therefore
     * derives two different property names from them, alliance and isAlliance.
     */
    public boolean isAlliance() {
        return isAlliance;
    }

    public void setIsAlliance(boolean alliance) {
        isAlliance = alliance;
    }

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
}
