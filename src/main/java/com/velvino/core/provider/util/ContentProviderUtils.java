package com.velvino.core.provider.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the ids of the stories the user has opened, so listings can show them as read.
 */
public class ContentProviderUtils {

    private static final String PREFS_NAME = "read_status";
    private static final String KEY_READ_IDS = "read_ids";

    /**
     * Marks the item with the given id as read. A null context or an empty id is ignored.
     */
    public static void updateReadStatus(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> ids = new HashSet<>(prefs.getStringSet(KEY_READ_IDS, new HashSet<String>()));
        if (ids.add(id)) {
            prefs.edit().putStringSet(KEY_READ_IDS, ids).apply();
        }
    }

    /**
     * Whether the item with the given id was marked read.
     */
    public static Boolean IsItemRead(Context context, String id) {
        if (context == null || TextUtils.isEmpty(id)) {
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getStringSet(KEY_READ_IDS, new HashSet<String>()).contains(id);
    }
}
