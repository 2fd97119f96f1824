/*
 * Draws a count badge: a filled circle near the top-right of the drawable bounds with the count
 * centred in white, or "99+" once the text is longer than two characters. setCount stores the
 * string and decides whether anything is drawn. draw recomputes the geometry from the current
 * bounds on every pass.
 */
package com.velvino.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.velvino.core.R
import unnamed.StringEqualsIgnoreCase

class CountDrawable(private val mContext: Context) : Drawable() {

    private var mTxtRect = Rect()
    private val mTextPaint: Paint
    private val mBadgePaint: Paint
    private var mCount: String
    /**
     * Stays false until setCount receives a value other than "0", and until then draw does
     * nothing.
     */
    private var mWillDraw: Boolean = false

    init {
        val textSize = mContext.resources.getDimension(R.dimen.img_caption_size)
        mBadgePaint = Paint()
        mBadgePaint.color = ContextCompat.getColor(mContext.applicationContext, R.color.red_card)
        mBadgePaint.isAntiAlias = true
        mBadgePaint.style = Paint.Style.FILL

        mTextPaint = Paint()
        mTextPaint.color = Color.WHITE
        mTextPaint.typeface = Typeface.DEFAULT
        mTextPaint.textSize = textSize
        mTextPaint.isAntiAlias = true
        mTextPaint.textAlign = Paint.Align.CENTER
        mCount = ""
    }

    override fun draw(canvas: Canvas) {
        if (!mWillDraw)
            return

        val bounds = bounds
        val width = (bounds.right - bounds.left).toFloat()
        val height = (bounds.bottom - bounds.top).toFloat()
        // The radius is a quarter of the larger side. For 48×48 bounds it is 12, centerX is 48 −
        // 12 − 1 + 5 = 40 and centerY is 7, and the badge radius becomes 17 for up to two
        // characters or 18 for longer text, after truncating 17.5 and 18.5.
        val radius = (kotlin.math.max(width.toDouble(), height.toDouble()) / 2 / 2).toFloat()

        val centerX = width - radius - 1f + 5f
        val centerY = radius + (-5f)

        if (mCount.length <= 2) {
            canvas.drawCircle(centerX, centerY, (radius + 5.5).toInt().toFloat(), mBadgePaint)
        } else {
            canvas.drawCircle(centerX, centerY, (radius + 6.5).toInt().toFloat(), mBadgePaint)
        }

        // The size is reset on every draw because the "99+" branch below switches the shared paint
        // to img_caption_size_1.
        mTextPaint.textSize = mContext.resources.getDimension(R.dimen.img_caption_size)
        mTextPaint.getTextBounds(mCount, 0, mCount.length, mTxtRect)

        // The baseline sits half the text height below the circle centre, using bounds measured
        // for mCount at the normal size even when "99+" is drawn.
        val textY = centerY + (mTxtRect.bottom - mTxtRect.top) / 2f
        if (mCount.length > 2) {
            if (mContext != null){
                mTextPaint.setTextSize((mContext!!.resources.getDimension(R.dimen.img_caption_size_1)))
            }

            canvas.drawText("99+", centerX, textY, mTextPaint)
        } else {
            canvas.drawText(mCount, centerX, textY, mTextPaint)
        }
    }

    /**
     * Sets the count to display.
     */
    fun setCount(count: String) {
        mCount = count
        // Only a count reported equal to "0" by StringEqualsIgnoreCase.equals hides the badge.
        mWillDraw = !StringEqualsIgnoreCase.equals(count,"0",true)
        invalidateSelf()
    }

    /**
     * Alpha and colour filters are ignored and getOpacity reports UNKNOWN, so callers cannot tint
     * or fade the badge through the Drawable APIs.
     */
    override fun setAlpha(alpha: Int) {
        // Do nothing
    }

    override fun setColorFilter(cf: ColorFilter?) {
        // Do nothing
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
