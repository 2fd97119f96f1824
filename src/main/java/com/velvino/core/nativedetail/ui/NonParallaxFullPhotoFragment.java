/*
 * Shows the single image whose URL arrives in the fragment's arguments, with a progress bar that
 * is hidden once loading ends.
 */
package com.velvino.core.nativedetail.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velvino.core.databinding.NonparallaxFullPhotoBinding;

/**
 * Full-screen photo without tilt parallax, for devices without a rotation-vector sensor.
 */
public class NonParallaxFullPhotoFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the URL and onCreateView reads it back.
     */
    private static final String IMG_URL = "IMG_URL";

    public static NonParallaxFullPhotoFragment newInstance(String url) {
        NonParallaxFullPhotoFragment fragment = new NonParallaxFullPhotoFragment();
        Bundle args = new Bundle();
        args.putString(IMG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NonparallaxFullPhotoBinding binding = NonparallaxFullPhotoBinding.inflate(inflater, container, false);
        // With no arguments the URL is null, and that null is still handed to Glide.
        String imgUrl = getArguments() != null ? getArguments().getString(IMG_URL) : null;
        // Either outcome hides the spinner.
        Glide.with(this).load(imgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout.
                binding.progressBar.setVisibility(View.INVISIBLE);
                // Returning false lets Glide carry on with its own handling of the failure, so the
                // target is still updated.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                binding.progressBar.setVisibility(View.INVISIBLE);
                // As on the failure path, returning false leaves display of the loaded drawable to
                // Glide.
                return false;
            }
        }).into(binding.fullPhoto);
        return binding.getRoot();
    }
}
