/*
 * Gson-mapped holder for a response whose JSON object carries "Rich" and "Criminal" members,
 * exposed through read-only getters.
 */
package com.velvino.core.electionNativee.pojo;

import com.google.gson.annotations.SerializedName;

public class RichResponseModel {
    @SerializedName("Rich")
    RichParty rich;
    @SerializedName("Criminal")
    Criminal criminal;

    public RichParty getRich() {
        return rich;
    }

    public Criminal getCriminal() {
        return criminal;
    }
}
