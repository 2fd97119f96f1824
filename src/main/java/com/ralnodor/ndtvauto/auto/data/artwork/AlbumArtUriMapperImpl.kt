/*
 * Delegates to AlbumArtContentProvider.mapUri with the application package name, which registers
 * the mapping for openFile; blank or pathless URLs give an empty string.
 */
package com.ralnodor.ndtvauto.auto.data.artwork

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AlbumArtUriMapperImpl
@Inject
constructor(
    @ApplicationContext private val context: Context,
) : AlbumArtUriMapper {
    override fun toContentUri(remoteUrl: String): String =
        AlbumArtContentProvider.mapUri(
            remoteUrl = remoteUrl,
            packageName = context.packageName,
        )
}
