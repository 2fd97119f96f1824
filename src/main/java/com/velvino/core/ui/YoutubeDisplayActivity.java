/*
 * Hosts a YoutubeFragment full screen, taking the video id from the VIDEO_ID intent extra; a
 * missing extra passes null to newInstance.
 */
package com.velvino.core.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velvino.core.R;
import com.velvino.core.video.ui.YoutubeFragment;

public class YoutubeDisplayActivity extends FragmentActivity {

    public static final String VIDEO_ID = "video_id";
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallax_activity);
        videoId = getIntent().getStringExtra(VIDEO_ID);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // replace leaves this fragment as the only one in the container.
        transaction.replace(R.id.fullimage_fragment, YoutubeFragment.newInstance(videoId)).commit();
    }
}
