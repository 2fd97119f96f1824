/*
 * Holds a static lookup from data-binding layout tag strings to layout resource IDs, filled once
 * when the class is initialized so readers need no setup call. Each key is the layout path
 * followed by a "_0" suffix.
 */
package com.velvino.core;

import java.util.HashMap;

/**
 Maps data-binding layout tags to layout resource IDs.
 */
public abstract class LayoutIdMap {
    /**
     * Initial capacity 11 matches the number of entries the static block adds. Only the reference
     * is final, so any caller can still add, replace or remove entries in the public map.
     */
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(11);

    static {
        layoutIds.put("layout/activity_card_swipe_0", R.layout.activity_card_swipe);
        layoutIds.put("layout/activity_game_play_0", R.layout.activity_game_play);
        layoutIds.put("layout/activity_quiz_play_0", R.layout.activity_quiz_play);
        layoutIds.put("layout/activity_shorts_play_0", R.layout.activity_shorts_play);
        layoutIds.put("layout/activity_widget_settings_0", R.layout.activity_widget_settings);
        layoutIds.put("layout/fragment_create_profile_0", R.layout.fragment_create_profile);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/horizontal_loader_0", R.layout.horizontal_loader);
        layoutIds.put("layout/item_search_main_0", R.layout.item_search_main);
        layoutIds.put("layout/item_widget_settings_0", R.layout.item_widget_settings);
        layoutIds.put("layout/taboola_dfp_ads_in_photo_video_list_0", R.layout.taboola_dfp_ads_in_photo_video_list);
    }
}
