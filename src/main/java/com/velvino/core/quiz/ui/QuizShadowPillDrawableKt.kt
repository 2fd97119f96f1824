@file:JvmName("QuizShadowPillDrawableKt")

package com.velvino.core.quiz.ui

import android.graphics.Color
import android.os.Build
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
