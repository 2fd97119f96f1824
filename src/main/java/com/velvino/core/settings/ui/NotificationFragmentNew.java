/*
 * Builds the notification settings screen from stored preferences. It wires the master push
 * switch, four on/off settings and a list of topic categories fetched from a config URL. The
 * master switch goes through setNotificationEnabled. On API 33 and above it first goes through a
 * permission request whose result comes back to the same method or reverts the switch. Topic
 * switches write into the shared checkedStates map, which the fragment hands to the list adapter.
 * Each change arrives in onItemClick, which saves the whole map and sends the notification
 * attributes again. The fetched categories fill the notifications list in place, and the adapter
 * is told to redraw.
 */
package com.velvino.core.settings.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.databinding.FragmentNotificationSettingsBinding;
import com.velvino.core.fcm.FcmRegisterUtil;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.io.retrofit.ApiService;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.moengage.MoEngageHelper;
import com.velvino.core.settings.adapter.NewNotificationAdapter;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Notification settings: push on or off (asking for the notification permission where the system
 * needs it), sound, vibration, night and app refresh switches, and the topics of the categories the
 * config's "event_notification_settings" list names, each kept in "default_selected_values".
 */
public class NotificationFragmentNew extends BaseFragment implements BaseFragment.OnItemClickListener {
    private static final String TAG = "NotificationFragmentNew";
    /**
     * Preference key under which the topic id to checked map is saved and read back.
     */
    private static final String SELECTED_KEY = "default_selected_values";

    private FragmentNotificationSettingsBinding binding;
    private final List<NotificationItems.Notification> notifications = new ArrayList<>();
    /**
     * The same map instance is handed to the adapter, so the adapter's writes are what onItemClick
     * saves.
     */
    private HashMap<String, Boolean> checkedStates;
    private Disposable disposable;
    /**
     * Registered as a field initializer, so the launcher exists before the fragment is started, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    setNotificationEnabled(true);
                } else if (binding != null) {
                    // Unchecking here fires the switch listener with false, so push is then stored
                    // as off and the token unregistered. The binding check covers a result that
                    // arrives after the view was destroyed.
                    binding.llEnableNotification.checkbox.setChecked(false);
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationSettingsBinding.inflate(inflater, container, false);
        PreferencesManager prefs = PreferencesManager.getInstance(requireContext());
        // A missing saved map becomes an empty one, so every topic falls back to its own selected
        // flag.
        checkedStates = prefs.getHashMap(SELECTED_KEY);
        if (checkedStates == null) {
            checkedStates = new HashMap<>();
        }

        // The stored state is set before the listener is attached, so opening the screen does not
        // itself toggle push.
        binding.llEnableNotification.checkbox.setChecked(prefs.getPushStatus());
        binding.llEnableNotification.checkbox.setOnCheckedChangeListener((button, isChecked) -> {
            // The permission prompt only appears when turning push on, on API 33 or higher,
            // without the permission already granted. Every other case applies the choice at once.
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                setNotificationEnabled(isChecked);
            }
        });
        binding.llEnableNotification.notificationTitle.setText(R.string.notification_settings_enable);
        binding.llNotificationContainer.notificationSound.settingTitle.setText(R.string.notification_settings_sound);
        binding.llNotificationContainer.notificationVibration.settingTitle.setText(R.string.notification_settings_vibration);
        binding.llNotificationContainer.notificationNight.settingTitle.setText(R.string.notification_settings_night);
        binding.llNotificationContainer.refreshApp.refreshTitle.setText(R.string.notification_settings_refresh);
        binding.llNotificationContainer.notificationTesting.sectionTitle.setText(R.string.notification_settings_channel);
        bindSwitch(binding.llNotificationContainer.notificationSound.checkbox, "notification_sound");
        bindSwitch(binding.llNotificationContainer.notificationVibration.checkbox, "notification_vibration");
        bindSwitch(binding.llNotificationContainer.notificationNight.checkbox, "notification_night");
        bindSwitch(binding.llNotificationContainer.refreshApp.checkbox, "app_refresh_enable");
        // Tapping the testing row opens the system settings of the default channel.
        binding.llNotificationContainer.notificationTesting.getRoot().setOnClickListener(v -> openChannelSettings(this));

        binding.notificationList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter shares both the notifications list and checkedStates with this fragment.
        binding.notificationList.setAdapter(new NewNotificationAdapter(notifications, checkedStates, this));
        // The category list is hidden while push is off, matching setNotificationEnabled.
        binding.rlListContainer.setVisibility(prefs.getPushStatus() ? View.VISIBLE : View.GONE);
        loadCategories();
        return binding.getRoot();
    }

    /**
     * Each switch mirrors one boolean notification setting. Its state is loaded before the
     * listener is set, so binding does not mark settings as changed.
     */
    private void bindSwitch(android.widget.CompoundButton toggle, String key) {
        PreferencesManager prefs = PreferencesManager.getInstance(requireContext());
        toggle.setChecked(prefs.getNotificationSettings(key));
        toggle.setOnCheckedChangeListener((button, isChecked) -> {
            prefs.setNotificationSettings(key, isChecked);
            prefs.setSettingsChanged(true);
        });
    }

    private void loadCategories() {
        String url = ConfigManager.getInstance().getNotificationSettingsUrl();
        // Without a configured URL the whole category card is hidden and nothing is fetched.
        if (TextUtils.isEmpty(url)) {
            binding.cvNotificationList.setVisibility(View.GONE);
            return;
        }
        binding.progressBar.show();
        // The request runs on the IO scheduler, and both callbacks run on the main thread where
        // the views are touched.
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService.class).getNotificationList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    binding.progressBar.hide();
                    // The list is cleared before adding, so a reload replaces the categories
                    // rather than appending. A null category list leaves it empty.
                    notifications.clear();
                    if (items.getNotifications() != null) {
                        notifications.addAll(items.getNotifications());
                    }
                    // The adapter holds the same list object, so a redraw is enough to show the
                    // new data.
                    binding.notificationList.getAdapter().notifyDataSetChanged();
                }, error -> {
                    // On failure only the spinner is hidden; the list keeps whatever it showed
                    // before.
                    binding.progressBar.hide();
                    LogUtils.LOGE(TAG, "Notification list failed: " + error.getMessage());
                });
    }

    /**
     * Push on or off: the choice is stored, the push token registered again when on, and the
     * topics shown only while push is on.
     */
    public void setNotificationEnabled(boolean enabled) {
        PreferencesManager prefs = PreferencesManager.getInstance(requireContext());
        prefs.setPushStatus(enabled);
        // The settings-changed flag is raised for every push change, as it is for the other
        // switches.
        prefs.setSettingsChanged(true);
        if (enabled) {
            FcmRegisterUtil.registerToGCMServer(null);
        } else {
            FcmUtility.unregisteInBackGround(requireContext(), FcmUtility.getRegistrationId(requireContext()), null);
        }
        if (binding != null) {
            // When this is called from the switch's own listener the state is unchanged, so
            // setChecked fires no second callback.
            binding.llEnableNotification.checkbox.setChecked(enabled);
            binding.rlListContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    /** The system page of this app's notification channel (sound, importance). */
    public static void openChannelSettings(NotificationFragmentNew fragment) {
        // The intent names both this app's package and the default FCM channel id, so the system
        // page opens on that one channel.
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, fragment.requireContext().getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, FcmUtility.DEFAULT_NOTIFICATION_CHANNEL);
        fragment.startActivity(intent);
    }

    /** A topic switched: the choices are stored and the notification attributes sent again. */
    @Override
    public void onItemClick(int position, View view) {
        PreferencesManager prefs = PreferencesManager.getInstance(requireContext());
        // The whole map is saved on every change, not just the toggled topic.
        prefs.saveHashMap(checkedStates, SELECTED_KEY);
        prefs.setSettingsChanged(true);
        // A copy of the list is passed, so a later reload clearing the field does not alter what
        // was sent.
        MoEngageHelper.INSTANCE.setUserNotificationAttribute(requireContext(), new ArrayList<>(notifications));
    }

    @Override
    public void onResume() {
        super.onResume();
        // As on the offline settings screen: the back arrow in place of the drawer button, and the
        // title that the caller hands in as "section_title".
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(true);
            getActivity().setTitle(getArguments() != null ? getArguments().getString("section_title") : null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the back button that onResume turns on.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).enableBackButton(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops the pending request, whose callbacks would otherwise touch the binding
        // after it is set to null below.
        if (disposable != null) {
            disposable.dispose();
        }
        binding = null;
        super.onDestroyView();
    }
}
