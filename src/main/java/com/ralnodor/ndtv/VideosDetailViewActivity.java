/*
 * Plays a video full screen from the URL in the launching intent's "VideoUrl" extra, after sending
 * a STOP action to LiveRadioService and recording an analytics page view. The activity is its own
 * prepared, error and completion listener for the player. Preparation hides the progress bar, an
 * error sets isError, and completion closes the screen only when that flag is set.
 */
package com.ralnodor.ndtv;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.GoogleAnalyticsHelper;

public class VideosDetailViewActivity extends Activity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private VideoView mVideoView;
    private ProgressBar mVideoProgressBar;
    private boolean isError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An explicit intent addressed to LiveRadioService carrying the STOP action, sent before
        // the layout is built.
        startService(new Intent("com.ralnodor.ndtv.action.STOP").setClass(this, LiveRadioService.class));
        setContentView(R.layout.video_layout);
        // Called after setContentView; true adds FLAG_FULLSCREEN and clears
        // FLAG_FORCE_NOT_FULLSCREEN.
        updateFullscreenStatus(true);
        // Find the VideoView in the video_layout layout
        mVideoView = (VideoView) findViewById(R.id.videoview);
        mVideoProgressBar = (ProgressBar) findViewById(R.id.video_progress_dialog);
        // The URL must arrive as the "VideoUrl" extra; it is parsed into a Uri in setupView.
        setupView(getIntent().getStringExtra("VideoUrl"));
        // The page path joins the videos label and the category currently held by WebServerProxy
        // with " - ".
        sendAnalyticsPageView(getString(R.string.type_videos) + " - "
                + WebServerProxy.get().getCurrentVideoCategory());
    }

    public void sendAnalyticsPageView(String path) {
        GoogleAnalyticsHelper.get(this).sendGoogleAnalyticPageview(path);
    }

    private void setupView(String videoUrl) {
        final VideoView videoView = mVideoView;
        // Set the media controller buttons
        videoView.setMediaController(new MediaController(this));
        videoView.setKeepScreenOn(true);
        videoView.setOnPreparedListener(this);

        Uri videoUri = Uri.parse(videoUrl);

        // Set the path of the video file.
        videoView.setVideoURI(videoUri);

        // Starts the playback immediately
        videoView.requestFocus();
        // VideoView keeps this start request and begins playback once the media is prepared; until
        // then the progress bar stays visible.
        videoView.start();

        videoView.requestFocus();

        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown on this screen.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (isError) {
            // Only close the screen when playback ended because of an error.
            finish();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        isError = true;
        // Returning false leaves the error to VideoView's own handling, which ends by reporting
        // completion, where isError makes the activity finish.
        return false;
    }

    /**
     * Each branch adds one flag and clears the opposite one, so the two flags are never both set.
     */
    private void updateFullscreenStatus(boolean fullscreen) {
        Window window = getWindow();
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
