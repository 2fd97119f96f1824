/*
 * Implements one Function2 that Compose can call with a Composer and an Integer, and it re-invokes
 * one of three composables chosen by id. Id 0 drives player cell playback for a
 * CommonPlayerController, and id 1 calls CoreTextFieldKt.b for a TextFieldSelectionManager. Any
 * other id renders the FAQ parent card for a HashMap. The subject, enabled flag and changed mask
 * are captured at construction and forwarded unchanged on every invocation, so one instance can be
 * invoked repeatedly.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velvino.core.ui.compose.FAQCardViewKt;
import com.velvino.core.ui.player.CommonPlayerController;
import com.velvino.core.ui.player.ComposePlayerViewKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentFunction implements Function2 {
    /**
     * Values other than 0 and 1 all take the FAQ branch, so the subject must then be a HashMap or
     * the cast fails.
     */
    public final int id;

    public final Object subject;

    public final boolean enabled;

    /**
     * Changed-flags bitmask from the first call; every branch ORs in bit 1 and passes the result
     * through updateChangedFlags before forwarding it.
     */
    public final int changed;

    public ComposeContentFunction(int changed, boolean enabled, int id, Object subject) {
        this.id = id;
        this.subject = subject;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int id = this.id;
        int changed = this.changed;
        boolean enabled = this.enabled;
        Object subject = this.subject;
        switch (id) {
            case 0:
                CommonPlayerController commonPlayerController = (CommonPlayerController) subject;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // For example, changed = 6 becomes 6 | 1 = 7 before updateChangedFlags adjusts it.
                ComposePlayerViewKt.CellVisibilityPlaybackDriver(commonPlayerController, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) subject;
                Composer composer2 = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                CoreTextFieldKt.b(textFieldSelectionManager, enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                HashMap hashMap = (HashMap) subject;
                Composer composer3 = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                int zeroValue = FAQCardViewKt.zero;
                FAQCardViewKt.faqParentCard(hashMap, enabled, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
