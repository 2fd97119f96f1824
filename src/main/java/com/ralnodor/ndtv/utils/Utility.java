/*
 * Static helpers that the app's screens call directly: a flat file cache for feeds and images,
 * bitmap sampling and PNG conversion, default shared preferences, network state and word trimming.
 * Every cache method turns a URL into a file through cacheFile, so what one method stores under a
 * URL is read back by its partner with the same URL.
 */
package com.ralnodor.ndtv.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers: logging, the feed and image cache, preferences, network state and small text
 * and bitmap conversions.
 */
public class Utility {

	/**
	 * Set by Home from the display metrics; getSampleSize scales its size limit by it.
	 */
	public static int displayDensity = DisplayMetrics.DENSITY_DEFAULT;

	/**
	 * Longest image side, in dp, that is decoded without sampling.
	 */
	private static final int MAX_IMAGE_SIDE_DP = 480;

	/**
	 * The runtime points java.io.tmpdir at the app's cache directory, so the cache lives in
	 * getCacheDir(), which Home measures before calling removeCache.
	 */
	private static File cacheDir() {
		File dir = new File(System.getProperty("java.io.tmpdir"), "ndtv_cache");
		dir.mkdirs();
		return dir;
	}

	private static File cacheFile(String url) {
		// The name is the URL's hashCode in hex plus its length; for "abc" the hash 96354 gives
		// the file 17862_3.
		return new File(cacheDir(), Integer.toHexString(url.hashCode()) + "_" + url.length());
	}

	public static class Log {
		public static void d(String tag, String msg) {
			android.util.Log.d(tag, msg);
		}

		public static void i(String tag, String msg) {
			android.util.Log.i(tag, msg);
		}
	}

	public static void cacheFeed(BufferedReader reader, String url) throws IOException {
		FileWriter writer = new FileWriter(cacheFile(url));
		try {
			char[] buf = new char[8192];
			// Copies the whole reader; the writer is closed even if a read fails, but the reader
			// stays open for the caller to close.
			for (int n; (n = reader.read(buf)) != -1;) {
				writer.write(buf, 0, n);
			}
		} finally {
			writer.close();
		}
	}

	public static InputStream getInputStreamForCache(String url) {
		try {
			return new FileInputStream(cacheFile(url));
		} catch (FileNotFoundException e) {
			// A missing cache entry gives null instead of an exception, so callers check before
			// reading.
			return null;
		}
	}

	public static void cacheImage(Bitmap bitmap, String url) {
		try {
			FileOutputStream out = new FileOutputStream(cacheFile(url));
			try {
				// PNG is lossless, so the quality 100 has no effect; a failed write is printed and
				// not rethrown.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Bitmap getBitmapForImageCache(String url) {
		File f = cacheFile(url);
		return f.exists() ? BitmapFactory.decodeFile(f.getPath()) : null;
	}

	/**
	 * The smallest power of two that brings the image's longer side within the size limit.
	 */
	public static int getSampleSize(InputStream is) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		// Decoding only the bounds still reads from the stream, so decoding the image afterwards
		// needs a fresh stream.
		BitmapFactory.decodeStream(is, null, bounds);
		int side = Math.max(bounds.outWidth, bounds.outHeight);
		// At density 320 the limit is 480 * 320 / 160 = 960 px; a 3000 px side then doubles the
		// sample past 2 (1500) to 4 (750).
		int max = MAX_IMAGE_SIDE_DP * displayDensity / DisplayMetrics.DENSITY_DEFAULT;
		int sample = 1;
		while (side / sample > max) {
			sample *= 2;
		}
		return sample;
	}

	public static long dirSize(File dir) {
		long size = 0;
		// listFiles gives null for a plain file or an unreadable folder, which counts as size
		// zero; subfolders are summed recursively.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				size += f.isDirectory() ? dirSize(f) : f.length();
			}
		}
		return size;
	}

	public static void removeCache() {
		File[] files = cacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				// Only the cache folder's entries are deleted; the folder itself stays.
				f.delete();
			}
		}
	}

	public static CharSequence getRelativeTime(Context context, long time) {
		// The time is in milliseconds and is compared with now, with minutes as the finest unit
		// shown.
		return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
	}

	public static String getSharedPref(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void setSharedPref(Context context, String key, String value) {
		// commit writes the preference before returning, so a read right after sees the new value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static boolean getSharedPrefBool(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static void setSharedPrefBool(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static boolean isInternetOn(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}

	/**
	 * The first maxWords words of text, with "..." when some were cut.
	 */
	public static String getDescription(String text, int maxWords) {
		if (text == null) {
			return "";
		}
		// Words split on runs of whitespace; " a  b c d" with maxWords 2 gives "a b...", while
		// text within the limit comes back trimmed with its spacing kept.
		String[] words = text.trim().split("\\s+");
		if (words.length <= maxWords) {
			return text.trim();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < maxWords; i++) {
			sb.append(i == 0 ? "" : " ").append(words[i]);
		}
		return sb.append("...").toString();
	}

	public static String getStringFromStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			for (String line; (line = reader.readLine()) != null;) {
				// Every line, the last included, ends with a newline; an I/O failure gives null
				// rather than partial text, and the stream is not closed here.
				sb.append(line).append('\n');
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return sb.toString();
	}

	public static JSONObject parseJson(String json) throws JSONException {
		return new JSONObject(json);
	}

	public static byte[] getByteArrayOFBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// With getBimapFromByteArray this makes a round trip through PNG bytes, and null maps to
		// null both ways.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Bitmap getBimapFromByteArray(byte[] array) {
		return array == null ? null : BitmapFactory.decodeByteArray(array, 0, array.length);
	}
}
