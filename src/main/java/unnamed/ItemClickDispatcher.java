/*
 * One click listener serves several list-based widgets. The kind passed at construction selects
 * the branch, and target is cast to the type that branch needs. Kind 0 updates a spinner popup, 1
 * saves a font choice, 2 forwards to a ListFragment, 3 handles a MaterialAutoCompleteTextView, and
 * any other kind passes the position to a SearchView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.ListFragment;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.velvino.core.settings.ui.FontSelectionDialog;
import com.velvino.core.ui.BaseActivity;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        // A kind paired with a target of the wrong type fails with ClassCastException at the cast.
        switch (i2) {
            case 0:
                SpinnerDropdownPopup popup = (SpinnerDropdownPopup) obj;
                popup.spinner.setSelection(i);
                // performItemClick is called only when the spinner has its own listener; the
                // selection is set either way, and the popup is then closed.
                if (popup.spinner.getOnItemClickListener() != null) {
                    popup.spinner.performItemClick(view, i, popup.adapter.getItemId(i));
                }
                popup.dismiss();
                return;
            case 1:
                FontSelectionDialog fontSelectionDialog = (FontSelectionDialog) obj;
                // The interaction count is updated only when the dialog is attached to a
                // BaseActivity. The font is saved in every case.
                if (fontSelectionDialog.getActivity() != null && (fontSelectionDialog.getActivity() instanceof BaseActivity)) {
                    ((BaseActivity) fontSelectionDialog.getActivity()).setInteractionCount();
                }
                fontSelectionDialog.saveFontSelection(i);
                return;
            case 2:
                ((ListFragment) obj).onListItemClick((ListView) adapterView, view, i, j);
                return;
            case 3:
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) obj;
                // A negative position means no adapter row was given. In that case the item comes
                // from getSelectedItem on the object returned by a, not from the adapter.
                Object selectedItem = i < 0 ? MaterialAutoCompleteTextView.a(materialAutoCompleteTextView).getSelectedItem() : materialAutoCompleteTextView.getAdapter().getItem(i);
                MaterialAutoCompleteTextView.b(materialAutoCompleteTextView, selectedItem);
                AdapterView.OnItemClickListener onItemClickListener = materialAutoCompleteTextView.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // If the view is missing or the position is negative, the view, position and
                    // id are replaced with the selected values before the user's listener is
                    // called, so it never receives a negative position from this path.
                    if (view == null || i < 0) {
                        view = MaterialAutoCompleteTextView.a(materialAutoCompleteTextView).getSelectedView();
                        i = MaterialAutoCompleteTextView.a(materialAutoCompleteTextView).getSelectedItemPosition();
                        j = MaterialAutoCompleteTextView.a(materialAutoCompleteTextView).getSelectedItemId();
                    }
                    onItemClickListener.onItemClick(MaterialAutoCompleteTextView.a(materialAutoCompleteTextView).getListView(), view, i, j);
                }
                // Dismissal happens after the listener is forwarded, whether or not a listener was
                // set.
                MaterialAutoCompleteTextView.a(materialAutoCompleteTextView).dismiss();
                return;
            default:
                ((SearchView) obj).g(i);
                return;
        }
    }
}
