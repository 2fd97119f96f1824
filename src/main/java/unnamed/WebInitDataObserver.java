/*
 * Handles web init data in one of two ways, chosen by variant, and the target must have the
 * matching type. Variant 0 treats the target as a TBLWebUnit: it parses the JSON string and passes
 * config_publisher and the first placement's config_placement to the unit. Any other variant
 * treats the target as a TBLWebViewManager and ignores the data. It calls h, passes c's result to
 * flushEventsToML, and registers the manager through registerGlobalSupplyFeatureEventHandler on
 * the object d returns.
 */
package unnamed;

import com.cyratra.android.tblweb.TBLWebInitDataObserver;
import com.cyratra.android.tblweb.TBLWebUnit;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.utils.TBLLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebInitDataObserver implements TBLWebInitDataObserver {
    public final int variant;
    public final Object target;

    public WebInitDataObserver(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // com.cyratra.android.tblweb.TBLWebInitDataObserver
    public final void onData(String jsonData) {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                TBLWebUnit webUnit = (TBLWebUnit) obj;
                try {
                    JSONObject json = new JSONObject(jsonData);
                    JSONArray placements = json.optJSONArray("placements");
                    // optString does not throw on a missing key, so e runs even when
                    // config_publisher is absent.
                    TBLWebUnit.e(webUnit, json.optString("config_publisher"));
                    // Only the first placement is read; a missing or empty array, or a first
                    // element that is not an object, leaves the placement untouched.
                    if (placements != null && placements.length() > 0) {
                        JSONObject placement = placements.optJSONObject(0);
                        if (placement != null) {
                            webUnit.setPlacement(placement.optString("config_placement"));
                            TBLWebUnit.f(webUnit, TBLWebUnit.a(webUnit));
                        }
                    }
                    break;
                } catch (JSONException e) {
                    TBLLogger.e(TBLWebUnit.TAG, "TBLWeb | getPlacementFromWebView | JSONException = " + e.getLocalizedMessage());
                    break;
                }
            default:
                TBLWebViewManager manager = (TBLWebViewManager) obj;
                TBLWebViewManager.h(manager);
                manager.flushEventsToML(TBLWebViewManager.c(manager));
                TBLWebViewManager.d(manager).registerGlobalSupplyFeatureEventHandler(manager);
                break;
        }
    }
}
