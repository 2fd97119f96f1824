/*
 * Wraps BreakingNewsCardPreview in a default MaterialTheme so the IDE preview pane renders it with
 * theme colors on a visible background.
 */
package com.velvino.core.ui.adapters

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.velvino.core.ui.compose.BreakingNewsCardPreview

/**
 * Simple preview wrapper for BreakingCard.
 * Uses the default theme.
 */
@Preview(
    name = "BreakingCard - Default",
    showBackground = true
)
@Composable
internal fun ThemedBreakingCardPreview() {
    // With no arguments, MaterialTheme supplies the library's default color scheme, typography and
    // shapes to everything composed inside it.
    MaterialTheme {
        BreakingNewsCardPreview()
    }
}
