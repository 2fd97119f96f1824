/*
 * Key under which the config stores the now-playing endpoint URL.
 */
@file:JvmName("EpgRepositoryImplKt")

package com.ralnodor.ndtvauto.auto.data.epg

internal const val KEY_NOW_PLAYING = "nowplaying"
