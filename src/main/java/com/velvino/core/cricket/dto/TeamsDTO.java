package com.velvino.core.cricket.dto;

import java.util.ArrayList;

/**
 * A team of the scorecard feed with its players.
 */
public class TeamsDTO {
    public String Team_Id;
    public String Name_Full;
    public ArrayList<PlayerDTO> playersList = new ArrayList<>();
}
