package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.velvino.core.config.model.Navigation;

/**
 * Keeps the content clear of the system bars (edge to edge): the view the listener is set on
 * takes the bars' insets as padding. Set by NewsListingFragment for a navigation with its own section colour (1).
 */
public final class NavigationInsetsListener implements OnApplyWindowInsetsListener {
    public final Navigation navigation;
    public final int kind;

    public NavigationInsetsListener(Navigation navigation, int kind) {
        this.navigation = navigation;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
