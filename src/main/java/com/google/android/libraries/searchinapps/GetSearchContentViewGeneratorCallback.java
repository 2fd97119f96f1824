/*
 * Receives the result of a search content request. onError and onSuccess must be implemented,
 * while both load-more hooks are empty by default, so a subclass overrides only the ones it needs.
 */
package com.google.android.libraries.searchinapps;

public abstract class GetSearchContentViewGeneratorCallback {
    public void onLoadMoreSearchContentError(String str) {
    }

    public void onLoadMoreSearchContentSuccess(SearchContentViewGenerator searchContentViewGenerator) {
    }

    public abstract void onError(String str);

    public abstract void onSuccess(SearchContentViewGenerator searchContentViewGenerator);
}
