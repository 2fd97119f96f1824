/*
 * Holds one commentary entry as parsed from JSON by Gson, with an optional per-over summary of
 * batsmen and bowlers nested inside it. Fields marked with SerializedName read the capitalised
 * JSON keys, while the unannotated top-level fields are matched to JSON keys by their own names,
 * so renaming one of them changes which key it reads.
 */
package com.velvino.core.cricket.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentaryDTO {
	
	
	/**
	 * Non-static inner class, so in plain Java each instance needs an enclosing CommentaryDTO.
	 * Counts such as runs and wickets are kept as strings exactly as received.
	 */
	public class OverSummary
	{
		@SerializedName("Batsmen")
		public ArrayList<Batsman> batsmenList;
		@SerializedName("Bowlers")
		public ArrayList<Bowler> bowlerList;
		@SerializedName("Over")
		public String over;
		@SerializedName("Runs")
		public String runs;
		@SerializedName("Score")
		public String score;
		@SerializedName("Wickets")
		public String wickets;

	}
	
	public class Bowler
	{
		@SerializedName("Bowler")
		public String bowlerId;
		@SerializedName("Maidens")
		public String maidens;
		@SerializedName("Overs")
		public String overs;
		@SerializedName("Runs")
		public String runs;
		@SerializedName("Wickets")
		public String wickets;
	}
	
	
	
	public class Batsman
	{
		@SerializedName("Balls")
		public String balls;
		@SerializedName("Batsman")
		public String batsmanID;
		@SerializedName("Fours")
		public String fours;
		@SerializedName("Isonstrike")
		public boolean isOnStrike;
		@SerializedName("Runs")
		public String runs;
		@SerializedName("Sixes")
		public String sixes;

	}
	
	public String Batsman;
	public String Bowler;
	public String Commentary;
	public String Detail;
	/**
	 * Starts as false, so a JSON entry without Isball leaves it false; the full constructor
	 * overwrites it.
	 */
	public boolean Isball = false;
	public boolean Iswicket;
	public String Over;
	public String Runs;
	@SerializedName("Summary")
	public OverSummary summary;
	
	

    public CommentaryDTO()
    {

    }

    public CommentaryDTO(String Batsman, String Bowler, String Commentary, String Detail, boolean Isball, boolean Iswicket
            , String Over, String Runs, OverSummary summary)
    {
    this.Batsman = Batsman;
    this.Bowler = Bowler;
    this.Commentary = Commentary;
    this.Detail = Detail;
    this.Isball = Isball;
    this.Iswicket = Iswicket;
    this.Over=Over;
    this.Runs=Runs;
    this.summary=summary;
    }
    
    /**
     * Yields only the Runs string, which is null when Runs was never set.
     */
    @Override
    public String toString()
    {
    	return this.Runs;
    	
    }
    
    

}
