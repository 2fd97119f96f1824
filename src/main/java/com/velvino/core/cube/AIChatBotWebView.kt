/*
 * Shows a floating, draggable web view that loads a chat bot URL and places it in a screen corner.
 * The corner comes from the "chatbot" config position, and launch and dismiss analytics events are
 * logged. Construction runs setChatBot, which shows the container, applies gravity, top margin and
 * optional size to the web view's layout params, configures the web settings, loads the URL and
 * registers this object as the touch listener. onTouch drags the view with the finger, reports
 * short presses to the listener, and on release schedules dismissChatBot if too little of the view
 * is visible. dismissChatBot hides the container and puts the view back in its corner through
 * removeCube.
 */
package com.velvino.core.cube

import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.views.VideoEnabledWebview

import java.util.Locale

import unnamed.ChatBotLongClickListener

/**
 * Manages AI chat bot Web view.
 */
class AIChatBotWebView(
    val context: AppCompatActivity?,
    val url: String,
    val chatBotWebView: VideoEnabledWebview?,
    val webViewContainer: FrameLayout?,
    val width: String?,
    val height: String?,
    private val listener: AIChatBotClickListener
) : View.OnTouchListener {
    /**
     * Offset between the view's position and the raw touch point, captured on ACTION_DOWN so the
     * grab point stays under the finger; e.g. view.x 300 and rawX 350 give dX -50, so moving to
     * rawX 400 puts the view at x 350.
     */
    private var dX = 0f
    private var dY = 0f
    /**
     * Wall-clock time of ACTION_DOWN, compared on ACTION_UP to tell a tap from a drag.
     */
    private var downTime = 0L
    /**
     * Pixel size set only when both width and height strings are given; left at 0 otherwise, which
     * onTouch treats as a fixed 100 px visibility threshold.
     */
    private var containerWidth = 0
    private var containerHeight = 0

    companion object {
        /**
         * Shared by all instances: setChatBot sets it when it logs a launch and dismissChatBot
         * clears it, so launches are logged once per dismiss cycle.
         */
        var isChatBotLaunched = false

        /**
         * Read once when the companion is initialized, so later config changes are not picked up;
         * falls back to "br" when the chatbot object or its position is null.
         */
        val position: String =
            ConfigManager.getInstance().getCustomApiObj("chatbot")
                ?.position
                ?: "br"

        /**
         * Milliseconds, used both as the longest press that counts as a click and as the delay
         * before a drag-off dismiss.
         */
        const val CLICK_DURATION_THRESHOLD = 200

        /**
         * Matching ignores case, so "TR" gives TOP or END; null and unknown values fall back to
         * bottom-end, the same as "br".
         */
        fun getGravityFromPosition(position: String?): Int {
            return when (position?.lowercase(Locale.ROOT)) {
                "tl" -> Gravity.TOP or Gravity.START
                "tr" -> Gravity.TOP or Gravity.END
                "bl" -> Gravity.BOTTOM or Gravity.START
                "br" -> Gravity.BOTTOM or Gravity.END
                else -> Gravity.BOTTOM or Gravity.END
            }
        }

        @JvmStatic
        fun dismissChatBot(chatBot: AIChatBotWebView) {
            // This only acts while the web view and its container are visible, so repeated calls
            // log the dismiss event once. Clearing the flag lets the next setChatBot log a launch again.
            if (chatBot.chatBotWebView?.visibility == View.VISIBLE &&
                chatBot.webViewContainer?.visibility != View.GONE
            ) {
                isChatBotLaunched = false
                GA4AnalyticsHandler.ga4ClickEvent(
                    chatBot.context,
                    "cube_dismiss",
                    "element_title",
                    "Chat Dismissed",
                    "",
                    ""
                )
                // Besides hiding the container, this moves the web view back to its configured
                // corner so the next show does not start where it was dragged.
                chatBot.removeCube()
            }
        }
    }

    init {
        setChatBot()
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Keeps ancestors from intercepting the gesture while the view is being dragged.
        view.parent.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downTime = System.currentTimeMillis()
                dX = view.x - event.rawX
                dY = view.y - event.rawY
                view.y = event.rawY + dY
                view.x = event.rawX + dX
            }

            MotionEvent.ACTION_MOVE -> {
                view.y = event.rawY + dY
                view.x = event.rawX + dX
            }

            MotionEvent.ACTION_UP -> {
                val upTime = System.currentTimeMillis()
                val duration = upTime - downTime

                // Only the press time is checked, so a 150 ms press counts as a click even if the
                // view moved, while a 250 ms press is treated as a drag alone.
                if (duration < CLICK_DURATION_THRESHOLD) {
                    listener.onChatBotClick()
                }

                val lRect = Rect()
                if (chatBotWebView != null) {
                    // With a 200 x 300 dp size converted to, say, 400 x 600 px, at least 300 x 450
                    // px must stay visible; without a configured size the limit is 100 px each
                    // way.
                    val width = if (containerHeight <= 0) 100 else (containerWidth * 3) / 4
                    val height = if (containerHeight <= 0) 100 else (containerHeight * 3) / 4
                    // Fills the rect with the part of the web view not clipped by its ancestors,
                    // which shrinks as it is dragged off screen.
                    chatBotWebView.getLocalVisibleRect(lRect)
                    // Dismiss the chat bot when it has been dragged mostly off screen
                    if (lRect.width() < width || lRect.height() < height) {
                        // Handler() binds to the looper of the thread handling touches; repeated
                        // posts are harmless because dismissChatBot acts only while the views are
                        // visible.
                        Handler().postDelayed({ dismissChatBot(this) }, CLICK_DURATION_THRESHOLD.toLong())
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the web view still handles it and the
        // page keeps receiving taps and scrolls.
        return false
    }

    /**
     * Does nothing when the container, context or web view is null; the page stays loaded and the
     * view is placed using its current measured size.
     */
    fun removeCube() {
        webViewContainer?.run {
            val context = this@AIChatBotWebView.context
            if (context == null || chatBotWebView == null) return@run
            this.visibility = View.GONE
            val width = chatBotWebView.width
            val height = chatBotWebView.height
            context.run {
                val statusBarHeight = UiUtil.getActionBarHeight(this)
                // A 70 dp allowance above the bottom and a 10 dp side inset.
                val bottomBarHeight = UiUtil.convertDpTOPixel(70, this)
                val rightPadding = UiUtil.convertDpTOPixel(10, this)
                val statusBarBottom = UiUtil.getActionBarBottomY(this)
                val pos = position
                when (pos.lowercase(Locale.ROOT)) {
                    "tl" -> {
                        chatBotWebView.x = rightPadding.toFloat()
                        chatBotWebView.y = statusBarBottom.toFloat()
                    }
                    "tr" -> {
                        // Right-aligned x is screen width minus view width minus inset; e.g. 1080
                        // - 400 - 30 gives 650.
                        chatBotWebView.x = (ApplicationUtils.getScreenWidth(this) - width - rightPadding).toFloat()
                        chatBotWebView.y = statusBarBottom.toFloat()
                    }
                    "bl" -> {
                        chatBotWebView.x = rightPadding.toFloat()
                        // Bottom-aligned y subtracts the action bar height, the 70 dp allowance
                        // and the view's height from the screen height.
                        chatBotWebView.y = (ApplicationUtils.getScreenHeight(this) - statusBarHeight - bottomBarHeight - height).toFloat()
                    }
                    "br" -> {
                        chatBotWebView.x = (ApplicationUtils.getScreenWidth(this) - width - rightPadding).toFloat()
                        chatBotWebView.y = (ApplicationUtils.getScreenHeight(this) - statusBarHeight - bottomBarHeight - height).toFloat()
                    }
                    else -> {
                        chatBotWebView.x = (ApplicationUtils.getScreenWidth(this) - width - rightPadding).toFloat()
                        chatBotWebView.y = (ApplicationUtils.getScreenHeight(this) - statusBarHeight - bottomBarHeight - height).toFloat()
                    }
                }
            }
        }
    }

    /**
     * Runs from init and can be called again to show the bot; a launch event is logged only while
     * the shared flag is clear.
     */
    fun setChatBot() {
        if (!isChatBotLaunched) {
            isChatBotLaunched = true
            GA4AnalyticsHandler.ga4ClickEvent(
                context,
                "cube_launch",
                "element_title",
                "Chat Launch",
                "",
                ""
            )
        }
        webViewContainer?.visibility = View.VISIBLE
        val position = AIChatBotWebView.position
        val gravity = getGravityFromPosition(position)
        // Only apply dynamic top margin for top positions
        val topMargin = when (position.lowercase(Locale.ROOT)) {
            "tl", "tr" -> {
                // Top corners sit 8 px below the action bar's bottom edge; with no context the
                // margin is 0.
                context?.let {
                    UiUtil.getActionBarBottomY(it) + 8
                } ?: 0
            }
            else -> 0
        }
        // Without both sizes, only gravity and margin change and the existing size is kept; layout
        // params of other types are left untouched.
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            val params = chatBotWebView?.layoutParams
            when (params) {
                is CoordinatorLayout.LayoutParams -> {
                    params.gravity = gravity
                    params.topMargin = topMargin
                    chatBotWebView?.layoutParams = params
                }
                is FrameLayout.LayoutParams -> {
                    params.gravity = gravity
                    params.topMargin = topMargin
                    chatBotWebView?.layoutParams = params
                }
                is LinearLayout.LayoutParams -> {
                    params.gravity = gravity
                    params.topMargin = topMargin
                    chatBotWebView?.layoutParams = params
                }
            }
        } else {
            val lp = chatBotWebView?.layoutParams
            // Sizes are read as dp integers, so a non-numeric string makes toInt throw
            // NumberFormatException.
            containerHeight = UiUtil.convertDpTOPixel(height!!.toInt(), context)
            containerWidth = UiUtil.convertDpTOPixel(width!!.toInt(), context)
            when (lp) {
                is CoordinatorLayout.LayoutParams -> {
                    lp.width = containerWidth
                    lp.height = containerHeight
                    lp.gravity = gravity
                    lp.topMargin = topMargin
                    chatBotWebView?.layoutParams = lp
                }
                is FrameLayout.LayoutParams -> {
                    lp.width = containerWidth
                    lp.height = containerHeight
                    lp.gravity = gravity
                    lp.topMargin = topMargin
                    chatBotWebView?.layoutParams = lp
                }
                is LinearLayout.LayoutParams -> {
                    lp.width = containerWidth
                    lp.height = containerHeight
                    lp.gravity = gravity
                    lp.topMargin = topMargin
                    chatBotWebView?.layoutParams = lp
                }
                is ConstraintLayout.LayoutParams -> {
                    // ConstraintLayout params have no gravity field, so only size and margin are
                    // applied.
                    lp.width = containerWidth
                    lp.height = containerHeight
                    lp.topMargin = topMargin
                    chatBotWebView?.layoutParams = lp
                }
                else -> {
                    // Replacing the params with plain ones keeps the size but drops any gravity
                    // and margin.
                    val lP = ViewGroup.LayoutParams(containerWidth, containerHeight)
                    chatBotWebView?.layoutParams = lP
                }
            }
        }
        chatBotWebView?.requestLayout()

        chatBotWebView?.isVerticalScrollBarEnabled = false
        chatBotWebView?.isHorizontalScrollBarEnabled = false
        chatBotWebView?.settings?.displayZoomControls = false
        // The chat page needs JavaScript and DOM storage to run.
        chatBotWebView?.settings?.javaScriptEnabled = true
        chatBotWebView?.settings?.domStorageEnabled = true
        chatBotWebView?.settings?.setSupportZoom(false)
        // A transparent background leaves only the page's own content drawn over the screen.
        chatBotWebView?.setBackgroundColor(Color.TRANSPARENT)
        chatBotWebView?.loadUrl(url)
        chatBotWebView?.setOnLongClickListener(ChatBotLongClickListener())
        // Setting a long-click listener makes the view long-clickable, so this line turns that off
        // again afterwards.
        chatBotWebView?.isLongClickable = false
        chatBotWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        chatBotWebView?.setOnTouchListener(this)  // Ensure drag works
    }

    /**
     * onChatBotClick is called from onTouch for presses shorter than CLICK_DURATION_THRESHOLD.
     */
    interface AIChatBotClickListener {
        fun onChatBotClick()
    }
}
