/*
 * Handles a tap on one suggestion. It first tells the optional click notification handler, then
 * opens the suggestion's URL. The URL goes to the app's OpenUrlHandler when a_2.a returns true for
 * the generator's zzz() value and that handler. Otherwise the suggestion opens itself with the
 * stored themed context.
 */
package com.google.android.libraries.searchinapps;

import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;

import unnamed.SearchSuggestion;

public final class d implements View.OnClickListener 
{
    public final SearchSuggestion a;
    public final ContextThemeWrapper b;
    public final SearchSuggestionsViewGenerator c;

    public d(SearchSuggestionsViewGenerator generator, SearchSuggestion suggestion,
                        ContextThemeWrapper context)
    {
        this.a = suggestion;
        this.b = context;
        this.c = generator;
    }

    @Override
    public void onClick(View v)
    {
        // Notify the click handler
        SearchSuggestionsViewOptions.ClickNotificationHandler clickNotificationHandler = SearchSuggestionsViewGenerator.b(c).a();
        if(clickNotificationHandler != null)
        {
            // Each click passes a new, empty ClickProperties.
            clickNotificationHandler.clicked(new SearchSuggestionsViewOptions.ClickProperties());
        }

        // Open the clicked suggestion
        SearchSuggestionsViewOptions.OpenUrlHandler openUrlHandler = SearchSuggestionsViewGenerator.b(c).b();
        if(a_2.a(SearchSuggestionsViewGenerator.c(c).zzz(), openUrlHandler))
        {
            openUrlHandler.openUrl(a.getUrl());
        }
        else
        {
            CustomTabsIntent.Builder customBuilder = SearchSuggestionsViewGenerator.b(c).getCustomTabsIntentBuilder();
            // Without a builder from the options, the plain open path is used instead of a custom
            // tab.
            if(customBuilder == null)
            {
                a.open(b);
            }
            else
            {
                a.openWithCustomTabs(b, customBuilder);
            }
        }
    }
}
