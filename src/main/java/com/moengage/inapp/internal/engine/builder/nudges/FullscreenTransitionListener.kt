/*
 * Finishes a nudge's expansion to fullscreen once its resize animation ends. At the start it tells
 * the builder about the size change. At the end it stretches the primary container and the media
 * container's parent to full height, swaps which controller button is shown, detaches itself from
 * the set, reports FULLSCREEN and re-centres the media. The builder attaches one of these to each
 * AnimatorSet it builds for a fullscreen click.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Animator listener to update the state when a nudge transitions from Minimized to Fullscreen
 */
internal class FullscreenTransitionListener(
    private val builder: ResizeableNudgeBuilder,
    private val primaryContainer: RelativeLayout,
    private val mediaContainer: FrameLayout,
    private val hideAtEnd: ImageView,
    private val showAtEnd: ImageView,
    private val animatorSet: AnimatorSet,
    private val mediaView: View
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // The cast needs the primary container to sit inside a FrameLayout. TOP is OR-ed into the
        // existing gravity rather than replacing it, so any horizontal gravity set earlier is
        // kept.
        with(primaryContainer.layoutParams as FrameLayout.LayoutParams) {
            gravity = gravity or Gravity.TOP
            height = FrameLayout.LayoutParams.MATCH_PARENT
            primaryContainer.layoutParams = this
        }

        // The parent of the media container is also stretched. Without this, the parent could keep
        // the height it had while minimised and clip the enlarged media.
        val mediaContainerParent = mediaContainer.parent as View
        val parentLayoutParams = mediaContainerParent.layoutParams
        parentLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT
        mediaContainerParent.layoutParams = parentLayoutParams

        // hideAtEnd is the fullscreen button and showAtEnd is the minimise button, so after this
        // only the control that reverses the change is visible.
        hideAtEnd.visibility = View.GONE
        showAtEnd.visibility = View.VISIBLE

        // Each click builds a new AnimatorSet, so this listener is only needed once; removing it
        // drops the set's reference to it.
        animatorSet.removeListener(this)

        // Reported before the media is re-centred below. For a builder with a background listener,
        // FULLSCREEN leaves the background image as it is.
        builder.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)

        // Same centring that setInterpolatedSize applies on every frame, applied again once the
        // sizes have settled.
        with(mediaView.layoutParams as FrameLayout.LayoutParams) {
            gravity = Gravity.CENTER
            mediaView.layoutParams = this
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // Passes MINIMISED, the size being left. The background listener maps that to VISIBLE, so
        // the background image appears as the expansion begins.
        builder.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
    }
}
