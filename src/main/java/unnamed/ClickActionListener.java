/*
 * Handles a click by choosing one of four actions according to the mode fixed in the constructor.
 * The two collaborators are kept in untyped target and argument fields, which onClick casts back.
 * The Fragment constructor takes its mode from the caller (0 for a login dialogue, 1 for a
 * calendar). The Context/Intent constructor sets mode 3, and the toolbar constructor sets mode 2
 * with a prebuilt menu item. The casts in onClick must match what the constructor stored, or a
 * ClassCastException follows.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialCalendar;
import com.velvino.core.NdtvApplication;
import com.velvino.core.share.CommentApp;
import com.velvino.core.share.GooglePlusHelper;
import com.velvino.core.ui.comments.ui.LoginDialogueFragment;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object argument;
    public final Object target;

    public ClickActionListener(Fragment fragment, Object obj, int i) {
        this.mode = i;
        this.target = fragment;
        this.argument = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                LoginDialogueFragment loginDialogueFragment = (LoginDialogueFragment) this.target;
                // Sign-out happens only when the CommentApp's package name matches
                // com.google.android.apps.plus, compared case-insensitively; any other app does
                // nothing.
                if ("com.google.android.apps.plus".equalsIgnoreCase(((CommentApp) this.argument).packageName)) {
                    GooglePlusHelper.getInstance(loginDialogueFragment.getActivity()).signOut(loginDialogueFragment, NdtvApplication.getApplication());
                }
                return;
            }
            case 1: {
                MaterialCalendar materialCalendar = (MaterialCalendar) this.target;
                // Steps one position back from the last visible item of p(): if the last visible
                // position is 5, the target is 4. If the last visible position is 0, or -1 when
                // none is visible, the index is negative and the click is ignored.
                int findLastVisibleItemPosition = materialCalendar.p().findLastVisibleItemPosition() - 1;
                if (findLastVisibleItemPosition >= 0) {
                    materialCalendar.q(((com.google.android.material.datepicker.m) this.argument).c(findLastVisibleItemPosition));
                }
                return;
            }
            case 2: {
                ToolbarWidgetWrapper toolbarWidgetWrapper = (ToolbarWidgetWrapper) this.target;
                Window.Callback callback = toolbarWidgetWrapper.c;
                // The item is dispatched only when a window callback exists and the flag d is set.
                if (callback != null && toolbarWidgetWrapper.d) {
                    callback.onMenuItemSelected(0, (ActionMenuItem) this.argument);
                }
                return;
            }
            default: {
                // Mode 3 and any unrecognised mode land here; if no activity can handle the
                // intent, the error is logged instead of thrown.
                try {
                    ((Context) this.argument).startActivity((Intent) this.target);
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", e);
                    return;
                }
            }
        }
    }

    public ClickActionListener(Context context, Intent intent) {
        this.mode = 3;
        this.argument = context;
        this.target = intent;
    }

    public ClickActionListener(ToolbarWidgetWrapper toolbarWidgetWrapper) {
        this.mode = 2;
        this.target = toolbarWidgetWrapper;
        // The menu item is built once, with android.R.id.home as its id, and is reused for every
        // click.
        this.argument = new ActionMenuItem(toolbarWidgetWrapper.a.getContext(), 0, android.R.id.home, 0, 0, toolbarWidgetWrapper.b);
    }
}
