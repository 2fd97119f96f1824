package com.velvino.core.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.velvino.core.config.model.NewsItems
import kotlinx.coroutines.launch
import kotlin.math.cos
import kotlin.math.sin

private const val MAX_TIER = 5

/**
 * The hangman tier for the day's n-th word: two words per tier, from 1 up to the hardest tier.
 * For example the 5th word is tier 3.
 */
fun tierFromCount(count: Int): Int = ((count + 1) / 2).coerceIn(1, MAX_TIER)

/**
 * The next hangman word: a random one of the given tier, or any word left when that tier has
 * none; null when the list is empty.
 */
fun pickNextWord(list: List<NewsItems>, tier: Int): NewsItems? =
    list.filter { it.difficulty == tier }.randomOrNull() ?: list.randomOrNull()

private val fireworkColors = listOf(
    Color(0xFFFFC107), Color(0xFFE91E63), Color(0xFF4CAF50), Color(0xFF03A9F4), Color(0xFFFF5722)
)

/**
 * A burst of coloured sparks from the centre that fade as they fly out; a new key starts a new
 * burst.
 */
@Composable
fun FireworksView(key: Int, modifier: Modifier = Modifier) {
    val particles = remember(key) {
        List(24) { i ->
            FireworkParticle(
                angle = (i * 15f) * (Math.PI.toFloat() / 180f),
                radius = Animatable(0f),
                alpha = Animatable(1f),
                color = fireworkColors[i % fireworkColors.size]
            )
        }
    }
    LaunchedEffect(key) {
        particles.forEach { particle ->
            launch { particle.radius.animateTo(1f, tween(900)) }
            launch { particle.alpha.animateTo(0f, tween(1200)) }
        }
    }
    Canvas(modifier = modifier) {
        val center = Offset(size.width / 2f, size.height / 2f)
        val reach = minOf(size.width, size.height) / 2f
        particles.forEach { particle ->
            val distance = particle.radius.value * reach
            drawCircle(
                color = particle.color.copy(alpha = particle.alpha.value),
                radius = 6f,
                center = Offset(center.x + cos(particle.angle) * distance, center.y + sin(particle.angle) * distance)
            )
        }
    }
}
