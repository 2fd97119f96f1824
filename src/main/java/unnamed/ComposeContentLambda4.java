/*
 * Function2 that replays a composable call with its captured color, text style, content and
 * changed bitmask, taking only the Composer from the call arguments. The flags field picks the
 * target: ProvideContentColorTextStyle or TextFieldImplKt.b. Both branches return Unit.
 */
package unnamed;

import androidx.compose.material3.internal.ProvideContentColorTextStyleKt;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda4 implements Function2 {
    /**
     * Compose Color carried as its packed long value and passed through unchanged.
     */
    public final long color;
    public final TextStyle textStyle;
    public final Function2 content;
    /**
     * Changed bitmask of the captured call; invoke never reads the second argument's value and
     * derives the bitmask from this field instead.
     */
    public final int changedFlags;
    /**
     * Selects the target composable: 0 for ProvideContentColorTextStyle, any other value for
     * TextFieldImplKt.b.
     */
    public final int flags;

    public ComposeContentLambda4(long color, TextStyle textStyle, Function2 content, int changedFlags, int flags) {
        this.flags = flags;
        this.color = color;
        this.textStyle = textStyle;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.flags) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = this.changedFlags;
                // Setting the lowest bit before updateChangedFlags forces it on, e.g. changedFlags
                // 6 (binary 110) becomes 7 (binary 111).
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function2 function2 = this.content;
                TextStyle textStyle = this.textStyle;
                ProvideContentColorTextStyleKt.ProvideContentColorTextStyle_3J_VO9M(this.color, textStyle, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                String textFieldId = TextFieldImplKt.TextFieldId;
                int changed2 = this.changedFlags;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed2 | 1);
                Function2 function22 = this.content;
                TextStyle textStyle2 = this.textStyle;
                TextFieldImplKt.b(this.color, textStyle2, function22, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
