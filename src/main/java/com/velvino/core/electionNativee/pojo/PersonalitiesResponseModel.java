/*
 * Wraps the JSON root, whose Candidates object Gson reads into a Personalities. If the key is
 * missing, the field stays null.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class PersonalitiesResponseModel {

    @SerializedName("Candidates")
    Personalities candidates;

    public Personalities getCandidates() {
        return candidates;
    }
}
