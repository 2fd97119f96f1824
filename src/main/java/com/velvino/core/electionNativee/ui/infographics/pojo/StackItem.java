package com.velvino.core.electionNativee.ui.infographics.pojo;

/**
 * One segment of a bar: its label (an age or education level) and its count.
 */
public class StackItem {

    private final String label;
    private final int value;

    public StackItem(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
