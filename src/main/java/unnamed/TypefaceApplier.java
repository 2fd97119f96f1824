/*
 * Forwards a Typeface delivered through CancelableFontCallback to the collapsed-state text of a
 * CollapsingTextHelper.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;

public final class TypefaceApplier implements CancelableFontCallback.ApplyFont {
    public final CollapsingTextHelper collapsingHelper;

    public TypefaceApplier(CollapsingTextHelper collapsingHelper) {
        this.collapsingHelper = collapsingHelper;
    }

    @Override // com.google.android.material.resources.CancelableFontCallback.ApplyFont
    public final void apply(Typeface typeface) {
        // Only the collapsed typeface changes, and the expanded one is left as it was.
        this.collapsingHelper.setCollapsedTypeface(typeface);
    }
}
