package com.velvino.core.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.velvino.core.utils.boostColorBrightness

// --------------------------------------------------------------------------
// Compose Extensions
// Utility extensions for Jetpack Compose interop & accessibility
// --------------------------------------------------------------------------

// Clickable modifier without the default ripple effect
@SuppressLint("ComposableModifierFactory")
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.noRippleClickable(
    hapticType: HapticFeedbackType = HapticFeedbackType.TextHandleMove,
    onClick: () -> Unit
) = composed {
    val haptic = LocalHapticFeedback.current
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null 
    ) {
        // Trigger haptic feedback immediately on click
        haptic.performHapticFeedback(hapticType)
        // Haptic fires before onClick so feedback is not delayed by the handler.
        onClick()
    }
}

// Video preview component
// Renders a cached ExoPlayer preview whose aspect ratio follows the video size
@OptIn(UnstableApi::class, ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun AutoPlayPreviewVideo(
    url: String,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = true
) {
    val context = LocalContext.current

    // Player retrieval via the shared cache
    val player = remember(url) {
        VideoPlayerCache.getOrCreate(url, context)
    }
    
    // Aspect ratio state, updated from the player's video size
    val state = remember(url) { mutableFloatStateOf(0.5625f) }

    // The player comes from a shared cache and may outlive this composable, so the listener is
    // removed on dispose to stop it writing into stale state.
    DisposableEffect(player) {
        fun applyVideoSize(size: VideoSize) {
            if (size.width > 0 && size.height > 0) {
                // Zero sizes, reported before the first frame is known, are skipped so the 0.5625
                // default holds. Width is scaled by the pixel aspect ratio: 1440x1080 with ratio
                // 1.333 gives 1440*1.333/1080, about 1.78.
                state.floatValue = size.width * size.pixelWidthHeightRatio / size.height
            }
        }

        val listener = object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                applyVideoSize(videoSize)
            }
        }
        player.addListener(listener)
        applyVideoSize(player.videoSize)
        onDispose {
            player.removeListener(listener)
        }
    }

    // Playback setup
    LaunchedEffect(player, autoPlay) {
        player.playWhenReady = autoPlay
        player.repeatMode = Player.REPEAT_MODE_ALL
    }
    
    // Pause when the lifecycle pauses or stops, resume when it resumes
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner and player so the observer is moved when either changes and never left on
    // an old lifecycle.
    DisposableEffect(lifecycleOwner, player) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.pause()
                Lifecycle.Event.ON_STOP -> player.pause()
                // Stop only pauses and nothing resumes on start, so playback restarts at
                // ON_RESUME, and only when autoplay was requested.
                Lifecycle.Event.ON_RESUME -> if (autoPlay) player.play()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Player view bound to the player, sized by the video's aspect ratio
    AndroidView(
        factory = { ctx ->
            PlayerView(ctx).apply {
                this.useController = false
                // Zoom fills the view and crops overflow, so small ratio differences never leave
                // letterbox bars.
                this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
        },
        modifier = modifier.aspectRatio(state.floatValue),
        onRelease = { view ->
            view.player = null
        },
        update = { view ->
            view.player = player
        }
    )
}

// Color extensions
// Converts a hex code (with or without a leading "#") to a brightness-boosted Compose Color
fun String.toBoostedComposeColor(factor: Float = 0.2f): Color {
    // parseColor throws IllegalArgumentException on malformed input. "#" is added only when
    // missing, so "FF0000" and "#FF0000" both parse.
    val baseColorInt = android.graphics.Color.parseColor(if (this.startsWith("#")) this else "#$this")
    val boostedInt = boostColorBrightness(baseColorInt, factor)
    return Color(boostedInt)
}

// Converts a hex code (with or without a leading "#") to a Compose Color
fun String.toComposeColor(): Color {
    return Color(android.graphics.Color.parseColor(if (this.startsWith("#")) this else "#$this"))
}
