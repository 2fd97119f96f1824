/*
 * Lists the settings sections of one navigation entry, chosen by the position passed in the
 * arguments, and turns a tapped row into an action. Rows of type signin, notifications and page
 * yield a fragment that is handed to the host activity's listener. Feedback opens a mail chooser
 * or a no-network dialog, and fontsize shows FontSelectionDialog; neither returns a fragment.
 * onCreate loads the navigation and builds the section list before any view exists, so initView,
 * onResume and the click path all rely on it having run.
 */
package com.velvino.core.ui.widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import com.velvino.core.R;
import com.velvino.core.common.util.SplashAdManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.settings.ui.AccountsFragment;
import com.velvino.core.settings.ui.NoNetworkDialog;
import com.velvino.core.settings.ui.NotificationFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.adapters.SettingsAdapter;
import com.velvino.core.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class MaterialsSettingsFragment extends BaseFragment implements
        SettingsAdapter.SettingsItemClickListener {

    private final static String SHARE_INTENT_TYPE = "text/message";
    /**
     * Tag under which the no-network dialog is added, so one already shown can be found and
     * dismissed before a new one is added.
     */
    private final static String NO_NETWORK_DIALOG = "noNetworkDlg";
    private RecyclerView mRecyclerView;
    private SettingsAdapter mSettingsAdapter;
    /**
     * Set in onAttach only when the host implements the listener; while it is null, taps that
     * produce a fragment do nothing.
     */
    private BaseFragment.SettingsFragmentListener mListener;
    /**
     * Shallow copy of the navigation's sections minus the other-apps entry; the adapter and
     * getFragmentForPos both index this same list, so row positions line up.
     */
    private List<Section> mSectionsList;
    private int mNavigationPosition;
    private Navigation mNavigation;

    public static MaterialsSettingsFragment newInstance(int navigationPos) {
        Bundle args = new Bundle();
        MaterialsSettingsFragment fragment = new MaterialsSettingsFragment();
        args.putInt("navigation_position", navigationPos);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title is reset to the navigation's title on each resume, and
        // invalidateOptionsMenu rebuilds the menu for this screen.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).getActionBarToolbar().setTitle(mNavigation.getTitle());
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSettingsAdapter = new SettingsAdapter(getActivity());
        mNavigationPosition = getArguments().getInt("navigation_position");
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
        // Cloning lets the other-apps entry be removed without changing the list the navigation
        // returns; the clone is shallow, so the Section objects are shared.
        mSectionsList = (ArrayList) ((ArrayList) (mNavigation.getSectionList())).clone();
        if (mSectionsList != null && mSectionsList.size() > 0) {
            // Other-apps section is not shown in settings
            for (Section section : mSectionsList) {
                // Only the first match is removed, and the loop breaks right after removing, since
                // going on in a for-each after a remove would throw
                // ConcurrentModificationException.
                if ("list-other-apps".equalsIgnoreCase(section.type)) {
                    mSectionsList.remove(section);
                    break;
                }
            }
            mSettingsAdapter.setSections(mSectionsList);
        } else {
            mSettingsAdapter.setSections(mSectionsList);
        }
    }

    @Override
    public void setScreenName() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If this cast fails, mListener stays null and the banner is not hidden; if only the
            // HomeActivity cast fails, the listener is already kept.
            mListener = (BaseFragment.SettingsFragmentListener) activity;
            ((HomeActivity) getActivity()).hideIMBannerAd();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes from XML are not applied.
        View view = inflater.inflate(R.layout.fragment_material_settings, null, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }


    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list_settings);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Makes this fragment the adapter's listener, so row taps reach onItemClicked.
        mSettingsAdapter.setListener(this);
        mRecyclerView.setAdapter(mSettingsAdapter);
        if (((BaseActivity) getActivity()).getActionBarToolbar() != null) {
            // Brings the toolbar back to translationY 0 and alpha 1 over 500 ms, easing out.
            ViewCompat.animate(((BaseActivity) getActivity()).getActionBarToolbar())
                    .translationY(0.0f)
                    .alpha(1.0f)
                    .setDuration(500L)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }

    @Override
    public void onItemClicked(int pos) {
        Fragment fragment = getFragmentForPos(pos);
        // Only a non-null fragment goes to the listener; the feedback and font-size rows act
        // inside getFragmentForPos and return null.
        if (mListener != null && fragment != null)
            mListener.onSettingsResult(fragment);


    }

    private Fragment getFragmentForPos(int position) {
        Fragment resultFragment = null;
        // A null list or an out-of-range position gives null.
        if (mSectionsList != null && mSectionsList.size() > position) {
            if ("signin"
                    .equalsIgnoreCase(mSectionsList.get(position).type)) {
                Fragment fragAccounts = new AccountsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("section_title",
                        mSectionsList.get(position).getTitle());
                bundle.putInt("navigation_position", mNavigationPosition);
                fragAccounts.setArguments(bundle);
                resultFragment = fragAccounts;
            } else if ("page"
                    .equalsIgnoreCase(mSectionsList.get(position).type)) {
                Fragment fragPage = new WebViewFragment();
                fragPage = WebViewFragment.newInstance(mSectionsList.get(position).getSectionUrl(),
                        position, mSectionsList.get(position).getTitle(), mNavigationPosition, true);
                resultFragment = fragPage;
            } else if ("notifications"
                    .equalsIgnoreCase(mSectionsList.get(position).type)) {
                Fragment fragNotification = new NotificationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("section_title",
                        mSectionsList.get(position).getTitle());
                bundle.putInt("navigation_position", mNavigationPosition);
                fragNotification.setArguments(bundle);
                resultFragment = fragNotification;
            } else if ("feedback"
                    .equalsIgnoreCase(mSectionsList.get(position).type)) {
                postFeedBack();
            } else if ("fontsize"
                    .equals(mSectionsList.get(position).type)) {
                // The section's items become the dialog's list of choices, and the dialog is shown
                // from here instead of being returned.
                FontSelectionDialog dialog = FontSelectionDialog.newInstance(mSectionsList.get(position).getItems());
                dialog.show(getActivity().getSupportFragmentManager(), null);
            }
        }

        return resultFragment;
    }

    /**
     * Method triggered for post Feedback
     */
    private void postFeedBack() {
        // This call runs before the network check, so it happens even when offline.
        if (SplashAdManager.getSplashAdMngrInstance(getActivity()) != null) {
            SplashAdManager.getSplashAdMngrInstance(getActivity()).signInBtnClicked(true);
        }
        if (NetworkUtil.isInternetOn(getActivity())) {
            // The address comes from the config under the feedbackEmailAPI key; a mailto URI with
            // ACTION_SENDTO limits the chooser to apps that handle mail.
            String feedbackEmail = ConfigManager.getInstance().getCustomApiUrl("feedbackEmailAPI");
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:" + feedbackEmail));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
            if (getActivity() != null)
                emailIntent.putExtra(Intent.EXTRA_TEXT, Utility.getFeedbackExtraSubject(getActivity(), "") + "\n");
            try {
                // If starting the chooser throws ActivityNotFoundException, the user sees a long
                // toast and the error is logged.
                startActivity(Intent.createChooser(emailIntent, getString(R.string.sending_mail)));
            } catch (ActivityNotFoundException e) {
                if (getActivity() != null)
                    Toast.makeText(getActivity().getApplicationContext(), getString(R.string.feed_back_alert_msg), Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }

        } else {
            showNoNetworkDialog();
        }
    }

    /**
     * Method used to show No Network Dialog
     */
    private void showNoNetworkDialog() {
        // A no-network dialog already under the tag is dismissed first, allowing state loss, so
        // repeated taps replace the dialog rather than stacking copies.
        NoNetworkDialog noNetworkFragment = (NoNetworkDialog) getActivity().getSupportFragmentManager().findFragmentByTag(NO_NETWORK_DIALOG);
        if (null != noNetworkFragment) {
            noNetworkFragment.dismissAllowingStateLoss();
        }
        noNetworkFragment = new NoNetworkDialog();
        if (null != noNetworkFragment && !noNetworkFragment.isVisible())
            noNetworkFragment.show(getActivity().getSupportFragmentManager(), NO_NETWORK_DIALOG);
    }
}
