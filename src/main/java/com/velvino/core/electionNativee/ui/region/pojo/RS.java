package com.velvino.core.electionNativee.ui.region.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One party's row in a region: its name ("nm"), leads and change in leads.
 */
public class RS {

    @SerializedName("nm")
    private String partyName;

    @SerializedName("leads")
    private String leads;

    @SerializedName("leadsChange")
    private String leadsChange;

    public String getPartyName() {
        return partyName;
    }

    public String getLeads() {
        return leads;
    }

    public String getLeadsChange() {
        return leadsChange;
    }
}
