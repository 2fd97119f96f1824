package com.akamai.android.sdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.akamai.android.annotations.PublicApi;
import com.akamai.android.sdk.internal.AkaSessionHandler;
import com.akamai.android.sdk.net.VocAccelerator;

/**
 * The constructors pass values straight to AkaSessionHandler. The fields are set only through
 * setLicenseKey and setSegments.
 */
@Deprecated
@Keep
@PublicApi
public class VocRegistrationInfo {
    /**
     * License key.
     */
    private String mLicenseKey;
    /**
     * Array of segment names.
     */
    private String[] mSegments;

    /**
     * Creates registration info with the specified license information.
     *
     * @param licenseKey The SDK license key.
     * @deprecated please use {@link com.akamai.android.sdk.internal.AkaSessionHandler#setLicense(Context, String)}
     */
    @Deprecated
    @Keep
    @PublicApi
    public VocRegistrationInfo(String licenseKey) {
        // When the accelerator has no application context yet, the license is not stored and no
        // error is raised.
        Context context = VocAccelerator.getInstance().getAppContext();
        if(context != null) {
            AkaSessionHandler.setLicense(context, licenseKey);
        }
    }

    /**
     * Not supported; does nothing.
     */
    @Deprecated
    @Keep
    @PublicApi
    public VocRegistrationInfo(String licenseKey, String password) {
    }

    /**
     * Creates registration info with the specified license information and
     * Segment name array for precaching.
     * <p>
     * Each string represents the name of one segment
     * for which a client is interested in adding subscriptions.
     *
     * @param licenseKey The SDK license key.
     * @param segments An array of strings containing segment names
     * @deprecated please use {@link com.akamai.android.sdk.internal.AkaSessionHandler#setUserSegments(Context, String[])} & {@link com.akamai.android.sdk.internal.AkaSessionHandler#setLicense(Context, String)}
     */
    @Deprecated
    @Keep
    @PublicApi
    public VocRegistrationInfo(String licenseKey, String[] segments) {
        Context context = VocAccelerator.getInstance().getAppContext();
        if(context != null) {
            // The license is stored before the segments, and both are stored only when a context
            // is available.
            AkaSessionHandler.setLicense(context, licenseKey);
            AkaSessionHandler.setUserSegments(context, segments);
        }
    }

    @Deprecated
    @Keep
    @PublicApi
    public String getLicenseKey() {
        // The constructors do not assign this field. It holds what setLicenseKey stored, otherwise
        // null.
        return mLicenseKey;
    }

    @Deprecated
    @Keep
    @PublicApi
    public String getPassword() {
        // This always returns "", whatever was passed to setPassword.
        return "";
    }

    @Keep
    @PublicApi
    @Deprecated
    public String getRegion() {
        return "";
    }

    @Deprecated
    @Keep
    @PublicApi
    public String getSdkUserId() {
        return "";
    }

    @Deprecated
    @Keep
    @PublicApi
    public String[] getSegments() {
        // This never returns null; when unset it returns a new empty array. Otherwise it returns
        // the same array given to setSegments.
        return mSegments == null ? new String[0] : mSegments;
    }

    @Deprecated
    @Keep
    @PublicApi
    public String getUserId() {
        return "";
    }

    @Deprecated
    @Keep
    @PublicApi
    public void setLicenseKey(String licenseKey) {
        mLicenseKey = licenseKey;
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setPassword(String password) {
    }

    @Keep
    @PublicApi
    @Deprecated
    public void setRegion(String newRegion) {
    }

    @Deprecated
    @Keep
    @PublicApi
    public void setSdkUserId(String userId) {

    }

    @Deprecated
    @Keep
    @PublicApi
    public void setSegments(String[] segments) {
        this.mSegments = segments;
    }

    @Deprecated
    @Keep
    @PublicApi
    public void setUserId(String userId) {
    }
}
