/*
 * Displays one image full screen with a tilt-driven parallax effect. newInstance puts the URL into
 * the arguments and onCreate reads it back; onCreateView starts the load through the application's
 * image loader and tunes the parallax once a bitmap arrives; onResume and onPause register and
 * release the view's sensor listener. Attaching marks the photo as full screen in
 * PreferencesManager, and detaching clears that flag and shows the action bar again.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.ui.BannerAdFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.common.util.parallax.ParrallaxNetworkView;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.ui.widgets.BaseFragment;

public class ParallaxFullPhotoFragment extends BaseFragment implements ApplicationConstants.PreferenceKeys {
    private static final String TAG = "Fullscreen Photo";
    private static final String ARG_IMG_URL = "img_url";
    ParrallaxNetworkView fullImageView;
    private ProgressBar progressBar;
    private String imgUrl;
    private BannerAdFragment.AdListener mAdUpdateListener;
    private BaseActivity mActivity;
    private boolean isFullScreen;


    /**
     * @param sUrl url of the image to show
     * @return ParallaxFullPhotoFragment
     */
    public static ParallaxFullPhotoFragment newInstance(String sUrl) {

        ParallaxFullPhotoFragment mPhotoFrgment = new ParallaxFullPhotoFragment();

        mPhotoFrgment.imgUrl = sUrl;
        Bundle args = new Bundle();
        // Keeping the URL in the arguments lets onCreate restore it when the system recreates the
        // fragment, when the directly assigned field would be lost.
        args.putString(ARG_IMG_URL, sUrl);
        mPhotoFrgment.setArguments(args);
        mPhotoFrgment.isFullScreen = true;

        return mPhotoFrgment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments imgUrl keeps whatever newInstance set, or stays null.
        if (getArguments() != null)
            imgUrl = getArguments().getString(ARG_IMG_URL);
    }

    @Override
    public void setScreenName() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null)
            PreferencesManager.getInstance(activity).setIsPhotoFullscreen(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mView = inflater.inflate(R.layout.parallax_full_photo,
                container, false);

        fullImageView = (ParrallaxNetworkView) mView.findViewById(R.id.parallaxfullPhoto);
        progressBar = (ProgressBar)mView.findViewById(R.id.progressBar);
        // Tints the spinner with the theme colour; it stays visible until the load observer hides
        // it on success or error.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(mView.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN );
        fullImageView.setImageUrl(imgUrl, NdtvApplication.getInstance().getmImageLoader());
        fullImageView.setResponseObserver(new ParrallaxNetworkView.ResponseObserver() {
            @Override
            public void onError() {
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                progressBar.setVisibility(View.INVISIBLE);
                fullImageView.setParallaxIntensity(1.3f);
                fullImageView.setTiltSensitivity(4);
                fullImageView.setMaximumJump(2);
                fullImageView.setIsYAxisConfigurable(true);
                fullImageView.setScaledIntensities(true);
            }
        });
        return mView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().invalidateOptionsMenu();
        // The action bar is shown again only for BaseActivity hosts; other hosts get their options
        // menu rebuilt and the full-screen flag cleared.
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).getSupportActionBar().show();
        if (getActivity() != null)
            PreferencesManager.getInstance(getActivity()).setIsPhotoFullscreen(false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Sensor listening follows visibility: registered on resume, released on pause, with the
        // null check covering calls before the view exists.
        if (fullImageView != null)
            fullImageView.registerSensorManager();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fullImageView != null)
            fullImageView.unregisterSensorManager();
    }
}
