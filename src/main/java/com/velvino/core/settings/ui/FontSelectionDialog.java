/*
 * Shows a title-less, single-choice list of SettingsFontItem entries and checks the row whose font
 * value matches the stored preference; a tap saves that row's value and closes the dialog.
 * Subclasses change only the layout and the preference they use, through createDialogView,
 * getSavedFontValue and saveFontSelection, which onCreateDialog and the click handler call.
 * setSettingsFontItems must run before onCreateDialog, because it also builds the adapter that the
 * list uses. After the system recreates the dialog, onCreate restores the items from the JSON
 * saved under KEY.
 */
package com.velvino.core.settings.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.R;
import com.velvino.core.config.model.SettingsFontItem;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;

import unnamed.FontListAdapter;

/**
 * FontSelectionDialog
 * <p>
 * Description: A simple {@link AppCompatDialogFragment} subclass.
 * Utilise the {@link FontSelectionDialog#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FontSelectionDialog extends AppCompatDialogFragment {

    /**
     * Raw List of SettingsFontItem; a tapped row's position is used directly as an index into it,
     * so rows must follow this list's order.
     */
    public List settingsFontItems;
    public static final String KEY = "Font";
    public static final int DEFAULT_FACTOR = 0;

    private int mSelectedFont;
    private FontListAdapter mListAdapter;

    public static FontSelectionDialog newInstance(List<SettingsFontItem> items) {
        FontSelectionDialog instance = new FontSelectionDialog();
        Bundle args = new Bundle();
        instance.setArguments(args);
        instance.setSettingsFontItems(items);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt by the system comes back through the default constructor, so its list
        // is taken from the state saved below.
        if (settingsFontItems == null && savedInstanceState != null) {
            setSettingsFontItems(new Gson().fromJson(savedInstanceState.getString(KEY),
                    new TypeToken<List<SettingsFontItem>>() { }.getType()));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The items are saved as JSON because they live on the instance and not in the arguments
        // Bundle.
        outState.putString(KEY, new Gson().toJson(settingsFontItems));
    }

    public View createDialogView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.settings_font_selection_dialog, null, false);
    }

    public int getSavedFontValue() {
        return PreferencesManager.getInstance(getActivity()).readFontFromPreference();
    }

    public void saveFontSelection(int factoredValue) {
        // factoredValue is the tapped row position; if the write returns false, the dialog stays
        // open for another pick.
        if (PreferencesManager.getInstance(getActivity()).writeFontToPreference(((SettingsFontItem) settingsFontItems.get(factoredValue)).getFontValue())) {
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View view = createDialogView();
        ListView listView = view.findViewById(R.id.list_fonts);
        listView.setAdapter(mListAdapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        mSelectedFont = getSavedFontValue();
        // Example: font values [12, 14, 16] with a saved 14 give 1; no match, or a null list,
        // keeps -1 and no row is checked.
        int checkedPos = -1;
        if (settingsFontItems != null) {
            for (int i = 0; i < settingsFontItems.size(); i++) {
                if (((SettingsFontItem) settingsFontItems.get(i)).getFontValue() == mSelectedFont) {
                    checkedPos = i;
                    break;
                }
            }
        }

        if (checkedPos >= 0)
            listView.setItemChecked(checkedPos, true);

        listView.setOnItemClickListener((parent, row, position, id) -> {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).setInteractionCount();
            }
            saveFontSelection(position);
        });
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The width is 80% of the screen width, truncated to whole pixels: 1080 gives 864. The
        // height wraps the content.
        float per = ApplicationUtils.getScreenWidth(getActivity()) * 0.8f;
        dialog.getWindow().setLayout((int) per, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    public void setSettingsFontItems(List<SettingsFontItem> settingsFontItems) {
        this.settingsFontItems = settingsFontItems;
        // The adapter is rebuilt on every call, so it always matches the current list, including
        // after restoration in onCreate.
        this.mListAdapter = new FontListAdapter(this);
    }
}
