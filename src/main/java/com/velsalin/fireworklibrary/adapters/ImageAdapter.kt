/*
 * Data-binding adapters that load an image URL into an ImageView, with most of them reshaping the
 * result. loadImage hands the URL to Glide unchanged. The Picasso-based adapters wait for
 * onSuccess, read the loaded bitmap back out of the view's drawable, and replace it with a
 * RoundedBitmapDrawable: circular, a 4:5 centre crop with a fixed corner radius, or a radius taken
 * from a dimension resource. The circular and 4:5 adapters show the bound error drawable, if any,
 * when loading fails.
 */
package com.velsalin.fireworklibrary.adapters

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.velsalin.fireworklibrary.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import kotlin.math.min

object ImageAdapter {
    /**
     * Corner radius for the 4:5 crop, fixed here rather than read from a dimension resource as in
     * displayRoundedImage.
     */
    val ROUNDED_CORNER_RADIUS =  20f

    /**
     * With requireAll = false, data binding calls this when either attribute is set and passes
     * null for the one that is missing.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "error" ], requireAll = false)
    fun loadImage(view: ImageView, imageUrl: String?, error : Drawable?) {
        // Clearing first keeps a reused view from showing its previous image while the new one
        // loads, and leaves it blank when imageUrl is null.
        view.setImageResource(0)
        if (imageUrl != null) {

            Glide.with(view.context)
                .load(imageUrl)
                .into(view)
        }
    }


    @JvmStatic
    @BindingAdapter(value = ["circularImage", "error" ], requireAll = false)
    fun displayCircularImage(view: ImageView, imageUrl: String?, error : Drawable?) {
        view.setImageResource(0)
        if (imageUrl != null) {
            // Rounding has to wait for the callback because the bitmap only exists once Picasso
            // has placed it in the view.
            Picasso.get().load(imageUrl).into(view, object : Callback {
                override fun onSuccess() {
                    // The cast assumes Picasso has put a BitmapDrawable in the view by the time
                    // onSuccess runs.
                    val imageBitmap = (view.getDrawable() as BitmapDrawable).bitmap
                    val imageDrawable =
                        RoundedBitmapDrawableFactory.create(view.resources, imageBitmap)
                    imageDrawable.isCircular = true
                    // Half the shorter side, so a 300x200 bitmap gets radius 100.
                    imageDrawable.cornerRadius =
                        min(imageBitmap.width, imageBitmap.height) / 2.0f
                    view.setImageDrawable(imageDrawable)
                }

                // Without an error drawable, the view stays in the blank state set before loading.
                override fun onError(e: Exception) {
                    if (error != null)
                        view.setImageDrawable(error)
                }
            })

        }
    }

    @JvmStatic
    @BindingAdapter(value = ["roundedImage_4x5", "error" ], requireAll = false)
    fun displayRoundedCornerImageSpec45(view: ImageView, imageUrl: String?, error : Drawable?) {
        // Unlike the other adapters, this one does not clear the view first, so a null URL leaves
        // the previous image in place.
        if (imageUrl != null) {
            Picasso.get().load(imageUrl).into(view, object : Callback {
                override fun onSuccess() {
                    val resource : Bitmap = (view.drawable as BitmapDrawable).bitmap
                    val width = resource.width
                    val height = resource.height
                    var bitmap : Bitmap


                    // Crop the centre of the image to a 4:5 aspect ratio
                    if (height * 4 > width * 5) {
                        // Taller than 4:5: keep the full width and take height as width*5/4, centred
                        // vertically. For example, 400x800 gives newH 500 and a y offset of
                        // (800-500)/2 = 150.
                        var newH : Float = width.toFloat() / 4f
                        // Dividing by 4 before multiplying by 5 keeps the fraction in float; width
                        // 402 gives 502.5, which toInt truncates to 502.
                        newH *= 5f
                        bitmap = Bitmap.createBitmap(resource,
                            0,
                            Math.abs((height-newH).toInt() /2),
                            width,
                            newH.toInt() - 1)
                        val drawable = RoundedBitmapDrawableFactory.create(view.resources, bitmap)
                        drawable.isCircular = false
                        drawable.cornerRadius = ROUNDED_CORNER_RADIUS
                        view.setImageDrawable(drawable)
                    } else {
                        // 4:5 or wider: keep the full height and take width as height*4/5,
                        // centred horizontally. For example, 800x500 gives newW 400 and an x
                        // offset of (800-400)/2 = 200.
                        var newW  : Float = height.toFloat() / 5f
                        newW *= 4f
                        bitmap = Bitmap.createBitmap(resource,
                            Math.abs(((width - newW) / 2 + .5).toInt()),
                            0,
                            newW.toInt() - 1,
                            height)
                        val drawable = RoundedBitmapDrawableFactory.create(view.resources, bitmap)
                        drawable.isCircular = false
                        drawable.cornerRadius = ROUNDED_CORNER_RADIUS
                        view.setImageDrawable(drawable)
                    }
                }

                override fun onError(e: Exception) {
                    if (error != null)
                        view.setImageDrawable(error)
                }
            })
        }
    }

    @JvmStatic
    @BindingAdapter("roundedImage")
    fun displayRoundedImage(view: ImageView, imageUrl: String?) {

        // Read before loading starts and captured by the callback; getDimensionPixelSize returns
        // whole pixels.
        val radius = view.context.resources.getDimensionPixelSize(R.dimen.corner_radius).toFloat()

        if (imageUrl != null) {
            Picasso.get().load(imageUrl).into(view, object : Callback {
                override fun onSuccess() {
                    val imageBitmap = (view.getDrawable() as BitmapDrawable).bitmap
                    val imageDrawable = RoundedBitmapDrawableFactory.create(view.resources, imageBitmap)
                    imageDrawable.isCircular = true
                    imageDrawable.cornerRadius = radius
                    view.setImageDrawable(imageDrawable)
                }

                // Failures are ignored because this attribute has no error drawable to fall back
                // to.
                override fun onError(e: Exception) {  }
            })
        } else {
            // A null URL clears the view instead of leaving a stale image.
            view.setImageBitmap(null)
        }
    }
}
