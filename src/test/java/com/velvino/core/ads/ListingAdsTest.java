package com.velvino.core.ads;

import static com.velvino.core.TestHome.startHome;
import static com.velvino.core.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyratra.android.TBLClassicUnit;
import com.google.android.gms.ads.AdView;
import com.velvino.core.R;
import com.velvino.core.TestNdtvApplication;
import com.velvino.core.ads.util.LaunchInterstitialAdHelper;
import com.velvino.core.TestViews;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.io.retrofit.RetrofitInstance;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;

import java.time.Duration;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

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
 * home listing and the next start request them with the config's units; with one that turns on
 * DFP and Taboola list ads, the listing's ad rows and its bottom Taboola feed request theirs. The
 * ads stand-ins fill nothing and home still shows.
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

    private static View find(View view, Predicate<View> matches) {
        if (matches.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Until the downloads that the start asked for have landed: each ads config replaces the whole
     * one in place, so a start's landing after the test's own would undo it.
     */
    private static void waitForStartDownloads() throws InterruptedException {
        Dispatcher calls = ((OkHttpClient) RetrofitInstance.getRetrofitInstance().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
    }

    private static AdView adView(View view) {
        return (AdView) find(view, AdView.class::isInstance);
    }

    /** Home's listing with the list ads config: its first row of viewType, scrolling page by page until one is laid out. */
    private static View listAdRow(HomeActivity home, int viewType) throws Exception {
        waitForStartDownloads();
        home.downloadAdsConfig("http://localhost:" + ContentServer.DEFAULT_PORT + "/config/adconfig_listads.json");
        waitFor(() -> ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250") != null);
        home.onNavigationItemSelected(0, 0, 0, null, null, null, null, false);
        View[] row = new View[1];
        waitFor(() -> {
            RecyclerView list = (RecyclerView) find(home.findViewById(R.id.container),
                    view -> view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof NewsListAdapter);
            if (list == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == viewType) {
                    list.scrollToPosition(i);
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    row[0] = holder != null ? holder.itemView : null;
                    return row[0] != null;
                }
            }
            // Not on the pages in yet: scroll on to the end, as a reader does, so the next page loads.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return false;
        });
        return row[0];
    }

    @Test
    public void theBottomBannerIsRequestedWithTheConfigsUnit() throws Exception {
        HomeActivity home = startHome();
        waitForStartDownloads();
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
    public void theDfpListAdRowRequestsTheConfigsUnit() throws Exception {
        HomeActivity home = startHome();
        View row = listAdRow(home, NewsListAdapter.TYPE_DFP_LIST_AD_ITEM);

        // The row's OpenWrap banner goes on to Ad Manager with the config's list ad unit.
        View banner = find(row, POBBannerView.class::isInstance);
        Object adServer = ReflectionHelpers.getField(banner, "eventHandler");
        assertEquals("/6499/home/list", ReflectionHelpers.getField(adServer, "adUnitId"));
        // No fill: the listing still shows its stories.
        waitFor(() -> TestViews.hasText(home.findViewById(R.id.container), "City council"));
    }

    @Test
    public void theTaboolaListAdRowAsksForTheConfigsPlacement() throws Exception {
        HomeActivity home = startHome();
        View row = listAdRow(home, NewsListAdapter.TYPE_TABOOLA_AD_ITEM);

        // The row's unit is on the listing's page under the config's placement and its ad number.
        View unit = find(row, TBLClassicUnit.class::isInstance);
        assertEquals("Mid Listing 1", ReflectionHelpers.getField(unit, "placement"));
        waitFor(() -> TestViews.hasText(home.findViewById(R.id.container), "Hosts win the series"));
    }

    @Test
    public void theBottomFeedRowAsksForTheSectionsFeedPlacement() throws Exception {
        HomeActivity home = startHome();
        View row = listAdRow(home, NewsListAdapter.TYPE_TABOOLA_BOTTOM);

        // The row after the last page holds the unit of the section's feed entry ("taboola-news-listing").
        View unit = find(row, TBLClassicUnit.class::isInstance);
        assertEquals("Feed Listing", ReflectionHelpers.getField(unit, "placement"));
        // No fill: back at the top, the listing still shows its stories.
        ((RecyclerView) row.getParent()).scrollToPosition(0);
        waitFor(() -> TestViews.hasText(home.findViewById(R.id.container), "City council"));
    }

    @Test
    public void theNextStartRequestsTheLaunchInterstitial() throws Exception {
        HomeActivity first = startHome();
        waitForStartDownloads();
        // The config's ads config is now the one with the interstitial, so the next start's own
        // download of it, which can land before its check, brings the same.
        ConfigManager.getInstance().getCustomApiObj("adconfig").setUrl("http://localhost:" + ContentServer.DEFAULT_PORT + "/config/adconfig_listing.json");
        first.onDownloadAdsConfig();
        waitFor(() -> ConfigManager.getInstance().getBannerDFPAdsObjStatus("banner_dfp_ads_on_list") != null);

        HomeActivity next = startHome();
        // Its tabs can show from the config already in place, before its own config download ends.
        waitFor(() -> "/6499/launch".equals(ReflectionHelpers.getField(LaunchInterstitialAdHelper.getInstance(), "adUnitId")));
        // No fill: the home screen stays.
        waitFor(() -> !next.mIAdLoaded && TestViews.hasText(next.findViewById(R.id.container), "City council"));
    }
}
