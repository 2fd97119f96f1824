/*
 * Wraps a font callback so that a retrieved typeface is first applied to a TextPaint's measure
 * state through TextAppearance, before the wrapped callback is told.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TypefaceCallbackWrapper extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;
    public final Context context;
    public final TextPaint paint;

    public TypefaceCallbackWrapper(TextAppearance appearance, Context context, TextPaint paint, TextAppearanceFontCallback callback) {
        this.appearance = appearance;
        this.context = context;
        this.paint = paint;
        this.callback = callback;
    }

    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int reason) {
        this.callback.onFontRetrievalFailed(reason);
    }

    /**
     * The paint is updated before forwarding, so the wrapped callback already sees measurements
     * for the new typeface; a failure skips the update and only forwards the reason.
     */
    @Override // com.google.android.material.resources.TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        this.appearance.updateTextPaintMeasureState(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, fontResolvedSynchronously);
    }
}
