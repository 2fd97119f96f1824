package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

/**
 * SearchSuggestionsViewOptions is a class that specifies the UI parameters for a search suggestions
 * view.
 */
public class SearchSuggestionsViewOptions {
  /**
   * The layout enum class of the search suggestions view.
   */
  public enum Layout {
    /**
     * Indicate that the view will be a one-line carousel
     */
    @NonNull
    COMPACT_CAROUSEL,
    /**
     * Indicate that the view will be a carousel
     */
    @NonNull
    CAROUSEL,
    /** Indicate that the view will be tiling. */
    @NonNull
    TILING
  }
  /**
   * The theme enum class of the search suggestions view.
   */
  public enum Theme {
    /**
     * The view theme will be adaptive in the day and night mode of the device
     */
    @NonNull
    DAY_NIGHT,
    /**
     * The view theme will be always day
     */
    @NonNull
    DAY,
    /**
     * The view theme will be always night
     */
    @NonNull
    NIGHT
  }
  /**
   * A handler to manage click events on Search suggestions view.
   */
  public static abstract class ClickNotificationHandler {
    /**
     * Manages a click event.
     *
     * @param properties associated with the click.
     */
    public abstract void clicked(ClickProperties properties);
  }
  /**
   * A class for click properties. Extendable to include other properties.
   */
  public static class ClickProperties {
  }
  /**
   * A handler to manage open url events on Search suggestions view.
   */
  public static abstract class OpenUrlHandler {
    /**
     * Opens the URL of the suggestion.
     *
     * @param url the URL to open.
     */
    public abstract void openUrl(String url);
  }
  /**
   * Default layout is the one-line compact carousel.
   */
  @NonNull
  private Layout layout = Layout.COMPACT_CAROUSEL;
  /**
   * Default theme follows the device. The generator picks styles by Theme ordinal, so the constant
   * order matters.
   */
  @NonNull
  private Theme theme = Theme.DAY_NIGHT;
  private final ClickHandlerHolder handlers = new ClickHandlerHolder();
  private CustomTabsIntent.Builder customTabsIntentBuilder;

  /**
   * Read on every carousel click, so a handler set later on this same object still applies.
   */
  public final ClickNotificationHandler getClickNotificationHandler() {
    return ClickHandlerHolder.getClickNotificationHandler(handlers);
  }

  public final OpenUrlHandler getOpenUrlHandler() {
    return ClickHandlerHolder.getOpenUrlHandler(handlers);
  }

  @NonNull
  public SearchSuggestionsViewOptions setClickNotificationHandler(ClickNotificationHandler handler) {
    ClickHandlerHolder.setClickNotificationHandler(handlers, handler);
    return this;
  }

  @NonNull
  public SearchSuggestionsViewOptions setOpenUrlHandler(OpenUrlHandler handler) {
    ClickHandlerHolder.setOpenUrlHandler(handlers, handler);
    return this;
  }

  /**
   * Null until a builder is set; a chip click then uses the plain launch instead of a custom tab.
   */
  @NonNull
  public CustomTabsIntent.Builder getCustomTabsIntentBuilder() {
    return this.customTabsIntentBuilder;
  }

  /** Query the layout of the card. */
  @NonNull
  public Layout getLayout() {
    return this.layout;
  }

  /** Query the theme of the daynight mode for the card. */
  @NonNull
  public Theme getTheme() {
    return this.theme;
  }

  /** Set the Custom Tabs Intent builder used when launch suggestions. */
  @NonNull
  public SearchSuggestionsViewOptions setCustomTabsIntentBuilder(CustomTabsIntent.Builder intentBuilder) {
    this.customTabsIntentBuilder = intentBuilder;
    return this;
  }
  /**
   * Set the layout of the card.
   *
   * @param layout The layout of the card.
   */
  @NonNull
  public SearchSuggestionsViewOptions setLayout(Layout layout) {
    // Read each time the view is populated, so a change only shows after populateView or
    // updateView.
    this.layout = layout;
    return this;
  }
  /**
   * Set the day and night theme of the card.
   *
   * @param theme The day and night theme of the card.
   */
  @NonNull
  public SearchSuggestionsViewOptions setTheme(Theme theme) {
    this.theme = theme;
    return this;
  }
}
