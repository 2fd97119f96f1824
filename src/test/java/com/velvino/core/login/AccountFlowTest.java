package com.velvino.core.login;

import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.velvino.core.utils.PreferencesManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import com.velvino.core.FirebaseReadyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ContentServer;

/**
 * The account calls of the login, profile and logout screens, through their view model against
 * the content stand-in's v1/auth.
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
        int code = Integer.parseInt(server.codeSentTo(email));
        vm.verifyOtp(new VerifyOtpParameter(code, vm.getOtpSent().getValue().getPreAuthSessionId()), activity, "email", null, "");
        waitFor(() -> vm.getVerifyOtpRes().getValue() != null);
        return vm;
    }

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void emailCodeSignsInAndKeepsTheTokens() throws Exception {
        FragmentActivity activity = activity();
        signIn(activity, "reader1@example.com");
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
        int wrong = Integer.parseInt(server.codeSentTo("reader2@example.com")) == 999999 ? 111111 : 999999;
        vm.verifyOtp(new VerifyOtpParameter(wrong, vm.getOtpSent().getValue().getPreAuthSessionId()), activity, "email", null, "");
        waitFor(() -> Integer.valueOf(vm.getWRONG_OTP()).equals(vm.getTriggerEventToView().getValue()));
        assertNull(PreferencesManager.getInstance(activity).getUserAuthDetail());
        assertEquals(Boolean.FALSE, vm.isVerifyingOtp().getValue());
    }

    @Test
    public void newAccountCompletesItsProfile() throws Exception {
        FragmentActivity activity = activity();
        LoginFragmentViewModel vm = signIn(activity, "reader3@example.com");
        vm.onCreateProfile(activity, new CreateProfileParameter("9800000003", "Ana Lee", null));
        waitFor(() -> vm.getUiStateProfile().getValue() != null && vm.getUiStateProfile().getValue().getShowSuccess() != null);
        vm.getUserProfile(activity);
        waitFor(() -> vm.getUserLiveData().getValue() != null);
        assertEquals("Ana Lee", vm.getUserLiveData().getValue().getData().getFullName());
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        FragmentActivity activity = activity();
        LoginFragmentViewModel vm = signIn(activity, "reader4@example.com");
        String token = PreferencesManager.getInstance(activity).getUserAuthDetail().getTokens().getAccessToken();
        vm.onLogout(activity);
        waitFor(() -> vm.getOnlyMsgResLiveData().getValue() != null);
        assertFalse(PreferencesManager.getInstance(activity).isUserLoggedIn());
        // The old token no longer opens the account.
        PreferencesManager.getInstance(activity).putUserAuthDetail(new VerifyOtpResponse(new Tokens(token, null), null, null));
        vm.getUserProfile(activity);
        waitFor(() -> Boolean.TRUE.equals(vm.getUnAuthorizeSession().getValue()));
    }
}
