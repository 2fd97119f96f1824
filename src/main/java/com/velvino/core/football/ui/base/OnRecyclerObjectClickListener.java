package com.velvino.core.football.ui.base;

/**
 * Told which item of a football list was tapped, with its card type.
 */
public interface OnRecyclerObjectClickListener<T> {
    void onItemClicked(T item, String type);

    /** A match card pinned to follow its score. */
    void onMatchPinned(T item, String type);
}
