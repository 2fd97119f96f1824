/*
 * Binds the fragment_detail layout, whose LinearLayout root must contain an NdtvViewPager with ID
 * detail_viewpager.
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
import com.velvino.core.views.NdtvViewPager;

import unnamed.ErrorReporter3;

public final class FragmentDetailBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final NdtvViewPager detailViewpager;

    public FragmentDetailBinding(
            @NonNull LinearLayout rootView,
            @NonNull NdtvViewPager detailViewpager
    ) {
        this.rootView = rootView;
        this.detailViewpager = detailViewpager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates against parent to get its layout params, but attaches only through the explicit
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDetailBinding bind(@NonNull View rootView) {
        int id = R.id.detail_viewpager;
        NdtvViewPager detailViewpager = ViewBindings.findChildViewById(rootView, id);
        // A missing pager is passed to ErrorReporter3.report with the resource name of its ID; if
        // that call returns, bind ends by returning null.
        if (detailViewpager == null) {
            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
        } else {
            return new FragmentDetailBinding((LinearLayout) rootView, detailViewpager);
        }

        return null;
    }
}
