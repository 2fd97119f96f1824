/*
 * Holds a match scorecard (innings, highlights, match details, notes and teams) together with the
 * expand or collapse state of four display sections. Both player-name lookups scan every player of
 * every team in teamsBaseDTO, so teamsBaseDTO and its team and player lists must be set before
 * either is called.
 */
package com.velvino.core.cricket.dto;

import java.util.ArrayList;

public class MatchesScoreCard
{
	public ArrayList<InningsDTO> Innings;
	public ArrayList<HighlightsNotesDTO> highlightsList;
    public MatchDetails Matchdetail;
    public ArrayList<String> Nuggets;
	public TeamsBaseDTO teamsBaseDTO;
	/**
	 * Valid section indices are 0 to 3; any other index makes the getter and setter throw
	 * ArrayIndexOutOfBoundsException. Every section starts expanded, and resetExpandedSections
	 * restores that.
	 */
	private boolean[] mExpandedSections = {true, true, true, true};

	public void setExpandStatus(int section, boolean isExpanded)
	{
		mExpandedSections[section] = isExpanded;
	}

	public boolean getExpandStatus(int section)
	{
		return mExpandedSections[section];
	}

	public void resetExpandedSections() {
		mExpandedSections[0] = true;
	  	mExpandedSections[1] = true;
	  	mExpandedSections[2] = true;
		mExpandedSections[3] = true;
	}

	public int getScorecardY()
	{
		return 0;
	}

	public int getScorecardScrollPosition()
	{
		return 0;
	}


	public String getplayerNameByID(String playerId) {
		
		 PlayerDTO finalPlayerInfoDTO = null;
		 // The break leaves only the inner loop, so a match in a later team replaces one found
		 // earlier, and when nothing matches an empty string is returned.
		 for(TeamsDTO teamsDTO : teamsBaseDTO.teamsList)
		 {
			 for(PlayerDTO playerInfoDTO : teamsDTO.playersList )
			 {
				 if(playerInfoDTO.Player_Id.equalsIgnoreCase(playerId))
			    {
					 finalPlayerInfoDTO = new PlayerDTO();
					 finalPlayerInfoDTO = playerInfoDTO;
					 break;
			     }
			 }
				 
		 }
		 	
		if(finalPlayerInfoDTO ==null)
		{
			return "";
			
		}
		else
		{
			return finalPlayerInfoDTO.Name_Full;
		}
		
	}

    /* Player name with captain (C) or keeper (W) marker */
	public String getplayerNameByIDScorecard(String playerId) {
		
		 PlayerDTO finalPlayerInfoDTO = null;
		 for(TeamsDTO teamsDTO : teamsBaseDTO.teamsList)
		 {
			 for(PlayerDTO playerInfoDTO : teamsDTO.playersList )
			 {
				 if(playerInfoDTO.Player_Id.equalsIgnoreCase(playerId))
			    {
					 finalPlayerInfoDTO = new PlayerDTO();
					 finalPlayerInfoDTO = playerInfoDTO;
					 break;
			     }
			 }
		 }
		 	
		if(finalPlayerInfoDTO ==null)
		{
			return "";
		}else
		{
			
			// Captain is tested first, so a player flagged as both captain and keeper with
			// Name_Full "X" comes back as "X (C)" only.
			if(finalPlayerInfoDTO.Iscaptain)
			{
				return finalPlayerInfoDTO.Name_Full+" (C)";
			}
			else if(finalPlayerInfoDTO.Iskeeper)
			{
				return finalPlayerInfoDTO.Name_Full+" (W)";
			}
			else
			{
				return finalPlayerInfoDTO.Name_Full;
			}
			
		}
	}

	/**
	 * Hands back the live list itself, or null while Innings is unset.
	 */
	public ArrayList<InningsDTO> getMatchInnings() {
		if (Innings==null){
			return null;
		}else {
			return Innings;
		}
	}
}
