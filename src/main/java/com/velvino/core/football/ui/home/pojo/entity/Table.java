package com.velvino.core.football.ui.home.pojo.entity;

/**
 * A team or player of the entity feed with its image's file name.
 */
public class Table {

    private String SOURCEOBJECTID;
    private String SMALLIMAGE;

    public String getSOURCEOBJECTID() {
        return SOURCEOBJECTID;
    }

    public String getSMALLIMAGE() {
        return SMALLIMAGE;
    }
}
