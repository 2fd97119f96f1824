package com.velvino.core.quiz.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.graphics.ColorUtils

/**
 * Rounded pill background with a drop shadow. In glass mode the fill is
 * translucent and a white sheen is painted over its upper half.
 */
class QuizShadowPillDrawable(
    fillColor: Int,
    private val cornerRadius: Float,
    shadowRadius: Float,
    shadowDy: Float,
    shadowColor: Int,
    private val strokeWidth: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT,
    private val glass: Boolean = false,
    private val customShadow: Boolean = true
) : Drawable() {

    /**
     * Used only for solid (non-glass) buttons.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fillColor
        setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        color = strokeColor
    }

    private val rect = RectF()

    // Glass buttons have a translucent fill, so the drop shadow is cast by a
    // separate opaque paint.
    private val shadowCasterPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor)
    }

    private val glassFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Scales the fill's own alpha by 179/255. An opaque fill becomes 255 * 179 / 255 = 179,
        // and alpha 128 becomes 22912 / 255 = 89 in integer division.
        color = ColorUtils.setAlphaComponent(fillColor, Color.alpha(fillColor) * GLASS_FILL_ALPHA / 255)
    }

    // Vertical white-fade sheen over the pill, rebuilt on bounds change.
    private val sheenPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Scratch path for punching the caster hole, rebuilt on bounds change.
    private val pillPath = Path()

    override fun draw(canvas: Canvas) {
        // Reset on every draw because the stroke step below insets rect in place.
        rect.set(bounds)
        if (glass) {
            if (customShadow) {
                // save/restore keeps the clip from reaching the fill and sheen drawn next.
                canvas.save()
                // Clip out the pill so only the caster's shadow outside it is
                // painted and the translucent fill is not darkened.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutPath(pillPath)
                } else {
                    @Suppress("DEPRECATION")
                    canvas.clipPath(pillPath, Region.Op.DIFFERENCE)
                }
                // The caster's opaque body is clipped away, so only its shadow outside the pill
                // shows.
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowCasterPaint)
                canvas.restore()
            }
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, glassFillPaint)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, sheenPaint)
            return
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // Stroke on top of the fill, inset by half its width so it stays
        // inside the bounds.
        if (strokeWidth > 0f) {
            // For strokeWidth 4 the rect shrinks by 2 on each side and the corner radius by 2, so
            // the stroke's outer edge lines up with the fill.
            rect.inset(strokeWidth / 2f, strokeWidth / 2f)
            canvas.drawRoundRect(rect, cornerRadius - strokeWidth / 2f,
                cornerRadius - strokeWidth / 2f, strokePaint)
        }
    }

    /**
     * Shadow and rounded corners leave transparent pixels, so the drawable is never opaque.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        strokePaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        glassFillPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    // Rounded-rect outline matching the pill.
    override fun getOutline(outline: Outline) {
        outline.setRoundRect(bounds, cornerRadius)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Only glass drawing uses pillPath and the sheen shader.
        if (!glass) return
        rect.set(bounds)
        pillPath.reset()
        pillPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        // Sheen for the upper half only: beyond centerY the clamped gradient
        // keeps its transparent end color, so the lower half renders nothing.
        sheenPaint.shader = LinearGradient(
            0f, rect.top, 0f, rect.centerY(),
            Color.argb(GLASS_SHEEN_ALPHA, 255, 255, 255), Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
    }

    private companion object {
        // Fill alpha for glass buttons (of 255).
        const val GLASS_FILL_ALPHA = 179

        // Peak opacity of the top sheen (of 255), fading to transparent at
        // the pill's vertical center.
        const val GLASS_SHEEN_ALPHA = 89
    }
}
