package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;

import unnamed.ErrorReporter3;

/**
 * Holds the views of fragment_start_survey (the survey screen).
 */
public final class FragmentStartSurveyBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView bgImage;
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final AppCompatButton btnSubmit;
    @NonNull
    public final AppCompatTextView completeProgressText;
    @NonNull
    public final ProgressBar linearProgress;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AppCompatTextView progressText;
    @NonNull
    public final RecyclerView rvStartSurvey;
    @NonNull
    public final NestedScrollView surveyNestedScrollView;
    @NonNull
    public final PlayerView thumbVideoLayout;

    private FragmentStartSurveyBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView bgImage, @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnSubmit, @NonNull AppCompatTextView completeProgressText, @NonNull ProgressBar linearProgress, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView progressText, @NonNull RecyclerView rvStartSurvey, @NonNull NestedScrollView surveyNestedScrollView, @NonNull PlayerView thumbVideoLayout) {
        this.rootView = rootView;
        this.bgImage = bgImage;
        this.btnClose = btnClose;
        this.btnSubmit = btnSubmit;
        this.completeProgressText = completeProgressText;
        this.linearProgress = linearProgress;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.rvStartSurvey = rvStartSurvey;
        this.surveyNestedScrollView = surveyNestedScrollView;
        this.thumbVideoLayout = thumbVideoLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStartSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStartSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_start_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** A missing view is reported through ErrorReporter3 (which throws). */
    @NonNull
    public static FragmentStartSurveyBinding bind(@NonNull View rootView) {
        AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, R.id.bg_image);
        if (bgImage == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bg_image)));
        }
        AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, R.id.btnClose);
        if (btnClose == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnClose)));
        }
        AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
        if (btnSubmit == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btn_submit)));
        }
        AppCompatTextView completeProgressText = ViewBindings.findChildViewById(rootView, R.id.complete_progress_text);
        if (completeProgressText == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.complete_progress_text)));
        }
        ProgressBar linearProgress = ViewBindings.findChildViewById(rootView, R.id.linear_progress);
        if (linearProgress == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.linear_progress)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        if (progressBar == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_bar)));
        }
        AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, R.id.progress_text);
        if (progressText == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progress_text)));
        }
        RecyclerView rvStartSurvey = ViewBindings.findChildViewById(rootView, R.id.rv_start_survey);
        if (rvStartSurvey == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.rv_start_survey)));
        }
        NestedScrollView surveyNestedScrollView = ViewBindings.findChildViewById(rootView, R.id.survey_nested_scroll_view);
        if (surveyNestedScrollView == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.survey_nested_scroll_view)));
        }
        PlayerView thumbVideoLayout = ViewBindings.findChildViewById(rootView, R.id.thumb_video_layout);
        if (thumbVideoLayout == null) {
            ErrorReporter3.report("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thumb_video_layout)));
        }
        return new FragmentStartSurveyBinding((FrameLayout) rootView, bgImage, btnClose, btnSubmit, completeProgressText, linearProgress, progressBar, progressText, rvStartSurvey, surveyNestedScrollView, thumbVideoLayout);
    }
}
