package com.velvino.core.football.ui.home.pojo;

import java.util.List;

/**
 * The live-match poll: the matches now on.
 */
public class LiveMatchModel {

    private List<Sublist> matches;

    public List<Sublist> getMatches() {
        return matches;
    }
}
