/*
 * Accessibility action that moves a bottom sheet to one fixed state when a user triggers it. Each
 * state it should offer needs its own instance.
 */
package unnamed;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateCommand implements AccessibilityViewCommand {
   public final int state;
   public final BottomSheetBehavior bottomSheet;

    public BottomSheetStateCommand(BottomSheetBehavior bottomSheet, int state) {
        this.bottomSheet = bottomSheet;
        this.state = state;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        // The view and arguments are ignored; only the state chosen at construction matters.
        bottomSheet.setState(state);
        // Returning true reports the action as handled to the accessibility framework.
        return true;
    }
}
