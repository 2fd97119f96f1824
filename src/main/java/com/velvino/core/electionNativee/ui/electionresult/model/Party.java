/*
 * Gson model of one party's entry, with every JSON value kept as a String, so callers parse
 * numbers and colours themselves. The @Expose marks matter only when Gson is built to exclude
 * fields without them. After parsing, only nm, prj and col can be changed through setters. The
 * rest are read-only.
 */
package com.velvino.core.electionNativee.ui.electionresult.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Party {

	/**
	 * ResultsPieChart lower-cases this and draws an outline, not a fill, for names containing
	 * "awaited".
	 */
	@Expose
    @SerializedName("nm")
    private String nm;
	@Expose
	@SerializedName("nm_HI")
	private String nmHI;
	@Expose
	@SerializedName("prj")
	private String prj;
	@Expose
	@SerializedName("prjr")
	private String prjr;
	@Expose
    @SerializedName("Leads")
    private String leads;
	@Expose
	@SerializedName("LeadsChange")
	private String leadsChange;
	@Expose
	@SerializedName("LeadsChangeLS")
	private String leadsChangeLS;
	@Expose
	@SerializedName("Results")
	private String results;
	@Expose
	@SerializedName("LeadPlusResultsChange")
	private String leadPlusResultsChange;
	@Expose
	@SerializedName("LeadPlusResultsChangeLS")
	private String leadPlusResultsChangeLS;
	/**
	 * ResultsPieChart parses this with Float.parseFloat to size the party's slice, so it must hold
	 * a number.
	 */
	@Expose
	@SerializedName("LeadPlusResults")
	private String leadPlusResults;
	/**
	 * Hex colour without the leading '#', which ResultsPieChart prepends; an empty value means a
	 * transparent slice.
	 */
	@Expose
	@SerializedName("col")
	private String col;
	@Expose
	@SerializedName("endcol")
	private String endcol;
	@Expose
	@SerializedName("gcol")
	private String gcol;
	@Expose
	@SerializedName("parties")
	private String parties;
	@Expose
	@SerializedName("parties_HI")
	private String partiesHI;
	@Expose
	@SerializedName("historyleads")
	private String historyleads;

	public void setNm(String nm) {
		this.nm = nm;
	}

	public void setPrj(String prj) {
		this.prj = prj;
	}

	public void setCol(String col) {
		this.col = col;
	}

	public String getNm() {
		return nm;
	}

	public String getNmHI() {
		return nmHI;
	}

	public String getPrj() {
		return prj;
	}

	public String getPrjr() {
		return prjr;
	}

	public String getLeads() {
		return leads;
	}

	public String getLeadsChange() {
		return leadsChange;
	}

	public String getLeadsChangeLS() {
		return leadsChangeLS;
	}

	public String getResults() {
		return results;
	}

	public String getLeadPlusResultsChange() {
		return leadPlusResultsChange;
	}

	public String getLeadPlusResultsChangeLS() {
		return leadPlusResultsChangeLS;
	}

	public String getLeadPlusResults() {
		return leadPlusResults;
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

	public String getParties() {
		return parties;
	}

	public String getPartiesHI() {
		return partiesHI;
	}

	public String getHistoryleads() {
		return historyleads;
	}
}
