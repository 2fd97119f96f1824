/*
 * Click handler for the notification settings entry. It gives haptic feedback, then opens the
 * notification settings fragment in the activity's container view. The current section title and
 * navigation position go to the fragment as arguments under the keys shown.
 */
package com.velvino.core.ui.adapters;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velvino.core.R;
import com.velvino.core.settings.ui.NotificationFragmentNew;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.FragmentHelper;

public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final NewsListAdapter adapter;

    public NotificationSettingsClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View view) {
        AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);

        Fragment fragment = new NotificationFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("section_title", NewsListAdapter.getSecTitle(adapter));
        bundle.putInt("navigation_position", adapter.mNavigationPos);
        fragment.setArguments(bundle);
        // The fragment goes into R.id.container through the helper, with no tag.
        FragmentHelper.replaceAndAddToBackStack(NewsListAdapter.getActivity(adapter), R.id.container, fragment, (String) null);
    }
}
