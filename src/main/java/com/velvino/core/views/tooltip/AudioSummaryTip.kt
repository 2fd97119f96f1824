package com.velvino.core.views.tooltip

import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.utils.PreferencesManager

/**
 * One-time anchored tip introducing Audio Summary: a card with a caret and a "Got it" button
 * above the audio summary pill, plus a pulse ring centred on the anchor.
 *
 * It is shown at most once per process ([claimed]) and once per user (the seen-flag in
 * [PreferencesManager]), and only while the "audio_beeps_tooltip" custom API config has
 * `status == 1`. Title, subtitle and button text come from that config when they are not blank.
 *
 * Listeners are attached only while the host is attached to a window; the reveal is scheduled
 * once the host and the anchor are sufficiently on screen. Motion respects the system's
 * animator duration scale (static ring and instant fade when animations are disabled).
 * Dismissal happens through the "Got it" button or after a 6-second auto-dismiss.
 */
class AudioSummaryTip private constructor(
    private val host: View,
    private val pill: View,
    private val anchor: View,
    private val ring: View,
    private val card: View,
    private val caret: View,
    private val gotIt: TextView,
    private val title: TextView,
    private val subtitle: TextView
) {
    private var ringAnimator: ValueAnimator? = null
    private var observing = false
    private var revealScheduled = false
    private var revealed = false
    private var cancelled = false

    private val reveal = Runnable { showTip() }
    private val autoDismiss = Runnable { dismiss() }

    // Every change that may affect visibility re-runs the visibility check.
    private val scrollListener = ViewTreeObserver.OnScrollChangedListener { scheduleRevealIfVisible() }
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { scheduleRevealIfVisible() }
    private val windowFocusListener = ViewTreeObserver.OnWindowFocusChangeListener { scheduleRevealIfVisible() }
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            startObserving()
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Once revealed, leaving the window ends the tip for good, since showTip has already
            // claimed it and stored the seen-flag.
            if (revealed) {
                cancel()
            } else if (!cancelled) {
                // Before the reveal, detaching only withdraws the pending reveal and the
                // listeners. The attach listener stays, so reattaching starts observing again.
                revealScheduled = false
                host.removeCallbacks(reveal)
                stopObserving()
            }
        }
    }

    // Arm the delayed reveal only while the tip would be visible: host shown, window focused,
    // host at least half of the usable visible height (window frame clamped to the host height),
    // and the anchor fully visible. Otherwise any pending reveal is withdrawn.
    internal fun scheduleRevealIfVisible() {
        if (revealed || cancelled) return
        val eligible = host.isShown && host.hasWindowFocus() && run {
            val cardVisible = Rect()
            if (!host.getGlobalVisibleRect(cardVisible)) {
                false
            } else {
                val windowFrame = Rect()
                host.getWindowVisibleDisplayFrame(windowFrame)
                // Clamping to the host height keeps a short host eligible. For example, a host
                // 2000 px tall in an 1800 px frame gives a viewport of 1800, so at least 900 px
                // must be visible.
                val viewport = minOf(host.height, windowFrame.height())
                viewport > 0 && cardVisible.height() >= viewport / 2 &&
                        // The anchor itself must be fully on screen.
                        run {
                            val anchorVisible = Rect()
                            // The visible rect is as tall as the anchor only when no part of it is
                            // clipped.
                            anchor.getGlobalVisibleRect(anchorVisible) &&
                                    anchorVisible.height() >= anchor.height
                        }
            }
        }
        if (eligible) {
            // Idempotent arm: repeated passes must not reschedule a pending reveal.
            if (!revealScheduled) {
                revealScheduled = true
                // The reveal fires only if no later check withdraws it first, so the tip must stay
                // eligible for the whole 1500 ms.
                host.postDelayed(reveal, REVEAL_DELAY_MS)
            }
        } else if (revealScheduled) {
            revealScheduled = false
            host.removeCallbacks(reveal)
        }
    }

    private fun startObserving() {
        if (observing || revealed || cancelled) return
        observing = true
        host.viewTreeObserver.run {
            addOnScrollChangedListener(scrollListener)
            addOnGlobalLayoutListener(layoutListener)
            // Window focus listeners are available from API 28.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                addOnWindowFocusChangeListener(windowFocusListener)
            }
        }
        scheduleRevealIfVisible()
    }

    private fun stopObserving() {
        if (!observing) return
        observing = false
        val observer = host.viewTreeObserver
        // A detached host's observer may no longer be alive, and removing listeners from a dead
        // observer throws.
        if (observer.isAlive) {
            observer.removeOnScrollChangedListener(scrollListener)
            observer.removeOnGlobalLayoutListener(layoutListener)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                observer.removeOnWindowFocusChangeListener(windowFocusListener)
            }
        }
    }

    /**
     * Tear down everything [armIfEligible] wired and reset the views. Idempotent; after cancel
     * this instance never reveals.
     */
    fun cancel() {
        cancelled = true
        revealScheduled = false
        host.removeCallbacks(reveal)
        host.removeCallbacks(autoDismiss)
        ringAnimator?.cancel()
        ringAnimator = null
        stopObserving()
        host.removeOnAttachStateChangeListener(attachListener)
        reset(ring, card, caret)
    }

    /** Fade the card + ring, then reset. No-op if already cancelled. Instant when animations are disabled. */
    fun dismiss() {
        if (cancelled) return
        revealScheduled = false
        host.removeCallbacks(reveal)
        host.removeCallbacks(autoDismiss)
        ringAnimator?.cancel()
        ringAnimator = null
        // If the tip was never revealed there is nothing to fade. With animations disabled the
        // views are reset at once.
        if (!revealed || isAnimationDisabled()) {
            cancel()
            return
        }
        // Setting this before the fade makes a second dismiss, the auto-dismiss and a late
        // layoutAndShow all no-ops.
        cancelled = true
        stopObserving()
        host.removeOnAttachStateChangeListener(attachListener)
        ring.animate().alpha(0f).setDuration(OUT_DURATION_MS).start()
        caret.animate().alpha(0f).setDuration(OUT_DURATION_MS).start()
        // All three fades last the same time, so resetting on the card's end action also covers
        // the ring and caret.
        card.animate().alpha(0f).setDuration(OUT_DURATION_MS).withEndAction { resetViews() }.start()
    }

    private fun resetViews() = reset(ring, card, caret)

    // Re-checks the claim, seen-flag and config at fire time, then reveals the tip.
    private fun showTip() {
        revealScheduled = false
        if (revealed || cancelled) return
        // Another host may have claimed the tip, or the flag may have been set, during the reveal
        // delay.
        if (claimed || PreferencesManager.getInstance(host.context).isAudioSummaryTipSeen()) {
            cancel()
            return
        }
        val enabled = enabledConfig() ?: run {
            cancel()
            return
        }
        // Server-driven copy overrides the default texts when present.
        enabled.title?.takeIf { it.isNotBlank() }?.let { title.text = it }
        enabled.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle.text = it }
        enabled.buttonText?.takeIf { it.isNotBlank() }?.let { gotIt.text = it }
        // The tip is claimed and persisted before anything is drawn, so every other instance
        // cancels itself at its own fire time.
        claimed = true
        revealed = true
        PreferencesManager.getInstance(host.context).setAudioSummaryTipSeen()
        // After the reveal, scroll and layout changes no longer matter.
        stopObserving()
        // Alpha is set to zero before the views become visible, so nothing flashes before the
        // entrance.
        card.alpha = 0f
        caret.alpha = 0f
        ring.alpha = 0f
        card.visibility = View.VISIBLE
        caret.visibility = View.VISIBLE
        ring.visibility = View.VISIBLE
        gotIt.setOnClickListener { dismiss() }
        // Position and animate once the card has been laid out.
        OneShotPreDrawListener.add(card) { layoutAndShow() }
        card.announceForAccessibility(subtitle.text)
        // The auto-dismiss timer starts at the reveal and is cleared by dismiss or cancel.
        host.postDelayed(autoDismiss, AUTO_DISMISS_MS)
    }

    /**
     * Anchor the ring + caret onto the anchor, pivot the card, then run the entrance animation
     * (or the static final state when animations are disabled) and start the pulse.
     */
    private fun layoutAndShow() {
        // The tip may have been cancelled between the reveal and the first draw.
        if (cancelled) return

        val cx = anchor.left + anchor.width / 2f
        val cy = anchor.top + anchor.height / 2f
        // For example, an anchor with left 100 and width 40 gives cx = 120. A ring 60 wide then
        // gets translationX 90.
        ring.translationX = cx - ring.width / 2f
        ring.translationY = cy - ring.height / 2f
        caret.translationX = cx - caret.width / 2f

        // Scale the card from the point under the caret.
        val anchorCenterX = pill.left + caret.translationX + caret.width / 2f - card.left
        // The pivot is clamped so the scale origin never falls outside the card.
        card.pivotX = anchorCenterX.coerceIn(0f, card.width.toFloat())
        card.pivotY = 0f

        if (isAnimationDisabled()) {
            card.alpha = 1f
            caret.alpha = 1f
            ring.alpha = 1f
        } else {
            card.scaleX = 0.9f
            card.scaleY = 0.9f
            card.animate()
                .alpha(1f).scaleX(1f).scaleY(1f)
                .setInterpolator(PathInterpolator(0.2f, 0.8f, 0.3f, 1f))
                .setDuration(IN_DURATION_MS).start()
            caret.animate().alpha(1f).setDuration(IN_DURATION_MS).start()
        }

        if (isAnimationDisabled()) {
            // With animations disabled the ring stays static at its peak alpha and no pulse runs.
            ring.alpha = RING_ALPHA
            return
        }
        ringAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = RING_PULSE_MS
            repeatCount = ValueAnimator.INFINITE
            interpolator = DecelerateInterpolator()
            // Grow the ring and fade it out over the first 70% of each pulse.
            addUpdateListener { animator ->
                val fraction = animator.animatedFraction
                // At fraction 0.5 the scale is 0.72 + 0.63 × 0.5 = 1.035.
                val scale = RING_SCALE_FROM + (RING_SCALE_TO - RING_SCALE_FROM) * fraction
                ring.scaleX = scale
                ring.scaleY = scale
                // At fraction 0.35 the alpha is (1 − 0.5) × 0.85 = 0.425. From 0.7 onward it is 0.
                ring.alpha = (1f - fraction / 0.7f).coerceIn(0f, 1f) * RING_ALPHA
            }
            start()
        }
    }

    private fun isAnimationDisabled(): Boolean {
        return try {
            Settings.Global.getFloat(
                host.context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f
            ) == 0f
        } catch (ignored: Exception) {
            // If the setting cannot be read, animations are treated as enabled.
            false
        }
    }

    companion object {
        /** Pulse-ring scale endpoints, duration, and peak alpha (0.72× → 1.35× over 1600 ms). */
        private const val RING_SCALE_FROM = 0.72f
        private const val RING_SCALE_TO = 1.35f
        private const val RING_PULSE_MS = 1600L
        private const val RING_ALPHA = 0.85f

        /** Delay before the tip is revealed once it is visible. */
        private const val REVEAL_DELAY_MS = 1500L

        /** Entrance: 200 ms, `cubic-bezier(0.2, 0.8, 0.3, 1)`, scale 0.9 → 1, opacity 0 → 1. */
        private const val IN_DURATION_MS = 200L

        /** Exit: 150 ms fade. */
        private const val OUT_DURATION_MS = 150L

        /** Auto-dismiss delay from reveal. */
        private const val AUTO_DISMISS_MS = 6000L

        /** True once any host has revealed the tip in this process. */
        @Volatile
        private var claimed = false

        /**
         * Clears transient animation state on [ring] + [card] + [caret], hides them and
         * restores the caret's resting offset.
         */
        @JvmStatic
        fun reset(ring: View, card: View, caret: View) {
            listOf(ring, card, caret).forEach { view ->
                view.animate().cancel()
                view.visibility = View.GONE
                view.alpha = 1f
                view.scaleX = 1f
                view.scaleY = 1f
                view.translationX = 0f
                view.translationY = 0f
            }
            // Caret resting offset: -6dp.
            caret.translationY = -6f * caret.resources.displayMetrics.density
        }

        /**
         * Creates and arms the tip. Returns the controller, or null when the tip is ineligible —
         * already claimed in this process, disabled by config, or already seen.
         */
        @JvmStatic
        fun armIfEligible(
            host: View,
            pill: View,
            anchor: View,
            ring: View,
            card: View,
            caret: View,
            gotIt: TextView,
            title: TextView,
            subtitle: TextView
        ): AudioSummaryTip? {
            // A null return leaves no listeners attached, so there is nothing to cancel.
            if (claimed) return null
            if (enabledConfig() == null) return null
            if (PreferencesManager.getInstance(host.context).isAudioSummaryTipSeen()) return null
            val tip = AudioSummaryTip(host, pill, anchor, ring, card, caret, gotIt, title, subtitle)
            tip.host.addOnAttachStateChangeListener(tip.attachListener)
            // An already-attached host gets no attach callback, so observing must start here.
            if (tip.host.isAttachedToWindow) tip.startObserving()
            return tip
        }

        // The tip is enabled when the "audio_beeps_tooltip" config exists with status "1".
        private fun enabledConfig(): Api? {
            val config = ConfigManager.getInstance().getCustomApiObj("audio_beeps_tooltip") ?: return null
            // The status is trimmed, so " 1 " enables the tip, while a null or other status
            // disables it.
            return config.takeIf { "1".equals(it.status?.trim(), ignoreCase = true) }
        }
    }
}
