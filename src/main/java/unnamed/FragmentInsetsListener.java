package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

/**
 * Keeps the content clear of the system bars (edge to edge): the view the listener is set on
 * takes the bars' insets as padding. Set by NewsListingFragment (0: spotlight colours, 1: default colours).
 */
public final class FragmentInsetsListener implements OnApplyWindowInsetsListener {
    public final Fragment host;
    public final int kind;

    public FragmentInsetsListener(Fragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
