/*
 * Adapter over the dialog's settingsFontItems list, which is read on every call rather than
 * copied. Each row shows the item's type as its label, and each row id is the item's font value. A
 * row is inflated from settings_font_list_item only when the list view offers no recycled view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velvino.core.R;
import com.velvino.core.config.model.SettingsFontItem;
import com.velvino.core.settings.ui.FontSelectionDialog;

/**
 * The rows of a settings choice dialog: one label per item of the dialog's list.
 */
public final class FontListAdapter extends BaseAdapter {
    public final FontSelectionDialog dialog;

    public FontListAdapter(FontSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return dialog.settingsFontItems == null ? 0 : dialog.settingsFontItems.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this assumes the list is not null. The list view passes positions from
        // 0 to getCount minus 1.
        return dialog.settingsFontItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the item's font value, so the id a click reports is that value rather than
        // the position.
        return ((SettingsFontItem) getItem(position)).getFontValue();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. attachToRoot is false because the list
        // view adds the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_font_list_item, parent, false);
        }
        // The label is set on every bind, because a recycled row still holds the previous item's
        // text.
        TextView textView = convertView.findViewById(R.id.txt_font);
        textView.setText(((SettingsFontItem) getItem(position)).getType());
        return convertView;
    }
}
