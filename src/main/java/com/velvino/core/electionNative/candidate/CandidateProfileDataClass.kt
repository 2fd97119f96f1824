/*
 * Gson-mapped candidate record; JSON keys candidate_name and candidate_profile fill candName and
 * candProfile.
 */
package com.velvino.core.electionNative.candidate

import com.google.gson.annotations.SerializedName

data class CandidateProfileDataClass  (val state: String,@SerializedName("candidate_name") val candName:String, val description: String,val image: String, @SerializedName("candidate_profile") val candProfile :CandidateProfileSpeDataClass)
