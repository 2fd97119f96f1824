/*
 * Shows one ad page that either renders a Google native ad or falls back to a remotely configured
 * image that opens a link when tapped. The fragment is created through newInstance, which stores
 * its arguments. onCreateView binds the containers and shows the loader. onActivityCreated starts
 * the ad download with a NativeAdLoadListener that receives this fragment. The static helpers let
 * that listener write into the fragment's private state: showNativeAd builds and attaches the ad
 * view, and markNativeAdsLoaded records success. Until that flag is set, becoming visible to the
 * user shows the fallback image through showNdtvAdFallback instead.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.ads.util.NativeAdManager;
import com.velvino.core.nativedetail.ui.DetailFragment;
import com.velvino.core.nativedetail.ui.Detailactiivity;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;

import java.util.List;

import unnamed.AdDescriptionClickListener;
import unnamed.GlideLoadListener;

public class NativeAdFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_FRAGMENT_TYPE = 0;
    private static final String TAG = LogUtils.makeLogTag(NativeAdFragment.class);
    private ImageView mNdtvAdView;
    private FrameLayout mAdView;
    private RelativeLayout mMaggzineCotainer, mMainAdsLayoutContainer;
    private TextView adDescription;
    private ProgressBar mLoader;
    /**
     * Set to true only through markNativeAdsLoaded, and read in setUserVisibleHint to decide
     * whether the fallback image is still needed.
     */
    private boolean mIsNativeAdsLoaded;
    private String mSwipeAdUrl;
    private boolean mIsFullScreen;
    private boolean mBoolVisible;
    private TextView mAdTitle;
    private View mNavieAdView;
    /**
     * Taken from the Fragment_Type argument: 0 gives a white theme and 1 a black theme in
     * showNativeAd, while any other value keeps the layout's own colours.
     */
    private int mFragmentType;

    public static TextView getAdDescription(NativeAdFragment fragment) {
        return fragment.adDescription;
    }

    public static void markNativeAdsLoaded(NativeAdFragment fragment) {
        fragment.mIsNativeAdsLoaded = true;
    }

    /**
     * Needs onCreateView to have run, since the type 0 and type 1 themes write to
     * mMaggzineCotainer without a null check. Without an activity nothing is inflated, so the
     * fallback image is shown and the loader hidden.
     */
    public static void showNativeAd(NativeAdFragment fragment, NativeAd nativeAd) {
        if (fragment.getActivity() != null) {
            // A fresh ad layout is inflated on every call, and the old content of mAdView is
            // removed further down, so a repeated call replaces the ad rather than stacking it.
            View adView = fragment.getActivity().getLayoutInflater().inflate(R.layout.photo_detail_native_ad_layout, null);
            fragment.mNavieAdView = adView.findViewById(R.id.photo_detail_native_ad_content);
            fragment.mMainAdsLayoutContainer = (RelativeLayout) adView.findViewById(R.id.photo_detail_item_ad);
            // Kept hidden while the theme is applied and shown again once the colours are set.
            fragment.mMainAdsLayoutContainer.setVisibility(View.GONE);
            ImageView adMainThumbNailImage;
            fragment.mAdTitle = (TextView) fragment.mNavieAdView.findViewById(R.id.adTitle);
            fragment.adDescription = (TextView) fragment.mNavieAdView.findViewById(R.id.adDescription);
            switch (fragment.mFragmentType) {
                case DEFAULT_FRAGMENT_TYPE:
                    fragment.mNavieAdView.setBackgroundColor(Color.WHITE);
                    fragment.mAdTitle.setTextColor(Color.BLACK);
                    fragment.adDescription.setTextColor(Color.BLACK);
                    fragment.adDescription.setBackgroundColor(Color.WHITE);
                    fragment.mMaggzineCotainer.setBackgroundColor(Color.WHITE);
                    fragment.mMainAdsLayoutContainer.setBackgroundColor(Color.WHITE);
                    break;
                // Unlike the default case, this one leaves mMainAdsLayoutContainer's background as
                // the layout defines it.
                case 1:
                    fragment.mNavieAdView.setBackgroundColor(Color.BLACK);
                    fragment.mAdTitle.setTextColor(Color.WHITE);
                    fragment.adDescription.setTextColor(Color.WHITE);
                    fragment.adDescription.setBackgroundColor(Color.BLACK);
                    fragment.mMaggzineCotainer.setBackgroundColor(Color.BLACK);
                    break;
            }
            fragment.mMainAdsLayoutContainer.setVisibility(View.VISIBLE);
            adMainThumbNailImage = (ImageView) fragment.mNavieAdView.findViewById(R.id.adThumbImage);
            View tvSponsored;
            tvSponsored = adView.findViewById(R.id.ad_tag);
            tvSponsored.setVisibility(View.VISIBLE);
            // The headline is registered as an asset view only when it has text, so an empty
            // headline leaves the TextView unbound to the ad.
            if (fragment.mAdTitle != null) {
                if (!TextUtils.isEmpty(nativeAd.getHeadline())) {
                    fragment.mAdTitle.setText(nativeAd.getHeadline());
                    ((NativeAdView) fragment.mNavieAdView).setHeadlineView(fragment.mAdTitle);
                }
            }
            if (fragment.adDescription != null) {
                fragment.adDescription.setText(nativeAd.getBody());
            }
            ((NativeAdView) fragment.mNavieAdView).setBodyView(fragment.adDescription);

            final List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image is used; with no images the image asset is never registered and
            // the thumbnail keeps its layout content.
            if (images != null && images.size() > 0) {
                if (adMainThumbNailImage != null)
                    adMainThumbNailImage.setImageDrawable(images.get(0).getDrawable());

                ((NativeAdView) fragment.mNavieAdView).setImageView(adMainThumbNailImage);
            }
            // The shared "is_expanded" preference decides the body length, either every line or at
            // most three lines ending in an ellipsis.
            final boolean isExpanded = PreferencesManager.getInstance(fragment.getActivity()).getIsExpanded("is_expanded");
            if (isExpanded) {
                fragment.adDescription.setMaxLines(Integer.MAX_VALUE);
                fragment.adDescription.setEllipsize(null);
            } else {
                fragment.adDescription.setMaxLines(3);
                fragment.adDescription.setEllipsize(TextUtils.TruncateAt.END);
            }
            fragment.adDescription.setOnClickListener(new AdDescriptionClickListener(fragment, 10));
            ((NativeAdView) fragment.mNavieAdView).setNativeAd(nativeAd);
            if (fragment.mAdView != null) {
                fragment.mAdView.removeAllViews();
                fragment.mAdView.setVisibility(View.VISIBLE);
                fragment.mAdView.addView(fragment.mNavieAdView);
            }
            if (fragment.mNdtvAdView != null) {
                fragment.mNdtvAdView.setVisibility(View.GONE);

            }
            // The loader has done its job once an ad view is in place, whether or not mAdView
            // existed to hold it.
            fragment.hideLoader();
        } else {
            if (fragment.mAdView != null) {
                fragment.mAdView.setVisibility(View.GONE);
            }
            // showNdtvAdFallback makes the loader visible, so the following hideLoader hides it
            // again at once.
            fragment.showNdtvAdFallback();
            fragment.hideLoader();
        }
    }

    public static NativeAdFragment newInstance(String id, boolean isFullScreen, int fragmentType, int sectionPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("Ads_id", id);
        bundle.putBoolean("is_full_screen", isFullScreen);
        bundle.putInt("Fragment_Type", fragmentType);
        bundle.putInt("section_position", sectionPosition);
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Leaves out is_full_screen, so onCreate's getBoolean yields false for fragments built this
     * way.
     */
    public static NativeAdFragment newInstance(String id, int fragmentType, int sectionPosition) {
        Bundle bundle = new Bundle();
        bundle.putString("Ads_id", id);
        bundle.putInt("Fragment_Type", fragmentType);
        bundle.putInt("section_position", sectionPosition);
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void hideLoader() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }

    /**
     * Needs onCreateView to have set mNdtvAdView, because the click listener is attached without a
     * null check. The image loads through the application context, so the request does not hold a
     * reference to the activity.
     */
    public final void showNdtvAdFallback() {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
        String ndtFallbackUrl = AdUtils.getNdtvAdFallbackImageUrl();
        LogUtils.LOGD(TAG, ndtFallbackUrl);
        // With no configured URL nothing is loaded, and the view keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(ndtFallbackUrl)) {
            Glide.with(NdtvApplication.getApplication())
                    .load(ndtFallbackUrl)
                    .placeholder(R.color.swipe_ad_placeholder)
                    .listener(new GlideLoadListener(6))
                    .into(mNdtvAdView);
        }
        // Tapping the fallback image routes to this fragment's onClick, which opens the fallback
        // target URL.
        mNdtvAdView.setOnClickListener(this);

        // The fallback image is made visible only when there is a connection; offline, only the
        // loader stays on screen.
        if (getActivity() != null && NetworkUtil.isInternetOn(getActivity())) {
            if (mNdtvAdView != null) {
                mNdtvAdView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // With no arguments the fields keep their defaults: a null ad id, not full screen, and
        // type 0, which is the white theme.
        if (getArguments() != null) {
            mSwipeAdUrl = getArguments().getString("Ads_id");
            mIsFullScreen = getArguments().getBoolean("is_full_screen");
            mFragmentType = getArguments().getInt("Fragment_Type");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_detail, menu);
        // The detail menu is inflated only so that its main group can be hidden on an ad page.
        showOverflowMenu(false, menu);
    }

    public void showOverflowMenu(boolean showMenu, Menu menu) {
        if (menu == null)
            return;
        menu.setGroupVisible(R.id.main_menu_group, showMenu);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.swipe_story_ads_layout, container, false);
        mAdView = (FrameLayout) rootView.findViewById(R.id.adView);
        mMaggzineCotainer = (RelativeLayout) rootView.findViewById(R.id.magazine_ad_container);
        mMaggzineCotainer.setVisibility(View.VISIBLE);

        // When the fragment sits inside a DetailFragment, that screen's background colour replaces
        // the layout's default.
        if (getActivity() != null && getParentFragment() != null && getParentFragment() instanceof DetailFragment) {
            mMaggzineCotainer.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        }

        mNdtvAdView = (ImageView) rootView.findViewById(R.id.ndtv_adView);

        mLoader = (ProgressBar) rootView.findViewById(R.id.loader);
        // SRC_IN tints the spinner in the theme's primary colour, keeping only its shape.
        mLoader.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(rootView.getContext(), R.color.theme_primary),
                android.graphics.PorterDuff.Mode.SRC_IN);
        // The loader stays visible until showNativeAd or the no-activity path calls hideLoader.
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Whenever this page becomes visible, the host's banner ad is hidden; only Detailactiivity
        // and HomeActivity hosts are handled.
        if (isVisibleToUser && getActivity() != null) {
            if (getActivity() instanceof Detailactiivity) {
                ((Detailactiivity) getActivity()).hideIMBannerAd();
            } else if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).hideIMBannerAd();
            }
            // If the native ad has not arrived yet, the user sees the fallback image rather than
            // an empty page.
            if (!mIsNativeAdsLoaded) {
                showNdtvAdFallback();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starting the request here, after onCreateView, means the views are bound before the
        // listener can call showNativeAd. mSwipeAdUrl carries the Ads_id argument.
        NativeAdManager.getNewInstance().downloadNativeAd(getActivity(), new NativeAdLoadListener(this), mSwipeAdUrl);
    }

    @Override
    public void onClick(View v) {
        if (getActivity() != null) {
            String urlToLoad = AdUtils.getNdtvAdFallbackUrl();
            LogUtils.LOGD(TAG, urlToLoad);
            if (urlToLoad != null) {
                Uri adUri = Uri.parse(urlToLoad);
                // A market-scheme URL is handed to a store app. Every other URL opens inside the
                // app, but only when the host is HomeActivity; under any other host the tap does
                // nothing.
                if (adUri.getScheme().equals("market")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(urlToLoad));
                        Activity activity = (Activity) getView().getContext();
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        // No store app available: open the store page in a web view instead
                        Uri adUrl = Uri.parse(urlToLoad);
                        String url = "https://play.google.com/store/apps/" + adUrl.getHost() + "?" + adUrl.getQuery();
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).onHyperLinkTextClicked(DeeplinkingNewsDetailFragment.newInstance(url, false, null, 0), this.getClass().getName(), url);
                            LogUtils.LOGD(TAG, "Launching Webview" + url);
                        }
                    }
                } else {
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).onHyperLinkTextClicked(DeeplinkingNewsDetailFragment.newInstance(urlToLoad, false, null, 0), this.getClass().getName(), urlToLoad);
                        LogUtils.LOGD(TAG, "Launching Webview" + urlToLoad);
                    }
                }

            }
        }
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (getActivity() != null) {
            // The flag is recorded only while attached to an activity; it lets onResume and
            // onPause restore the ad title.
            mBoolVisible = visible;
            if (mBoolVisible) {
                // Each page sets the activity title when it becomes the visible one, so the ad
                // page shows its own title rather than the previous page's.
                getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBoolVisible && getActivity() != null) {
            // Applies the ad title again after returning to a visible ad page, since the title may
            // have changed meanwhile.
            getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBoolVisible && getActivity() != null) {
            // Applies the same title when pausing, if this page is the visible one.
            getActivity().setTitle(getResources().getString(R.string.swipe_ads_title));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
