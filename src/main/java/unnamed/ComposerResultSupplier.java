/*
 * Kotlin zero-argument function that returns the result of composer.g().
 */
package unnamed;

import androidx.compose.runtime.GapComposer;

import kotlin.jvm.functions.Function0;

public final class ComposerResultSupplier implements Function0<Object> {
    public final int mode;
    public final GapComposer composer;

    public ComposerResultSupplier(GapComposer gapComposer, int mode) {
        this.mode = mode;
        this.composer = gapComposer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so mode does not change the result.
        switch (this.mode) {
            case 0:
                return this.composer.g();
            default:
                return this.composer.g();
        }
    }
}
