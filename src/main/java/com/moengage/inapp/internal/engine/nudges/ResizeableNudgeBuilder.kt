/*
 * Builds the resize behaviour shared by nudges that switch between a minimised and a fullscreen
 * size. Subclasses create the view through createView, and this base adds two stacked controller
 * buttons. Their click listeners call getResizeValueAnimator, which plays two 0-to-1 animators
 * together: one interpolates the primary container, the media container and its parent, and the
 * other interpolates the media view itself. Animator listeners swap which controller is visible,
 * fix gravities at the end, record currentDisplaySize and notify the single stored
 * OnInAppDisplaySizeChangeListener, which handleBackgroundImageForResizeableNudge uses to hide or
 * show a background image. showMediaController fades a controller in and can post a delayed
 * fade-out.
 */
package com.moengage.inapp.internal.engine.nudges

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.generateBitmapFromRes
import com.moengage.inapp.internal.engine.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.engine.setLayoutGravity
import com.moengage.inapp.internal.getUnspecifiedViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.NativeCampaignPayload
import com.moengage.inapp.internal.model.ViewCreationMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle

/**
 * Subclasses supply createView. The context held here loads the fade animations and controller
 * bitmaps, and it is read by the companion's hideController through the builder reference.
 */
internal abstract class ResizeableNudgeBuilder(
    sdkInstance: SdkInstance,
    val context: Context,
    viewCreationMeta: ViewCreationMeta,
    payload: NativeCampaignPayload,
    densityScale: Float
) : NudgeBuilder(sdkInstance, viewCreationMeta, payload, densityScale) {

    private val tag = "InApp_8.4.0_ResizeableNudgeBuilder"

    /**
     * In this class it is assigned only in onFullscreenClicked and onMinimiseClicked, right after
     * start(), so it holds the target size while the animation is still running. Reading it before
     * it has been assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentDisplaySize: DisplaySize

    /**
     * Single listener slot: each setDisplaySizeChangeListener call replaces the previous listener,
     * and both click paths notify whatever is stored here when their animation starts and ends.
     */
    private var onInAppDisplaySizeChangeListener: OnInAppDisplaySizeChangeListener? = null

    /**
     * It is responsible for building view.
     */
    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class)
    abstract fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): View

    /**
     * It is responsible for adding controllers such as fullscreen and minimise according to the
     * property "displaySize".
     */
    fun attachDisplaySizeControllers(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        controllerContainer: FrameLayout,
        mediaView: View
    ) {
        sdkInstance.logger.log(message = { "$tag addScreenControllers(): Will try to add displaySize controllers to media controller" })
        // Both buttons get END|BOTTOM gravity, so they sit on the same spot in controllerContainer
        // and only visibility decides which one is shown. getControllerButton throws
        // IllegalStateException if the bitmap cannot be created.
        val fullscreenController =
            getControllerButton(Gravity.END or Gravity.BOTTOM, R.drawable.moengage_inapp_fullscreen)
        val minimiseController =
            getControllerButton(Gravity.END or Gravity.BOTTOM, R.drawable.moengage_inapp_minimise)

        // Each listener captures both buttons so that, once its animation ends, it can hide its
        // own button and reveal the opposite one.
        fullscreenController.setOnClickListener(
            FullscreenClickListener(this, primaryContainer, mediaContainer, mediaDimension, mediaView, fullscreenController, minimiseController)
        )
        controllerContainer.addView(fullscreenController)

        minimiseController.setOnClickListener(
            MinimiseClickListener(this, primaryContainer, mediaContainer, mediaDimension, mediaView, minimiseController, fullscreenController)
        )
        controllerContainer.addView(minimiseController)

        // The button shown is the one leading away from the current size: a fullscreen nudge
        // offers minimise, and a minimised nudge offers fullscreen.
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                minimiseController.visibility = View.VISIBLE
                fullscreenController.visibility = View.GONE
            }

            DisplaySize.MINIMISED -> {
                minimiseController.visibility = View.GONE
                fullscreenController.visibility = View.VISIBLE
            }
        }
        sdkInstance.logger.log(message = { "$tag addScreenControllers(): displaySize controllers added successfully. Default displaySize: $displaySize" })
    }

    /**
     * Sets the controller visible with a fade_in animation and, if asked, hides it again after a delay.
     */
    fun showMediaController(controllerView: View, isToHideAutomatically: Boolean) {
        sdkInstance.logger.log(message = { "$tag showMediaController(): " })
        // An already visible controller is left untouched, so a repeat call neither restarts the
        // fade nor posts a second hide.
        if (controllerView.visibility == View.VISIBLE) {
            return
        }
        // fillAfter keeps the final state of the 300 ms fade-in applied after the animation
        // finishes.
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        animation.duration = 300L
        animation.fillAfter = true
        controllerView.animation = animation
        controllerView.visibility = View.VISIBLE

        // HideControllerRunnable runs after 1500 ms and calls the companion hideController, which
        // fades the view out over 300 ms. Any Throwable from posting is only logged, and the
        // controller then stays visible.
        if (isToHideAutomatically) {
            try {
                controllerView.postDelayed(HideControllerRunnable(controllerView, this), 1500)
            } catch (t: Throwable) {
                sdkInstance.logger.log(1, t) { "$tag showMediaController(): " }
            }
        }
        sdkInstance.logger.log(message = { "$tag showMediaController(): completed" })
    }

    /**
     * Responsible for creating controllers such as fullscreen button, minimise button. All views
     * are created programmatically. The button uses a bitmap created from the given drawable resource.
     */
    fun getControllerButton(@GravityInt gravity: Int, @DrawableRes drawableResId: Int): ImageView {
        sdkInstance.logger.log(message = { "$tag getControllerButton() : " })

        val bitmap = generateBitmapFromRes(sdkInstance, context, drawableResId)
            ?: throw IllegalStateException("getControllerButton() : Couldn't create controller button, imageBitmap is null.")

        val imageView = ImageView(context)
        // values for minimum touch area.
        val buttonWidth = (48 * densityScale).toInt()
        // Worked example: at densityScale 2.75 the square button is 48*2.75 = 132 px wide and the
        // padding below is 8*2.75 = 22 px per side, leaving 88 px for the bitmap. toInt truncates
        // fractional pixels.
        val buttonDimensions = ViewDimension(buttonWidth, buttonWidth)
        imageView.setImageBitmap(bitmap)
        val layoutParams = FrameLayout.LayoutParams(buttonDimensions.width, buttonDimensions.height)
        layoutParams.gravity = gravity
        val padding = (8 * densityScale).toInt()
        imageView.setPadding(padding, padding, padding, padding)
        imageView.layoutParams = layoutParams
        imageView.isClickable = true
        sdkInstance.logger.log(message = { "$tag getControllerButton() : completed" })
        return imageView
    }

    /**
     * Shows either the mute or the unmute button depending on the audio state.
     */
    fun handleAudioController(isMute: Boolean, muteButton: View, unmuteButton: View) {
        // Exactly one of the two buttons is visible after each call; isMute true leaves
        // unmuteButton shown.
        if (isMute) {
            muteButton.visibility = View.GONE
            unmuteButton.visibility = View.VISIBLE
        } else {
            muteButton.visibility = View.VISIBLE
            unmuteButton.visibility = View.GONE
        }
    }

    /**
     * Builds, but does not start, a 300 ms animator set that resizes the containers and the media
     * view toward displaySize; the click handlers attach listeners and start it. It throws
     * CouldNotCreateViewException when the payload has no primary container.
     */
    @Throws(CouldNotCreateViewException::class)
    fun getResizeValueAnimator(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {

        sdkInstance.logger.log(message = { "$tag getResizeValueAnimator(): will try build animator according to displaySize=$displaySize" })

        val primaryContainer =
            payload.primaryContainer
                ?: throw CouldNotCreateViewException("primary container not defined")

        // The starting size comes from the container's current layout params, so a later resize
        // starts from whatever values the previous animation left there.
        val initialContainerDimension =
            ViewDimension(primaryContainerLayout.layoutParams.width, primaryContainerLayout.layoutParams.height)
        // WRAP_CONTENT is the constant -2, not a pixel size, so the height is replaced by the
        // value from getUnspecifiedViewDimension before interpolation. Width is taken as it
        // stands.
        if (initialContainerDimension.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            initialContainerDimension.height =
                getUnspecifiedViewDimension(primaryContainerLayout).height
        }
        sdkInstance.logger.log(message = { "$tag getResizeValueAnimator(): initial view dimension=$initialContainerDimension" })

        val fullScreenViewDimension = getFullScreenViewDimension(primaryContainer.style)
        // Height follows the media aspect ratio using integer division, so mediaDimension.width
        // must be non-zero. For example, a 1080 px width with 1920x1080 media gives 1080*1080/1920
        // = 607 px.
        fullScreenViewDimension.height =
            (fullScreenViewDimension.width * mediaDimension.height) / mediaDimension.width
        sdkInstance.logger.log(message = { "$tag getResizeValueAnimator(): fullscreen video dimension=$fullScreenViewDimension" })

        // The minimised media size is a percentage of deviceDimensions taken from the primary
        // container style.
        val minimisedVideoDimension =
            getViewDimensionsFromPercentage(
                viewCreationMeta.deviceDimensions,
                primaryContainer.style
            )
        sdkInstance.logger.log(message = { "$tag getResizeValueAnimator(): minimised video dimension=$minimisedVideoDimension" })

        // The same aspect-ratio rule applies here: a 540 px width with 1920x1080 media gives
        // 540*1080/1920 = 303 px.
        minimisedVideoDimension.height =
            (minimisedVideoDimension.width * mediaDimension.height) / mediaDimension.width

        // The container target is computed again from the style and keeps the height those helpers
        // return, not the aspect-ratio height given to the media sizes above.
        val targetContainerDimension: ViewDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> getFullScreenViewDimension(primaryContainer.style)
            DisplaySize.MINIMISED -> getViewDimensionsFromPercentage(
                viewCreationMeta.deviceDimensions,
                primaryContainer.style
            )
        }
        sdkInstance.logger.log(message = { "$tag getResizeValueAnimator(): target view dimension=$targetContainerDimension" })

        // Both animators run from 0 to 1, and their update listeners turn animatedFraction into
        // pixels. The set's duration and interpolator therefore shape the motion of both at once.
        val containerLayoutValueAnimator = ValueAnimator.ofFloat(0f, 1f)
        containerLayoutValueAnimator.addUpdateListener(
            ContainerAnimatorUpdateListener(
                this,
                primaryContainerLayout, mediaContainer, initialContainerDimension, targetContainerDimension, displaySize
            )
        )
        // The media view always animates between the precomputed minimised and fullscreen sizes,
        // in the direction chosen by displaySize, whatever size the container starts from.
        val displaySizeAnimator = ValueAnimator.ofFloat(0f, 1f)
        displaySizeAnimator.addUpdateListener(
            DisplaySizeAnimatorUpdateListener(
                displaySize,
                this,
                mediaView,
                minimisedVideoDimension,
                fullScreenViewDimension
            )
        )
        sdkInstance.logger.log(message = { "$tag getResizeValueAnimator(): completed" })

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(containerLayoutValueAnimator, displaySizeAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.duration = 300L
        return animatorSet
    }

    /**
     * Hides the background image while the nudge is minimised and shows it while resizing to
     * fullscreen.
     */
    fun handleBackgroundImageForResizeableNudge(containerStyle: ContainerStyle, imageView: ImageView) {
        sdkInstance.logger.log(message = { "$tag handleBackgroundImageForResizeableNudge() : " })

        // Sets the initial state: the image is hidden when the payload starts minimised, and a
        // fullscreen start leaves its visibility unchanged.
        if (containerStyle.displaySize == DisplaySize.MINIMISED) {
            imageView.visibility = View.GONE
        }

        // Registers through the single listener slot, so this replaces any listener set earlier
        // and is itself replaced by a later setDisplaySizeChangeListener call.
        setDisplaySizeChangeListener(object : OnInAppDisplaySizeChangeListener {
            override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
                sdkInstance.logger.log(message = { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeEnd(): currentDisplaySize: $currentDisplaySize" })
                if (currentDisplaySize == DisplaySize.MINIMISED) {
                    imageView.visibility = View.GONE
                }
            }

            // The click paths pass the size being left at start. Going fullscreen passes
            // MINIMISED, which shows the image; minimising passes FULLSCREEN, which hides it, and
            // the end callback hides it again for MINIMISED.
            override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
                sdkInstance.logger.log(message = { "$tag handleBackgroundImageForResizeableNudge() : onDisplaySizeChangeStart(): currentDisplaySize: $currentDisplaySize" })
                imageView.visibility = if (currentDisplaySize == DisplaySize.MINIMISED) View.VISIBLE else View.GONE
            }
        })
        sdkInstance.logger.log(message = { "$tag handleBackgroundImageForResizeableNudge() : completed" })
    }

    /**
     * Sets the listener notified when the display size of the nudge changes.
     */
    fun setDisplaySizeChangeListener(listener: OnInAppDisplaySizeChangeListener?) {
        this.onInAppDisplaySizeChangeListener = listener
    }

    /**
     * It is responsible for providing default display size of the nudge which is defined in the payload
     */
    @Throws(CouldNotCreateViewException::class)
    fun getDisplaySize(): DisplaySize {
        // can be only fullscreen or minimised
        val primaryContainerStyle = getPrimaryContainerStyle()
        // A null displaySize in the style is treated as a payload error rather than defaulting to
        // either size.
        return primaryContainerStyle.displaySize
            ?: throw CouldNotCreateViewException("'displaySize' is not defined for primary container.")
    }

    @Throws(CouldNotCreateViewException::class)
    fun getPrimaryContainerStyle(): ContainerStyle {
        val primaryContainer =
            payload.primaryContainer
                ?: throw CouldNotCreateViewException("Primary container is not defined.")
        // The cast throws ClassCastException if the primary container's style is not a
        // ContainerStyle.
        return primaryContainer.style as ContainerStyle
    }

    /**
     * Runs on every frame of the container animator and writes the interpolated size into the
     * layout params of the media container, its parent and the primary container.
     */
    private fun updateContainerAnimatedDimension(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        initialViewDimension: ViewDimension,
        targetViewDimension: ViewDimension,
        animatedFraction: Float,
        displaySize: DisplaySize
    ) {

        sdkInstance.logger.log(message = { "$tag updateContainerAnimatedDimension(): will update the dimension for fraction=$animatedFraction and animating to displaySize: $displaySize" })

        // Linear interpolation: starting at 300 px wide with a 1080 px target, fraction 0.5 gives
        // 300 + 780*0.5 = 690 px. The set's interpolator has already been applied to
        // animatedFraction.
        val currentWidth =
            (initialViewDimension.width + (targetViewDimension.width - initialViewDimension.width) * animatedFraction).toInt()
        val currentHeight =
            (initialViewDimension.height + (targetViewDimension.height - initialViewDimension.height) * animatedFraction).toInt()
        sdkInstance.logger.log(message = { "$tag updateContainerAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" })

        val mediaContainerLayoutParams = mediaContainer.layoutParams
        mediaContainerLayoutParams.width = currentWidth
        mediaContainerLayoutParams.height = currentHeight

        // updating the width and height of the parent view of media container i.e leaf container
        val mediaContainerRoot = mediaContainer.parent as View
        // The media container's parent must be a View; the cast throws otherwise.
        val leafContainerParams = mediaContainerRoot.layoutParams
        leafContainerParams.width = currentWidth
        // Heights follow the interpolation only when animating to fullscreen. When minimising, the
        // parent and the primary container are set to WRAP_CONTENT so they take their height from
        // their children.
        if (displaySize == DisplaySize.FULLSCREEN) {
            leafContainerParams.height = currentHeight
        } else {
            leafContainerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        val primaryContainerParams = primaryContainerLayout.layoutParams
        primaryContainerParams.width = currentWidth
        if (displaySize == DisplaySize.FULLSCREEN) {
            primaryContainerParams.height = currentHeight
        } else {
            primaryContainerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        sdkInstance.logger.log(message = { "$tag updateContainerAnimatedDimension(): updated dimensions for fraction=$animatedFraction and animating to displaySize: $displaySize" })
    }

    /**
     * Per-frame update of the media view. Its layout params must be FrameLayout.LayoutParams, and
     * unlike the container update it reassigns them to the view and re-centres the view on every
     * frame.
     */
    private fun updateViewAnimatedDimension(
        videoView: View,
        initialViewDimension: ViewDimension,
        targetViewDimension: ViewDimension,
        animatedFraction: Float
    ) {
        val currentWidth =
            (initialViewDimension.width + (targetViewDimension.width - initialViewDimension.width) * animatedFraction).toInt()
        val currentHeight =
            (initialViewDimension.height + (targetViewDimension.height - initialViewDimension.height) * animatedFraction).toInt()
        sdkInstance.logger.log(message = { "$tag updateViewAnimatedDimension(): currentWidth= $currentWidth currentHeight=$currentHeight" })

        val videoParams = videoView.layoutParams as FrameLayout.LayoutParams
        videoParams.gravity = Gravity.CENTER
        videoParams.width = currentWidth
        videoParams.height = currentHeight
        videoView.layoutParams = videoParams
    }

    /**
     * Chooses the interpolation direction: FULLSCREEN runs from the minimised to the fullscreen
     * size, and MINIMISED runs the reverse.
     */
    private fun onDisplaySizeAnimationUpdate(
        displaySize: DisplaySize,
        builder: ResizeableNudgeBuilder,
        videoView: View,
        minimisedVideoDimension: ViewDimension,
        fullScreenViewDimension: ViewDimension,
        animation: ValueAnimator
    ) {
        when (displaySize) {
            DisplaySize.FULLSCREEN -> builder.updateViewAnimatedDimension(
                videoView,
                minimisedVideoDimension, fullScreenViewDimension, animation.animatedFraction
            )

            DisplaySize.MINIMISED -> builder.updateViewAnimatedDimension(
                videoView,
                fullScreenViewDimension,
                minimisedVideoDimension,
                animation.animatedFraction
            )
        }
    }

    private fun onContainerAnimationUpdate(
        builder: ResizeableNudgeBuilder,
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        initialViewDimension: ViewDimension,
        targetViewDimension: ViewDimension,
        displaySize: DisplaySize,
        animation: ValueAnimator
    ) {
        builder.updateContainerAnimatedDimension(
            primaryContainerLayout,
            mediaContainer,
            initialViewDimension,
            targetViewDimension,
            animation.animatedFraction,
            displaySize
        )
    }

    /**
     * Holds the view and the builder so the delayed hide can reach the companion's hideController
     * and the builder's context.
     */
    private class HideControllerRunnable(
        private val controllerView: View,
        private val builder: ResizeableNudgeBuilder
    ) : Runnable {
        override fun run() {
            hideController(controllerView, builder)
        }
    }

    /**
     * Nested listener that forwards the click, with every view it needs, to onMinimiseClicked;
     * each click builds and starts a new animator set.
     */
    private class MinimiseClickListener(
        private val builder: ResizeableNudgeBuilder,
        private val primaryContainer: RelativeLayout,
        private val mediaContainer: FrameLayout,
        private val mediaDimension: ViewDimension,
        private val mediaView: View,
        private val minimiseController: ImageView,
        private val fullscreenController: ImageView
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            builder.onMinimiseClicked(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                mediaView,
                minimiseController,
                fullscreenController
            )
        }
    }

    /**
     * Forwards the click to onFullscreenClicked; each click builds and starts a new animator set.
     */
    private class FullscreenClickListener(
        private val builder: ResizeableNudgeBuilder,
        private val primaryContainer: RelativeLayout,
        private val mediaContainer: FrameLayout,
        private val mediaDimension: ViewDimension,
        private val mediaView: View,
        private val fullscreenController: ImageView,
        private val minimiseController: ImageView
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            builder.onFullscreenClicked(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                mediaView,
                fullscreenController,
                minimiseController
            )
        }
    }

    /**
     * Forwards each frame of the media animator to onDisplaySizeAnimationUpdate, using the sizes
     * captured when the animator set was built.
     */
    private class DisplaySizeAnimatorUpdateListener(
        private val displaySize: DisplaySize,
        private val builder: ResizeableNudgeBuilder,
        private val view: View,
        private val minimisedVideoDimension: ViewDimension,
        private val fullScreenViewDimension: ViewDimension
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            builder.onDisplaySizeAnimationUpdate(
                displaySize,
                builder,
                view,
                minimisedVideoDimension,
                fullScreenViewDimension,
                animation
            )
        }
    }

    /**
     * Forwards each frame of the container animator to updateContainerAnimatedDimension, with the
     * start and target sizes fixed when the animator set was built.
     */
    private class ContainerAnimatorUpdateListener(
        private val builder: ResizeableNudgeBuilder,
        private val primaryContainerLayout: RelativeLayout,
        private val mediaContainer: FrameLayout,
        private val initialViewDimension: ViewDimension,
        private val targetViewDimension: ViewDimension,
        private val displaySize: DisplaySize
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            builder.onContainerAnimationUpdate(
                builder,
                primaryContainerLayout, mediaContainer, initialViewDimension, targetViewDimension, displaySize, animation
            )
        }
    }

    /**
     * Starts the animation to fullscreen and sets currentDisplaySize straight away. The TOP
     * gravity and MATCH_PARENT changes are applied only in onAnimationEnd.
     */
    private fun onFullscreenClicked(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        mediaView: View,
        fullscreenController: ImageView,
        minimiseController: ImageView
    ) {
        val targetDisplaySize = DisplaySize.FULLSCREEN
        val animatorSet = getResizeValueAnimator(
            primaryContainer,
            mediaContainer,
            mediaDimension,
            targetDisplaySize,
            mediaView
        )
        // Only the start and end callbacks do any work.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {

                // primaryContainer is a Relative layout in the view hierarchy of the media view
                // changing the gravity of relative layout to top.
                val primaryContainerLayoutParams =
                    primaryContainer.layoutParams as FrameLayout.LayoutParams
                // Adds TOP to the existing gravity so the full-height container is anchored at the
                // top of its parent. The cast requires the primary container's params to be
                // FrameLayout.LayoutParams.
                primaryContainerLayoutParams.gravity =
                    primaryContainerLayoutParams.gravity or Gravity.TOP

                // setting the primary container as match parent so that the parent view
                // of media view expands to the entire device dimension
                primaryContainerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                primaryContainer.layoutParams = primaryContainerLayoutParams

                // setting the parent view of media to have dimensions similar to primary container.
                val mediaContainerParentView = mediaContainer.parent as View
                val mediaContainerParentLayoutParams = mediaContainerParentView.layoutParams
                mediaContainerParentLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                mediaContainerParentView.layoutParams = mediaContainerParentLayoutParams

                fullscreenController.visibility = View.GONE
                minimiseController.visibility = View.VISIBLE

                // The listener detaches itself after one run, since each animator set is built for
                // a single click.
                animatorSet.removeListener(this)
                // End is reported with the new size, FULLSCREEN, after the controllers have been
                // swapped.
                onInAppDisplaySizeChangeListener?.onDisplaySizeChangeEnd(DisplaySize.FULLSCREEN)
                // Re-centres the media view after the final frame, matching the gravity set during
                // each update.
                val mediaLayoutParams = mediaView.layoutParams as FrameLayout.LayoutParams
                mediaLayoutParams.gravity = Gravity.CENTER
                mediaView.layoutParams = mediaLayoutParams
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Start reports MINIMISED, the size being left;
            // handleBackgroundImageForResizeableNudge shows the background image for that value.
            override fun onAnimationStart(animation: Animator) {
                onInAppDisplaySizeChangeListener?.onDisplaySizeChangeStart(DisplaySize.MINIMISED)
            }
        })
        animatorSet.start()
        currentDisplaySize = targetDisplaySize
    }

    /**
     * Mirror of onFullscreenClicked toward MINIMISED. It restores the payload's position gravity
     * at the start instead of changing gravity at the end, and it leaves heights to the
     * WRAP_CONTENT values set on each frame.
     */
    private fun onMinimiseClicked(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        mediaView: View,
        minimiseController: ImageView,
        fullscreenController: ImageView
    ) {
        val targetDisplaySize = DisplaySize.MINIMISED
        val animatorSet = getResizeValueAnimator(
            primaryContainer,
            mediaContainer,
            mediaDimension,
            targetDisplaySize,
            mediaView
        )
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                minimiseController.visibility = View.GONE
                fullscreenController.visibility = View.VISIBLE
                animatorSet.removeListener(this)
                onInAppDisplaySizeChangeListener?.onDisplaySizeChangeEnd(DisplaySize.MINIMISED)

                val mediaLayoutParams = mediaView.layoutParams as FrameLayout.LayoutParams
                mediaLayoutParams.gravity = Gravity.CENTER
                mediaView.layoutParams = mediaLayoutParams
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            // Gravity is reset from payload.position before the first frame, replacing the TOP
            // gravity added when going fullscreen.
            override fun onAnimationStart(animation: Animator) {
                setLayoutGravity(
                    sdkInstance,
                    primaryContainer.layoutParams as FrameLayout.LayoutParams,
                    payload.position
                )
                // Reports FULLSCREEN as the size being left, which hides the background image.
                onInAppDisplaySizeChangeListener?.onDisplaySizeChangeStart(DisplaySize.FULLSCREEN)
            }
        })
        animatorSet.start()
        // Recorded right after start, as in the fullscreen path.
        currentDisplaySize = targetDisplaySize
    }

    companion object {
        /**
         * Called from the runnable with the builder passed in explicitly. Visibility becomes GONE
         * at once, and fillAfter false means the fade-out's final state is not kept after it ends.
         */
        private fun hideController(controllerView: View, builder: ResizeableNudgeBuilder) {
            // do not hide a controller that is already hidden.
            if (controllerView.visibility == View.GONE) {
                return
            }
            val animation = AnimationUtils.loadAnimation(builder.context, R.anim.fade_out)
            animation.duration = 300L
            animation.fillAfter = false
            controllerView.animation = animation
            controllerView.visibility = View.GONE
        }
    }
}
