package com.velvino.core.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.view.View

/**
 * Blur helpers for image backgrounds. A view is blurred by a render effect (Android 12 and later);
 * a bitmap is blurred by scaling it down and back up with filtering, so the stronger the radius,
 * the smaller the step in between.
 */
object BlurUtils {

    /** Blurs what the view draws; before Android 12 the view is left as it is. */
    fun applyBlur(view: View, radius: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && radius > 0f) {
            view.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
        }
    }

    /** A blurred copy of bitmap at its own size. */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Float): Bitmap {
        val factor = (radius / 4f).coerceIn(2f, 25f)
        return scaleBlur(bitmap, factor, bitmap.width, bitmap.height)
    }

    /** A blurred copy of bitmap at a quarter of its size, for backgrounds stretched to fit. */
    fun scaleDownBlur(bitmap: Bitmap): Bitmap =
        scaleBlur(bitmap, 8f, maxOf(1, bitmap.width / 4), maxOf(1, bitmap.height / 4))

    private fun scaleBlur(bitmap: Bitmap, factor: Float, outWidth: Int, outHeight: Int): Bitmap {
        val smallWidth = maxOf(1, (bitmap.width / factor).toInt())
        val smallHeight = maxOf(1, (bitmap.height / factor).toInt())
        val small = Bitmap.createScaledBitmap(bitmap, smallWidth, smallHeight, true)
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }
}
