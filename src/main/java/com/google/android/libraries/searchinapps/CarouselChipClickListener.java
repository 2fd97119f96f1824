package com.google.android.libraries.searchinapps;

import android.view.View;

import unnamed.SearchSuggestion;

/**
 * CarouselChipClickListener is to handle click events on carousel chips.
 */
public final class CarouselChipClickListener implements View.OnClickListener {

  public final SearchSuggestion suggestion;
  public final SuggestionsAdapter adapter;

  /**
   * Initializes a click listener for a Chip in the carousel.
   *
   * @param adapter the adapter containing this particular chip.
   * @param searchSuggestion the search suggestion that is under this particular chip.
   */
  public CarouselChipClickListener(SuggestionsAdapter adapter, SearchSuggestion searchSuggestion) {
    this.suggestion = searchSuggestion;
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view) {
    // Order: the click notification always fires first, then the URL opens through exactly one
    // route.
    SuggestionsAdapter thisAdapter = this.adapter;
    SearchSuggestionsViewOptions.ClickNotificationHandler clickNotificationHandler = SuggestionsAdapter.getViewOptions(thisAdapter).getClickNotificationHandler();
    if (clickNotificationHandler != null) {
      // ClickProperties carries no fields yet.
      SearchSuggestionsViewOptions.ClickProperties properties = new SearchSuggestionsViewOptions.ClickProperties();
      clickNotificationHandler.clicked(properties);
    }
    SearchSuggestionsViewOptions.OpenUrlHandler openUrlHandler = SuggestionsAdapter.getViewOptions(thisAdapter).getOpenUrlHandler();
    boolean isValid = UrlOpenValidator.isValidOpenUrl(SuggestionsAdapter.getUiConfig(thisAdapter).zzz(), openUrlHandler);
    SearchSuggestion searchSuggestion = this.suggestion;
    // isValid implies openUrlHandler is non-null. Otherwise the chip opens in a custom tab only
    // when a builder is set, else through the plain launch.
    if (isValid) {
      String url = searchSuggestion.getUrl();
      openUrlHandler.openUrl(url);
    } else if (SuggestionsAdapter.getViewOptions(thisAdapter).getCustomTabsIntentBuilder() == null) {
      searchSuggestion.launch(SuggestionsAdapter.getContext(thisAdapter));
    } else {
      searchSuggestion.launchInCustomTab(SuggestionsAdapter.getContext(thisAdapter), SuggestionsAdapter.getViewOptions(thisAdapter).getCustomTabsIntentBuilder());
    }
  }
}
