/*
 * Callback that reports either a failure reason or a ready suggestions view generator.
 */
package com.google.android.libraries.searchinapps;

public interface GetSearchSuggestionsViewGeneratorCallback {
    void onError(String reason);

    void onSuccess(SearchSuggestionsViewGenerator generator);
}
