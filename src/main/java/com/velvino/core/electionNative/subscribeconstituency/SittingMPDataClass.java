/*
 * Gson fills the fields from the keys named in the annotations. Having no setters, an instance
 * gets its values only from parsing, and each getter returns null when its key was absent from the
 * item.
 */
package com.velvino.core.electionNative.subscribeconstituency;

import com.google.gson.annotations.SerializedName;

/**
 * The sitting MP of a constituency in the sitting MPs feed, with the constituency's text.
 */
public class SittingMPDataClass {
    /**
     * Instances sit as values in SittingMPParentDataClass's inner maps, whose keys are slugs; this
     * field carries the constituency's text itself.
     */
    @SerializedName("constituency")
    private String constituency;
    @SerializedName("candidate_name")
    private String candidateName;
    @SerializedName("party_name")
    private String partyName;
    @SerializedName("state_name_full")
    private String stateNameFull;
    @SerializedName("excerpt")
    private String excerpt;
    @SerializedName("description")
    private String description;
    @SerializedName("full_img_url")
    private String fullImgUrl;

    public String getConstituency() {
        return constituency;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getStateNameFull() {
        return stateNameFull;
    }

    public String getExcerpt() {
        return excerpt;
    }

    public String getDescription() {
        return description;
    }

    public String getFullImgUrl() {
        return fullImgUrl;
    }
}
