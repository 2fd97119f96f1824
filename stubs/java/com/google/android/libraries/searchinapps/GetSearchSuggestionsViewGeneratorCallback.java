// Stand-in for the Search in Apps SDK's callback (not served on Maven Central): told the generator
// of a suggestions view, or why none came.
package com.google.android.libraries.searchinapps;

public interface GetSearchSuggestionsViewGeneratorCallback {
    void onSuccess(SearchSuggestionsViewGenerator searchSuggestionsViewGenerator);

    void onError(String errorMessage);
}
