package com.velvino.core.cricket.dto;

import java.util.ArrayList;

/**
 * Response of a cricket match list URL: {"matches":[...]}.
 */
public class MatchesModel {

    private ArrayList<MatchItemModel> matches;

    public ArrayList<MatchItemModel> getMatches() {
        return matches;
    }
}
