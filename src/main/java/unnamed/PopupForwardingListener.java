/*
 * Drag-to-open forwarding listener shared by four popup owners, chosen by kind: 0 is an
 * androidx.appcompat.widget.b, 1 an ActivityChooserView, 2 a ListPopupWindow, and 3 or higher a
 * PopupMenu. getPopup returns the list that touches are forwarded to. onForwardingStarted and
 * onForwardingStopped show or dismiss the popup directly for kinds 0, 1 and 3.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.ForwardingListener;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.PopupMenu;

public final class PopupForwardingListener extends ForwardingListener {
    public final int kind;
    public final Object target;

    public PopupForwardingListener(Object target, View view, int kind) {
        super(view);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final ShowableListMenu getPopup() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The popup helper may not exist yet, in which case getPopup returns null.
                MenuPopupHelper actionPopup = ((androidx.appcompat.widget.b) target).a.b;
                if (actionPopup == null) {
                    return null;
                }
                return actionPopup.getPopup();
            case 1:
                return ((ActivityChooserView) target).getListPopupWindow();
            case 2:
                // The target is itself the popup, so it is returned as is.
                return (ListPopupWindow) target;
            default:
                return ((PopupMenu) target).a.getPopup();
        }
    }

    @Override
    public boolean onForwardingStarted() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((androidx.appcompat.widget.b) target).a.q();
                return true;
            case 1:
                ((ActivityChooserView) target).showPopup();
                return true;
            case 3:
                ((PopupMenu) target).show();
                return true;
            default:
                // Kind 2, and any kind above 3, falls back to the base behavior, which acts on the
                // popup returned by getPopup.
                return super.onForwardingStarted();
        }
    }

    @Override
    public boolean onForwardingStopped() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.appcompat.widget.d presenter = ((androidx.appcompat.widget.b) target).a;
                // A non-null d makes this return false without calling i; only when d is null does
                // i run and the method report true.
                if (presenter.d != null) {
                    return false;
                }
                presenter.i();
                return true;
            case 1:
                ((ActivityChooserView) target).dismissPopup();
                return true;
            case 3:
                ((PopupMenu) target).dismiss();
                return true;
            default:
                // Kind 2 and kinds above 3 again defer to the base class, matching
                // onForwardingStarted.
                return super.onForwardingStopped();
        }
    }
}
