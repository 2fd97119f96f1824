/*
 * Binds the fragment_dfp_ads layout, a LinearLayout root that must contain two LinearLayouts,
 * ad_container and dfpListLayout. inflate hands the inflated root to bind, which resolves the
 * children in that order and builds the binding only if both exist.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentDfpAdsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final LinearLayout dfpListLayout;

    public FragmentDfpAdsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout adContainer,
            @NonNull LinearLayout dfpListLayout
    ) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.dfpListLayout = dfpListLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDfpAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDfpAdsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent to get its layout params, then attaches only through addView, so
        // attachToParent set to true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dfp_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDfpAdsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that the failure message, in both the report call
        // and the final exception, names the child that was missing.
        int id = R.id.ad_container;
        LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
        if (adContainer == null) {
            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
        } else {
            id = R.id.dfpListLayout;
            LinearLayout dfpListLayout = ViewBindings.findChildViewById(rootView, id);
            if (dfpListLayout == null) {
                ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
            } else {
                return new FragmentDfpAdsBinding(
                        (LinearLayout) rootView,
                        adContainer,
                        dfpListLayout
                );
            }
        }

        // Reached only when a lookup failed and ErrorReporter3.report returned. It throws
        // NullPointerException with the same resource-name message, for example naming
        // dfpListLayout when ad_container was found but dfpListLayout was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
