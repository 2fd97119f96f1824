package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Lifts a bottom bar above the navigation bar (edge to edge): the view takes the navigation bar's
 * bottom inset as bottom padding. kind names the caller (Detailactiivity's bottom bar is 15).
 */
public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public WindowInsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navigationBars.bottom);
        return insets;
    }
}
