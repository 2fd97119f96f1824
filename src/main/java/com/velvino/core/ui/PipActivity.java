/*
 * Moves video playback into picture-in-picture or into a bound background-play service when the
 * user leaves the screen, and restores it afterwards. onCreate makes the PiP params builder on
 * capable devices. onUserLeaveHint either binds BackgroundPlayService, when background play is
 * enabled, or calls enterPipMode when no Cast session is connected. enterPipMode sets an aspect
 * ratio and pause/mute remote actions that broadcast ACTION_MEDIA_CONTROL.
 * onPictureInPictureModeChanged registers a MediaControlReceiver for the player fragment on entry
 * and unregisters it on exit, where isPipExited changes how finish and back behave. The
 * ConfigManager isPipEnabled flag and the PreferencesManager pip-launch preference are set on PiP
 * entry and cleared on exit and in onDestroy.
 */
package com.velvino.core.ui;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.velvino.core.R;
import com.velvino.core.analytics.GA4AnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment;
import com.velvino.core.livetv.ui.LiveTvHomeFragment;
import com.velvino.core.nativedetail.ui.NewsDetailNativeFragment;
import com.velvino.core.subscription.ui.AdsFreeNew;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.CrashlyticsHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.ui.VideoDetailFragment;
import com.velvino.core.video.ui.VideoPlayActivity;
import com.velvino.core.video.videoplayerutil.VideoFragment;

import java.util.ArrayList;

import unnamed.MediaControlReceiver;
import unnamed.PipParamsBuilderFactory;

public class PipActivity extends BaseActivity {

    /**
     * Stays null when the device check in onCreate fails, and is cleared in onDestroy;
     * enterPipMode only uses it behind the same Oreo-and-PiP-feature check.
     */
    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    /**
     * Extra key and control-type values carried on the broadcast intents behind the PiP window
     * buttons; the values travel to the receiver registered in registerMediaReceiver.
     */
    private static final String EXTRA_CONTROL_TYPE = "control_type";
    private static final int CONTROL_TYPE_PLAY = 1;
    private static final int CONTROL_TYPE_PAUSE = 2;
    private static final int CONTROL_TYPE_MUTE = 3;
    private static final int CONTROL_TYPE_UNMUTE = 4;
    private static final String TAG = PipActivity.class.getSimpleName();
    /**
     * Non-null only from registerMediaReceiver until PiP is exited, where it is unregistered and
     * reset to null.
     */
    private BroadcastReceiver mReceiver;
    public String mShowAds = "";
    private static final String ACTION_MEDIA_CONTROL = "media_control";
    /**
     * Consumed once by onPictureInPictureModeChanged: when true the live TV player is muted and
     * the flag is reset.
     */
    private boolean selfLaunchPipMode = false;
    private String pv;

    /**
     * Stored through setBackgroundPlayService and read, then cleared, in onResume together with
     * isServiceBound.
     */
    private BackgroundPlayService backgroundPlayService;

    private final ServiceConnection connection = new PipServiceConnection(this);

    public boolean isServiceBound = false;
    /**
     * Record the icons and control types of the two PiP buttons as set by enterPipMode: pause and
     * mute.
     */
    private int icon1;
    private int icon2;
    private int controlType1;
    private int controlType2;
    /**
     * Sent back to the caller by applyExitTransiiton, where -1 is reported as 1.
     */
    public int mClickedListPos;

    public boolean isFromNotification;
    /**
     * isInPipMode mirrors the last PiP mode change; isPipExited turns true once PiP has been left
     * and sends finish and back through the recent-list path.
     */
    public boolean isInPipMode = false, isPipExited = false;

    /**
     * Static setter that stores the service on the given activity, so onResume can read its
     * playback position.
     */
    public static void setBackgroundPlayService(PipActivity activity, BackgroundPlayService service) {
        activity.backgroundPlayService = service;
    }

    /**
     * Called from onDestroy; only these two fragment types expose a release hook, so other
     * fragments in play_container are left as they are.
     */
    public final void releasePlayerFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
        if (fragment instanceof VideoDetailFragment) {
            ((VideoDetailFragment) fragment).releaseVideoPlayer();
        } else if (fragment instanceof LiveTvHomeFragment) {
            ((LiveTvHomeFragment) fragment).releaseVideoPlayer();
        }
    }


    /**
     * For a VideoPlayActivity not opened from a notification, sets result code 1111 with the
     * "current position" extra, e.g. mClickedListPos 5 gives 5 and -1 gives 1.
     */
    public void applyExitTransiiton() {
        if (!isFromNotification) {
            // Report the clicked list position back to the calling screen
            if (this instanceof VideoPlayActivity) {
                Intent intent = new Intent();
                intent.putExtra("current position", mClickedListPos == -1 ? 1 : mClickedListPos);
                setResult(1111, intent);
            }
        }
    }

    public void enterPipMode() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
            // Article, deeplink and subscription screens never enter PiP; only other fragments in
            // play_container reach the device checks.
            if (!(fragment instanceof NewsDetailNativeFragment ) && !(fragment instanceof NewsDetailWebFragment) && !(fragment instanceof DeeplinkingNewsDetailFragment) && !(fragment instanceof CategoryDeeplinkFragment) && !(fragment instanceof AdsFreeNew)) {
                if (ApplicationUtils.isOreoAndAbove() && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    // When the user has PiP turned off for the app, a toast is shown and the PiP
                    // settings screen is opened instead of entering PiP.
                    if (ApplicationUtils.canEnterPiPMode(this)) {
                        ConfigManager.getInstance().isPipEnabled = true;
                        int display_width = UiUtil.getScreenWidth(this);
                        // Height is three quarters of the width, e.g. 1080 gives 810, a 4:3 ratio;
                        // widths below 250 fall back to 250 by 200.
                        int display_height = display_width * 3 / 4;
                        if (display_width < 250){
                            display_width = 250;
                            display_height = 200;
                        }
                        // The built params are discarded here; only the aspect ratio left on the
                        // builder matters for the build below.
                        mPictureInPictureParamsBuilder.setAspectRatio(new Rational(display_width, display_height)).build();

                        // The request code is the current time truncated to int; setupPipActions
                        // offsets it for the second button so the two PendingIntents stay
                        // distinct.
                        setupPipActions(R.drawable.ic_pause_circle_outline_black_24dp, CONTROL_TYPE_PAUSE, (int) System.currentTimeMillis(), R.drawable.ic_volume_up_black_24dp, CONTROL_TYPE_MUTE);
                        icon1=R.drawable.ic_pause_circle_outline_black_24dp;
                        icon2=R.drawable.ic_volume_up_black_24dp;
                        controlType1=CONTROL_TYPE_PAUSE;
                        controlType2=CONTROL_TYPE_MUTE;

                        // The builder now holds both the aspect ratio and the actions set by
                        // setupPipActions.
                        enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
                    } else {
                        Toast.makeText(this, getString(R.string.turn_pip_on), Toast.LENGTH_LONG).show();
                        ApplicationUtils.openPipSetting(this);
                    }
                }
            }
        }catch (Exception e){
            // Any failure resets the shared flag so other code does not treat PiP as active.
            ConfigManager.getInstance().isPipEnabled = false;
            CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
        }
    }

    public static final int NO_FLAGS = 0;

    /**
     * After PiP has been exited, finishing first tries openAppFromRecentList; if it reports false,
     * this task is removed and HomeActivity is started in a fresh task. An exception is logged and
     * super.finish is then skipped.
     */
    @Override
    public void finish() {
        if(isPipExited) {
            try {
                boolean isOpened = ApplicationUtils.openAppFromRecentList(this);
                if (!isOpened) {
                    finishAndRemoveTask();
                    startActivity(Intent.makeRestartActivityTask(new ComponentName(this, HomeActivity.class)));
                }else{
                    super.finish();
                }
            } catch (Exception e) {
                CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
            }
        } else {
            super.finish();
        }
    }

    /**
     * Same recent-list handling as finish, without calling super.finish when the app was reopened;
     * before PiP exit it only sets the result through applyExitTransiiton.
     */
    public void handlePIPBackpress(){
        if(isPipExited) {
            try {
                boolean isOpened = ApplicationUtils.openAppFromRecentList(this);
                if (!isOpened) {
                    finishAndRemoveTask();
                    startActivity(Intent.makeRestartActivityTask(new ComponentName(this, HomeActivity.class)));
                }
            }catch (Exception e){
                CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
            }
        } else {
            applyExitTransiiton();
        }
    }


    /**
     * Reports the activity's own PiP state, not the ConfigManager flag.
     */
    public boolean isPipEnabled() {
        return isInPipMode;
    }


    @Override
    public void onBackPressed() {
        // handlePIPBackpress is only reached before any PiP exit, so only its applyExitTransiiton
        // branch runs here; the default back handling follows in both cases.
        if (!isPipExited) {
            handlePIPBackpress();
        }
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (ApplicationUtils.isOreoAndAbove() && getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                // Created only on Oreo and above with the PiP system feature; otherwise the
                // builder stays null.
                mPictureInPictureParamsBuilder = PipParamsBuilderFactory.newBuilder();
            }
        }catch (Exception e){
            CrashlyticsHandler.Companion.getInstance().logCrash(e + "in catch block");
        }


    }

    @Override
    public void onDestroy() {
        LogUtils.LOGD("PIP_VIDEO", "onDestroy_pipactivity");
        // Clears the shared PiP flag and preference so nothing reads a stale PiP state after this
        // activity is gone.
        mPictureInPictureParamsBuilder = null;
        ConfigManager.getInstance().isPipEnabled = false;
        PreferencesManager.getInstance(this).setPipLaunch(false);
        try {
            // Unregistering and the player release share one try, so an unregister failure skips
            // releasePlayerFragment.
            if(mReceiver!=null)
            unregisterReceiver(mReceiver);
            releasePlayerFragment();
        } catch (IllegalArgumentException e) {
           CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
        } catch (Exception e){
            CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
        }
        super.onDestroy();

    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode,Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode,newConfig);
        // Kept in step with the system so isPipEnabled and other callers see the current mode.
        this.isInPipMode = isInPictureInPictureMode;
        setInteractionCount();
        Fragment fragment = null;
        Fragment fragment1 =null;
        try {
            fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);

            if (fragment != null) {
                // Live TV exposes its player child directly; other fragments host it in
                // media_container.
                if (fragment instanceof LiveTvHomeFragment) {
                    fragment1 = ((LiveTvHomeFragment) fragment).getChildPlayerFragment();
                } else {
                    fragment1 = fragment.getChildFragmentManager().findFragmentById(R.id.media_container);
                }
            }
            String title  = "";
            if (isInPictureInPictureMode) {
                PreferencesManager.getInstance(this).setPipLaunch(true);
                ConfigManager.getInstance().isPipEnabled = true;
                removeCube(true);
                if (fragment instanceof  LiveTvHomeFragment && fragment1 instanceof VideoFragment) {

                    // Mute volume only when PiP was started by the activity itself
                    if (selfLaunchPipMode){
                        ((VideoFragment)fragment1).mute();
                        // Reset so a later PiP entry not started by the activity keeps full
                        // volume.
                        selfLaunchPipMode = false;
                    } else {
                        // PiP entered some other way plays at full volume.
                        if (((VideoFragment) fragment1).getPlayer() != null) {
                            ((VideoFragment) fragment1).getPlayer().setVolume(1f);
                            ((VideoFragment) fragment1).getPlayer().play();
                        }
                    }
                    ((LiveTvHomeFragment)fragment).dismissBottomSheet();
                    ((VideoFragment) fragment1).hideController();
                    // Lets the PiP pause and mute buttons reach this player fragment.
                    registerMediaReceiver(((LiveTvHomeFragment) fragment).getChildPlayerFragment());
                    title = ((LiveTvHomeFragment) fragment).getTitleForPipGA();
                    GA4AnalyticsHandler.INSTANCE.pipEnterLeave(this, "ON",((LiveTvHomeFragment) fragment).getKeyForPipGA(),title);
                    // Remove the media container margin while in PiP
                    ((VideoFragment)fragment1).setMarginOnMediaContainer(false);

                } else if (fragment != null) {
                    // Action bar, bottom menu and the video detail ad container are hidden so only
                    // the player remains in the PiP window.
                    if (getSupportActionBar() != null)
                        getSupportActionBar().hide();
                    hideBottomMenu();
                    if (fragment instanceof VideoDetailFragment) {
                        findViewById(R.id.adContainer).setVisibility(View.GONE);
                    }
                    if (fragment1 instanceof VideoFragment) {
                        ((VideoFragment) fragment1).hideController();
                        ((VideoFragment) fragment1).getPlayer().play();
                        // Registered only when the child is a VideoFragment, so other screens get
                        // no PiP button handling.
                        registerMediaReceiver(fragment1);
                        // Remove the media container margin while in PiP
                        ((VideoFragment)fragment1).setMarginOnMediaContainer(false);
                    }

                    // The fragment may not be a VideoDetailFragment; failures here are ignored
                    try {
                        if(((VideoDetailFragment) fragment).getVideoTitle() !=null){
                            title = ((VideoDetailFragment) fragment).getVideoTitle();
                        }
                        // Logged with the fixed key "headline_identifier"; the title stays empty
                        // when the fragment has none.
                        GA4AnalyticsHandler.INSTANCE.pipEnterLeave(this, "ON",
                                "headline_identifier",title);
                    }catch (Exception e){
                    }
                }

            } else {

                // Leaving PiP clears the shared flags and marks isPipExited, which later routes
                // finish and back through the recent-list logic.
                ConfigManager.getInstance().isPipEnabled = false;
                PreferencesManager.getInstance(this).setPipLaunch(false);
                isPipExited = true;
                // Live TV restores full volume, sends a page view and logs the OFF event with its
                // own key and title.
                if(fragment instanceof LiveTvHomeFragment && fragment1 instanceof VideoFragment) {
                    if (((VideoFragment) fragment1).getPlayer() != null)
                        ((VideoFragment) fragment1).getPlayer().setVolume(1f);
                    ((VideoFragment) fragment1).sendPageViewGA(true);
                    title = ((LiveTvHomeFragment) fragment).getTitleForPipGA();
                    GA4AnalyticsHandler.INSTANCE.pipEnterLeave(this, "OFF",((LiveTvHomeFragment) fragment).getKeyForPipGA(),title);
                    //remove the margin set above
                    ((VideoFragment) fragment1).setMarginOnMediaContainer(true);

                }
                // Video detail restores the container margin and full volume, then logs OFF with
                // the fixed headline key.
                if (fragment instanceof VideoDetailFragment && fragment1 != null && fragment1 instanceof VideoFragment) {
                    //remove the margin set above
                    ((VideoFragment) fragment1).setMarginOnMediaContainer(true);

                    if (((VideoFragment) fragment1).getPlayer() != null) {
                        ((VideoFragment) fragment1).getPlayer().setVolume(1f);
                    }

                    try {
                        if(((VideoDetailFragment) fragment).getVideoTitle() !=null){
                            title = ((VideoDetailFragment) fragment).getVideoTitle();
                        }
                        GA4AnalyticsHandler.INSTANCE.pipEnterLeave(this, "OFF",
                                "headline_identifier",title);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The receiver is unregistered and nulled so the next PiP entry registers a fresh
                // one and onDestroy skips it.
                try {
                    if (mReceiver != null)
                        unregisterReceiver(mReceiver);
                } catch (IllegalArgumentException e) {
                    CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
                } catch (Exception e) {
                    CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
                }

                mReceiver = null;
            }
        }catch (IllegalArgumentException e){
            CrashlyticsHandler.Companion.getInstance().logCrash(e + "in catch block");
        } catch (Exception e){
            CrashlyticsHandler.Companion.getInstance().logCrash(e + "in catch block");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs only while a background-play binding made in onUserLeaveHint is live.
            if (backgroundPlayService != null && isServiceBound) {
                // Position is read before unbinding, while the service is still reachable.
                long position_ms = backgroundPlayService.getCurrentTime();
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
                // Live TV restarts playback instead of seeking, since it has no position to
                // resume.
                if (fragment instanceof LiveTvHomeFragment) {
                    (((LiveTvHomeFragment) fragment)).playVideo();
                } else {
                    Fragment fragment1 = null;
                    if (fragment != null)
                        fragment1 = fragment.getChildFragmentManager().findFragmentById(R.id.media_container);
                    if (fragment1 instanceof VideoFragment && ((VideoFragment) fragment1).getPlayer() != null) {
                        Player player = ((VideoFragment) fragment1).getPlayer();
                        if (player != null) {
                            // The on-screen player continues from where background playback had
                            // reached.
                            player.seekTo(position_ms);
                        }
                    }
                }
                // Clearing both fields first makes this path run once per binding.
                isServiceBound = false;
                backgroundPlayService = null;
                unbindService(connection);
            }
        }catch (Exception e){
            CrashlyticsHandler.Companion.getInstance().logException(e);
        }
    }

    @Override
    public void onStop() {
        try {
            // Same child-player lookup as onPictureInPictureModeChanged; the player is paused and
            // released whenever the activity stops.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
            if (fragment != null) {
                Fragment fragment1 = null;
                if (fragment instanceof LiveTvHomeFragment) {
                    fragment1 = ((LiveTvHomeFragment) fragment).getChildPlayerFragment();
                } else
                    fragment1 = fragment.getChildFragmentManager().findFragmentById(R.id.media_container);
                if (fragment1 instanceof VideoFragment && ((VideoFragment) fragment1).getPlayer() != null) {
                    Player player = ((VideoFragment) fragment1).getPlayer();
                    if (player != null) {
                        player.pause();
                        player.release();
                    }
                }
            }
        } catch (Exception e){
            CrashlyticsHandler.Companion.getInstance().logCrash(e.toString());
        }
        super.onStop();

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (PreferencesManager.getInstance(this).isBackgroundPlay()) {
            LogUtils.LOGD(TAG, "enterBackgroundPlayMode start");
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.play_container);
            if (fragment instanceof VideoDetailFragment) {

                // The last argument marks the item as non-live here and live for
                // LiveTvHomeFragment below.
                Intent intent = BackgroundPlayService.Companion.newIntent(this, ((VideoDetailFragment) fragment).getBackgroundVideoItem(), false);
                LogUtils.LOGD(TAG, ((VideoDetailFragment) fragment).getBackgroundVideoItem().getUrl());
                bindService(intent, connection, Context.BIND_AUTO_CREATE);


            } else if (fragment instanceof LiveTvHomeFragment) {
                // Live TV binds only when it has a current item; a null item leaves nothing to
                // play.
                if (((LiveTvHomeFragment) fragment).getBackgroundVideoItem()!=null) {
                    Intent intent = BackgroundPlayService.Companion.newIntent(this, ((LiveTvHomeFragment) fragment).getBackgroundVideoItem(), true);

                    bindService(intent, connection, Context.BIND_AUTO_CREATE);
                }
            }
            return;
        }

        // While casting is connected, leaving the screen enters neither PiP nor background play.
        if(CastContext.getSharedInstance(getApplicationContext()).getCastState() != CastState.CONNECTED){
            enterPipMode();
        }
    }

    /**
     * A null fragment registers nothing and keeps the previous receiver reference; otherwise
     * mReceiver is replaced and listens only for ACTION_MEDIA_CONTROL, with not-exported
     * registration on Oreo and above.
     */
    public final void registerMediaReceiver(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        mReceiver = new MediaControlReceiver(this, fragment);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mReceiver,new IntentFilter(ACTION_MEDIA_CONTROL), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, new IntentFilter(ACTION_MEDIA_CONTROL));
        }
    }

    /**
     * Builds two buttons, each an immutable PendingIntent broadcasting ACTION_MEDIA_CONTROL to
     * this package with its control type, then applies them to the activity's PiP params so a
     * running PiP window updates.
     */
    public final void setupPipActions(int icon1, int controlType1, int requestCode1 , int icon2 , int controlType2) {
        final ArrayList<RemoteAction> actions = new ArrayList<>();
        PendingIntent intent1 = PendingIntent.getBroadcast(this, requestCode1, new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType1).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        if (ApplicationUtils.isOreoAndAbove()) {
            Icon drawableIcon1 = Icon.createWithResource(this, icon1);
            actions.add(new RemoteAction(drawableIcon1, "", "", intent1));
            Icon drawableIcon2 = Icon.createWithResource(this, icon2);
            // The second button's request code is offset by 20000, e.g. 123 gives 20123, so its
            // PendingIntent is not matched to the first.
            int requestCode = requestCode1+20000;
            PendingIntent intent2 = PendingIntent.getBroadcast(this, requestCode, new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType2).setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE);
            actions.add(new RemoteAction(drawableIcon2, "", "", intent2));
            mPictureInPictureParamsBuilder.setActions(actions);
            setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
        }
    }
}
