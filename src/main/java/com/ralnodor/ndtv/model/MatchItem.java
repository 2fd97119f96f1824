/*
 * Holds one match entry filled from a JSON object rather than from XML. The XML initialize has an
 * empty body, so init is the way its fields get set. init copies each key present in the object
 * into a like-named string field and leaves absent keys at null.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class MatchItem extends BaseDataModel {

	/**
	 * Every value is kept as the string returned by getString, including live state, scores and
	 * overs, and null means the key was absent.
	 */
	public String mId = null;
	public String mMatch = null;
	public String mVenue = null;
	public String mType = null;
	public String mDate = null;
	public String mTime = null;
	public String mIsLive = null;
	public String mCurrentScore = null;
	public String mCurrentOver = null;
	public String mCurrentBattingTeam = null;
	public String mCurrentBattingScore = null;
	public String mMatchResult = null;
	public String mExtraInfo = null;

	private static final String KEY_ID = "id";
	private static final String KEY_MATCH = "match";
	private static final String KEY_VENUE = "venue";
	private static final String KEY_TYPE = "type";
	private static final String KEY_DATE = "date";
	private static final String KEY_TIME = "time";
	private static final String KEY_IS_LIVE = "islive";
	private static final String KEY_CURRENT_SCORE = "currentscore";
	private static final String KEY_CURRENT_OVER = "currentover";
	private static final String KEY_CURRENT_BATTING = "current_batting_team";
	private static final String KEY_MATCH_RESULT = "matchresult";
	private static final String KEY_EXTRA_INFO = "extrainfo";
	private static final String KEY_CURRENT_BATTING_SCORE = "current_batting_score";

	/**
	 * Constructor
	 */
	public MatchItem() {

	}

	/**
	 * Each has check guards a getString, so a missing key is skipped quietly. If a getString call
	 * throws JSONException, the exception is printed and the fields after it in this order stay
	 * unassigned, while those already set keep their values.
	 */
	public void init(JSONObject jsonObject) {
		try {

			// For example, {"id":"7","venue":"X"} sets mId to "7" and mVenue to "X" and leaves the
			// other eleven fields null.
			if (jsonObject.has(KEY_ID))
				mId = jsonObject.getString(KEY_ID);
			if (jsonObject.has(KEY_MATCH))
				mMatch = jsonObject.getString(KEY_MATCH);
			if (jsonObject.has(KEY_VENUE))
				mVenue = jsonObject.getString(KEY_VENUE);
			if (jsonObject.has(KEY_TYPE))
				mType = jsonObject.getString(KEY_TYPE);

			if (jsonObject.has(KEY_DATE))
				mDate = jsonObject.getString(KEY_DATE);
			if (jsonObject.has(KEY_TIME))
				mTime = jsonObject.getString(KEY_TIME);
			if (jsonObject.has(KEY_IS_LIVE))
				mIsLive = jsonObject.getString(KEY_IS_LIVE);
			if (jsonObject.has(KEY_CURRENT_SCORE))
				mCurrentScore = jsonObject.getString(KEY_CURRENT_SCORE);
			if (jsonObject.has(KEY_CURRENT_OVER))
				mCurrentOver = jsonObject.getString(KEY_CURRENT_OVER);
			if (jsonObject.has(KEY_CURRENT_BATTING))
				mCurrentBattingTeam = jsonObject.getString(KEY_CURRENT_BATTING);
			if (jsonObject.has(KEY_MATCH_RESULT))
				mMatchResult = jsonObject.getString(KEY_MATCH_RESULT);
			if (jsonObject.has(KEY_EXTRA_INFO))
				mExtraInfo = jsonObject.getString(KEY_EXTRA_INFO);
			// Read last, so it is the first value left unset if an earlier key throws.
			if (jsonObject.has(KEY_CURRENT_BATTING_SCORE))
				mCurrentBattingScore = jsonObject.getString(KEY_CURRENT_BATTING_SCORE);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("Match item ");
		stringBuilder.append(" Id: " + mId);
		stringBuilder.append(" Match: " + mMatch);
		stringBuilder.append(" Venue: " + mVenue);
		stringBuilder.append(" Type: " + mType);
		stringBuilder.append(" Date: " + mDate);
		stringBuilder.append(" Time: " + mTime);
		stringBuilder.append(" IsLive: " + mIsLive);
		stringBuilder.append(" CurrentScore: " + mCurrentScore);
		stringBuilder.append(" CurrentOver: " + mCurrentOver);
		stringBuilder.append(" CurrentBattingTeam: " + mCurrentBattingTeam);
		stringBuilder.append(" CurrentBattingScore: " + mCurrentBattingScore);
		stringBuilder.append(" MatchResult: " + mMatchResult);
		stringBuilder.append(" ExtraInfo: " + mExtraInfo);
		return new String(stringBuilder);
	}

	/**
	 * Parsing from XML leaves every field null, because init with a JSONObject is what fills them.
	 */
	@Override
	public void initialize(XmlPullParser pullParser) throws XmlPullParserException, IOException {

	}

}
