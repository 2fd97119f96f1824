/*
 * Reads per-category text colors for the light and dark themes from the "subSectionText" object of
 * a JSON config, then answers lookups by category and theme. When a lookup finds no color, it
 * falls back to a default color. The default color is a static field, so every instance shares it
 * and the most recently parsed config sets it for all of them.
 */
package com.cyratra.android.homepage;

import com.cyratra.android.utils.TBLColorUtils;
import com.cyratra.android.utils.TBLLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TBLHomePageColorConfig {
    private static final String TAG = TBLHomePageColorConfig.class.getSimpleName();
    private Map<String, Integer> mCategoryDarkThemeColors;
    private Map<String, Integer> mCategoryLightThemeColors;
    private static int mDefaultColor;

    /**
     * With no config, or no "subSectionText", both maps stay null and every lookup returns the
     * shared default. That default is whatever an earlier instance set, or 0 if none did. If any
     * parsing step throws, the steps after it are skipped. For example, a failing default color
     * leaves both maps null.
     */
    public TBLHomePageColorConfig(JSONObject config) {
        if (config == null || !config.has("subSectionText")) {
            TBLLogger.w(TAG, "No color configuration available on the config");
            return;
        }

        try {
            JSONObject subSectionText = config.getJSONObject("subSectionText");
            mDefaultColor = TBLColorUtils.parseHexColor(subSectionText.optString("subSectionTextDefaultColor"));
            mCategoryLightThemeColors = parseColorMap(subSectionText.optJSONObject("light"));
            mCategoryDarkThemeColors = parseColorMap(subSectionText.optJSONObject("dark"));
        }
        catch (Exception e) {
            TBLLogger.e(TAG, e.getLocalizedMessage());
        }
    }

    /**
     * Keys are stored exactly as written, while lookups lowercase the category, so only lowercase
     * keys can ever match. A value that fails to parse drops just that key; the other entries are
     * still added.
     */
    public static HashMap parseColorMap(JSONObject color) {
        HashMap<String, Integer> result = new HashMap<>();
        if (color == null) {
            TBLLogger.w(TAG, "color JSONObject is null returning empty map");
            return result;
        }

        Iterator<String> iter = color.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            try {
                result.put(key, TBLColorUtils.parseHexColor(color.optString(key)));
            }
            catch (Exception e) {
                TBLLogger.e(TAG, e.getLocalizedMessage());
            }
        }

        return result;
    }

    public int getColorForCategory(String category, boolean isDarkTheme) {
        category = category.toLowerCase();
        // A null map means that theme's colors were never parsed, so the lookup falls through to
        // the default.
        Map<String, Integer> modeMap = isDarkTheme ? mCategoryDarkThemeColors : mCategoryLightThemeColors;

        Integer color = modeMap == null ? null : modeMap.get(category);
        if (color != null) {
            return color;
        }

        return mDefaultColor;
    }
}
