/*
 * Parses a Volley JSON response into a list of per-series maps with Gson and hands it to the
 * presenter through a static setter. A null response, or one with no data array, changes nothing.
 */
package unnamed;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.cricket.MatchesPresenter;
import com.velvino.core.cricket.dto.CricketContentItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Reads the delayed-score data ({"data":[{"<series_id>":{...}}, ...]}) into the presenter; the
 * next match list response applies it.
 */
public final class DelayDataListener implements Response.Listener<JSONObject> {

    public final MatchesPresenter presenter;

    public DelayDataListener(MatchesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null response or a missing "data" array returns before Gson runs, so setDelayScoreData
        // is never called with partial data.
        JSONArray data = response == null ? null : response.optJSONArray("data");
        if (data == null) {
            return;
        }
        // The anonymous TypeToken subclass keeps the generic list-of-maps type at runtime, so Gson
        // builds CricketContentItem values instead of plain maps.
        List<HashMap<String, CricketContentItem>> delayScoreData = new Gson().fromJson(data.toString(),
                new TypeToken<List<HashMap<String, CricketContentItem>>>() {
                }.getType());
        MatchesPresenter.setDelayScoreData(delayScoreData, presenter);
    }
}
