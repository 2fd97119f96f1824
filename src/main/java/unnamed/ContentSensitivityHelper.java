package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

public final class ContentSensitivityHelper {
    @NotNull
    public static final ContentSensitivityHelper INSTANCE = new ContentSensitivityHelper();

    /**
     * Only available from API 35. False selects the automatic mode, not an explicit
     * not-sensitive setting.
     */
    @DoNotInline
    @RequiresApi(35)
    public final void setContentSensitive(View view, boolean sensitive) {
        if (sensitive) {
            view.setContentSensitivity(View.CONTENT_SENSITIVITY_SENSITIVE);
        } else {
            view.setContentSensitivity(View.CONTENT_SENSITIVITY_AUTO);
        }
    }
}
