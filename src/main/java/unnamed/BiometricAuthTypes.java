/*
 * Reads which kind of authentication satisfied a completed biometric prompt from its result.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricAuthTypes {
    public static int getAuthenticationType(BiometricPrompt.AuthenticationResult authenticationResult) {
        return authenticationResult.getAuthenticationType();
    }
}
