/*
 * Mirrors a spinner's open state onto secondarySpinner's selected state: opening sets it selected,
 * and closing clears it. The events carry no argument, so this instance always targets the one
 * spinner given at construction.
 */
package unnamed;

import com.velvino.core.views.CustomSpinner;

public final class SpinnerEventListener implements CustomSpinner.OnSpinnerEventsListener {

    public final CustomSpinner secondarySpinner;

    public SpinnerEventListener(CustomSpinner secondarySpinner) {
        this.secondarySpinner = secondarySpinner;
    }

    @Override // com.velvino.core.views.CustomSpinner.OnSpinnerEventsListener
    public final void onSpinnerClosed() {
        this.secondarySpinner.setSelected(false);
    }

    @Override // com.velvino.core.views.CustomSpinner.OnSpinnerEventsListener
    public final void onSpinnerOpened() {
        this.secondarySpinner.setSelected(true);
    }
}
