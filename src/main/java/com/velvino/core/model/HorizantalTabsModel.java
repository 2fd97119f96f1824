package com.velvino.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One horizontal tab of the TV home screen, from the config's "horizantalTabs": its id, title and
 * rows (data).
 */
public class HorizantalTabsModel implements Serializable {
    private long id;
    private String title;
    private ArrayList<NavSectionModel> data;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<NavSectionModel> getData() {
        return data;
    }
}
