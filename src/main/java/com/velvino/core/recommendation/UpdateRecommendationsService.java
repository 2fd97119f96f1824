/*
 * Fetches a page of news items as JSON and posts them as notifications, or before Android O as
 * content recommendations. A boot-time alarm starts this IntentService. onCreate gets the
 * notification manager and, on O and later, registers the channel the notifications use.
 * onHandleIntent reads the feed URL from preferences and hands it to an AsyncTask. Its
 * doInBackground downloads and parses the results into Notification objects, and its onPostExecute
 * posts them one by one.
 */
package com.velvino.core.recommendation;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;

import androidx.recommendation.app.ContentRecommendation;

import com.bumptech.glide.Glide;
import com.velvino.core.R;
import com.velvino.core.model.NewsItem;
import com.velvino.core.ui.PlaybackActivity;
import com.velvino.core.utils.Constant;
import com.velvino.core.utils.NdtvTvPreference;
import com.velvino.core.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UpdateRecommendationsService extends IntentService {
    private static final String TAG = "RecommendationService";
    private NotificationManager mNotifManager;
    private static final int MAX_RECOMMENDATIONS = 3;
    private int cardWidth;

    private int cardHeight;
    private final Bitmap mResource =null;
    public static final String NOTIFICATION_CHANNEL_ID = "4565";
    CharSequence channelName = "Latest News";
    int importance = NotificationManager.IMPORTANCE_LOW;


    public UpdateRecommendationsService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d( "****** UpdateRecommendationsService started *******");

        // The manager is fetched once per service instance and kept for onPostExecute, which posts
        // from the main thread.
        if (mNotifManager == null) {
            mNotifManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "ndtv_channel_01";
            String channelName = "Ndtv";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel whose id already exists updates its name and description rather
            // than adding a second one, so repeating this on each start is harmless.
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setDescription("ndtv news");
            mNotifManager.createNotificationChannel(mChannel);

        }

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Resources res = getResources();
        cardWidth = res.getDimensionPixelSize(R.dimen.card_width);
        cardHeight = res.getDimensionPixelSize(R.dimen.card_height);

        NdtvTvPreference pref = NdtvTvPreference.getInstance();
        // An empty or missing URL preference means nothing is fetched and no notifications change.
        String value = pref.getStringValue(Constant.RECOMMENDATION_URL,"");

        if (!TextUtils.isEmpty(value)) {
            // Passes a page size of "10" and page number 1 to Utils.replacePageSizeAndNumber,
            // whose result is the URL fetched.
            String url = Utils.replacePageSizeAndNumber(value, "10", 1);
            // The download runs on an AsyncTask, so onHandleIntent returns at once and the results
            // are posted later from the main thread.
            new DownloadNewsFeed().execute(url);
        }
    }

    private class DownloadNewsFeed extends AsyncTask<String, Void, ArrayList<Notification>> {



        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ArrayList<Notification> doInBackground(String... params) {

            String json = "";
            try {
                // On a JSON or IO failure json stays empty, so an empty list is returned and
                // nothing is posted.
                json = Utils.fetchJSON(params[0]);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            ArrayList<Notification> list =new ArrayList<>();
            if (!TextUtils.isEmpty(json)) {

                // One builder is shared by all pre-O items, and each item sets its id tag, title,
                // text, color and intent on it again before build().
                ContentRecommendation.Builder builder = new ContentRecommendation.Builder()
                        .setBadgeIcon(R.drawable.app_icon_your_company);

                try {
                    JSONObject rootObject = new JSONObject(json);
                    JSONArray jsonArray = rootObject.getJSONArray(Constant.JSON_TAG_RESULTS);

                    for (int i=0; i<jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        NewsItem newsItem = new NewsItem();

                        // Missing fields fall back to the optInt and optString defaults, 0 and an
                        // empty string, so a malformed entry still yields an item.
                        int id =  jsonObject.optInt("id");
                        String title = jsonObject.optString("title");
                        String videoUrl = jsonObject.optString("media:filepath");
                        String cardImageUrl = jsonObject.optString("media:fullimage");
                        jsonObject.optString("media:thumbnail");
                        String mediaDuration = jsonObject.optString("media:duration");


                        newsItem.setId(id);
                        newsItem.setTitle(title);
                        newsItem.setVideoUrl(videoUrl);
                        newsItem.setCardImageUrl(cardImageUrl);
                        newsItem.setMediaDuration(mediaDuration);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            // On O and later the notification must name an existing channel, here
                            // the one created in onCreate. No content intent or image is attached
                            // on this path.
                            Notification notification = new Notification.Builder(UpdateRecommendationsService.this, "ndtv_channel_01")
                                    .setContentTitle(String.valueOf(Html.fromHtml(newsItem.getTitle())))
                                    .setContentText("NDTV")
                                    .setSmallIcon(R.drawable.app_icon_your_company)
                                    .setColor(getResources().
                                            getColor(R.color.card_color))
                                    .setChannelId("ndtv_channel_01")
                                    .build();
                            list.add(notification);
                        } else {

                            // The id tag comes from the current time in milliseconds. The index i
                            // passed to buildPendingIntent keeps each item's intent distinct.
                            builder.setIdTag("NewsItem" + System.currentTimeMillis())
                                    .setTitle(String.valueOf(Html.fromHtml(newsItem.getTitle()))).setText("NDTV")
                                    .setColor(getResources().
                                            getColor(R.color.card_color))
                                    .setContentIntentData(ContentRecommendation.INTENT_TYPE_ACTIVITY,
                                            buildPendingIntent(newsItem, i), 0, null);
                        }

                        // Pre-O items are added only here. The image is loaded synchronously on
                        // this background thread and set on the shared builder before this item's
                        // recommendation is built.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            try {
                                Bitmap bitmap = Glide.with(getApplication())
                                        .asBitmap()
                                        .load(cardImageUrl)
                                        .error(Glide.with(getApplication()).asBitmap().load(R.drawable.app_icon_your_company))
                                        .submit()
                                        .get();
                                builder.setContentImage(bitmap);
                            } catch (ExecutionException | InterruptedException e) {
                                e.printStackTrace();
                            }
                            Notification notification = builder.build().getNotificationObject(getApplicationContext());
                            list.add(notification);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return list;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(ArrayList<Notification> result) {
            // Notification ids are the list positions 0, 1, 2 and so on, so a later run replaces
            // the notifications an earlier run posted at the same positions.
            if(result!=null && result.size()>0) {
                for(int i=0;i<result.size();i++) {
                    mNotifManager.notify(i, result.get(i));
                }
                Timber.d("Recommendation size :" + result.size());
            }
        }
    }


    /**
     * Builds the intent that opens PlaybackActivity with the item and a recommendation flag. The
     * action is set to the index because Intent equality ignores extras. Without it, intents for
     * different items would look the same to PendingIntent and could be merged.
     */
    private Intent buildPendingIntent(NewsItem item, int index) {

        Intent intent = new Intent(this, PlaybackActivity.class);
        intent.putExtra("NewsItem", item);
        intent.putExtra("recommendation",true);
        intent.setAction(Long.toString(index));
        return intent;
    }

}
