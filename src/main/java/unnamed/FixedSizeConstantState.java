/*
 * Keeps a wrapped drawable state with a fixed width and height. Each newDrawable call builds a
 * fresh drawable from the wrapped state and wraps it in a FixedSizeDrawable that shares this state
 * object.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.FixedSizeDrawable;

public final class FixedSizeConstantState extends Drawable.ConstantState {
    public final int height;
    private final Drawable.ConstantState wrapped;
    public final int width;

    public FixedSizeConstantState(FixedSizeConstantState other) {
        // The copy shares the same wrapped state object instead of duplicating it.
        this(other.wrapped, other.width, other.height);
    }

    public FixedSizeConstantState(Drawable.ConstantState state, int i, int i2) {
        this.wrapped = state;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 reports no configuration changes, whatever the wrapped state reports.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new FixedSizeDrawable(this, this.wrapped.newDrawable());
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new FixedSizeDrawable(this, this.wrapped.newDrawable(resources));
    }
}
