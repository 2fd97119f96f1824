package com.velvino.core.cricket.dto;

import java.util.ArrayList;

/**
 * The two teams of a scorecard, read from the feed's "Teams" object (keyed by team id).
 */
public class TeamsBaseDTO {
    public ArrayList<TeamsDTO> teamsList = new ArrayList<>();
}
