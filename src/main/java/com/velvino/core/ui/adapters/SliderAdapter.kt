/*
 * Shows a list of news items as slider cards, each with an HTML-rendered title, a type badge, a
 * main image and a mirrored reflection image. setSubList replaces the list and parent item and
 * triggers a full rebind. onCreateViewHolder inflates the card binding, and onBindViewHolder
 * passes each item to the holder's bind. bind picks an image URL and loads it through Glide, once
 * into the main view and, when ApplicationUtils.isSAndAbove() holds, again into the reflection. It
 * then starts a looping sideways drift and a one-pass zoom on the main image.
 */
package com.velvino.core.ui.adapters

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemSliderBinding
import com.velvino.core.ui.BlurUtils
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.checkIsNewsItemOpinion
import com.velvino.core.utils.updateViewHeight1by3
import com.velvino.core.utils.updateViewHeightIn16By9

class SliderAdapter : RecyclerView.Adapter<SliderAdapter.SliderItemViewHolder>() {
    /**
     * Read by position in getItemCount and onBindViewHolder; replacing it through setSubList also
     * notifies the RecyclerView, while assigning it directly does not.
     */
    var list: List<NewsItems> = emptyList()
    var parentItem: NewsItems? = null

    override fun getItemCount(): Int {
        return list.size
    }


    class SliderItemViewHolder(val binding: ItemSliderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Looping translationX animator from this holder's last bind, kept so the next bind can
         * cancel it before starting a new loop on the same recycled view.
         */
        private var driftAnimator: ObjectAnimator? = null

        fun bind(newsItem: NewsItems, parentItem: NewsItems?) {
            binding.sliderText.text = Html.fromHtml(newsItem.title)
            var imageURL: String? = null

            // Opinion items prefer the story image; others fall back from image URL to media thumbnail
            if (checkIsNewsItemOpinion(newsItem)) {
                // The elvis operator only checks for null, so a non-null but empty story_image is
                // still chosen over getImageUrl().
                imageURL = newsItem.story_image ?: newsItem.getImageUrl()
            } else if (!TextUtils.isEmpty(newsItem.imageUrl)) {
                imageURL = newsItem.imageUrl
            } else if (!TextUtils.isEmpty(newsItem.mediaThumbnail)) {
                imageURL = newsItem.mediaThumbnail
            }
            updateViewHeightIn16By9(binding.sliderImageview)
            when {
                // Every type check ignores case, so "Photo" or "VIDEO" match; "livetv" and "Live
                // TV" are tested separately because the space makes them different strings.
                newsItem.type.equals("photo", ignoreCase = true) -> {
                    setPhotoIcon(binding.widgetTypeIndicator, R.drawable.ic_photo_camera_black_24dp)
                }
                newsItem.type.equals("video", ignoreCase = true) || newsItem.type.equals(
                    "livetv",
                    ignoreCase = true
                )
                        || newsItem.type.equals("Live TV", ignoreCase = true)
                -> {
                    setWidgetIcon(binding.widgetTypeIndicator, R.drawable.ic_play_arrow_black_24dp)
                }
                "mtype".equals(newsItem.type, ignoreCase = true) -> {
                    setPhotoIcon(binding.widgetTypeIndicator, R.drawable.ic_webstories)
                    binding.widgetTypeIndicator?.setColorFilter(
                        ContextCompat.getColor(
                            NdtvApplication.getApplication().applicationContext,
                            R.color.play_pause_icon_color
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {
                    // Types with no badge hide the indicator.
                    binding.widgetTypeIndicator?.visibility = View.GONE
                }
            }
            // Visibility is reset on every bind because a recycled holder keeps whatever state the
            // previous item left; the blur frame starts hidden.
            binding.sliderImageview?.visibility = View.VISIBLE
            binding.frameLayoutBlur?.visibility = View.GONE
            // Both listener callbacks return false, so Glide still puts the drawable into the
            // target itself; the listener only adds side effects.
            Glide.with(itemView.context)
                .load(imageURL)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Runs only after a successful main load: it blurs the reflection with
                        // radius 50 and resizes the reflection and its container through
                        // updateViewHeight1by3, so on a failed load those sizes are left
                        // unchanged.
                        if (ApplicationUtils.isSAndAbove()) {
                            BlurUtils.applyBlur(binding.reverseImage, 50f)
                        }
                        updateViewHeight1by3(binding.reverseImageConstraintlayout)
                        updateViewHeight1by3(binding.reverseImage)
                        return false
                    }
                })
                .into(binding.sliderImageview)

            if (ApplicationUtils.isSAndAbove()) {
                // A second, independent load of the same URL for the reflection; onResourceReady
                // forces CENTER_CROP and sets the drawable directly, and returning false lets
                // Glide set it as well.
                Glide.with(itemView.context)
                    .load(imageURL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding.reverseImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
                            binding.reverseImage.setImageDrawable(resource);
                            return false;
                        }
                    })
                    .into(binding.reverseImage)
            } else {
                // Without the reflection load, INVISIBLE rather than GONE keeps the view's space
                // in the layout.
                binding.reverseImage.visibility = View.INVISIBLE
            }

            // With a single target value, ObjectAnimator moves translationX from its current value
            // to 5% of the screen width, for example 54 px on a 1080 px wide screen.
            val animator = ObjectAnimator.ofFloat(
                binding.sliderImageview, "translationX",
                0.05f * ApplicationUtils.getScreenWidth(itemView.context)
            )
            // REVERSE with INFINITE repeats swings the image back and forth, each leg taking 10000
            // ms, until the animator is cancelled.
            animator.repeatMode = ObjectAnimator.REVERSE
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.setDuration(10000)
            // The previous loop is cancelled before the reference is replaced; otherwise two
            // animators would drive the same view's translationX.
            driftAnimator?.cancel()
            driftAnimator = animator
            animator.start()
            if (!TextUtils.isEmpty(newsItem.type) &&
                "mtype".equals(newsItem.type, ignoreCase = true)
            ) {
                // The scale goes from 1.0 to 1.4 over 10 seconds with no repeat, so the image ends
                // 40% larger; each frame copies the value into scaleX and scaleY.
                val scaleAnimator = ValueAnimator.ofFloat(1f, 1.4f)
                scaleAnimator.setDuration(10000)
                scaleAnimator.addUpdateListener { applyScale(this,scaleAnimator) }
                scaleAnimator.start()

            } else {
                val scaleAnimator = ValueAnimator.ofFloat(1f, 1.4f)
                scaleAnimator.setDuration(10000)
                scaleAnimator.addUpdateListener { applyPulse(this,scaleAnimator) }
                scaleAnimator.start()

            }

        }
        companion object {
            fun applyScale(holder: SliderItemViewHolder,animator: ValueAnimator) {
                // The cast to Float holds because the animator was created with ofFloat.
                val scaleValue = animator.animatedValue as Float
                holder.binding.sliderImageview.scaleX = scaleValue
                holder.binding.sliderImageview.scaleY = scaleValue
            }

            fun applyPulse(holder: SliderItemViewHolder,animator: ValueAnimator) {
                val scaleValue = animator.animatedValue as Float
                holder.binding.sliderImageview.scaleX = scaleValue
                holder.binding.sliderImageview.scaleY = scaleValue
            }
        }

    }

    override fun onBindViewHolder(holder: SliderItemViewHolder, position: Int) {
        // parentItem is passed to bind unchanged for every position.
        holder.bind(list[position], parentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderItemViewHolder {
        val binding = ItemSliderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SliderItemViewHolder(binding)
    }

    /**
     * Replaces both the list and the parent item; notifyDataSetChanged then rebinds every visible
     * card, which restarts its image loads and animations.
     */
    fun setSubList(list: List<NewsItems>, parentItem: NewsItems) {
        this.list = list;
        this.parentItem = parentItem
        notifyDataSetChanged();
    }

}
