package com.velvino.core.quiz.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

/**
 * The end page's card background: the part of the page's backdrop image that lies behind the
 * card, under a tint, with the popup image on top, all clipped to a rounded rectangle.
 * [page] shows the backdrop full size and [card] is the view this drawable is set on.
 */
class QuizFrostedGlassDrawable(
    private val page: View,
    private val card: View,
    private val cornerRadius: Float,
    tint: Int
) : Drawable() {

    private var backdrop: Drawable? = null
    private var popupImage: Drawable? = null
    private val tintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = tint }
    private val clip = Path()
    private val rect = RectF()

    fun setBackdrop(drawable: Drawable) {
        backdrop = drawable
        invalidateSelf()
    }

    fun setPopupImage(drawable: Drawable) {
        popupImage = drawable
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        clip.reset()
        clip.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        backdrop?.let {
            // The backdrop is laid out over the whole page, shifted so the card shows the part
            // behind it.
            val location = IntArray(2)
            val pageLocation = IntArray(2)
            card.getLocationInWindow(location)
            page.getLocationInWindow(pageLocation)
            canvas.save()
            canvas.translate((pageLocation[0] - location[0]).toFloat(),
                (pageLocation[1] - location[1]).toFloat())
            it.setBounds(0, 0, page.width, page.height)
            it.draw(canvas)
            canvas.restore()
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, tintPaint)
        popupImage?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        tintPaint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        tintPaint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
