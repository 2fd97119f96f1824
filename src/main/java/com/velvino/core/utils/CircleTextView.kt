/*
 * Draws a filled circle whose radius follows a percentage, with bold centred text on top, inside a
 * square sized from the measure specs or from the text. Styled attributes seed the colours, text
 * size and text. The setters then update both the stored value and the matching Paint, and call
 * requestLayout as well as invalidate when the measured size may change. onMeasure fixes the side
 * of the square, and onDraw derives the circle radius from that side and the percentage on every
 * pass.
 */
package com.velvino.core.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.velvino.core.R

class CircleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Fill paint for the circle; textPaint draws the label, and textBounds is a scratch Rect
     * shared by onMeasure and onDraw.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textBounds = Rect()

    private var circleColor: Int = Color.BLUE
    private var textColor: Int = Color.WHITE
    private var textSize: Float = 22f
    private var displayText: String = ""
    /**
     * Kept in 0..1 by setPercentage, and 0 means no circle is drawn.
     */
    private var percentage: Float = 0.0f
    /**
     * Size limits applied in onMeasure, where Int.MAX_VALUE means no cap and 0 means no floor
     * until the setters change them.
     */
    private var minSize: Int = 0
    private var maxWidth: Int = Int.MAX_VALUE
    private var maxHeight: Int = Int.MAX_VALUE

    /**
     * The property initializers above run first, so setupAttributes overwrites their defaults and
     * the paints below copy the final values.
     */
    init {
        setupAttributes(attrs)

        paint.style = Paint.Style.FILL
        paint.color = circleColor
        textPaint.isFakeBoldText = true
        textPaint.style = Paint.Style.FILL
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // With no attrs every default is kept and displayText stays empty, so no text is drawn.
        // With attrs but no text attribute, the label is "Text".
        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.CircleTextView)
            circleColor = ta.getColor(R.styleable.CircleTextView_circleColor, Color.BLUE)
            textColor = ta.getColor(R.styleable.CircleTextView_textColor, Color.WHITE)
            textSize = ta.getDimension(R.styleable.CircleTextView_textSize, 22f)
            displayText = ta.getString(R.styleable.CircleTextView_text) ?: "Text"
            percentage = 0.0f // Default value, can be updated later
            ta.recycle()
        }
    }

    fun getPercentage(): Float {
        return percentage
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Only draw if we have valid dimensions
        if (width == 0 || height == 0) return

        val centerX = width / 2f
        val centerY = height / 2f

        // Calculate radius based on percentage (0.0 to 1.0)
        val maxRadius = minOf(width, height) / 2f

        // For any nonzero percentage the ratio is 0, so minRadius is 0 and adjustedRadius is
        // simply maxRadius × percentage.
        val minRadiusRatio = when (percentage) {
            0f ->0.2f
            else -> 0f
        }
        val minRadius = maxRadius * minRadiusRatio

        val adjustedRadius: Float = when {
            percentage == 0f -> 0f  // Special case for zero percentage
            else -> (minRadius + ((maxRadius - minRadius) * percentage)).coerceAtMost(maxRadius)
        }

        var finalRadius = adjustedRadius

        // Worked example for a 100×100 view with maxRadius 50: percentage 0.5 gives 25, scaled to
        // 37.5; percentage 0.1 gives 5, raised to 25.5; percentage 0.8 gives 40, scaled to 60 and
        // capped at 50.
        if (percentage != 0f) {
            finalRadius = when {
                finalRadius > 0 && finalRadius < 17f -> 25.5f // Increase for very small values
                else -> (finalRadius * 1.5f) // Scale larger values up
            }
            if (finalRadius >= maxRadius) finalRadius = maxRadius
        }

        // Draw circle only if we have a positive radius
        if (finalRadius > 0) {
            canvas.drawCircle(centerX, centerY, finalRadius, paint)
        }

        if (displayText.isNotEmpty() && width > 0 && height > 0) {
            textPaint.getTextBounds(displayText, 0, displayText.length, textBounds)
            // Places the baseline so the text box is centred vertically. Bounds with top −16 and
            // bottom 4 give height 20 and textY = centerY + 6, so the text spans centerY − 10 to
            // centerY + 10.
            val textY = centerY + textBounds.height() / 2f - textBounds.bottom
            canvas.drawText(displayText, centerX, textY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // An EXACTLY spec wins over AT_MOST. With width EXACTLY 200 and height AT_MOST 150 the
        // side is 200, because that branch ignores the height spec; with both EXACTLY at 200 and
        // 150 it is 150.
        val desiredSize = when {
            // Both dimensions are specified
            widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY -> {
                minOf(widthSize, heightSize)
                    .coerceAtMost(maxWidth)
                    .coerceAtMost(maxHeight)
                    .coerceAtLeast(minSize)
            }
            // Width is specified
            widthMode == MeasureSpec.EXACTLY -> {
                widthSize
                    .coerceAtMost(maxWidth)
                    .coerceAtMost(maxHeight)
                    .coerceAtLeast(minSize)
            }
            // Height is specified
            heightMode == MeasureSpec.EXACTLY -> {
                heightSize
                    .coerceAtMost(maxWidth)
                    .coerceAtMost(maxHeight)
                    .coerceAtLeast(minSize)
            }
            // Neither is specified, calculate based on content
            else -> {
                // Ensure we have text bounds calculated
                textPaint.getTextBounds(displayText, 0, displayText.length, textBounds)

                // Calculate preferred size based on text bounds with padding
                val textPadding = textBounds.width().coerceAtLeast(textBounds.height())
                // The size is 1.5× the larger side of the text bounds, e.g. 40×16px text → 60px.
                // It is then capped by each AT_MOST spec size and the max limits, and raised to minSize.
                val preferredSize = (textPadding * 1.5f).toInt()
                    .coerceAtMost(if (widthMode == MeasureSpec.AT_MOST) widthSize else Int.MAX_VALUE)
                    .coerceAtMost(if (heightMode == MeasureSpec.AT_MOST) heightSize else Int.MAX_VALUE)
                    .coerceAtMost(maxWidth)
                    .coerceAtMost(maxHeight)
                    .coerceAtLeast(minSize)

                preferredSize
            }
        }

        // Maintain aspect ratio of 1:1
        setMeasuredDimension(desiredSize, desiredSize)
    }

    // Re-applies the configured text size
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        textPaint.textSize = textSize
        invalidate()
    }

    fun setCircleColor(color: Int) {
        circleColor = color
        paint.color = color
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        textPaint.color = color
        invalidate()
    }

    /**
     * Text size feeds the content-based size in onMeasure, hence requestLayout as well as
     * invalidate; setText and setTypeface follow the same rule.
     */
    fun setTextSize(size: Float) {
        textSize = size
        textPaint.textSize = size
        requestLayout() // This will trigger re-measurement and re-layout
        invalidate()
    }

    fun setText(text: String) {
        displayText = text
        textPaint.textSize = textSize // Ensure text size is current
        requestLayout()
        invalidate()
    }

    fun setPercentage(percentage: Float) {
        // Values above 1 clamp to 1, while zero, negatives and NaN (for which the comparison is
        // false) all become 0.
        if (percentage > 0) {
            this.percentage = percentage.coerceIn(0.0f, 1.0f)
            invalidate()
        } else {
            this.percentage = 0f
            invalidate()
        }
    }

    fun setMaxWidth(maxWidth: Int) {
        this.maxWidth = maxWidth
        requestLayout()
        invalidate()
    }

    fun setMaxHeight(maxHeight: Int) {
        this.maxHeight = maxHeight
        requestLayout()
        invalidate()
    }

    /**
     * Sets both caps at once. In onMeasure the caps only shrink the square and minSize is applied
     * last, so a minSize above the caps wins.
     */
    fun setMaxSize(maxSize: Int) {
        maxWidth = maxSize
        maxHeight = maxSize
        requestLayout()
        invalidate()
    }

    fun setMinSize(minSize: Int) {
        this.minSize = minSize
        requestLayout()
        invalidate()
    }

    // Helper to set custom typeface
    fun setTypeface(typeface: Typeface?) {
        // A null typeface is ignored, and the current one stays in use.
        typeface?.let {
            textPaint.typeface = it
            requestLayout()
            invalidate()
        }
    }
}
