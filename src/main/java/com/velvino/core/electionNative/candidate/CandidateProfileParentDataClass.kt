/*
 * Holds candidate records keyed by string, read from an items map.
 */
package com.velvino.core.electionNative.candidate

data class CandidateProfileParentDataClass(val items: HashMap< String,CandidateProfileDataClass>)
