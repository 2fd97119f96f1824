package com.velvino.core.football.ui.base;

/**
 * Told the id of the football list row that was tapped.
 */
public interface OnRecyclerClickListener {
    void onItemClicked(long id);
}
