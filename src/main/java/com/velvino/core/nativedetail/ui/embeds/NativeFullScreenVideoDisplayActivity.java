package com.velvino.core.nativedetail.ui.embeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvino.core.R;
import com.velvino.core.exoplayer.VideoPlayerFragment;

/**
 * Full-screen host for an embedded video (story embeds, inline cards): plays the launching
 * intent's URL from its position and, on back, returns the position reached ("saved_position")
 * so the embed resumes there.
 */
public class NativeFullScreenVideoDisplayActivity extends FragmentActivity {

    public static final String VIDEO_ID = "video_id";
    private String mVideoUrl;
    private String mThumbnailUrl;
    private long mPlayPosition;
    private boolean mPerformVideoResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallax_activity);
        extractBundleData();
        if (savedInstanceState == null) {
            addNewVideoFragment();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                returnPosition();
                finish();
            }
        });
    }

    private void extractBundleData() {
        Intent intent = getIntent();
        mVideoUrl = intent.getStringExtra("play_url");
        mThumbnailUrl = intent.hasExtra("tumbnail_url") ? intent.getStringExtra("tumbnail_url") : intent.getStringExtra("video_image");
        mPlayPosition = intent.getLongExtra("play_position", 0L);
        mPerformVideoResume = intent.getBooleanExtra("perform_video_resume", false);
    }

    /** Puts a player for the intent's video in the screen, replacing any there. */
    public void addNewVideoFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", mVideoUrl);
        bundle.putString("tumbnail_url", mThumbnailUrl);
        bundle.putLong("play_position", mPlayPosition);
        bundle.putBoolean("perform_video_resume", mPerformVideoResume);
        VideoPlayerFragment videoFragment = new VideoPlayerFragment();
        videoFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fullimage_fragment, videoFragment).commit();
    }

    private void returnPosition() {
        Fragment videoFragment = getSupportFragmentManager().findFragmentById(R.id.fullimage_fragment);
        long savedPosition = videoFragment instanceof VideoPlayerFragment ? ((VideoPlayerFragment) videoFragment).getSavedVideoPosition() : 0L;
        Intent intent = getIntent();
        intent.putExtra("saved_position", savedPosition);
        intent.putExtra("perform_video_resume_back_press", savedPosition > 0);
        setResult(Activity.RESULT_OK, intent);
    }
}
