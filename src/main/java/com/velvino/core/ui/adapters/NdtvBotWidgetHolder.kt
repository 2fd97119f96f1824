/*
 * Renders the configured "ndtvbot" card as a logo or title, an input field and an arrow button,
 * and opens the Ask bottom sheet with the typed text or a chosen hero question. create inflates
 * the binding, and the holder starts fetching hero questions when it is constructed; bind then
 * wires the focus, touch, editor-action and text listeners. When the empty field gains focus, a
 * non-focusable dropdown of the cached questions appears under the widget. While the field has
 * focus, guards wrap the window callback and listen for detach, window focus loss and parent
 * scrolling, so that taps outside the widget, back presses and scrolling close the popup and
 * keyboard. heroQuestionsPopup, backCallback and the guard fields are shared state: the popup's
 * dismiss listener clears the popup state, and losing focus removes the guards.
 */
package com.velvino.core.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.ask.AskConfig
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.databinding.LayoutNdtvBotWidgetBinding
import com.velvino.core.io.response.HeroQuestionsApiCall
import com.velvino.core.io.response.HeroQuestionsResponse
import com.velvino.core.utils.getBotLogo
import java.net.URLEncoder
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import kotlin.text.Charsets

/**
 * RecyclerView ViewHolder for the NDTV Bot widget (`ndtvbot`).
 */
class NdtvBotWidgetHolder private constructor(
    internal val binding: LayoutNdtvBotWidgetBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The popup that is currently open, or null. Its dismiss listener clears this only while it
     * still holds that same instance, so an older popup closing late cannot null out a newer one.
     */
    internal var heroQuestionsPopup: PopupWindow? = null
    /**
     * The window callback captured before the wrapper was installed. A non-null value means this
     * holder's wrapper is in place; losing focus restores it and sets it back to null.
     */
    private var originalWindowCallback: Window.Callback? = null
    /**
     * One back callback is registered each time the popup is shown. It is removed when the popup
     * is dismissed, or before a new one is registered.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * The nearest RecyclerView ancestor found by installGuards, kept so the scroll listener can be
     * removed from the same instance later.
     */
    private var trackedRecyclerView: RecyclerView? = null
    /**
     * Makes installGuards run only once until the field loses focus, which resets this flag and
     * removes every guard.
     */
    private var guardsInstalled: Boolean = false
    /**
     * Cached questions. An empty list means the fetch has not returned yet, failed, or returned
     * nothing, so toggleHeroQuestionsPopup fetches again.
     */
    private var heroQuestions: List<String> = emptyList()
    /**
     * Focus state recorded at ACTION_DOWN, because the first tap gives focus before ACTION_UP
     * arrives. Only a tap that started on an already-focused field counts as a toggle.
     */
    private var wasFocusedOnDown: Boolean = false
    /**
     * Kept so a later bind can remove the previous watcher first, which stops duplicate watchers
     * from firing on every keystroke.
     */
    private var hintWatcher: TextWatcher? = null

    init {
        // The fetch starts when the holder is built, so the cache is often filled before the first
        // focus. A null response is stored as an empty list.
        fetchHeroQuestions()
    }

    /** Any scroll of the enclosing RecyclerView: dismiss popup and hide keyboard. */
    private val dismissOnScroll = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            // onScrolled can also report zero deltas, for example after a layout pass. Those calls
            // are ignored so that only real movement closes the popup.
            if (dx == 0 && dy == 0) return
            dismissPopupAndHideKeyboard()
        }
    }

    /** Window lost focus: dismiss popup and hide keyboard. */
    private val dismissOnWindowFocusLost = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (!hasFocus) dismissPopupAndHideKeyboard()
    }

    /** Widget detached from window: dismiss popup and hide keyboard. */
    private val dismissOnDetach = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            dismissPopupAndHideKeyboard()
        }
    }

    /**
     * Builds a new popup for each show, registers it, and installs a back callback plus the
     * guards. Showing waits for a post so the anchor's size and position are known.
     */
    private fun showHeroQuestionsPopup(
        questions: List<String>,
        onQuestionSelected: (String, Boolean) -> Unit
    ) {
        val context = binding.root.context
        val anchorView = binding.root
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_hero_questions, null)

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.rvHeroQuestions)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Matches the widget's width. If the widget has not been laid out yet (width 0), the popup
        // wraps its content.
        val width = if (anchorView.width > 0) anchorView.width else ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(
            popupView,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false  // focusable = false so keyboard stays open while popup is visible
        )
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The adapter's second argument is ignored, and false is always passed on. Dismissing
        // after the selection lets the dismiss listener reset state and the background.
        recyclerView.adapter = HeroQuestionsAdapter(questions) { question, _ ->
            onQuestionSelected(question, false)
            popupWindow.dismiss()  // onDismiss callback resets state
        }

        popupWindow.elevation = 25f
        // Outside taps are handled by the window-callback wrapper in installGuards instead.
        popupWindow.isOutsideTouchable = false  // false so we intercept outside taps ourselves
        // Undoes everything the show step set up, and switches the input container back from the
        // top-rounded shape to the fully rounded one.
        popupWindow.setOnDismissListener {
            if (heroQuestionsPopup == popupWindow) heroQuestionsPopup = null
            HeroQuestionsPopupRegistry.unregister(popupWindow)
            backCallback?.remove()
            backCallback = null
            binding.botInputContainer.setBackgroundResource(R.drawable.rounded_bot_shape)
        }
        heroQuestionsPopup = popupWindow
        // Registering lets dismissPopupAndHideKeyboard close the popup through the registry.
        HeroQuestionsPopupRegistry.register(popupWindow)

        // Back button → dismiss popup only, backward history untouched
        val activity = findActivity(context)
        if (activity != null) {
            // Removes a callback left from an earlier show, so only one is ever active for this
            // holder.
            backCallback?.remove()
            val cb = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // If this popup is still showing, dismiss it without touching backward history
                    val popup = heroQuestionsPopup
                    if (popup != null && popup.isShowing) {
                        popup.dismiss()
                        return
                    }
                    // Popup already gone — let the normal back navigation proceed
                    isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            activity.onBackPressedDispatcher.addCallback(cb)
            backCallback = cb
        }

        // Installed here as well because the popup can open from a tap or text change. The flag
        // makes a repeated call a no-op.
        installGuards()

        anchorView.post {
            showPopupWithAnimation(popupView, popupWindow, anchorView)
        }
    }

    private fun fetchHeroQuestions() {
        HeroQuestionsApiCall().getHeroQuestions { result: HeroQuestionsResponse? ->
            heroQuestions = result?.questions ?: emptyList()
        }
    }

    /**
     * There are three cases. If a popup is showing, it is closed. If the cache is filled, the
     * popup opens at once. Otherwise a fresh fetch fills the cache, and the popup opens only if
     * the field still has focus and no popup appeared meanwhile.
     */
    private fun toggleHeroQuestionsPopup(onQuestionSelected: (String, Boolean) -> Unit) {
        val existingPopup = heroQuestionsPopup
        if (existingPopup != null && existingPopup.isShowing) {
            existingPopup.dismiss()
        } else if (heroQuestions.isNotEmpty()) {
            showHeroQuestionsPopup(heroQuestions, onQuestionSelected)
        } else {
            HeroQuestionsApiCall().getHeroQuestions { result: HeroQuestionsResponse? ->
                val questions = result?.questions
                if (!questions.isNullOrEmpty()) {
                    heroQuestions = questions
                    if (binding.txtHint.hasFocus() && heroQuestionsPopup == null) {
                        showHeroQuestionsPopup(questions, onQuestionSelected)
                    }
                }
            }
        }
    }

    private fun updateArrowEnabled() {
        // For example, with native mode off and an empty field, the arrow is disabled. Typing any
        // character enables it.
        val enabled = AskConfig.isNativeEnabled() || !binding.txtHint.text.isNullOrEmpty()
        binding.arrowLayout.isEnabled = enabled
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind() {
        val context = binding.root.context
        // Without a config entry the whole card is hidden, and no listeners are set up.
        val cardItem = ConfigManager.getInstance().getCustomApiObj("ndtvbot")
        if (cardItem == null) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        // A logo URL takes the place of both the title and the icon. Without one, the title and
        // icon are shown independently when they are present.
        val botLogoUrl = getBotLogo(context, cardItem)
        if (!botLogoUrl.isNullOrEmpty()) {
            binding.botLogo.visibility = View.VISIBLE
            binding.botTitle.visibility = View.GONE
            binding.botIcon.visibility = View.GONE
            Glide.with(context).load(botLogoUrl).into(binding.botLogo)
        } else {
            binding.botLogo.visibility = View.GONE
            val titleHtml = cardItem.title
            if (!titleHtml.isNullOrEmpty()) {
                binding.botTitle.visibility = View.VISIBLE
                binding.botTitle.text = HtmlCompat.fromHtml(titleHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                binding.botTitle.visibility = View.GONE
            }
            val iconUrl = cardItem.icon
            if (!iconUrl.isNullOrEmpty()) {
                binding.botIcon.visibility = View.VISIBLE
                Glide.with(context).load(iconUrl).into(binding.botIcon)
            }
        }

        cardItem.hintText?.let {
            if (it.isNotEmpty()) {
                binding.txtHint.visibility = View.VISIBLE
                binding.txtHint.hint = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        // A tabview value of "1", in any letter case, asks the sheet to prefer an external tab.
        val isAskBotTabView = "1".equals(cardItem.tabview, ignoreCase = true)

        // Needs a FragmentActivity, and does nothing otherwise. The popup and keyboard are closed
        // first so they do not stay above the sheet. A blank query is passed as a null question,
        // while the redirect URL still receives the raw text.
        val openAskBottomSheet = { queryText: String ->
            val activity = findActivity(context)
            if (activity != null) {
                dismissPopupAndHideKeyboard()
                GA4AnalyticsHandler.ga4ClickEvent(
                    activity, "cube_tap", "element_title", "NDTV Bot Tap", "", "",
                )
                AskBottomSheet.show(
                    activity = activity,
                    question = queryText.ifBlank { null },
                    articleId = null,
                    webFallbackUrl = buildRedirectUrl(cardItem, queryText),
                    preferExternalTab = isAskBotTabView,
                )
            }
        }

        val onAskBotClick: View.OnClickListener = View.OnClickListener {
            val queryText = binding.txtHint.text?.toString()?.trim() ?: ""
            // Uses trimmed text, unlike updateArrowEnabled. With native mode off, a field holding
            // only spaces enables the arrow, but a click does nothing.
            if (queryText.isNotEmpty() || AskConfig.isNativeEnabled()) {
                openAskBottomSheet(queryText)
            }
        }

        // The Boolean from the popup is ignored, so a chosen question goes straight to the sheet.
        val onHeroQuestionSelected: (String, Boolean) -> Unit = { question, _ ->
            openAskBottomSheet(question)
        }

        binding.txtHint.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                installGuards()
                // Opens the popup automatically only for an empty field with no popup already
                // open.
                if (binding.txtHint.text.isNullOrEmpty() && heroQuestionsPopup == null) {
                    toggleHeroQuestionsPopup(onHeroQuestionSelected)
                }
            } else {
                // Reverses installGuards step by step. The popup itself is not dismissed here.
                if (guardsInstalled) {
                    guardsInstalled = false
                    run {
                        // Restore original window callback (if still installed)
                        findActivity(binding.root.context)?.let { activity ->
                            originalWindowCallback?.let { original ->
                                activity.window.callback = original
                                originalWindowCallback = null
                            }
                        }
                        binding.root.removeOnAttachStateChangeListener(dismissOnDetach)
                        // Calls on an observer that is no longer alive throw an exception, so the
                        // live check guards the removal.
                        binding.root.viewTreeObserver.takeIf { it.isAlive }
                            ?.removeOnWindowFocusChangeListener(dismissOnWindowFocusLost)
                        trackedRecyclerView?.removeOnScrollListener(dismissOnScroll)
                        trackedRecyclerView = null
                    }
                }
            }
        }

        // Tapping the already-focused field while it is empty toggles the popup.
        binding.txtHint.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    wasFocusedOnDown = binding.txtHint.hasFocus()
                }
                MotionEvent.ACTION_UP -> {
                    // For example, tapping the focused empty field once opens the popup, and
                    // tapping it again closes it. Taps that gave the field focus are left to the
                    // focus listener.
                    if (wasFocusedOnDown && binding.txtHint.text.isNullOrEmpty()) {
                        // Already focused, user tapped again — toggle popup
                        val popup = heroQuestionsPopup
                        if (popup != null) {
                            popup.dismiss()
                        } else {
                            toggleHeroQuestionsPopup(onHeroQuestionSelected)
                        }
                    }
                }
            }
            // Returning false keeps normal focus handling, cursor placement and keyboard display.
            false  // don't consume — let focus logic run normally
        }

        binding.txtHint.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH -> {
                    // Routing IME actions through the arrow click applies the same empty-text and
                    // native-mode check.
                    binding.arrowLayout.performClick()
                    true
                }
                else -> false
            }
        }

        binding.arrowLayout.isClickable = true
        binding.arrowLayout.setOnClickListener(onAskBotClick)

        // TextWatcher: update state on every keystroke; empty → show popup
        hintWatcher?.let { binding.txtHint.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s.isNullOrEmpty()
                val popup = heroQuestionsPopup
                // Any typing dismisses the popup
                if (!isEmpty && popup != null && popup.isShowing) {
                    popup.dismiss()
                } else if (isEmpty && binding.txtHint.hasFocus()) {
                    if (popup == null || !popup.isShowing) toggleHeroQuestionsPopup(onHeroQuestionSelected)
                }
                updateArrowEnabled()
            }
        }
        binding.txtHint.addTextChangedListener(watcher)
        hintWatcher = watcher

        updateArrowEnabled()
    }

    /** Dismiss the hero questions popup (if open) and hide the keyboard. */
    private fun dismissPopupAndHideKeyboard() {
        // Closes popups through the registry rather than only heroQuestionsPopup. Clearing focus
        // then fires the focus listener, which removes the guards.
        HeroQuestionsPopupRegistry.dismissAll()
        binding.txtHint.clearFocus()
        val activity = findActivity(binding.root.context) ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // HIDE_NOT_ALWAYS leaves a keyboard open that the user explicitly forced.
        imm?.hideSoftInputFromWindow(activity.window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Installs dismiss guards (when txtHint gains focus or the popup is shown):
     * - Window.Callback.dispatchTouchEvent: sees ALL screen taps, even on
     *   views that consume the event. Taps outside the bot widget bounds
     *   dismiss the popup and hide the keyboard.
     * - dismissOnDetach: widget detached from window.
     * - dismissOnWindowFocusLost: window loses focus.
     * - dismissOnScroll: the enclosing RecyclerView scrolls.
     */
    private fun installGuards() {
        if (guardsInstalled) return
        guardsInstalled = true

        // Wrap the window callback to see every touch on the screen.
        // We still delegate to the previous callback so normal behaviour is preserved.
        findActivity(binding.root.context)?.let { activity ->
            val window = activity.window
            // Wraps the window only once. If the window has no callback, the return leaves the
            // window unwrapped, while the listeners below are still added.
            if (originalWindowCallback == null) {
                originalWindowCallback = window.callback
                val previous = window.callback ?: return@let
                // Delegating by previous forwards every callback method except the two overridden
                // here.
                window.callback = object : Window.Callback by previous {
                    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                        // Checks only ACTION_DOWN, and only while the popup is showing or the
                        // field has focus.
                        if (event.action == MotionEvent.ACTION_DOWN &&
                            (heroQuestionsPopup?.isShowing == true || binding.txtHint.hasFocus())
                        ) {
                            val location = IntArray(2)
                            binding.root.getLocationOnScreen(location)
                            val x = event.rawX
                            val y = event.rawY
                            val left = location[0]
                            val top = location[1]
                            // For example, a widget at left 0, top 400, with width 1080 and height
                            // 200 spans y from 400 to 600. A tap at y = 700 counts as outside,
                            // while one exactly on an edge counts as inside.
                            val tappedOutside = x < left || x > left + binding.root.width ||
                                    y < top || y > top + binding.root.height
                            if (tappedOutside) dismissPopupAndHideKeyboard()
                        }
                        // The event is always passed on, so an outside tap still reaches the view
                        // under it.
                        return previous.dispatchTouchEvent(event)
                    }

                    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
                        // Intercept back press when popup is showing → dismiss, don't navigate
                        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                            val popup = heroQuestionsPopup
                            if (popup != null && popup.isShowing) {
                                if (event.action == KeyEvent.ACTION_UP) heroQuestionsPopup?.dismiss()
                                // Consuming both DOWN and UP keeps the back press from also
                                // reaching normal navigation.
                                return true  // consume both DOWN and UP
                            }
                        }
                        return previous.dispatchKeyEvent(event)
                    }
                }
            }
        }

        binding.root.addOnAttachStateChangeListener(dismissOnDetach)
        binding.root.viewTreeObserver.takeIf { it.isAlive }
            ?.addOnWindowFocusChangeListener(dismissOnWindowFocusLost)
        // Walks up the parents to the first RecyclerView, so nested containers between it and the
        // widget do not matter.
        var parent = binding.root.parent
        while (parent != null && parent !is RecyclerView) parent = parent.parent
        (parent as? RecyclerView)?.also {
            it.addOnScrollListener(dismissOnScroll)
            trackedRecyclerView = it
        }
    }

    private fun showPopupWithAnimation(popupView: View, popupWindow: PopupWindow, anchorView: View) {
        // The top-rounded shape makes the input look joined to the dropdown. The dismiss listener
        // switches it back.
        binding.botInputContainer.setBackgroundResource(R.drawable.rounded_bot_shape_top)
        popupWindow.showAsDropDown(anchorView, 0, 0)

        popupView.alpha = 0f
        popupView.pivotY = 0f
        popupView.scaleY = 0.8f
        popupView.post {
            // The height is known only after the popup is laid out, hence the post. For example, a
            // height of 300 starts the popup 30 px higher, and it slides down to 0.
            popupView.translationY = -popupView.height * 0.1f

            popupView.animate()
                .alpha(1f)
                .scaleY(1f)
                .translationY(0f)
                .setDuration(220)
                .start()
        }
    }

    /** Replaces the `@question` placeholder in the redirect URL with the URL-encoded [query]. */
    private fun buildRedirectUrl(cardItem: Api, query: String): String? {
        // A null or blank template gives no web fallback at all.
        val template = cardItem.redirecturl.takeIf { !it.isNullOrBlank() } ?: return null
        // Uses form encoding, so "what is AI" becomes "what+is+AI". An empty query gives an empty
        // string.
        val encoded = URLEncoder.encode(query, Charsets.UTF_8.name())
        // Every "@question" occurrence is replaced, and a template without one is returned
        // unchanged.
        return template.replace(HERO_QUESTION_PLACEHOLDER, encoded)
    }

    private fun findActivity(context: Context): FragmentActivity? {
        var ctx = context
        // Follows the baseContext chain of ContextWrapper objects. It returns null if none of them
        // is a FragmentActivity.
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    companion object {
        const val ITEM_TYPE = "ndtvbot"
        private const val HERO_QUESTION_PLACEHOLDER = "@question"

        @JvmStatic
        @JvmOverloads
        fun create(parent: ViewGroup, topMarginDp: Int = 0): NdtvBotWidgetHolder {
            val binding = LayoutNdtvBotWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            if (topMarginDp > 0) {
                // Converts dp to pixels and drops the fraction. For example, 8 dp at a density of
                // 2.75 gives 22 px. A value of zero or less leaves the layout's margin as it is.
                val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp.toFloat(), parent.resources.displayMetrics).toInt()
                (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = px
            }
            return NdtvBotWidgetHolder(binding)
        }
    }
}
