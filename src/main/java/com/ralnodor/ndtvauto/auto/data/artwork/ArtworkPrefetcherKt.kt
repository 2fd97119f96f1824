/*
 * Declares a single private 100 ms constant under a named JVM facade class.
 */
@file:JvmName("ArtworkPrefetcherKt")

package com.ralnodor.ndtvauto.auto.data.artwork

private const val PREFETCH_CONCURRENCY_DELAY_MS = 100L
