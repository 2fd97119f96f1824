/*
 * Plays the video of a NewsItem passed in the "NewsItem" intent extra, using leanback's
 * transport-control glue over a MediaPlayerAdapter. onCreate connects the glue to this fragment's
 * host, sets the title and data source, and starts playback as soon as the player reports it is
 * prepared. onResume requests audio focus and plays. onPause pauses, drops any pending delayed
 * stop and gives focus back, so the two must stay paired. Buffering pauses and resumes playback
 * through mPausedForBuffering, and play-state changes and detach are reported to analytics.
 */
package com.velvino.core.ui.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import androidx.leanback.app.VideoSupportFragment;
import androidx.leanback.app.VideoSupportFragmentGlueHost;
import androidx.leanback.media.MediaPlayerAdapter;
import androidx.leanback.media.PlaybackGlue;
import androidx.leanback.media.PlaybackTransportControlGlue;
import androidx.leanback.widget.Action;
import androidx.leanback.widget.OnActionClickedListener;
import androidx.leanback.widget.PlaybackControlsRow;

import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.model.NewsItem;
import com.velvino.core.utils.Constant;

import java.util.concurrent.TimeUnit;

/**
 * Handles video playback with media controls.
 */
public class PlaybackVideoFragment extends VideoSupportFragment
{

    private static final String TAG = "PlaybackVideoFragment";

    /**
     * Glue shared by the lifecycle, audio-focus and buffering handlers; it is assigned once in
     * onCreate.
     */
    PlaybackTransportControlGlue mTransportControlGlue;

    /**
     * Recreated on each onResume; onPause must abandon focus with this same instance.
     */
    AudioManager.OnAudioFocusChangeListener afChangeListener;

    private AudioManager mAudioManager;

    private NewsItem newsItem;

    private MediaPlayerAdapter mediaPlayerAdapter;

    /**
     * True only while playback is paused because buffering began during play, so that only this
     * case is resumed when buffering ends.
     */
    private boolean mPausedForBuffering;

    /**
     * Posted after a permanent focus loss; pausing through the glue keeps the control row in step
     * with the player.
     */
    private final Runnable mDelayedStopRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if(mTransportControlGlue != null)
                mTransportControlGlue.pause();
            System.out.println("2. duration :" + mediaPlayerAdapter.getDuration());
        }
    };

    private Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Replaces the field's initial Handler with one bound to the main looper, so the delayed
        // stop runs on the UI thread.
        mHandler = new Handler(Looper.getMainLooper());
        // Precondition: the hosting activity's intent must carry "NewsItem", because the title and
        // video URL are read from it below.
        newsItem = (NewsItem) getActivity().getIntent().getSerializableExtra("NewsItem");
        mediaPlayerAdapter = new MediaPlayerAdapter(getActivity());
        mediaPlayerAdapter.getDuration();
        final PlaybackTransportControlGlue playerGlue = new PlaybackTransportControlGlue(getActivity(), mediaPlayerAdapter);
        mTransportControlGlue = playerGlue;
        VideoSupportFragmentGlueHost glueHost =
                new VideoSupportFragmentGlueHost(PlaybackVideoFragment.this);
        // Action clicks only print the action's labels and id.
        glueHost.setOnActionClickedListener(new OnActionClickedListener()
        {
            @Override
            public void onActionClicked(Action action)
            {
                System.out.println("action clicked :" + action.getLabel1());
                System.out.println("action clicked :" + action.getLabel2());
                System.out.println("action clicked :" + action.getId());
            }
        });
        playerGlue.setHost(glueHost);
        playerGlue.addPlayerCallback(new PlaybackGlue.PlayerCallback()
        {
            @Override
            public void onPlayStateChanged(PlaybackGlue glue)
            {
                // The label is "Play" when the glue reports playing and "Pause" otherwise; it is
                // sent to both analytics handlers with the item title.
                String actionTitle = "Pause";
                if(glue.isPlaying())
                    actionTitle = "Play";
                GAHandler.getInstance(getActivity()).
                        SendEvent(Constant.GA_LIVE_TV_NAME, actionTitle,
                                newsItem.getTitle(), System.currentTimeMillis());
                GTMHandler.pushScreenEvent(getActivity(), Constant.GA_LIVE_TV_NAME, actionTitle,
                        newsItem.getTitle(), System.currentTimeMillis());

                System.out.println("onPlayStateChanged:");
                super.onPlayStateChanged(glue);
            }

            @Override
            public void onPreparedStateChanged(PlaybackGlue glue)
            {
                // Playback starts on its own once the data source is prepared, with no user action
                // needed.
                if(glue.isPrepared())
                    playerGlue.play();
            }
        });
        playerGlue.setSubtitle("");
        // Html.fromHtml turns markup and entities in the title into plain text for the control
        // row.
        playerGlue.setTitle(String.valueOf(Html.fromHtml(newsItem.getTitle())));
        // getPlayerAdapter returns the adapter given to the glue, so this data source feeds
        // mediaPlayerAdapter.
        MediaPlayerAdapter playerAdapter = (MediaPlayerAdapter) playerGlue.getPlayerAdapter();
        playerAdapter.setDataSource(Uri.parse(newsItem.getVideoUrl()));
        System.out.println("1. duration :" + mediaPlayerAdapter.getDuration());
        setBackgroundType(VideoSupportFragment.BG_DARK);

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        System.out.println("onActivityCreated :");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(mTransportControlGlue != null)
            mTransportControlGlue.pause();
        // Dropping the pending stop keeps a delayed pause from firing after the fragment has left
        // the foreground.
        mHandler.removeCallbacks(mDelayedStopRunnable);
        if(mAudioManager != null && afChangeListener != null)
            mAudioManager.abandonAudioFocus(afChangeListener);
        System.out.println("2. duration :" + mediaPlayerAdapter.getDuration());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        afChangeListener = new AudioManager.OnAudioFocusChangeListener()
        {
            public void onAudioFocusChange(int focusChange)
            {
                System.out.println("Focus Result :" + focusChange);
                // Pause playback 20 seconds after a permanent focus loss
                if(focusChange == AudioManager.AUDIOFOCUS_LOSS)
                    mHandler.postDelayed(mDelayedStopRunnable,
                            TimeUnit.SECONDS.toMillis(20));
                else if(focusChange == AudioManager.AUDIOFOCUS_GAIN)
                    mHandler.removeCallbacks(mDelayedStopRunnable);
            }
        };
        // Focus is requested again on every resume for STREAM_MUSIC. The result is only logged, so
        // play() runs even when the request is denied.
        int result = mAudioManager.requestAudioFocus(afChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        System.out.println("Result :" + result);
        if(mTransportControlGlue != null)
            mTransportControlGlue.play();
        System.out.println("4. duration :" + mediaPlayerAdapter.getDuration());
    }

    @Override
    protected void onBufferingStateChanged(boolean start)
    {
        super.onBufferingStateChanged(start);
        System.out.println("3. duration :" + mediaPlayerAdapter.getDuration());
        // Feeding a PlayPauseAction to the glue toggles play and pause. Playback is paused when
        // buffering starts while playing, and played again when that buffering ends.
        boolean toggle = start ? mTransportControlGlue.isPlaying()
                : (mPausedForBuffering && !mTransportControlGlue.isPlaying());
        // Example: buffering starts while playing, so the toggle pauses and the flag becomes true.
        // When buffering ends with the player stopped, the toggle plays again and the flag clears.
        // If the user paused before buffering, nothing is playing at start, the flag stays false
        // and playback is not resumed.
        if(toggle)
            mTransportControlGlue.onActionClicked(new PlaybackControlsRow.PlayPauseAction(getActivity()));
        mPausedForBuffering = start && toggle;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // On detach a "Quit" event with the item title goes to both analytics handlers.
        GAHandler.getInstance(getActivity()).
                SendEvent(Constant.GA_LIVE_TV_NAME, "Quit",
                        newsItem.getTitle(), System.currentTimeMillis());
        GTMHandler.pushScreenEvent(getActivity(), Constant.GA_LIVE_TV_NAME, "Quit",
                newsItem.getTitle(), System.currentTimeMillis());
    }

    /**
     * The enum Leanback playback state.
     */
    public enum LeanbackPlaybackState
    {

        /**
         * Playing leanback playback state.
         */
        PLAYING,
        /**
         * Paused leanback playback state.
         */
        PAUSED,
        /**
         * Idle leanback playback state.
         */
        IDLE
    }

}
