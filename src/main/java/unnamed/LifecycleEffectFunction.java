/*
 * Recomposition lambda that replays a lifecycle effect composable with the same three keys,
 * lifecycle owner, effects block and default mask it was created with. The kind field chooses the
 * effect: 0 replays LifecycleResumeEffect, and any other value replays LifecycleStartEffect. Both
 * branches unbox the incoming flags without using them and take the changed bits from the stored
 * value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectFunction implements Function2 {
    public final int kind;
    public final Object key1;
    public final Object key2;
    public final Object key3;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 effects;
    public final int changed;
    public final int defaultFlags;

    public LifecycleEffectFunction(Object key1, Object key2, Object key3, LifecycleOwner lifecycleOwner, Function1 effects, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.lifecycleOwner = lifecycleOwner;
        this.effects = effects;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                Object key1 = this.key1;
                Object key2 = this.key2;
                Object key3 = this.key3;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Function1 effects = this.effects;
                // ORing in 1 sets the lowest changed bit before updateChangedFlags adjusts the
                // stored bits; for example, a stored value of 4 becomes updateChangedFlags(5).
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaultFlags;
                LifecycleEffectKt.LifecycleResumeEffect(key1, key2, key3, lifecycleOwner, effects, composer, changedFlags, defaults);
                // Unit is returned because Function2 must produce a value.
                return Unit.INSTANCE;
            }
            // Any kind other than 0, for example 1 or 7, reaches this start-effect branch.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                Object key1 = this.key1;
                Object key2 = this.key2;
                Object key3 = this.key3;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                Function1 effects = this.effects;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int defaults = this.defaultFlags;
                // Uses the same arguments as the resume branch, so two instances that differ only
                // in kind replay different effects with identical keys and owner.
                LifecycleEffectKt.LifecycleStartEffect(key1, key2, key3, lifecycleOwner, effects, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
