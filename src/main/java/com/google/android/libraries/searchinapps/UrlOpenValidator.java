package com.google.android.libraries.searchinapps;

import android.util.Log;

import com.google.android.gms.internal.searchinapps.zzio;

/**
 * Helper that decides whether a URL may be opened through a custom open url handler.
 */
public abstract class UrlOpenValidator {
  /**
   * Validates the url open behavior based on the given UI config and the given open url handler.
   *
   * @param uiConfig the current UI configuration.
   * @param handler the custom open url handler.
   * @return a boolean value indicating if the custom url open function is valid or not.
   */
  public static boolean isValidOpenUrl(zzio uiConfig, SearchSuggestionsViewOptions.OpenUrlHandler handler) {
    // True only when the config allows custom opening and a handler exists. Each mismatched case
    // logs a warning; neither present returns false silently.
    boolean isValid = false;
    if (uiConfig.zzB() && handler != null) {
      isValid = true;
    } else if (!uiConfig.zzB() && handler != null) {
      Log.w((String)"CommonUtils", (String)"You are not allowed to open the url in the customized way.");
    }
    if (uiConfig.zzB() && handler == null) {
      Log.w((String)"CommonUtils", (String)"Please provide an open url handler to open the url in the customized way.");
    }
    return isValid;
  }
}
