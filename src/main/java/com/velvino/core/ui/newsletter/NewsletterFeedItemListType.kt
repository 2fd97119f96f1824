/*
 * TypeToken subclass that keeps the List<NewsletterFeedItem> element type for Gson.
 */
package com.velvino.core.ui.newsletter

import com.google.gson.reflect.TypeToken

class NewsletterFeedItemListType : TypeToken<List<NewsletterFeedItem>>()
