/*
 * Immutable event carrying one flag that says whether a popup should show.
 */
package com.velvino.core.utils;

public class ShowPopupEvent {
    private final boolean showPopup;

    public ShowPopupEvent(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public boolean shouldShowPopup() {
        return showPopup;
    }
}
