/*
 * Base for nudges whose media can switch between a minimised and a fullscreen size.
 * attachDisplaySizeControllers adds two overlapping buttons. A click builds an AnimatorSet with
 * getResizeValueAnimator and attaches a transition listener. The set resizes the primary container
 * toward the target size and the media view between its aspect-ratio-scaled minimised and
 * fullscreen sizes. The transition listener calls onDisplaySizeChangeStart and
 * onDisplaySizeChangeEnd. These forward to the one OnInAppDisplaySizeChangeListener that
 * handleBackgroundImageForResizeableNudge installs to show or hide the background image.
 * Subclasses supply createView and use the audio and media-controller helpers.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.getUnspecifiedViewDimension
import com.moengage.inapp.internal.engine.generateBitmapFromRes
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.listeners.OnInAppDisplaySizeChangeListener
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle
import java.io.IOException

internal abstract class ResizeableNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta
) : NudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_8.7.1_ResizeableNudgeBuilder"

    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class, IOException::class)
    abstract fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): View

    /**
     * Holds at most one listener, set by handleBackgroundImageForResizeableNudge. While it is
     * null, size-change callbacks do nothing.
     */
    private var onInAppDisplaySizeChangeListener: OnInAppDisplaySizeChangeListener? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentDisplaySize: DisplaySize

    fun getPrimaryContainerStyle(): ContainerStyle {
        // Throws ClassCastException if the payload's primary container style is not a
        // ContainerStyle.
        return widgetBuilderMeta.payload.primaryContainer.style as ContainerStyle
    }

    @Throws(CouldNotCreateViewException::class)
    fun getDisplaySize(): DisplaySize {
        val primaryContainerStyle = getPrimaryContainerStyle()
        // A missing size is reported as CouldNotCreateViewException, so callers handle it the same
        // way as any other failure to build the view.
        if (primaryContainerStyle.displaySize == null) {
            throw CouldNotCreateViewException("'displaySize' is not defined for primary container.")
        }
        return primaryContainerStyle.displaySize
    }

    @Throws(CouldNotCreateViewException::class)
    fun getResizeValueAnimator(
        primaryContainerLayout: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        mediaView: View
    ): AnimatorSet {

        widgetBuilderMeta.sdkInstance.logger.log(message = {
            "$tag getResizeValueAnimator() : displaySize: $displaySize"
        })
        val primaryContainer = widgetBuilderMeta.payload.primaryContainer

        // The animation starts from the container's current layout params, so clicking again after
        // a resize starts from the size the last run left.
        val primaryContainerDimension = ViewDimension(
            width = primaryContainerLayout.layoutParams.width,
            height = primaryContainerLayout.layoutParams.height
        )

        // WRAP_CONTENT is a negative constant, not a pixel size. Interpolating from it would give
        // meaningless heights, so the measured height is used instead.
        if (primaryContainerDimension.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val removeDimension = getUnspecifiedViewDimension(primaryContainerLayout)
            primaryContainerDimension.height = removeDimension.height
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator() : primaryContainerDimension: $primaryContainerDimension" }

        // The fullscreen media height keeps the media's aspect ratio. For example, a width of 1080
        // with 1920x1080 media gives 1080*1080/1920 = 607 in integer division. A media width of 0
        // throws ArithmeticException.
        val fullScreenDimension = getFullScreenViewDimension(
            widgetBuilderMeta.viewCreationMeta,
            primaryContainer.style
        ).also {
            it.height = (it.width * mediaDimension.height) / mediaDimension.width
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getResizeValueAnimator() : fullScreenDimension: $fullScreenDimension" }

        val minimisedDimension =
            getViewDimensionsFromPercentage(
                widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                primaryContainer.style
            )

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getResizeValueAnimator() : currentDimension: $minimisedDimension"
        }

        // Same aspect-ratio scaling for the minimised size. For example, a width of 540 with
        // 1920x1080 media gives 303.
        minimisedDimension.height = (minimisedDimension.width * mediaDimension.height) / mediaDimension.width

        // The container target is recomputed here without the aspect-ratio height. The container
        // therefore ends at the size derived from the style, while the media uses the scaled sizes
        // above.
        val toDimension = when (displaySize) {
            DisplaySize.FULLSCREEN -> getFullScreenViewDimension(widgetBuilderMeta.viewCreationMeta, primaryContainer.style)
            DisplaySize.MINIMISED -> getViewDimensionsFromPercentage(widgetBuilderMeta.viewCreationMeta.deviceDimensions, primaryContainer.style)
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getResizeValueAnimator() : toDimension: $toDimension"
        }

        // Linear interpolation from the current size to the target. For example, going from a
        // width of 540 to 1080 gives 810 at fraction 0.5. The media container takes only the new
        // width; its height is left to its own params.
        val primaryContainerResizeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                val width = ((toDimension.width - primaryContainerDimension.width) * fraction +
                        primaryContainerDimension.width).toInt()
                val height = ((toDimension.height - primaryContainerDimension.height) * fraction +
                        primaryContainerDimension.height).toInt()

                val containerLayoutParams = primaryContainerLayout.layoutParams
                containerLayoutParams.width = width
                containerLayoutParams.height = height
                primaryContainerLayout.layoutParams = containerLayoutParams

                val mediaContainerLayoutParams = mediaContainer.layoutParams
                mediaContainerLayoutParams.width = width
                mediaContainer.layoutParams = mediaContainerLayoutParams
            }
        }

        // Interpolates between the two fixed media sizes rather than from the media's current
        // size, so the media always starts at the size of the state being left.
        val mediaResizeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                when (displaySize) {
                    DisplaySize.FULLSCREEN ->
                        setInterpolatedSize(mediaView, minimisedDimension, fullScreenDimension, fraction)
                    DisplaySize.MINIMISED ->
                        setInterpolatedSize(mediaView, fullScreenDimension, minimisedDimension, fraction)
                }
            }
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag getResizeValueAnimator() : Animator initialised: "
        }

        // The interpolator set on the AnimatorSet applies to both child animators, so container
        // and media ease in step over the same 300 ms.
        return AnimatorSet().apply {
            playTogether(primaryContainerResizeAnimator, mediaResizeAnimator)
            interpolator = AccelerateDecelerateInterpolator()
            duration = 300
        }
    }

    internal fun setInterpolatedSize(
        mediaView: View,
        startSize: ViewDimension,
        endSize: ViewDimension,
        fraction: Float
    ) {
        // For example, start 540x303, end 1080x607 and fraction 0.25 give 540 + 135 = 675 and 303
        // + 76 = 379 after toInt truncation.
        val newMediaWidth =
            ((endSize.width - startSize.width) * fraction + startSize.width).toInt()
        val newMediaHeight =
            ((endSize.height - startSize.height) * fraction + startSize.height).toInt()

        widgetBuilderMeta.sdkInstance.logger.log(message = {
            "$tag setInterpolatedSize(): width: $newMediaWidth height: $newMediaHeight..."
        })

        // Requires mediaView to sit inside a FrameLayout. Gravity is forced to CENTER on every
        // frame so the media grows and shrinks around the middle.
        val layoutParams = mediaView.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.width = newMediaWidth
        layoutParams.height = newMediaHeight
        mediaView.layoutParams = layoutParams
    }

    fun attachDisplaySizeControllers(
        primaryContainer: RelativeLayout,
        mediaContainer: FrameLayout,
        mediaDimension: ViewDimension,
        displaySize: DisplaySize,
        controllerContainer: FrameLayout,
        mediaView: View
    ) {
        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag attachDisplaySizeControllers() : Attaching display size controller(s)..." })

        // Both buttons share the END|BOTTOM corner and overlap. The visibility block below and the
        // transition listeners keep exactly one of them visible.
        val fullScreenButton = getControllerButton(
            Gravity.END or Gravity.BOTTOM,
            R.drawable.moengage_inapp_fullscreen
        )

        val minimiseButton = getControllerButton(
            Gravity.END or Gravity.BOTTOM,
            R.drawable.moengage_inapp_minimise
        )

        fullScreenButton.setOnClickListener {
            // A new AnimatorSet is built on every click, so the sizes are read from the layout as
            // it is at the time of the click.
            val animatorSet = getResizeValueAnimator(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                DisplaySize.FULLSCREEN,
                mediaView
            )
            // This listener hides the fullscreen button and shows the minimise button when the
            // animation ends.
            animatorSet.addListener(
                FullscreenTransitionListener(
                    this,
                    primaryContainer,
                    mediaContainer,
                    fullScreenButton,
                    minimiseButton,
                    animatorSet,
                    mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(fullScreenButton)

        minimiseButton.setOnClickListener {
            val animatorSet = getResizeValueAnimator(
                primaryContainer,
                mediaContainer,
                mediaDimension,
                DisplaySize.MINIMISED,
                mediaView
            )
            animatorSet.addListener(
                MinimisedTransitionListener(
                    this,
                    primaryContainer,
                    minimiseButton,
                    fullScreenButton,
                    animatorSet,
                    mediaView
                )
            )
            animatorSet.start()
        }
        controllerContainer.addView(minimiseButton)

        // Shows only the button that leads away from the starting size.
        when (displaySize) {
            DisplaySize.FULLSCREEN -> {
                minimiseButton.visibility = View.VISIBLE
                fullScreenButton.visibility = View.GONE
            }
            DisplaySize.MINIMISED -> {
                minimiseButton.visibility = View.GONE
                fullScreenButton.visibility = View.VISIBLE
            }
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag attachDisplaySizeControllers() : Attached display size controller, displaySize: $displaySize" }
    }

    private fun getControllerButton(gravity: Int, @DrawableRes resId: Int): ImageView {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getControllerButton() : Will create controller button" }

        // Throws IllegalStateException if the drawable cannot be turned into a bitmap, so no
        // button is added without an icon.
        val imageBitmap = generateBitmapFromRes(
            sdkInstance = widgetBuilderMeta.sdkInstance,
            context = widgetBuilderMeta.context,
            resId = resId
        )

        if (imageBitmap == null) {
            throw IllegalStateException(
                "getControllerButton() : Couldn't create controller button, imageBitmap is null."
            )
        }
        val controllerButton = ImageView(widgetBuilderMeta.context)
        // 48 and 8 are in dp and scaled to pixels. For example, a densityScale of 2.75 gives a 132
        // px button with 22 px padding.
        val size = widgetBuilderMeta.densityScale * 48
        val padding = widgetBuilderMeta.densityScale * 8
        val buttonDimension = ViewDimension(size.toInt(), size.toInt())

        controllerButton.setImageBitmap(imageBitmap)
        val params = FrameLayout.LayoutParams(buttonDimension.width, buttonDimension.height)
        params.gravity = gravity

        controllerButton.setPadding(padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
        controllerButton.layoutParams = params
        controllerButton.isClickable = true

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getControllerButton() : " }
        return controllerButton
    }

    /**
     * Handle the audio iconography based on the audio state.
     *
     * @param isMute Boolean true if the audio state is Muted.
     * @param audioOffButton Audio OFF button.
     * @param audioOnButton Audio ON button.
     */
    protected fun handleAudioController(
        isMute: Boolean, audioOffButton: View, audioOnButton: View
    ) {

        widgetBuilderMeta.sdkInstance.logger.log { "$tag handleAudioController() : Is Mute: $isMute" }

        // Shows only the icon for the current state: the audio-off button while muted, the
        // audio-on button otherwise.
        if (isMute) {
            audioOffButton.visibility = View.VISIBLE
            audioOnButton.visibility = View.GONE
        } else {
            audioOffButton.visibility = View.GONE
            audioOnButton.visibility = View.VISIBLE
        }
    }

    protected fun handleBackgroundImageForResizeableNudge(
        containerStyle: ContainerStyle,
        backgroundView: ImageView
    ) {
        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag handleBackgroundImageForResizeableNudge() : Listener for display size will changes." })
        // Matches the initial state: a nudge that opens minimised starts with its background
        // hidden.
        if (containerStyle.displaySize == DisplaySize.MINIMISED) {
            backgroundView.visibility = View.GONE
        }

        // Replaces any listener installed earlier, so only the latest background view reacts to
        // size changes.
        onInAppDisplaySizeChangeListener = object : OnInAppDisplaySizeChangeListener {

            override fun onDisplaySizeChangeEnd(currentDisplaySize: DisplaySize) {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag onDisplaySizeChangeEnd() : currentDisplaySize: $currentDisplaySize" }

                if (currentDisplaySize == DisplaySize.MINIMISED) {
                    backgroundView.visibility = View.GONE
                }
            }

            // The value passed here is the size being left. MINIMISED means expansion is starting,
            // so the background is shown; any other value hides it.
            override fun onDisplaySizeChangeStart(currentDisplaySize: DisplaySize) {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag onDisplaySizeChangeStart() : currentDisplaySize: $currentDisplaySize" }

                backgroundView.visibility = if (currentDisplaySize == DisplaySize.MINIMISED)
                    View.VISIBLE else View.GONE
            }
        }

        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag handleBackgroundImageForResizeableNudge() : Display size listener active." })
    }

    /**
     * Called by the transition listeners when their animation ends. Subclasses can override it to
     * react as well; without a registered listener the base version does nothing.
     */
    open fun onDisplaySizeChangeEnd(displaySize: DisplaySize) {
        onInAppDisplaySizeChangeListener?.onDisplaySizeChangeEnd(displaySize)
    }

    open fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        onInAppDisplaySizeChangeListener?.onDisplaySizeChangeStart(displaySize)
    }

    fun showMediaController(
        controllerView: View, autoDismiss: Boolean
    ) {
        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag attachAutoDismissController(): Will try to show controller" })
        // An early return when the controller is already visible keeps repeated taps from
        // restarting the fade or queueing extra auto-dismiss callbacks.
        if (controllerView.visibility == View.VISIBLE) {
            return
        }
        val animation = AnimationUtils.loadAnimation(widgetBuilderMeta.context, R.anim.fade_in).apply {
            duration = 300
            // fillAfter keeps the end state of the fade-in once it finishes.
            fillAfter = true
        }

        controllerView.animation = animation
        controllerView.visibility = View.VISIBLE

        // With autoDismiss, the controller fades out and becomes GONE after 1.5 seconds. The next
        // call then passes the visibility check and shows it again.
        if (autoDismiss) {
            // Any throwable raised while posting is logged and not rethrown, so the controller
            // stays shown without auto-dismiss.
            try {
                controllerView.postDelayed(
                    {
                        controllerView.startAnimation(
                            AnimationUtils.loadAnimation(
                                widgetBuilderMeta.context, R.anim.fade_out
                            )
                        )
                        controllerView.visibility = View.GONE
                    },
                    1500L
                )
            } catch (t: Throwable) {
                widgetBuilderMeta.sdkInstance.logger.log(LogLevel.ERROR, t, message = { "$tag attachAutoDismissController() : " })
            }
        }


        widgetBuilderMeta.sdkInstance.logger.log(message = { "$tag attachAutoDismissController(): controller attached" })
    }
}
