/*
 * Plays one radio stream at a time in a started service, driven by the ACTION_PLAY and ACTION_STOP
 * intents that LiveRadioActivity sends. A play intent resets the single MediaPlayer, records the
 * URL in the "radio_url" preference and prepares the stream asynchronously. onPrepared then starts
 * playback, sets "radio_playing", posts an ongoing notification and begins watching the call
 * state. Every way playback ends goes through clear, which resets both preferences so the
 * activity's list returns to the play icons: a stop intent, an error, completion, audio becoming
 * noisy, a ringing or active call, or destruction of the service.
 */
package com.ralnodor.ndtv;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.ralnodor.ndtv.utils.GoogleAnalyticsHelper;
import com.ralnodor.ndtv.utils.Utility;

import java.io.IOException;

public class LiveRadioService extends Service implements MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener,MediaPlayer.OnCompletionListener,MediaPlayer.OnBufferingUpdateListener {

	/**
	 * Created on the first play intent and reused after that; clear resets it to idle between
	 * streams and onDestroy releases it.
	 */
	MediaPlayer mMediaPlayer = null ;

    String url;

    String title;

    public static final String ACTION_PLAY = "com.ralnodor.ndtv.action.PLAY";

    public static final String EXTRA_AUDIO_TITLE = "audio_title";

    public static final String ACTION_STOP = "com.ralnodor.ndtv.action.STOP";

    public static final String EXTRA_AUDIO_URL = "audio_url";

	public LiveRadioService() {
	}

	private NotificationManager mNotificationManager;
	/**
	 * A fixed id, so each new notification replaces the previous one, and cancelAll in clear
	 * removes it.
	 */
	private static final int NOTIFICATION_ID = 1;

	/**
	 * Returning null means the service cannot be bound; it is driven only through startService.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

    private AudioReciever receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        receiver = new AudioReciever();
        // Registered for the whole life of the service and unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
    }

    @Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
        // A null intent, or one without an action, is ignored.
        if(intent == null || intent.getAction() == null)
            return;
        Utility.Log.d("TV","action:"+intent.getAction());
        if(intent.getAction().equals(ACTION_PLAY)){
            // Stops any stream already playing, so starting a new station replaces the old one
            // rather than overlapping it.
            clear();
            if(mMediaPlayer == null)
                mMediaPlayer = new MediaPlayer();

            url = intent.getStringExtra(EXTRA_AUDIO_URL);
            title = intent.getStringExtra(EXTRA_AUDIO_TITLE);
            sendAnalyticsPageView(getString(R.string.type_live) + " - " + getString(R.string.type_live_radio)  + " - " + title);
            // Written before preparing so the activity can show the loading animation on this
            // station's row while "radio_playing" is still false.
            Utility.setSharedPref(this, "radio_url", url);

            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On any failure the state is cleared and the player stays reset, so the activity
            // falls back to the play icons.
            try {
                mMediaPlayer.setDataSource(url);
            } catch (IllegalArgumentException | NullPointerException e) {
                e.printStackTrace();
                clear();
                return;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                clear();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                clear();
                return;
            }
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
            mMediaPlayer.setOnBufferingUpdateListener(this);
            // Prepares without blocking; the listeners set just above receive the result, starting
            // playback in onPrepared or clearing state in onError.
            mMediaPlayer.prepareAsync();
        }else if(intent.getAction().equals(ACTION_STOP)){
            clear();
        }
    }
	
	void  clear(){
        Utility.setSharedPref(this, "radio_url", "");
        // Both preference writes reach the activity's change listener, which redraws its rows.
        Utility.setSharedPrefBool(this, "radio_playing", false);
		mNotificationManager.cancelAll();
		if(mMediaPlayer!=null)
		    mMediaPlayer.reset();
        unregisterCallListener();
    }
	
	@Override
	public void onPrepared(MediaPlayer player) {
		Utility.Log.d("TV","onPrepared");
        // Set only once the stream is prepared, which turns the activity's loading animation into
        // the playing animation.
        Utility.setSharedPrefBool(this, "radio_playing", true);

        player.start();

		showNotification();
        registerCallListener();
    }

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Utility.Log.d("TV","onError");
		clear();
		// Returning false makes MediaPlayer also call onCompletion, so clear runs a second time
		// there.
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Utility.Log.d("TV","onDestroy");
		clear();
		// Released after clear, which has already reset the player.
		if(mMediaPlayer!=null)
		    mMediaPlayer.release();
        unregisterReceiver(receiver);
    }

	private void showNotification() {
		int icon = R.drawable.ic_ndtv_logo;        // icon from resources
		CharSequence tickerText = title;              // ticker-text
		long when = System.currentTimeMillis();         // notification time
		Context context = getApplicationContext();      // application Context
		CharSequence contentTitle = title;  // message title
		CharSequence contentText = getString(R.string.live_radio);      // message text

		Intent notificationIntent = new Intent(this, LiveRadioActivity.class);
		// Tapping the notification reopens the radio list.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

		// Since API 26 a notification shows only in a channel.
		mNotificationManager.createNotificationChannel(new NotificationChannel("live_radio", contentText, NotificationManager.IMPORTANCE_LOW));
		// the next line initializes the Notification, using the configurations above
		Notification notification = new Notification.Builder(this, "live_radio").setSmallIcon(icon).setTicker(tickerText).setWhen(when).setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).build();
		// Marks the notification as ongoing; clear cancels it when playback ends.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(NOTIFICATION_ID, notification);
	}
	
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		Utility.Log.d("TV","onCompletion");
		clear();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		Utility.Log.d("TV","onBufferingUpdate percent:"+percent);
	}

    public void sendAnalyticsPageView(String pageName){
        Utility.Log.d("GA","tracking:"+pageName);
        GoogleAnalyticsHelper.get(this).sendGoogleAnalyticPageview(pageName);
    }

    /**
     * Receives the noisy-audio broadcast, sent for example when headphones are unplugged, and
     * stops playback.
     */
    class AudioReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            clear();
        }
    }

    PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Ringing or going off-hook stops the stream; a return to idle does not restart it.
            if(state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING)
                clear();
            super.onCallStateChanged(state, incomingNumber);
        }
    };


    /**
     * Called from onPrepared, so the call state is watched only while a stream is playing; clear
     * unregisters the listener.
     */
    void registerCallListener(){
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            if(mgr != null)
                mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (SecurityException e) {
            // Since API 31 call state needs READ_PHONE_STATE; without it calls don't stop the stream.
        }
    }
    void unregisterCallListener(){
        TelephonyManager mgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if(mgr != null)
            mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
    }

}
