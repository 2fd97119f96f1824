/*
 * Draws one news card as either a live video or a still image. In card-stack mode it hosts a
 * PlayerView bound to the view model's shared player, with the thumbnail laid over it that fades
 * out once the first frame is rendered and the player is ready. Playback starts whenever the card
 * is at least 75% visible: on first composition, on scroll, or on a layout pass after attach. It
 * pauses on scroll-out, focus loss, lifecycle pause or stop, and detach. View-model flows drive
 * the mute, progress and play state, and player callbacks drive the local thumbnail flags.
 */
package com.velvino.core.ui.compose

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.allowHardware
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsItems

@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerView(
    items: NewsItems,
    videoId: String,
    imageUrl: String,
    isCardStack: Boolean,
    viewModel: VideoStackViewModel,
    relatedItems: NewsItems?,
    source: String? = "",
    showControls: Boolean = false,
) {
    val lifecycle = LocalLifecycleOwner.current

    val context = LocalContext.current
    // These are collected as Compose state, so each new value from the view model recomposes the
    // card.
    val isPlaying by viewModel.isPlaying.collectAsState()
    val isMuted by viewModel.isMuted.collectAsState()
    val progress by viewModel.videoProgress.collectAsState()
    val isVideoReady by viewModel.isVideoReady.collectAsState()

    // Shared by the play-state effect below and the centre overlay's visibility; it starts true,
    // so the poster shows before any playback.
    val isPosterImageVisible = remember { mutableStateOf(true) }

    // Set to true once the player reports ready. A pause brings the poster back only while
    // this is true.
    var isVideoStarted by remember { mutableStateOf(false) }

    // Only ever set to true here; nothing in this function resets it, so it stays true for this
    // composition.
    LaunchedEffect(isVideoReady) {
        if (isVideoReady) {
            isVideoStarted = true
        }
    }

    // Playing hides the poster. A pause shows it again only after the video has started, so before
    // the first ready state the poster keeps its initial value.
    LaunchedEffect(isPlaying, isVideoReady) {
        if (isPlaying) {
            isPosterImageVisible.value = false
        } else if (isVideoStarted) {
            isPosterImageVisible.value = true
        }
    }

    // Keyed on items.id, so a new item first disposes the old effect (a leave event for the old
    // id) and then sends an enter event for the new one.
    if (isCardStack && source.equals("videocardstack")) {

        DisposableEffect(items.id) {
            // The card enters the viewport before its playback starts, so at position 0.
            MarfeelAnalyticsHandler.trackMediaEnterViewport(items.id.orEmpty(), 0)

            VideoSourceDisposable(items.id, viewModel)
        }
    }
    if (isCardStack) {

        val view = LocalView.current
        // A scroll listener fires only on scroll, so this covers a card that is already visible
        // when composed. An unmeasured view has zero area and fails the check; the attach
        // listener's layout listener handles that case.
        LaunchedEffect(videoId) {
            if (isViewMostlyVisible(view)) {
                viewModel.playVideo(videoId, items.vertical == 1, relatedItems, source)
            }
        }
        DisposableEffect(view) {
            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                if (isViewMostlyVisible(view)) {
                    // Checks isPlaying first so that scroll events during playback do not call
                    // playVideo again.
                    if (!viewModel.exoPlayer.isPlaying) {
                        viewModel.playVideo(videoId, items.vertical == 1, relatedItems, source)
                    }
                } else {
                    viewModel.exoPlayer.pause()
                }
            }
            // Losing focus pauses playback, but regaining focus does nothing here; playback
            // resumes on the next scroll check or lifecycle resume.
            val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
                if (!hasFocus) {
                    viewModel.exoPlayer.pause()
                }
            }

            // These are registered right away because the view may already be attached, and the
            // attach listener only adds them on a later attach.
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            view.viewTreeObserver.addOnWindowFocusChangeListener(focusListener)

            val attachListener = VideoAttachStateListener(scrollListener, focusListener, viewModel, videoId, items, relatedItems, source, view)
            view.addOnAttachStateChangeListener(attachListener)

            // Returned to Compose so these registrations are undone when the effect is disposed.
            VideoListenerDisposable(view, scrollListener, focusListener, attachListener)
        }

        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        viewModel.saveCurrentProgress()
                        viewModel.exoPlayer.pause()
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Resumes only if the view model still reports playing and the card is at
                        // least 75% visible.
                        if (isPlaying && isViewMostlyVisible(view)) {
                            viewModel.exoPlayer.play()
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        viewModel.saveCurrentProgress()
                        viewModel.exoPlayer.pause()
                    }

                    else -> {}
                }
            }
            lifecycle.lifecycle.addObserver(observer)
            VideoLifecycleDisposable(lifecycle, observer)
        }
    }

    // Tapping anywhere on the card toggles mute, but only when there is a video id; indication is
    // null, so no ripple is drawn.
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = { if (videoId.isNotEmpty()) viewModel.toggleMute() }
        )
    ) {

        if (isCardStack) {

            // These two flags belong to this composable, and the player listener writes them.
            val isVideoFrameRendered = remember { mutableStateOf(false) }
            val isPlayerReady = remember { mutableStateOf(false) }

            // Keyed on the player instance, so a different player gets a fresh listener and the
            // old one is removed.
            DisposableEffect(viewModel.exoPlayer) {
                val listener = VideoPlayerEventListener(videoId, viewModel, isVideoFrameRendered, isPlayerReady)
                viewModel.exoPlayer.addListener(listener)
                VideoPlayerStateDisposable(viewModel, listener, isVideoFrameRendered, isPlayerReady)
            }

            // The thumbnail fades out once the first frame is rendered and the player is ready
            val imageAlpha by animateFloatAsState(
                targetValue = if (isVideoFrameRendered.value && isPlayerReady.value) 0f else 1f,
                animationSpec = if (isVideoFrameRendered.value && isPlayerReady.value) tween(300) else snap(),
                label = "thumbnailAlpha"
            )

            Box(modifier = Modifier.fillMaxSize()) {
                // The factory builds the PlayerView once without built-in controls; update binds
                // it to the shared player on each recomposition, and onRelease clears the binding
                // when the view is discarded.
                AndroidView(
                    factory = { ctx ->
                        PlayerView(ctx).apply {
                            useController = false
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    onRelease = { playerView ->
                        playerView.player = null
                    },
                    update = { playerView ->
                        playerView.player = viewModel.exoPlayer
                    }
                )

                // Drawn after the player in the same Box, so it sits on top; its alpha comes from
                // imageAlpha.
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .allowHardware(false)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier
                        .fillMaxSize()
                        .graphicsLayer { alpha = imageAlpha }
                        .background(Color.Black)
                )
            }

            if (showControls) {

                // Shown while the poster is visible, or before the video has started and no frame
                // has rendered.
                AnimatedVisibility(
                    visible = isPosterImageVisible.value || (!isVideoStarted && !isVideoFrameRendered.value),
                    modifier = Modifier.align(Alignment.Center),
                    enter = fadeIn() + scaleIn(),
                    exit = fadeOut() + scaleOut()
                ) {
                    // The dark circle is drawn only while paused, so the overlay can be visible
                    // yet empty.
                    if (!isPlaying) {
                        Box(
                            modifier = Modifier
                                .size(56.dp)
                                .clip(CircleShape)
                                .background(Color.Black.copy(alpha = 0.4f))
                        )
                    }
                }

                // This button has its own click handler, so a tap here toggles mute without
                // relying on the card-wide handler.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 32.dp)
                        .size(30.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.4f))
                        .clickable { viewModel.toggleMute() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(
                            if (isMuted) R.drawable.ic_volume_off_black_24dp else R.drawable.ic_volume_up_black_24dp
                        ),
                        contentDescription = if (isMuted) "Unmute" else "Mute",
                        tint = Color.White,
                        modifier = Modifier.size(18.dp)
                    )
                }

                // The lambda reads the collected progress value, so updates move the bar; the gap
                // and stop indicator are turned off to draw one plain bar.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                        .height(4.dp),
                    color = Color.Red,
                    trackColor = Color.White.copy(alpha = 0.3f),
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
            }
        } else {

            // Outside card-stack mode the card is only a static image, with no player, listeners
            // or analytics.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(imageUrl)
                    .allowHardware(false)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),

                )
        }
    }
}

// True when at least 75% of the view's area is visible on screen
fun isViewMostlyVisible(view: View): Boolean {
    val rect = Rect()
    // The visible part of the view, in screen coordinates, is written into rect.
    view.getGlobalVisibleRect(rect)
    val visibleArea = rect.width().toFloat() * rect.height()
    val totalArea = view.width.toFloat() * view.height
    // A view with zero width or height counts as not visible, which also avoids dividing by zero.
    // Example: a 1000×400 view with a 1000×300 visible rect gives 300000 / 400000 = 0.75, which
    // passes.
    return totalArea > 0f && visibleArea / totalArea >= 0.75f
}
