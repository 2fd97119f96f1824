/*
 * Stores a controller, an entry and an operation number, and makes one of two static
 * SpecialEffectsController calls on that entry when the Runnable runs.
 */
package unnamed;

import androidx.fragment.app.SpecialEffectsController;

public final class SpecialEffectsRunnable implements Runnable {
    public final int operation;
    public final SpecialEffectsController controller;
    public final androidx.fragment.app.h0 entry;

    public SpecialEffectsRunnable(SpecialEffectsController controller, androidx.fragment.app.h0 entry, int i) {
        this.operation = i;
        this.controller = controller;
        this.entry = entry;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.operation;
        androidx.fragment.app.h0 entry = this.entry;
        SpecialEffectsController controller = this.controller;
        // Only 0 selects a. Every other value, not just 1, falls through to b.
        switch (i) {
            case 0:
                SpecialEffectsController.a(controller, entry);
                return;
            default:
                SpecialEffectsController.b(controller, entry);
                return;
        }
    }
}
