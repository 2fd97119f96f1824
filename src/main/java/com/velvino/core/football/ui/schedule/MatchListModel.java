/*
 * Holds the match list from one schedule response, which the interactor checks and the fragment
 * binds into its adapter.
 */
package com.velvino.core.football.ui.schedule;

import com.velvino.core.football.ui.home.pojo.Sublist;

import java.util.List;

public class MatchListModel {

    public List<Sublist> getMatches() {
        return matches;
    }

    public void setMatches(List<Sublist> matches) {
        this.matches = matches;
    }

    List<Sublist> matches;
}
