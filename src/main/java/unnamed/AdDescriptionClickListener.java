package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velvino.core.ui.NativeAdFragment;
import com.velvino.core.utils.PreferencesManager;

/**
 * Each tap on a native ad's description flips the shared "is_expanded" preference and applies
 * the matching line limit at once: all lines, or three ending in an ellipsis.
 */
public final class AdDescriptionClickListener implements View.OnClickListener {
    public final NativeAdFragment fragment;
    public final int kind;

    public AdDescriptionClickListener(NativeAdFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        TextView adDescription = NativeAdFragment.getAdDescription(fragment);
        if (adDescription == null || fragment.getActivity() == null) return;
        PreferencesManager preferences = PreferencesManager.getInstance(fragment.getActivity());
        boolean isExpanded = preferences.getIsExpanded("is_expanded");
        if (!isExpanded) {
            adDescription.setMaxLines(Integer.MAX_VALUE);
            adDescription.setEllipsize(null);
            preferences.setIsExpanded("is_expanded", true);
        } else {
            adDescription.setMaxLines(3);
            adDescription.setEllipsize(TextUtils.TruncateAt.END);
            preferences.setIsExpanded("is_expanded", false);
        }
    }
}
