package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the content clear of the system bars (edge to edge): the view the listener is set on
 * takes the bars' insets as padding. Set by HomeActivity (25), DeeplinkingAlbumActivity (5) and Detailactiivity (6).
 */
public final class ContentInsetsListener implements OnApplyWindowInsetsListener {
    public final Activity host;
    public final int kind;

    public ContentInsetsListener(Activity host, int kind) {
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
