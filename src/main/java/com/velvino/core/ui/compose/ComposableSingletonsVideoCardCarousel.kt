/*
 * Holds one shared composable lambda for a ColumnScope slot that draws a section header: a thin
 * saffron bar, an 8 dp gap, then the title text. All three sit vertically centered in a full-width
 * row with 4 dp of padding above and below.
 */
package com.velvino.core.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable lambda instances of VideoCardCarousel, created once and reused.
 */
object `ComposableSingletons$VideoCardCarouselKt` {
    /**
     * Header row with a vertical accent bar and a title.
     */
    @Suppress("ClassName")
    internal val `lambda$1837335005`: @Composable (ColumnScope) -> Unit = composableLambdaInstance(
        key = 1837335005, tracked = false
    ) @Composable { _: ColumnScope ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // CircleShape on a 3 by 18 dp box rounds both short ends into a pill. The clip comes
            // before background, so the color stays inside that rounded outline.
            Box(modifier = Modifier.size(width = 3.dp, height = 18.dp).clip(CircleShape).background(IndiaSaffron))
            // A fixed 8 dp gap separates the accent bar from the title.
            Spacer(Modifier.width(8.dp))
            // The 18 sp font size matches the bar's 18 dp height, so the title and bar line up at
            // about the same height.
            Text(
                text = "Watch Latest Videos",
                fontFamily = BebasNeue,
                fontSize = 18.sp,
                color = WarmLight,
                letterSpacing = 0.8.sp,
            )
        }
    } as @Composable (ColumnScope) -> Unit
}
