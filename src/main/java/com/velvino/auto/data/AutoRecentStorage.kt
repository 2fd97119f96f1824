/*
 * Keeps the last played media item in private SharedPreferences and rebuilds it as a playable
 * browser item. saveRecentSong writes the media id, title, album and icon URI on the IO
 * dispatcher, and loadRecentSong reads them back on the caller's thread. A single instance per
 * process is handed out by getInstance.
 */
package com.velvino.auto.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each key below stores one field of the single remembered item, so each save overwrites the
 * previous one.
 */
private const val PREFERENCES_NAME = "ndtv.auto.recent"
private const val RECENT_MEDIA_ID_KEY = "recent_media_id_key"
private const val RECENT_ALBUM_ART_KEY = "recent_album_art_key"
private const val RECENT_ALBUM_KEY = "recent_album_key"
private const val RECENT_TITLE_KEY = "recent_title_key"

/**
 * The private constructor makes getInstance the only way to obtain the storage.
 */
class AutoRecentStorage private constructor(val context: Context) {
    private var preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * withContext moves the preference edit off the caller's thread.
     */
    suspend fun saveRecentSong(
        description: MediaDescriptionCompat,
        currentPosition: Long,
    ) = withContext(Dispatchers.IO) {
        // A null title or icon is left unsaved. apply() writes to disk in the background and
        // reports no errors.
        preferences.edit()
            .putString(RECENT_MEDIA_ID_KEY, description.mediaId)
            .putString(
                RECENT_ALBUM_KEY,
                description.extras?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
            )
            .putString(RECENT_TITLE_KEY, description.title?.toString())
            .putString(RECENT_ALBUM_ART_KEY, description.iconUri?.toString())
            .apply()
    }

    fun loadRecentSong(): MediaBrowserCompat.MediaItem? {
        // Returns null only when no media id has been saved. The icon falls back to null and the
        // other fields fall back to "".
        return preferences.getString(RECENT_MEDIA_ID_KEY, null)?.let {
            MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                    .setMediaId(it)
                    .setTitle(preferences.getString(RECENT_TITLE_KEY, ""))
                    .setIconUri(preferences.getString(RECENT_ALBUM_ART_KEY, null)?.let { uri -> Uri.parse(uri) })
                    .setExtras(Bundle().apply {
                        putString(
                            MediaMetadataCompat.METADATA_KEY_ALBUM,
                            preferences.getString(RECENT_ALBUM_KEY, "")
                        )
                    })
                    .build(), FLAG_PLAYABLE
            )
        }
    }

    companion object {
        @Volatile
        private var instance: AutoRecentStorage? = null

        fun getInstance(context: Context): AutoRecentStorage {
            // Double-checked locking: the second null check stops two threads that both saw null
            // from each building an instance. The Context passed on the first call is kept, and
            // the contexts of later calls are ignored.
            return instance ?: synchronized(this) {
                instance ?: AutoRecentStorage(context).also { instance = it }
            }
        }
    }
}
