package com.velvino.core.electionNative.subscribeconstituency

/**
 * The states-and-constituencies feed: {"data": {"states": {"<state key>": {"s": name, "cs":
 * {"<id>": {"n": name, "id": id}}}}}}. The maps keep the feed's key order, which the state
 * positions of the spinner follow.
 */
data class SubscibeConstituencyParentDataClass(val data: SubscibeConstituencyStatesDataClass?)

data class SubscibeConstituencyStatesDataClass(val states: LinkedHashMap<String, SubscibeConstituencyDataClass>?)

/**
 * A state (name in s, constituencies in cs) or a constituency (name in n, id in id).
 */
data class SubscibeConstituencyDataClass(
    val s: String,
    val n: String,
    val id: String,
    val cs: LinkedHashMap<String, SubscibeConstituencyDataClass>?
)
