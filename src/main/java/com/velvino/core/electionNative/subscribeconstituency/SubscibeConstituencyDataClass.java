package com.velvino.core.electionNative.subscribeconstituency;

import java.util.LinkedHashMap;

/**
 * A state (name in s, constituencies in cs) or a constituency (name in n, id in id) of the
 * states-and-constituencies feed.
 */
public class SubscibeConstituencyDataClass {
    public String s;
    public String n;
    public String id;
    public LinkedHashMap<String, SubscibeConstituencyDataClass> cs;
}
