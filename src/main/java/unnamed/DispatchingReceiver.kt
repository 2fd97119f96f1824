/*
 * Routes one BroadcastReceiver callback to one of twenty branches, chosen by an integer type fixed
 * at construction. onReceive switches on type, casts target to the class that branch expects, and
 * calls into it. Many branches first filter on the intent's action or on whether the broadcast is
 * the initial sticky one. The receiver keeps no state beyond target and type, so whoever registers
 * it must pair each type with a matching target.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.media3.common.util.NetworkTypeObserver
import androidx.media3.exoplayer.audio.AudioCapabilities
import androidx.media3.exoplayer.audio.AudioCapabilitiesReceiver
import androidx.mediarouter.media.q0
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.google.ads.interactivemedia.v3.internal.zzcs
import com.google.ads.interactivemedia.v3.internal.zzji
import com.google.android.gms.ads.internal.util.zzcg
import com.google.android.gms.ads.internal.util.zzs
import com.google.android.gms.internal.ads.zzbbz
import com.google.android.gms.internal.ads.zzbes
import com.google.android.gms.internal.ads.zzfvs
import com.google.android.gms.internal.ads.zzqh
import com.google.android.gms.internal.ads.zzqn
import com.google.android.gms.internal.cast.zzee
import com.google.android.gms.internal.cast.zzek
import com.google.android.gms.internal.pal.zzeb
import com.iab.omid.library.taboola.internal.k
import com.velvino.core.io.viewmodel.BreakingSSELiveData
import com.velvino.core.ui.BaseActivity

/**
 * A type that does not match target's class fails with ClassCastException at the cast. Types 7, 8,
 * 12, 14 and 16 and the default branch also throw if the intent is null.
 */
class DispatchingReceiver(@JvmField val target: Any, @JvmField val type: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (type) {
            0 -> {
                val handler = target as BroadcastEventHandler
                handler.handleBroadcast()
            }
            1 -> {
                val audioCapabilitiesReceiver = target as AudioCapabilitiesReceiver
                // Skips the sticky broadcast replayed at registration. Only broadcasts arriving
                // afterwards compute new AudioCapabilities and hand them to e.
                if (!isInitialStickyBroadcast()) {
                    val list = audioCapabilitiesReceiver.d()
                    audioCapabilitiesReceiver.e(AudioCapabilities.b(context, intent, AudioCapabilitiesReceiver.a(audioCapabilitiesReceiver), AudioCapabilitiesReceiver.b(audioCapabilitiesReceiver), list))
                }
            }
            2 -> {
                val baseActivity = target as BaseActivity;
                // Both references must be set and the extra must name stream type 3. A missing
                // extra reads as -1 and never matches; otherwise the progress is set to that
                // stream's current volume.
                if (intent != null && BaseActivity.getSeekVolumeRef(baseActivity) != null && BaseActivity.getAudioManagerForBeeps(baseActivity) != null && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) == 3) {
                    BaseActivity.getSeekVolumeRef(baseActivity).setProgress(BaseActivity.getAudioManagerForBeeps(baseActivity).getStreamVolume(3));
                }
            }
            3 -> {
                target as BreakingSSELiveData;
                // Posts the intent itself, which may be null; LiveData delivers it to observers on
                // the main thread.
                target.postValue(intent);
            }
            4 -> {
                target as NetworkTypeObserver;
                // The work runs on the executor returned for target, not on the receiver's thread.
                // The runnable gets this receiver, the context and the constant 26.
                NetworkTypeObserver.a(target).execute(ReceiverRunnable(this, context, 26))
            }
            5 -> {
                target as q0;
                target.b();
            }
            6 -> {
                target as IntentSender;
                try {
                    // Fires the sender with result code 0 and no fill-in intent. A
                    // SendIntentException is caught and dropped, so a failed send leaves onReceive
                    // with no effect.
                    target.sendIntent(context, 0, null, null, null)
                } catch (e: IntentSender.SendIntentException) {
                }
            }
            7 -> {
                val profileTracker = target as ProfileTracker;
                // Other actions are ignored, and either profile extra is null when absent.
                if ("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED" == intent!!.action) {
                    profileTracker.onCurrentProfileChanged(intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_OLD_PROFILE"), intent.getParcelableExtra<Profile>("com.facebook.sdk.EXTRA_NEW_PROFILE"));
                }
            }
            8 -> {
                val screenWatcher = target as k;
                // SCREEN_OFF passes true and SCREEN_ON passes false, each followed by k.b with the
                // same flag. Any other action changes nothing.
                if (intent!!.action.equals("android.intent.action.SCREEN_OFF")) {
                    screenWatcher.a(true, k.c(screenWatcher));
                    k.b(screenWatcher, true);
                } else if (intent.action.equals("android.intent.action.SCREEN_ON")) {
                    screenWatcher.a(false, k.c(screenWatcher));
                    k.b(screenWatcher, false);
                }
            }
            9 -> {
                target as zzbbz;
                target.c();
            }
            10 -> {
                target as zzbes;
                target.d(3)
            }
            11 -> {
                target as zzcg;
                target.a(context, intent)
            }
            12 -> {
                val screenWatcher = target as zzcs;
                // Same SCREEN_OFF/SCREEN_ON split as type 8, using this target's zzd and a with
                // true or false.
                if (intent!!.action.equals("android.intent.action.SCREEN_OFF")) {
                    screenWatcher.zzd(true, screenWatcher.b());
                    screenWatcher.a(true);
                } else if (intent.action.equals("android.intent.action.SCREEN_ON")) {
                    screenWatcher.zzd(false, screenWatcher.b());
                    screenWatcher.a(false);
                }
            }
            13 -> {
                val receiverOwner = target as zzeb;
                zzeb.a;
                receiverOwner.c();
            }
            14 -> {
                val screenWatcher = target as zzee;
                val action = intent!!.action;
                // A missing action is ignored rather than matched.
                if (action != null) {
                    if (action == "android.intent.action.SCREEN_ON") {
                        screenWatcher.b();
                    } else if (action == "android.intent.action.SCREEN_OFF") {
                        screenWatcher.a();
                    }
                }
            }
            15 -> {
                target as zzek;
                target.e()
            }
            16 -> {
                val screenWatcher = target as zzfvs;
                // Same pattern as type 12, on a different target class.
                if (intent!!.action.equals("android.intent.action.SCREEN_OFF")) {
                    screenWatcher.zzd(true, screenWatcher.b());
                    screenWatcher.a(true);
                } else if (intent.action.equals("android.intent.action.SCREEN_ON")) {
                    screenWatcher.zzd(false, screenWatcher.b());
                    screenWatcher.a(false);
                }
            }
            17 -> {
                target as zzji;
                target.c();
            }
            18 -> {
                // As in type 1, the sticky replay is skipped. The three values read from target go
                // with the context and intent to zzqh.a, and the outcome goes to target.e.
                if (!isInitialStickyBroadcast()) {
                    target as zzqn;
                    target.e(zzqh.a(context, intent, target.c(), target.a(), target.d()))
                }
            }
            else -> {
                // Covers type 19 and every other unmatched value. USER_PRESENT passes true and
                // SCREEN_OFF passes false; SCREEN_ON and anything else are ignored.
                val userPresenceTarget = target as zzs;
                if (intent!!.action == "android.intent.action.USER_PRESENT") {
                    userPresenceTarget.g(true)
                } else if ("android.intent.action.SCREEN_OFF" == intent.action) {
                    userPresenceTarget.g(false)
                }
            }
        }
    }
}
