/*
 * Builds a multi-choice dialog for picking offline sections. newInstance copies each section
 * item's title into a String array and stores it, with the caller's checked flags, in the fragment
 * arguments. onCreateDialog reads both arrays back. It passes the same boolean array object to the
 * list, to the choice listener and to the save listener, so all three share one set of flags.
 */
package com.velvino.core.settings.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.velvino.core.R;
import com.velvino.core.config.model.OfflineSectionsItem;

import java.util.ArrayList;

import unnamed.CancelClickListener;
import unnamed.SectionChoiceListener;
import unnamed.SectionSaveListener;

public class OfflineSectionDialog extends AppCompatDialogFragment {

    /**
     * Titles are copied in list order, so index i of sectionArray lines up with index i of
     * checkedItem. The caller must pass a checked array of the same length, for example three
     * flags for three sections.
     */
    public static OfflineSectionDialog newInstance(boolean[] checkedItem, ArrayList<OfflineSectionsItem> offlineSections) {
        OfflineSectionDialog f = new OfflineSectionDialog();
        Bundle args = new Bundle();
        args.putBooleanArray("checkedItem", checkedItem);
        OfflineSectionsItem singleOfflineItem;
        String[] sectionArray = new String[offlineSections.size()];
        for (int i = 0; i < offlineSections.size(); i++) {
            singleOfflineItem = offlineSections.get(i);
            sectionArray[i] = singleOfflineItem.getTitle();
        }
        args.putStringArray("sectionArray", sectionArray);


        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The arrays are read from the arguments rather than kept in fields, because arguments
        // survive the system recreating the fragment.
        boolean[] checkedItem = getArguments().getBooleanArray("checkedItem");
        String[] sectionArray = getArguments().getStringArray("sectionArray");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle(R.string.select_sections)
                .setMultiChoiceItems(sectionArray, checkedItem, new SectionChoiceListener(checkedItem, 1))
                .setPositiveButton(R.string.anonymous_dialog_ok, new SectionSaveListener(this, checkedItem))
                .setNegativeButton(R.string.anonymous_dialog_cancel, new CancelClickListener(1));


        return builder.create();
    }
}
