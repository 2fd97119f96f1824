/*
 * Runs one of several actions chosen by kind: a search with a network check, an edition-switch
 * prompt plus ads consent, the edition popup with its animations, rethrowing a Picasso
 * transformation failure, or opening a category or news item from a deeplink.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velvino.core.R;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.ConfigDownloadHandler;
import com.velvino.core.ui.EditionDialogClickListener;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.squareup.picasso.Transformation;

/**
 * One Runnable serves many unrelated tasks, selected by kind. What firstArg and secondArg hold,
 * and their types, depend entirely on kind. (The library kinds that shared this class come from
 * their own libraries.)
 */
public final class DispatchRunnable5 implements Runnable {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The boolean is ignored; this overload only takes the two arguments in the opposite order.
     */
    public DispatchRunnable5(Object second, Object first, boolean flag, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = first;
    }

    public DispatchRunnable5(Object first, Object second, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override
    public final void run() {
        // Any kind without its own case, not just one value, reaches default, which expects a
        // ConfigDownloadHandler in secondArg.
        switch (this.kind) {
            case 6:
                BaseActivity baseActivity = ((SearchActionHandler) this.secondArg).activity;
                String query = (String) this.firstArg;
                // When offline, a feature-disabled toast is shown instead of the search page.
                if (NetworkUtil.isInternetOn(baseActivity.getApplicationContext())) {
                    baseActivity.launchSearchPage(query);
                } else {
                    baseActivity.showFeatureDisabledToast();
                }
                // The keyboard is hidden in both branches, and a failure there is printed and
                // swallowed so run still ends normally.
                try {
                    ApplicationUtils.hideSoftKeyboard(baseActivity);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                BaseActivity baseActivity2 = (BaseActivity) this.secondArg;
                // Nothing happens for a finishing activity, so no dialog is shown and no consent
                // is requested on a closing window.
                if (!baseActivity2.isFinishing()) {
                    Api api = (Api) this.firstArg;
                    String appLink = api.getAppLink();
                    // The prompt appears only on a HomeActivity whose stored country is non-empty
                    // and not IN, compared case-insensitively; for example "us" shows it, while
                    // "in" or an empty value does not.
                    if ((baseActivity2 instanceof HomeActivity) && !TextUtils.isEmpty(PreferencesManager.getInstance(baseActivity2).getCurrentCountry()) && !PreferencesManager.getInstance(baseActivity2).getCurrentCountry().equalsIgnoreCase("IN")) {
                        PreferencesManager.getInstance(baseActivity2).launchEditionDialog(true);
                        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(baseActivity2, R.style.AppCompatAlertDialogStyle);
                        // The dialog cannot be dismissed by back or outside taps, so the user must
                        // pick Switch, which passes the app link to EditionDialogClickListener, or
                        // Cancel.
                        materialAlertDialogBuilder.setCancelable(false).setTitle(R.string.edition_title).setMessage(R.string.edition_dialog_message).setPositiveButton(R.string.action_switch, new EditionDialogClickListener(baseActivity2, appLink)).setNegativeButton(R.string.anonymous_dialog_cancel, new CancelClickListener(1)).show();
                    }
                    // Consent is requested whether or not the prompt was shown.
                    baseActivity2.requestAdsConsent();
                    return;
                }
                return;
            case 8:
                BaseActivity baseActivity5 = (BaseActivity) this.secondArg;
                PopupWindow editionPopupWindow = BaseActivity.getEditionPopupWindow(baseActivity5);
                View contentView = editionPopupWindow.getContentView();
                // Measuring with 0, 0 (unspecified specs) gives the popup's natural width before
                // it is shown; without it the measured width would read 0.
                editionPopupWindow.getContentView().measure(0, 0);
                int measuredWidth = contentView.getMeasuredWidth();
                View view = (View) this.firstArg;
                // The x offset centres the popup under the anchor: a 300 px anchor and a 200 px
                // popup give (300 - 200) / 2 = 50, and a wider popup gives a negative offset.
                BaseActivity.getEditionPopupWindow(baseActivity5).showAsDropDown(view, (view.getWidth() - measuredWidth) / 2, 0);
                ImageView downArrow = BaseActivity.getDownArrow(baseActivity5);
                downArrow.animate().rotation(180.0f).setDuration(300).start();
                View popUpChooseEditionView = BaseActivity.getPopUpChooseEditionView(baseActivity5);
                Animation loadAnimation = AnimationUtils.loadAnimation(baseActivity5, R.anim.menu_enter);
                popUpChooseEditionView.setVisibility(View.VISIBLE);
                popUpChooseEditionView.startAnimation(loadAnimation);
                return;
            // The failure is rethrown wrapped so its message names the transformation key;
            // secondArg must be the original RuntimeException.
            case 9:
                StringBuilder sb = new StringBuilder("Transformation ");
                sb.append(((Transformation) this.firstArg).key());
                sb.append(" crashed with exception.");
                throw new RuntimeException(sb.toString(), (RuntimeException) this.secondArg);
            case 27:
                ((HomeActivity) this.secondArg).redirectOnCategoryDeeplink((String) this.firstArg, true, "");
                return;
            case 28:
                HomeActivity.openNewsItemFromDeeplink((HomeActivity) this.secondArg, (NewsItems) this.firstArg);
                return;
            default:
                ((ConfigDownloadHandler) this.secondArg).activity.redirectOnCategoryDeeplink((String) this.firstArg, true, "");
                return;
        }
    }
}
