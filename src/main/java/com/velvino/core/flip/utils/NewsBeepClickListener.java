package com.velvino.core.flip.utils;

import android.view.View;

/**
 * Click on a News Beep (or a slider or web-story page): the story's id and link.
 */
public interface NewsBeepClickListener {
    void onNewsItemClicked(View view, String storyId, String storyLink);
}
