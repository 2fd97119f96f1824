package com.velvino.core.electionNativee.ui.region.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "regionwise" block of a region response: the regions, each with its party rows.
 */
public class RegionWise {

    @SerializedName("regions")
    private ArrayList<Region> regions;

    public ArrayList<Region> getRegions() {
        return regions;
    }
}
