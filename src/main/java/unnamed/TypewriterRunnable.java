package unnamed;

import android.text.Spanned;
import android.widget.TextView;

import com.velvino.core.flip.utils.HighLightsTextUtil;

/**
 * One step of the highlights typewriter: shows one more character of the text and posts itself
 * again on the shared typewriter handler; once the whole text shows, runs onComplete.
 */
public final class TypewriterRunnable implements Runnable {
    private static final long STEP_DELAY_MS = 15L;

    private final int[] charIndex;
    private final Spanned fullText;
    private final TextView textView;
    private final Runnable onComplete;

    public TypewriterRunnable(int[] charIndex, Spanned fullText, TextView textView, Runnable onComplete) {
        this.charIndex = charIndex;
        this.fullText = fullText;
        this.textView = textView;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        if (charIndex[0] <= fullText.length()) {
            textView.setText(fullText.subSequence(0, charIndex[0]));
            charIndex[0]++;
            HighLightsTextUtil.getTypewriterHandler().postDelayed(this, STEP_DELAY_MS);
        } else if (onComplete != null) {
            onComplete.run();
        }
    }
}
