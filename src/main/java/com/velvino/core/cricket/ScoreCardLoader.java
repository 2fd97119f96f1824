package com.velvino.core.cricket;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.cricket.dto.MatchItemModel;
import com.velvino.core.cricket.dto.MatchesScoreCard;
import com.velvino.core.cricket.dto.PlayerDTO;
import com.velvino.core.cricket.dto.TeamsBaseDTO;
import com.velvino.core.cricket.dto.TeamsDTO;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * What the scorecard and commentary presenters share: the feed urls of a match (custom apis
 * "cricket_scorecard" and "cricket_commentary", "@matchid" replaced by the game id, "@inning" by
 * the innings number) and the scorecard feed read into a MatchesScoreCard, teams included.
 */
final class ScoreCardLoader {

    static final String SCORECARD_CUSTOM_API = "cricket_scorecard";
    static final String COMMENTARY_CUSTOM_API = "cricket_commentary";

    private ScoreCardLoader() {
    }

    /** Null when the config has no url for the api or the match has no game id. */
    static String feedUrl(String customApi, MatchItemModel match) {
        String url = ConfigManager.getInstance().getCustomApiUrl(customApi);
        if (TextUtils.isEmpty(url) || match == null || TextUtils.isEmpty(match.game_id)) {
            return null;
        }
        return url.replace("@matchid", match.game_id);
    }

    /**
     * Reads the feed ({"Innings": [...], "Matchdetail": {...}, "Nuggets": [...], "Teams": {"<id>":
     * {"Name_Full": ..., "Players": {"<id>": {...}}}}}). Throws JSONException on a body that is no
     * JSON object.
     */
    static MatchesScoreCard parse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        Gson gson = new Gson();
        MatchesScoreCard scoreCard = gson.fromJson(response, MatchesScoreCard.class);
        TeamsBaseDTO teamsBase = new TeamsBaseDTO();
        JSONObject teams = json.optJSONObject("Teams");
        if (teams != null) {
            for (Iterator<String> teamIds = teams.keys(); teamIds.hasNext(); ) {
                String teamId = teamIds.next();
                JSONObject team = teams.getJSONObject(teamId);
                TeamsDTO teamsDTO = new TeamsDTO();
                teamsDTO.Team_Id = teamId;
                teamsDTO.Name_Full = team.optString("Name_Full");
                JSONObject players = team.optJSONObject("Players");
                if (players != null) {
                    for (Iterator<String> playerIds = players.keys(); playerIds.hasNext(); ) {
                        String playerId = playerIds.next();
                        PlayerDTO player = gson.fromJson(players.getJSONObject(playerId).toString(), PlayerDTO.class);
                        player.Player_Id = playerId;
                        teamsDTO.playersList.add(player);
                    }
                }
                teamsBase.teamsList.add(teamsDTO);
            }
        }
        scoreCard.teamsBaseDTO = teamsBase;
        return scoreCard;
    }
}
