/*
 * Captures the generic type List<NewsItems> for Gson when writing the list as JSON.
 */
package com.velvino.core.db.roomdatabase;

import com.google.gson.reflect.TypeToken;
import com.velvino.core.config.model.NewsItems;

import java.util.List;

class NewsItemsListToken extends TypeToken<List<NewsItems>> {
}
