/*
 * Gson model for one region, mapping JSON key "nm" to its name and key "rs" to a list of RS
 * entries.
 */
package com.velvino.core.electionNativee.ui.region.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Region {
    @SerializedName("nm")
    private String name;

    public String getName() {
        return name;
    }

    public ArrayList<RS> getRS() {
        return rsList;
    }

    @SerializedName("rs")
    ArrayList<RS> rsList;
}
