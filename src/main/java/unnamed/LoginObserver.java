/*
 * Routes LiveData values to a LoginFragment. Each instance watches one stream, and kind fixes
 * which static fragment handler receives the value and what type the value is cast to.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.velvino.core.login.LoginFragment;
import com.velvino.core.login.SendAndResendOtpResponse;
import com.velvino.core.login.VerifyOtpResponse;

public final class LoginObserver implements Observer {
    public final int kind;
    public final LoginFragment fragment;

    public LoginObserver(LoginFragment loginFragment, int i) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        LoginFragment loginFragment = this.fragment;
        // Kind 0 expects a SendAndResendOtpResponse, 1 a VerifyOtpResponse, 2 a String error and 3
        // an Integer. Any other kind treats the value as a Boolean for the continue button. A
        // value of the wrong type for the kind fails with ClassCastException.
        switch (i) {
            case 0:
                LoginFragment.onSendOtpResponse(loginFragment, (SendAndResendOtpResponse) obj);
                return;
            case 1:
                LoginFragment.onVerifyOtpResponse(loginFragment, (VerifyOtpResponse) obj);
                return;
            case 2:
                LoginFragment.showLoginError(loginFragment, (String) obj);
                return;
            case 3:
                LoginFragment.handleWrongOtp(loginFragment, (Integer) obj);
                return;
            default:
                Boolean enabled = (Boolean) obj;
                LoginFragment.Companion companion = LoginFragment.Companion;
                loginFragment.setContinueButtonEnabled(enabled);
                return;
        }
    }
}
