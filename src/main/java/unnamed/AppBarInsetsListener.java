package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Edge-to-edge insets of the video screen's root: the app bar is padded below the status bar and
 * the root above the navigation bar. The insets are passed on unchanged to the children.
 */
public final class AppBarInsetsListener implements OnApplyWindowInsetsListener {
    public final AppBarLayout appBarLayout;
    public final int kind;

    public AppBarInsetsListener(AppBarLayout appBarLayout, int kind) {
        this.appBarLayout = appBarLayout;
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        appBarLayout.setPadding(appBarLayout.getPaddingLeft(), bars.top, appBarLayout.getPaddingRight(), appBarLayout.getPaddingBottom());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }
}
