/*
 * Fragment screen that sells three subscription tiers through in-app billing. On view creation it
 * binds the close, restore, terms and three price controls, then reads stored subscription flags
 * to grey out the current tier's button and relabel the other tiers as upgrades or downgrades.
 * Price taps go through onClick, which starts a fresh purchase when no other tier is stored, or a
 * replace flow that passes the held tier's SKU as the old product; each path logs matching GA and
 * Firebase events. Results arrive in mPurchaseFinishedListener, which on success disposes the
 * static helper on SplashActivity and restarts the app from SplashActivity. Lifecycle hooks hide
 * the action bar, bottom menu and banner while the screen is shown and restore them afterwards.
 */
package com.velvino.core.subscribe.util.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.utils.FragmentHelper;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.subscribe.util.IabHelper;
import com.velvino.core.subscribe.util.IabResult;
import com.velvino.core.subscribe.util.Purchase;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.SplashActivity;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The fragment is its own click listener; init registers it on all six controls and onClick
 * dispatches on the view id.
 */
public class AdsFree extends BaseFragment implements View.OnClickListener {


    /**
     * Caption labels above each tier; init replaces their layout text with subscribed, upgrade or
     * downgrade strings according to the stored tier.
     */
    private TextView tv_monthly;
    private TextView tv_yearly;
    private TextView tv_six_month;
    private TextView tv_restore;
    private TextView tv_terms;
    /**
     * Tier purchase buttons; the one matching the stored tier gets the inactive background and is
     * made non-clickable.
     */
    private Button bt_price_monthly;
    private Button bt_price_yearly;
    private Button bt_price_six_month;
    private TextView tv_close;
    /**
     * Terms page address taken from the 'url_string' argument; it stays null when the fragment has
     * no arguments and is passed unchanged to WebViewFragment.
     */
    private String terms_url;



    /**
     * Hides the chrome as soon as the fragment attaches; the host must be castable to
     * AppCompatActivity, BaseActivity and HomeActivity, or these casts throw ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        ((BaseActivity) getActivity()).hideBottomMenu();
        ((HomeActivity) getActivity()).hideIMBannerAd();
    }

    /**
     * Reverses the chrome changes and unlocks the drawer that onResume locked.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((BaseActivity) getActivity()).showBottomMenu();
        ((HomeActivity)getActivity()).unLockDrawer();
    }

    /**
     * Re-applies the full-screen state on every resume and also locks the drawer, so returning to
     * this screen hides the chrome that the terms path showed again.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        ((BaseActivity) getActivity()).hideBottomMenu();
        ((HomeActivity)getActivity()).lockDrawer();
        ((HomeActivity)getActivity()).hideIMBannerAd();
    }

    @Override
    public void setScreenName() {

    }

    /**
     * Inflates the layout without attaching it to the container, then wires views and subscription
     * labels before reading arguments; terms_url is only read on a terms tap, so the order of the
     * two calls does not change behaviour.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.purchase_subscriptipn_fragment, container, false);
        init(view);
        extractArguments();
        return view;
    }

    /**
     * With no arguments bundle nothing is read and terms_url remains null.
     */
    private void extractArguments() {

        Bundle bundle = getArguments();
        if (getArguments() != null) {
            terms_url = bundle.getString("url_string");
        }

    }

    /**
     * Binds views by id, registers this fragment as listener on each control, then adjusts labels
     * and buttons from the stored subscription flags.
     */
    private void init(View view) {

        tv_close =(TextView)view.findViewById(R.id.id_tv_close);
        tv_restore =(TextView)view.findViewById(R.id.id_tv_restore);
        tv_terms =(TextView)view.findViewById(R.id.id_tv_terms);

        tv_monthly =(TextView)view.findViewById(R.id.id_tv_monthly);
        tv_yearly =(TextView)view.findViewById(R.id.id_tv_yearly);
        tv_six_month =(TextView)view.findViewById(R.id.id_tv_six_month);

        bt_price_monthly =(Button)view.findViewById(R.id.id_bt_price_monthly);
        bt_price_yearly =(Button)view.findViewById(R.id.id_bt_price_yearly);
        bt_price_six_month =(Button) view.findViewById(R.id.id_bt_price_six_month);

        tv_close.setOnClickListener(this);
        tv_restore.setOnClickListener(this);
        tv_terms.setOnClickListener(this);

        bt_price_monthly.setOnClickListener(this);
        bt_price_yearly.setOnClickListener(this);
        bt_price_six_month.setOnClickListener(this);


        // Only subscribed users are relabelled. The tier checks run monthly, then yearly, then
        // half-yearly, and the first true flag wins, so just one tier is ever marked. If the
        // subscribed flag is set but no tier flag is, all labels keep their layout text.
        if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser()){
            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()){
                // Example: a monthly subscriber sees the monthly button greyed and unclickable,
                // 'subscribed' above it, and upgrade captions above the yearly and six-month
                // tiers.
                bt_price_monthly.setText(getResources().getString(R.string.monthly));
                bt_price_monthly.setBackgroundResource(R.drawable.inactive_btn);
                bt_price_monthly.setClickable(false);
                tv_monthly.setText(getResources().getString(R.string.subscribed));
                tv_yearly.setText(getResources().getString(R.string.upgrade));
                tv_six_month.setText(getResources().getString(R.string.half_yearly_upgrade));
            } else if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                // A yearly subscriber sees both shorter tiers captioned as downgrades.
                bt_price_yearly.setText(getResources().getString(R.string.yearly));
                bt_price_yearly.setBackgroundResource(R.drawable.inactive_btn);
                bt_price_yearly.setClickable(false);
                tv_yearly.setText(getResources().getString(R.string.subscribed));
                tv_monthly.setText(getResources().getString(R.string.downgrade));
                tv_six_month.setText(getResources().getString(R.string.half_yearly_downgrade));
            } else if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()){
                // A half-yearly subscriber sees monthly as a downgrade and yearly as an upgrade.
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
    public void onClick(View v) {
        // The three price cases share one shape: do nothing when the shared billing helper is
        // null, reset its async state, then either purchase fresh or replace the stored tier, and
        // log the matching analytics event.
        switch(v.getId()) {
            // Closing is delegated to the host's back handling rather than removing this fragment
            // directly.
            case R.id.id_tv_close :
                ((BaseActivity) getActivity()).onBackPressed();
                break;
            case R.id.id_bt_price_monthly :
                // The helper is nulled by the purchase listener after a successful purchase, so a
                // tap while it is null is ignored without feedback.
                if (SplashActivity.mHelper != null) {
                    try {
                        // Resets the helper's in-progress state before launching, so an earlier
                        // flow that never reported back does not block this one.
                        SplashActivity.mHelper.flagEndAsync();
                        // Fresh purchase only when neither yearly nor half-yearly is stored;
                        // otherwise the held tier's SKU is passed as the subscription to replace,
                        // and both replacements are logged as downgrades.
                        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed() && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                            purchaseSubscription(v, "monthly.subscription.1");
                            GAHandler.getInstance(getActivity()).SendClickEvent("Subscription","Monthly Subscription");
                            Bundle bundle = new Bundle();
                            bundle.putString("Subscription", "Monthly Subscription");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Monthly Subscription",bundle);
                        } else {
                            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                                upgradeDowngradeSubscription(v, "monthly.subscription.1", "halfyearly.subscription.1");
                                GAHandler.getInstance(getActivity()).SendClickEvent("Downgrade Subscription","Downgrade to Monthly");
                                Bundle bundle = new Bundle();
                                bundle.putString("Downgrade Subscription", "Downgrade to Monthly");
                                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Downgrade to Monthly",bundle);
                            }
                            else if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()){
                                upgradeDowngradeSubscription(v, "monthly.subscription.1", "yearly.subscription.1");
                                GAHandler.getInstance(getActivity()).SendClickEvent("Downgrade Subscription","Downgrade to Monthly");
                                Bundle bundle = new Bundle();
                                bundle.putString("Downgrade Subscription", "Downgrade to Monthly");
                                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Downgrade to Monthly",bundle);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the launch or the logging is printed and the tap has
                        // no further effect.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.id_bt_price_six_month :
                if (SplashActivity.mHelper != null) {
                    try {
                        SplashActivity.mHelper.flagEndAsync();
                        // Fresh six-month purchase only when neither yearly nor monthly is stored;
                        // a yearly holder is logged as downgrading, a monthly holder as upgrading.
                        if(!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed() && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                            purchaseSubscription(v, "halfyearly.subscription.1");
                            GAHandler.getInstance(getActivity()).SendClickEvent("Subscription","Half Yearly Subscription");
                            Bundle bundle = new Bundle();
                            bundle.putString("Subscription", "Half Yearly Subscription");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Half Yearly Subscription",bundle);
                        } else {
                            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsYearlySubscribed()) {
                                upgradeDowngradeSubscription(v, "halfyearly.subscription.1","yearly.subscription.1");
                                GAHandler.getInstance(getActivity()).SendClickEvent("Downgrade Subscription","Downgrade to Half Yearly");
                                Bundle bundle = new Bundle();
                                bundle.putString("Downgrade Subscription", "Downgrade to Half Yearly");
                                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Downgrade to Half Yearly",bundle);
                            }
                            else if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()){
                                upgradeDowngradeSubscription(v, "halfyearly.subscription.1","monthly.subscription.1");
                                GAHandler.getInstance(getActivity()).SendClickEvent("Upgrade Subscription","Upgrade to Half Yearly");
                                Bundle bundle = new Bundle();
                                bundle.putString("Upgrade Subscription", "Upgrade to Half Yearly");
                                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Upgrade to Half Yearly",bundle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.id_bt_price_yearly :
                if (SplashActivity.mHelper != null) {
                    try {
                        SplashActivity.mHelper.flagEndAsync();
                        // Fresh yearly purchase only when neither monthly nor half-yearly is
                        // stored; both replacement paths are logged as upgrades to yearly.
                        if (!PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed() && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()) {
                            purchaseSubscription(v, "yearly.subscription.1");
                            GAHandler.getInstance(getActivity()).SendClickEvent("Subscription","Yearly Subscription");
                            Bundle bundle = new Bundle();
                            bundle.putString("Subscription", "Yearly Subscription");
                            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Yearly Subscription",bundle);
                        } else {
                            if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsHalfYearlySubscribed()){
                                upgradeDowngradeSubscription(v, "yearly.subscription.1", "halfyearly.subscription.1");
                                GAHandler.getInstance(getActivity()).SendClickEvent("Upgrade Subscription","Upgrade to Yearly");
                                Bundle bundle = new Bundle();
                                bundle.putString("Upgrade Subscription", "Upgrade to Yearly");
                                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Upgrade to Yearly",bundle);
                            }
                            else if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsMonthlySubscribed()) {
                                upgradeDowngradeSubscription(v, "yearly.subscription.1", "monthly.subscription.1");
                                GAHandler.getInstance(getActivity()).SendClickEvent("Upgrade Subscription","Upgrade to Yearly");
                                Bundle bundle = new Bundle();
                                bundle.putString("Upgrade Subscription", "Upgrade to Yearly");
                                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Upgrade to Yearly",bundle);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.id_tv_terms:
                WebViewFragment fragmentHome = new WebViewFragment();
                // Opens terms_url, which may be null when no arguments were given, in a
                // WebViewFragment titled with the terms string.
                fragmentHome = WebViewFragment.newInstance(terms_url, -1, getResources().getString(R.string.terms), -1, true);
                addTermsAndConditionFragment(fragmentHome);
                ((HomeActivity) getActivity()).unLockDrawer();
                ((BaseActivity) getActivity()).unselectBototmMenuTab();
                break;

        }
    }


    /**
     * Starts a new subscription purchase for productID when the stored setup flag is true, and
     * shows the no-account toast otherwise. SplashActivity.mHelper is dereferenced without a null
     * check, so callers must check it first, as onClick does. The result is delivered to
     * mPurchaseFinishedListener.
     */
    public void purchaseSubscription(View view, final String productID) {
        if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIabSetup()) {
            try {
                SplashActivity.mHelper.launchPurchaseFlow(getActivity(), productID, 10001, mPurchaseFinishedListener, "#subscribed");
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(NdtvApplication.getApplication().getApplicationContext(),getString(R.string.no_account),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same gate and listener as purchaseSubscription, but launches with item type 'subs' and a
     * list holding oldProductID so billing replaces that subscription with productID. Example: a
     * monthly holder tapping yearly calls this with productID 'yearly.subscription.1' and the list
     * ['monthly.subscription.1'].
     */
    public void upgradeDowngradeSubscription(View view, final String productID, final String oldProductID){
        if(PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIabSetup()) {
            // Wraps the single old SKU in a list, the form the helper's replace overload takes.
            List newLinkedList = new LinkedList<String>(Arrays.asList(oldProductID));
            try {
                SplashActivity.mHelper.launchPurchaseFlow(getActivity(), productID, "subs", newLinkedList, 10001, mPurchaseFinishedListener, "#subscribed");
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(NdtvApplication.getApplication().getApplicationContext(),getString(R.string.no_account),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Acts only when the host has a view with id container. It shows the bottom menu and action
     * bar for the new screen, then uses replaceFragment when the container holds no fragment and
     * replaceAndAddToBackStack when one is already there.
     */
    public void addTermsAndConditionFragment(Fragment newFragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (getActivity().findViewById(R.id.container) != null) {
            ((BaseActivity)getActivity()).showBottomMenu();
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            Fragment mContent = fragmentManager.findFragmentById(R.id.container);
            if (mContent == null) {
                FragmentHelper.getInstance().replaceFragment(getActivity(), R.id.container, newFragment);
            } else {
                FragmentHelper.getInstance().replaceAndAddToBackStack(getActivity(), R.id.container, newFragment, null);
            }

        }
    }

    /**
     * Inflates menu_detail through the activity's inflater rather than the one passed in.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_detail, menu);

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }


    /**
     * Runs before onDetach in the fragment lifecycle and performs the same chrome and drawer
     * restoration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ((BaseActivity) getActivity()).showBottomMenu();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((HomeActivity) getActivity()).unLockDrawer();

    }

    /**
     * Shared callback for both launch paths. Results are ignored once the static helper is null. A
     * failure only logs analytics; a success for one of the three tier SKUs disposes the helper,
     * clears the static reference, logs the SKU and restarts SplashActivity with the existing task
     * cleared.
     */
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new
            IabHelper.OnIabPurchaseFinishedListener() {
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase info) {
                  if (SplashActivity.mHelper != null) {
                      String purchasedId;
                      // The failure check comes first, so info is only read for results that did
                      // not fail.
                      if (result.isFailure()) {
                          GAHandler.getInstance(getActivity()).SendClickEvent("Subscription Fail","Fail");
                          Bundle bundle = new Bundle();
                          bundle.putString("Subscription Fail", "Fail");
                          FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent("Fail",bundle);
                      }
                      else if (info.getSku().equals("monthly.subscription.1") || (info.getSku().equals("yearly.subscription.1")) || (info.getSku().equals("halfyearly.subscription.1"))) {
                          if(SplashActivity.mHelper != null) {
                              // After disposal the static reference is null, so further price taps
                              // and later results are ignored until it is assigned again.
                              SplashActivity.mHelper.disposeWhenFinished();
                              SplashActivity.mHelper = null;
                          }
                          // The purchased SKU doubles as the Firebase event name and the GA label.
                          purchasedId = info.getSku();
                          GAHandler.getInstance(getActivity()).SendClickEvent("Subscription Success",purchasedId);
                          Bundle bundle = new Bundle();
                          bundle.putString("Subscription Success", purchasedId);
                          FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(purchasedId,bundle);

                          // The start uses the application's base context, which is not an
                          // activity, so FLAG_ACTIVITY_NEW_TASK is required; CLEAR_TASK removes
                          // the existing activities so SplashActivity becomes the task root.
                          Intent intent =new Intent(NdtvApplication.getInstance().getBaseContext(), SplashActivity.class);
                          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                          NdtvApplication.getInstance().getBaseContext().startActivity(intent);
                      }
                  }
                }
            };
}
