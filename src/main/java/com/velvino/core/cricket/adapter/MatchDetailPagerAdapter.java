/*
 * Serves the pages of the match detail view pager straight from a list the caller builds, position
 * for position.
 */
package com.velvino.core.cricket.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * The match detail's pages (scorecard, commentary) in the order the container added them.
 */
public class MatchDetailPagerAdapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragments;

    /**
     * The list is kept as passed, not copied, so its current size is the page count and position n
     * returns its nth fragment.
     */
    public MatchDetailPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
                                   ArrayList<Fragment> fragments, Context context) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
