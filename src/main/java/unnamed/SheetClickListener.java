/*
 * Handles a click on a LanguageSelectionBottomSheet: mode 0 passes the sheet to the static
 * applyChoice, and any other mode dismisses the sheet.
 */
package unnamed;

import android.view.View;

import com.velvino.core.language.LanguageSelectionBottomSheet;

public final class SheetClickListener implements View.OnClickListener {
    public final LanguageSelectionBottomSheet sheet;
    public final int mode;


    public SheetClickListener(LanguageSelectionBottomSheet sheet, int mode) {
        this.mode = mode;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special; every other value, including a negative one, leads to dismiss.
        switch (this.mode) {
            case 0:
                LanguageSelectionBottomSheet.applyChoice(this.sheet);
                break;
            default:
                this.sheet.dismiss();
        }
    }
}
