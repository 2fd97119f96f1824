/*
 * Nested profile details; data keeps its JSON entries in insertion order.
 */
package com.velvino.core.electionNative.candidate

data class CandidateProfileSpeDataClass(val no: String,val link:String, val name: String,   val data: LinkedHashMap<String,Any>)
