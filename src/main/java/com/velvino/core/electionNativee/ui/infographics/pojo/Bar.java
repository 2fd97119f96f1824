package com.velvino.core.electionNativee.ui.infographics.pojo;

import java.util.ArrayList;

/**
 * One column of a BarStackView: a party (or "Others"), its total and its segments.
 */
public class Bar {

    private String label;
    private int height;
    private ArrayList<StackItem> data;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ArrayList<StackItem> getData() {
        return data;
    }

    public void setData(ArrayList<StackItem> data) {
        this.data = data;
    }
}
