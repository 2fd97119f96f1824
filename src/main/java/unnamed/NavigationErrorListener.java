package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.navigation.NavigationView;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.UrlUtils;

/**
 * Volley error fallback: podcast paths open as a deep link, and anything else selects the stored
 * navigation menu entry.
 */
public final class NavigationErrorListener implements Response.ErrorListener {
    public final BaseActivity activity;
    public final String path;
    public final int index;
    public final String label;
    public final String category;
    public final String detail;

    public NavigationErrorListener(BaseActivity baseActivity, String str, int i, String str2, String str3, String str4) {
        this.activity = baseActivity;
        this.path = str;
        this.index = i;
        this.label = str2;
        this.category = str3;
        this.detail = str4;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        String str2;
        int i;
        BaseActivity baseActivity = this.activity;
        String str3 = this.path;
        // Matches the word in English or Hindi; only the English form is case-insensitive in
        // effect.
        if (!TextUtils.isEmpty(str3) && (str3.toLowerCase().contains("podcast") || str3.toLowerCase().contains("पॉडकास्ट"))) {
            // Example: "news/podcast/12/x" gives "category=news&subcategory=podcast&id=12". Extra
            // segments are dropped, and a single segment gives an empty query.
            String[] split = str3.split("/");
            if (split.length > 2) {
                str2 = "category=" + split[0] + "&subcategory=" + split[1] + "&id=" + split[2];
            } else if (split.length == 2) {
                str2 = "category=" + split[0] + "&subcategory=" + split[1];
            } else {
                str2 = "";
            }
            baseActivity.onHandleDeepLink(null, str2, -1, -1, false, false, false, -1, null, -1, false, false, false, null, null, "");
            return;
        }
        int sectionIndexFromGCM = UrlUtils.getSectionIndexFromGCM(str3);
        NavigationView navigationView = baseActivity.mNavigationView;
        // Skipped when the drawer is absent or the index is beyond its menu size, so an
        // out-of-range index selects nothing.
        if (navigationView != null && navigationView.getMenu().size() > (i = this.index)) {
            baseActivity.updateNavigationIndex(i);
            String str4 = this.detail;
            int i2 = this.index;
            String str5 = this.path;
            baseActivity.onNavigationItemSelected(i2, sectionIndexFromGCM, i2, str5, this.label, this.category, str4, false);
            baseActivity.onNavigationItemselected();
        }
    }
}
