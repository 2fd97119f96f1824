/*
 * Draws an FAQ section as one bordered outer card whose entries each expand to show an answer.
 * faqParentCard picks a light or dark palette from the night-mode flag and hands the
 * question-to-answer map to FaqScreen. FaqScreen turns each entry into a FaqItem and emits one
 * ExpandableFaqCard per entry. Each card owns its expanded flag: a tap flips it, the arrow turns
 * and the answer appears.
 */
package com.velvino.core.ui.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velvino.core.R

val LightTextColor = Color(0xFF000000)
val LightCardBackground = Color(0xFFFFFFFF)
val LightTextBackground = Color.LightGray.copy(alpha = 0.2f)

val DarkTextColor = Color(0xFFFFFFFF)
val DarkCardBackground = Color(0xFF262626)
val DarkTextBackground = Color.DarkGray.copy(alpha = 0.8f)

/**
 * The default applies when no provider supplies a value, and it holds Color.Unspecified in all
 * three slots.
 */
val LocalAppColors = staticCompositionLocalOf {
    AppColors(
        Color.Unspecified,
        Color.Unspecified,
        Color.Unspecified
    )
}




@Composable
fun ExpandableFaqCard(item: FaqItem, colors: AppColors) {
    // This state lives only while the card stays in composition. The calling loop uses no key, so
    // the flag follows the card's position in the list rather than its question.
    val isExpanded = remember { mutableStateOf(false) }

    // Turns the down-arrow 180 degrees while expanded so it points up, animating each time the
    // flag flips.
    val arrowRotation by animateFloatAsState(
        targetValue = if (isExpanded.value) 180f else 0f,
        label = "Arrow Rotation"
    )

    // Modifiers apply outside-in, so clickable sits inside the 10 dp horizontal padding and that
    // margin does not respond to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = spring(stiffness = Spring.StiffnessMedium, dampingRatio = Spring.DampingRatioLowBouncy))
            .padding(horizontal = 10.dp)
            .clickable { isExpanded.value = !isExpanded.value },
        shape = RoundedCornerShape(size = 8.dp),
        colors = CardDefaults.cardColors(colors.textBackground),
        content = {
            Column(modifier = Modifier.fillMaxWidth().padding(14.dp)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding()
                ) {
                    // A weight of 1 gives the question all the width left beside the icon, which
                    // keeps the arrow at the right edge while long questions wrap.
                    Text(
                        text = item.question,
                        style = TextStyle(
                            fontFamily = FontFamily(
                                Font(R.font.font_poppins_medium)
                            ), fontSize = 15.sp,
                            color = colors.textColor
                        ),
                        modifier = Modifier.weight(weight = 1f)
                    )

                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .rotate(arrowRotation),
                        tint = colors.textColor
                    )
                }

                // The answer leaves composition when collapsed, and animateContentSize on the card
                // smooths the height change.
                if (isExpanded.value) {
                    Text(
                        text = item.answer,
                        style = TextStyle(
                            fontSize = 14.sp,
                            color = colors.textColor
                        ),
                        modifier = Modifier.padding(top = 8.dp)
                    )
                }
            }
        })
}

/**
 * Emits straight into the caller's layout, the padded Column in faqParentCard, without a container
 * of its own.
 */
@Composable
fun FaqScreen(cardData: HashMap<String, String>, colors: AppColors) {
    // HashMap iteration order is unspecified, so questions may not appear in the order they were
    // inserted.
    val items = cardData.map { FaqItem(it.key, it.value) }
    // Each zero-size Spacer with 4 dp vertical padding takes 8 dp and goes before every card. With
    // three entries that makes three spacers plus one after the last, 32 dp in all. An empty map
    // draws nothing.
    items.forEachIndexed { index, item ->
        Spacer(modifier = Modifier.padding(vertical = 4.dp))
        ExpandableFaqCard(item, colors)
        // Extra spacing below the last card
        if (index == items.size - 1) {
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
        }
    }
}


@Composable
fun faqParentCard(
    cardData: HashMap<String, String>,
    isNightModeEnabled: Boolean
) {
    // The arguments are positional, so their order must match the AppColors constructor, which the
    // cards read back as textColor, cardBackground and textBackground.
    val colors = if (isNightModeEnabled) {
        AppColors(
            DarkTextColor,
            DarkCardBackground,
            DarkTextBackground
        )
    } else {
        AppColors(
            LightTextColor,
            LightCardBackground,
            LightTextBackground
        )
    }

    // The border, the card and the inner background share one shape so their corners line up.
    val shape = RoundedCornerShape(8.dp)
    val borderColor =
        if (!isNightModeEnabled) Color(0xFFE0E0E0) else Color(0xFF3A3A3A)
    // The border comes after the outer padding, so it traces the card edge inside the 8 dp
    // horizontal and 4 dp vertical margin.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .border(width = 1.dp, color = borderColor, shape = shape),
        shape = shape,
        colors = CardDefaults.cardColors(colors.cardBackground),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = colors.cardBackground, shape = shape)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.cardBackground)
                        .padding(16.dp)
                ) {
                    FaqScreen(cardData, colors)
                }
            }
        })
}
