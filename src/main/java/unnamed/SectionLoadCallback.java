/*
 * Handles the result of a Retrofit call that loads navigation data. On a successful response with
 * a non-empty section list, it finds the first section whose title matches the requested one,
 * ignoring case. It then asks the activity to navigate using that index and the stored request
 * details. An unsuccessful response or a null body shows a toast and logs, a transport failure
 * only logs, and a successful body with no sections does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.UiUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SectionLoadCallback implements Callback {
    public final BaseActivity activity;

    public final String sectionTitle;

    public final String navigationUrl;

    public final int tabType;

    public final String sectionPath;

    public final String sectionName;

    public final boolean isRefresh;

    public final boolean isFirstLoad;

    public SectionLoadCallback(BaseActivity activity, String sectionTitle, String navigationUrl, int tabType,
                               String sectionPath, String sectionName, ConfigManager configManager, boolean isRefresh,
                               boolean isFirstLoad, boolean extraFlag) {
        this.activity = activity;
        this.sectionTitle = sectionTitle;
        this.navigationUrl = navigationUrl;
        this.tabType = tabType;
        this.sectionPath = sectionPath;
        this.sectionName = sectionName;
        this.isRefresh = isRefresh;
        this.isFirstLoad = isFirstLoad;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        LogUtils.LOGD("BaseActivity", "Error in downloading section " + Log.getStackTraceString(throwable));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        BaseActivity baseActivity = activity;

        if(response.isSuccessful() && response.body() != null){
            Navigation navigation = (Navigation) response.body();
            if (navigation.section != null && navigation.section.size() > 0) {

                // Stays -1 when no title matches or the requested title is empty, and -1 is still
                // passed on. For example, a request for "news" against titles "Home", "News" gives
                // 1.
                int sectionIndex = -1;
                for (int index = 0; index < navigation.section.size(); index++) {
                    Section section = navigation.section.get(index);
                    // The empty check comes first, so an empty request never compares titles. When
                    // titles repeat, the loop stops at the first match.
                    if(!TextUtils.isEmpty(sectionTitle) && section.getTitle().equalsIgnoreCase(sectionTitle)){
                        sectionIndex = index;
                        break;
                    }
                }
                baseActivity.navigateToSection(navigationUrl, sectionIndex, tabType, sectionPath, sectionTitle, sectionName, isRefresh, isFirstLoad);
            }
        }else {
            UiUtil.showToastS(baseActivity.getString(R.string.login_error_msg));
            LogUtils.LOGD("BaseActivity", "Error in downloading section data");
        }
    }
}
