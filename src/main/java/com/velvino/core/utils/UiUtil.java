/*
 * Static helpers used by the screens: unit conversion and bar sizes from the theme and display
 * metrics, font-scale capping, text parsing and formatting, toasts through the application
 * context, Glide image loading and muted ExoPlayer playback of a feed item's video. The only
 * mutable state is the two static fragment tags, shared by the whole process. Both
 * isVideoAvailable and playHorizVertiVideo take a feed item's video url from getVideoUrl, so an
 * item counted as having a video is one the player is given a non-empty url for.
 */
package com.velvino.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Node;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.VideoPlaybackListener;

/** View, text and small app helpers shared by the screens. */
public final class UiUtil {
    private static final String TAG = "UiUtil";
    /** Above this system font scale the dynamic text sizes stop growing. */
    private static final float MAX_FONT_SCALE = 1.3f;

    /**
     * Held for the whole process, one tag at a time; the last value set wins.
     */
    private static String sCurrentVideoFragmentTag;
    private static String sCurrentPausedVideoFragmentTag;

    private UiUtil() {
    }

    // ---- units and sizes -----------------------------------------------------------------

    public static int dpToPx(int dp, Context context) {
        // E.g. 16dp at density 2.75 is 44px, and halves round up, so 3dp at 2.5 (7.5) gives 8.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int convertDpTOPixel(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getActionBarHeight(Activity activity) {
        TypedValue tv = new TypedValue();
        // Resolving references follows a theme attribute that points to a dimension; a theme
        // without actionBarSize gives 0.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** The y of the action bar's bottom edge: status bar plus action bar. */
    public static int getActionBarBottomY(Activity activity) {
        int statusBar = 0;
        // The platform's status bar height dimension; when it is not found, the status bar counts
        // as 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = activity.getResources().getDimensionPixelSize(id);
        }
        // E.g. a 72px status bar and a 168px action bar give 240.
        return statusBar + getActionBarHeight(activity);
    }

    /**
     * Keeps the text of the views (text views, and web pages through their text zoom) from growing
     * past MAX_FONT_SCALE of the system font.
     */
    public static void applyDynamicFontSize(View... views) {
        for (View view : views) {
            if (view == null) continue;
            // Read per view, from that view's own resources.
            float fontScale = view.getResources().getConfiguration().fontScale;
            // Web text zoom is a percentage: font scale 1.15 gives 115, and anything above 1.3
            // gives 130.
            if (view instanceof WebView) {
                ((WebView) view).getSettings().setTextZoom(Math.round(Math.min(fontScale, MAX_FONT_SCALE) * 100));
            } else if (view instanceof TextView && fontScale > MAX_FONT_SCALE) {
                TextView textView = (TextView) view;
                // The pixel text size already includes the font scale, so this brings it back to
                // what 1.3 would give, e.g. 30px at scale 1.5 becomes 26px. The current size is
                // the input, so calling this twice on one view shrinks it twice.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * MAX_FONT_SCALE / fontScale);
            }
        }
    }

    public static ViewGroup.LayoutParams getLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static FrameLayout.LayoutParams getLayoutParamsGoogleAd() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    public static LinearLayout.LayoutParams getLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public static FrameLayout.LayoutParams getFrameLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    }

    // ---- text ----------------------------------------------------------------------------

    public static Spanned getFromHtml(String html) {
        // Null is read as empty html.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static boolean isViewCanBeVisible(String text) {
        // False for null, empty or whitespace-only text.
        return !TextUtils.isEmpty(text) && !TextUtils.isEmpty(text.trim());
    }

    /**
     * Each whitespace run starts a new word. A word's first character is title-cased and the rest
     * lower-cased, with punctuation counting as a first character, so "(new york" becomes "(new
     * York".
     */
    public static String toTitleCase(String text) {
        // Null and empty text come back as they are.
        if (TextUtils.isEmpty(text)) return text;
        StringBuilder sb = new StringBuilder(text.length());
        boolean start = true;
        for (char c : text.toCharArray()) {
            if (Character.isWhitespace(c)) {
                start = true;
                sb.append(c);
            } else if (start) {
                sb.append(Character.toTitleCase(c));
                start = false;
            } else {
                sb.append(Character.toLowerCase(c));
            }
        }
        return sb.toString();
    }

    /** The string in the app's chosen language, whatever the device locale. */
    public static String getResStringLanguage(int resId, Context context) {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        // Missing preferences or an empty language keep the context's own locale.
        String language = prefs == null ? null : prefs.getLanguage();
        if (TextUtils.isEmpty(language)) return context.getString(resId);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        // The stored value is used as the locale's language code.
        config.setLocale(new Locale(language));
        // A new configuration context is made on each call, so the lookup leaves the caller's
        // context unchanged.
        return context.createConfigurationContext(config).getString(resId);
    }

    /** The "message" of a JSON error body; the body itself when it has none. */
    public static String getErrorMessage(String errorBody) {
        // A null or empty body gives "" rather than the body.
        if (TextUtils.isEmpty(errorBody)) return "";
        try {
            JsonObject json = new Gson().fromJson(errorBody, JsonObject.class);
            // A null "message" counts as missing.
            if (json != null && json.has("message") && !json.get("message").isJsonNull()) {
                // An object message, or an array message without exactly one element, throws here
                // and falls to the catch, which returns the body.
                return json.get("message").getAsString();
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            LogUtils.LOGD(TAG, "error body is not JSON");
        }
        // E.g. {"code":5} has no message and comes back whole.
        return errorBody;
    }

    /** Milliseconds of a "dd/MM/yyyy" date; null when it is not one. */
    public static Long getTimeStampFromDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        try {
            // Default-locale format, lenient as SimpleDateFormat is by default, so an out-of-range
            // day or month rolls over instead of failing, and text after the date is ignored. The
            // result is local midnight in the default time zone.
            Date parsed = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(date);
            return parsed == null ? null : parsed.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    public static void showToastS(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public static void showToastL(String message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    private static void showToast(String message, int length) {
        // Nothing is shown for an empty message or when the application getter returns null. The
        // application context lets the toast outlive the calling screen.
        if (TextUtils.isEmpty(message) || NdtvApplication.getApplication() == null) return;
        Toast.makeText(NdtvApplication.getApplication(), message, length).show();
    }

    // ---- colours and theme ---------------------------------------------------------------

    public static int getColorWrapper(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static boolean isDarkTheme(Context context) {
        return AppUtilsKt.checkIfDarkMode(context);
    }

    /** Tints the drawable (a progress indicator) in the app's accent colour. */
    public static void setColorFilter(Context context, Drawable drawable) {
        if (drawable == null) return;
        // SRC_IN keeps the drawable's own alpha shape and replaces its colour with the accent.
        drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN));
    }

    public static void hideProgressBar(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Live items show the live icon beside their slug. */
    public static void addSlugIcon(String iType, ImageView icon) {
        if (icon == null) return;
        // The check ignores case, and a null type hides the icon.
        icon.setVisibility("live".equalsIgnoreCase(iType) || "liveblog".equalsIgnoreCase(iType) ? View.VISIBLE : View.GONE);
    }

    // ---- images and videos ---------------------------------------------------------------

    public static RequestOptions getGlideRequestOption(Context context) {
        // The placeholder shows both while loading and on failure. RESOURCE keeps only the
        // decoded, transformed image on disk, not the downloaded source.
        return new RequestOptions()
                .placeholder(R.drawable.ic_place_holder)
                .error(R.drawable.ic_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /** Shows the still image in place of the player. */
    public static void downloadImageGlide(Context context, PlayerView playerView, ImageView imageView, String imageUrl) {
        if (playerView != null) playerView.setVisibility(View.GONE);
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(imageUrl).apply(getGlideRequestOption(context)).into(imageView);
    }

    /** The item's video url (its media file, else its video url); "" without one. */
    private static String getVideoUrl(NewsItems item) {
        if (item == null) return "";
        // A media file path with any non-space character wins and is returned untrimmed.
        if (!TextUtils.isEmpty(item.mediaFilePath) && !TextUtils.isEmpty(item.mediaFilePath.trim())) return item.mediaFilePath;
        return item.videourl == null ? "" : item.videourl;
    }

    /** True when the item has a video to play in the feed; vertical videos count only if allowed. */
    public static boolean isVideoAvailable(NewsItems item, boolean allowVertical) {
        // A null item gives an empty url here, so the item is not dereferenced below when it is
        // null.
        if (TextUtils.isEmpty(getVideoUrl(item))) return false;
        // Any vertical value other than 1 counts as horizontal.
        return allowVertical || item.vertical != 1;
    }

    /** Plays the item's video muted in the card; the still image stays until the video runs. */
    public static void playHorizVertiVideo(NewsItems item, View itemView, CardView playerCard, ImageView image,
                                           PlayerView playerView, ImageButton btnUnmute, List<NewsItems> items,
                                           int position, boolean looping) {
        String url = getVideoUrl(item);
        // Without a url or a player view nothing happens, and no player is made.
        if (TextUtils.isEmpty(url) || playerView == null) return;
        Context context = itemView.getContext();
        if (playerCard != null) playerCard.setVisibility(View.VISIBLE);
        // A new player is made on every call. Nothing in this helper releases it, so whoever
        // clears the player view must do so.
        ExoPlayer player = new ExoPlayer.Builder(context).build();
        // Starts muted with no on-screen controls. The listener gets the unmute button, the list
        // and position, the loop flag and the thumbnail.
        player.setVolume(0f);
        playerView.setUseController(false);
        playerView.setPlayer(player);
        player.addListener(new VideoPlaybackListener(playerView, btnUnmute, item, items, position, looping, player, image, item.thumb_image));
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
        // Playback starts once prepare has buffered enough.
        player.setPlayWhenReady(true);
    }

    /** The item's nodes: as stored, else parsed from its node JSON. */
    public static Node getNodesFromDbOrApi(NewsItems item) {
        if (item == null) return null;
        // Stored nodes win over the JSON, even when both exist.
        if (item.nodes != null) return item.nodes;
        if (TextUtils.isEmpty(item.nodeType)) return null;
        try {
            // Gives null for a null item, an empty node JSON or JSON that Gson rejects.
            return new Gson().fromJson(item.nodeType, Node.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String getCurrentVideoFragmentTag() {
        return sCurrentVideoFragmentTag;
    }

    public static void setCurrentVideoFragmentTag(String tag) {
        sCurrentVideoFragmentTag = tag;
    }

    public static void setCurrentPAusedVideoFragmentTag(String tag) {
        sCurrentPausedVideoFragmentTag = tag;
    }

    // ---- app -----------------------------------------------------------------------------

    /** Restarts the app at its launcher screen (the message, when given, is shown first). */
    public static void triggerRestartApp(Activity activity, String message) {
        // A null activity does nothing at all, not even the toast.
        if (activity == null) return;
        // The toast uses the application context, so it stays up after this activity finishes.
        if (!TextUtils.isEmpty(message)) showToastS(message);
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // With no launch intent the activity keeps running.
        if (intent == null) return;
        // CLEAR_TASK with NEW_TASK empties the existing task, so the launcher screen starts as its
        // only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
    }
}
