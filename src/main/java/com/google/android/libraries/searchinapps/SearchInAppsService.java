/*
 * Builds one request client (searchApi) from the app's manifest metadata, its package signature
 * and the screen, then sends each card request through it. The constructor reads the client ID,
 * the API key and an optional server address from manifest metadata, and hashes the first signing
 * certificate. It also converts the screen size to density-independent units and passes all of it,
 * with the default WebView user agent, to zzf. Each public view method builds a request with the
 * first locale tag and hands it to zzcw.zza with a result callback and a main-looper Handler, then
 * returns without waiting. createSuggestions turns response items into SearchSuggestion objects
 * that share the one zzb store and take their icons from the static iconMap.
 */
package com.google.android.libraries.searchinapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.core.os.HandlerCompat;

import com.google.android.gms.internal.searchinapps.zzb;
import com.google.android.gms.internal.searchinapps.zzbd;
import com.google.android.gms.internal.searchinapps.zzbe;
import com.google.android.gms.internal.searchinapps.zzcw;
import com.google.android.gms.internal.searchinapps.zzda;
import com.google.android.gms.internal.searchinapps.zzf;
import com.google.android.gms.internal.searchinapps.zzjp;
import com.google.android.gms.internal.searchinapps.zzlg;
import com.google.android.gms.internal.searchinapps.zzy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import unnamed.MultiCallbackHandler;
import unnamed.MultiModeCallback;
import unnamed.SearchContentLoadCallback;
import unnamed.SearchSuggestion;

/** The main service class for SearchInApps SDK with which clients get Search card and Search suggestions card. */
public class SearchInAppsService {
  /**
   * Filled once by the static initializer at the end of the class; keys are icon names as they
   * arrive in response items, values are drawable resource ids.
   */
  private static final zzbe iconMap;
  private final Context context;
  /**
   * Created once per instance in the constructor; every request method and shutDown go through
   * this same object.
   */
  private final zzf searchApi;
  private final zzb searchStore;

  /**
   * Runs package-manager lookups, a SHA-1 hash and a WebView user-agent query synchronously, so
   * construction is not cheap; create() does nothing more than call this.
   */
  public SearchInAppsService(Context context) {
    this.context = context;
    this.searchStore = new zzb(context);
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    String clientId = getMetaDataString(context, "com.google.searchinapps.CLIENT_ID");
    // A missing key is only logged, not fatal: construction goes on and the value is replaced just
    // below.
    if (clientId == null) {
      Log.e(
          "SearchInAppsService",
          "Client ID missing. Must set key as metadata in your manifest with name com.google.searchinapps.CLIENT_ID");
    }
    if (clientId == null) {
      clientId = "";
    }
    String apiKey = getMetaDataString(context, "com.google.searchinapps.API_KEY");
    if (apiKey == null) {
      Log.e(
          "SearchInAppsService",
          "API key missing. Must set key as metadata in your manifest with name com.google.searchinapps.API_KEY");
    }
    if (apiKey == null) {
      apiKey = "";
    }
    String packageName = context.getPackageName();
    // Stays null when the package info, its signature array or its first entry is missing, or when
    // either caught exception is thrown; null is then handed to zzf unchanged.
    String signatureDigest = null;
    try {
      PackageInfo packageInfo =
          context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      if (packageInfo == null) {
        signatureDigest = null;
      } else if (packageInfo.signatures == null) {
        signatureDigest = null;
      } else if (packageInfo.signatures.length <= 0) {
        signatureDigest = null;
      } else {
        Signature signature = packageInfo.signatures[0];
        if (signature == null) {
          signatureDigest = null;
        } else {
          // SHA-1 of the first signing certificate, as lowercase hex.
          byte[] digest = MessageDigest.getInstance("SHA1").digest(signature.toByteArray());
          if (digest != null) {
            int length = digest.length;
            // Capacity is two hex digits per byte, so a 20-byte SHA-1 digest yields exactly 40
            // characters.
            StringBuilder hex = new StringBuilder(length + length);
            for (int i = 0; i < length; i++) {
              // Formatting a Byte with %02x treats it as unsigned, so -1 becomes "ff" and 10
              // becomes "0a".
              hex.append(String.format("%02x", Byte.valueOf(digest[i])));
            }
            signatureDigest = hex.toString();
          }
        }
      }
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException ignore) {
    }
    // Optional setting; null when the metadata key is absent.
    String baseServerUrl = SearchInAppsService.getMetaDataString(this.context, "com.google.searchinapps.API_SERVER_ADDRESS");
    // Pixels divided by density give dp, truncated by the int cast: 1080 px at density 2.625 gives
    // 411.
    int width = (int)((float)displayMetrics.widthPixels / displayMetrics.density);
    int height = (int)((float)displayMetrics.heightPixels / displayMetrics.density);
    String userAgent = WebSettings.getDefaultUserAgent(context);

    this.searchApi =
        new zzf(
            clientId,
            apiKey,
            packageName,
            signatureDigest,
            "0.4.3",
            baseServerUrl,
            width,
            height,
            userAgent);
  }

  /**
   * Creates a new instance of {@link SearchInAppsService} for a given context.
   *
   * @param context valid, non-null application context.
   * @return a new {@link SearchInAppsService} instance associated with the given context
   */
  @NonNull
  public static SearchInAppsService create(Context context) {
    return new SearchInAppsService(context);
  }

  /**
   * Returns null when the app has no metadata bundle or the key is absent; Bundle.getString also
   * gives null when the key holds a non-string value.
   */
  public static String getMetaDataString(Context context, String key) {
    try {
      ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if (appInfo.metaData == null) {
        return null;
      }
      return appInfo.metaData.getString(key);
    } catch (PackageManager.NameNotFoundException e) {
      MultiCallbackHandler.throwAssertion(e);
      return null;
    }
  }

  public final zzb getSearchStore() {
    return this.searchStore;
  }

  /**
   * Expects a raw List of zzlg items; any other element type fails with ClassCastException inside
   * the loop. Output keeps the input order, an empty input gives an empty list, and every
   * suggestion shares the same searchStore.
   */
  public final ArrayList createSuggestions(List list) {
    ArrayList suggestions = new ArrayList();
    for (zzlg item : (List<zzlg>)list) {
      String text = item.zzB();
      String subtext = item.zzC();
      zzjp icon = item.zzz();
      // The item's icon name is looked up in iconMap and the drawable id wrapped by zzy.zze; the
      // chip code in SearchSuggestionsViewGenerator checks zzc() on this wrapper before using
      // zza() as the chip icon.
      zzy iconZ = zzy.zze((Integer)SearchInAppsService.iconMap.get(icon.zzB()));
      zzb store = this.searchStore;
      suggestions.add(new SearchSuggestion(text, subtext, iconZ, store));
    }
    return suggestions;
  }

  /**
   * Shared by content-view requests: position goes into the request itself, while generator
   * travels with the callback along with the service, the main Handler, the caller's callback and
   * the options.
   */
  public final void fetchSearchContentView(GetSearchContentViewOptions options, GetSearchContentViewGeneratorCallback callback, int position, SearchContentViewGenerator generator) {
    // A new Handler is made for each request; createAsync makes its messages asynchronous, so sync
    // barriers on the main looper do not hold them back.
    Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    zzcw.zza(
        this.searchApi.zza(
            options.getTextContext(),
            options.getLocationContexts(),
            null,
            options.getNumberOfBlocks(),
            position,
            this.getLanguageTag(),
            options.getRequestConfig()),
        new SearchContentLoadCallback(this, generator, mainHandler, callback, options),
        zzda.zza());
  }

  /**
   * Uses only the first locale in the configuration's list, for example "en-US" when English
   * (United States) is first.
   */
  public final String getLanguageTag() {
    return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
  }

  /**
   * Shortcut for fetchSearchContentView with position 1 and no generator.
   */
  public void getSearchContentView(GetSearchContentViewOptions options, GetSearchContentViewGeneratorCallback callback) {
    this.fetchSearchContentView(options, callback, 1, null);
  }

  public void getSearchSuggestionsView(GetSearchSuggestionsViewOptions options, GetSearchSuggestionsViewGeneratorCallback callback) {
    Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    // Same request pattern as content views, but through zzb with suggestion filters; the result
    // goes to MultiModeCallback with first argument 8.
    zzcw.zza(
        this.searchApi.zzb(
            options.getTextContext(),
            options.getLocationContexts(),
            options.getSuggestionFilters(),
            this.getLanguageTag(),
            options.getRequestConfig()),
        new MultiModeCallback(8, this, mainHandler, callback, options),
        zzda.zza());
  }

  public void getTrendingSearchesView(GetTrendingSearchesViewOptions options, GetSearchSuggestionsViewGeneratorCallback callback) {
    Handler mainHandler = HandlerCompat.createAsync(Looper.getMainLooper());
    // Only the maximum trend count, the language tag and the request config go into this request;
    // no text or location context. It uses the same callback class as suggestions, with first
    // argument 9.
    zzcw.zza(
        this.searchApi.zzc(
            options.getMaxNumTrends(),
            this.getLanguageTag(),
            options.getRequestConfig()),
        new MultiModeCallback(9, this, mainHandler, callback, options),
        zzda.zza());
  }

  public void shutDown() {
    this.searchApi.zzd();
  }

  // Static map from server icon names to Google Symbol icon resource ids. Used in {@link
  // createSuggestions()}.
  static {
    // Runs once when the class is loaded, before any constructor; zzc() yields the map stored in
    // iconMap, and names not added here have no entry.
    zzbd implBuilder = new zzbd();
    implBuilder.zza("restaurant", R.drawable.gs_restaurant_vd_theme_24);
    implBuilder.zza("coffee", R.drawable.gs_coffee_vd_theme_24);
    implBuilder.zza("local_bar", R.drawable.gs_local_bar_vd_theme_24);
    implBuilder.zza("park", R.drawable.gs_park_vd_theme_24);
    implBuilder.zza("pets", R.drawable.gs_pets_vd_theme_24);
    implBuilder.zza("museum", R.drawable.gs_museum_vd_theme_24);
    implBuilder.zza("local_atm", R.drawable.gs_local_atm_vd_theme_24);
    implBuilder.zza("account_balance", R.drawable.gs_account_balance_vd_theme_24);
    implBuilder.zza("health_and_beauty", R.drawable.gs_health_and_beauty_vd_theme_24);
    implBuilder.zza("real_estate_agent", R.drawable.gs_real_estate_agent_vd_theme_24);
    implBuilder.zza("directions_bike", R.drawable.gs_directions_bike_vd_theme_24);
    implBuilder.zza("car_rental", R.drawable.gs_car_rental_vd_theme_24);
    implBuilder.zza("shopping_cart", R.drawable.gs_shopping_cart_vd_theme_24);
    implBuilder.zza("hotel", R.drawable.gs_hotel_vd_theme_24);
    implBuilder.zza("attractions", R.drawable.gs_attractions_vd_theme_24);
    implBuilder.zza("grocery", R.drawable.gs_grocery_vd_theme_24);
    iconMap = implBuilder.zzc();
  }
}
