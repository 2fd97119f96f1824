/*
 * Registers a routing-change callback on an AudioTrack and sends each routing event to the shared
 * background executor. postRoutedDevice posts the track's routed device back to the handler made
 * at construction, and applyRoutedDevice hands a device to the output provider reached through the
 * capability listener. The listener field also works as the active flag: removeListener
 * unregisters it and clears it, after which dispatchRoutingChanged and applyRoutedDevice return
 * early.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.media3.common.util.BackgroundExecutor;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioTrackAudioOutputProvider;

import com.google.common.base.Preconditions;

public final class AudioRoutingListener {
    private final AudioTrack audioTrack;
    private final AudioCapabilityChangeListener capabilityChangeListener;
    private final Handler playbackThreadHandler;
    @Nullable
    private AudioRouting.OnRoutingChangedListener listener;

    public AudioRoutingListener(AudioTrack audioTrack, AudioCapabilityChangeListener audioCapabilityChangeListener) {
        this.audioTrack = audioTrack;
        this.capabilityChangeListener = audioCapabilityChangeListener;
        // Bound to the constructing thread's Looper, so the constructor must run on a Looper
        // thread; routing callbacks and posted tasks run there.
        this.playbackThreadHandler = Util.createHandlerForCurrentLooper();
        // Kept in a field so removeListener can unregister this exact lambda instance.
        AudioRouting.OnRoutingChangedListener routingListener = routing -> dispatchRoutingChanged(this, routing);
        this.listener = routingListener;
        audioTrack.addOnRoutingChangedListener(routingListener, this.playbackThreadHandler);
    }

    public static void dispatchRoutingChanged(AudioRoutingListener audioRoutingListener, AudioRouting audioRouting) {
        // Null only after removeListener, so routing events that arrive after removal are dropped
        // here.
        if (audioRoutingListener.listener == null) {
            return;
        }
        BackgroundExecutor.get().execute(new DispatchTask2(audioRoutingListener, audioRouting, 27));
    }

    public static void postRoutedDevice(AudioRoutingListener audioRoutingListener, AudioRouting audioRouting) {
        AudioDeviceInfo routedDevice = audioRouting.getRoutedDevice();
        // No device is routed yet, so nothing is posted.
        if (routedDevice == null) {
            return;
        }
        Handler handler = audioRoutingListener.playbackThreadHandler;
        handler.post(new DispatchTask2(audioRoutingListener, routedDevice, 28));
    }

    public static void removeListener(AudioRoutingListener audioRoutingListener) {
        // checkNotNull throws on a second call, because the first call already cleared the field.
        audioRoutingListener.audioTrack.removeOnRoutingChangedListener(Preconditions.checkNotNull(audioRoutingListener.listener));
        audioRoutingListener.listener = null;
    }

    public static void applyRoutedDevice(AudioRoutingListener audioRoutingListener, AudioDeviceInfo audioDeviceInfo) {
        if (audioRoutingListener.listener == null) {
            return;
        }
        // The cast requires the constructor's listener to be an AudioCapabilityHandler; any other
        // type throws ClassCastException here.
        AudioTrackAudioOutputProvider audioTrackAudioOutputProvider = ((AudioCapabilityHandler) audioRoutingListener.capabilityChangeListener).outputProvider;
        if (AudioTrackAudioOutputProvider.b(audioTrackAudioOutputProvider) == null) {
            return;
        }
        AudioTrackAudioOutputProvider.b(audioTrackAudioOutputProvider).setRoutedDevice(audioDeviceInfo);
    }
}
