/*
 * Click listener for an author profile screen: on click it plays a context-click haptic on the
 * fragment's view, then toggles the expanded state of the section named by the stored id.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.velvino.core.ui.authordetail.AuthorProfileFragment;
import com.velvino.core.utils.AppUtilsKt;

public final class ExpandToggleListener implements View.OnClickListener {

    public final int variant;
    public final AuthorProfileFragment fragment;
    public final String sectionId;

    public ExpandToggleListener(AuthorProfileFragment fragment, String str, int i) {
        this.variant = i;
        this.fragment = fragment;
        this.sectionId = str;
    }

    @Override
    public final void onClick(View v) {
        int variant = this.variant;
        String str = sectionId;
        AuthorProfileFragment fragment = this.fragment;
        // Both branches do the same work, so the variant value does not change what a click does.
        switch (variant) {
            case 0:
                // The haptic is issued before the toggle, against the fragment's current view.
                AppUtilsKt.setAndUpdateHaptics(fragment.getView(), HapticFeedbackConstants.CONTEXT_CLICK);
                AuthorProfileFragment._access$toggleExpand(fragment, str);
                return;
            default:
                AppUtilsKt.setAndUpdateHaptics(fragment.getView(), HapticFeedbackConstants.CONTEXT_CLICK);
                AuthorProfileFragment._access$toggleExpand(fragment, str);
                return;
        }
    }
}
