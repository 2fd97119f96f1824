/*
 * Click handler for the navigation drawer's login and logout entry. A response that carries a user
 * counts as signed in and leads to the logout fragment. Otherwise a login fragment with source
 * "leftnav" is created and added at once. Both paths then update the navigation index to the
 * current position, clear the bottom tab selection and close the drawer.
 */
package com.velvino.core.ui;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velvino.core.login.LoginFragment;
import com.velvino.core.login.VerifyOtpResponse;
import com.velvino.core.logout.LogoutFragment;
import com.velvino.core.quiz.ui.QuizPlayActivity;
import com.velvino.core.shorts.ui.ShortsPlayActivity;
import com.velvino.core.utils.AppUtilsKt;

/**
 * Opens the login screen, or the logout screen for a signed-in user.
 */
public final class LoginLogoutClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final VerifyOtpResponse response;
    public final TextView loggedInView;
    public final TextView secondaryView;

    public LoginLogoutClickListener(BaseActivity activity, VerifyOtpResponse response, TextView loggedInView, TextView secondaryView) {
        this.activity = activity;
        this.response = response;
        this.loggedInView = loggedInView;
        this.secondaryView = secondaryView;
    }

    @Override
    public final void onClick(View view) {
        // Haptic feedback and hiding the podcast player happen before a fragment is chosen.
        AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
        activity.hidePodcastPlayer();
        Fragment fragment;
        if (response != null && response.getUser() != null) {
            fragment = LogoutFragment.Companion.newInstance(activity.mNavigationPos, false);
            if (loggedInView != null) {
                // The logged-in view is hidden on the logout path and shown on the login path.
                loggedInView.setVisibility(View.GONE);
            }
        } else {
            // The login fragment is added right here, and assigning it to fragment makes the
            // instanceof check below skip it, so it is not added a second time.
            LoginFragment loginFragment = LoginFragment.Companion.newInstance(activity.mNavigationPos, 1, "leftnav", "NA");
            if (loggedInView != null) {
                loggedInView.setVisibility(View.VISIBLE);
            }
            // secondaryView is changed only on the login path.
            if (secondaryView != null) {
                secondaryView.setVisibility(View.GONE);
            }
            activity.addLoginFragment(loginFragment);
            fragment = loginFragment;
        }
        activity.updateNavigationIndex(activity.mNavigationPos);
        activity.unselectBototmMenuTab();
        if (fragment instanceof LogoutFragment) {
            // Shorts and quiz players get a dedicated quit-then-logout call; any other activity
            // adds the logout fragment through addLoginFragment.
            if (activity instanceof ShortsPlayActivity || activity instanceof QuizPlayActivity) {
                activity.quitAndLaunchLogoutFragment();
            } else {
                activity.addLoginFragment(fragment);
            }
        }
        activity.closeNavDrawer();
    }
}
