/*
 * Drawable constant state holding two configuration ints: each newDrawable call builds a zah
 * sharing this state, and only changingConfigurations is reported back.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zah;

public final class ConfigStateHolder extends Drawable.ConstantState {
    public int changingConfigurations;
    public int configurationMask;

    @Override
    public final int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new zah(this);
    }
}
