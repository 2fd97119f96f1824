package com.velvino.core.electionNative.subscribeconstituency

import com.google.gson.annotations.SerializedName

/**
 * The winners feed: {"candidates": {"INDIA": {"cd": [{"key": ..., "cdnm": ..., "ls": ...}]}}}.
 * A winner with a name is leading; lead status "c" means the result is declared.
 */
data class WinningCandidateSuperParentDataClass(val candidates: WinningCandidateParentDataClass?)

data class WinningCandidateParentDataClass(val INDIA: WinningCandidateListDataClass?)

data class WinningCandidateListDataClass(val cd: List<WinningCandidateDataClass>?)

data class WinningCandidateDataClass(
    val key: String?,
    @SerializedName("cdnm") val canidateName: String?,
    @SerializedName("ls") val leadStatus: String?
)
