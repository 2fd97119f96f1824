/*
 * Education levels listed from highest to lowest, each holding the display text that getValue
 * returns, so ordinal order runs from doctorate down to class VIII.
 */
package com.velvino.core.electionNativee.ui.infographics.pojo;

public enum EducationLevel {
    DOCTORATE("Doctorate"),
    POST_GRADUATES("Post Graduates"),
    GRADUATES("Graduates"),
    CLASS_12("Class XIIth"),
    CLASS_10("Class Xth"),
    CLASS_8("Class VIIIth");

    private final String value;

    EducationLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
