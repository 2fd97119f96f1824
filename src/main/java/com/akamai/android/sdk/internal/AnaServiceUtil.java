/*
 * Static helpers that link the SDK's local state with the VOC server. They check Firebase
 * availability, build and persist registration data in SDK shared preferences, and pass
 * unregister, sign-out, purge and analytics calls to PushRegistrationClient. Cache upkeep works on
 * the feeds, sources and segment-subscription tables of the content provider and on the media and
 * data folders. A "globalPurge" wipes everything through clearCache2 and blanks the stored
 * registration id. Provider and identifier purges walk each matched feed's child ids through
 * collectFeedIds, delete those rows and report the ids to VocAccelerator.onDelete.
 * updateProviderList reconciles stored content sources against a server list using
 * getContentSources, upsertContentSource and deleteContentSources.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.VocRegistrationInfo;
import com.akamai.android.sdk.VocService;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.model.AnaContentSource;
import com.akamai.android.sdk.model.AnaFeedItem;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.net.CookieManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a ulitlty class for providing various services
 *
 */
public class AnaServiceUtil {

    /**
     * Compared with each FirebaseApp name to detect the default app.
     */
    public static String defaultAppName = "[DEFAULT]";

    /***
     * store the timestamp of the last time the app was in the foreground
     *
     * @param ctx
     *            - the android context
     * @param ts
     *            - the timestamp
     */
    public static void updateLastFgTs(Context ctx, long ts) {
        // apply writes the timestamp asynchronously, so a read right afterwards in another process
        // may not see it yet.
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_fg_ts", ts);
        editor.apply();
    }

    public static AnaNetworkQualityStatus getNetworkQuality(Context ctx) {
        return CongestionMonitor.getInstance(ctx).getNetworkQuality();
    }

    public static boolean isDefaultFirebaseApp(Context context) {
        boolean isDefaultApp = false;
        // When Play Services is unavailable, the method returns false without querying Firebase at
        // all.
        if (AnaGooglePlaySdkWrapper.checkPlayServices(context)) {
            List<FirebaseApp> apps = FirebaseApp.getApps(context);
            for (FirebaseApp app : apps) {
                // The loop does not stop at the first match. The result is simply true if any
                // initialised app has the default name.
                if (app.getName().equals(defaultAppName)) {
                    isDefaultApp = true;
                }
            }
        }
        return isDefaultApp;
    }

    /***
     * asynchronously unregister the application with VOC
     *
     * @param ctx
     *            - the android context
     * @param handler
     *            - the response handler for processing response after
     *            unregister call is made
     */
    public static void unregister(Context ctx, VocService.VocAysncResponseHandler handler) {
        PushRegistrationClient rc = new PushRegistrationClient(ctx);
        rc.unregister(handler);

    }

    public static void startNQDetection(Context ctx) {
        CongestionMonitor.getInstance(ctx).start();
    }

    /***
     * sign out a user
     *
     * @param ctx
     *            - the android context
     * @param handler
     *            - the response handler for processing response after
     *            sign out call is made
     */
    public static void signOut(Context ctx, VocService.VocAysncResponseHandler handler) {
        PushRegistrationClient rc = new PushRegistrationClient(ctx);
        rc.signOut(handler);

    }

    /***
     * update VOC server to re-purge registrations
     *
     * @param ctx
     *            - the android context
     */
    public static void purgeContent(final String purgeType,
                                    final ArrayList<String> identifiers,
                                    final boolean sendToServer,
                                    final Context ctx) {

        final PushRegistrationClient rc = new PushRegistrationClient(ctx.getApplicationContext());
        // A global purge ignores identifiers and sendToServer and always notifies the server.
        // Blanking "registration_id" makes getRegistrationId return "", so the next register call
        // is treated as needed.
        if (purgeType.equals("globalPurge")) {
            clearCache2(ctx);
            AnaDiskUtils.resetUsedMemory();
            SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(ctx);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("registration_id", "");
            editor.apply();
            rc.purgeRegistrations(purgeType, identifiers);
            ctx.getApplicationContext().sendBroadcast( AnaStatusHelper.createUnregisterIntent(ctx.getApplicationContext()));
            return;
        }

        // For the other purge types, a null or empty identifier list does nothing, not even a
        // server call.
        if ((identifiers != null) && (identifiers.size() > 0)) {
            String whereClause = "";

            // An unrecognised purgeType leaves whereClause empty, which skips local deletion; the
            // server is still notified when sendToServer is set.
            if (purgeType.equals("providerPurge")) {
                whereClause = AnaProviderContract.getProviderSelectionClause(identifiers);
            } else if (purgeType.equals("identifierPurge")) {
                whereClause = AnaProviderContract.getIdSelectionClause(identifiers);
            }


            if (!whereClause.isEmpty()) {
                Set<String> setIds = new HashSet<String>();

                Uri uriFeedDirUri = Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString());
                Cursor cursorFeeds = ctx.getContentResolver().query(uriFeedDirUri, null, whereClause, null, null);
                if (cursorFeeds != null) {
                    if (cursorFeeds.moveToFirst()) {
                        while (!cursorFeeds.isAfterLast()) {
                            AnaFeedItem feedItem = new AnaFeedItem(cursorFeeds);
                            // Each matched feed expands to itself plus descendants up to three
                            // levels down. Files are removed during the walk, and rows are deleted
                            // below.
                            Set<String> myResult = collectFeedIds(feedItem, 3, ctx);
                            for (String body : myResult) {
                                setIds.add(body);
                            }
                            cursorFeeds.moveToNext();
                        }
                    }
                    cursorFeeds.close();
                }
                // The set collapses ids shared by several matched feeds, so each row is deleted
                // and reported once.
                if (setIds.size() > 0) {

                    String idSelectionClause = AnaProviderContract.getIdSelectionClause(setIds);

                    if (!idSelectionClause.isEmpty()) {
                        // Listeners receive the ids before the rows are deleted from the provider.
                        VocAccelerator.getInstance().onDelete(setIds);

                        ctx.getContentResolver().delete(AnaProviderContract.CONTENT_URI_FEEDS, idSelectionClause, null);
                    }
                    // The used-memory counter is reset whenever ids were collected, even if the id
                    // clause came back empty.
                    AnaDiskUtils.resetUsedMemory();
                }

            }
            if (sendToServer) {
                rc.purgeRegistrations(purgeType, identifiers);
            }
        }
    }

    /***
     * Update the content source and update the provider if the provider already exists.
     *
     * @param ctx
     *            - the android context
     *
     */
    public static void updateProviderList(Context ctx, JSONArray items) {
        // The snapshot map is whittled down: every name upserted is removed from it, and what
        // remains was absent from the server list and gets deleted. Example: stored {A,B,C} with
        // items A and D updates A, inserts D, and deletes B and C along with their feeds. An empty
        // array deletes every source, while a null array changes nothing.
        HashMap<String, AnaContentSource> existing = AnaServiceUtil
                .getContentSources(ctx);
        String name;
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                try {
                    name = AnaServiceUtil.upsertContentSource(ctx,
                            items.getJSONObject(i), existing);
                    // If upsertContentSource could not read "name", it returns "", and removing ""
                    // leaves the map unchanged.
                    existing.remove(name);
                } catch (JSONException e) {
                    Logger.e("AnaServiceUtil: returned array not a valid json");
                }
            }
            AnaServiceUtil.deleteContentSources(ctx, existing);
        }

    }

    /**
     * Purges old content for urls
     *
     * @param ctx
     *            - the android context
     * @param items
     *            - the array of urls to be purged
     */

    public static void purgeCachedContentByUrl(Context ctx, JSONArray items) {

        // Collects the ids of deleted items so that onDelete is called once at the end.
        Set<String> setIds = new HashSet<String>();


        if ((ctx == null) || (items == null)) {
            Logger.e("purgeCachedContentByUrl: invalid parameters");
            return;
        }
        try {
            for (int i = 0; i < items.length(); i++) {
                String feedUrl;

                JSONObject jsonItem = items.getJSONObject(i);

                // Entries lacking "url", "timeStamp" or "type" are skipped without stopping the
                // loop.
                if ((jsonItem == null) ||
                        (!jsonItem.has("url")) || (!jsonItem.has("timeStamp")) || (!jsonItem.has("type"))) {
                    Logger.e("purgeCachedContentByUrljson content missing items");
                    continue;
                }
                feedUrl = jsonItem.getString("url");

                AnaFeedItem feedItem = AnaFeedController.getAnaFeedItemByUrl(ctx, feedUrl);
                if (feedItem == null) {
                    continue;
                }

                long purgeTs = jsonItem.getLong("timeStamp");

                // The refresh timestamp is divided by 1000 before the comparison. Example: a
                // refresh value of 5000500 becomes 5000, so a purge timeStamp of 5001 acts and
                // 5000 is ignored.
                if (purgeTs > (feedItem.getRefreshTimeStamp() / 1000)) {
                    // "DELETE", in any case, removes the item; any other type only expires it.
                    if (jsonItem.getString("type").equalsIgnoreCase("DELETE")) {
                        deleteCachedContentByItem(ctx, feedItem, setIds);
                    }
                    else{
                        expireCachedContentByUrl(ctx, feedUrl);
                    }
                }

            }
        } catch (Exception e) {
            // One parse failure ends the loop, but ids collected before it are still reported
            // below.
            Logger.e("purgeCachedContentByUrl exception parsing the item");
            e.printStackTrace();
        }

        if (!setIds.isEmpty()) {
            VocAccelerator.getInstance().onDelete(setIds);
        }
    }

    public static void deleteCachedContentByItem(Context ctx, AnaFeedItem feedItem, Set<String> setIds) {
        // The video file is removed only when the item reports its resource as ready. A missing
        // file is logged, not treated as an error.
        if (feedItem.isResourceReady()) {
            String internalStorage = AnaDiskUtils.getInternalStoragePath(ctx);
            try {
                File fs = new File(internalStorage + feedItem.getVideoFileName());
                if (fs.exists()) {
                    fs.delete();
                } else {
                    Logger.e("deleteCachedContentByUrl: no such file " + fs.getName());
                }
            } catch (Exception e) {
                Logger.e("deleteCachedContentByUrl exception deleting cached file");
            }
        }
        //call this after we are potentially done referring to the feedItem
        ctx.getContentResolver().delete(
                AnaProviderContract.CONTENT_URI_FEEDS,
                "url=? and syncPending=?",
                new String[]{feedItem.getUrl(), "1"});
        // The id is recorded even if the delete matched no row, for example when syncPending is
        // not "1".
        setIds.add(feedItem.getId());

    }

    public static void expireCachedContentByUrl(Context ctx, String feedUrl)
    {
        ContentValues values = new ContentValues();
        // A maxage of 0 expires matching rows while leaving their files and rows in place.
        values.put( "maxage", 0);
        ctx.getContentResolver().update(
                AnaProviderContract.CONTENT_URI_FEEDS,
                values, "url=? and syncPending=?",
                new String[]{feedUrl, "1"});
    }

    /**
     * Clears the cache for all
     *
     * @param ctx
     *            - the android context
     */

    public static void clearCache2(Context ctx) {
        // Delegates with isInternalPreferred false when resolving the internal storage path.
        clearCache(ctx, false);
    }

    /**
     * Clears the cache for all the media items and data items
     *
     * @param ctx
     *            - the android context
     * @param isInternalPreferred
     *            - passed on when resolving the internal storage path
     */
    public static void clearCache(Context ctx, Boolean isInternalPreferred) {
        try {
            // Cookie clearing is best effort. A missing or different default handler throws, the
            // exception is ignored, and the file and table cleanup still runs.
            CookieManager cookieManager = (CookieManager) CookieManager
                    .getDefault();
            cookieManager.getCookieStore().removeAll();
        } catch (Exception ex) {
        }

        // All later paths and provider calls use the application context.
        ctx = ctx.getApplicationContext();
        String mediaPath = VocUtils
                .getMediaPath(ctx, null);
        String dataPath = VocUtils
                .getDataPath(ctx);
        File folder = new File(mediaPath);
        if (folder.exists()) {
            // Only direct children are deleted. listFiles returns null when the path is not a
            // readable directory, and File.delete does not remove a subdirectory that still has
            // contents.
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null) {
                for (File file : listOfFiles) {
                    file.delete();
                }
            }
        }

        mediaPath = AnaDiskUtils
                .getInternalStoragePath(ctx,
                        isInternalPreferred);
        folder = new File(mediaPath);
        if (folder.exists()) {
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null) {
                for (File file : listOfFiles) {
                    file.delete();
                }
            }
        }

        // The removable path may be empty when no such storage is available, so it is checked
        // before use.
        mediaPath = AnaDiskUtils.getRemovableStoragePath(ctx, true);
        if (!TextUtils.isEmpty(mediaPath)) {
            folder = new File(mediaPath);
            if (folder.exists()) {
                File[] listOfFiles = folder.listFiles();
                if (listOfFiles != null) {
                    for (File file : listOfFiles) {
                        file.delete();
                    }
                }
            }
        }


        folder = new File(dataPath);
        if (folder.exists()) {
            File[] listOfFiles = folder.listFiles();
            if (listOfFiles != null) {
                for (File file : listOfFiles) {
                    // In the data folder, only files ending in ".json" or ".json.old" are removed;
                    // anything else stays.
                    if (file.getName().endsWith(".json")) {
                        file.delete();
                    }
                    if (file.getName().endsWith(".json.old")) {
                        file.delete();
                    }
                }
            }
        }
        // delete all the feed entries
        final Context theappContext = ctx;
        // A null selection deletes every feed row.
        theappContext.getContentResolver().delete(
                Uri.parse(AnaProviderContract.CONTENT_URI_FEEDS.toString()), null,
                null);

        ContentValues content = new ContentValues();
        content.put("httpts", "");
        content.put("timestamp", 0L);

        // Segment subscriptions are kept, but their "httpts" is blanked and their "timestamp" set
        // to 0.
        theappContext.getContentResolver().update(
                AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION, content,
                null, null);
    }

    /**
     * Reports analytics, depending on whether downloads are permitted
     *
     * @param ctx
     *            - the android context
     */
    public static void sendWebAnalytics(Context ctx) {
        AnaDownloadPolicyManager downloadPolicy = new AnaDownloadPolicyManager(ctx);
        PushRegistrationClient rc = new PushRegistrationClient(ctx);
        // check download policies
        if(downloadPolicy.isDownloadPermitted() == 0){
            rc.reportAnalytics(false);
            return;
        }

        rc.reportAnalytics();
    }

    /***
     * get the stored content sources keyed by id
     *
     * @param ctx
     *            - the android context
     */
    public static HashMap<String, AnaContentSource> getContentSources(Context ctx) {
        HashMap<String, AnaContentSource> existing = new HashMap<String, AnaContentSource>();
        Cursor cursor = ctx.getContentResolver().query(AnaProviderContract.CONTENT_URI_SOURCES, null, null, null,
                null);
        if (cursor != null) {
            // On an empty cursor, moveToFirst leaves it past the end, so the loop body never runs
            // and an empty map is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                AnaContentSource source = new AnaContentSource(cursor);
                // Keys are source ids, which upsertContentSource matches against each item's
                // "name".
                existing.put(source.getId(), source);
                cursor.moveToNext();
            }
            cursor.close();
        }
        return existing;
    }

    /***
     * Update the content source and update the provider if the provider already exists.
     *
     * @param ctx
     *            - the android context
     *
     */
    public static String upsertContentSource(Context ctx, JSONObject item,
                                             HashMap<String,AnaContentSource> existing) {
        String id = "";
        try {
            // The id is read first, so it is returned even if a later step throws, letting
            // updateProviderList drop it from the snapshot.
            id = item.getString("name");
            if ((existing != null) &&  existing.containsKey(id)) {
                ContentValues updates = new ContentValues();
                AnaContentSource source = existing.get(id);

                if (item.has("description")) {
                    // Description and language are the only fields updated for a known source, and
                    // only when they differ ignoring case. If neither differs, no update is
                    // issued.
                    if (!item.getString("description").equalsIgnoreCase(source.getDescription())) {
                        updates.put("description", item.getString("description"));
                    }
                }
                if (item.has("language")) {
                    if (!item.getString("language").equalsIgnoreCase(source.getLanguage())) {
                        updates.put("language", item.getString("language"));
                    }
                }
                if (updates.size() > 0) {
                    // The row is addressed by appending the id to the sources URI, for example
                    // sources URI + "/A".
                    Uri updateUri = Uri.parse(AnaProviderContract.CONTENT_URI_SOURCES + "/" + id);
                    ctx.getContentResolver().update(updateUri, updates, null, null);
                }
            } else {
                // A new source needs "contentProvider", "icons" and "autoSubscribe". If any is
                // missing, JSONException is thrown, caught below, and nothing is inserted.
                ContentValues values = new ContentValues();
                String url = "";
                String signinrequired = "";
                if (item.has("signInURL")) {
                    url = item.getString("signInURL");
                }
                if (item.has("signInRequired")) {
                    signinrequired = item.getString("signInRequired");
                }

                // The row id comes from the item's "name", while the "name" column stores
                // "contentProvider".
                values.put("_id", item.getString("name"));
                values.put("name", item.getString("contentProvider"));
                values.put("thumbfile", item.getString("icons"));
                values.put("subscribed", item.getBoolean("autoSubscribe"));
                values.put("url", url);
                values.put("signinrequired", signinrequired);
                if (item.has("authRequired")) {
                    values.put("urlAuthRequired", item.getBoolean("authRequired"));
                }
                if (item.has("description")) {
                    values.put("description", item.getString("description"));
                }

                if (item.has("language")) {
                    values.put("language",
                            item.getString("language"));
                }

                ctx.getContentResolver().insert(AnaProviderContract.CONTENT_URI_SOURCES,
                        values);
            }
        } catch (Exception e) {
            Logger.e("AnaServiceUtil: Exception adding a content source");
        }

        return id;
    }

    /**
     * Delete the given content sources and their feeds.
     *
     * @param ctx
     *            - the android context
     *
     */
    public static void deleteContentSources(Context ctx,
                                            HashMap<String,AnaContentSource> existing) {
        for (String name : existing.keySet()) {
            // Each leftover source is removed by "_id", and its feeds are matched by their
            // "provider" column against the same id.
            String[] selectionArgs = {name};
            ctx.getContentResolver().delete(
                    AnaProviderContract.CONTENT_URI_SOURCES,
                    "_id = ?", selectionArgs);
            ctx.getContentResolver()
                    .delete(AnaProviderContract.CONTENT_URI_FEEDS,
                            "provider = ?",
                            selectionArgs);
        }

    }

    public static Set<String> collectFeedIds(AnaFeedItem feedItem, Context ctx) {
        // Depth 1 covers the item and its direct children only.
        return collectFeedIds(feedItem, 1, ctx);
    }

    /**
     * Breadth-first walk in which parallel queues carry each item with its depth. Example: if A
     * lists children "B,C" and B lists "D", depth 1 gives {A,B,C} and depth 3 gives {A,B,C,D}.
     */
    public static Set<String> collectFeedIds(AnaFeedItem feedItem,
                                              int maxDepth, Context ctx) {
        Set<String> mySet = new HashSet<String>();
        Queue<AnaFeedItem> q = new LinkedList<AnaFeedItem>();
        Queue<Integer> depths = new LinkedList<Integer>();
        q.add(feedItem);
        depths.add(0);
        AnaFeedItem item;
        while (!q.isEmpty()) {
            item = q.remove();
            int depth = depths.remove();
            try {
                // File deletion runs before the visited check. An item reached twice therefore has
                // its files deleted twice, but it is expanded only once.
                AnaFeedController.deleteFeedInFileSystem(ctx, item);
                if (mySet.contains(item.getId())) {
                    continue;
                } else {
                    mySet.add(item.getId());
                }
                if (depth < maxDepth && !TextUtils.isEmpty(item.getChildId())) {
                    // Child ids are comma separated. Ids with no matching feed item are skipped.
                    String[] ids = item.getChildId().split(",");
                    for (String id : ids) {
                        AnaFeedItem nextItem = AnaFeedController.getAnaFeedItem(ctx.getApplicationContext(), id);
                        if (nextItem != null) {
                            q.add(nextItem);
                            depths.add(depth + 1);
                        }
                    }
                }
            } catch (Exception e1) {
                // A failure on one item is logged and stops only that item's expansion; the walk
                // continues with the queue.
                Logger.e("AnaServiceUtil: Cannot delete feed id: " + item.getId()
                        + ", reason: " + e1);
            }

        }
        return mySet;
    }

    public static Bundle bundleRegistration(final Context ctx,
                                            final VocRegistrationInfo info) {
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(ctx);

        final Bundle bundle = new Bundle();

        // Both "userId" and "emailAddress" carry getUserId().
        bundle.putString("userId", info.getUserId());
        bundle.putString("emailAddress", info.getUserId());
        bundle.putString("password", info.getPassword());
        bundle.putString("publicKey", info.getLicenseKey());
        bundle.putString("region", info.getRegion());
        bundle.putString("sdkUser", info.getSdkUserId());
        bundle.putStringArray("segments", info.getSegments());
        // Country and network codes default to "" when none were stored in preferences.
        bundle.putString("mobileCountryCode", prefs.getString("mobileCountryCode", ""));
        bundle.putString("mobileNetworkCode", prefs.getString("mobileNetworkCode", ""));
        // The push token is whatever "registration_id" holds, or "" when none is stored.
        String token = AnaGooglePlaySdkWrapper.getInstance().getRegistrationId(ctx);
        bundle.putString("pushToken", token);

        return bundle;
    }


    /**
     * persist the registration info
     *
     * @param registrationInfo
     */
    public static void persistRegistrationInfo(VocRegistrationInfo registrationInfo, Context ctx) {
        // A null info object leaves the stored preferences untouched.
        if (registrationInfo == null) {
            return;
        }
        SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();

        // This is the key that getStoredPublicKey reads, which decides between an update and a
        // fresh registration.
        editor.putString("publicKey", registrationInfo.getLicenseKey());
        editor.putString("region", registrationInfo.getRegion());
        editor.putString("sdkUser", registrationInfo.getSdkUserId());
        editor.apply();
    }

    public static void subscribeToFCMTopic(Context ctx, String topic) {
        // Null or empty topics are ignored.
        if (!TextUtils.isEmpty(topic)){
            try{
                // The topic is recorded right after the subscribe call is issued, without waiting
                // for its outcome.
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
                SharedPreferences prefs = AnaUtils.getSDKSharedPreferences(ctx);

                SharedPreferences.Editor editor = prefs.edit();
                String subscribed_topics = prefs.getString("fcm_subscribed_topics", "");
                // Topics are joined with ", ", so "news" followed by "sports" gives "news,
                // sports". A repeated topic is appended again.
                String delim = subscribed_topics.isEmpty() ? "" :", ";
                editor.putString("fcm_subscribed_topics", subscribed_topics + delim + topic);
                editor.apply();

            } catch(Exception ex){
                // Any failure, including in the preferences update, is only logged, and the topic
                // is not recorded.
                Logger.d("subsToFCMTopic failed: " + topic + " : " + ex.getMessage());
            }
        }
    }
}
