package com.velvino.core.football.ui.home.pojo;

import java.util.List;

/**
 * The football home feed: its widgets in order.
 */
public class HomePojo {

    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
