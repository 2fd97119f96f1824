/*
 * Reuses the FontSelectionDialog flow for a background-play setting. It swaps in its own layout
 * and reads and writes the background-play preference instead of the font one. Building the list,
 * checking the saved row and dismissing after a successful write all stay in the parent.
 */
package com.velvino.core.settings.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.velvino.core.R;
import com.velvino.core.config.model.SettingsFontItem;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;

public class BackgroundPlaySelectionDialog extends FontSelectionDialog {

    public static final String KEY = "BACKGROUNDPLAY";
    public static final int DEFAULT_FACTOR = 1;

    /**
     * The items are set directly on the instance and the Bundle stays empty, so a recreated dialog
     * relies on the JSON that the parent saves in onSaveInstanceState.
     */
    public static BackgroundPlaySelectionDialog newInstance(List<SettingsFontItem> items) {
        BackgroundPlaySelectionDialog instance = new BackgroundPlaySelectionDialog();
        Bundle args = new Bundle();
        instance.setArguments(args);
        instance.setSettingsFontItems(items);
        return instance;
    }

    @Override
    public final View createDialogView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.settings_font_bckply_dialog, null, false);
    }

    @Override
    public final int getSavedFontValue() {
        return PreferencesManager.getInstance(getActivity()).readBPFromPreference();
    }

    @Override
    public final void saveFontSelection(int factoredValue) {
        if (PreferencesManager.getInstance(getActivity()).writeBPToPreference(((SettingsFontItem) settingsFontItems.get(factoredValue)).getFontValue())) {
            dismiss();
        }
    }
}
