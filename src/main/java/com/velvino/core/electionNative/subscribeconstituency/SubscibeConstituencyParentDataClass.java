package com.velvino.core.electionNative.subscribeconstituency;

import java.util.LinkedHashMap;

/**
 * The states-and-constituencies feed: {"data": {"states": {"<state key>": {"s": name, "cs":
 * {"<id>": {"n": name, "id": id}}}}}}. The maps keep the feed's key order, which the state
 * positions of the spinner follow.
 */
public class SubscibeConstituencyParentDataClass {
    public States data;

    public static class States {
        public LinkedHashMap<String, SubscibeConstituencyDataClass> states;
    }
}
