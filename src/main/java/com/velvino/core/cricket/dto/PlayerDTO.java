package com.velvino.core.cricket.dto;

/**
 * A player of a team in the scorecard feed's "Teams" entry.
 */
public class PlayerDTO {
    public String Player_Id;
    public String Name_Full;
    public boolean Iscaptain;
    public boolean Iskeeper;
}
