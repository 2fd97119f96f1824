/*
 * Supplies the Ask UI's Inter font family, a light and a dark color set, and relative publish-date
 * text. The color sets are built inside remember, so a composition gets a new AskColors only when
 * the dark flag changes. formatAskPublishDate does not use Compose, and its only hidden input is
 * the default clock.
 */
package com.velvino.core.ask

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velvino.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Maps four weights to bundled Inter files; a text style asking for another weight resolves
 * against these four.
 */
val AskFontFamily = FontFamily(
    Font(R.font.inter_light, FontWeight.Light),
    Font(R.font.inter, FontWeight.Normal),
    Font(R.font.inter_semibold, FontWeight.SemiBold),
    Font(R.font.inter_bold, FontWeight.Bold),
)

@Composable
fun rememberAskColors(dark: Boolean = isSystemInDarkTheme()): AskColors = remember(dark) {
    // Both branches pass 23 colors by position in the same slot order, so any slot added or
    // reordered must be changed in both.
    if (dark) {
        AskColors(
            Color(0xFF121212),
            Color(0xFF1E1E1E),
            Color(0xFF2A2A2C),
            Color(0xFFF5F5F5),
            Color(0xFFE6E6E6),
            Color(0xFF9E9E9E),
            Color(0xFF2E2E2E),
            Color(0xFFE53935),
            Color(0xFFF5F5F5),
            Color(0xFF7FB2FF),
            Color(0xFF1F1F1F),
            Color(0xFF3A3A3A),
            Color(0xFF1B1B1B),
            Color(0xFF1E1E1E),
            Color(0xFF3A3A3A),
            Color(0xFFFF8A80),
            Color(0xFF3A2E12),
            Color(0xFF2A2A2A),
            Color(0xFF121212),
            Color(0x261F6F66),
            Color(0x267A2E3F),
            Color(0x1F6B5A1E),
            Color(0x264A3A72),
        )
    } else {
        AskColors(
            Color(0xFFFFFFFF),
            Color(0xFFF6F7F9),
            Color(0xFFF1F3F6),
            Color(0xFF121212),
            Color(0xFF242424),
            Color(0xFF6B6B6B),
            Color(0xFFE6E6E6),
            Color(0xFFCC0000),
            Color(0xFF121212),
            Color(0xFF0B57D0),
            Color(0xFFF4F5F7),
            Color(0xFFE0E2E6),
            Color(0xFFF2F3F5),
            Color(0xFFF0F0F0),
            Color(0xFFD5D5D5),
            Color(0xFFC62828),
            Color(0xFFFFF6E0),
            Color(0xFFEDEEF0),
            Color(0xFFF2F2F0),
            Color(0x8AB5DED8),
            Color(0x8AF0CFD6),
            Color(0x7AEFE6B4),
            Color(0x70D9D2EC),
        )
    }
}

/**
 * publishedInt is Unix seconds while now is epoch milliseconds, hence the conversion below.
 */
internal fun formatAskPublishDate(publishedInt: Long?, now: Long = System.currentTimeMillis()): String? {
    // Null, zero or negative timestamps yield null so callers can omit the date.
    if (publishedInt == null || publishedInt <= 0L) return null
    val millis = TimeUnit.SECONDS.toMillis(publishedInt)
    // A timestamp in the future gives a negative diff, which falls into "Just now".
    val diff = now - millis
    return when {
        diff < 60_000L -> "Just now"
        diff < 3_600_000L -> {
            // Integer division floors, so 119,999 ms reads "1 minute ago".
            val minutes = diff / 60_000L
            "$minutes ${if (minutes == 1L) "minute" else "minutes"} ago"
        }
        diff < 86_400_000L -> {
            val hours = diff / 3_600_000L
            "$hours ${if (hours == 1L) "hour" else "hours"} ago"
        }
        // 2,592,000,000 ms is 30 days, so 29.9 days still shows "29 days ago".
        diff < 2_592_000_000L -> {
            val days = diff / 86_400_000L
            "$days ${if (days == 1L) "day" else "days"} ago"
        }
        else -> runCatching {
            // Older dates show as an absolute date in the device locale; a formatting exception
            // becomes null.
            SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(millis))
        }.getOrNull()
    }
}
