package unnamed;

import android.content.DialogInterface;

/**
 * A tick in the offline sections list: the shared checked array follows it, so the save button
 * stores what the list shows.
 */
public final class SectionChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final boolean[] checkedItems;
    public final int kind;

    public SectionChoiceListener(boolean[] checkedItems, int kind) {
        this.checkedItems = checkedItems;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        checkedItems[which] = isChecked;
    }
}
