/*
 * Dismisses a held onboarding dialogue fragment when run, for posting as a Runnable.
 */
package unnamed;

import com.velvino.core.ui.dialogue.OnBoardingDialogueFragment;

public final class DismissDialogRunnable implements Runnable {
    public final int index;
    public final OnBoardingDialogueFragment fragment;

    public DismissDialogRunnable(OnBoardingDialogueFragment onBoardingDialogueFragment, int index) {
        this.index = index;
        this.fragment = onBoardingDialogueFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        OnBoardingDialogueFragment onBoardingDialogueFragment = this.fragment;
        // Both branches call dismiss, so index has no effect on what run does; any value, 0
        // included, dismisses the fragment.
        switch (index) {
            case 0:
                onBoardingDialogueFragment.dismiss();
                return;
            default:
                onBoardingDialogueFragment.dismiss();
                return;
        }
    }
}
