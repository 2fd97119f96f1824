/*
 * Wraps the JSON root, whose PartyStanding object Gson reads into a PartiesResultData. If the key
 * is missing, the field stays null.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class PartyResponseModel {

    @SerializedName("PartyStanding")
    PartiesResultData partyStanding;

    public PartiesResultData getPartyStanding() {
        return partyStanding;
    }
}
