/*
 * Captures the generic type List<NewsItems> for Gson when parsing stored JSON back.
 */
package com.velvino.core.db.roomdatabase;

import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.model.NewsItems;

import java.util.List;

class NewsItemsListTokenReader extends TypeToken<List<NewsItems>> {
}
