/*
 * Shows one ad page in a swipe sequence. Once the host activity exists it asks NativeAdManager for
 * a native content ad, using the ad unit passed in the arguments. A delivered ad is inflated into
 * a NativeContentAdView, coloured by the fragment type, and placed in the ad frame. A null or
 * undeliverable ad instead gets a fallback image from AdUtils, whose click opens a store link or
 * an in-app web view. The views bound in onCreateView must exist before the ad arrives, and
 * mIsNativeAdsLoaded, set by the ad listener, decides whether becoming visible reloads the
 * fallback.
 */
package com.velvino.core.nativeStories.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.utility.AdUtils;
import com.velvino.core.ads.utility.NativeAdManager;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.util.ImageLoader;
import com.velvino.core.cricket.ui.WebViewFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.HomeActivity;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.widgets.BaseFragment;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;

import java.util.List;

public class NativeAdFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = LogUtils.makeLogTag(NativeAdFragment.class);

    private NetworkImageView mNdtvAdView;
    /**
     * Set true only when a non-null native ad is delivered; while false, every visible transition
     * reloads the fallback image.
     */
    private boolean mIsNativeAdsLoaded;
    /**
     * Ad unit read from the "Ads_id" argument and passed to downloadNativeAd.
     */
    private String mSwipeAdUrl;
    private boolean mIsNativeAdsShowing;
    private ProgressBar mLoader;
    private boolean mIsFullScreen;
    private Activity mActivity;
    private View mNavieAdView;
    private FrameLayout mAdView;
    private TextView mAdTitle;
    private TextView adDescription;
    private RelativeLayout mMainAdsLayoutContainer;
    private RelativeLayout mMaggzineCotainer;
    /**
     * Read from "Fragment_Type": 0 gives the white theme and the "Story-ad" event, 1 gives the
     * black theme and the "Photo-ad" event, and any other value keeps the layout's own colours.
     */
    private int mFragmentType;
    private int mSectionPosition;

    @Override
    public void setScreenName() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // mActivity is assigned only for BaseActivity hosts; for any other host it keeps its
        // previous value.
        if(activity != null && activity instanceof BaseActivity){
            mActivity = (BaseActivity)activity;
        }
    }

    @Override
    public void setUserVisibleHint( boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // The host must be a HomeActivity here, because the cast is unchecked; its banner ad is
        // hidden while this page is on screen.
        if(isVisibleToUser && getActivity() != null) {
            ((HomeActivity)getActivity()).hideIMBannerAd();
            if(!mIsNativeAdsLoaded) {
                loadNdtvAd();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Missing keys fall back to Bundle defaults: a null ad unit, full screen false, and
        // fragment type 0, which means the white theme.
        if (getArguments()!=null){
            mSwipeAdUrl = getArguments().getString("Ads_id");
            mIsFullScreen = getArguments().getBoolean("is_full_screen",false);
            mFragmentType = getArguments().getInt("Fragment_Type");
            mSectionPosition = getArguments().getInt("section_position");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated through the activity's inflater rather than the one passed in, and
        // its main group is then hidden so the detail actions do not appear on an ad page.
        getActivity().getMenuInflater().inflate(R.menu.menu_detail, menu);
        showOverflowMenu(false,menu);
    }

    /**
     * A null menu is ignored, so callers may pass one before it exists.
     */
    public void showOverflowMenu(boolean value, Menu menu) {
            if (menu != null) {
                menu.setGroupVisible(R.id.main_menu_group, value);
            }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, before onActivityCreated requests the ad, so setNativeAdData finds
        // mAdView and mMaggzineCotainer already set.
        View rootView = inflater.inflate(R.layout.swipe_story_ads_layout, container, false);
        initViews(rootView);
        // The spinner stays visible until either the native ad or the fallback path hides it.
        showLoader();
        return rootView;
    }

    private void initViews(View view) {
        mAdView= (FrameLayout) view.findViewById(R.id.adView);
        mMaggzineCotainer= (RelativeLayout) view.findViewById(R.id.magazine_ad_container);
        mMaggzineCotainer.setVisibility(View.VISIBLE);
        mNdtvAdView= (NetworkImageView) view.findViewById(R.id.ndtv_adView);
        mLoader= (ProgressBar) view.findViewById(R.id.loader);
        // Tints the indeterminate spinner with the theme's primary colour.
        mLoader.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);

    }


    /**
     * This variant stores no full-screen flag, so onCreate reads it as false.
     */
    public static NativeAdFragment newInstance(String adUrl, int fragment_type, int section_position) {
        Bundle args = new Bundle();
        args.putString("Ads_id", adUrl);
        args.putInt("Fragment_Type", fragment_type);
        args.putInt("section_position",section_position);
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NativeAdFragment newInstance(String adUrl, boolean isFullScreen, int fragment_type, int sectionPosition) {
        Bundle args = new Bundle();
        args.putString("Ads_id", adUrl);
        args.putBoolean("is_full_screen",isFullScreen);
        args.putInt("Fragment_Type", fragment_type);
        args.putInt("section_position",sectionPosition);
        NativeAdFragment fragment = new NativeAdFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request is made after onCreateView, so the callback can populate the views that are
        // already bound.
        requestNativeAd();
    }


    /**
     * Sets up the fallback image and its click handler, but does not hide the spinner itself; its
     * callers call hideLoader afterwards.
     */
    private void loadNdtvAd(){
        showLoader();
        final String adImgUrl=AdUtils.getNdtvAdFallbackImageUrl();
        LogUtils.LOGD(TAG,adImgUrl);
        ImageLoader imgLoader = NdtvApplication.getInstance().getmImageLoader();
        // The placeholder colour is applied only when both the image loader and the URL are
        // available.
        if(imgLoader != null && adImgUrl != null) {
            mNdtvAdView.setDefaultImageResId(R.color.swipe_ad_placeholder);
        }
        mNdtvAdView.setImageUrl(adImgUrl, imgLoader);
        mNdtvAdView.setOnClickListener(this);
        // The fallback image is made visible only while online; offline it keeps whatever
        // visibility it already has.
        if(getActivity() != null && NetworkUtil.isInternetOn(getActivity())) {
            showNdtvAdView();
        }
    }

    private void showLoader(){
        if(mLoader != null){
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoader(){
        if(mLoader != null){
            mLoader.setVisibility(View.GONE);
        }
    }

    private void showNdtvAdView(){
        if(mNdtvAdView != null) {
            mNdtvAdView.setVisibility(View.VISIBLE);
        }
    }

    private void hideNdtvAdView(){
        if(mNdtvAdView != null) {
            mNdtvAdView.setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View v) {
        if(getActivity() != null) {
            // A URL with the "market" scheme goes to the system through an intent; any other URL
            // opens in a WebViewFragment, which only a HomeActivity host can show, so other hosts
            // do nothing.
            String redirectionUrl = AdUtils.getNdtvAdFallbackUrl();
            LogUtils.LOGD(TAG, redirectionUrl);
            if(redirectionUrl != null) {
                if ("market".equals(Uri.parse(redirectionUrl).getScheme())) {
                    launchIntent(redirectionUrl);
                } else if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).onHyperLinkTextClicked(WebViewFragment.newInstance(redirectionUrl), getClass().getName(), redirectionUrl);
                    LogUtils.LOGD(TAG, "Launching Webview" + redirectionUrl);
                }
            }
        }
    }

    /**
     * The context of the fragment's view is used to start the intent, so this requires the view to
     * exist.
     */
    private void launchIntent(String redirectionUrl){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(redirectionUrl));
            Activity mActivity=(Activity) getView().getContext();
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No store app installed: open the web version of the store link
            Uri url = Uri.parse(redirectionUrl);
            String newURL="https://play.google.com/store/apps/"+url.getHost()+"?"+url.getQuery();
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).onHyperLinkTextClicked(WebViewFragment.newInstance(newURL), getClass().getName(), newURL);
                LogUtils.LOGD(TAG, "Launching Webview" +newURL);
            }

        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }
    /**
     * Builds and shows the native ad. A null ad, or a detached fragment, hides the ad frame and
     * falls back to the image ad.
     */
    private void setNativeAdData(NativeContentAd nativeContentAd) {
        if(nativeContentAd == null || getActivity() == null) {
            if(mAdView != null){
                mAdView.setVisibility(View.GONE);
            }
            mIsNativeAdsShowing = false;
            loadNdtvAd();
            hideLoader();
            return;
        }
        // The layout is inflated with no parent, so it takes its layout params from mAdView when
        // it is added there.
        View view=getActivity().getLayoutInflater().inflate(R.layout.photo_detail_native_ad_layout,null);
        mNavieAdView=view.findViewById(R.id.photo_detail_native_ad_content);
        mMainAdsLayoutContainer= (RelativeLayout) view.findViewById(R.id.photo_detail_item_ad);
        // The container is kept hidden while it is themed and is shown again after the switch.
        mMainAdsLayoutContainer.setVisibility(View.GONE);
        mAdTitle=(TextView) mNavieAdView.findViewById(R.id.adTitle);
        adDescription=(TextView) mNavieAdView.findViewById(R.id.adDescription);

        switch (mFragmentType){
            case 0:
                mNavieAdView.setBackgroundColor(Color.WHITE);
                mAdTitle.setTextColor(Color.BLACK);
                adDescription.setTextColor(Color.BLACK);
                adDescription.setBackgroundColor(Color.WHITE);
                mMaggzineCotainer.setBackgroundColor(Color.WHITE);
                mMainAdsLayoutContainer.setBackgroundColor(Color.WHITE);
                // This analytics event is sent each time a native ad is displayed in the white
                // theme, not on a click.
                if (getActivity() != null ) {
                    GAHandler.getInstance(getActivity()).SendClickEvent("Story-ad", " Call" );
                }
                break;
            case 1:
                mNavieAdView.setBackgroundColor(Color.BLACK);
                mAdTitle.setTextColor(Color.WHITE);
                adDescription.setTextColor(Color.WHITE);
                adDescription.setBackgroundColor(Color.BLACK);
                mMaggzineCotainer.setBackgroundColor(Color.BLACK);
                if (getActivity() != null ) {
                    GAHandler.getInstance(getActivity()).SendClickEvent("Photo-ad", " Call" );
                }
                break;

        }
        mMainAdsLayoutContainer.setVisibility(View.VISIBLE);


        ImageView adImage=(ImageView) mNavieAdView.findViewById(R.id.adThumbImage);
        View addTag = view.findViewById(R.id.ad_tag);
        addTag.setVisibility(View.VISIBLE);
        // The headline is set and registered with the ad view only when it is non-empty.
        if (null != mAdTitle) {
            String addTitle=nativeContentAd.getHeadline().toString();
            if (!TextUtils.isEmpty(addTitle)){
                mAdTitle.setText(nativeContentAd.getHeadline());
                ((NativeContentAdView)mNavieAdView).setHeadlineView(mAdTitle);
            }
        }
        if (null != adDescription) {
            adDescription.setText(nativeContentAd.getBody());
        }
        ((NativeContentAdView)mNavieAdView).setBodyView(adDescription);

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown; an empty list leaves the image view unregistered.
        if (null != images && images.size() > 0) {
            if(adImage != null) {
                adImage.setImageDrawable(images.get(0).getDrawable());
            }

            ((NativeContentAdView)mNavieAdView).setImageView(adImage);
        }
        // "is_expanded" is a single preference shared by every ad page, so the expand state
        // carries over between ads. For example, false gives 3 lines ending in an ellipsis.
        boolean isExpanded= PreferencesManager.getInstance(getActivity()).getIsExpanded("is_expanded");
        if (isExpanded){
            adDescription.setMaxLines(Integer.MAX_VALUE);
            adDescription.setEllipsize(null);
        }else {
            adDescription.setMaxLines(3);
            adDescription.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Each tap flips the stored preference, so the next ad page opens in the state chosen
        // here.
        adDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isExpanded=PreferencesManager.getInstance(getActivity()).getIsExpanded("is_expanded");
                if (!isExpanded){
                    adDescription.setMaxLines(Integer.MAX_VALUE);
                    adDescription.setEllipsize(null);
                    PreferencesManager.getInstance(getActivity()).setIsExpanded("is_expanded",true);
                }else{
                    adDescription.setMaxLines(3);
                    adDescription.setEllipsize(TextUtils.TruncateAt.END);
                    PreferencesManager.getInstance(getActivity()).setIsExpanded("is_expanded",false);
                }
            }
        });

        ((NativeContentAdView) mNavieAdView).setNativeAd(nativeContentAd);
        if(mAdView != null){
            // Clearing the frame first keeps a repeated call from stacking a second ad view.
            mAdView.removeAllViews();
            mAdView.setVisibility(View.VISIBLE);
            mAdView.addView(mNavieAdView);
        }
        // The native ad replaces the fallback image, so the image is hidden.
        hideNdtvAdView();
        mIsNativeAdsShowing = true;
        hideLoader();
    }


    /**
     * A fresh manager is used for each request. Only the success callback is handled here, and a
     * null ad there is treated like no ad.
     */
    private void requestNativeAd() {
        NativeAdManager.getNewInstance().downloadNativeAd(getActivity(), new NewsListingFragment.NativeAdListener() {
            @Override
            public void onAdLoadSuccess(NativeContentAd nativeContentAd) {
                if(nativeContentAd == null){
                    // With no ad, mIsNativeAdsLoaded stays false, so later visible transitions
                    // retry the fallback image.
                    loadNdtvAd();
                    hideLoader();
                }
                else{
                    // The flag is set before populating the views so that setUserVisibleHint stops
                    // loading the fallback.
                    mIsNativeAdsLoaded = true;
                hideLoader();
                setNativeAdData(nativeContentAd);
            }}
        },mSwipeAdUrl);
    }

}
