@file:JvmName("QuizShadowPillDrawableKt")

package com.velvino.core.quiz.ui

import android.graphics.Color
import android.os.Build
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.velvino.core.R

/**
 * Applies [QuizShadowPillDrawable] as the background, using the dimension and
 * color resources shared by all quiz buttons. When [customShadow] is true the
 * view also gets an elevation below SDK 28.
 */
fun View.applyQuizShadowPill(fillColor: Int, strokeWidth: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT, glass: Boolean = false,
    customShadow: Boolean = true
) {
    val res = resources
    // Each call installs a new drawable, replacing any earlier background.
    background = QuizShadowPillDrawable(
        fillColor = fillColor,
        cornerRadius = res.getDimension(R.dimen.quiz_btn_corner_radius),
        shadowRadius = res.getDimension(R.dimen.quiz_btn_shadow_radius),
        shadowDy = res.getDimension(R.dimen.quiz_btn_shadow_dy),
        shadowColor = ContextCompat.getColor(context, R.color.quiz_btn_shadow_color),
        strokeWidth = strokeWidth,
        strokeColor = strokeColor,
        glass = glass,
        // Solid buttons always use the custom shadow; glass buttons only
        // when it is requested.
        customShadow = customShadow || !glass
    )
    // Checks customShadow as passed, not the value forced true for solid buttons. Before SDK 28,
    // hardware-accelerated canvases ignore setShadowLayer on shapes, so elevation supplies the
    // shadow there, shaped by the drawable's outline.
    if (customShadow && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        elevation = res.getDimension(R.dimen.quiz_btn_elevation)
    }
}

/**
 * The second form the quiz pages call: [surfaceColor] gives a glass pill in that tint, otherwise
 * a solid pill in [fillColor] ([isOutline]: only a stroke in [fillColor]). [showShadow] is the
 * custom shadow; [pressScale] shrinks the button a little while it is pressed.
 */
fun View.applyQuizShadowPill(fillColor: Int = Color.TRANSPARENT, surfaceColor: Int? = null,
    showShadow: Boolean = true, isOutline: Boolean = false, pressScale: Boolean = false
) {
    when {
        surfaceColor != null -> applyQuizShadowPill(surfaceColor, glass = true, customShadow = showShadow)
        isOutline -> applyQuizShadowPill(Color.TRANSPARENT, resources.displayMetrics.density,
            fillColor, customShadow = showShadow)
        else -> applyQuizShadowPill(fillColor, customShadow = showShadow)
    }
    if (pressScale) {
        setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> { v.scaleX = PRESS_SCALE; v.scaleY = PRESS_SCALE }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> { v.scaleX = 1f; v.scaleY = 1f }
            }
            // The click itself still goes to the view's click listener.
            false
        }
    }
}

private const val PRESS_SCALE = 0.96f
