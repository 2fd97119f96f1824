/*
 * Serves as four different callback interfaces, and each one reads kind, flag and target in its
 * own way. d replaces the items of a session through t0Var.x0, accept passes audio attributes to a
 * target, onSuccess stores flag as a preference, and onUserAgentReceived forwards to the OpenWrap
 * initializer. The constructor used decides which callback can run without a ClassCastException.
 * The listener constructor fixes kind to 4.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.MediaSession;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.pubmatic.sdk.common.OpenWrapSDKInitializer;
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl;
import com.pubmatic.sdk.common.cache.POBCacheManager;

import java.util.List;

public final class MultiCallbackHandler implements androidx.media3.session.g1, Consumer, OnSuccessListener, POBCacheManager.UserAgentListener {
    public final int kind;
    public final boolean flag;
    /**
     * The type of target depends on the callback. For d it is a MediaItem (kind 0) or a List. For
     * accept it is AudioAttributes, for onSuccess a Context, and for onUserAgentReceived an
     * OpenWrapSDKInitializer.Listener.
     */
    public final Object target;

    public MultiCallbackHandler(boolean z, OpenWrapSDKInitializer.Listener listener) {
        this.kind = 4;
        this.flag = z;
        this.target = listener;
    }

    public MultiCallbackHandler(Object obj, boolean z, int i) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // androidx.media3.session.g1
    public final ListenableFuture d(androidx.media3.session.t0 t0Var, MediaSession.ControllerInfo controllerInfo, int i) {
        boolean z = this.flag;
        Object obj = this.target;
        // When flag is true, the index stays -1 and the position is -9223372036854775807. When
        // flag is false, both the current item index and the current position are read from
        // t0Var.a0().
        int i2 = -1;
        switch (this.kind) {
            case 0:
                return t0Var.x0(controllerInfo, ImmutableList.of((MediaItem) obj), !z ? t0Var.a0().getCurrentMediaItemIndex() : -1, !z ? t0Var.a0().getCurrentPosition() : -9223372036854775807L);
            default:
                if (!z) {
                    i2 = t0Var.a0().getCurrentMediaItemIndex();
                }
                return t0Var.x0(controllerInfo, (List) obj, i2, !z ? t0Var.a0().getCurrentPosition() : -9223372036854775807L);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((AudioAttributesTarget) obj).setAudioAttributes((AudioAttributes) this.target, this.flag);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        boolean z = this.flag;
        Context context = (Context) this.target;
        Void result = (Void) obj;
        SharedPreferences.Editor editorEdit = AppPreferences.getPreferences(context).edit();
        editorEdit.putBoolean("proxy_retention", z);
        // apply writes the preference asynchronously, and the Void result of the task is ignored.
        editorEdit.apply();
    }

    @Override // com.pubmatic.sdk.common.cache.POBCacheManager.UserAgentListener
    public final void onUserAgentReceived(String str) {
        OpenWrapSDKInitializerImpl.b(this.flag, (OpenWrapSDKInitializer.Listener) this.target, str);
    }
}
