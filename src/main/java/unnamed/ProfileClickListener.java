/*
 * Routes clicks on the user profile screen to one of six actions chosen by kind. Kinds 0, 2 and 4,
 * and any value above 4 or below 0, call static UserProfileFragment helpers. Kind 1 opens a
 * date-of-birth picker, and kind 3 goes back through the host activity.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.velvino.core.R;
import com.velvino.core.profile.UserProfileFragment;
import com.velvino.core.ui.BaseActivity;

import java.util.Calendar;
import java.util.TimeZone;

public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final UserProfileFragment fragment;

    public ProfileClickListener(UserProfileFragment userProfileFragment, int i) {
        this.kind = i;
        this.fragment = userProfileFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        UserProfileFragment userProfileFragment = this.fragment;
        switch (i) {
            case 0:
                UserProfileFragment.setListenersLambda6Lambda5(userProfileFragment);
                return;
            case 1:
                UserProfileFragment.Companion companion = UserProfileFragment.Companion;
                // Field 1 is Calendar.YEAR: the UTC calendar is moved back 13 years from now, so
                // if the current UTC year is Y, the limit is this same instant in year Y-13.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.set(1, calendar.get(1) - 13);
                long timeInMillis = calendar.getTimeInMillis();
                // The picker accepts only days before that limit, ends its range there, and opens
                // on and preselects the limit itself.
                MaterialDatePicker<Long> build = MaterialDatePicker.Builder.datePicker().setTheme(R.style.ThemeOverlay_App_MaterialCalendar).setTitleText("Select date of birth").setCalendarConstraints(new CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.before(timeInMillis)).setOpenAt(timeInMillis).setEnd(timeInMillis).build()).setSelection(timeInMillis).build();
                DispatchFunction3 dispatchFunction3 = new DispatchFunction3(userProfileFragment, 9);
                // A confirmed selection is passed to a DispatchFunction3 built for this fragment
                // with kind 9.
                build.addOnPositiveButtonClickListener(new PickerPositiveClickListener(dispatchFunction3));
                // Shown through the fragment's child fragment manager under the "DATE_PICKER" tag.
                build.show(userProfileFragment.getChildFragmentManager(), "DATE_PICKER");
                return;
            case 2:
                UserProfileFragment.setListenersLambda9(userProfileFragment);
                return;
            case 3:
                UserProfileFragment.Companion companion2 = UserProfileFragment.Companion;
                // Back is triggered only when the host activity exists and is a BaseActivity;
                // otherwise the click does nothing.
                if ((userProfileFragment.getActivity() != null) && (userProfileFragment.getActivity() instanceof BaseActivity)) {
                    FragmentActivity activity = userProfileFragment.getActivity();
                    ((BaseActivity) activity).onBackPressed();
                    return;
                }
                return;
            case 4:
                UserProfileFragment.setListenersLambda10(userProfileFragment);
                return;
            default:
                UserProfileFragment.setListenersLambda12(userProfileFragment);
                return;
        }
    }
}
