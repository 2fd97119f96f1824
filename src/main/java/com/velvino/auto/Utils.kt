package com.velvino.auto

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import com.bumptech.glide.Glide
import com.velvino.auto.data.AlbumArtContentProvider
import com.velvino.auto.data.DataStore
import com.velvino.auto.model.AutoConfig
import com.velvino.auto.model.AutoMedia
import com.velvino.auto.model.Customapis
import com.velvino.auto.model.Result
import com.velvino.auto.model.Section

import java.util.UUID

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class Utils {

    companion object {
        // Converts a duration in seconds to milliseconds, 0 if it is not a number
        private fun durationToMillis(duration: String): Long {
            // Whole seconds only: "90" gives 90000, while "1.5", "" or text give 0.
            return duration.toLongOrNull()?.times(1000) ?: 0L
        }

        /**
         * Adds or modifies a query parameter in the input URL.
         *
         * @param url The original URL as a String.
         * @param paramName The name of the query parameter.
         * @param newValue The value to set for the parameter.
         * @return The updated URL as a String.
         */
        fun addOrModifyUrlParam(url: String, paramName: String, newValue: String): String {
            return try {
                // Parse the input URL
                val httpUrl = url.toHttpUrlOrNull()
                    ?: throw IllegalArgumentException("Invalid URL: $url")

                // Build a new URL with the query parameter added or updated
                val newUrlBuilder = httpUrl.newBuilder()
                // Removing before adding leaves the name once, at the end of the query: "?a=1&b=2"
                // with a=3 becomes "?b=2&a=3", and a repeated "a" collapses to one. The value is
                // percent-encoded by the builder.
                if (httpUrl.queryParameterNames.contains(paramName)) {
                    // If the parameter exists, remove it first
                    newUrlBuilder.removeAllQueryParameters(paramName)
                }
                newUrlBuilder.addQueryParameter(paramName, newValue)

                // Build and return the updated URL as a String
                newUrlBuilder.build().toString()
            } catch (e: Exception) {
                // toHttpUrlOrNull also rejects schemes other than http and https, so such input
                // comes back unchanged, as does any other failure.
                Timber.e(e, "Error modifying URL parameter: $url")
                url // Return the original URL in case of an error
            }
        }

        /**
         * Adds or modifies two query parameters in the input URL.
         *
         * @param url The original URL as a String.
         * @param param1Name The name of the first query parameter.
         * @param param1Value The value to set for the first parameter.
         * @param param2Name The name of the second query parameter.
         * @param param2Value The value to set for the second parameter.
         * @return The updated URL as a String.
         */
        fun addOrModifyUrlParams(
            url: String,
            param1Name: String,
            param1Value: String,
            param2Name: String,
            param2Value: String
        ): String {
            return try {
                // Parse the input URL
                val httpUrl = url.toHttpUrlOrNull()
                    ?: throw IllegalArgumentException("Invalid URL: $url")

                // Build a new URL with the query parameters added or updated
                val newUrlBuilder = httpUrl.newBuilder()

                // Remove existing parameters first
                if (httpUrl.queryParameterNames.contains(param1Name)) {
                    newUrlBuilder.removeAllQueryParameters(param1Name) // Remove if exists
                }
                // If both names are the same, both values are added and the result carries that
                // name twice.
                if (httpUrl.queryParameterNames.contains(param2Name)) {
                    newUrlBuilder.removeAllQueryParameters(param2Name) // Remove if exists
                }

                // Then add both parameters
                newUrlBuilder.addQueryParameter(param1Name, param1Value) // Add or update the first parameter
                newUrlBuilder.addQueryParameter(param2Name, param2Value) // Add or update the second parameter

                // Build and return the updated URL as a String
                newUrlBuilder.build().toString()
            } catch (e: Exception) {
                Timber.e(e, "Error modifying URL parameters: $url")
                url // Return the original URL in case of an error
            }
        }

        /**
         * Any existing paging values in the feed URL are replaced. If the URL cannot be parsed, it
         * is returned without paging.
         */
        fun buildFeedUrl(url : String, pageNumber : Int): String{
            return addOrModifyUrlParams(url,"pageSize", DataStore.pageSize,"pageNumber", pageNumber.toString())
        }

        /**
         * A fresh random id on every call keeps placeholder items from sharing an id. Art uses the
         * fallback cover through the content provider.
         */
        fun emptyMediaItem(): AutoMedia {
            return AutoMedia(
                UUID.randomUUID().toString(),
                "",
                AlbumArtContentProvider.mapUri(Uri.parse(DataStore.coverFallbackUrl))
                    .toString(),
                ""
                ,
                "",
                "",
                "",
                0L,"",""
            )
        }

        /**
         * The id is prefix plus title, so two sections with the same title under one prefix get
         * the same id.
         */
        fun Section.generateMediaItem(prefix: String): AutoMedia {
            return AutoMedia(
                prefix + title,
                title,
                AlbumArtContentProvider.mapUri(Uri.parse(icon)).toString(),
                icon ?: "",
                url,
                "",
                title,
                0L,type,
                null
            )
        }

        /**
         * Zero values and empty lists, for when no config is available.
         */
        fun getEmptyAutoConfig() = AutoConfig(0, 0, listOf(), Customapis(listOf()))

        /**
         * Returns "" when the body is not JSON or has no "message" key, since getString throws
         * JSONException in both cases.
         */
        fun getErrorMessage(raw: String): String {
            return try {
                val json = JSONObject(raw)
                json.getString("message")!!
            } catch (e: JSONException) {
                Timber.e(e,"getErrorMessage: ")
                ""
            }
        }

        /**
         * True only on Android Automotive OS devices, not on a phone projecting to a car.
         */
        fun isAAOS(context: Context): Boolean {
            val pm: PackageManager = context.packageManager
            return pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)
        }

        /**
         * Only fills Glide's cache with each section's cover. Nothing is shown, and the loads are
         * not waited on.
         */
        fun prefetchAlbumArt(context: Context, autoConfig: AutoConfig) {
            for (config in autoConfig.navigation) {
                for (section in config.section) {
                    Timber.d("Prefetching album art for ${section.coverArt}")
                    Glide.with(context)
                        .downloadOnly()
                        .load(section.coverArt)
                        .preload()
                }
            }
        }

        fun Context.resourceUri(resourceId: Int): Uri {
            val resources = resources
            return Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build()
        }

        /**
         * An empty or null item type falls back to the parent's type. The parent id is stored so
         * the item can be tied back to its list.
         */
        fun Result.generateMediaItem(parent: String, parentType: String?): AutoMedia {
            return AutoMedia(
                id,
                title,
                AlbumArtContentProvider.mapUri(Uri.parse(mediaFullImage)).toString(),
                 mediaFullImage,
                mediaFilepath,
                parent,
                mediaShow,
                durationToMillis(mediaDuration),
                if (TextUtils.isEmpty(type)) parentType else type,
                 mediaCategory,
                )
        }

        /**
         * Unlike the Context overload, this does not use Glide. It only passes each cover URL
         * through mapUri and drops the returned Uri.
         */
        fun prefetchAlbumArt(autoConfig: AutoConfig) {
            for (config in autoConfig.navigation) {
                for (section in config.section) {
                    Timber.d("Prefetching album art for ${section.coverArt}")
                    AlbumArtContentProvider.mapUri(Uri.parse(section.coverArt))
                }
            }
        }
    }

}
