package unnamed;

import android.content.DialogInterface;

import com.velvino.core.settings.ui.OfflineSectionDialog;
import com.velvino.core.utils.PreferencesManager;

/**
 * The offline sections dialog's OK: the checked sections are stored under the key the offline
 * settings load them from.
 */
public final class SectionSaveListener implements DialogInterface.OnClickListener {
    public final OfflineSectionDialog sectionDialog;
    public final boolean[] checkedItems;

    public SectionSaveListener(OfflineSectionDialog sectionDialog, boolean[] checkedItems) {
        this.sectionDialog = sectionDialog;
        this.checkedItems = checkedItems;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferencesManager.getInstance(sectionDialog.requireContext())
                .saveArray("offline_checked_section_array", checkedItems);
        dialog.dismiss();
    }
}
