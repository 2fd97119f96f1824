/*
 * Fixed age brackets, each holding a readable label such as 25-40 years, which getValue returns.
 */
package com.velvino.core.electionNativee.ui.infographics.pojo;

public enum AgeLevel {
    BETWEEN25TO40("25-40 years"),
    BETWEEN41TO60("41-60 years"),
    OVER60("Over 60 years");

    final String label;

    AgeLevel(String label) {
        this.label = label;
    }

    public String getValue() {
        return this.label;
    }
}
