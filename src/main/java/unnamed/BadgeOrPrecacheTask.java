/*
 * Runnable that does one of two jobs, chosen by mode. Mode 0 comes from the first constructor: it
 * finds a toolbar's action menu item by id and attaches a badge drawable to it. Mode 1 comes from
 * the second constructor: it builds a string map describing a finished precache and passes it to
 * the target's a method. The four shared fields hold different types in each mode, so run casts
 * them according to mode, and any mode other than 0 takes the precache branch.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.ads.zzcja;
import com.google.android.material.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.internal.ToolbarUtils;

import java.util.HashMap;

public final class BadgeOrPrecacheTask implements Runnable {
    /**
     * Only the constructors set this: 0 for the badge path and 1 for the precache path.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    /**
     * Holds the menu item id in mode 0 and the total byte count in mode 1.
     */
    public final int value;
    public final Object target;

    public BadgeOrPrecacheTask(BadgeDrawable badgeDrawable, Toolbar toolbar, int i, FrameLayout frameLayout) {
        this.mode = 0;
        this.primary = toolbar;
        this.value = i;
        this.secondary = badgeDrawable;
        this.target = frameLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                BadgeDrawable badgeDrawable = (BadgeDrawable) this.secondary;
                Toolbar toolbar = (Toolbar) this.primary;
                // This is null when the toolbar has no action menu item view with this id; in that
                // case no badge is attached and run simply returns.
                ActionMenuItemView actionMenuItemView = ToolbarUtils.getActionMenuItemView(toolbar, this.value);
                if (actionMenuItemView != null) {
                    Resources resources = toolbar.getResources();
                    // The horizontal and vertical offsets come from Material dimension resources
                    // and are passed to m and n before the drawable is attached.
                    badgeDrawable.m(resources.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_horizontal_offset));
                    badgeDrawable.n(resources.getDimensionPixelOffset(R.dimen.mtrl_badge_toolbar_action_menu_item_vertical_offset));
                    BadgeUtils.attachBadgeDrawable(badgeDrawable, actionMenuItemView, (FrameLayout) this.target);
                    BadgeUtils.a(badgeDrawable, actionMenuItemView);
                    return;
                }
                return;
            default:
                HashMap singletonMap = CommonHelpers2.singletonMap("event", "precacheComplete");
                singletonMap.put("src", (String) this.primary);
                singletonMap.put("cachedSrc", (String) this.secondary);
                // The count goes into the map as a decimal string, so 2048 becomes "2048", because
                // every value in the map is a String.
                singletonMap.put("totalBytes", Integer.toString(this.value));
                ((zzcja) this.target).a(singletonMap);
                return;
        }
    }

    public BadgeOrPrecacheTask(zzcja zzcja, String str, String str2, int i) {
        this.mode = 1;
        this.primary = str;
        this.secondary = str2;
        this.value = i;
        this.target = zzcja;
    }
}
