package com.velvino.core.ads.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.velvino.core.databinding.FragmentAdBinding;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

/**
 * The banner at the foot of a screen, placed in the activity's ad container. The activity
 * (AdListener) hides the container while no banner is loaded and closes it on the close button;
 * isAdsClosed remembers a close for the rest of the run.
 */
public class BannerAdFragment extends Fragment {
    private static final String TAG = LogUtils.makeLogTag(BannerAdFragment.class);

    public static boolean isAdsClosed;

    public AdListener mAdUpdateListener;
    private FragmentAdBinding mBinding;
    private AdView mAdView;
    private boolean mAdLoaded;
    private int mPhotoIndex = -1;

    /**
     * The host of the banner: it loads, shows, hides and closes the ad container.
     */
    public interface AdListener {
        void loadBannerAd(int showStatus, int position, String link, boolean isPhotos, int adPosition, boolean isLiveTv,
                          boolean isVideo, boolean isHighlightDetail);

        void showIMBannerAd(boolean isPhotos, boolean isLiveTv, boolean isVideo);

        void hideIMBannerAd();

        void closeBannerAds();
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void setAdLoaded(BannerAdFragment fragment, boolean loaded) {
        fragment.mAdLoaded = loaded;
    }

    public static AdListener getAdListener(BannerAdFragment fragment) {
        return fragment.mAdUpdateListener;
    }

    public static int getPhotoIndex(BannerAdFragment fragment) {
        return fragment.mPhotoIndex;
    }

    /**
     * Shows the loaded banner, through the host where there is one.
     */
    public static void showBannerAd(BannerAdFragment fragment) {
        if (fragment.mBinding != null) {
            fragment.mBinding.getRoot().setVisibility(View.VISIBLE);
        }
        if (fragment.mAdUpdateListener != null) {
            Bundle args = fragment.getArguments();
            fragment.mAdUpdateListener.showIMBannerAd(args != null && args.getBoolean("IS_PHOTOS"),
                    args != null && args.getBoolean("IS_LIVETV"), args != null && args.getBoolean("IS_VIDEO"));
        }
    }

    public void setAdListener(AdListener listener) {
        mAdUpdateListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentAdBinding.inflate(inflater, container, false);
        mBinding.adCloseBtn.setOnClickListener(new BannerCloseClickListener(this));
        return mBinding.getRoot();
    }

    /**
     * Requests a banner for adUnitId about the page the host names (its content URL). In a gallery
     * (IS_PHOTOS) position is the photo the banner belongs to; elsewhere the banner belongs to any
     * screen.
     */
    public void loadAd(int navigationIndex, int position, String adUnitId, int adPosition) {
        if (isAdsClosed || mBinding == null || getContext() == null || TextUtils.isEmpty(adUnitId)) {
            return;
        }
        Bundle args = getArguments();
        mPhotoIndex = args != null && args.getBoolean("IS_PHOTOS") ? position : -1;
        if (mAdView != null) {
            mAdView.destroy();
        }
        mAdView = new AdView(getContext());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(adUnitId);
        mAdView.setAdListener(new BannerAdListener(this, adUnitId));
        mBinding.adView.removeAllViews();
        mBinding.adView.addView(mAdView);
        AdRequest.Builder request = new AdRequest.Builder();
        String contentUrl = getActivity() instanceof BaseActivity ? ((BaseActivity) getActivity()).getBannerContentUrl() : null;
        if (!TextUtils.isEmpty(contentUrl)) {
            request.setContentUrl(contentUrl);
        }
        mAdView.loadAd(request.build());
    }

    @Override
    public void onDestroyView() {
        if (mAdView != null) {
            mAdView.destroy();
            mAdView = null;
        }
        mBinding = null;
        super.onDestroyView();
    }
}
