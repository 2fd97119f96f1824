/*
 * Checks, under Robolectric, that ad unit ids are read from a saved ads config and turned off by
 * the subscribed flag. It also checks that a top banner request that gets no ad reports failure
 * and clears the loading flag. Both tests share the PreferencesManager singleton, so the hook
 * after each test resets the subscribed flag, which keeps a paid state from reaching the next
 * test.
 */
package com.velvino.core.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.Gson;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.config.model.AdConfigApis;
import com.velvino.core.utils.PreferencesManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import unnamed.LogMessageBuilder2;

/**
 * Ad units come from the ads config while the user is unpaid, and stop once billing says paid;
 * a banner load ends in no fill and frees the next load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class AdUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs after every test, so a test that marks the user paid does not leave later tests with
     * ads hidden.
     */
    @After
    public void unpaid() {
        PreferencesManager.getInstance(context).setIsSubscribedUser(false);
    }

    @Test
    public void adUnitsFollowTheAdsConfigAndTheBillingState() {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        // The config has an enabled strip entry and a preroll entry whose status is "0". The
        // asserts below show the strip url coming back as is, while the preroll lookup yields an
        // empty string.
        prefs.saveAdsConfig(new Gson().fromJson("{\"customapis\":{\"api\":["
                + "{\"type\":\"strip_ad\",\"status\":\"1\",\"url\":\"/6499/strip\"},"
                + "{\"type\":\"ads_preroll_vod_id\",\"status\":\"0\",\"url\":\"/6499/preroll\"}]}}", AdConfigApis.class));

        assertEquals("/6499/strip", AdUtils.getStripAdsId());
        assertEquals("", AdUtils.getVideoPreRollAdId());
        assertFalse(LogMessageBuilder2.shouldHideAds());

        // Marking the user subscribed turns the same strip lookup into null, not the empty string
        // that the disabled entry gave.
        prefs.setIsSubscribedUser(true);
        assertNull(AdUtils.getStripAdsId());
        assertTrue(LogMessageBuilder2.shouldHideAds());
    }

    @Test
    public void topBannerEndsInNoFillAndFreesTheNextLoad() {
        boolean[] failed = {false};
        // The flag is static and shared, so it is cleared first. That way the assert after the
        // call sees a load started by this test.
        TopAdsUtility.isBannerAdsLoading = false;
        TopAdsUtility.loadIMBannerAd("/6499/strip", "http://localhost/story", "Home/Top", new TopAdsUtility.AdListener() {
            @Override
            public void loadBannerAd(AdManagerAdView pAdView) {
                fail("no ad is served here");
            }

            @Override
            public void loadBannerAdFailed() {
                failed[0] = true;
            }
        }, context);
        // The call raises the flag at once, before any listener callback has run.
        assertTrue(TopAdsUtility.isBannerAdsLoading);

        // Running the queued main-looper work delivers the load result. With no ad served, the
        // failure callback is the one that fires, and the loading flag drops back to false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(failed[0]);
        assertFalse(TopAdsUtility.isBannerAdsLoading);
    }
}
