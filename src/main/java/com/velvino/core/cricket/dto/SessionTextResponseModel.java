/*
 * Gson model for a JSON object with two string-to-string maps under the keys "normal" and
 * "daynight"; Gson leaves a map null when its key is absent, and the getters return the stored map
 * itself.
 */
package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class SessionTextResponseModel {

    @SerializedName("normal")
    HashMap<String,String> normal;
    @SerializedName("daynight")
    HashMap<String,String> daynight;

    public HashMap<String, String> getDaynight() {
        return daynight;
    }

    public void setDaynight(HashMap<String, String> daynight) {
        this.daynight = daynight;
    }

    public HashMap<String, String> getNormal() {
        return normal;
    }

    public void setNormal(HashMap<String, String> normal) {
        this.normal = normal;
    }
}
