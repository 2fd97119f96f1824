package com.velvino.core.database

import android.content.Context
import com.velvino.core.provider.util.ContentProviderUtils

/**
 * The stories the user has opened, as the listings' widgets ask for them to style read rows. The
 * ids are the ones ContentProviderUtils.updateReadStatus records when a story is opened.
 */
class NewsReadUnreadDatabase private constructor(private val context: Context) {

    fun isReadStoryExist(id: String?): Boolean = ContentProviderUtils.IsItemRead(context, id) == true

    companion object {
        @Volatile
        private var sInstance: NewsReadUnreadDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): NewsReadUnreadDatabase =
            sInstance ?: synchronized(this) {
                sInstance ?: NewsReadUnreadDatabase(context.applicationContext).also { sInstance = it }
            }
    }
}
