package com.velvino.core.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.SubcomposeAsyncImageScope

/**
 * Composable lambda instances of DiscoveryItem, created once and reused.
 */
object `ComposableSingletons$DiscoveryItemKt` {
    /**
     * Loading placeholder for the item image.
     */
    @Suppress("ClassName")
    internal val `lambda$751109637`: @Composable (SubcomposeAsyncImageScope) -> Unit = composableLambdaInstance(
        key = 751109637, tracked = false
    ) @Composable { _: SubcomposeAsyncImageScope ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(32.dp), color = GMailRed, strokeWidth = 2.dp) }
    } as @Composable (SubcomposeAsyncImageScope) -> Unit
}
