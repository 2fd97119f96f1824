/*
 * Builds the settings screen for one navigation entry. onCreate filters that entry's configured
 * sections into the list shown by a RecyclerView. A row tap, or a deep link resolved on first
 * creation, goes through onItemClicked, which either acts in place (feedback, font dialog) or
 * builds a destination fragment and hands it to the host's SettingsFragmentListener. A preference
 * flag cleared in onCreate and read in onDestroyView decides whether a GA4 settings event is sent
 * when the view goes away. onPause and onResume keep the analytics screen state and the activity's
 * toolbar and title in step with this screen.
 */
package com.velvino.core.settings.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.analytics.MarfeelAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.language.LanguageListFragment;
import com.velvino.core.login.LoginFragment;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.logout.LogoutFragment;
import com.velvino.core.settings.adapter.SettingsAdapter;
import com.velvino.core.subscription.ui.AdsFreeNew;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.WrapContentLinearLayoutManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MaterialsSettingsFragment extends BaseFragment implements
        SettingsAdapter.SettingsItemClickListener {

    private Navigation mNavigation;
    private List<Section> mSectionsList;
    private SettingsAdapter mSettingsAdapter;
    private BaseFragment.SettingsFragmentListener mListener;
    private int mNavigationPosition;
    private TextView mAppVersionText;
    /**
     * Set in onPause only when the activity's lifecycle reports STARTED at that moment; the next
     * onResume passes it to the GA4 screen view and then clears it.
     */
    private boolean isOnPauseCalled = false;
    /**
     * The last destination built by onItemClicked; it is null when the tap was handled in place or
     * the position was out of range.
     */
    private Fragment fragment;
    private String deeplinkType;
    private String deeplinkTitle;
    /**
     * True when the filtered sections include a notifications section; it picks which GA4 settings
     * event onDestroyView sends.
     */
    private boolean isNotificationSettingEnabled;
    /**
     * Set when notification settings are opened, so onDestroyView sends no settings event as this
     * view is torn down on the way there; onResume clears it.
     */
    private boolean isNotificationScreen;
    private String deepLinkedLanguageID = "";
    /**
     * All four values go into the arguments so they survive recreation; onCreate reads item_id
     * with an empty default.
     */
    public static MaterialsSettingsFragment newInstance(int navigationPosition, String type, String id, String title) {
        Bundle args = new Bundle();
        MaterialsSettingsFragment fragment = new MaterialsSettingsFragment();
        args.putInt("navigation_position", navigationPosition);
        args.putString("deep_link_type", type);
        args.putString("deep_link_title", title);
        args.putString("item_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, the cast fails and mListener stays
            // null, so onItemClicked builds fragments but delivers none.
            mListener = (SettingsFragmentListener) getActivity();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are always present when the fragment comes from newInstance, and onCreate
        // reads them without a null check.
        mNavigationPosition = getArguments().getInt("navigation_position");
        deeplinkType = getArguments().getString("deep_link_type");
        deeplinkTitle = getArguments().getString("deep_link_title");
        // The adapter is created before the sections are known; it receives the filtered list at
        // the end of onCreate.
        mSettingsAdapter = new SettingsAdapter(getActivity(), mNavigationPosition);
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition);
        deepLinkedLanguageID = getArguments().getString("item_id","");
        mSectionsList = new ArrayList<>();

        // First pass: keep non-null sections whose type is non-empty and listed in
        // SUPPORTED_SECTIONS, skipping those whose hideForOld is "1" whenever
        // checkIsNativeHindiSupported returns true.
        List<Section> tempSectionsList = mNavigation.getSections();

        if (tempSectionsList != null && !tempSectionsList.isEmpty()) {
            for (Section section : tempSectionsList) {
                boolean isChineseSetSelection = false;
                if (section != null && AppUtilsKt.checkIsNativeHindiSupported() && "1".equals(section.getHideForOld())) {
                    isChineseSetSelection = true;
                }
                if (section != null && !TextUtils.isEmpty(section.type) && ApplicationConstants.SUPPORTED_SECTIONS.contains(section.type) && !isChineseSetSelection) {
                    mSectionsList.add(section);
                }
            }
        }

        if (mSectionsList != null && mSectionsList.size() > 0) {
            // The second pass walks with an explicit iterator so that removal during the walk is
            // allowed. Other-apps and background-play sections are always dropped, dark mode is
            // dropped when forced dark mode is on, and ppid is dropped for subscribed users.
            for (Iterator<Section> iterator = mSectionsList.iterator(); iterator.hasNext(); ) {
                Section section = iterator.next();
                if ("list-other-apps".equalsIgnoreCase(
                        section.type) || "backgroundplay".equalsIgnoreCase(
                        section.type) || ((PreferencesManager.getInstance(getActivity()).isForceDMEnabled()) && "darkmode".equalsIgnoreCase(
                        section.type))) {
                    iterator.remove();
                }

                if (PreferencesManager.getInstance(getContext()).
                        getIsSubscribedUser() && "ppid".equalsIgnoreCase(section.type))
                    iterator.remove();

                // Checked on the filtered list, so the flag reflects a notifications section that
                // will be shown; no removal rule above matches that type.
                if ("notifications".equalsIgnoreCase(
                        section.type)) {
                    isNotificationSettingEnabled = true;
                }
            }
        }

        // The deep link is handled only on first creation, so a restored fragment does not reopen
        // its target. A "page" link matches the first section whose title equals deeplinkTitle,
        // ignoring case. Any other link type matches the first section with that type: "language"
        // opens the first language section.
        if (savedInstanceState == null && !TextUtils.isEmpty(deeplinkType)) {
            int positionFromTitle = -1;
            if (deeplinkType.equalsIgnoreCase("page")) {
                for (int i = 0; i < mSectionsList.size(); i++) {
                    if (!TextUtils.isEmpty(mSectionsList.get(i).title) && deeplinkTitle.equalsIgnoreCase(mSectionsList.get(i).title)) {
                        positionFromTitle = i;
                        break;
                    }
                }
                LogUtils.LOGD(TAG, "positionFromTitle " + positionFromTitle);
            } else {
                for (int i = 0; i < mSectionsList.size(); i++) {
                    if (!TextUtils.isEmpty(mSectionsList.get(i).type) && deeplinkType.equalsIgnoreCase(mSectionsList.get(i).type)) {
                        positionFromTitle = i;
                        break;
                    }
                }
            }
            if (positionFromTitle > -1) {
                // This runs before the adapter has its sections and before any view exists;
                // mListener is already set, because onAttach precedes onCreate.
                onItemClicked(positionFromTitle);
            }
        }

        mSettingsAdapter.setSections(mSectionsList);

        // Cleared here so that onDestroyView reports only changes made while this screen was in
        // use.
        PreferencesManager.getInstance(getActivity()).setSettingsChanged(false);

        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLangLogo();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_settings, null, false);
        RecyclerView listSettings = (RecyclerView) view.findViewById(R.id.list_settings);
        listSettings.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        mSettingsAdapter.setListener(this);
        listSettings.setAdapter(mSettingsAdapter);
        mAppVersionText = (TextView) view.findViewById(R.id.app_version_text);

        // The version name fills the {0} placeholder of the app_version_text string through
        // MessageFormat.
        Object[] msgArgs = {ApplicationUtils.getVersionName(getActivity().getApplicationContext())};
        String msgFormat = getActivity().getString(R.string.app_version_text);
        String appVersionText = MessageFormat.format(msgFormat, msgArgs);
        mAppVersionText.setText(appVersionText);
        return view;
    }

    @Override
    public void onDestroyView() {
        boolean isSettingsChanged = PreferencesManager.getInstance(requireActivity()).isSettingsChanged();
        // The flag is cleared before sending, so one change produces one event. When leaving for
        // notification settings, the changed flag is left set.
        if (isSettingsChanged && !isNotificationScreen) {
            PreferencesManager.getInstance(requireActivity()).setSettingsChanged(false);
            if (isNotificationSettingEnabled) {
                AppUtilsKt.sendGA4SettingsEvent(requireContext());
            } else {
                AppUtilsKt.sendGA4SettingsEventWithoutNotifications(requireContext());
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClicked(int position) {
        Fragment fragment = null;
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setInteractionCount();
        }

        // For an out-of-range position, fragment stays null and the listener is not called.
        if (mSectionsList != null && mSectionsList.size() > position) {
            if ("page".equalsIgnoreCase(mSectionsList.get(position).type)) {
                // defaultUrl ends up as the configured default web URL and is passed to the web
                // fragment.
                String defaultUrl = "";
                if (mNavigation != null)
                    defaultUrl = ConfigManager.getInstance().getDefaultWebUrl();
                if (TextUtils.isEmpty(defaultUrl))
                    defaultUrl = ConfigManager.getInstance().getDefaultWebUrl();
                String pageNav = mNavigation.title + " - " + mSectionsList.get(position).getTitle();
                GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(requireContext(), pageNav,  "NewsDetailWebFragment" ,  mSectionsList.get(position).getSectionUrl(),"",false,"");
                // The URL sent to Marfeel tracking falls back from the section's web URL, to this
                // navigation entry's web URL, to the default web URL.
                String fallback = mSectionsList.get(position).getWebUrl();
                if (TextUtils.isEmpty(fallback)) {
                    fallback = ConfigManager.getInstance().getConfiguration().getWebUrl(mNavigationPosition);
                }
                if (TextUtils.isEmpty(fallback)) {
                    fallback = ConfigManager.getInstance().getDefaultWebUrl();
                }
                MarfeelAnalyticsHandler.INSTANCE.trackPage(getActivity(),fallback);
                NewsDetailWebFragment newsDetailWebFragment = NewsDetailWebFragment.newInstance("",
                        mSectionsList.get(position).getSectionUrl(), position,
                        mSectionsList.get(position).getTitle(),
                        mNavigationPosition, true, false, false, false, defaultUrl,mSectionsList.get(position).shareUrl, false);
                // The page-view label joins the navigation title, section title and first tab
                // title with " - ", for example "Settings - About - Team"; without tabs it ends in
                // " - ".
                if (mSectionsList.get(position).getTabList() != null && mSectionsList.get(position).getTabList().size() > 0) {
                    newsDetailWebFragment.setPageView(mNavigation.title + " - " + mSectionsList.get(position).getTitle() + " - " + mSectionsList.get(position).getTabList().get(0).getTitle());
                } else {
                    newsDetailWebFragment.setPageView(mNavigation.title + " - " + mSectionsList.get(position).getTitle() + " - ");
                }
                fragment = newsDetailWebFragment;
            } else if ("notifications".equalsIgnoreCase(mSectionsList.get(position).type)) {
                isNotificationScreen = true;
                Fragment notificationFragment = new NotificationFragmentNew();
                Bundle notificationFragmentData = new Bundle();
                notificationFragmentData.putString("section_title", mSectionsList.get(position).getTitle());
                notificationFragmentData.putInt("navigation_position", mNavigationPosition);
                notificationFragment.setArguments(notificationFragmentData);
                fragment = notificationFragment;
            } else if ("feedback".equalsIgnoreCase(mSectionsList.get(position).type)) {
                if (NetworkUtil.isInternetOn(getActivity())) {
                    ApplicationUtils.postFeedBack(true,
                            getString(R.string.feedback_subject), getActivity(), "");
                } else {
                    // When offline, any earlier no-network dialog under the same tag is dismissed
                    // first, so a fresh one replaces it instead of stacking.
                    NoNetworkDialog noNetworkDialog;
                    final String alertSocialTag = "noNetworkDlg";
                    noNetworkDialog = (NoNetworkDialog) getChildFragmentManager()
                            .findFragmentByTag(alertSocialTag);
                    if(noNetworkDialog != null){
                        noNetworkDialog.dismissAllowingStateLoss();
                    }
                    noNetworkDialog = new NoNetworkDialog();

                    if (!noNetworkDialog.isVisible())
                        noNetworkDialog.show(getChildFragmentManager(), alertSocialTag);
                }
            } else if ("fontsize".equals(mSectionsList.get(position).type)) {
                if (getActivity() != null && getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).setInteractionCount();
                }
                // The font choice opens as a dialog on the child fragment manager, so no
                // destination fragment is produced. This branch and the videosettings,
                // subscription and offlinereading branches match the type case-sensitively, unlike
                // the others.
                FontSelectionDialog fontDialog = FontSelectionDialog.newInstance(
                        mSectionsList.get(position).getItems());
                fontDialog.show(getChildFragmentManager(), null);
            } else if ("videosettings".equals(mSectionsList.get(position).type)) {
                Fragment videoSettingsFragment = new VideoSettingsFragment();
                Bundle videoSettingsFragmentData = new Bundle();
                videoSettingsFragmentData.putString("title",
                        mNavigation.title);
                videoSettingsFragmentData.putInt("navigation_position",
                        mNavigationPosition);
                videoSettingsFragment.setArguments(videoSettingsFragmentData);
                fragment = videoSettingsFragment;
            } else if ("subscription".equals(mSectionsList.get(position).type)) {
                fragment = AdsFreeNew.newInstance(ConfigManager.getInstance().getConfiguration().getWebUrl(mNavigationPosition),mNavigation.title);
                // Passes false to launchSubscriptionFromDrawer on the application-context
                // preferences before the subscription screen opens.
                PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).launchSubscriptionFromDrawer(false);
            } else if ("offlinereading".equals(mSectionsList.get(position).type)) {
                Fragment offlineSettingsFragment = new OfflineSettingsFragment();
                Bundle offlineSettingsFragmentData = new Bundle();
                offlineSettingsFragmentData.putString("section_title",
                        mSectionsList.get(position).getTitle());
                offlineSettingsFragmentData.putInt("navigation_position",
                        mNavigationPosition);
                // The offline items go into the Bundle as a parcelable list, so getOfflineItems
                // must return an ArrayList for this cast to succeed.
                ArrayList offlineSectionsItem = (ArrayList) mSectionsList.get(position).getOfflineItems();
                offlineSettingsFragmentData.putParcelableArrayList("offline_sections", offlineSectionsItem);
                offlineSettingsFragment.setArguments(offlineSettingsFragmentData);
                fragment = offlineSettingsFragment;
            }else if ("language".equalsIgnoreCase(mSectionsList.get(position).type)) {
                fragment = LanguageListFragment.Companion.newInstance(mNavigationPosition,true,"",mSectionsList.get(position).getTitle());
            }else if ("signin".equalsIgnoreCase(mSectionsList.get(position).type)) {
                // A stored auth detail that carries a user opens the logout screen; anything else
                // opens login.
                VerifyOtpResponse userDetail = PreferencesManager.getInstance(getActivity()).getUserAuthDetail();
                if (userDetail != null && userDetail.getUser() != null) {
                    fragment = LogoutFragment.Companion.newInstance(mNavigationPosition,true);
                } else {
                    fragment = LoginFragment.Companion.newInstance(mNavigationPosition,2,"","NA") ;
                }
            }
        }

        this.fragment = fragment;
        // The host activity shows the destination; taps handled in place leave fragment null and
        // skip this call.
        if (mListener != null && this.fragment != null) {
            mListener.onSettingsResult(this.fragment);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The recirculation source is the navigation title, or "Settings" when there is no title.
        String pageNav = "Settings";

        if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getTitle())) {
            pageNav = mNavigation.getTitle();
        }
        MarfeelAnalyticsHandler.INSTANCE.setPendingRecirculationSource(pageNav);
        if (getActivity() != null) {
            if (getActivity().getLifecycle().getCurrentState().equals(Lifecycle.State.STARTED)) {
                isOnPauseCalled = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String title = "Settings";
        if (mNavigation != null && !TextUtils.isEmpty(mNavigation.getTitle())) {
            title = mNavigation.getTitle();
        }
        MarfeelAnalyticsHandler.INSTANCE.setCurrentScreenType(title);
        MarfeelAnalyticsHandler.INSTANCE.setCurrentNavTitle(title);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            if (((BaseActivity) getActivity()).getStickyScreenShot()!=null) {
                ((BaseActivity) getActivity()).getStickyScreenShot().setVisibility(View.GONE);
            }
        }
        // The title and options menu are refreshed only for a BaseActivity host when the
        // navigation has a title.
        if (!TextUtils.isEmpty(mNavigation.getTitle()) && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hidePodcastPlayer();
            getActivity().setTitle(mNavigation.getTitle());
            getActivity().invalidateOptionsMenu();
        }

        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).setDefaultColorToolbar();
            AppUtilsKt.removeColoredStatusBar(ContextCompat.getColor(getActivity(), R.color.background), getActivity());
        }

        // isOnPauseCalled tells GA4 whether this resume follows a pause recorded in onPause; both
        // flags are reset afterwards, so each resume starts clean.
        GA4AnalyticsHandler.INSTANCE.pushGA4ListScreenView(getActivity(), "Settings", "MaterialsSettingsFragment" , "Settings","",isOnPauseCalled,"");

        MarfeelAnalyticsHandler.INSTANCE.trackScreen("Settings");

        isOnPauseCalled = false;
        isNotificationScreen = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
