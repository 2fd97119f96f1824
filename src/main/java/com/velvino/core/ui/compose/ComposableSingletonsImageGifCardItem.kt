package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Composable lambda instances of ImageGifCardItem, created once and reused.
 */
object `ComposableSingletons$ImageGifCardItemKt` {
    /**
     * Loading placeholder for the card image.
     */
    @Suppress("ClassName")
    internal val `lambda$1453625021`: @Composable (SubcomposeAsyncImageScope) -> Unit = composableLambdaInstance(
        key = 1453625021, tracked = false
    ) @Composable { _: SubcomposeAsyncImageScope ->
        Box(
            Modifier
                .fillMaxWidth()
                .height(280.dp)
                .background(GMailBackground),
            contentAlignment = Alignment.Center
        ) { CircularProgressIndicator(color = GMailRed) }
    } as @Composable (SubcomposeAsyncImageScope) -> Unit
}
