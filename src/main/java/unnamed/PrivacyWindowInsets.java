/*
 * Extends the androidx insets implementation to expose privacy-indicator bounds and rounded
 * corners read from the platform insets held in this.c.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import androidx.core.view.RoundedCornerCompat;
import androidx.core.view.WindowInsetsCompat;

public class PrivacyWindowInsets extends androidx.core.view.m {
    public PrivacyWindowInsets(WindowInsetsCompat compat, WindowInsets insets) {
        super(compat, insets);
    }

    public PrivacyWindowInsets(WindowInsetsCompat compat, PrivacyWindowInsets other) {
        super(compat, other);
    }

    @Override
    public Rect m() {
        // A new Rect is returned so the caller gets its own copy; null when the platform reports
        // no bounds.
        Rect bounds = this.c.getPrivacyIndicatorBounds();
        return bounds != null ? new Rect(bounds) : null;
    }

    @Override
    public RoundedCornerCompat n(int position) {
        return RoundedCornerCompat.b(this.c.getRoundedCorner(position));
    }
}
