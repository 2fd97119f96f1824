/*
 * Gson wrapper that maps the top-level JSON key "regionwise" onto a RegionWise object, exposed
 * through a getter and setter.
 */
package com.velvino.core.electionNativee.ui.region.pojo;

import com.google.gson.annotations.SerializedName;

public class RegionResponse {
    public void setRegionData(RegionWise regionData) {
        this.regionData = regionData;
    }

    public RegionWise getRegionData() {
        return regionData;
    }

    @SerializedName("regionwise")
    private RegionWise regionData;
}
