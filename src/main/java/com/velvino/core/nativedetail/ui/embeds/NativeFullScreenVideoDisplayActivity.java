/*
 * Plays one video full screen from values read off the launching intent and, when the user goes
 * back, sends the position reached back as the activity result. onCreate reads the extras first,
 * then adds the player, then registers the back handler that records the position before
 * finishing.
 */
package com.velvino.core.nativedetail.ui.embeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velvino.core.R;
import com.velvino.core.video.videoplayerutil.VideoFragment;

/**
 * Full-screen host for an embedded video (story embeds, inline cards): plays the launching
 * intent's URL from its position and, on back, returns the position reached ("saved_position")
 * so the embed resumes there.
 */
public class NativeFullScreenVideoDisplayActivity extends FragmentActivity {

    public static final String VIDEO_ID = "video_id";
    private String mVideoUrl;
    private String mThumbnailUrl;
    private String mVideoTitle;
    private String mGaType;
    private String mWebUrl;
    private long mPlayPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallax_activity);
        extractBundleData();
        // After recreation the fragment manager restores the earlier player, so a new one is added
        // only on a first start.
        if (savedInstanceState == null) {
            addNewVideoFragment();
        }
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The result is set before finish so that it is delivered as the activity closes.
                returnPosition();
                finish();
            }
        });
    }

    private void extractBundleData() {
        Intent intent = getIntent();
        mVideoUrl = intent.getStringExtra("play_url");
        // The thumbnail comes from tumbnail_url when that extra is present and from video_image
        // otherwise.
        mThumbnailUrl = intent.hasExtra("tumbnail_url") ? intent.getStringExtra("tumbnail_url") : intent.getStringExtra("video_image");
        // Without a play_position extra, playback starts from 0.
        mPlayPosition = intent.getLongExtra("play_position", 0L);
        mVideoTitle = intent.getStringExtra("video_title");
        // Without a ga_type extra, the type defaults to Video Embed.
        mGaType = intent.hasExtra("ga_type") ? intent.getStringExtra("ga_type") : "Video Embed";
        mWebUrl = intent.getStringExtra("web_url");
    }

    /** Puts a player for the intent's video in the screen, from its position, replacing any there. */
    public void addNewVideoFragment() {
        VideoFragment videoFragment = VideoFragment.newInstance(mVideoUrl, "", false, "", mVideoTitle, "", "", "", "",
                mThumbnailUrl, mPlayPosition, false, "", false, "Video Detail", true, false, false, false, "", "",
                mGaType, "", 0, mWebUrl, "", Boolean.FALSE, "", "", "", false);
        // replace removes whatever sits in the container, and commit applies the change later
        // rather than at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fullimage_fragment, videoFragment).commit();
    }

    private void returnPosition() {
        Fragment videoFragment = getSupportFragmentManager().findFragmentById(R.id.fullimage_fragment);
        // Anything other than a VideoFragment with a live player gives 0. For example, a player at
        // 12000 gives saved_position 12000 and a resume flag of true, while 0 gives false.
        long savedPosition = videoFragment instanceof VideoFragment && ((VideoFragment) videoFragment).getPlayer() != null
                ? ((VideoFragment) videoFragment).getPlayer().getCurrentPosition() : 0L;
        // The launching intent is reused, so its original extras go back along with the two new
        // ones.
        Intent intent = getIntent();
        intent.putExtra("saved_position", savedPosition);
        intent.putExtra("perform_video_resume_back_press", savedPosition > 0);
        setResult(Activity.RESULT_OK, intent);
    }
}
