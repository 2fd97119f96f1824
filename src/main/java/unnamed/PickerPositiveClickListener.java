/*
 * Forwards the date picker's confirmed selection to the stored callback when the positive button
 * is clicked, passing the selection object on unchanged.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.velvino.core.profile.UserProfileFragment;

public final class PickerPositiveClickListener implements MaterialPickerOnPositiveButtonClickListener {
    public final DispatchFunction3 callback;

    public PickerPositiveClickListener(DispatchFunction3 callback) {
        this.callback = callback;
    }

    @Override // com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
    public final void onPositiveButtonClick(Object selection) {
        UserProfileFragment.Companion companion = UserProfileFragment.Companion;
        this.callback.invoke(selection);
    }
}
