package com.velvino.core.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.velvino.core.config.model.Api
import com.velvino.core.ui.uiUtil.ShareUtil
import java.io.File
import java.io.FileOutputStream
import unnamed.RegionCopyListener
import unnamed.StoryRegionCopyListener
import unnamed.ViewCopyListener
import unnamed.CardCaptureCallback
import unnamed.StoryShareCallback

object ScreenshotSharer {
    /**
     * Captures the region of a view given by a rect in window coordinates.
     *
     * Implementation:
     * 1) Render the given view into a temporary bitmap.
     * 2) If a SurfaceView is present, try to pull pixels from that surface as well.
     * The callback receives null if the view or the rect is empty.
     */
    fun captureRegion(
        view: View,
        rect: Rect,
        callback: (Bitmap?) -> Unit,
    ) {
        // A zero-sized view or an empty rect yields a null bitmap at once. No capture or PixelCopy
        // request is made.
        if (view.width <= 0 || view.height <= 0 || rect.isEmpty) {
            callback.invoke(null); return
        }

        // Window coordinates of the view
        val viewLoc = IntArray(2)
        view.getLocationInWindow(viewLoc)

        // Source rect relative to the view (what we will crop from the rendered bitmap)
        val srcLeft = rect.left - viewLoc[0]
        // The rect is in window coordinates, so subtracting the view's window position gives the
        // crop origin inside the rendered bitmap. For example, rect.left 300 with the view at x
        // 100 crops from x 200. The result is negative when the rect starts outside the view;
        // cropBitmap clamps it to 0.
        val srcTop = rect.top - viewLoc[1]

        // 1) Render the entire view software-side
        val captured = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(captured)
        // A software draw leaves SurfaceView content blank, which is why the PixelCopy step
        // follows.
        view.draw(canvas)

        // 2) Try to pull any SurfaceView pixels
        val surfaceView = findSurfaceView(view)
        if (surfaceView != null && surfaceView.visibility == View.VISIBLE && surfaceView.width > 0 && surfaceView.height > 0) {
            try {
                val sourceSurface = Bitmap.createBitmap(
                    surfaceView.width,
                    surfaceView.height,
                    Bitmap.Config.ARGB_8888
                )
                // PixelCopy completes asynchronously, and the listener is called on the main
                // looper, so the callback fires after this method returns. The crop offsets and
                // the rect go to the listener because the crop has not happened yet.
                PixelCopy.request(
                    surfaceView,
                    sourceSurface,
                    RegionCopyListener(
                        surfaceView = surfaceView,
                        viewLoc = viewLoc,
                        captured = captured,
                        sourceSurface = sourceSurface,
                        callback = callback,
                        cropX = srcLeft,
                        cropY = srcTop,
                        rect = rect
                    ),
                    Handler(Looper.getMainLooper())
                )
            } catch (e: Exception) {
                // If the request throws, the callback runs synchronously with view-only pixels.
                // Callers must accept the callback either before or after this method returns.
                e.printStackTrace()
                // Fallback: crop from just the view
                val cropped = cropBitmap(captured, srcLeft, srcTop, rect.width(), rect.height())
                callback.invoke(cropped)
            }
        } else {
            val cropped = cropBitmap(captured, srcLeft, srcTop, rect.width(), rect.height())
            callback.invoke(cropped)
        }
    }

    /**
     * Software render of only the top area of a view (250dp high).
     */
    fun captureViewHeader(context: Context, view: View): Bitmap {
        // An unlaid-out view is measured UNSPECIFIED and placed at its own measured size. If that
        // size is still zero, Bitmap.createBitmap throws IllegalArgumentException.
        if (view.width <= 0 || view.height <= 0) {
            // Measure/layout if needed
            val wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wSpec, hSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        // The height is fixed at 250dp whatever the view's height, e.g. 750px at density 3. A
        // shorter view leaves the bottom transparent, and a taller one is clipped by the canvas.
        val captureHeight = UiUtil.dpToPx(250, context)
        val utilizeHeadHeight =
            Bitmap.createBitmap(view.width, captureHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(utilizeHeadHeight)
        view.draw(canvas)
        return utilizeHeadHeight
    }

    /**
     * Software render a view to bitmap. RecyclerView/ScrollView children are captured,
     * but SurfaceView/VideoView/GL content may be blank.
     */
    fun captureView(view: View): Bitmap {
        // Same layout fallback as captureViewHeader. A view that measures to zero makes
        // createBitmap throw.
        if (view.width <= 0 || view.height <= 0) {
            // Measure/layout if needed
            val wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(wSpec, hSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Capture that tries to include SurfaceView content via PixelCopy.
     * For other hierarchies, returns software-drawn bitmap only.
     * @param view The view to capture.
     */
    fun captureViewAsync(view: View, callback: (Bitmap?) -> Unit) {
        // The software render always runs first and is the fallback result when there is no usable
        // SurfaceView or the request throws.
        val baseBitmap = captureView(view)
        val surfaceView = findSurfaceView(view)

        if (surfaceView != null && surfaceView.visibility == View.VISIBLE && surfaceView.width > 0 && surfaceView.height > 0) {
            try {
                val sourceSurface = Bitmap.createBitmap(
                    surfaceView.width,
                    surfaceView.height,
                    Bitmap.Config.ARGB_8888
                )
                PixelCopy.request(
                    surfaceView,
                    sourceSurface,
                    ViewCopyListener(
                        surfaceView = surfaceView,
                        view = view,
                        captured = baseBitmap,
                        sourceSurface = sourceSurface,
                        callback = callback
                    ),
                    Handler(Looper.getMainLooper())
                )
            } catch (e: Exception) {
                e.printStackTrace()
                callback.invoke(baseBitmap)
            }
        } else {
            callback.invoke(baseBitmap)
        }
    }

    /**
     * Crops the given bitmap to the region defined by the provided coordinates.
     * The crop is safely clamped to the original bitmap bounds to avoid exceptions.
     */
    fun cropBitmap(
        bitmap: Bitmap,
        left: Int,
        top: Int,
        width: Int,
        height: Int,
    ): Bitmap {
        // The origin is clamped into the bitmap, and then the size is cut to what remains. With a
        // 1080-wide bitmap, left 900 and width 500 give width 180. With left -20 and width 500,
        // the crop starts at 0 and is 480 wide.
        val safeLeft = left.coerceIn(0, bitmap.width)
        val safeTop = top.coerceIn(0, bitmap.height)
        val safeWidth = (width + minOf(left, 0)).coerceAtMost(bitmap.width - safeLeft)
        val safeHeight = (height + minOf(top, 0)).coerceAtMost(bitmap.height - safeTop)
        // When nothing remains, the same bitmap instance is returned, not a copy.
        if (safeWidth <= 0 || safeHeight <= 0) return bitmap
        return Bitmap.createBitmap(bitmap, safeLeft, safeTop, safeWidth, safeHeight)
    }

    /**
     * Draws a secondary bitmap on top of the primary bitmap at a fixed position (bottom-right).
     * Returns a new merged bitmap.
     *
     * @param source The base bitmap.
     * @param overlay The overlay bitmap to draw on top.
     * @param screenshotHeightRatio  Multiplier applied to the bottom padding.
     */
    private fun applyOverlay(
        source: Bitmap,
        overlay: Bitmap,
        screenshotHeightRatio: Float
    ): Bitmap {
        // A mutable copy is required for Canvas; source itself is never modified.
        val result = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(result)

        // --- logo size (scale proportionally)
        // Scale factor for the logo size
        val scaleFactor = 1.5f;
        // The logo is drawn at two thirds of its downloaded height, with width scaled to keep the
        // aspect ratio. A 180x90 overlay becomes 120x60.
        val logoHeight = overlay.height / scaleFactor
        val ratio = overlay.width.toFloat() / overlay.height.toFloat()
        val logoWidth = (logoHeight * ratio).toInt()

        // --- padding proportional to screenshot
        val paddingX = (source.width * 0.05f).toInt() // 5% of width
        // Both paddings derive from the width. At 1080px wide, paddingX is 54 and paddingY is 21.
        val paddingY = (source.width * 0.02f).toInt() // 2% of width

        val left = source.width - logoWidth - paddingX
        // Only the bottom padding is scaled by the ratio. For a 1080x1920 screenshot and a
        // 60px-high logo, ratio 0.5 gives top 1920 - 60 - 10.5 = 1849.5, truncated to 1849. Ratio
        // 2.0 gives 1818.
        val top = source.height - logoHeight.toInt() - paddingY * screenshotHeightRatio

        val dstRect = Rect(left, top.toInt(), left + logoWidth, (top + logoHeight).toInt())

        val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
            alpha = 255
        }
        // A recycled overlay is skipped, and the result is then a plain copy of source.
        if (!overlay.isRecycled) {
            canvas.drawBitmap(source, 0f, 0f, null)
            canvas.drawBitmap(overlay, null, dstRect, paint)
        }

        return result
    }

    /**
     * Returns whether the logo overlay is enabled and the logo URL to use for the current theme.
     */
    fun getStatusAndUrlToDownload(api: Api?, context: Context, forceDarkIcon: Boolean=false): Pair<Boolean, String> {
            if(api == null || "1".equals("0", true)) {
                return Pair(false, "")
            }
            // The light icon is used only when not forced dark and the context is not in dark
            // mode. A null icon URL becomes an empty string.
            return if (!forceDarkIcon && !checkIfDarkMode(context)) {
                Pair(true, api.icon ?: "")
            } else {
                Pair(true, api.dark_icon ?: "")
            }

        }

    fun downloadAndApplyOverlay(
        bitmap: Bitmap,
        url: String,
        context: Context,
        shouldAddOverlay: Boolean,
        function: (Bitmap?) -> Unit
    ) {
        // function receives null on load failure or when merging throws. onLoadCleared is empty,
        // so a cleared load never calls function.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                val merged = try {
                    // Merge the downloaded logo onto the screenshot
                    if (shouldAddOverlay) {
                        // The overlay is applied in both branches. shouldAddOverlay only chooses
                        // the bottom padding multiplier, 0.5 versus 2.0.
                        applyOverlay(bitmap, resource, 0.5f)
                    } else {
                        applyOverlay(bitmap, resource,2.0f)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                try {
                    function.invoke(merged)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {
                function.invoke(null)
            }
        })
    }

    /**
     * The search is depth-first in child order, so only the first SurfaceView found is ever
     * captured.
     */
    private fun findSurfaceView(root: View?): SurfaceView? {
        when (root) {
            null -> return null
            is SurfaceView -> return root
            is ViewGroup -> {
                for (i in 0 until root.childCount) {
                    val child = root.getChildAt(i)
                    val found = findSurfaceView(child)
                    if (found != null) return found
                }
            }
        }
        return null
    }

    /**
     * Converts a File into a shareable Uri using FileProvider.
     */
    fun fileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    /**
     * Saves a Bitmap as PNG into the app's external files "screenshots" directory and returns the file.
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap, filename: String): File {
        val dir = File(context.getExternalFilesDir(null), "screenshots")
        if (!dir.exists()) dir.mkdirs()
        // The millisecond timestamp keeps repeated shares with the same filename from overwriting
        // each other.
        val file = File(dir, "$filename-${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { fos ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
        }
        return file
    }

    /**
     * Creates a share intent for given Uri. Uses ACTION_SEND, with optional text.
     */
    fun shareImageWithLink(uri: Uri?, context: Context, api: Api?, subject: String? = null) {
        try {

            val link = if (api != null && !TextUtils.isEmpty(api.url)) {
                api.url
            } else {
                ""
            }

            val shareVia= if (api != null && !TextUtils.isEmpty(api.text)) {
                api.text
            } else {
                ""
            }

            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                putExtra(Intent.EXTRA_SUBJECT, subject ?: "")
                // Either part may be empty, leaving a stray leading or trailing space in the text.
                putExtra(Intent.EXTRA_TEXT, "$shareVia $link")
                type = "image/png"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Grant read permission to all apps that can handle the intent
            val resInfoList = context.packageManager
                .queryIntentActivities(shareIntent, 0)
            for (resolveInfo in resInfoList) {
                // Each package that can receive the intent is granted read access to the uri
                // explicitly, in addition to the flag on the intent.
                context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share Screenshot"
                )
            )
        }catch (e:Exception){
            e.printStackTrace()
            // The exception is logged and then rethrown, so the caller still sees the failure.
            throw e
        }


    }

    /**
     * Creates a share intent for given Uri. Uses ACTION_SEND, with optional text.
     * This method can handle HTML-formatted subjects by converting them to plain text.
     */
    fun shareImageWithHtmlSubject(uri: Uri?, context: Context, htmlSubject: String?, link:String?) {
        try {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, uri)
                if(!TextUtils.isEmpty(htmlSubject)){
                    // Convert HTML subject to plain text for the intent
                    val plainTextSubject = Html.fromHtml(htmlSubject, Html.FROM_HTML_MODE_LEGACY).toString()
                    putExtra(Intent.EXTRA_SUBJECT, plainTextSubject)
                    putExtra(Intent.EXTRA_TEXT, "${plainTextSubject}\n\n$link")
                } else{
                    putExtra(Intent.EXTRA_SUBJECT, "")
                    putExtra(Intent.EXTRA_TEXT, "${htmlSubject ?: ""} ${link ?: ""}")
                }
                
                type = "image/png"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // Grant read permission to all apps that can handle the intent
            val resInfoList = context.packageManager
                .queryIntentActivities(shareIntent, 0)
            for (resolveInfo in resInfoList) {
                context.grantUriPermission(
                    resolveInfo.activityInfo.packageName,
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }

            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share Screenshot"
                )
            )
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }


    }


    fun shareCardInComposeWithLink(
        view: View,
        windowBounds: Rect,
        context: Context,
        api: Api?,
        storyTitle:String="",
        link: String,
        filename: String = "screenshot",
        shouldAddOverlay:Boolean? = true,
        isDatafy:Boolean? = false,
        onCaptured: (() -> Unit)? = null
    ){
            try {
                // captureRegion may invoke the callback synchronously or later on the main looper.
                captureRegion(view, windowBounds,CardCaptureCallback(
                    onCaptured,
                    shouldAddOverlay,
                    api,
                    context,
                    filename,
                    link,
                    storyTitle,
                    isDatafy
                ))
            }catch (e:Exception){
                e.printStackTrace()
                // Only failures thrown synchronously reach here. onCaptured is still invoked so
                // the caller is notified.
                onCaptured?.invoke()
            }
    }

    fun shareQuizScore(
        view: View,
        context: Context,
        subject:String,
        body:String,
        shareUrl:String,
        score: String,
        filename: String = "screenshot"
    ){
        try {
            setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
            val bitmap = captureViewHeader(context, view)
            ShareUtil.shareQuiz(context, fileUri (context, saveBitmapToFile (context, bitmap, filename)) , subject, body, shareUrl, score)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * The Window overload of PixelCopy.request requires API 26. bounds are window coordinates, and
     * the bitmap is sized to exactly those bounds.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun shareStoryRegionWithLink(
        window: Window,
        bounds: Rect,
        context: Context,
        api: Api?,
        storyTitle: String = "",
        link: String,
        filename: String = "screenshot",
        shouldAddOverlay: Boolean? = true,
        onCaptured: (() -> Unit)? = null
    ) {
            try {
            // Empty bounds skip the capture but still notify onCaptured.
            if (bounds.width() <= 0 || bounds.height() <= 0) {
                onCaptured?.invoke()
                return
            }

            val bitmap = Bitmap.createBitmap(
                bounds.width(),
                bounds.height(),
                Bitmap.Config.ARGB_8888
            )
            // The result arrives on the main looper via the listener, after this method returns.
            PixelCopy.request(
                window,
                bounds,
                bitmap,
                StoryRegionCopyListener(onCaptured, shouldAddOverlay, api, context, bitmap, filename, storyTitle, link),
                Handler(Looper.getMainLooper())
            )


            }catch (e:Exception){
                e.printStackTrace()
                onCaptured?.invoke()
            }
    }

    fun shareStoryViewWithLink(
        view: View,
        context: Context,
        api: Api?,
        storyTitle: String = "",
        link: String,
        filename: String = "screenshot",
        shouldAddOverlay:Boolean? = true,
        onCaptured: (() -> Unit)? = null
    ) {
        try {
            setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
            captureViewAsync(view,
                StoryShareCallback(
                    onCaptured,
                    shouldAddOverlay,
                    api,
                    context,
                    filename,
                    storyTitle,
                    link
                )
            )
        }catch (e:Exception){
            e.printStackTrace()
            onCaptured?.invoke()
        }
    }

    fun shareViewScreenshot(
        view: View,
        context: Context,
        api: Api?,
        mNavTitle: String="",
        filename: String= "screenshot",
        shouldAddOverlay: Boolean? = true
    ) {
        try {
            setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
            val bitmap = captureView(view)
            if(shouldAddOverlay==true){
                val (statusAllowed,urltoDownload)= getStatusAndUrlToDownload(api,context)
                if(statusAllowed){
                    // The shared file is written only after the overlay download completes, from
                    // the callback.
                    ScreenshotSharer.downloadAndApplyOverlay(bitmap,
                        urltoDownload,
                        context, false) { merged ->
                        ScreenshotSharer.shareImageWithLink(ScreenshotSharer.fileUri(context,
                            ScreenshotSharer.saveBitmapToFile(context, merged ?: bitmap, filename)), context, api, mNavTitle)
                    }
            }else{
                    ScreenshotSharer.shareImageWithLink(ScreenshotSharer.fileUri( context, ScreenshotSharer.saveBitmapToFile ( context, bitmap, filename )), context, api,mNavTitle)
                }
            } else{
                ScreenshotSharer.shareImageWithLink(ScreenshotSharer.fileUri( context, ScreenshotSharer.saveBitmapToFile ( context, bitmap, filename )), context, api,mNavTitle)
            }
        } catch (e: Exception) {
            // The share is retried 100 ms later on the view's message queue instead of failing
            // outright.
            e.printStackTrace()
            // Try again shortly afterwards
            view.postDelayed({
                // Each step feeds the next: capture, save, build a share URI, then share.
                try {
                    val screenshot = captureView(view)
                    shareImageWithLink(fileUri(context, saveBitmapToFile(context, screenshot, filename)), context, api, mNavTitle)
                } catch (retryError: Exception) {
                    retryError.printStackTrace()
                }
            }, 100)
        }

    }
}
