/*
 * Reacts when a bottom-sheet dialog is shown, with the kind passed to the constructor choosing one
 * of two branches. Kind 0 treats the fragment as the chat bot sheet, makes its Material
 * bottom-sheet container transparent and sizes it to the screen height. Any other kind hands the
 * dialog to HLSQualityControlBottomSheet.configureBottomSheet.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvino.core.cube.AIChatBotBottomSheet;
import com.velvino.core.video.ui.HLSQualityControlBottomSheet;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final BottomSheetDialogFragment fragment;

    public BottomSheetShowListener(BottomSheetDialogFragment bottomSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                // The cast assumes kind 0 is paired only with an AIChatBotBottomSheet; any other
                // fragment type throws ClassCastException when the dialog is shown.
                AIChatBotBottomSheet chatSheet = (AIChatBotBottomSheet) this.fragment;
                AIChatBotBottomSheet.Companion companion = AIChatBotBottomSheet.Companion;
                // getClass() works as a null check: a null dialog throws NullPointerException
                // before the cast below.
                dialogInterface.getClass();
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                // design_bottom_sheet is the Material library's container inside
                // BottomSheetDialog; when the lookup returns null, the sheet is left exactly as it
                // was.
                View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (bottomSheet != null) {
                    bottomSheet.setBackgroundResource(android.R.color.transparent);
                    // The sheet takes 70% of the screen height.
                    int sheetHeight = (int) (chatSheet.requireContext().getResources().getDisplayMetrics().heightPixels * 0.7);
                    // The new height takes effect only after requestLayout, so the two steps
                    // belong together; for example, a 2400-pixel-high display gives a 1680-pixel
                    // sheet.
                    bottomSheet.getLayoutParams().height = sheetHeight;
                    bottomSheet.requestLayout();
                    return;
                }
                return;
            default:
                HLSQualityControlBottomSheet.configureBottomSheet(dialogInterface);
                return;
        }
    }
}
