/*
 * Tab listener for the multi-tab strip that passes each tab selection, together with its holder,
 * to onMultitabTabSelected on the adapter. Reselection and unselection are ignored.
 */
package com.velvino.core.ui.adapters;

import com.google.android.material.tabs.TabLayout;

public final class MultitabTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final NewsListAdapter adapter;
    public final NewsListAdapter.MultitabsHolder holder;

    public MultitabTabSelectedListener(NewsListAdapter adapter, NewsListAdapter.MultitabsHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void onTabSelected(TabLayout.Tab tab) {
        this.adapter.onMultitabTabSelected(this.holder);
    }

    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
