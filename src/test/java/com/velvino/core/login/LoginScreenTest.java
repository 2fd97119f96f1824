/*
 * Drives the real login screen, opened from HomeActivity's drawer header, against a local
 * ContentServer that exposes the codes it issues through codeSentTo. The e-mail test first checks
 * the clickable spans of the terms text. It then asks for a code, enters a wrong one and expects
 * the error view with no login. Next it delivers the right code as an SmsRetriever broadcast,
 * after which the header shows the address and opens LogoutFragment. The mobile test types the
 * code in by hand. enterCode fills the six one-digit boxes, and header looks the navigation header
 * up again at each use.
 */
package com.velvino.core.login;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.hbb20.CountryCodePicker;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.logout.LogoutFragment;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.ContentServer;

/**
 * The drawer's account header opens the login screen; its code sign-in (a wrong code refused, the
 * SMS code filled in), then the header shows the user and opens the account screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreenTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static View header(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
    }

    private static void enterCode(View login, String code) {
        // Writes one character per box in order; the code needs at least six characters, and any
        // beyond six are ignored.
        int[] boxes = {R.id.otp_1, R.id.otp_2, R.id.otp_3, R.id.otp_4, R.id.otp_5, R.id.otp_6};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) login.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void theHeaderSignsInByEmailCodeThenOpensTheAccount() throws Exception {
        HomeActivity home = startHome();
        header(home).findViewById(R.id.login_layout).performClick();
        waitFor(() -> home.getCurrentFragment() instanceof LoginFragment && home.getCurrentFragment().getView() != null);
        View login = home.getCurrentFragment().requireView();

        // The terms text is a Spanned; the text under each ClickableSpan is collected in the order
        // getSpans returns the spans, and it must be exactly the two link labels.
        Spanned terms = (Spanned) ((TextView) login.findViewById(R.id.terms_conditions)).getText();
        List<String> links = new ArrayList<>();
        for (ClickableSpan span : terms.getSpans(0, terms.length(), ClickableSpan.class)) {
            links.add(terms.subSequence(terms.getSpanStart(span), terms.getSpanEnd(span)).toString());
        }
        assertEquals(List.of("Terms & Conditions", "Privacy Policy"), links);

        ((EditText) login.findViewById(R.id.etPhoneNo)).setText("reader5@example.com");
        ((CheckBox) login.findViewById(R.id.terms_conditions_checkbox)).setChecked(true);
        // The same entry field takes an e-mail here and a mobile number in the other test; the
        // terms box is ticked before Continue.
        login.findViewById(R.id.txv_continue).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        // The issued code is kept for the SMS step below.
        String code = server.codeSentTo("reader5@example.com");

        // Sends a code sure to differ: 111111 if the real code is 999999, otherwise 999999.
        enterCode(login, code.equals("999999") ? "111111" : "999999");
        login.findViewById(R.id.txv_continue).performClick();
        // A refused code shows txv_error and leaves the user logged out.
        waitFor(() -> login.findViewById(R.id.txv_error).getVisibility() == View.VISIBLE);
        assertFalse(PreferencesManager.getInstance(home).isUserLoggedIn());

        // The right code arrives only inside the SMS text; the sign-in completes from this
        // broadcast alone, without the boxes or Continue.
        home.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your login code is " + code + ". Do not share it."));
        waitFor(() -> PreferencesManager.getInstance(home).isUserLoggedIn());

        // Back leaves the login screen, and the drawer opens without animation so the header can
        // be read at once.
        home.onBackPressed();
        home.mDrawerLayout.openDrawer(GravityCompat.START, false);
        waitFor(() -> header(home).findViewById(R.id.user_name).getVisibility() == View.VISIBLE);
        // After an e-mail sign-in, the header shows the address as the user name.
        assertEquals("reader5@example.com", ((TextView) header(home).findViewById(R.id.user_name)).getText().toString());
        // Once signed in, the same header area opens LogoutFragment rather than the login screen.
        header(home).findViewById(R.id.login_layout).performClick();
        waitFor(() -> home.getCurrentFragment() instanceof LogoutFragment);
    }

    /** A mobile number goes out with the picker's country code, and its code signs in. */
    @Test
    public void theScreenSignsInByMobileCode() throws Exception {
        HomeActivity home = startHome();
        header(home).findViewById(R.id.login_layout).performClick();
        waitFor(() -> home.getCurrentFragment() instanceof LoginFragment && home.getCurrentFragment().getView() != null);
        View login = home.getCurrentFragment().requireView();

        ((EditText) login.findViewById(R.id.etPhoneNo)).setText("9800000005");
        ((CheckBox) login.findViewById(R.id.terms_conditions_checkbox)).setChecked(true);
        login.findViewById(R.id.txv_continue).performClick();
        waitFor(() -> login.findViewById(R.id.otp_layout).getVisibility() == View.VISIBLE);
        // The picker's dial code with its plus sign, a space and the number form the key the
        // server files the code under.
        String dialCode = ((CountryCodePicker) login.findViewById(R.id.countryDialCodePicker)).getSelectedCountryCodeWithPlus();

        enterCode(login, server.codeSentTo(dialCode + " 9800000005"));
        login.findViewById(R.id.txv_continue).performClick();
        waitFor(() -> PreferencesManager.getInstance(home).isUserLoggedIn());
    }
}
