/*
 * Shows one image, fetched by URL through the shared Volley image loader, in a parallax view, with
 * an accent-tinted progress bar until the load answers. While the fragment is attached, the
 * fullscreen-photo preference is true. On detach the preference goes back to false, the host
 * rebuilds its options menu and a BaseActivity shows its action bar again. The view's sensor
 * listening follows onResume and onPause, so it runs only while the fragment is in the foreground.
 */
package com.velvino.core.nativedetail.ui;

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

import com.velvino.core.R;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.views.parallax.ParrallaxNetworkView;

public class ParallaxFullPhotoFragment extends BaseFragment {
    ParrallaxNetworkView parallaxView;
    private BaseActivity mActivity;
    private String imgUrl;
    private ProgressBar progressBar;
    private boolean isFullScreen;
    private static final String TAG = "Fullscreen Photo";
    private static final String ARG_IMG_URL = "img_url";

    /**
     * The URL is also kept in the arguments bundle, so a fragment the framework recreates reads it
     * back in onCreate. The flag is held only in a field.
     */
    public static ParallaxFullPhotoFragment newInstance(String url) {
        ParallaxFullPhotoFragment fragment = new ParallaxFullPhotoFragment();
        fragment.imgUrl = url;
        fragment.isFullScreen = true;
        Bundle args = new Bundle();
        args.putString(ARG_IMG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imgUrl = getArguments().getString(ARG_IMG_URL);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // Sets the fullscreen-photo preference for as long as the fragment is attached, and
            // onDetach clears it.
            PreferencesManager.getInstance(activity).setIsPhotoFullscreen(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.parallax_full_photo, container, false);
        parallaxView = (ParrallaxNetworkView) rootView.findViewById(R.id.parallaxfullPhoto);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);

        // SRC_IN keeps the spinner's shape and replaces its color with the accent color.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(rootView.getContext(), R.color.colorAccent),
                PorterDuff.Mode.SRC_IN);
        // imgUrl is the value that onCreate read back from the arguments bundle.
        parallaxView.setImageUrl(imgUrl, VolleyRequestQueue.getInstance().getImageLoader());
        parallaxView.setResponseObserver(new ParrallaxNetworkView.ResponseObserver() {
            @Override
            public void onError() {
                // On failure only the spinner is hidden, and none of the parallax tuning below is
                // applied.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(Bitmap leadImage) {
                progressBar.setVisibility(View.INVISIBLE);
                // The tilt and parallax settings are applied only once a bitmap has loaded.
                parallaxView.setParallaxIntensity(1.3f);
                parallaxView.setTiltSensitivity(4.0f);
                parallaxView.setMaximumJump(2.0f);
                parallaxView.setIsYAxisConfigurable(true);
                parallaxView.setScaledIntensities(true);
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Makes the host rebuild its options menu now that the photo is leaving.
        getActivity().invalidateOptionsMenu();
        if (getActivity() instanceof BaseActivity) {
            // The action bar is shown again only when the host is a BaseActivity that has a
            // support action bar.
            if (((BaseActivity) getActivity()).getSupportActionBar() != null) {
                ((BaseActivity) getActivity()).getSupportActionBar().show();
            }
        }
        if (getActivity() != null) {
            PreferencesManager.getInstance(getActivity()).setIsPhotoFullscreen(false);
        }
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
        if (parallaxView != null) {
            // This registration pairs with the unregister call in onPause, and the null check
            // covers a fragment whose view was never created.
            parallaxView.registerSensorManager();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (parallaxView != null) {
            parallaxView.unregisterSensorManager();
        }
    }
}
