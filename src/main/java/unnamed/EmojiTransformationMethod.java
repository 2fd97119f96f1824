/*
 * Wraps an optional TransformationMethod so that displayed text is first passed through the
 * wrapped method and then through EmojiCompat's emoji processing. Focus changes are only forwarded
 * to the wrapped method, when there is one.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    @Nullable
    private final TransformationMethod mTransformationMethod;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.mTransformationMethod = transformationMethod;
    }

    public TransformationMethod getTransformationMethod() {
        return this.mTransformationMethod;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text is returned untouched, skipping both the wrapped method
        // and EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.mTransformationMethod;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Only when getLoadState() returns 1 is the text processed; for any other state, or for
        // null text, the result of the wrapped step alone is returned.
        return (charSequence == null || EmojiCompat.get().getLoadState() != 1) ? charSequence : EmojiCompat.get().process(charSequence);
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.mTransformationMethod;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
