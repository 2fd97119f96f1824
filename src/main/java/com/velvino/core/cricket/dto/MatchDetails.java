package com.velvino.core.cricket.dto;

/**
 * The scorecard feed's "Matchdetail": the match's status and, once decided, its result.
 */
public class MatchDetails {
    public String Status;
    public String Equation;
    public String Result;
}
