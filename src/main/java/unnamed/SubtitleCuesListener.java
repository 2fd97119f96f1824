/*
 * Callback receiving a cue list with caption style, text size, size type and bottom padding.
 */
package unnamed;

import androidx.media3.ui.CaptionStyleCompat;

import java.util.List;

public interface SubtitleCuesListener {
    void onCues(List cues, CaptionStyleCompat captionStyleCompat, float textSize, int textSizeType, float bottomPadding);
}
