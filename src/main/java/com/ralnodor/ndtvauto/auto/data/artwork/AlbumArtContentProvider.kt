package com.ralnodor.ndtvauto.auto.data.artwork

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import timber.log.Timber
import unnamed.ErrorReporter
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Serves remote album art through local `content://` URIs.
 *
 * Each URI created by [Companion.mapUri] is resolved back to its remote URL,
 * fetched through Glide's disk cache and returned as a read-only file descriptor.
 */
class AlbumArtContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        return true
    }

    /**
     * Only openFile serves data; query, type, insert, delete and update all return null or 0.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        return 0
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        Timber.tag(ART_TAG).d("openFile request: %s", uri)
        val context = context ?: return null

        // Reading an access-ordered map reorders it, so even this lookup must hold the lock.
        val remoteUrl = synchronized(uriMap) { uriMap[uri] }

        // The map lives only in memory, so mappings are gone after a process restart or after
        // eviction beyond 2048 entries.
        if (remoteUrl == null) {
            Timber.tag(ART_TAG).w("No remote URL mapping for %s (never mapped or evicted)", uri)
            ErrorReporter.report("No remote URL mapping for: $uri")
            return null
        }

        Timber.tag(ART_TAG).d("loading via Glide: %s", remoteUrl)
        val future = Glide.with(context)
            .asFile()
            .load(remoteUrl)
            .submit()
        try {
            // Blocks the calling thread for up to DOWNLOAD_TIMEOUT_SECONDS (2 s).
            val file: File = future.get(DOWNLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            Timber.tag(ART_TAG).d("served from Glide cache: %s (%d bytes)", uri, file.length())
            // Always read-only, whatever mode was requested.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        } catch (e: TimeoutException) {
            // A timeout returns null, while any other failure throws FileNotFoundException.
            future.cancel(true)
            Timber.tag(ART_TAG).w(
                "timeout fetching album art for %s (remote=%s) after %ds",
                uri,
                remoteUrl,
                DOWNLOAD_TIMEOUT_SECONDS,
            )
            ErrorReporter.report("Timeout fetching album art for $uri")
            return null
        } catch (e: Exception) {
            // Cancel the pending Glide request before failing.
            future.cancel(true)
            Timber.tag(ART_TAG).e(e, "Failed to download album art for %s (remote=%s)", uri, remoteUrl)
            throw FileNotFoundException("Failed to download album art for $uri: ${e.message}")
        }
    }

    companion object {
        private const val URI_MAP_MAX_SIZE = 2048

        /**
         * Access-ordered map that drops the least recently used entry beyond
         * [URI_MAP_MAX_SIZE]; every access is guarded by synchronizing on it.
         */
        private val uriMap = object : LinkedHashMap<Uri, String>(URI_MAP_MAX_SIZE + 1, 0.75f, true) {
            // Runs after each insert, so the map never holds more than 2048 entries. The capacity
            // of 2049 fits that without resizing.
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Uri, String>): Boolean =
                size > URI_MAP_MAX_SIZE
        }

        fun authority(packageName: String): String = "$packageName.album.art"

        /**
         * Maps a remote artwork URL to a local proxy content:// URI and remembers the
         * mapping for [openFile]. Returns an empty string for a blank URL or one without a path.
         */
        fun mapUri(
            remoteUrl: String,
            packageName: String,
        ): String {
            // Callers get an empty string, not a URI, for unmappable input.
            if (remoteUrl.isBlank()) return ""

            val parsed = Uri.parse(remoteUrl)
            val path = parsed.encodedPath
            if (path.isNullOrBlank()) return ""

            // The remote path is reused without its leading slash, after the remote host, and the
            // remote query is kept, so URLs differing only in host or query get distinct URIs.
            val authorityPath = if (path.startsWith("/")) path.substring(1) else path

            val proxyUri =
                Uri.Builder()
                    .scheme("content")
                    .authority(authority(packageName))
                    .path("${parsed.encodedAuthority.orEmpty()}/$authorityPath")
                    .encodedQuery(parsed.encodedQuery)
                    .build()

            synchronized(uriMap) {
                uriMap[proxyUri] = remoteUrl
            }
            return proxyUri.toString()
        }
    }
}
