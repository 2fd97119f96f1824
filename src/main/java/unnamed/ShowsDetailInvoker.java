/*
 * A Kotlin Function1 bound to a ShowsDetailFragment whose mode picks the target: mode 0 passes an
 * Integer argument to ShowsDetailFragment.onEpisodeSelected, and any other mode passes a Boolean
 * to ShowsDetailFragment.updatePlayback; either way the static method's result is returned.
 */
package unnamed;

import com.velvino.core.shows.ui.ShowsDetailFragment;

import kotlin.jvm.functions.Function1;

public final class ShowsDetailInvoker implements Function1 {
    public final int mode;
    public final ShowsDetailFragment fragment;

    public ShowsDetailInvoker(ShowsDetailFragment showsDetailFragment, int i) {
        this.mode = i;
        this.fragment = showsDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        ShowsDetailFragment showsDetailFragment = this.fragment;
        switch (i) {
            case 0:
                // An argument of the wrong type for the mode throws ClassCastException.
                return ShowsDetailFragment.onEpisodeSelected(showsDetailFragment, (Integer) obj);
            default:
                return ShowsDetailFragment.updatePlayback(showsDetailFragment, (Boolean) obj);
        }
    }
}
