/*
 * Handles a failed Volley request by navigating anyway from the stored path. A podcast path
 * becomes a deep-link query for BaseActivity.onHandleDeepLink, and any other path selects the
 * stored navigation item.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.UrlUtils;

public final class NavigationErrorListener implements Response.ErrorListener {
    public final BaseActivity activity;
    public final String path;
    public final int index;
    public final String label;
    public final String category;
    public final String detail;

    public NavigationErrorListener(BaseActivity activity, String path, int index, String label, String category, String detail) {
        this.activity = activity;
        this.path = path;
        this.index = index;
        this.label = label;
        this.category = category;
        this.detail = detail;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        String deepLinkQuery;
        int index;
        BaseActivity baseActivity = this.activity;
        String path = this.path;
        // The path test lower-cases with the default locale and matches "podcast" or the second
        // listed spelling anywhere in the path.
        if (!TextUtils.isEmpty(path) && (path.toLowerCase().contains("podcast") || path.toLowerCase().contains("पॉडकास्ट"))) {
            String[] split = path.split("/");
            if (split.length > 2) {
                // For example, "podcast/daily/42/x" gives
                // "category=podcast&subcategory=daily&id=42"; segments after the third are
                // dropped, and a path with no slash yields an empty query.
                deepLinkQuery = "category=" + split[0] + "&subcategory=" + split[1] + "&id=" + split[2];
            } else if (split.length == 2) {
                deepLinkQuery = "category=" + split[0] + "&subcategory=" + split[1];
            } else {
                deepLinkQuery = "";
            }
            baseActivity.onHandleDeepLink(null, deepLinkQuery, -1, -1, false, false, false, -1, null, -1, false, false, false, null, null, "");
            return;
        }
        int sectionIndexFromGCM = UrlUtils.getSectionIndexFromGCM(path);
        NavigationView navigationView = baseActivity.mNavigationView;
        // The size check keeps index within the menu; with no navigation view, or with an index at
        // or past the menu size, the error is ignored.
        if (navigationView != null && navigationView.getMenu().size() > (index = this.index)) {
            baseActivity.updateNavigationIndex(index);
            baseActivity.onNavigationItemSelected(index, sectionIndexFromGCM, index, path, this.label, this.category, this.detail, false);
            baseActivity.onNavigationItemselected();
        }
    }
}
