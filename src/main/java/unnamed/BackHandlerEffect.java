/*
 * One Function1 class serves as two effect bodies, chosen by variant. On invoke, each registers
 * the handler with the dispatcher and returns a cleanup object built from that same dispatcher and
 * handler. Variant 0 expects a DisposableEffectScope and returns an onDispose result. Any other
 * variant expects a LifecycleStartStopEffectScope and returns an onStopOrDispose result that also
 * keeps that scope.
 */
package unnamed;

import androidx.activity.compose.BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1;
import androidx.activity.compose.BackHandlerKt$BackHandler$lambda$6$0$$inlined$onStopOrDispose$1;
import androidx.activity.compose.internal.BackHandlerDispatcherCompat;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import kotlin.jvm.functions.Function1;

public final class BackHandlerEffect implements Function1 {
    /**
     * 0 selects the disposable-effect path; every other value, negative ones included, takes the
     * lifecycle start/stop path.
     */
    public final int variant;
    public final AnimationRunner handler;
    public final BackHandlerDispatcherCompat dispatcher;

    public BackHandlerEffect(BackHandlerDispatcherCompat backHandlerDispatcherCompat, AnimationRunner animationRunner, int i) {
        this.variant = i;
        this.handler = animationRunner;
        this.dispatcher = backHandlerDispatcherCompat;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        AnimationRunner animationRunner = this.handler;
        BackHandlerDispatcherCompat backHandlerDispatcherCompat = this.dispatcher;
        switch (i) {
            case 0:
                // The scope is only cast, not used, but a wrong argument type still throws
                // ClassCastException before the handler is added.
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                backHandlerDispatcherCompat.addHandler(animationRunner);
                return new BackHandlerKt$BackHandler$lambda$4$0$$inlined$onDispose$1(backHandlerDispatcherCompat, animationRunner);
            default:
                LifecycleStartStopEffectScope startStopScope = (LifecycleStartStopEffectScope) obj;
                backHandlerDispatcherCompat.addHandler(animationRunner);
                return new BackHandlerKt$BackHandler$lambda$6$0$$inlined$onStopOrDispose$1(startStopScope, backHandlerDispatcherCompat, animationRunner);
        }
    }
}
