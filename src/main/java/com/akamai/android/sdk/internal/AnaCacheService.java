/*
 * Runs cache and sync work for the SDK as a JobIntentService: enqueueWork drops FORCE_FILL_CACHE
 * and PREPARE_SYNC requests that arrive within a minute of the last accepted one, and onHandleWork
 * dispatches each intent by action. Forced, periodic and prepare-sync requests go through
 * postStatusToServer, which can call handleNotification, which runs performFullCacheFill to sync
 * and download content with a fresh CacheFiller. The download policy is checked again at each of
 * these steps, and a return of 0 means downloads are permitted. State is shared through the static
 * syncRunning and periodicSyncFlag fields and through SDK shared-preference keys such as
 * last_post_status, last_cache_fill, pending_sync and abortedNotification.
 */
package com.akamai.android.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.VocRegistrationInfo;
import com.akamai.android.sdk.VocService;
import com.akamai.android.sdk.db.AnaProviderContract;
import com.akamai.android.sdk.util.AnaDiskUtils;
import com.akamai.android.sdk.util.AnaUtils;
import com.akamai.android.sdk.util.VocUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Service used for cache operations such as init cache fill, full cache fill 
 * and purge operations on the ds client.
 * Service can be started with different actions
 * com.akamai.anaina.INIT_CACHE - to initialize cache
 * com.akamai.anaina.PERIODIC_FILL_CACHE - to perform periodic cache fill
 * com.akamai.anaina.FORCE_FILL_CACHE - to perform one-off triggered cache fill
 * com.akamai.anaina.NOTIFICATION_FILL_CACHE - to perform notification based cache fill
 * com.akamai.anaina.PREPARE_SYNC - to prepare to sync cache
 * com.akamai.anaina.PURGE_CACHE - to initiate purge of content
 *
 */
public class AnaCacheService extends JobIntentService {
	/**
	 * One minute (60000 ms); it sets the minimum gap between status posts in shouldPostStatus and,
	 * through cacheFillInterval, the enqueue throttle.
	 */
	public static final long postStatusInterval;
	/**
	 * Five minutes (300000 ms); a foreground fill runs only when more time than this has passed
	 * since last_post_status.
	 */
	public static final long foregroundInterval;
	static {
		postStatusInterval = TimeUnit.MINUTES.toMillis(1);
		foregroundInterval = TimeUnit.MINUTES.toMillis(5);
	}
	/**
	 * Static and volatile, so every service instance in the process sees the same flag;
	 * performPeriodicFill, performForceFill and PREPARE_SYNC skip their work while it is true.
	 */
	public static volatile boolean syncRunning = false;
	/**
	 * isDownloadPermitted returns 0 when downloads are allowed and otherwise a failure code, which
	 * is passed to describePolicyFailure and createPolicyResultIntent.
	 */
	public AnaDownloadPolicyManager downloadPolicyManager;
	/**
	 * Set to true after a PREPARE_SYNC status post, and reset to false by every
	 * setSyncInProgress(false) call.
	 */
	public static boolean periodicSyncFlag = false;
	public PushRegistrationClient syncRequestSender;
	public static final Object REGISTER_UPDATE_LOCK = new Object();
	/**
	 * The same one-minute value as postStatusInterval, used by isIntervalElapsed to throttle
	 * repeated actions.
	 */
	public static final long cacheFillInterval = AnaCacheService.postStatusInterval;

	public AnaCacheService() {
		super();
		// Both helpers take this service as their Context, so they are created once per service
		// instance.
		this.downloadPolicyManager = new AnaDownloadPolicyManager(this);
		syncRequestSender = new PushRegistrationClient(this);
	}

	/**
	 * Check the parameter passed in the intent and returns true if the time interval for that parameter is crossed and
	 * ready for sync. Returns false otherwise;
	 *
	 * @param context
	 * @param intent
	 * @return true or false
	 */
	public static boolean isIntervalElapsed(Context context, Intent intent) {
		// Example: FORCE_FILL_CACHE accepted at time T, then requested again at T+30000 gives
		// 30000 > 60000, which is false, so it is rejected; at T+61000 it passes. A missing key
		// reads as 0, so the first request always passes.
		final SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(context);
		long lastTime;

		// A missing intent or action counts as elapsed, so no throttling applies to it here.
		if (intent == null || intent.getAction() == null) {
			return true;
		}

		// Only these two actions are throttled; each one's timestamp is stored under the action
		// string itself by recordTimestamp.
		switch (intent.getAction()) {
			case "com.akamai.anaina.FORCE_FILL_CACHE":
				lastTime = sharedPref.getLong("com.akamai.anaina.FORCE_FILL_CACHE", 0L);
				return (System.currentTimeMillis() - lastTime) > cacheFillInterval;

			case "com.akamai.anaina.PREPARE_SYNC":
				lastTime = sharedPref.getLong("com.akamai.anaina.PREPARE_SYNC", 0);
				return (System.currentTimeMillis() - lastTime) > cacheFillInterval;

			default:
				return true;
		}
	}

	/**
	 * Checks if cache fill service/activity can post status of client.
	 *
	 * @return true if posting status is OK, otherwise false.
	 */
	private boolean shouldPostStatus() {
		Context ctx = getApplicationContext();
		SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(ctx);
		// Posting needs more than a minute since last_post_status. When idleDetectionTime is
		// positive, the device must also have been in the foreground recently. Example: idle time
		// 3600000 and last_fg_ts two hours ago gives 7200000 <= 3600000, which is false, so no
		// post.
		long lastTimePosted = sharedPref.getLong("last_post_status", 0);
		if (System.currentTimeMillis() - lastTimePosted > postStatusInterval) {
			long idleTime = sharedPref.getLong("idleDetectionTime", 0);
			if ((idleTime > 0)) {
				long lastFgTs = sharedPref.getLong("last_fg_ts", 0); // see if lapsed time since silent push is very high compared to last foreground time
				return (AnaUtils.getCurrentUTCTimeInMillis() - lastFgTs) <= idleTime;
			}
			return true;
		}
		return false;
	}

	/**
	 * Perform the periodic cache fill.
	 */
	private void performPeriodicFill() {
		long lastCacheFill = 0;
		// Marks the sync as running before any work so that a concurrent force fill or
		// PREPARE_SYNC backs off.
		if (!isSyncInProgress()) {
			setSyncInProgress(true);

			// Broadcast the VOC status before the periodic fill
			Intent statusIntent = new Intent();
			statusIntent.addCategory("com.akamai.android.sdk");
			statusIntent
					.setAction("com.akamai.android.sdk.ACTION_VOC_STATUS");
			// The status broadcast is sent with CACHE_INIT_RESPONSE false before the network
			// check, so it goes out even when there is no network.
			statusIntent.putExtra(
					"com.akamai.anaina.CACHE_INIT_RESPONSE", false);
			this.sendBroadcast(statusIntent);

			if (this.downloadPolicyManager.isNetworkAvailable()) {
				SharedPreferences sdkSharedPreferences = AnaUtils
						.getSDKSharedPreferences(this.getApplicationContext());
				lastCacheFill = sdkSharedPreferences.getLong(
						"last_cache_fill", 0);

				// 10800000 ms is three hours. A post needs an earlier fill (lastCacheFill > 0)
				// older than that, or a notification that was aborted by policy; a device that has
				// never filled does not post on the age test alone.
				if ((lastCacheFill > 0 && System.currentTimeMillis()
						- lastCacheFill > 10800000L)
						|| isAbortedServerNotification(this)) {
					// Empty notification and no force means postStatusToServer posts status only
					// and does not start a cache fill from here.
					postStatusToServer(false, "", false);
					setAbortedServerNotification(this, false);
				}

			} else {
				Logger.d("AnaCacheService: No network");
			}

			// Cleared whether or not a post happened; this also resets periodicSyncFlag.
			setSyncInProgress(false);
		} else {
			Logger.d("AnaCacheService: Sync already in progress");
		}

	}

	/**
	 * Writes skip_policy as false; postStatusToServer calls it after every post that the policy
	 * permitted.
	 */
	public static void clearPolicySkip(Context context) {
		SharedPreferences sdkSharedPreferences = AnaUtils
				.getSDKSharedPreferences(context);
		SharedPreferences.Editor editor = sdkSharedPreferences.edit();
		editor.putBoolean("skip_policy", false);
		editor.apply();
	}

	private void performInitFill() {
		// Fills only when the data directory holds no .json file; the media path is set first so
		// downloads have a target directory.
		if (hasNoCachedData()) {
			setSyncInProgress(true);
			this.setDefaultMediaPath();
			performFullCacheFill("", true, false);
		}
		// else No init needed
		setSyncInProgress(false);

	}
	
	public static void detectCongestion(Context context) {
		CongestionMonitor.getInstance(context).detectCongestion();
	}
	
	/**
	 * Creates the internal storage directory when it is missing and stores its path under
	 * media_path; any exception is only logged, so the init fill continues.
	 */
	private void setDefaultMediaPath() {
		try {
			String defaultMediaPath = AnaDiskUtils
					.getInternalStoragePath(getApplicationContext());
			File internalStorage = new File(defaultMediaPath);
			if (!internalStorage.exists()) {
				internalStorage.mkdirs();
			}
			SharedPreferences sdkSharePref = AnaUtils
					.getSDKSharedPreferences(getApplicationContext());
			sdkSharePref.edit()
					.putString("media_path", defaultMediaPath)
					.apply();
			Logger.d("AnaCacheService Default media path set for MAP SDK "
					+ defaultMediaPath);
		} catch (Exception e) {
			Logger.d("Exception setting default path " + e);
		}
		return;
	}
	
	/**
	 * Enqueue work the JobIntentService, if data in intent satisfy time limit conditions
	 * @param context
	 * @param work
	 */
	public static synchronized void enqueueWork(Context context, Intent work) {
		// Static synchronized, so the interval check and the timestamp write happen together for
		// concurrent callers in the process. The timestamp is recorded when the work is accepted,
		// not when it runs, and any exception drops the work after logging.
		try{
			//Check for time interval and allow only necessary intents
			if (!isIntervalElapsed(context, work)){
				Logger.d("AnaCacheService: " + work.getAction() + " called within interval");
				return;
			}
			AnaCacheService.recordTimestamp(context, work.getAction());//save timestamp for this intent
			// Every call passes the same job id, as JobIntentService expects for a single service
			// class.
			JobIntentService.enqueueWork(context, AnaCacheService.class, 7853, work);
		}catch(Exception e){
			Logger.e("Enqueue work exception " + e);
		}

	}
	/**
	 * Returns true when the directory cannot be listed (listFiles returns null) or holds no file
	 * ending in .json; the loop stops at the first match.
	 */
	private boolean hasNoCachedData() {
		boolean hasNoCachedData = true;
		String path = VocUtils.getDataPath(this.getApplicationContext());
		File cacheDir = new File(path);
		File[] listFiles = cacheDir.listFiles();
		if (listFiles != null) {
			for (int i = 0; i < listFiles.length; i++) {
				File file = listFiles[i];
				if (file.getName().endsWith(".json")) {
					hasNoCachedData = false;
					break;
				}
			}
		}
		return hasNoCachedData;
	}

	/*
     * Checks whether SDK was upgraded.
     * If so re-register with new version.
     */
    private void checkSdkVersion() {

        Context context = getApplicationContext();
        SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The default "Unknown" means a first run with no stored version counts as a change. On a
        // case-insensitive mismatch both versions are saved and the registration is updated.
        String oldVersion = sharedPref.getString("sdk_version", "Unknown");
        String currentVersion = AnaUtils.getBuildVersion();
        if(!oldVersion.equalsIgnoreCase(currentVersion)){

            editor.putString("sdk_version_old", oldVersion);
            editor.putString("sdk_version", currentVersion);
            editor.apply();

            syncRequestSender.updateRegistration(null, false, false, true);
        }
    }
    
	public static String getResponseStr(Context context) {
		return CongestionMonitor.getInstance(context).getResponseStr();
	}
	
	public static boolean isAbortedServerNotification(Context ctx) {
		SharedPreferences sharedPref = AnaUtils
				.getSDKSharedPreferences(ctx);

		return sharedPref.getBoolean(
				"abortedNotification", false);
	}
	
	public static boolean isPendingSync(Context ctx) {
		SharedPreferences sdkSharedPreferences = AnaUtils
				.getSDKSharedPreferences(ctx);
		return sdkSharedPreferences.getBoolean("pending_sync", false);
	}

	/**
	 * Synchronized on the class together with setSyncInProgress, so the flag and periodicSyncFlag
	 * change as one step.
	 */
	public static synchronized boolean isSyncInProgress() {
		return syncRunning;
	}
	
	public static boolean ispPeriodicSyncFlagSet() {
		return periodicSyncFlag;
	}

	public static void setAbortedServerNotification(Context ctx,
			boolean isAborted) {

		SharedPreferences sharedPref = AnaUtils
				.getSDKSharedPreferences(ctx);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean(
				"abortedNotification", isAborted);
		editor.apply();
	}
	
	public static void setPendingSync(Context ctx, boolean pendingSync) {
		SharedPreferences sdkSharedPreferences = AnaUtils
				.getSDKSharedPreferences(ctx);
		SharedPreferences.Editor editor = sdkSharedPreferences.edit();
		editor.putBoolean("pending_sync", pendingSync);
		editor.apply();
	}
	
	public static synchronized void setSyncInProgress(boolean isSyncRunning) {
		AnaCacheService.syncRunning = isSyncRunning;
		// Ending a sync always clears periodicSyncFlag too, so the flag set by PREPARE_SYNC lasts
		// only until the next sync finishes.
		if (!isSyncRunning) {// Set periodic sync false Always if sync done
			AnaCacheService.periodicSyncFlag = false;
		}
	}

	@Override
	public void onHandleWork(@NonNull Intent intent) {
		if (intent == null || intent.getAction() == null) {
			return;
		}
		//initialise VocService
		VocService.createVocService(this);
		// VocService and the content provider are set up before dispatch, because every branch
		// below may reach code that reads them.
		Context context = getApplicationContext();
		//initialize content provider
		AnaProviderContract.initialize(context);
		Logger.d("AnaCacheService: " + intent.getAction());

		// Actions that match none of these branches are ignored.
		if (intent.getAction().equals("com.akamai.anaina.INIT_CACHE")) {
			Logger.d("AnaCacheService: Init cache request");
			performInitFill();

		} else if (intent.getAction().equals("com.akamai.anaina.CLEAR_CACHE")) {
			Logger.d("AnaCacheService: Clear cache request");
			AnaServiceUtil.clearCache2(this);
		} else if (intent.getAction().equals("com.akamai.anaina.PERIODIC_FILL_CACHE")) {
			//GCM token availability check for periodic poller
			AnaGooglePlaySdkWrapper googlePlaySdkWrapper = AnaGooglePlaySdkWrapper.getInstance();
			// The periodic fill runs only when a push registration id exists for the device.
			if (!TextUtils.isEmpty(googlePlaySdkWrapper.getRegistrationId(context))){//Do only if device has GCM token
				Logger.d("AnaCacheService: Periodic fill cache request");
				performPeriodicFill();
			}
		} else if (intent.getAction().equals("com.akamai.anaina.FORCE_FILL_CACHE")) {
			Logger.d("AnaCacheService: Force fill cache request");
			// The version check runs first, so any re-registration for a new SDK version happens
			// before the status post.
			checkSdkVersion();
			performForceFill(false);
		} else if (intent.getAction().equals(
				"com.akamai.anaina.NOTIFICATION_FILL_CACHE")) {
			Logger.d("AnaCacheService: Notification based fill cache request");
			String notification = "";
			if (intent.hasExtra("notification")) {
				notification = intent
						.getStringExtra("notification");
			}
			Logger.dd("AnaCacheService: Notification data: " + notification);
			// The foreground flag defaults to false when the extra is absent.
			handleNotification(notification, intent.getBooleanExtra("com.akamai.anaina.FOREGROUND_FILL_CACHE",false));

		} else if (intent.getAction().equals("com.akamai.anaina.PREPARE_SYNC")) {
			Logger.d("AnaCacheService: Prepare sync cache request");
			// When posting is due and no sync is running, gcm_recv_ts is recorded and status is
			// posted, with the vocsdk extra (empty if absent) passed as the notification. A
			// non-empty notification leads on to handleNotification.
			if (shouldPostStatus() && !isSyncInProgress()) {
				SharedPreferences sdkSharedPreferences = AnaUtils.getSDKSharedPreferences(this.getApplicationContext());
				SharedPreferences.Editor editor = sdkSharedPreferences.edit();
				editor.putLong("gcm_recv_ts",
						AnaUtils.getCurrentUTCTimeInMillis());
				editor.apply();

				postStatusToServer(false, intent.hasExtra("com.akamai.vocsdk")
						? intent.getStringExtra("com.akamai.vocsdk") : "", false);
				// Set after postStatusToServer returns, so the reset done by any
				// setSyncInProgress(false) during that call does not clear it.
				periodicSyncFlag = true;
			} else {
				Logger.d("AnaCacheService: Prepare sync req within cache fill interval");
			}

		} else if (intent.getAction().equals("com.akamai.anaina.PURGE_CACHE")) {
			String purgeType = intent.getStringExtra("purgeType");
			// isPurgeRequire defaults to true; purgeId is null when the extra is absent.
			boolean isPurgeRequire = intent.getBooleanExtra("isPurgeRequire", true);
			ArrayList<String> purgeId = intent.getStringArrayListExtra("purgeId");
			Logger.d("AnaCacheService: purge cache request " + purgeType + " " + purgeId);
			AnaServiceUtil.purgeContent(purgeType, purgeId, isPurgeRequire, this);

		} else if (intent.getAction().equals("com.akamai.anaina.FOREGROUND_FILL_CACHE")) {
			// Runs only when more than five minutes have passed since last_post_status.
			if (isForegroundFillDue()) {
				Logger.d("AnaCacheService: FG fill cache request");
				performForceFill(true);
			} else {
				Logger.d("AnaCacheService: FG fill cache request within the threshold");
			}
		}
	}

	public static void reRegisterIfNeeded(Context context) {
		SharedPreferences sharedPref = AnaUtils.getSDKSharedPreferences(context);
		// Does nothing unless re_register_on_cache_fill is true. It then rebuilds the registration
		// from the stored publicKey, region and sdkUser, each defaulting to an empty string, plus
		// the subscribed segments.
		boolean doReRegister = sharedPref.getBoolean("re_register_on_cache_fill", false);

		if (doReRegister) {

			String vocPK = sharedPref.getString("publicKey", "");
			VocRegistrationInfo vocRegistrationInfo = new VocRegistrationInfo(vocPK);
			String region = sharedPref.getString("region", "");
			vocRegistrationInfo.setRegion(region);

			String sdkUser = sharedPref.getString("sdkUser", "");
			vocRegistrationInfo.setSdkUserId(sdkUser);

			// collect the set of active segments and add to registration

			// get segmentlnames
			String selection = "subscribed=?";
			Uri uri = Uri.parse(AnaProviderContract.CONTENT_URI_SEGMENT_SUBSCRIPTION.toString());
			ContentResolver contentResolver = context.getContentResolver();

			// Selects the sgmntlname column of every segment row where subscribed equals "1".
			Cursor query = contentResolver.query(uri, new String[]{
							"sgmntlname"},
					selection, new String[]{"1"}, null);

			if (null != query) {
				String[] segmentIds;

				// Segments are set only when the cursor has rows; the array is sized from getCount
				// and filled in cursor order. An empty result leaves the segments unset.
				if (query.moveToFirst()) {
					segmentIds = new String[query.getCount()];
					int index = 0;
					while (!query.isAfterLast()) {
						segmentIds[index] = query.getString(0);
						query.moveToNext();
						index++;
					}
					vocRegistrationInfo.setSegments(segmentIds);
				}
				query.close();
			}

			Bundle eclecticRegistrationInfo = AnaServiceUtil.bundleRegistration(context, vocRegistrationInfo);
			PushRegistrationClient pushRegistrationClient = new PushRegistrationClient(context);
			// The response handler is bound to the main looper, so its callbacks run there; both
			// outcomes are only logged.
			pushRegistrationClient.register(eclecticRegistrationInfo, new VocService.VocAysncResponseHandler(new Handler(Looper.getMainLooper())) {
				@Override
				public void onFailure(String errorMsg) {
					Logger.e("AnaCacheService: postStatusToServer, re-registration failed with error message:  " + errorMsg);
				}

				@Override
				public void onSuccess() {
					Logger.d("AnaCacheService: postStatusToServer, re-registration success!!!");
				}
			});
		}
	}

	public static void recordTimestamp(Context mContext, String intentAction) {
		SharedPreferences sharedPreferences = AnaUtils
					.getSDKSharedPreferences(mContext);//get reference to the sp
			SharedPreferences.Editor spEditor = sharedPreferences.edit();
			// Keyed by the intent action string, which isIntervalElapsed reads back.
			spEditor.putLong(intentAction, System.currentTimeMillis());
			spEditor.apply();
		
	}
	
	/**
	 * Process push notification for kill switch and refresh content
	 * 
	 * @param notification
	 * @param isFGFillNeeded
	 */
	private void handleNotification(String notification, boolean isFGFillNeeded) {

		//Kill switch check is done before policy verification
		
		if (!TextUtils.isEmpty(notification)) {
			// A payload vocId is checked only when it is non-empty. A disabled payload sets
			// kill_switch, signs out and returns without any cache fill.
			AnaNotificationData ndc = new AnaNotificationData(notification);
			//if payload contains a voc id and its value doesn't match the current value for voc id, ignore
			if (!TextUtils.isEmpty(ndc.getVocId()) && !ndc.getVocId().equals(AnaUtils.getVocId(this.getApplicationContext()))) {
				Logger.e("AnaCacheService: Notification vocId mismatch...ignore");
				return;
			}
			if (ndc.isDisabled()) {
				SharedPreferences sdkSharedPref = AnaUtils
						.getSDKSharedPreferences(this.getApplicationContext());
				SharedPreferences.Editor editor = sdkSharedPref.edit();
				editor.putBoolean("kill_switch", true);
				editor.apply();
				Logger.e("AnaCacheService: Notification Kill Switch...");
				AnaServiceUtil.signOut(this.getApplicationContext(), null);
				return;
			} 
		} 
		
		// do cache fill
		setSyncInProgress(true);
		// On policy failure abortedNotification is set, which makes the next performPeriodicFill
		// post status again regardless of the three-hour age.
		int policyFailureCode = this.downloadPolicyManager
				.isDownloadPermitted();
		if (policyFailureCode == 0) {
			int newContentCount = performFullCacheFill(notification, false,
					isFGFillNeeded);
			// The new-content broadcast goes out only when at least one item was downloaded.
			if (newContentCount > 0) {
				Intent newContentIntent = AnaStatusHelper
						.createNewContentIntent(this.getApplicationContext(),
								newContentCount);
				this.sendBroadcast(newContentIntent);
			}
		} else {
			setAbortedServerNotification(this, true);

			Logger.dd("AnaCacheService: performCacheFill: Outside policy window: "
					+ AnaDownloadPolicyManager
							.describePolicyFailure(policyFailureCode));

			Intent policyResultIntent = AnaStatusHelper
					.createPolicyResultIntent(this.getApplicationContext(),
							policyFailureCode);
			this.sendBroadcast(policyResultIntent);
		}

		setSyncInProgress(false);
	}

	private boolean isForegroundFillDue() {
		long lastTimePosted = AnaUtils
				.getSDKSharedPreferences(this.getApplicationContext()).getLong(
						"last_post_status", 0);
		return (System.currentTimeMillis() - lastTimePosted > foregroundInterval);
	}

	private void performForceFill(boolean foregroundFill) {
		// With foregroundFill false, postStatusToServer(true, ...) goes on to handleNotification
		// with an empty notification and runs a full fill. With foregroundFill true it only posts
		// status.
		if (!isSyncInProgress()) {
			setSyncInProgress(true);

			int policyFailCode = this.downloadPolicyManager.isDownloadPermitted();
			if (policyFailCode == 0) {
				postStatusToServer(true, "", foregroundFill); // force fill
			} else {
				Logger.dd("AnaCacheService: initForceCacheFill: policy failure: "
						+ AnaDownloadPolicyManager
								.describePolicyFailure(policyFailCode));

				// Only a foreground request reports the policy failure through a CacheFiller, and
				// it passes an empty notification.
				if (foregroundFill) {
					// report the policy state
					CacheFiller filler = createCacheFiller(this
							.getApplicationContext());
					filler.reportPolicyFailure("");
				}

				Intent policyResultIntent = AnaStatusHelper
						.createPolicyResultIntent(this.getApplicationContext(),
								policyFailCode);
				this.sendBroadcast(policyResultIntent);
			}
			setSyncInProgress(false);
		} else {
			Logger.d("AnaCacheService: Sync already in progress");
		}
	}

	/**
	 * Performs a full cache fill when the download policy allows it: syncs with
	 * the server and downloads content unless the sync result says to skip it.
	 *
	 * @param notification
	 * @param initialCacheFill
	 * @param isForgroundCacheFill
	 */
	private int performFullCacheFill(String notification,
			boolean initialCacheFill, boolean isForgroundCacheFill) {
		int numDownloads = 0;
		// The policy is checked again here because callers can reach this method without a recent
		// check, for example the init fill.
		CacheFiller filler = createCacheFiller(this.getApplicationContext());
			
		int policyFailCode = this.downloadPolicyManager.isDownloadPermitted();
		if (policyFailCode == 0) {
			// Notify Service that we are going to be doing a full cache fill
			Intent statusIntent = AnaStatusHelper
					.createCacheSyncStartIntent(this.getApplicationContext());
			this.sendBroadcast(statusIntent);

			// The fill time is stored before the sync starts, so last_cache_fill records the
			// attempt even when the sync or download fails.
			this.setLastCacheFillTime(System.currentTimeMillis());
			SyncResultHolder.SyncResult result = filler.sync(initialCacheFill,
					notification);

			// The content download is skipped when an init fill got no manifest, when the register
			// update failed, or when a foreground fill got no manifest; these tests run in this
			// order.
			if (initialCacheFill && !result.isManifestDownloaded()) {
				Logger.e("AnaCacheService: Unable to download manifest on init cache");
			} else if (result.isRegisterUpdateFailed()) {
				Logger.e("AnaCacheService: Register update failed, skip content download");
			} else if (isForgroundCacheFill && !result.isManifestDownloaded()) {
				// Foregroind request failed to download manifest
				Logger.d("AnaCacheService: Foreground sync and NO manifest download, skip content download");
			} else {
				filler.prepareDownloads();
				numDownloads = filler.downloadContent();
			}

			// The sync-done broadcast is suppressed when the download manager reports a sign-out.
			if(!AnaDownloadManager.getInstance(getApplicationContext()).isSignOut()) {
				Intent syncDoneIntent = AnaStatusHelper
						.createCacheSyncDoneIntent(this.getApplicationContext());
				this.sendBroadcast(syncDoneIntent);
			}
		} else {
			Logger.dd("AnaCacheService: doFullCacheFill, policy failure: "
					+ AnaDownloadPolicyManager
							.describePolicyFailure(policyFailCode));

			Intent policyResultIntent = AnaStatusHelper
					.createPolicyResultIntent(this.getApplicationContext(),
							policyFailCode);
			this.sendBroadcast(policyResultIntent);
		}

		// Cleared on both the permitted and the refused path; postStatusToServer sets it to true
		// before posting.
		setPendingSync(this, false);
		return numDownloads;
	}
	
	/**
	 * The value stored here feeds the three-hour test in performPeriodicFill.
	 */
	private void setLastCacheFillTime(long cacheFillTime) {
		SharedPreferences sharedPref = AnaUtils
				.getSDKSharedPreferences(this.getApplicationContext());
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong("last_cache_fill", cacheFillTime);
		editor.apply();
	}

	/**
	 * Posts the client status to the server and, when the download policy
	 * allows it, runs the cache fill for a notification or a forced fill.
	 */
	private void postStatusToServer(boolean initForceCacheFill, String notification, boolean foregroundFill) {
		
		SharedPreferences sdkSharedPreferences = AnaUtils
		.getSDKSharedPreferences(getApplicationContext());
		
		boolean delayRegister = sdkSharedPreferences.getBoolean("delay_registration", false);
		
		// When delay_registration is true, re-registration is skipped for this post.
		if (!delayRegister) {
			reRegisterIfNeeded(getApplicationContext());
		}

		VocService eclecticSdk = VocService
				.createVocService(getApplicationContext());
		// An inactive registration ends the call at this point, with no post and no broadcast.
		if (!eclecticSdk.getRegistrationStatus().isActive()) {
			Logger.e("AnaCacheService: postStatusToServer: not registered");
			return;
		}

		// A stored SSL error is handled once and the flag is then cleared, so the next post does
		// not handle it again.
		if (sdkSharedPreferences.getBoolean("sslError", false)) {
			syncRequestSender.handleSslError(false);
			sdkSharedPreferences.edit().putBoolean("sslError", false)
					.apply();
		}

		int policyFailCode = this.downloadPolicyManager.isDownloadPermitted();
		if (policyFailCode == 0) {

			// Marked pending before the post; performFullCacheFill clears it when a fill
			// completes.
			setPendingSync(getApplicationContext(), true);
			syncRequestSender.prepareStatusPost(false);
			syncRequestSender.postStatus(foregroundFill, initForceCacheFill, foregroundFill);

			// A fill runs only for non-foreground calls that carry a notification or a force.
			// Example: (force true, "", fg false) fills; (false, "", false) from a periodic call
			// does not; (true, "", true) does not.
			if ((!TextUtils.isEmpty(notification) && !foregroundFill) || (initForceCacheFill && !foregroundFill)) {
				handleNotification(notification, false);
			}
			
			clearPolicySkip(getApplicationContext()); // clear in case once got skipped previously

		} else {
			Logger.d("AnaCacheService: postStatusToServer, policy failure: "
					+ AnaDownloadPolicyManager
							.describePolicyFailure(policyFailCode));

			// The failure is reported to the filler only when a notification exists. The
			// abortedNotification flag is set either way, so the periodic fill retries later.
			if (!TextUtils.isEmpty(notification)) {
				createCacheFiller(getApplicationContext()).reportPolicyFailure(notification);
			}

			Intent policyResultIntent = AnaStatusHelper
					.createPolicyResultIntent(
							this.getApplicationContext(), policyFailCode);
			this.sendBroadcast(policyResultIntent);
			
			setAbortedServerNotification(getApplicationContext(), true);
		}
	}
	
	public static CacheFiller createCacheFiller(Context context) {
		// Each call creates a new DefaultCacheFiller, so no filler state carries over between
		// fills.
		DefaultCacheFiller filler = new DefaultCacheFiller(context);

		return filler;// new instance for every request

	}
}
