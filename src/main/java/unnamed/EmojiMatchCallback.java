/*
 * Callback asked whether a start–end range of a sequence matches for a TypefaceEmojiRasterizer,
 * with getResult exposing an Object result.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface EmojiMatchCallback {
    Object getResult();

    boolean matches(CharSequence sequence, int start, int end, TypefaceEmojiRasterizer rasterizer);
}
