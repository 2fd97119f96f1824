/*
 * Shows font-size choices as a single-choice list, checks the row whose value matches the one read
 * from preferences, and on a tap writes that row's value back and closes. The item list is one
 * field shared by the dialog and its inner adapter. Setting the list also builds a new adapter, so
 * it must be set before onCreateDialog binds the adapter to the ListView. Saved state keeps the
 * list as JSON, which onCreate reads back only when no list was set.
 */
package com.velvino.core.ui.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvino.core.R;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.Utility;
import com.velvino.core.config.model.SettingsFontItem;

import java.util.List;

/**
 * Dialog listing font-size choices. Picking one saves its value and closes the dialog. The list
 * must be set through newInstance or setSettingsFontItems; it is not put into the arguments
 * Bundle, but kept in the saved state for a dialog that the system rebuilds.
 */
public class FontSelectionDialog extends AppCompatDialogFragment {

    public static final int FONT_DEFAULT_FACTOR = 0;
    /**
     * Bundle key under which the item list is saved as a JSON string.
     */
    public static final String KEY_FONT_SIZE = "Font";
    private ListView mListView;
    private FontListAdapter mListAdapter;
    /**
     * Font value read from preferences each time the view is built, then compared with each item's
     * getFontValue to find the row to check.
     */
    private int mSelectedFont;

    private List<SettingsFontItem> mSettingsFontItems;

    public void setSettingsFontItems(List<SettingsFontItem> settingsFontItems) {
        this.mSettingsFontItems = settingsFontItems;
        // The adapter is made here rather than in onCreateDialog; with a null list it still exists
        // and reports zero rows.
        mListAdapter = new FontListAdapter();
    }

    public static FontSelectionDialog newInstance(List<SettingsFontItem> settingsFontItems) {
        Bundle args = new Bundle();
        FontSelectionDialog fragment = new FontSelectionDialog();
        fragment.setArguments(args);
        fragment.setSettingsFontItems(settingsFontItems);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog rebuilt by the system comes back through the default constructor, so its list
        // is taken from the state saved below.
        if (mSettingsFontItems == null && savedInstanceState != null) {
            // The TypeToken keeps the element type, so Gson builds SettingsFontItem objects rather
            // than generic maps.
            setSettingsFontItems(new Gson().fromJson(savedInstanceState.getString(KEY_FONT_SIZE),
                    new TypeToken<List<SettingsFontItem>>() { }.getType()));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored on every save so that a dialog rebuilt through the default constructor can
        // recover its list in onCreate.
        outState.putString(KEY_FONT_SIZE, new Gson().toJson(mSettingsFontItems));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.settings_font_selection_dialog, null, false);
        initView(view);
        // The no-title feature has to be requested before setContentView, or the window throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Width is 80 percent of the screen: a 1080-pixel-wide screen gives 864, cast down to int,
        // while the height follows the content.
        float dWidth = Utility.getScreenWidth(getActivity()) * .8f;
        dialog.getWindow().setLayout((int) dWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    private void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.list_fonts);
        mListView.setAdapter(mListAdapter);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mSelectedFont = PreferencesManager.getInstance(getActivity()).readFontFromPreference();
        int checkedPOs = getFontPosition();
        // A stored value that matches no item gives -1 and leaves every row unchecked.
        if (checkedPOs >= 0) {
            mListView.setItemChecked(checkedPOs, true);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog stays open when the write reports failure.
                if (PreferencesManager.getInstance(getActivity())
                        .writeFontToPreference(mSettingsFontItems.get(position).getFontValue())) {
                    dismiss();
                }
            }
        });
    }

    /**
     * Linear search for the first item whose value equals mSelectedFont: with values 0, 1, 2 and a
     * stored 2 it returns 2, a duplicated value gives the first index, and a null list gives -1.
     */
    private int getFontPosition() {
        int position = -1;
        if (mSettingsFontItems != null) {
            for (int i = 0; i < mSettingsFontItems.size(); i++) {
                SettingsFontItem item = mSettingsFontItems.get(i);
                if (item.getFontValue() == mSelectedFont) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }


    private class FontListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as zero rows, so the list never asks for an item from it.
            return (mSettingsFontItems == null || mSettingsFontItems.isEmpty()) ? 0 :
                    mSettingsFontItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mSettingsFontItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The font value doubles as the row id, so two items with the same value share an id.
            return mSettingsFontItems.get(position).getFontValue();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when none is handed back for reuse, and its text is set again
            // every time.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.settings_font_list_item, null);
            }
            TextView textView = (TextView) convertView.findViewById(R.id.txt_font);
            textView.setText(mSettingsFontItems.get(position).getType());
            return convertView;
        }
    }

}
