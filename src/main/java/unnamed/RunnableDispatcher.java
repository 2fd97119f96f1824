package unnamed;

import androidx.appcompat.widget.AppCompatEditText;

import com.velvino.core.profile.UserProfileFragment;
import com.velvino.core.ui.tiles.TilesListingFragment;
import com.velvino.core.utils.ApplicationUtils;

/**
 * Runs one of several unrelated actions chosen by kind, so one Runnable class can be posted for
 * all of them. kind fixes what type target must have, and a mismatch throws ClassCastException
 * only when run() executes, not when the dispatcher is built.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;

    /**
     * Both fields are final, so each instance always performs the same action on the same target.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void run() {
        // Every case returns straight away, so nothing runs after the switch; a kind without a
        // case does nothing. (The library kinds that shared this class come from their own
        // libraries.)
        switch (this.kind) {
            case 23:
                ((TilesListingFragment) this.target).handleLogoTitleVisibility();
                return;
            case 28:
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.target;
                UserProfileFragment.Companion companion2 = UserProfileFragment.Companion;
                ApplicationUtils.showSoftKeyBoard(appCompatEditText);
                return;
        }
    }
}
