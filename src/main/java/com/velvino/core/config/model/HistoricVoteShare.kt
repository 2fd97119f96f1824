/*
 * Wraps a state's vote-share analysis under the JSON key "s".
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

data class HistoricVoteShare(@SerializedName("s") val stateWrapper: HistoricVoteShareWrapper)
