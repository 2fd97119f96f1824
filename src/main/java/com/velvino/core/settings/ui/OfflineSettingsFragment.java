/*
 * Shows and saves the offline-reading settings: an offline switch, a Wi-Fi-only switch, a duration
 * spinner, a section picker and a feedback link. onCreateView inflates the layout, makes this
 * fragment the listener for each control and restores the stored switch and spinner values from
 * PreferencesManager. The fields isOfflineEnable and isOnWifiOnly mirror the two switches, which
 * onCheckedChanged tells apart by their integer tags 901 and 902. saveOfflineSettings writes these
 * fields on each toggle and again in onPause. onPause then either requests section caching or
 * cancels the named WorkManager job. The section list comes from the fragment arguments in
 * onCreate.
 */
package com.velvino.core.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.work.WorkManager;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.uiUtil.OfflineSyncUtil;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.CustomSpinner;
import com.velvino.core.views.fonts.RobotoRegularTextView;

import java.util.ArrayList;

import unnamed.SpinnerEventListener;

public class OfflineSettingsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,
        ApplicationConstants.Tags, ApplicationConstants.PreferenceKeys,
        View.OnClickListener, BaseFragment.OnItemClickListener, AdapterView.OnItemSelectedListener {

    private static final String TAG = "SettingsFragment " + LogUtils.makeLogTag(OfflineSettingsFragment.class);
    /**
     * Screen title taken from the arguments and applied to the activity in onResume.
     */
    private String section;
    private int mNavigationPosition;
    private boolean isOfflineEnable;
    /**
     * The true default holds only until onCreateView loads the stored value.
     */
    private boolean isOnWifiOnly = true;
    /**
     * Per-section flags reloaded from preferences each time the picker opens and in onPause. Index
     * i matches index i of offlineSections.
     */
    private boolean[] checkedItems;
    /**
     * These views are shown only while offline mode is on. They stay null until onCreateView runs,
     * which is why the visibility code checks each one for null.
     */
    private View dividerView;
    private LinearLayout offlineduration;
    private LinearLayout enableOnWifiLayout;
    private RobotoRegularTextView mCacheSectionText;
    private RobotoRegularTextView mOfflineFeedback;
    /**
     * May be null if the arguments lack the list. Then the picker click is ignored and onPause
     * requests no caching.
     */
    public ArrayList offlineSections;


    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The Integer tag set in onCreateView identifies which switch fired. The unboxing cast
        // means every view routed to this listener must carry an Integer tag.
        final int tag = (Integer) buttonView.getTag();
        switch (tag) {
            // Offline mode switch
            case 901:
                // The field is updated before the visibility change, so saveOfflineSettings below
                // writes the new state.
                isOfflineEnable = isChecked;
                if (isChecked) {
                    if (dividerView != null) {
                        dividerView.setVisibility(View.VISIBLE);
                    }
                    if (enableOnWifiLayout != null) {
                        enableOnWifiLayout.setVisibility(View.VISIBLE);
                    }
                    if (offlineduration != null) {
                        offlineduration.setVisibility(View.VISIBLE);
                    }
                    if (mCacheSectionText != null) {
                        mCacheSectionText.setVisibility(View.VISIBLE);
                    }
                    if (mOfflineFeedback != null) {
                        mOfflineFeedback.setVisibility(View.VISIBLE);
                    }

                } else {
                    hideOfflineOptions();
                }
                break;
            // Wi-Fi only switch
            case 902:
                isOnWifiOnly = isChecked;
                break;
            // Unknown tags return before saving, so only the two tagged switches write
            // preferences.
            default:
                return;
        }
        // Both flags are written on every toggle, so the unchanged switch's value is saved
        // alongside the changed one.
        saveOfflineSettings();
    }

    /**
     * GONE removes the dependent controls from layout entirely. This runs on view creation and
     * whenever the offline switch turns off.
     */
    public final void hideOfflineOptions() {
        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }
        if (enableOnWifiLayout != null) {
            enableOnWifiLayout.setVisibility(View.GONE);
        }
        if (offlineduration != null) {
            offlineduration.setVisibility(View.GONE);
        }
        if (mCacheSectionText != null) {
            mCacheSectionText.setVisibility(View.GONE);
        }
        if (mOfflineFeedback != null) {
            mOfflineFeedback.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing while the fragment has no activity, because the preferences instance is
     * obtained through the activity's application context.
     */
    public final void saveOfflineSettings() {
        if (getActivity() != null) {
            PreferencesManager prefManager = PreferencesManager.getInstance(getActivity().getApplicationContext());
            prefManager.setNotificationSettings("offline_mode_enable", isOfflineEnable);
            prefManager.setNotificationSettings("offline_on_wifi", isOnWifiOnly);
            prefManager.storeOfflineItems(offlineSections);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With a null section list the click is ignored before any dialog is built.
            case R.id.cache_sections:
                PreferencesManager prefManager = PreferencesManager.getInstance(getActivity().getApplicationContext());
                if (offlineSections == null) {
                    break;
                }
                // The saved flags are loaded sized to the current section count, for example five
                // flags for five sections. This keeps the dialog's titles and checkboxes
                // index-aligned.
                checkedItems = prefManager.loadArray("offline_checked_section_array", getActivity(), offlineSections.size());
                DialogFragment newFragment = OfflineSectionDialog.newInstance(checkedItems, offlineSections);
                newFragment.show(getChildFragmentManager(), "dialog");
                break;
            case R.id.offline_feedback:
                /**
                 * If device is offline show no network message
                 * else post feedback
                 * */
                if (NetworkUtil.isInternetOn(getActivity())) {
                    // With connectivity, feedback is posted directly. Otherwise a no-network
                    // dialog is shown.
                    ApplicationUtils.postFeedBack(false, getString(R.string.offline_feedback_subject), getActivity(), "");
                } else {
                    // Remove any previous dialogs with this tag
                    NoNetworkDialog prev = (NoNetworkDialog) getChildFragmentManager().findFragmentByTag("noNetworkDlg");
                    // Dismissing any earlier dialog with the same tag keeps repeated taps from
                    // stacking copies. dismissAllowingStateLoss avoids an exception if the state
                    // is already saved.
                    if (prev != null) {
                        prev.dismissAllowingStateLoss();
                    }

                    //Show popup
                    DialogFragment dialog = new NoNetworkDialog();
                    if (!dialog.isVisible()) {
                        dialog.show(getChildFragmentManager(), "noNetworkDlg");
                    }

                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();

        // Every argument is optional. Without arguments, section stays null, mNavigationPosition
        // stays 0 and offlineSections stays null.
        if (args != null) {
            section = args.getString("section_title");
            mNavigationPosition = args.getInt("navigation_position");
            offlineSections = args.getParcelableArrayList("offline_sections");

        }

        final ConfigManager m = ConfigManager.getInstance();
        m.getConfiguration().getNavTilte(mNavigationPosition);
        // Asks the activity to rebuild its options menu for this screen.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reverses the back-button enabling done in onCreateView and onResume when the fragment
        // leaves a HomeActivity.
        if (null != getActivity() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).enableBackButton(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Enable "Back button" on Toolbar, only if invoked
        // from HomeActivity
        if (null != getActivity() && getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).enableBackButton(true);
        }
        View rootView = (ViewGroup) inflater.inflate(
                R.layout.offline_settings_layout, container, false);
        PreferencesManager prefManager = PreferencesManager.getInstance(getActivity().getApplicationContext());
        // Both switch rows reuse a layout containing section_title and checkbox ids. Each row's
        // views must therefore be looked up inside that row's own container.
        LinearLayout enableOfflineLayout = (LinearLayout) rootView.findViewById(R.id.enable_offline);
        RobotoRegularTextView title = (RobotoRegularTextView) enableOfflineLayout.findViewById(R.id.section_title);
        title.setText(getString(R.string.offline));
        SwitchCompat offlineSwitch = (SwitchCompat) enableOfflineLayout.findViewById(R.id.checkbox);

        // Tag 901 routes this switch to the offline branch of onCheckedChanged.
        offlineSwitch.setTag(901);
        offlineSwitch.setOnCheckedChangeListener(this);
        offlineSwitch.setOnClickListener(this);


        enableOnWifiLayout = (LinearLayout) rootView.findViewById(R.id.enable_on_wifi_only);
        RobotoRegularTextView onWifiOnly = (RobotoRegularTextView) enableOnWifiLayout.findViewById(R.id.section_title);
        onWifiOnly.setText(getString(R.string.offline_on_wifi));
        SwitchCompat wifiOnlySwitch = (SwitchCompat) enableOnWifiLayout.findViewById(R.id.checkbox);
        // Tag 902 routes this switch to the Wi-Fi branch of onCheckedChanged.
        wifiOnlySwitch.setTag(902);
        wifiOnlySwitch.setOnCheckedChangeListener(this);
        wifiOnlySwitch.setOnClickListener(this);

        // Spinner positions index into offline_duration_array. The stored preference is this
        // position, not a duration value.
        ArrayAdapter spinAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.offline_duration_array,
                R.layout.spinner_item_selected);
        spinAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        offlineduration = (LinearLayout) rootView.findViewById(R.id.offline_duration);
        CustomSpinner durationSpin =(CustomSpinner) offlineduration.findViewById(R.id
                .spinner);

        durationSpin.setAdapter(spinAdapter);
        durationSpin.setSpinnerEventsListener(new SpinnerEventListener(durationSpin));
        durationSpin.setOnItemSelectedListener(this);
        int position = prefManager.getOfflineDuration();
        // The listener is already attached, so this selection can report back through
        // onItemSelected and store the same position again.
        durationSpin.setSelection(position);



        dividerView = rootView.findViewById(R.id.divider);
        mCacheSectionText = (RobotoRegularTextView) rootView.findViewById(R.id.cache_sections);
        mCacheSectionText.setOnClickListener(this);
        mOfflineFeedback = (RobotoRegularTextView) rootView.findViewById(R.id.offline_feedback);
        mOfflineFeedback.setOnClickListener(this);
        // Everything starts hidden. The setChecked calls below re-show the options only if the
        // stored offline value turns the switch on.
        hideOfflineOptions();
        isOfflineEnable =  prefManager.getInverseNotificationSettings("offline_mode_enable");
        isOnWifiOnly =  prefManager.getNotificationSettings("offline_on_wifi");
        // The listeners are attached before this point. If a stored value differs from the
        // switch's current state, onCheckedChanged fires, updating visibility and saving the
        // settings again.
        offlineSwitch.setChecked(isOfflineEnable);
        wifiOnlySwitch.setChecked(isOnWifiOnly);

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Settings are flushed first so that the preference read below sees the latest switch
        // state.
        saveOfflineSettings();
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            PreferencesManager pm = PreferencesManager.getInstance(getActivity().getApplicationContext());
            boolean isOfflneEnable = pm.getInverseNotificationSettings("offline_mode_enable");
            if(isOfflneEnable){
                if (offlineSections != null) {
                    checkedItems = pm.loadArray("offline_checked_section_array", getActivity(),
                            offlineSections.size());
                    // The sections are passed together with their saved flags, whose length equals
                    // the section count.
                    OfflineSyncUtil.triggerSectionReqForoffline(offlineSections, checkedItems);
                    LogUtils.LOGD(TAG,"caching triggered");
                }
            } else {
                // With offline mode off, the unique job is cancelled by name. The name must match
                // the one used when the work was enqueued.
                WorkManager.getInstance().cancelUniqueWork("Ndtv-scheduled-data-Refresh");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != getActivity() && getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            // Hides the activity's sticky screenshot view while this screen is showing. The null
            // check covers activities without one.
            if(baseActivity.getStickyScreenShot() != null) {
                baseActivity.getStickyScreenShot().setVisibility(View.GONE);

            }
            // Enable "Back button" on Toolbar
            baseActivity.enableBackButton(true);
            // Uses the title read from the arguments in onCreate. It may be null.
            getActivity().setTitle(section);
        }
    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedItem = parent.getItemAtPosition(position).toString();
        if (getActivity() != null) {
            PreferencesManager prefManager = PreferencesManager.getInstance(getActivity().getApplicationContext());
            // Only the position index is stored, and onCreateView restores it through
            // setSelection. Reordering offline_duration_array therefore changes what previously
            // saved values select.
            prefManager.setOfflineDuration(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
