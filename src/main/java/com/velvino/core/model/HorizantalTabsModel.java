package com.velvino.core.model;

import java.io.Serializable;

/**
 * One horizontal tab of the TV home screen, from the config's "horizantalTabs": its id and title.
 */
public class HorizantalTabsModel implements Serializable {
    private long id;
    private String title;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
