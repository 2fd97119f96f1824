package com.velvino.core.electionNative.subscribeconstituency

/**
 * The sitting MPs feed: {"items": {"<state key>": {"<constituency slug>": {...}}}}.
 */
data class SittingMPParentDataClass(val items: HashMap<String, LinkedHashMap<String, SittingMPDataClass>>?)
