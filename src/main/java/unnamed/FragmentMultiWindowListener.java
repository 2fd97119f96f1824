/*
 * Forwards one kind of host event to a FragmentManager, chosen by variant: a Configuration, an
 * Integer level, a multi-window change or a picture-in-picture change. Every branch first checks
 * f0() on the manager and drops the event when it returns false. Otherwise it calls p, u, v or B,
 * passing false as an extra argument. The object passed to accept must match the variant's type,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentMultiWindowListener implements Consumer {
    public final int variant;
    public final FragmentManager fragmentManager;

    public FragmentMultiWindowListener(FragmentManager fragmentManager, int i) {
        this.variant = i;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0: {
                Configuration configuration = (Configuration) obj;
                FragmentManager manager = this.fragmentManager;
                if (manager.f0()) {
                    manager.p(false, configuration);
                    return;
                }
                return;
            }
            case 1: {
                Integer level = (Integer) obj;
                FragmentManager manager = this.fragmentManager;
                // Only level 80 triggers u(false); every other Integer is ignored even when f0()
                // is true. When f0() is true, a null level throws NullPointerException on
                // unboxing.
                if (manager.f0() && level.intValue() == 80) {
                    manager.u(false);
                    return;
                }
                return;
            }
            case 2: {
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                FragmentManager manager = this.fragmentManager;
                if (manager.f0()) {
                    manager.v(multiWindowModeChangedInfo.isInMultiWindowMode(), false);
                    return;
                }
                return;
            }
            // Handles variant 3 and any other value outside 0 to 2.
            default: {
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                FragmentManager manager = this.fragmentManager;
                if (manager.f0()) {
                    manager.B(pictureInPictureModeChangedInfo.isInPictureInPictureMode(), false);
                    return;
                }
                return;
            }
        }
    }
}
