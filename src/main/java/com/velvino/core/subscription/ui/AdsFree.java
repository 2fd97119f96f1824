/*
 * Presents the ad-free subscription offer as a dialog with three plans (monthly, half-yearly,
 * yearly) and drives Play in-app billing through the shared static NdtvApplication.mHelper.
 * onAttach and onResume check whether the dialog sits under a LiveTvScheduleFragment and record
 * that in checkFragment. setupViews reads checkFragment to hide the title row; when the dialog is
 * not embedded, those two methods hide the host's toolbar, bottom menu and banner ad, and
 * onDestroy and onDetach restore them. A click on a price button reads the stored plan flags from
 * PreferencesManager to choose between a fresh purchase and replacing the current plan.
 * purchaseFinishedListener receives the billing result, marks the user subscribed and restarts
 * HomeActivity.
 */
package com.velvino.core.subscription.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.livetv.ui.LiveTvScheduleFragment;
import com.velvino.core.subscription.util.IabHelper;
import com.velvino.core.subscription.util.IabResult;
import com.velvino.core.subscription.util.Purchase;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.StyledTextView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements OnClickListener itself, so one onClick switch serves the close, terms and three price
 * views wired in setupViews. The host activity must be a HomeActivity, because the lifecycle
 * methods cast getActivity() to it as well as to BaseActivity and AppCompatActivity.
 */
public class AdsFree extends DialogFragment implements View.OnClickListener {
    /**
     * Filled from the "url_string" argument by loadTermsUrl. It stays null when the fragment has
     * no arguments, and it is passed unchanged to the terms web page.
     */
    public String terms_url;
    /**
     * Billing callback passed to both launch paths below. It acts only while
     * NdtvApplication.mHelper is non-null, so a result that arrives after the helper was cleared
     * is dropped.
     */
    public IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        @Override
        public void onIabPurchaseFinished(final IabResult result, final Purchase purchase) {
            if (NdtvApplication.mHelper == null) {
                return;
            } else {
                // A failed flow only logs the same Fail event to the three analytics back ends;
                // the stored plan flags are left untouched.
                if (result.isFailure()) {
                    GAHandler.getInstance(getActivity()).SendClickEvent("Subscription Fail", "Fail");
                    GTMHandler.pushScreenEvent(getActivity(), "Subscription Fail", "Fail");
                    Bundle bundle = new Bundle();
                    bundle.putString("Subscription Fail", "Fail");
                    FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Fail", bundle);
                } else if (purchase.getSku().equals("monthly.subscription.1") || purchase.getSku().equals("yearly.subscription.1") || purchase.getSku().equals("halfyearly.subscription.1")) {
                    // The helper is disposed and the static is cleared once a subscription
                    // succeeds. Until something else assigns mHelper again, the price buttons in
                    // onClick skip their billing branch.
                    if (NdtvApplication.mHelper != null) {
                        NdtvApplication.mHelper.disposeWhenFinished();
                        NdtvApplication.mHelper = null;
                    }
                    String purchaseSKU = purchase.getSku();

                    // Only the general subscribed flag is set here; the per-plan monthly,
                    // half-yearly and yearly flags read by setupViews and onClick are not changed
                    // by this callback.
                    PreferencesManager.getInstance(getActivity()).setIsSubscribedUser(true);

                    GAHandler.getInstance(getActivity()).SendClickEvent("Subscription Success", purchaseSKU);
                    GTMHandler.pushScreenEvent(getActivity(), "Subscription Success", purchaseSKU);
                    Bundle bundle = new Bundle();
                    bundle.putString("Subscription Success", purchaseSKU);
                    // The Firebase event name is the SKU itself, for example
                    // "yearly.subscription.1", and the same SKU is also stored under the
                    // "Subscription Success" key.
                    FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(purchaseSKU, bundle);

                    // HomeActivity is started from the application context, which requires
                    // FLAG_ACTIVITY_NEW_TASK because that context is not an Activity. CLEAR_TASK
                    // together with CLEAR_TOP discards the current task, so the app comes back on
                    // a fresh HomeActivity with this dialog gone.
                    Intent intent = new Intent(NdtvApplication.getApplication().getBaseContext(), HomeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    NdtvApplication.getApplication().getBaseContext().startActivity(intent);
                }
            }
        }

    };
    /**
     * Set by onAttach and onResume to the LiveTvScheduleFragment this dialog is embedded under.
     * While non-null, setupViews hides the title row, and onDestroy or onDetach re-shows the
     * banner ad before resetting it to null.
     */
    public Fragment checkFragment = null;

    /**
     * Called from onCreateView after setupViews, so terms_url is already set before any terms
     * click can read it.
     */
    public final void loadTermsUrl() {
        if (getArguments() != null) {
            terms_url = getArguments().getString("url_string");
        }
    }

    /**
     * Shows the terms page in the activity's R.id.container, first restoring the bottom menu and
     * action bar so the page appears with normal chrome. Nothing happens when the activity layout
     * has no such container.
     */
    public void addTermsAndConditionFragment(Fragment fragment) {

        FragmentManager fragmentManager = getChildFragmentManager();
        View viewContainer = getActivity().findViewById(R.id.container);
        if (viewContainer != null) {
            ((BaseActivity)getActivity()).showBottomMenu();
            if (((AppCompatActivity)getActivity()).getSupportActionBar() != null)
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            // The guard asks this dialog's own child fragment manager whether R.id.container holds
            // a fragment, while the replacement itself is handed to FragmentHelper together with
            // the activity.
            if (fragmentManager.findFragmentById(R.id.container) == null) {
                FragmentHelper.replaceAndAddToBackStack(getActivity(), R.id.container, fragment, null);
            }
        }
    }

    /**
     * Binds the listeners and styles the three plan buttons from the stored preference flags. It
     * runs inside onCreateView, after onAttach has had the chance to set checkFragment.
     */
    public final void setupViews(View layout) {
        TextView tv_close = (TextView) layout.findViewById(R.id.id_tv_close);
        TextView tv_terms = (StyledTextView) layout.findViewById(R.id.id_tv_terms);
        TextView tv_monthly = (StyledTextView) layout.findViewById(R.id.id_tv_monthly);
        TextView tv_yearly = (StyledTextView) layout.findViewById(R.id.id_tv_yearly);
        TextView tv_six_month = (StyledTextView) layout.findViewById(R.id.id_tv_six_month);
        AppCompatButton bt_price_monthly = (AppCompatButton) layout.findViewById(R.id.id_bt_price_monthly);
        AppCompatButton bt_price_yearly = (AppCompatButton) layout.findViewById(R.id.id_bt_price_yearly);
        AppCompatButton bt_price_six_month = (AppCompatButton) layout.findViewById(R.id.id_bt_price_six_month);

        RelativeLayout rlTitleLayout = (RelativeLayout) layout.findViewById(R.id.id_rl_name);
        RelativeLayout promotionalLayout = layout.findViewById(R.id.promotional_layout);
        TextView daysLeftTxt = layout.findViewById(R.id.days_left_textView);

        // The promotional layout shows whenever a promo was applied. Its days-left text is set
        // only for subscribed users, taking the first true flag in the order monthly, half-yearly,
        // yearly; otherwise the layout's default text stays.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getPromoApplied()) {
            promotionalLayout.setVisibility(View.VISIBLE);
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
                if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                    daysLeftTxt.setText(R.string.promotion_30_days);
                } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                    daysLeftTxt.setText(R.string.prmotion_180_days_6month);
                } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                    daysLeftTxt.setText(R.string.promotion_365_days_1year);
                }
            }
        } else {
            promotionalLayout.setVisibility(View.GONE);
        }

        // When embedded under the live TV schedule, the dialog drops its own title row.
        if (checkFragment != null)
            rlTitleLayout.setVisibility(View.GONE);
        else rlTitleLayout.setVisibility(View.VISIBLE);

        // Listeners are attached before the setClickable(false) calls below because
        // View.setOnClickListener turns clickability back on. In the reverse order, the current
        // plan's button would stay clickable.
        tv_close.setOnClickListener(this);
        tv_terms.setOnClickListener(this);
        bt_price_monthly.setOnClickListener(this);
        bt_price_yearly.setOnClickListener(this);
        bt_price_six_month.setOnClickListener(this);
        // For a subscribed user, the current plan's button is greyed, disabled and labelled as
        // subscribed, and the other two are labelled as upgrade or downgrade. Here yearly is
        // tested before half-yearly, unlike the promo text above. A user who is not subscribed
        // keeps the layout's default labels.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()) {
            if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                bt_price_monthly.setText(getResources().getString(R.string.monthly));
                bt_price_monthly.setBackgroundResource(R.drawable.inactive_btn);
                bt_price_monthly.setClickable(false);
                tv_monthly.setText(getResources().getString(R.string.subscribed));
                tv_yearly.setText(getResources().getString(R.string.upgrade));
                tv_six_month.setText(getResources().getString(R.string.half_yearly_upgrade));
            } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                bt_price_yearly.setText(getResources().getString(R.string.yearly));
                bt_price_yearly.setBackgroundResource(R.drawable.inactive_btn);
                bt_price_yearly.setClickable(false);
                tv_yearly.setText(getResources().getString(R.string.subscribed));
                tv_monthly.setText(getResources().getString(R.string.downgrade));
                tv_six_month.setText(getResources().getString(R.string.half_yearly_downgrade));
            } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                bt_price_six_month.setText(getResources().getString(R.string.six_month));
                bt_price_six_month.setBackgroundResource(R.drawable.inactive_btn);
                bt_price_six_month.setClickable(false);
                tv_six_month.setText(getResources().getString(R.string.subscribed));
                tv_monthly.setText(getResources().getString(R.string.downgrade));
                tv_yearly.setText(getResources().getString(R.string.upgrade));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looks at the parent fragment's child fragments. When the first one is a
        // LiveTvScheduleFragment, the dialog counts as embedded there: only the banner ad is
        // hidden, and the toolbar and menu are left alone.
        Fragment fr = (getParentFragment() != null) ? getParentFragment() : null;
        fr = (fr != null) ? getParentFragment() : null;
        List<Fragment> fragmentList = null;
        if (fr != null) {
            fragmentList = (getParentFragment().getChildFragmentManager().getFragments() != null) ? getParentFragment().getChildFragmentManager().getFragments() : null;
        }
        if (fragmentList != null && fragmentList.size() > 0) {
            if (fragmentList.get(0) instanceof LiveTvScheduleFragment) {
                ((HomeActivity)getActivity()).hideIMBannerAd();
                checkFragment = fragmentList.get(0);
                return;
            }
        }
        // For a standalone dialog, the host's bottom menu, banner ad, toolbar, tiny toolbar item
        // and sticky container are hidden, but only when the activity has a support action bar.
        // onDestroy and onDetach show them again.
        if (getActivity() != null && ((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
            ((BaseActivity)getActivity()).hideBottomMenu();
            ((HomeActivity) getActivity()).hideIMBannerAd();
            ((HomeActivity) getActivity()).hideToolBar();
            ((BaseActivity)getActivity()).hideTinyDtpyeFromToolbar();
            ((BaseActivity)getActivity()).hideStickyContainerFragment();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close calls the activity's onBackPressed, which leaves removing the dialog to the
            // activity's back handling.
            case R.id.id_tv_close:
                ((BaseActivity)getActivity()).onBackPressed();
                break;

            case R.id.id_tv_terms:
                Fragment fragment = new NewsDetailWebFragment();
                // newInstance builds the page from terms_url and the localized terms title; the
                // remaining values are passed through as written.
                fragment = NewsDetailWebFragment.newInstance(terms_url, -1, getResources().getString(R.string.terms), -1, true, false, false, true);

                addTermsAndConditionFragment(fragment);
                break;

            // Monthly chooses by the stored flags. With neither yearly nor half-yearly set, it
            // buys monthly outright; otherwise it replaces the held plan, testing half-yearly
            // first. Example with only the yearly flag set: the first test fails and the
            // half-yearly test fails, so yearly.subscription.1 is replaced by monthly and logged
            // as a downgrade.
            case R.id.id_bt_price_monthly:
                if (NdtvApplication.mHelper != null) {
                    try {
                        // Clears the helper's in-progress async marker first, so a flow left
                        // pending earlier does not make the launch throw
                        // IabAsyncInProgressException.
                        NdtvApplication.mHelper.flagEndAsync();
                        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed() && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                            purchaseSubscription(view, "monthly.subscription.1");

                            // The analytics are logged once the launch call returns, whether a
                            // flow actually started or purchaseSubscription only showed the
                            // no-account toast.
                            GAHandler.getInstance(getActivity()).SendClickEvent("Subscription", "Monthly Subscription");
                            GTMHandler.pushScreenEvent(getActivity(), "Subscription", "Monthly Subscription");
                            Bundle bundle = new Bundle();
                            bundle.putString("Subscription", "Monthly Subscription");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Monthly Subscription", bundle);
                        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                            upgradeDowngradeSubscription(view, "monthly.subscription.1", "halfyearly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Downgrade Subscription", "Downgrade to Monthly");
                            GTMHandler.pushScreenEvent(getActivity(), "Downgrade Subscription", "Downgrade to Monthly");
                            Bundle bundle = new Bundle();
                            bundle.putString("Downgrade Subscription", "Downgrade to Monthly");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Downgrade to Monthly", bundle);

                        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                            upgradeDowngradeSubscription(view, "monthly.subscription.1", "yearly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Downgrade Subscription", "Downgrade to Monthly");
                            GTMHandler.pushScreenEvent(getActivity(), "Downgrade Subscription", "Downgrade to Monthly");
                            Bundle bundle = new Bundle();
                            bundle.putString("Downgrade Subscription", "Downgrade to Monthly");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Downgrade to Monthly", bundle);

                        }
                    } catch (Exception e) {
                        // Any exception from the helper or the preference reads is printed, and
                        // the click ends without feedback to the user.
                        e.printStackTrace();
                    }
                }
                break;

            // Yearly follows the same pattern. It buys outright when neither monthly nor
            // half-yearly is set; otherwise it replaces the held plan and logs an upgrade, testing
            // half-yearly before monthly.
            case R.id.id_bt_price_yearly:
                if (NdtvApplication.mHelper != null) {
                    try {
                        NdtvApplication.mHelper.flagEndAsync();
                        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed() && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                            purchaseSubscription(view, "yearly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Subscription", "Yearly Subscription");
                            GTMHandler.pushScreenEvent(getActivity(), "Subscription", "Yearly Subscription");
                            Bundle bundle = new Bundle();
                            bundle.putString("Subscription", "Yearly Subscription");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Yearly Subscription", bundle);
                        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                            upgradeDowngradeSubscription(view, "yearly.subscription.1", "halfyearly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Upgrade Subscription", "Upgrade to Yearly");
                            GTMHandler.pushScreenEvent(getActivity(), "Upgrade Subscription", "Upgrade to Yearly");
                            Bundle bundle = new Bundle();
                            bundle.putString("Upgrade Subscription", "Upgrade to Yearly");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Upgrade to Yearly", bundle);
                        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                            upgradeDowngradeSubscription(view, "yearly.subscription.1", "monthly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Upgrade Subscription", "Upgrade to Yearly");
                            GTMHandler.pushScreenEvent(getActivity(), "Upgrade Subscription", "Upgrade to Yearly");
                            Bundle bundle = new Bundle();
                            bundle.putString("Upgrade Subscription", "Upgrade to Yearly");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Upgrade to Yearly", bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Half-yearly buys outright when neither yearly nor monthly is set. Replacing yearly
            // is logged as a downgrade and replacing monthly as an upgrade, with yearly tested
            // first.
            case R.id.id_bt_price_six_month:
                if (NdtvApplication.mHelper != null) {
                    try {
                        NdtvApplication.mHelper.flagEndAsync();
                        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed() && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                            purchaseSubscription(view, "halfyearly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Subscription", "Half Yearly Subscription");
                            GTMHandler.pushScreenEvent(getActivity(), "Subscription", "Half Yearly Subscription");
                            Bundle bundle = new Bundle();
                            bundle.putString("Subscription", "Half Yearly Subscription");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Half Yearly Subscription", bundle);
                        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                            upgradeDowngradeSubscription(view, "halfyearly.subscription.1", "yearly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Downgrade Subscription", "Downgrade to Half Yearly");
                            GTMHandler.pushScreenEvent(getActivity(), "Downgrade Subscription", "Downgrade to Half Yearly");
                            Bundle bundle = new Bundle();
                            bundle.putString("Downgrade Subscription", "Downgrade to Half Yearly");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Downgrade to Half Yearly", bundle);
                        } else if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                            upgradeDowngradeSubscription(view, "halfyearly.subscription.1", "monthly.subscription.1");

                            GAHandler.getInstance(getActivity()).SendClickEvent("Upgrade Subscription", "Upgrade to Half Yearly");
                            GTMHandler.pushScreenEvent(getActivity(), "Upgrade Subscription", "Upgrade to Half Yearly");
                            Bundle bundle = new Bundle();
                            bundle.putString("Upgrade Subscription", "Upgrade to Half Yearly");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Upgrade to Half Yearly", bundle);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated without being attached to the container, then wired and labelled.
        // terms_url is read afterwards, and a launch click event and a screen view are sent every
        // time the view is created.
        ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.purchase_subscriptipn_fragment, container, false);

        setupViews(layout);
        loadTermsUrl();
        GAHandler.getInstance(getActivity()).SendClickEvent("NDTV Premium", "SubscriptionLaunch");
        GTMHandler.pushScreenEvent(getActivity(), "NDTV Premium", "SubscriptionLaunch");
        GAHandler.getInstance(getActivity()).SendScreenView("NDTV Premium");
        GTMHandler.pushNonArticleScreenValue(getActivity(), "NDTV Premium");
        return layout;
    }

    @Override
    public void onDestroy() {
        // Restores the chrome hidden in onAttach and onResume and unlocks the drawer. The banner
        // ad comes back only when the dialog was embedded under the live TV schedule.
        super.onDestroy();
        if (getActivity() != null) {
            ((BaseActivity)getActivity()).showBottomMenu();
            if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                ((HomeActivity) getActivity()).showTinyDtypeFromToolbar();
            }
            ((HomeActivity) getActivity()).unLockDrawer();
            if (checkFragment != null) ((HomeActivity) getActivity()).showIMBannerAd(false, true, false);
            // Clearing checkFragment here means the matching banner step in onDetach, which runs
            // afterwards, does not show the ad a second time.
            checkFragment = null;
        }
    }

    @Override
    public void onDetach() {
        // Repeats the restoration done in onDestroy. When onDestroy ran with an activity,
        // checkFragment is already null here, so the banner call below is skipped.
        super.onDetach();
        if (getActivity() != null) {
            if (((AppCompatActivity)getActivity()).getSupportActionBar() != null) {
                ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                ((BaseActivity)getActivity()).showTinyDtypeFromToolbar();
            }
            ((BaseActivity)getActivity()).showBottomMenu();
            ((HomeActivity) getActivity()).unLockDrawer();
        }
        if (checkFragment != null) ((HomeActivity) getActivity()).showIMBannerAd(false, true, false);
        checkFragment = null;
    }

    @Override
    public void onResume() {
        // Runs the same embedded check as onAttach on every resume and refreshes checkFragment. In
        // the embedded case it only hides the banner ad and returns.
        super.onResume();
        Fragment fr = (getParentFragment() != null) ? getParentFragment() : null;
        fr = (fr != null) ? getParentFragment() : null;
        List<Fragment> fragmentList = null;
        if (fr != null) {
            fragmentList = (getParentFragment().getChildFragmentManager().getFragments() != null) ? getParentFragment().getChildFragmentManager().getFragments() : null;
        }
        if (fragmentList != null && fragmentList.size() > 0) {
            if (fragmentList.get(0) instanceof LiveTvScheduleFragment) {
                checkFragment = fragmentList.get(0);
                ((HomeActivity)getActivity()).hideIMBannerAd();
                return;
            }
        }
        // When standalone, each resume hides the action bar, bottom menu and cast control and
        // locks the drawer. unLockDrawer in onDestroy and onDetach lifts the lock.
        if (((AppCompatActivity)getActivity()).getSupportActionBar() != null)
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        ((BaseActivity)getActivity()).hideBottomMenu();
        ((BaseActivity)getActivity()).hideChromCast();
        ((HomeActivity) getActivity()).lockDrawer();
        ((HomeActivity) getActivity()).hideIMBannerAd();
    }

    /**
     * Starts a new purchase of the given SKU; the parameter holds whichever plan was clicked, not
     * only monthly. It runs only when the stored IAB setup flag is true, with request code 10001
     * and payload "#subscribed", and the result reaches purchaseFinishedListener. When the flag is
     * false, only a short no-account toast is shown.
     */
    public void purchaseSubscription(View view, String monthlySub) {
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIabSetup()) {
            try {
                NdtvApplication.mHelper.launchPurchaseFlow(getActivity(), monthlySub, 10001, purchaseFinishedListener, "#subscribed");
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(NdtvApplication.getApplication().getApplicationContext(), getString(R.string.no_account), Toast.LENGTH_SHORT).show();
    }

    /**
     * Launches a purchase of the first SKU and passes the second as the plan being replaced, using
     * the helper variant that takes item type "subs" and a list of old SKUs. Despite the parameter
     * names, a yearly user tapping monthly calls this with ("monthly.subscription.1",
     * "yearly.subscription.1").
     */
    public void upgradeDowngradeSubscription(View view, String monthlySub, String yearlySub) {

        if (PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIabSetup()) {
            // The list holds a single entry, the SKU currently held.
            List<String> skuList = new LinkedList<>(Collections.singletonList(yearlySub));
            try {
                NdtvApplication.mHelper.launchPurchaseFlow(getActivity(), monthlySub, "subs", skuList, 10001, purchaseFinishedListener, "#subscribed");
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        } else
            Toast.makeText(NdtvApplication.getApplication().getApplicationContext(), getString(R.string.no_account), Toast.LENGTH_SHORT).show();
    }
}
