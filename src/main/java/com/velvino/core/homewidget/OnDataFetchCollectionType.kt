/*
 * Gson type for a HomeWidgetNewsList list, used when onReceive loads the cache.
 */
package com.velvino.core.homewidget

import com.google.gson.reflect.TypeToken

class OnDataFetchCollectionType : TypeToken<List<HomeWidgetNewsList>>()
