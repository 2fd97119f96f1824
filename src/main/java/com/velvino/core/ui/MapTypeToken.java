package com.velvino.core.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * The type NewsListingFragment reads a cached row's faq_data column as (NewsItems.faqData).
 */
public final class MapTypeToken extends TypeToken<HashMap<String, String>> {
}
