/*
 * Checks LoginFragmentViewModel's account calls against a local ContentServer, which exposes the
 * one-time codes it issues through codeSentTo and the request paths it has seen through requests.
 * signIn runs the e-mail flow on a bare FragmentActivity: it calls sendOtp, waits for otpSent,
 * reads the issued code from the server, calls verifyOtp with otpSent's preAuthSessionId and waits
 * for verifyOtpRes. The other tests start from signIn, or from its first half, and read the
 * results back through PreferencesManager or the view model's LiveData. The new-account test
 * instead drives the real HomeActivity login and onboarding screens, then confirms the saved
 * profile through getUserProfile.
 */
package com.velvino.core.login;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/**
 * The account calls of the login, profile and logout screens, through their view model against
 * the content stand-in's v1/auth; a new account's profile from the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FirebaseReadyApplication.class)
public class AccountFlowTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Asks for a code by e-mail and sends back the one the stand-in "mailed". */
    private static LoginFragmentViewModel signIn(FragmentActivity activity, String email) throws InterruptedException {
        LoginFragmentViewModel vm = new LoginFragmentViewModel();
        vm.sendOtp(email, "", "email", activity);
        waitFor(() -> vm.getOtpSent().getValue() != null);
        // The server returns the code as text, and it is parsed to the int that VerifyOtpParameter
        // takes; a non-numeric code would throw NumberFormatException here.
        int code = Integer.parseInt(server.codeSentTo(email));
        // The preAuthSessionId from sendOtp's answer ties this verification to that code request.
        vm.verifyOtp(new VerifyOtpParameter(code, vm.getOtpSent().getValue().getPreAuthSessionId()), activity, "email", null, "");
        waitFor(() -> vm.getVerifyOtpRes().getValue() != null);
        return vm;
    }

    private static FragmentActivity activity() {
        // A plain FragmentActivity, taken through setup, gives the view model a running activity
        // without any app screen.
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void emailCodeSignsInAndKeepsTheTokens() throws Exception {
        FragmentActivity activity = activity();
        signIn(activity, "reader1@example.com");
        // A successful verify leaves the tokens and the user in PreferencesManager, which are read
        // back here.
        VerifyOtpResponse stored = PreferencesManager.getInstance(activity).getUserAuthDetail();
        assertNotNull(stored.getTokens().getAccessToken());
        assertEquals("reader1@example.com", stored.getUser().getEmail());
    }

    @Test
    public void wrongCodeTellsTheScreenAndStoresNothing() throws Exception {
        FragmentActivity activity = activity();
        LoginFragmentViewModel vm = new LoginFragmentViewModel();
        vm.sendOtp("reader2@example.com", "", "email", activity);
        waitFor(() -> vm.getOtpSent().getValue() != null);
        // Picks a code certain to differ from the issued one: 999999, unless that was issued, in
        // which case 111111.
        int wrong = Integer.parseInt(server.codeSentTo("reader2@example.com")) == 999999 ? 111111 : 999999;
        vm.verifyOtp(new VerifyOtpParameter(wrong, vm.getOtpSent().getValue().getPreAuthSessionId()), activity, "email", null, "");
        // A refused code shows up as the WRONG_OTP event posted to triggerEventToView, not through
        // verifyOtpRes.
        waitFor(() -> Integer.valueOf(vm.getWRONG_OTP()).equals(vm.getTriggerEventToView().getValue()));
        assertNull(PreferencesManager.getInstance(activity).getUserAuthDetail());
        // isVerifyingOtp must read false after the refusal, not true or null.
        assertEquals(Boolean.FALSE, vm.isVerifyingOtp().getValue());
    }

    /** A new sign-in by mobile opens the onboarding screen, which sends the name and an e-mail. */
    @Test
    @Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newAccountCompletesItsProfile() throws Exception {
        // This test needs the app's real screens, so it overrides the class's
        // FirebaseReadyApplication with TestNdtvApplication and native graphics.
        HomeActivity home = startHome();
        ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(R.id.login_layout).performClick();
        // The login screen opens asynchronously, so the test waits until it is the current
        // fragment and has a view.
        waitFor(() -> home.getCurrentFragment() instanceof LoginFragment && home.getCurrentFragment().getView() != null);
        View login = home.getCurrentFragment().requireView();
        ((EditText) login.findViewById(R.id.etPhoneNo)).setText("9800000003");
        ((CheckBox) login.findViewById(R.id.terms_conditions_checkbox)).setChecked(true);
        login.findViewById(R.id.txv_continue).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        // A phone code is filed under the picker's dial code, a space and the number, so the
        // lookup key is built the same way.
        String code = server.codeSentTo(((CountryCodePicker) login.findViewById(R.id.countryDialCodePicker)).getSelectedCountryCodeWithPlus() + " 9800000003");
        // One digit goes into each box in order; the code needs at least six characters, or
        // substring throws.
        int[] boxes = {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5, R.id.otp_6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        login.findViewById(R.id.txv_continue).performClick();
        // The sign-up method stored as "phone" marks the verification as done.
        waitFor(() -> "phone".equals(PreferencesManager.getInstance(home).getSignedUpWith()));

        // Idling one second of main-looper time lets posted and delayed main-thread work run,
        // including the start of the onboarding activity, whose intent is then used to build it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OnOnboardingFlowActivity onboarding = Robolectric.buildActivity(OnOnboardingFlowActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The profile form is found by its fragment tag; the field named for a phone number takes
        // the e-mail here.
        View profile = ((CreateProfileFragment) onboarding.getSupportFragmentManager().findFragmentByTag("create_profile")).requireView();
        ((EditText) profile.findViewById(R.id.etName)).setText("Ana Lee");
        ((EditText) profile.findViewById(R.id.etPhoneNo)).setText("ana.lee@example.com");
        assertTrue(profile.findViewById(R.id.txv_submit).isClickable());
        profile.findViewById(R.id.txv_submit).performClick();
        // The submit counts as done once the server has seen the completion call; a fresh view
        // model then fetches the profile.
        waitFor(() -> server.requests().contains("/v1/auth/signinup/complete"));

        LoginFragmentViewModel vm = new LoginFragmentViewModel();
        vm.getUserProfile(onboarding);
        waitFor(() -> vm.getUserLiveData().getValue() != null);
        assertEquals("Ana Lee", vm.getUserLiveData().getValue().getData().getFullName());
        assertEquals("ana.lee@example.com", vm.getUserLiveData().getValue().getData().getEmail());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        FragmentActivity activity = activity();
        LoginFragmentViewModel vm = signIn(activity, "reader4@example.com");
        // The token is copied before logout, since logout clears the stored session.
        String token = PreferencesManager.getInstance(activity).getUserAuthDetail().getTokens().getAccessToken();
        vm.onLogout(activity);
        // Logout answers through onlyMsgResLiveData; after that answer, isUserLoggedIn must be
        // false.
        waitFor(() -> vm.getOnlyMsgResLiveData().getValue() != null);
        assertFalse(PreferencesManager.getInstance(activity).isUserLoggedIn());
        // The old token no longer opens the account.
        PreferencesManager.getInstance(activity).putUserAuthDetail(new VerifyOtpResponse(new Tokens(token, null), null, null));
        // Only the old access token is restored, with no refresh token and no user, so
        // getUserProfile sends it again; the refusal shows as unAuthorizeSession becoming true.
        vm.getUserProfile(activity);
        waitFor(() -> Boolean.TRUE.equals(vm.getUnAuthorizeSession().getValue()));
    }
}
