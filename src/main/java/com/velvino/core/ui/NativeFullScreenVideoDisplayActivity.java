/*
 * Plays a video full screen and hands the playback position back to the caller. onCreate copies
 * the play URL, thumbnail URL, start position and resume flag from the intent into the arguments
 * of the fragment NativeVideoUtils supplies; on back press the position is read from whichever
 * known player fragment is showing and returned as the activity result.
 */
package com.velvino.core.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.nativeStories.NativeVideoUtils;
import com.velvino.core.nativeStories.ui.NativeExoplayerVideoFragment;
import com.velvino.core.nativeStories.ui.NativeVideoFragment;

public class NativeFullScreenVideoDisplayActivity extends FragmentActivity implements ApplicationConstants.BundleKeys{

    public static final String VIDEO_ID = "video_id";
    private String formattedTUrl,formattedUrl;
    private long mPlayPosition;
    private boolean mPerformVideoResume;
    private Fragment videoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallax_activity);
        // Must run before the bundle is built, because the fields it fills are what get copied
        // into the fragment arguments.
        extractBundleData();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment videoFragment = NativeVideoUtils.getApiVideoFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("play_url", formattedUrl);
        bundle.putString("tumbnail_url",formattedTUrl);
        bundle.putLong("play_position",mPlayPosition);
        bundle.putBoolean("perform_video_resume",mPerformVideoResume);
        videoFragment.setArguments(bundle);
        transaction.replace(R.id.fullimage_fragment, videoFragment).commit();

    }

    public void extractBundleData(){
        formattedUrl = getIntent().getStringExtra("play_url");
        formattedTUrl = getIntent().getStringExtra("tumbnail_url");
        // A missing position defaults to 0 and a missing resume flag to false.
        mPlayPosition = getIntent().getLongExtra("play_position" ,0l);
        mPerformVideoResume = getIntent().getBooleanExtra("perform_video_resume", false);
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        long savedposition = 0l;
        // Looked up from the fragment manager so it finds the fragment currently in the container.
        videoFragment = getSupportFragmentManager().findFragmentById(R.id.fullimage_fragment);
        if(videoFragment instanceof NativeExoplayerVideoFragment){
            savedposition = ((NativeExoplayerVideoFragment)videoFragment).getSavedVideoPosition();
        } else if(videoFragment instanceof NativeVideoFragment){
            savedposition = ((NativeVideoFragment)videoFragment).getSavedVideoPosition();
        }
        bundle.putLong("saved_position", savedposition);
        bundle.putBoolean("perform_video_resume_back_press", savedposition > 0);
        intent.putExtras(bundle);
        // When this activity is hosted inside a parent activity, the result is set on the parent
        // so the caller receives it.
        if(getParent() == null) {
            setResult(Activity.RESULT_OK, intent);
        }else {
            getParent().setResult(Activity.RESULT_OK, intent);
        }
        // Called after the result is set so it is in place before the activity finishes.
        super.onBackPressed();
     }
}
