/*
 * Holds typed references to the views of the fragment_cube layout: a placeholder image, a
 * VideoEnabledWebview for story content, and a transparent Button inside a FrameLayout root. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up each required
 * child in turn and builds a binding only when all are found. Its newsDetailContainer field is the
 * root itself.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.VideoEnabledWebview;

import unnamed.ErrorReporter3;

public final class FragmentCubeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView cubePlaceholder;
    @NonNull
    public final VideoEnabledWebview itemStoryContent;
    @NonNull
    public final FrameLayout newsDetailContainer;
    @NonNull
    public final Button transparentBtnCube;

    public FragmentCubeBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView cubePlaceholder,
            @NonNull VideoEnabledWebview itemStoryContent,
            @NonNull FrameLayout newsDetailContainer,
            @NonNull Button transparentBtnCube
    ) {
        this.rootView = rootView;
        this.cubePlaceholder = cubePlaceholder;
        this.itemStoryContent = itemStoryContent;
        this.newsDetailContainer = newsDetailContainer;
        this.transparentBtnCube = transparentBtnCube;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCubeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCubeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent. The view is then added by hand, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_cube, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCubeBinding bind(@NonNull View rootView) {
        // Children are looked up one at a time in a fixed order, and id holds the ID being looked
        // up so the message names the first one missing. For example, if cube_placeholder is
        // present but item_story_content is not, only item_story_content is reported.
        int id = R.id.cube_placeholder;
        AppCompatImageView cubePlaceholder = ViewBindings.findChildViewById(rootView, id);
        if (cubePlaceholder == null) {
            ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
        } else {
            id = R.id.item_story_content;
            VideoEnabledWebview itemStoryContent = ViewBindings.findChildViewById(rootView, id);
            if (itemStoryContent == null) {
                ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
            } else {
                // The root view doubles as the news-detail container, so newsDetailContainer and
                // rootView refer to the same FrameLayout.
                FrameLayout newsDetailContainer = (FrameLayout) rootView;
                id = R.id.transparent_btn_cube;
                Button transparentBtnCube = ViewBindings.findChildViewById(rootView, id);
                if (transparentBtnCube == null) {
                    ErrorReporter3.report(("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))));
                } else {
                    return new FragmentCubeBinding(
                            (FrameLayout) rootView,
                            cubePlaceholder,
                            itemStoryContent,
                            newsDetailContainer,
                            transparentBtnCube
                    );
                }
            }
        }

        // Reached only after a lookup failed and ErrorReporter3.report returned; the caller then
        // gets null instead of a binding.
        return null;
    }
}
