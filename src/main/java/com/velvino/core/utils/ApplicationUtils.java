/*
 * Static helpers used across the app. They build URLs from templates, look up versions, measure
 * the screen and convert density units, and compose feedback mail. They also check
 * picture-in-picture, control the soft keyboard, re-decode strings, turn program timestamps into
 * dates and mute inline video. The only shared state is an atomic counter for view ids; each other
 * method reads what it needs from the passed Context, system services or preferences. postFeedBack
 * uses getFeedbackExtraSubject, which in turn calls getApplicationVersion and getNetworkStrength
 * to fill the mail body.
 */
package com.velvino.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.media3.common.Player;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.livetv.dto.Program;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import com.velvino.core.util.Encrypt;
import unnamed.LogMessageBuilder2;
import unnamed.DelayedTaskRunnable;
import unnamed.DrawContextRestorer;

/**
 * Application utility contains all the application level helper methods.
 */
public class ApplicationUtils {

    private static final String TAG = LogUtils.makeLogTag(ApplicationUtils.class);

	/**
	 * Next view id to hand out; it starts at 1 and after wrapping is reset to 1, so 0 is never
	 * returned.
	 */
	private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

	public static final String MAIL_ID = "apps@newsapp.example";
	public static final String DEFAULT_COMMENT = "...";

	/**
	 * Event and mail subject strings; the premium feedback one replaces the caller's subject for
	 * premium users in postFeedBack.
	 */
	public static final String APPLICATION_LAUNCH = "Application Launch";

	public static final String NDTV_PREMIUM = "SubscriptionLaunch";

	public static final String MONTHLY_PREMIUM = "Monthly Subscription";
	public static final String HALF_YEARLY_PREMIUM = "Half Yearly Subscription";
	public static final String YEARLY_PREMIUM = "Yearly Subscription";

	public static final String DOWNGRADE_PREMIUM = "Downgrade to Monthly";
	public static final String UPGRADE_PREMIUM = "Upgrade to Yearly";

	public static final String DOWNGRADE_HALF_YEARLY_PREMIUM = "Downgrade to Half Yearly";
	public static final String UPGRADE_HALF_YEARLY_PREMIUM = "Upgrade to Half Yearly";

	public static final String FEEDBACK_NDTV_PREMIUM = "Feedback - Newsapp Premium";

	private static final String TABOOLA_TAG = "Taboola";


	/**
	 * Fills the page number and page size placeholders of a URL template.
	 */
	public static String buildUrl(String path, int pageNumber, String pageSize) {
		// Every "@page" and "@size" is replaced, e.g. "list?p=@page&n=@size" with 2 and "20" gives
		// "list?p=2&n=20".
		return path.replace("@page", "" + pageNumber).replace("@size", pageSize);

	}

	/**
	 * Returns a new view id, wrapping back to 1 once it passes 0x00FFFFFF.
	 */
	public static int generateViewId() {
		int current;
		int next;
		// Compare-and-set loop: if another thread moved the counter between get and set, the set
		// fails and the loop retries with the fresh value, so two callers never get the same id.
		// For example, when current is 16777215, next would be 16777216, so it wraps to 1 and
		// 16777215 is returned.
		do {
			current = sNextGeneratedId.get();
			next = current + 1;
			if (next > 16777215) {
				next = 1;
			}
		} while (!sNextGeneratedId.compareAndSet(current, next));
		return current;
	}

    public static boolean isOreoAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isMarshMallowAndAbove() {
        return true;
    }

    public static boolean isNoughatAndAbove() {
        return true;
    }

    public static boolean isSAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
	 * gets the current timezone
	 */
	public static TimeZone getCurrentTimeZone() {
		return TimeZone.getDefault();
	}

	/**
	 * gets the application version
	 */
	public static String getAppVersionName(Context context) {
		PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return info.versionName;
    }

	/**
	 * gets the application version code
	 */
	public static int getAppVersionCode(Context context) {
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return info.versionCode;
	}

	/**
	 * Unlike getAppVersionName, a failed package lookup leaves the empty string as the result.
	 */
	public static String getApplicationVersion(Context context) {
		String version = "";
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return version;
	}

    /**
	 * gets the time zone offset in seconds
	 */
	public static int getTimeZoneOffset() {
		TimeZone timezone = getCurrentTimeZone();
		// The raw offset ignores daylight saving and is in milliseconds, so a zone at UTC+5:30
		// gives 19800000 ms and returns 19800.
		return timezone.getRawOffset() / 1000;
	}

	/**
	 * get the device height
	 */
	public static int getCurrentScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = null;
		display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.y;

	}

	/**
	 * Method to open the application in Google Play store
	 */
	public static void goToMarket(Context context) {
		try {
			// Opens this package's store listing through the market: scheme. When no app handles
			// it, the error is only printed and the user sees nothing.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static void postFeedBack(boolean isDeviceInfo, String subject, Context context, String mailAddress) {

		// An empty or null address falls back to the configured feedback mail address.
		if(TextUtils.isEmpty(mailAddress)){
            mailAddress = ConfigManager.getInstance().getCustomApiUrl("feedbackEmailAPI");
        }

		Intent emailIntent = new Intent(Intent.ACTION_SENDTO);

		emailIntent.setData(Uri.parse("mailto:"));
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailAddress});
		// Premium users always get the fixed premium subject and the passed one is ignored; others
		// get the passed subject, or "Feedback" when it is empty.
		if(!LogMessageBuilder2.isPremiumUser()){
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, TextUtils.isEmpty(subject) ? "Feedback" : subject);

        }else
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, ApplicationUtils.FEEDBACK_NDTV_PREMIUM);

		// The body is the device report when isDeviceInfo is set, else a bare newline. A null
		// context skips the body and then returns before anything is started.
		if (context != null) {
			if (isDeviceInfo)
				emailIntent.putExtra(Intent.EXTRA_TEXT, getFeedbackExtraSubject(context, "") + "\n");
			else
				emailIntent.putExtra(Intent.EXTRA_TEXT, "\n");
		}
		// NEW_TASK lets startActivity work when the context is not an Activity.
		emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		if (context == null)
			return;
		try {
			// The chooser lets the user pick a mail app; if none can take the intent, a toast
			// tells the user instead.
			context.startActivity(Intent.createChooser(emailIntent, context.getResources().getString(R.string.sending_mail)));
		} catch (android.content.ActivityNotFoundException ex) {
			UiUtil.showToastS(context.getResources().getString(R.string.feed_back_alert_msg));
			ex.printStackTrace();
		}
	}

	/**
	 * Builds the feedback mail body with the device, network and app details.
	 */

	public static String getFeedbackExtraSubject(Context context, String defaultComment) {

		String manufacturerName = android.os.Build.MANUFACTURER;
		// Upper-cases only the first letter, e.g. "acme" becomes "Acme".
		manufacturerName = manufacturerName.substring(0, 1).toUpperCase() + manufacturerName.substring(1);

		String langAbb = PreferencesManager.getInstance(context).getLanguage();
		// The language code gets an edition part only when an edition abbreviation is set and is
		// not "url", and its name has at least three characters. That length check keeps
		// substring(0, 3) in range. The code is then rebuilt from builderOf(langAbb, "_") with the
		// lowercased first three letters of the edition name appended.
		if (!TextUtils.isEmpty(PreferencesManager.getInstance(context).getEditionAbb())) {
			if (!PreferencesManager.getInstance(context).getEditionAbb().equalsIgnoreCase("url"))
				if (!TextUtils.isEmpty(PreferencesManager.getInstance(context).getEditionName()) && PreferencesManager.getInstance(context).getEditionName().length() > 2)
					langAbb = DrawContextRestorer.builderOf(langAbb, "_").append(PreferencesManager.getInstance(context).getEditionName().substring(0, 3).toLowerCase()).toString();

		}

		// The outer pattern takes 28 arguments: the passed comment and a line break, then label,
		// value and newline triples for device, network, OS, app version, language, speed, carrier
		// and token. Argument 27 is an inner format that builds the trailing signature block. The
		// push token goes in only after passing through Encrypt.encrypt.
		String deviceInfo = MessageFormat.format("{0}{1}{2} {3} {4}{5}{6} {7}{8}{9} {10}{11}{12} {13}{14}{15} {16}{17} {18}{19}{20}{21}{22}{23}{24}{25}{26}{27}",
				defaultComment, context.getString(R.string.new_line), context.getString(R.string.device_info), manufacturerName, android.os.Build.MODEL, "\n",
				context.getString(R.string.network_info), NetworkUtil.getNetworkType(context), "\n",
				context.getString(R.string.device_os), android.os.Build.VERSION.RELEASE, "\n",
				context.getString(R.string.app_version), ApplicationUtils.getApplicationVersion(context), "\n",
				context.getString(R.string.app_language), langAbb, "\n",
				context.getString(R.string.network_speed), getNetworkStrength(context), "\n",
				context.getString(R.string.network_name), NetworkUtil.getNetworkProviderName(context), "\n",
				context.getString(R.string.devicetoken_info), Encrypt.encrypt(FcmUtility.getRegistrationId(context)), "\n",
				MessageFormat.format("{0}{1} {2} {3}{4}{5} {6} {7}", "----\n",
				context.getString(R.string.sent_via), context.getString(R.string.app_name), "Android App" + "\n----", context.getString(R.string.new_line), context.getString(R.string.sent_from),
				manufacturerName.substring(0, 1).toUpperCase() + manufacturerName.substring(1), android.os.Build.MODEL));
		return deviceInfo;
	}


	/**
	 * Describes the current download speed as undefined, poor or good.
	 */
	public static String getNetworkStrength(Context context) {
		// A negative speed counts as undefined, 0 to 149 as poor, and 150 or more as good; e.g.
		// 149 gives poor and 150 gives good.
		int speed = NetworkConnectivityManager.Companion.getDownSpeed();
		if (speed < 0)
			return context.getString(R.string.network_undefined);
		else if (speed < 150)
			return context.getString(R.string.network_poor);
		else
			return context.getString(R.string.network_good);
	}

	@SuppressLint("NewApi")
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size.x;

	}

	public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

	/**
	 * * * converts dp to equivalent pixel depending on device density
	 * 
	 * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
	 * @param context Context to get resources and device specific display metrics
	 * @return A float value to represent px equivalent to dp depending on device density
	 */
	public static float convertDpToPixel(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// densityDpi / 160 is the scale against the 160 dpi baseline, so 10 dp at 480 dpi gives 10
		// × 3 = 30 px.
		float px = dp * (metrics.densityDpi / 160f);
		return px;
	}

	/**
	 * converts device specific pixels to density independent pixels.
	 *
	 * @param px A value in px (pixels) unit. Which we need to convert into db
	 * @param context Context to get resources and device specific display metrics
	 * @return A float value to represent dp equivalent to px value
	 */
	public static float convertPixelsToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Inverse of convertDpToPixel: 30 px at 480 dpi gives 30 / 3 = 10 dp.
		float dp = px / (metrics.densityDpi / 160f);
		return dp;
	}

	public static boolean isLowMediumHighDensityDevice(Context context) {
		int density = determineScreenDensity(context);

		// One named device model is treated as low density whatever density it reports.
		if (android.os.Build.MODEL.equalsIgnoreCase("Redmi 4A")) {
			return true;
		}
		// Only the low, medium and high buckets count; xhigh and above, or any other value, return
		// false.
		if (density == DisplayMetrics.DENSITY_MEDIUM || density == DisplayMetrics.DENSITY_LOW || density == DisplayMetrics.DENSITY_HIGH) {
			return true;
		}

		return false;
	}

	/**
	 * The context must be an Activity, since it is cast to one to reach the window manager. The
	 * switch only logs a bucket name, and the raw densityDpi is returned unchanged.
	 */
	public static int determineScreenDensity(Context context) {
		int density = 0;
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		density = displaymetrics.densityDpi;
		switch (density) {
		case DisplayMetrics.DENSITY_HIGH:
			LogUtils.LOGD("Device Density", "device density high");
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			LogUtils.LOGD("Device Density", "device density medium");
			break;

		case DisplayMetrics.DENSITY_LOW:
			LogUtils.LOGD("Device Density", "device density low");
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			LogUtils.LOGD("Device Density", "device density xhigh");
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			LogUtils.LOGD("Device Density", "device density xxHigh");
			break;
		case DisplayMetrics.DENSITY_XXXHIGH:
			LogUtils.LOGD("Device Density", "device density xxxHigh");
			break;
		default:
			LogUtils.LOGD("Device Density", "device density xxxHigh");
			break;

		}
		return density;
	}

	/**
	 * Computes the status bar height in pixels
	 * 
	 * @param context
	 *            The context associated with activity
	 * @return the status bar height in pixels for the given activity context
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		Resources resources = context.getResources();
		// Reads the platform's own status_bar_height dimension. When that resource is missing, it
		// falls back to 24 dp scaled by the display density and rounded up, e.g. density 2.625
		// gives ceil(63.0) = 63 px.
		int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = resources.getDimensionPixelSize(resourceId);
		} else {
			DisplayMetrics metrics = resources.getDisplayMetrics();
			result = (int) Math.ceil(24 * metrics.density);
		}
		return result;
	}
	public static String setVideoFormat(String url) {
		// Replaces each "@video_format" placeholder with the format supplied by UrlUtils.
		return url.replace("@video_format", UrlUtils.getVideoFormat());
	}

	public static boolean isChromeTabSupported(Context context) {
		if (context == null) {
			return false;
		}
		// Finds every activity that can open a web link, then asks whether any of their packages
		// also offers the Custom Tabs service. The first match returns true; a null context or no
		// match returns false.
		Intent serviceIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.newsapp.example"));
		final PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(serviceIntent, 0);
		for (ResolveInfo info : resolveInfos) {
			Intent serviceIntent1 = new Intent();
			serviceIntent1.setAction("android.support.customtabs.action.CustomTabsService");
			serviceIntent1.setPackage(info.activityInfo.packageName);
			if (pm.resolveService(serviceIntent1, 0) != null) {
				return true;
			}
		}
		return false;

	}

	public static String getString(InputStream is) throws IOException {
		StringBuilder sb = new StringBuilder();
		// readLine strips line terminators and none are added back, so "a\nb" becomes "ab". The
		// reader uses the platform default charset, and the stream is left open for the caller to
		// close.
		BufferedReader r = new BufferedReader(new InputStreamReader(is), 8192);
		String line;
		while ((line = r.readLine()) != null) {
			sb.append(line);
		}
		return sb.toString();

	}

	public static void showSoftKeyBoard(final EditText edit){
		// new Handler() binds to the calling thread's Looper, so this must be called on a thread
		// that has one, such as the main thread. The runnable runs after 200 ms.
		Handler handler=new Handler();
		handler.postDelayed(new DelayedTaskRunnable(edit,4),200);
	}

	public static void hideSoftKeyboard(Activity activity) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// getCurrentFocus is null when no view has focus; the resulting exception is caught
			// and only logged.
			inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			LogUtils.LOGD("HideSoftKeyBorad", "");
		}
	}

	public static boolean isAppRefreshEnabled(Context context){
        PreferencesManager sharedPrefs = PreferencesManager.getInstance(context.getApplicationContext());
         // Reads the "app_refresh_enable" flag stored among the notification settings.
         return   sharedPrefs.getNotificationSettings("app_refresh_enable");

    }

    public static boolean pipEnabled(Activity activity){

		// True only for a non-null activity on API 26 or later that is currently in
		// picture-in-picture mode. The null check comes before the mode call, so a null activity
		// yields false.
		boolean pipEnabled = isNoughatAndAbove() && activity !=null && isOreoAndAbove() && activity.isInPictureInPictureMode();

		return pipEnabled;
	}

    public static boolean canEnterPiPMode(Context context) {
        int op;
        // Asks AppOps whether this app's uid may use picture-in-picture. Only MODE_ALLOWED gives
        // true, so ignored, errored or default modes give false. If the app's own package cannot
        // be found, it returns true.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            op = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, applicationInfo.uid, context.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return op == AppOpsManager.MODE_ALLOWED;
    }

	public static void openPipSetting(Context context){
		final Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// Opens this app's system details screen, where the user can change the picture-in-picture
		// permission.
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		context.startActivity(intent);
	}


	public static void cancelNotification(int notificationId, Context context) {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notificationId);
	}

	public static boolean openAppFromRecentList(Context context){
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Brings forward the first of this app's tasks whose base intent carries the launcher
		// category, and returns true. Returns false when no task matches.
		for (ActivityManager.AppTask task : am.getAppTasks()) {
			Set<String> categories = task.getTaskInfo().baseIntent.getCategories();
			if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
				task.moveToFront();
				return true;
			}
		}
		return false;
	}


	public static String decodeString(String inputString) {
		if (TextUtils.isEmpty(inputString)) {
			return null;
		}

		try {
			// Treats each char as one Latin-1 byte and re-reads those bytes as UTF-8, so "Ã©"
			// becomes "é". Empty or null input returns null.
			inputString = new String(inputString.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return inputString;
		}
		return inputString;
	}

	public static String decodeStringWithoutCharset(String inputString) {
		if (TextUtils.isEmpty(inputString)) {
			return null;
		}

		try {
			// Like decodeString, but the bytes come from the platform default charset, so the
			// result depends on that charset.
			inputString = new String(inputString.getBytes(), StandardCharsets.UTF_8);
		} catch (Exception exception) {
			exception.printStackTrace();
			return inputString;
		}
		return inputString;
	}

	public static Date getProgramTime(Program program) {
		if (!TextUtils.isEmpty(program.getTimestamp())) {
			Date inputTime = null;
			Calendar currentCal = Calendar.getInstance();
			// Only hours and minutes are parsed, then the date fields are set to today's date in
			// the default time zone, e.g. "18:30" gives 18:30 today. A parse failure leaves
			// inputTime null, so null is returned; an empty timestamp also gives null.
			DateFormat timeFormat = new SimpleDateFormat("HH:mm");
			try {
				inputTime = timeFormat.parse(program.getTimestamp());
				Calendar calDate = Calendar.getInstance();
				calDate.setTime(inputTime);
				int year = currentCal.get(Calendar.YEAR);
				calDate.set(Calendar.YEAR, year);
				int month = currentCal.get(Calendar.MONTH);
				calDate.set(Calendar.MONTH, month);
				int day = currentCal.get(Calendar.DAY_OF_MONTH);
				calDate.set(Calendar.DAY_OF_MONTH, day);
				return calDate.getTime();
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return inputTime;
		}
		return null;
	}

    public static String numberFormatter(String inputString) {
        try {
            if(TextUtils.isEmpty(inputString))
                return "";

            // Formats with the default locale's number format, e.g. "1234.5678" becomes
            // "1,234.568" in an English locale. Non-numeric input comes back unchanged, and empty
            // or null input gives "".
            Double inputNumber = Double.parseDouble(inputString);
            inputString = NumberFormat.getInstance().format(inputNumber);
        } catch(Exception e){

        }

        return inputString;
    }

    public static String getVersionName(Context context) {
	    String versionName = "";
        try {
            // Same result as getApplicationVersion: the empty string when the lookup fails.
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
		return versionName;
	}

    public static String getAppVersionName() {
	    // Returns a fixed string rather than reading the installed package.
	    return "26.11.15";
    }


    /**
     * Whether the device runs Android 5.0 (API 21) or later.
     */
    public static boolean isLollypopAndAbove() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    /** Silences an inline video: its content player and its ad player, whichever exist. */
    public static void muteInLineVideos(Player videoPlayer, Player adPlayer) {
        // Volume 0 silences a player without pausing it; either player may be null and is then
        // skipped.
        if (videoPlayer != null) {
            videoPlayer.setVolume(0f);
        }
        if (adPlayer != null) {
            adPlayer.setVolume(0f);
        }
    }

    /** Gives an inline video its sound back: its content player and its ad player, whichever exist. */
    public static void unMuteInLineVideos(Player videoPlayer, Player adPlayer) {
        if (videoPlayer != null) {
            // Volume 1 is the player's full volume; a null player is skipped.
            videoPlayer.setVolume(1f);
        }
        if (adPlayer != null) {
            adPlayer.setVolume(1f);
        }
    }
}
