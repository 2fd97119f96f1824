/*
 * Binds the fragment_discovery_wiget_item layout: a LinearLayout root holding one ImageView,
 * discovery_widget_img, which bind requires before it builds the binding.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

public final class FragmentDiscoveryWigetItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView discoveryWidgetImg;

    public FragmentDiscoveryWigetItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView discoveryWidgetImg
    ) {
        this.rootView = rootView;
        this.discoveryWidgetImg = discoveryWidgetImg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoveryWigetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoveryWigetItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent supplies layout params only; attaching happens through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_discovery_wiget_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoveryWigetItemBinding bind(@NonNull View rootView) {
        // A missing image is first reported through ErrorReporter3.report. If that returns,
        // control reaches the throw below with the same message built from this ID's resource
        // name.
        int id = R.id.discovery_widget_img;
        ImageView discoveryWidgetImg = ViewBindings.findChildViewById(rootView, id);
        if (discoveryWidgetImg == null) {
            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
        } else {
            return new FragmentDiscoveryWigetItemBinding(
                    (LinearLayout) rootView,
                    discoveryWidgetImg
            );
        }

        // Throws rather than returning null, so a caller never receives a binding without the
        // image view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
