/*
 * Singleton exposing the SDK extension version for the S release through SdkExtensions;
 * @DoNotInline keeps that call inside getExtensionVersion.
 */
package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public final class SdkExtensionVersionHelper {
   
    @NotNull
    public static final SdkExtensionVersionHelper INSTANCE = new SdkExtensionVersionHelper();

    @DoNotInline
    public final int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
}
