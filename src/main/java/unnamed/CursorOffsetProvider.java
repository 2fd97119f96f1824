/*
 * Supplies the current position of one text field handle on demand. The kind is fixed at
 * construction, so each provide call reads the live selection state instead of a stored position.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.OffsetProvider;

public final class CursorOffsetProvider implements OffsetProvider {
    public final int kind;
    public final TextFieldSelectionState state;

    public CursorOffsetProvider(TextFieldSelectionState textFieldSelectionState, int i) {
        this.kind = i;
        this.state = textFieldSelectionState;
    }

    @Override
    public final long provide_F1C5BW0() {
        // Kind 0 reads the cursor handle. Kind 1 reads the selection handle with its first flag
        // true, and any other kind reads it with that flag false. The second flag is true in both
        // selection cases.
        switch (this.kind) {
            case 0:
                return this.state.getCursorHandleState$foundation(true).getPosition_F1C5BW0();
            case 1:
                return this.state.getSelectionHandleState$foundation(true, true).getPosition_F1C5BW0();
            default:
                return this.state.getSelectionHandleState$foundation(false, true).getPosition_F1C5BW0();
        }
    }
}
