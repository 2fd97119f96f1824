package com.ralnodor.ndtvauto.auto.platform

import androidx.annotation.DrawableRes
import com.ralnodor.ndtvauto.auto.domain.model.MediaKind

/**
 * Centralises values that are variant- or platform-specific in user-visible copy
 * and assets.
 */
interface BrandingProvider {
    /** Notification channel display name (shown in Android Settings → Notifications). */
    val notificationChannelName: String

    /** Drawable resource id for the tile artwork of the given [kind]. */
    @DrawableRes fun tileIconRes(kind: MediaKind): Int
}
