/*
 * Search content variant of SearchSuggestionsViewOptions that adds no state, only typed setters.
 * Each _2 setter calls the base setter through super and returns this as a
 * SearchContentViewOptions, so chains keep the subclass type. Each base setter is overridden as
 * final to forward to its _2 twin, so calls made through the base type end in the same base logic.
 */
package com.google.android.libraries.searchinapps;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

public final class SearchContentViewOptions extends SearchSuggestionsViewOptions {
    @NonNull
    public SearchContentViewOptions setClickNotificationHandler_2(ClickNotificationHandler handler) {
        // The super call is required, because a plain call would dispatch to the override below,
        // which calls this method again and recurses until the stack overflows.
        super.setClickNotificationHandler(handler);
        return this;
    }

    @NonNull
    public SearchContentViewOptions setCustomTabsIntentBuilder_2(CustomTabsIntent.Builder builder) {
        super.setCustomTabsIntentBuilder(builder);
        return this;
    }

    @NonNull
    public SearchContentViewOptions setLayout_2(Layout layout) {
        super.setLayout(layout);
        return this;
    }

    @NonNull
    public SearchContentViewOptions setOpenUrlHandler_2(OpenUrlHandler handler) {
        super.setOpenUrlHandler(handler);
        return this;
    }

    @NonNull
    public SearchContentViewOptions setTheme_2(Theme theme) {
        super.setTheme(theme);
        return this;
    }

    @Override
    @NonNull
    public final SearchSuggestionsViewOptions setClickNotificationHandler(ClickNotificationHandler handler) {
        // Routing through the _2 variant keeps one path to the base logic, while the declared
        // return type stays the base type that the override must match.
        setClickNotificationHandler_2(handler);
        return this;
    }

    @Override
    @NonNull
    public final SearchSuggestionsViewOptions setCustomTabsIntentBuilder(CustomTabsIntent.Builder builder) {
        setCustomTabsIntentBuilder_2(builder);
        return this;
    }

    @Override
    @NonNull
    public final SearchSuggestionsViewOptions setLayout(Layout layout) {
        setLayout_2(layout);
        return this;
    }

    @Override
    @NonNull
    public final SearchSuggestionsViewOptions setOpenUrlHandler(OpenUrlHandler handler) {
        setOpenUrlHandler_2(handler);
        return this;
    }

    @Override
    @NonNull
    public final SearchSuggestionsViewOptions setTheme(Theme theme) {
        setTheme_2(theme);
        return this;
    }
}
