package com.velvino.core.cricket.dto;

/**
 * One row of the full scorecard list. Section rows are built with a view type and title; the
 * innings, batsman, bowler and fall-of-wicket rows come from the scorecard JSON.
 */
public class BaseDataClass {

    private int viewType;
    public String title;

    public BaseDataClass() {
    }

    public BaseDataClass(int viewType, String title) {
        this.viewType = viewType;
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
