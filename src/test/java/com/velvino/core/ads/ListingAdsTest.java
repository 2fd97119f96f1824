package com.velvino.core.ads;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ads.util.LaunchInterstitialAdHelper;
import com.velvino.core.TestViews;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.ui.HomeActivity;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.ContentServer;

/**
 * With an ads config that turns on the listing's bottom banner and the launch interstitial, the
 * home listing and the next start request them with the config's units; the ads stand-in fills
 * nothing and home still shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListingAdsTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ContentServer.start(ContentServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static AdView adView(View view) {
        if (view instanceof AdView) return (AdView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdView found = adView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theBottomBannerIsRequestedWithTheConfigsUnit() throws Exception {
        HomeActivity home = startHome();
        home.downloadAdsConfig("http://localhost:" + ContentServer.DEFAULT_PORT + "/config/adconfig_listing.json");
        waitFor(() -> ConfigManager.getInstance().getBannerDFPAdsObjStatus("banner_dfp_ads_on_list") != null);
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false);

        // The listing asks for the banner once its first page is in (it retries each second until then).
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Fragment ad = home.getSupportFragmentManager().findFragmentByTag("AD_FRAGMENT");
            AdView banner = ad != null && ad.getView() != null ? adView(ad.getView()) : null;
            return banner != null && "/6499/home/banner".equals(banner.getAdUnitId());
        });
        // No fill: the listing still shows its stories.
        assertTrue(TestViews.hasText(home.findViewById(R.id.container), "City council"));
    }

    @Test
    public void theNextStartRequestsTheLaunchInterstitial() throws Exception {
        HomeActivity first = startHome();
        first.downloadAdsConfig("http://localhost:" + ContentServer.DEFAULT_PORT + "/config/adconfig_listing.json");
        waitFor(() -> ConfigManager.getInstance().getBannerDFPAdsObjStatus("banner_dfp_ads_on_list") != null);

        HomeActivity next = startHome();
        // Its tabs can show from the config already in place, before its own config download ends.
        waitFor(() -> "/6499/launch".equals(ReflectionHelpers.getField(LaunchInterstitialAdHelper.getInstance(), "adUnitId")));
        // No fill: the home screen stays.
        waitFor(() -> !next.mIAdLoaded && TestViews.hasText(next.findViewById(R.id.container), "City council"));
    }
}
