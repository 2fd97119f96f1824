/*
 * Coil transformation that blurs each loaded bitmap through BlurUtils.blurBitmap with a fixed
 * radius.
 */
package com.velvino.core.utils

import android.content.Context
import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import com.velvino.core.ui.BlurUtils

class BlurTransformationCoil(
    private val context: Context,
    private val radius: Float = 20f
) : Transformation() {

    /**
     * The radius is part of the cache key, so results blurred at 20f and at 10f are cached apart.
     */
    override val cacheKey: String
        get() = "${BlurTransformationCoil::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return BlurUtils.blurBitmap(context, input, radius)
    }
}
