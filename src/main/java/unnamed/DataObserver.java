/*
 * Routes adapter data-set events to one of two widgets, chosen by kind: 0 means a ListPopupWindow
 * and any other value means a TabLayout.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;

import com.google.android.material.tabs.TabLayout;

public final class DataObserver extends DataSetObserver {

    public final Object target;
    public final int kind;

    public DataObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        switch (this.kind) {
            case 0 :
                ListPopupWindow con = (ListPopupWindow) target;
                // Only a popup that is already showing is shown again so it updates for the new
                // data; a hidden one stays hidden.
                if (con.isShowing()) {
                    con.show();
                }
                return;
            default :
                ((TabLayout) target).m();
        }
    }
    @Override
    public void onInvalidated() {
        switch (kind) {
            // Invalidation closes the popup; for a TabLayout it calls the same m as onChanged.
            case 0 :
                ((ListPopupWindow) target).dismiss();
                return;
            default  :
                ((TabLayout) target).m();
        }
    }
}
