/*
 * Handles a change in a two-button edition toggle: it restyles the chosen button, switches
 * EditionManager to the matching entry of editions, applies it, and then updates preferences. The
 * id edition_2 selects the second entry; any other checked id selects the first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.velvino.core.R;
import com.velvino.core.config.model.Editions;
import com.velvino.core.edition.EditionManager;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;

public final class EditionToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final BaseActivity activity;
    public final RadioButton leftButton, rightButton;
    public final List<Editions> editions;
    public EditionToggleListener(RadioButton rightButton, BaseActivity activity, RadioButton leftButton, List<Editions> editions) {

        this.rightButton = rightButton;
        this.activity = activity;
        this.leftButton = leftButton;
        this.editions = editions;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.edition_2) {
            rightButton.setBackgroundResource(R.drawable.toggle_widget_right_background);
            rightButton.setTextColor(ContextCompat.getColor(activity, R.color.edition_selected_text_color));
            leftButton.setTextColor(ContextCompat.getColor(activity,R.color.dark_grey));

            // When the list is null or holds fewer than two entries, no edition is changed, but
            // applyEdition below still runs.
            if (editions != null && editions.size() > 1) {
                EditionManager.INSTANCE.changeEdition(activity, editions.get(1));
            }

            EditionManager.INSTANCE.applyEdition(activity);

        } else {
            leftButton.setBackgroundResource(R.drawable.toggle_widget_left_background);
            leftButton.setTextColor(ContextCompat.getColor(activity, R.color.edition_selected_text_color));
            rightButton.setTextColor(ContextCompat.getColor(activity, R.color.dark_grey));
            // This branch reads editions.get(0) without a check, so it needs a non-null, non-empty
            // list.
            PreferencesManager.getInstance(activity).setEditionAbb(editions.get(0).getAbb());
            EditionManager.INSTANCE.changeEdition(activity, editions.get(0));
            EditionManager.INSTANCE.applyEdition(activity);
        }
        PreferencesManager preferencesManager = PreferencesManager.getInstance(activity);
        // When isFirstTimeLangChange returns 2, an ActivityTaskRunnable built with 14 is posted to
        // the main looper with zero delay, so it runs after this callback returns rather than
        // inside it.
        if(2 == preferencesManager.isFirstTimeLangChange()) {
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTaskRunnable(this.activity, 14), 0);
        }

        // Both branches end here: the change time is stored and the app-icon bottom sheet flag is
        // cleared, after the first-time check above.
        preferencesManager.setTimeOfLangChange(System.currentTimeMillis());
        preferencesManager.setAppIconChangeBottomSheetVisible(false);
    }
}
