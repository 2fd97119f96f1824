package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.velvino.core.ui.comments.ui.CommentsFragment;

/**
 * Several small callbacks in one class; the insets callback ignores kind. (The library callbacks
 * and helpers that shared this class come from their own libraries.)
 */
public final class SwitchDispatcher implements OnApplyWindowInsetsListener {
    public final int kind;

    public SwitchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        CommentsFragment.Companion companion = CommentsFragment.Companion;
        // The view's whole padding is replaced by the system bar insets, discarding any padding
        // set earlier. The insets are returned unconsumed.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return windowInsetsCompat;
    }
}
