/*
 * Finishes a nudge's shrink from fullscreen back to minimised around its resize animation. At the
 * start it restores the primary container's gravity from the payload position and reports
 * FULLSCREEN to the builder. At the end it swaps which controller button is shown, detaches itself
 * from the set, reports MINIMISED and re-centres the media.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.model.enums.DisplaySize

/**
 * Animator listener to update the state when a nudge transitions from Fullscreen to Minimized
 */
internal class MinimisedTransitionListener(
    private val builder: ResizeableNudgeBuilder,
    private val primaryContainer: RelativeLayout,
    private val hideAtEnd: ImageView,
    private val showAtEnd: ImageView,
    private val animatorSet: AnimatorSet,
    private val mediaView: View
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {

        // hideAtEnd is the minimise button and showAtEnd is the fullscreen button, the reverse of
        // the fullscreen listener's pair.
        hideAtEnd.visibility = View.GONE
        showAtEnd.visibility = View.VISIBLE

        // The set is rebuilt on every click, so this listener only has to serve this one run.
        animatorSet.removeListener(this)

        // The background listener hides the background image when it receives MINIMISED.
        builder.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)

        with(mediaView.layoutParams as FrameLayout.LayoutParams) {
            gravity = Gravity.CENTER
            mediaView.layoutParams = this
        }

    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // Done before the container starts shrinking, so it shrinks toward its configured
        // position. It undoes the TOP gravity the fullscreen listener added. The cast needs the
        // container to sit in a FrameLayout.
        setLayoutGravity(
            builder.widgetBuilderMeta.sdkInstance,
            primaryContainer.layoutParams as FrameLayout.LayoutParams,
            builder.widgetBuilderMeta.payload.position
        )
        // Passes FULLSCREEN, the size being left, which the background listener maps to GONE, so
        // the background is hidden for the whole shrink.
        builder.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
    }
}
