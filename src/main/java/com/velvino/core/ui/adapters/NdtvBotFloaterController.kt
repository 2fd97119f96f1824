/*
 * Drives a floating bot input bar: bind reads the "ndtvbot" custom API config to show or hide the
 * container, fill in its logo, title and hint, and wire the text field and arrow so they open the
 * Ask bottom sheet. Questions fetched when the controller is built are cached and shown in a popup
 * window placed just above the text field while it is focused and empty, and the popup is moved
 * again on each layout of the container. While the field is focused, the activity's window
 * callback is wrapped so that taps outside close the popup and keyboard; losing focus restores the
 * callback. The window is set not to adjust for the keyboard, so the controller shifts the
 * container up by the keyboard inset itself.
 */
package com.velvino.core.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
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
import com.velvino.core.io.response.HeroQuestionsApiCall
import com.velvino.core.io.response.HeroQuestionsResponse
import com.velvino.core.utils.getBotLogo
import java.net.URLEncoder
import kotlin.ranges.coerceAtLeast

/**
 * The controller owns the views found in the container and the popup, back-callback and
 * window-callback state; the companion functions take the controller explicitly and read or write
 * its private fields.
 */
@StabilityInferred(parameters = 0)
class NdtvBotFloaterController(
    val container: FrameLayout
) {

    private val botInputContainer = container.findViewById<View>(R.id.botInputContainer)
    private val botLogo = container.findViewById<ImageView>(R.id.botLogo)
    private val botIcon = container.findViewById<ImageView>(R.id.botIcon)
    private val botTitle = container.findViewById<TextView>(R.id.botTitle)
    private val pipe = container.findViewById<View>(R.id.pipe)
    val txtHint = container.findViewById<EditText>(R.id.txtHint)
    private val arrowLayout = container.findViewById<View>(R.id.arrow_layout)

    /**
     * Cached hero questions; an empty list makes toggleHeroQuestions fetch them again.
     */
    private var heroQuestions = listOf<String>()
    /**
     * Back callback registered while a popup is shown; it is replaced when another popup is shown
     * and removed on dismissal.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * True between installOutsideDispatchInterceptor and focus loss, so the guards are added once
     * and removed once.
     */
    private var guardsInstalled = false
    /**
     * Popup that is currently tracked; it is cleared only when that exact popup is dismissed.
     */
    var heroQuestionsPopup: PopupWindow? = null
    /**
     * Window callback that was wrapped, kept so that focus loss can put it back.
     */
    private var originalWindowCallback: Window.Callback? = null
    /**
     * Focus state of the text field at ACTION_DOWN, read again at ACTION_UP.
     */
    private var wasFocusedOnDown = false

    // Keeps the popup pinned above the input while the container moves
    private val anchorLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        repositionHeroQuestionsPopup(this)
    }

    /**
     * Losing window focus, for example to a dialog or another app, closes the popup and keyboard.
     */
    private val dismissOnWindowFocusLost = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (!hasFocus) dismissHeroQuestionsAndKeyboard()
    }

    /**
     * Detaching the container from its window also closes the popup and keyboard.
     */
    private val dismissOnDetach = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            dismissHeroQuestionsAndKeyboard()
        }

        override fun onViewAttachedToWindow(v: View) = Unit
    }

    init {
        // Prefetches questions so the first focus can show the popup without waiting.
        HeroQuestionsApiCall().getHeroQuestions { onHeroQuestionsPrefetched(this, it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind() {
        val context = container.context
        val customApi = ConfigManager.getInstance().getCustomApiObj("ndtvbot")

        // With no "ndtvbot" config the bar is hidden and binding stops at the next line.
        container.visibility = if (customApi == null) View.GONE else View.VISIBLE
        val api = customApi ?: return

        (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        ViewCompat.setOnApplyWindowInsetsListener(container) { _, insets ->
            translateAboveIme(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
            // Insets are returned unconsumed so that child views still receive them.
            insets
        }
        ViewCompat.requestApplyInsets(container)
        // Every layout pass of the whole window reapplies the current keyboard inset, covering
        // changes that the inset listener misses.
        container.rootView.viewTreeObserver.takeIf { it.isAlive }
            ?.addOnGlobalLayoutListener { applyImeInset(this) }

        val logoUrl = getBotLogo(context, api)
        // A logo replaces the title and icon; with no logo the title and icon are bound from the
        // config.
        if (TextUtils.isEmpty(logoUrl)) {
            botLogo.visibility = View.GONE
            bindBotTitle(api, context)
        } else {
            botLogo.visibility = View.VISIBLE
            botTitle.visibility = View.GONE
            botIcon.visibility = View.GONE
            pipe.visibility = View.VISIBLE
            Glide.with(context).load(logoUrl).into(botLogo)
        }

        // The hint is only set when the config gives non-empty text, read as legacy-mode HTML.
        api.hintText?.takeIf { it.isNotEmpty() }?.let {
            txtHint.visibility = View.VISIBLE
            txtHint.hint = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // Case-insensitive match, so only the value "1" enables tab view.
        val tabView = "1".equals(api.tabview, true)
        val onArrowClick = View.OnClickListener { openAsk(this, context, tabView, api) }
        // A chosen question is written into the field and Ask opens at once; the second argument
        // is ignored.
        val onFocusAction: (String, String) -> Unit = { question, _ ->
            txtHint.setText(question)
            openAsk(this, context, tabView, api)
        }

        txtHint.setOnFocusChangeListener { _, hasFocus -> onHintFocusChanged(this, onFocusAction, hasFocus) }
        // Returning false leaves normal EditText touch handling, such as focus and cursor
        // placement, in place.
        txtHint.setOnTouchListener { _, event ->
            onHintTouched(this, onFocusAction, event)
            false
        }
        // The keyboard action acts like tapping the arrow, and its result says whether the action
        // was handled.
        txtHint.setOnEditorActionListener { _, _, _ -> arrowLayout.performClick() }
        arrowLayout.isClickable = true
        arrowLayout.setOnClickListener(onArrowClick)
        txtHint.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s.isNullOrEmpty()

                // Typing closes the popup; clearing the text while focused with no tracked popup
                // shows it again.
                if (!isEmpty && heroQuestionsPopup?.isShowing == true) {
                    heroQuestionsPopup?.dismiss()
                } else if (isEmpty && txtHint.hasFocus() && heroQuestionsPopup == null) {
                    toggleHeroQuestions(onFocusAction)
                }

                updateArrowState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        updateArrowState()
    }

    /** Lifts the container so that it stays above the keyboard. */
    fun translateAboveIme(imeHeight: Int) {
        // With no keyboard the container returns to its laid-out position.
        if (imeHeight <= 0) {
            container.translationY = 0f
            return
        }

        val anchorLocation = IntArray(2)
        container.getLocationOnScreen(anchorLocation)
        // The on-screen position includes the current translation, so it is removed here. Repeated
        // calls then give the same result: at -400 the top reads 1400, and baseY is 1800 again.
        val baseY = anchorLocation[1] - container.translationY.toInt()
        val hiddenBy = (baseY + container.height - (container.rootView.bottom - imeHeight))
            .coerceAtLeast(0)
        container.translationY = -hiddenBy.toFloat()
    }

    fun dismissHeroQuestionsAndKeyboard() {
        HeroQuestionsPopupRegistry.dismissAll()
        // Clearing focus also runs onHintFocusChanged with hasFocus false, which removes the
        // outside-touch guards.
        txtHint.clearFocus()
        // Without a FragmentActivity in the context chain, the keyboard is left as it is.
        val activity = container.context.findFragmentActivity() ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(activity.window.decorView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /** Watches touches and focus outside the container to close the input. */
    fun installOutsideDispatchInterceptor() {
        // Focus changes and popup showing both call this; the flag keeps listeners and the wrapper
        // from being added twice.
        if (guardsInstalled) return
        guardsInstalled = true

        val activity = container.context.findFragmentActivity()
        activity?.window?.let { window ->
            if (originalWindowCallback == null) {
                window.callback?.let { callback ->
                    originalWindowCallback = callback
                    window.callback = OutsideDispatchInterceptor(callback, this)
                }
            }
        }

        container.viewTreeObserver.takeIf { it.isAlive }
            ?.addOnWindowFocusChangeListener(dismissOnWindowFocusLost)
        container.addOnAttachStateChangeListener(dismissOnDetach)
    }

    /**
     * Builds a new popup for the given questions, registers it, and shows it above the field in a
     * message posted after this one.
     */
    fun showHeroQuestionsPopup(questions: List<String>, onQuestionClick: (String, String) -> Unit) {
        val context = container.context
        // Inflated without a parent; the PopupWindow gives it its layout size.
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_hero_questions_top, null)
        popupView.findViewById<RecyclerView>(R.id.rvHeroQuestions).apply {
            layoutManager = LinearLayoutManager(context)
        }

        // Uses the container's width once it is laid out; before that, the popup wraps its
        // content.
        val width = container.width.takeIf { it > 0 } ?: WindowManager.LayoutParams.WRAP_CONTENT
        // The popup is created without focus so the EditText keeps input focus and the keyboard.
        val popup = PopupWindow(popupView, width, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            popupView.findViewById<RecyclerView>(R.id.rvHeroQuestions).adapter =
                HeroQuestionsAdapter(questions) { question, extra ->
                    this.dismiss()
                    onQuestionClick(question, extra.toString())
                }
            elevation = 25f
            // Outside taps are handled by OutsideDispatchInterceptor, not by the popup itself.
            isOutsideTouchable = false
            setOnDismissListener { onHeroQuestionsPopupDismissed(this@NdtvBotFloaterController, this) }
        }

        heroQuestionsPopup = popup
        HeroQuestionsPopupRegistry.register(popup)

        container.context.findFragmentActivity()?.let { activity ->
            backCallback?.remove()
            val callback = HeroQuestionsBackCallback(this, activity)
            activity.onBackPressedDispatcher.addCallback(callback)
            backCallback = callback
        }

        // Keeps the popup above the field while the container moves, for example when the keyboard
        // lifts it.
        container.viewTreeObserver.addOnGlobalLayoutListener(anchorLayoutListener)
        installOutsideDispatchInterceptor()
        container.post { showPopupAboveInput(this, popupView, popup) }
    }

    /**
     * If a popup is tracked, it is dismissed when showing and nothing else happens; otherwise
     * cached questions are shown, or a fetch is started whose result may show them.
     */
    fun toggleHeroQuestions(onFocusAction: (String, String) -> Unit) {
        heroQuestionsPopup?.let {
            if (it.isShowing) it.dismiss()
            return
        }

        if (heroQuestions.isNotEmpty()) {
            showHeroQuestionsPopup(heroQuestions, onFocusAction)
            return
        }

        HeroQuestionsApiCall().getHeroQuestions { onHeroQuestionsLoaded(this, onFocusAction, it) }
    }

    fun updateArrowState() {
        // The arrow is enabled when native Ask is on, even with empty text, or when there is text.
        arrowLayout.isEnabled = AskConfig.isNativeEnabled() || txtHint.text?.isNotEmpty() == true
    }

    private fun bindBotTitle(api: Api, context: Context) {
        val title = api.title
        if (title.isNullOrEmpty()) {
            botTitle.visibility = View.GONE
        } else {
            botTitle.visibility = View.VISIBLE
            botTitle.text = HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        // The separator is shown whether or not a title exists; the icon's visibility is only
        // changed when an icon URL is set.
        pipe.visibility = View.VISIBLE
        api.icon?.takeIf { it.isNotEmpty() }?.let {
            botIcon.visibility = View.VISIBLE
            Glide.with(context).load(it).into(botIcon)
        }
    }

    companion object {
        /**
         * Token in the redirect URL that is replaced with the URL-encoded question.
         */
        private const val HERO_QUESTION_PLACEHOLDER = "@question"

        @JvmStatic
        fun bind(container: FrameLayout) = NdtvBotFloaterController(container).bind()

        fun onHeroQuestionsPopupDismissed(
            controller: NdtvBotFloaterController,
            popup: PopupWindow
        ) {
            // Only the tracked popup clears the field, so dismissing an older popup never drops a
            // newer one.
            if (controller.heroQuestionsPopup === popup) {
                controller.heroQuestionsPopup = null
            }
            HeroQuestionsPopupRegistry.unregister(popup)
            controller.backCallback?.remove()
            controller.backCallback = null
            // Restores the fully rounded background that showPopupAboveInput swaps for the
            // bottom-only shape.
            controller.botInputContainer.setBackgroundResource(R.drawable.rounded_bot_shape)
            // The repositioning listener is only needed while a popup is shown.
            controller.container.viewTreeObserver.takeIf { it.isAlive }
                ?.removeOnGlobalLayoutListener(controller.anchorLayoutListener)
        }

        fun openAsk(
            controller: NdtvBotFloaterController,
            context: Context,
            tabView: Boolean,
            api: Api
        ) {
            val question = controller.txtHint.text?.toString()?.trim().orEmpty()
            // An empty question only goes ahead when native Ask is enabled.
            if (question.isEmpty() && !AskConfig.isNativeEnabled()) return

            context.findFragmentActivity()?.let { activity ->
                controller.dismissHeroQuestionsAndKeyboard()
                GA4AnalyticsHandler.ga4ClickEvent(activity, "cube_tap", "element_title", "NDTV Bot Tap", "", "")
                AskBottomSheet.show(
                    activity,
                    question.takeIf { it.isNotBlank() },
                    null,
                    buildHeroUrl(api, question),
                    tabView
                )
            }
        }

        fun showPopupAboveInput(
            controller: NdtvBotFloaterController,
            popupView: View,
            popup: PopupWindow
        ) {
            // While the popup sits on top, only the bottom corners of the input are rounded.
            controller.botInputContainer.setBackgroundResource(R.drawable.rounded_bot_shape_bottom)
            val editLocation = IntArray(2)
            controller.txtHint.getLocationOnScreen(editLocation)
            val containerLocation = IntArray(2)
            controller.container.getLocationOnScreen(containerLocation)
            // First shown invisible at the field's top edge, because the popup's height is not yet
            // known for placing it above.
            popupView.alpha = 0f
            popup.showAtLocation(controller.container.rootView, Gravity.NO_GRAVITY, containerLocation[0], editLocation[1])
            popupView.post {
                animateHeroQuestionsIn(popupView, popup, containerLocation, editLocation, controller)
            }
        }

        fun applyImeInset(controller: NdtvBotFloaterController,) {
            // Returns when the container has no root insets, for example while it is detached.
            val bottomInset = ViewCompat.getRootWindowInsets(controller.container)
                ?.getInsets(WindowInsetsCompat.Type.ime())
                ?.bottom
                ?: return
            controller.translateAboveIme(bottomInset)
        }

        fun onHintTouched(
            controller: NdtvBotFloaterController,
            onFocusAction: (String, String) -> Unit,
            event: MotionEvent
        ) {
            when (event.actionMasked) {
                // Records whether the field was already focused, so the tap that first gives it
                // focus is left to the focus listener.
                MotionEvent.ACTION_DOWN -> controller.wasFocusedOnDown = controller.txtHint.hasFocus()
                MotionEvent.ACTION_UP -> {
                    // Only a tap on an already focused field toggles the popup; it closes a
                    // showing popup or opens one when the text is empty.
                    if (!controller.wasFocusedOnDown) return

                    if (controller.heroQuestionsPopup?.isShowing == true) {
                        controller.heroQuestionsPopup?.dismiss()
                    } else if (controller.txtHint.text.isNullOrEmpty()) {
                        controller.toggleHeroQuestions(onFocusAction)
                    }
                }
            }
        }

        fun repositionHeroQuestionsPopup(controller: NdtvBotFloaterController,) {
            // Does nothing unless a tracked popup is showing and has a content view.
            val popup = controller.heroQuestionsPopup?.takeIf { it.isShowing } ?: return
            val popupView = popup.contentView ?: return
            val editLocation = IntArray(2)
            controller.txtHint.getLocationOnScreen(editLocation)
            val containerLocation = IntArray(2)
            controller.container.getLocationOnScreen(containerLocation)

            // Falls back to the measured height before the first layout; with no height, the popup
            // is not moved.
            val height = if (popupView.height > 0) popupView.height else popupView.measuredHeight
            if (height > 0) {
                // The popup's bottom edge sits on the field's top: with the field top at 1500 and
                // a height of 400, y is 1100. Its left edge and width follow the container.
                popup.update(
                    containerLocation[0],
                    editLocation[1] - height,
                    controller.container.width,
                    height
                )
            }
        }

        fun onHintFocusChanged(
            controller: NdtvBotFloaterController,
            onFocusAction: (String, String) -> Unit,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                // Focus gain installs the outside guards and shows the popup when the text is
                // empty and no popup is tracked.
                controller.installOutsideDispatchInterceptor()
                if (controller.txtHint.text.isNullOrEmpty() && controller.heroQuestionsPopup == null) {
                    controller.toggleHeroQuestions(onFocusAction)
                }
                return
            }

            // Focus loss undoes only what was installed; the flag is reset first.
            if (!controller.guardsInstalled) return

            controller.guardsInstalled = false
            val activity = controller.container.context.findFragmentActivity()
            activity?.window?.let { window ->
                controller.originalWindowCallback?.let { callback ->
                    window.callback = callback
                    controller.originalWindowCallback = null
                }
            }

            controller.container.viewTreeObserver.takeIf { it.isAlive }
                ?.removeOnWindowFocusChangeListener(controller.dismissOnWindowFocusLost)
            controller.container.removeOnAttachStateChangeListener(controller.dismissOnDetach)
        }

        fun onHeroQuestionsPrefetched(
            controller: NdtvBotFloaterController,
            response: HeroQuestionsResponse?
        ) {
            // Overwrites the cache; a null response leaves an empty list, so the next toggle
            // fetches again.
            controller.heroQuestions = response?.questions.orEmpty()
        }

        fun animateHeroQuestionsIn(
            popupView: View,
            popup: PopupWindow,
            containerLocation: IntArray,
            editLocation: IntArray,
            controller: NdtvBotFloaterController,
        ) {
            // Uses the same placement as repositionHeroQuestionsPopup, so the bottom edge meets
            // the field's top.
            val height = if (popupView.height > 0) popupView.height else popupView.measuredHeight
            popup.update(
                containerLocation[0],
                editLocation[1] - height,
                controller.container.width,
                height
            )
            val fadeIn: () -> Unit = { popupView.animate().alpha(1f).start() }

            // Fades in now if the popup has a height, otherwise on the first pre-draw pass with a
            // height.
            if (popupView.height > 0) {
                fadeIn()
            } else {
                popupView.viewTreeObserver.addOnPreDrawListener(AnimateHeroQuestionsInListener(popupView, fadeIn))
            }
        }

        fun onHeroQuestionsLoaded(
            controller: NdtvBotFloaterController,
            onFocusAction: (String, String) -> Unit,
            response: HeroQuestionsResponse?
        ) {
            val questions = response?.questions.orEmpty()
            // Empty results leave the cache unchanged and show nothing.
            if (questions.isNotEmpty()) {
                controller.heroQuestions = questions
                // Focus, text or popup state may have changed while the request ran, so the popup
                // is only shown if the field is still focused and empty and no popup is tracked.
                if (controller.txtHint.hasFocus() && controller.txtHint.text.isNullOrEmpty() &&
                    controller.heroQuestionsPopup == null
                ) {
                    controller.showHeroQuestionsPopup(questions, onFocusAction)
                }
            }
        }

        private fun buildHeroUrl(api: Api, question: String): String? =
            api.redirecturl
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    val encodedQuestion = URLEncoder.encode(question, Charsets.UTF_8.name())
                    it.replace(HERO_QUESTION_PLACEHOLDER, encodedQuestion)
                }

        /**
         * Walks the baseContext chain of ContextWrappers until a FragmentActivity is found, or
         * returns null.
         */
        private fun Context.findFragmentActivity(): FragmentActivity? {
            var current: Context? = this
            while (current is ContextWrapper) {
                if (current is FragmentActivity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
