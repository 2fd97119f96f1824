/*
 * Compose restart lambda that calls LetterSlot again with the captured letter, hint, correctness
 * and enabled values whenever the recompose scope reruns. Compose supplies the Composer and an
 * Integer, and the Integer is only checked for null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ui.compose.HangmanGameScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HangmanLetterComposable implements Function2 {
    public final char letter;
    public final boolean showHint;
    public final boolean isCorrect;

    public final boolean isEnabled;
    public final int changedFlags;

    public HangmanLetterComposable(char letter, boolean showHint, boolean isCorrect, boolean isEnabled, int changedFlags) {
        this.letter = letter;
        this.showHint = showHint;
        this.isCorrect = isCorrect;

        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).getClass();
        int initialIndex = HangmanGameScreenKt.initialIndex;
        // ORing in 1 sets bit 0 of the captured flags before updateChangedFlags converts them, so
        // 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        HangmanGameScreenKt.LetterSlot(this.letter, showHint, this.isCorrect, isEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
