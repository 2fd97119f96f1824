/*
 * Shows a feed of videos in a RecyclerView, choosing each row's layout from the layout manager,
 * the row's position, the video's autoPlay flag and an optional custom layout from UiAttributes.
 * getItemViewType returns a layout resource id, and onCreateViewHolder inflates that id and maps
 * it to one of three holder types, which onBindViewHolder then fills. onAttachedToRecyclerView
 * must run first: it stores the RecyclerView that getItemViewType reads, and it loads the title
 * line counts and corner radius used when holders are created and bound. addData and setData keep
 * videos and the encoded_id set map in step, so later pages skip ids already shown.
 */
package com.velsalin.fireworklibrary.adapters

import android.text.TextUtils
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.models.UiAttributes
import com.velsalin.fireworklibrary.views.FireworkImageView
import com.velsalin.fireworklibrary.views.VideoView

/**
 * Adapter for video rows; each row sends its adapter position to eventHandler on click and long
 * press.
 */
class VideoFeedAdapter(
    private val eventHandler: OnItemClickListener?,
    private val uiAttributes: UiAttributes,
    val fireworkSDK: FireworkSDK
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every method has an empty default body, so listeners override only what they need; the
     * adapter itself calls only the position-only click and onLongPressed.
     */
    interface OnItemClickListener {
        fun onItemClicked(pos: Int, title: String, id: String, duration: Float) = Unit
        fun onItemClicked(position: Int) = Unit
        fun onLongPressed(position: Int) = Unit
    }

    /**
     * Holds the encoded_id of every video added through addData or setData, and is never cleared
     * here, so ids from earlier data stay recorded.
     */
    public var map = HashSet<String>()
    private lateinit var recyclerView: RecyclerView

    /**
     * Holds a thumbnail plus a title TextView built in code with the textStyle theme, so the title
     * takes its look from that style rather than from the inflated layout.
     */
    class VideoItemViewHolder(val view: View, textStyle:Int,titlePosition:Int, context: Context) : RecyclerView.ViewHolder(view) {
        val imageView: FireworkImageView = view.findViewById(R.id.thumbnail)
        private val contextWrapper = ContextThemeWrapper(context, textStyle)
        val textView = TextView(contextWrapper).apply {
            // A generated id is needed so the ConstraintSet calls below can refer to this view.
            id = View.generateViewId()

            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            ellipsize = TextUtils.TruncateAt.END
        }

        init {
            // The title is attached and constrained only when the inflated root is a
            // ConstraintLayout; otherwise it is never added to the row.
            if (view is ConstraintLayout) {
                view.addView(textView)
                var constraintSet = ConstraintSet()
                constraintSet.clone(view)
                // A titlePosition of 2 puts the title under the thumbnail; any other value lays
                // the title over the thumbnail's bottom edge.
                if (titlePosition == 2) {
                    //Bottom

                    constraintSet.connect(
                        textView.id,
                        ConstraintSet.START,
                        imageView.id,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        textView.id,
                        ConstraintSet.END,
                        imageView.id,
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        textView.id,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.applyTo(view)

                    // A second pass clones the layout again after the title's constraints are
                    // applied, then chains the thumbnail's top to the parent and its bottom to the
                    // title's top, so the image fills the space above the title.
                    constraintSet = ConstraintSet()
                    constraintSet.clone(view)
                    var newlp= ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                    imageView.setLayoutParams(newlp);
                    constraintSet.connect(imageView.id, ConstraintSet.BOTTOM, textView.id, ConstraintSet.TOP)

                    constraintSet.connect(imageView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    constraintSet.applyTo(view)

                } else {
                    //Overlap
                    constraintSet.connect(
                        textView.id,
                        ConstraintSet.START,
                        imageView.id,
                        ConstraintSet.START
                    )
                    constraintSet.connect(
                        textView.id,
                        ConstraintSet.END,
                        imageView.id,
                        ConstraintSet.END
                    )
                    constraintSet.connect(
                        textView.id,
                        ConstraintSet.BOTTOM,
                        imageView.id,
                        ConstraintSet.BOTTOM
                    )
                    constraintSet.applyTo(view)

                }
            }
        }
    }

    /**
     * Backing list for every position; getItemCount and all binds read it.
     */
    var videos = ArrayList<Video>()
    /**
     * Default of 2 lines, replaced in onAttachedToRecyclerView by the textStyle's lines and
     * maxLines values.
     */
    var lines = 2
    var maxLines = 2
    var radius = 0f
    var textSize = 0

    /**
     * The row's tag carries its adapter position, set in onBindViewHolder, and is cast back to Int
     * here.
     */
    private val thumbnailClickedHandler = object : View.OnClickListener {
        override fun onClick(view: View?) {
            view?.tag?.let {
                eventHandler?.onItemClicked(it as Int)
            }
        }
    }

    private val thumbnailLongClickHandler = object : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            view?.tag?.let {
                eventHandler?.onLongPressed(it as Int)
            }
            // Returning false leaves the long press unconsumed.
            return false
        }
    }

     /**
      * Applies showTitle and the styled line counts once per holder; onBindViewHolder can still
      * hide the title later when a caption is blank.
      */
     fun createVideoItemViewHolder(v: View): VideoItemViewHolder {
        val holder = VideoItemViewHolder(v,uiAttributes.textStyle, uiAttributes.titlePosition, v.context)
        if (!uiAttributes.showTitle) {
            holder.textView.visibility = View.GONE
        }else{
            holder.textView.visibility = View.VISIBLE
        }
        holder.textView.minLines = lines
        holder.textView.maxLines = maxLines
        return holder
    }

    /**
     * Appends only videos whose encoded_id is not yet in map, and duplicates inside the incoming
     * list are dropped too because map is updated as the loop runs. Example: with 10 videos shown
     * and 5 arriving, 2 of them already seen, 3 are appended at positions 10 to 12 and
     * notifyItemRangeInserted(10, 3) is sent.
     */
    fun addData(videos: List<Video>) {
        val positionStart = this.videos.size
        // video have a unique id so, we can store in hashset
        val newVideos = arrayListOf<Video>()
        newVideos.addAll(this.videos)
        var itemCount = 0
        videos.forEach {d ->
            if(!map.contains(d.encoded_id)) {
                map.add(d.encoded_id)
                newVideos.add(d)
                itemCount++
            }
        }
        this.videos.clear()
        this.videos.addAll(newVideos)
        notifyItemRangeInserted(positionStart, itemCount)
    }

    fun getData(index: Int): Video = videos[index]


    override fun getItemCount(): Int = videos.size

    /**
     * The returned value is a layout resource id, which onCreateViewHolder inflates directly as
     * the view type.
     */
    override fun getItemViewType(position: Int): Int {
        // A positive customLayout overrides every other rule, so all rows use it and get a
        // CustomViewHolder unless it matches one of the built-in layouts.
        if (uiAttributes.customLayout >0){
            return uiAttributes.customLayout
        }
        if(recyclerView.layoutManager is GridLayoutManager){
            return if (videos[position].autoPlay) R.layout.autoplay_grid_item else  R.layout.grid_video_item

        }
        // Any manager that is not a grid is cast to LinearLayoutManager here.
        val linerLayoutManager =  recyclerView.layoutManager as LinearLayoutManager
        return if ( linerLayoutManager.orientation != LinearLayoutManager.HORIZONTAL) {
            // The last position gets a loading-next layout. Example: with 8 videos in a vertical
            // list, position 7 of a non-autoplay video uses loading_vertical_next, and positions 0
            // to 6 use vertical_video_item.
            if(position == itemCount-1)
                if (videos[position].autoPlay) R.layout.autoplay_loading_vertical_next else R.layout.loading_vertical_next
            else
                if (videos[position].autoPlay) R.layout.autoplay_vertical_item else R.layout.vertical_video_item
        } else {
            if(position == itemCount-1)
                if (videos[position].autoPlay) R.layout.autoplay_loading_horizontal_next else R.layout.loading_horizontal_next
            else
                if (videos[position].autoPlay) R.layout.autoplay_item else R.layout.video_item
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        val context = this.recyclerView.context
        // textSize is only stored here.
        textSize = context.resources.getDimensionPixelSize(R.dimen.font_size)

        val _attrs = intArrayOf(android.R.attr.textColor, android.R.attr.textSize, android.R.attr.lines,R.attr.maxLines, android.R.attr.gravity)
        val _radiusattrs = intArrayOf(android.R.attr.radius, android.R.attr.bottomLeftRadius, android.R.attr.bottomRightRadius, android.R.attr.topLeftRadius, android.R.attr.topRightRadius)
        val typedArray = recyclerView.context?.obtainStyledAttributes(uiAttributes.textStyle,_attrs)
        // Each value is read at its index in _attrs, so lines comes from slot 2. The current field
        // value is the fallback when the style lacks the attribute or the context is null.
        lines = typedArray?.getInt(
            _attrs.indexOf(android.R.attr.lines), lines
        ) ?: lines
        maxLines = typedArray?.getInteger(_attrs.indexOf(R.attr.maxLines), lines) ?: lines
        typedArray?.recycle()
        var typedArray2 = recyclerView.context?.obtainStyledAttributes(uiAttributes.imageStyle, _radiusattrs)
        // Only the plain radius attribute, slot 0, is read; the per-corner radius entries are
        // requested but never used.
        radius = typedArray2?.getDimension(_radiusattrs.indexOf(android.R.attr.radius), radius) ?: radius
        typedArray2?.recycle()

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Autoplay rows show the thumbnail until the VideoView reports playing, then hide it so
        // the video shows through.
        if(holder is VideoPlaybackViewHolder){
            holder.imageView.setRadius(radius)
            holder.imageView.setImageUrl(getData(position).thumbnail_url)
            holder.imageView.visibility = View.VISIBLE
            holder.videoView.setVideo(getData(position),position,fireworkSDK = fireworkSDK)
            holder.videoView.addVideoPlaybackStatusListener(object :
                VideoView.VideoPlaybackStatusListener {
                override fun playing() {
                    (holder as VideoPlaybackViewHolder).imageView!!.visibility = View.INVISIBLE

                }

                override fun buffering() {

                }

                override fun paused() {
                }
            })

            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)
            holder.itemView.setOnLongClickListener(thumbnailLongClickHandler)

        }else if (holder is VideoItemViewHolder) {
            holder.imageView.setRadius(radius)
            holder.imageView.setImageUrl(getData(position).thumbnail_url)
            var video = videos[position]
            holder.textView.setText(video.caption)
            Log.v("UiLog"," showTitle : "+ uiAttributes.showTitle )
          // The title is hidden when the caption is null or blank, even with showTitle on.
          holder.textView.visibility=  if(video.caption.isNullOrBlank() || !uiAttributes.showTitle) View.GONE else View.VISIBLE
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)
            holder.itemView.setOnLongClickListener(thumbnailLongClickHandler)
        }else if( holder is CustomViewHolder){
            // The thumbnail URL and radius are set only when the custom layout's thumbnail is a
            // FireworkImageView; a plain ImageView is left as the layout defines it.
            if(holder.imageView is FireworkImageView){
                holder.imageView.setRadius(radius)
                holder.imageView.setImageUrl(getData(position).thumbnail_url)
            }
            holder.textView.setText(videos[position].caption)
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(thumbnailClickedHandler)
            holder.itemView.setOnLongClickListener(thumbnailLongClickHandler)
        }
    }

    /**
     * A custom layout must contain views with ids thumbnail and caption, because both lookups are
     * typed non-null.
     */
    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val view: View = itemView
        val imageView: ImageView = view.findViewById(R.id.thumbnail)
        val textView: TextView = view.findViewById(R.id.caption)
    }
    /**
     * Autoplay layouts must contain auto_play_view and thumbnail views.
     */
    class VideoPlaybackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val videoView: VideoView = itemView.findViewById(R.id.auto_play_view)
        val imageView: FireworkImageView = itemView.findViewById(R.id.thumbnail)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int ): RecyclerView.ViewHolder {
        // The five autoplay layouts map to VideoPlaybackViewHolder, the five plain layouts to
        // VideoItemViewHolder, and any other id, such as a custom layout, to CustomViewHolder.
        if (viewType == R.layout.autoplay_item || viewType ==R.layout.autoplay_vertical_item   ||  viewType ==R.layout.autoplay_loading_horizontal_next || viewType ==R.layout.autoplay_loading_vertical_next || viewType ==R.layout.autoplay_grid_item ) {
            val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return VideoPlaybackViewHolder(v)
        } else if (viewType == R.layout.vertical_video_item || viewType == R.layout.video_item || viewType == R.layout.grid_video_item || viewType == R.layout.loading_horizontal_next || viewType == R.layout.loading_vertical_next  ) {
            val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return createVideoItemViewHolder(v)
        }else{
            val v = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return CustomViewHolder(v)
        }

    }

    /**
     * Replaces the list wholesale and records every id in map, so a later addData skips these
     * videos.
     */
    fun setData(videos: List<Video>) {
        this.videos.clear()
        this.videos.addAll(videos)
        videos.forEach { d ->
            if (!map.contains(d.encoded_id)) map.add(d.encoded_id)
        }

    }

    /**
     * Treats items as the same when the Video objects are equal, and contents as the same when
     * their encoded_id values match.
     */
    class VideoDiffUtil(private val old: List<Video>, val new: List<Video>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = old.size
        override fun getNewListSize(): Int = new.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition].encoded_id == new[newItemPosition].encoded_id
    }


}
