/*
 * Shows the live radio stations as a list and starts or stops one of them by sending intents to
 * LiveRadioService. A refresh runs through the Handler H in three steps. loadViews posts
 * MSG_REFRESH, then load takes the station list from WebServerProxy and posts MSG_UPDATE_VIEW,
 * then updateViews refills the adapter and hides the loading dialog. The service writes the shared
 * preferences "radio_url" and "radio_playing", and each row reads them to choose between the play
 * icon, the loading animation and the playing animation. A preference listener redraws the list
 * whenever either key changes, so the rows follow the service's state.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.LiveRadio;
import com.ralnodor.ndtv.model.LiveRadioItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;

/**
 * Implements DownloadIndicator so that rows whose story image is still downloading can call back
 * into onCompleted and trigger a redraw.
 */
public class LiveRadioActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap> {

    SharedPreferences.OnSharedPreferenceChangeListener listener ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(!Utility.isInternetOn(this)) {
            showNoNetworkDialog();
        }
        showLoadingDialog();

        setCategoryVisibility(View.GONE);
        addHeaderText(getString(R.string.live_radio));

        // Redraws only for the two keys the service writes, and the null check skips the redraw
        // while no adapter is set.
        listener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                Utility.Log.d("TESTAnim", "onSharedPreferenceChanged key: " + key);
                if((key.equals("radio_url") || key.equals("radio_playing")) && mBaseAdapter != null)
                    mBaseAdapter.notifyDataSetChanged();
            }
        };
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(listener);

        loadViews(true);
        sendAnalyticsPageView(getString(R.string.type_live_radio));
    }

    @Override
    public void launchLiveRadio() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onDestroy() {
        // Paired with the registration in onCreate so that preference changes made after the
        // activity is gone no longer reach its adapter.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(listener);
        super.onDestroy();
    }

    @Override
    protected void onReload() {
        showLoadingDialog();
        // Set before load so that a loadViews call during this reload does not queue a second
        // refresh; handling MSG_UPDATE_VIEW clears it again.
        mLoading = true;
        load(true, false);
        sendAnalyticsPageView(getString(R.string.type_live_radio));
    }

    /**
     * Takes the station list from WebServerProxy and posts MSG_UPDATE_VIEW, so updateViews runs
     * later from the Handler's queue rather than inside this call.
     */
    private void load(boolean forceRefresh, boolean silent) {
        mLiveRadio = WebServerProxy.get().getLiveRadio();
        H.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    private void updateViews() {
        Utility.Log.d("TV","updateViews");
        BaseListAdapter la = mBaseAdapter;
        LiveRadio lr = mLiveRadio;
        // The adapter is emptied first so that a reload replaces the rows instead of appending to
        // them.
        la.clear();
        // Notifications are off while rows are added one by one, so the list is redrawn once, by
        // the notifyDataSetChanged call after the loop, rather than after every add.
        la.setNotifyOnChange(false);
        int sz = lr.getModelsCount();
        for (int i = 0; i < sz; ++i) {
            DataModel nm = lr.getDataModelAt(i);
            la.add(nm);
            // Only items still fetching their image get this activity as listener; onCompleted
            // then redraws the whole list once the image arrives.
            if(nm.isDownloadingStoryImage())
                nm.setStoryImageDownloadListener(this);
        }
        la.notifyDataSetChanged();
        Utility.Log.d("TV","removeLoadingDailog");
        removeLoadingDailog();
        scrollFromStart();
    }

    private void loadViews(boolean refresh) {
        // Guards against stacking refreshes: while one is in flight, further calls do nothing
        // until MSG_UPDATE_VIEW resets mLoading.
        if (mLoading == false) {
            mLoading = true;
            H.sendMessage(H.obtainMessage(MSG_REFRESH, refresh ? 1 : 0, 0));
        }

    }

    /**
     * The message ids work out to 101 for MSG_REFRESH and 102 for MSG_UPDATE_VIEW.
     */
    private static final int BASE_INDEX = 100;
    private static final int MSG_REFRESH = BASE_INDEX + 1;
    private static final int MSG_UPDATE_VIEW = BASE_INDEX + 2;

    /**
     * Created as a field initialiser, so it is bound to the looper of the thread that builds the
     * activity, and loading and view updates run there one message at a time.
     */
    private Handler H = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_REFRESH:
                load(true, true);
                break;

            case MSG_UPDATE_VIEW:
                updateViews();
                // Cleared only after the rows are rebuilt, which lets loadViews start the next
                // refresh.
                mLoading = false;
                break;
            }
        }

    };

    private boolean mLoading = false;
    private LiveRadio mLiveRadio;

    @Override
    public void onCompleted(String url, Bitmap image) {
        // Any finished image download redraws every row, not just the one whose image arrived.
        mBaseAdapter.notifyDataSetChanged();
    }

    class LiveRadioListAdapter extends BaseListAdapter {

        /**
         * Hold the last loading and playing animations started by getView, so that a click can
         * stop a running animation before the service is told to play or stop. They are shared by
         * all rows, and each getView call for the current station overwrites them.
         */
        private AnimationDrawable loadingAnimation, playAnimation; 
        public LiveRadioListAdapter(Context context, ArrayList<DataModel> models) {
            super(context, models);
        }

        @Override
        public void cleanUp() {
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = mLayoutInflater.inflate(R.layout.live_radio_list_item_layout, null);
            }
            itemView.onInitializeView(v, position);
            itemView.onSetItemData(getItem(position), position);

            // Rows are matched to the playing station by URL. For example, after the service
            // clears its state "radio_url" is "", so no row matches and every row shows the plain
            // play icon. After a play intent the matching row shows the loading animation until
            // the service sets "radio_playing" to true once the stream is prepared.
            String currentPlayingUrl = Utility.getSharedPref(getContext(), "radio_url");

            String thisItemUrl =  ((LiveRadioItem)getItem(position)).url;

            Button button  = ((Button)v.findViewById(R.id.btn_play));
            if(currentPlayingUrl.equals(thisItemUrl)){
                boolean playing = Utility.getSharedPrefBool(getContext(), "radio_playing");
                // A matching URL while "radio_playing" is still false means the stream is being
                // prepared.
                if(!playing){
                    button.setBackgroundResource(R.drawable.playloadinganim);
                    // Loading
                    loadingAnimation = (AnimationDrawable)button.getBackground();
                    loadingAnimation.start();
                }else{
                    button.setBackgroundResource(R.drawable.playanim);
                    // Playing
                    playAnimation = (AnimationDrawable)button.getBackground();
                    playAnimation.start();

                }

            }else{
                // Play
                button.setBackgroundResource(R.drawable.ic_radio_play);
                v.findViewById(R.id.btn_play).setVisibility(View.VISIBLE);

            }

            // The button toggles playback: a click on the current station stops it, and a click on
            // another station starts that one.
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                        String currentPlayingUrl = Utility.getSharedPref(getContext(), "radio_url");

                        String thisItemUrl =  ((LiveRadioItem)getItem(position)).url;
                        // Tapping the current station stops whichever animation is running and
                        // sends a stop intent.
                        if(currentPlayingUrl.equals(thisItemUrl)){

                                if(loadingAnimation!=null && loadingAnimation.isRunning()){
                                    loadingAnimation.stop();
                                }
                                if(playAnimation!=null && playAnimation.isRunning()){
                                    playAnimation.stop();
                                }
                                pauseRadio(position);

                        } else {

                            if(playAnimation!=null && playAnimation.isRunning()){
                                playAnimation.stop();
                            }
                            // Reset before the play intent so that no row shows the playing
                            // animation while the new stream prepares.
                            Utility.setSharedPrefBool(v.getContext(), "radio_playing", false);
                            playRadio(position);
                        }

                }
            });
            // Applies the same play-or-stop choice to taps anywhere on the row.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                        String currentPlayingUrl = Utility.getSharedPref(getContext(), "radio_url");
                        String thisItemUrl =  ((LiveRadioItem)getItem(position)).url;
                        if(currentPlayingUrl.equals(thisItemUrl)){


                            if(loadingAnimation!=null && loadingAnimation.isRunning()){
                                loadingAnimation.stop();
                            }
                            pauseRadio(position);
                            Utility.Log.d("TESTAnim", "pauseRadio ");

                        }else {
                            if(playAnimation!=null && playAnimation.isRunning()){
                                playAnimation.stop();
                            }
                            Utility.setSharedPrefBool(v.getContext(), "radio_playing", false);
                            playRadio(position);
                            Utility.Log.d("TESTAnim", "playRadio ");
                        }

                }
            });
            return v;
        }

        @Override
        public void clear() {
            super.clear();
        }

    }

    @Override
    protected void initializeBaseAdapter() {
        // Starts with an empty list, which updateViews fills once the first refresh completes.
        mBaseAdapter = new LiveRadioListAdapter(this, new ArrayList<DataModel>());
        mListView.setAdapter(mBaseAdapter);
    }

    protected void playRadio(int position) {
        // Redraws first so that the rows reflect the preference just written, then sends
        // ACTION_PLAY with the item's URL and title; the service's play path clears any stream
        // already playing.
        mBaseAdapter.notifyDataSetChanged();
        final LiveRadioItem item = (LiveRadioItem) mBaseAdapter.getItem(position);
        Intent i = new Intent(LiveRadioService.ACTION_PLAY).setClass(this, LiveRadioService.class).putExtra(LiveRadioService.EXTRA_AUDIO_URL,item.url).putExtra(LiveRadioService.EXTRA_AUDIO_TITLE,item.title);
        startService(i);
    }

    /**
     * Sends ACTION_STOP; the URL extra is attached, but the service's stop path clears whatever is
     * playing.
     */
    protected void pauseRadio(int position) {
        mBaseAdapter.notifyDataSetChanged();
        final LiveRadioItem item = (LiveRadioItem) mBaseAdapter.getItem(position);
        Intent i = new Intent(LiveRadioService.ACTION_STOP).setClass(this, LiveRadioService.class).putExtra(LiveRadioService.EXTRA_AUDIO_URL,item.url);
        startService(i);

    }
}
