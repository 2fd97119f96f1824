/*
 * Shows the Ask feature as a Material bottom-sheet dialog hosting a Compose screen backed by
 * AskViewModel. The companion falls back to a web sheet or an external tab when native Ask is off.
 * On show, onCreateDialog's listener configures BottomSheetBehavior and installs the applyHeight
 * and publishMetrics closures. Listeners registered in onViewCreated and in that configuration
 * call these closures, which write two Compose state values that AskScreen reads for its layout.
 * onDestroyView drops the closures and the decor listener. Saved flags stop the preset question
 * and the open event from repeating after recreation, and a third flag skips the close event when
 * the sheet dismisses itself to navigate.
 */
package com.velvino.core.ask

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Density
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.cube.AIChatBotBottomSheet
import com.velvino.core.login.LoginFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.UrlUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AskBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: AskViewModel by viewModels()
    /**
     * Set just before the sheet dismisses itself for login or an article deep link, so onDismiss
     * skips the close event; it is not saved across recreation.
     */
    private var dismissedForNavigation = false
    /**
     * Application context captured in onCreate; analytics calls prefer it over context, which is
     * null once the fragment is detached.
     */
    private var analyticsContext: Context? = null

    /** Current visible height and bottom inset (dp) for Compose layout. */
    private val visibleHeightDp = mutableStateOf(0f)
    /**
     * Both values are written by updateSheetInsets and read inside setContent, so each change
     * recomposes AskScreen with the new sizes.
     */
    private val bottomInsetDp = mutableStateOf(0f)
    /**
     * Assigned only when the dialog is shown and cleared in onDestroyView; callers use ?.invoke,
     * so calls before show or after view teardown do nothing.
     */
    private var applyHeight: (() -> Unit)? = null
    private var publishMetrics: (() -> Unit)? = null
    private var insetListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Restored in onCreate from the saved bundle so a recreated sheet does not submit its preset
     * question a second time.
     */
    private var presetSubmitted = false
    private var openTracked = false

    companion object {
        private const val TAG = "AskBottomSheet"
        private const val GA_KEY_ARTICLE_ID = "tvc_article_id"
        private const val GA_KEY_QUERY = "query"
        private const val VALUE_OPEN = "open"
        private const val VALUE_CLOSE = "close"
        private const val ARG_QUESTION = "ask_question"
        private const val ARG_ARTICLE_ID = "ask_article_id"
        private const val STATE_PRESET_SUBMITTED = "ask_preset_submitted"
        private const val STATE_OPEN_TRACKED = "ask_open_tracked"
        /**
         * Landing height as a share of the parent: with a 2000 px parent, expandedOffset becomes
         * 500 px and 1500 px of sheet stays visible.
         */
        private const val LANDING_HEIGHT_RATIO = 0.75

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            question: String? = null,
            articleId: String? = null,
        ): AskBottomSheet =
            AskBottomSheet().apply {
                // Null question or article id is stored as is; onViewCreated treats a missing or
                // blank question as no preset.
                arguments = Bundle().apply {
                    putString(ARG_QUESTION, question)
                    putString(ARG_ARTICLE_ID, articleId)
                }
            }

        /** Shows the native sheet, or the web fallback when native Ask is disabled. */
        @JvmStatic
        @JvmOverloads
        fun show(
            activity: FragmentActivity,
            question: String?,
            articleId: String?,
            webFallbackUrl: String? = null,
            preferExternalTab: Boolean = false,
        ) {
            // With native Ask disabled and no usable fallback URL, nothing is shown at all.
            if (!AskConfig.isNativeEnabled()) {
                if (!webFallbackUrl.isNullOrBlank()) {
                    // The external tab needs BaseActivity; any other activity gets the in-app web
                    // sheet even when an external tab was preferred.
                    if (preferExternalTab && activity is BaseActivity) {
                        activity.openExternalLinks(webFallbackUrl)
                    } else {
                        AIChatBotBottomSheet.newInstance(webFallbackUrl)
                            .show(activity.supportFragmentManager, "ModalBottomSheet")
                    }
                }
                return
            }
            newInstance(question, articleId).show(
                activity.supportFragmentManager,
                "AskBottomSheet",
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        val decor = window?.decorView
        if (decor != null) {
            // The view is created before the dialog is shown, so publishMetrics is still null here
            // and this listener stays a no-op until configureBottomSheet runs.
            val listener = ViewTreeObserver.OnGlobalLayoutListener { publishMetrics?.invoke() }
            decor.viewTreeObserver.addOnGlobalLayoutListener(listener)
            insetListener = listener
        }
        // The collector is tied to the view lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeSheetHeight()
        }
        val question = arguments?.getString(ARG_QUESTION)?.takeIf { it.isNotBlank() }
        if (question != null) {
            // Guards against resubmitting when the view is recreated or the fragment is restored
            // with the flag set.
            if (!presetSubmitted) {
                presetSubmitted = true
                viewModel.submit(question, articleId = arguments?.getString(ARG_ARTICLE_ID))
            }
        } else {
            // Without a preset question the landing screen needs suggestions, loaded on each view
            // creation.
            viewModel.loadRecommendedQuestions()
        }
    }

    /**
     * Only landing-to-conversation transitions pass distinctUntilChanged; the first emission also
     * calls applyHeight, which is null until the dialog is shown.
     */
    private suspend fun observeSheetHeight() {
        // Re-applies the sheet height whenever the landing state changes.
        viewModel.uiState
            .map { it.isLanding }
            .distinctUntilChanged()
            .collect { applyHeight?.invoke() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
            @Suppress("DEPRECATION")
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
            )
        }
        // Configuration waits for show because the design_bottom_sheet view is looked up from the
        // dialog at that point.
        dialog.setOnShowListener { configureBottomSheet(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Disposes the composition with the view tree lifecycle, matching the view-scoped
        // collector in onViewCreated.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            val state by viewModel.uiState.collectAsState()
            val isDark = isSystemInDarkTheme()
            // Reading visibleHeightDp.value and bottomInsetDp.value here subscribes the
            // composition to sheet size changes.
            AskScreen(
                state = state,
                botLogoUrl = AskConfig.botLogoUrl(isDark),
                colors = rememberAskColors(isDark),
                visibleHeightDp = visibleHeightDp.value,
                bottomInsetDp = bottomInsetDp.value,
                onAsk = ::submit,
                onStop = viewModel::cancel,
                onRegenerate = viewModel::regenerate,
                onRelatedStoryClick = ::openArticle,
                onSuggestedQuestionClick = { question -> submit(question) },
                onLinkClick = ::openUrl,
                onCopyAnswer = ::copyAnswer,
                onLoginClick = ::openLogin,
                onFeedbackClick = ::openFeedback,
                onClose = { dismiss() },
            )
        }
    }

    override fun onDestroyView() {
        // Removed before the closures are cleared so the decor listener cannot outlive the view it
        // measures.
        insetListener?.let { listener ->
            dialog?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        }
        insetListener = null
        applyHeight = null
        publishMetrics = null
        super.onDestroyView()
    }

    /**
     * Returns without configuring anything if the sheet view is not found, leaving applyHeight and
     * publishMetrics null.
     */
    private fun configureBottomSheet(dialog: BottomSheetDialog, dialogInterface: DialogInterface) {
        val sheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet,
        ) ?: return

        sheet.setBackgroundResource(android.R.color.transparent)
        dialog.window?.let { window ->
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        (sheet as? ViewGroup)?.clipToPadding = false

        // A full-height sheet with isFitToContents off means the visible part is set by
        // expandedOffset rather than by content height.
        sheet.layoutParams = sheet.layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        val coordinator = sheet.parent as? View
        val density = Density(resources.displayMetrics.density)

        val behavior = BottomSheetBehavior.from(sheet)
        behavior.isFitToContents = false
        // With skipCollapsed and isHideable, dragging down hides the sheet instead of stopping at
        // a collapsed height.
        behavior.skipCollapsed = true
        behavior.isHideable = true
        behavior.isDraggable = true
        behavior.expandedOffset = 0

        fun updateSheetInsets() {
            val fragmentRoot = view
            val bottomInsetPx = sheet.paddingBottom
            // Offset the sheet's bottom padding on the fragment root with a negative margin.
            (fragmentRoot?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                if (lp.bottomMargin != -bottomInsetPx) {
                    lp.bottomMargin = -bottomInsetPx
                    fragmentRoot.layoutParams = lp
                }
            }

            val coordinatorHeight = coordinator?.height ?: resources.displayMetrics.heightPixels
            val contentOffset = fragmentRoot?.top ?: 0
            // Example: coordinator 2000 px, sheet.top 500, root top 0 gives 1500 px; at density
            // 2.5 that is 600 dp, and a 120 px inset becomes 48 dp, capped at the visible height.
            var visiblePx =
                (coordinatorHeight - sheet.top - contentOffset).coerceAtLeast(0)

            visibleHeightDp.value = with(density) { visiblePx.toDp() }.value
            bottomInsetDp.value = with(density) {
                bottomInsetPx
                    .coerceIn(0, visiblePx)
                    .toDp()
            }.value
        }

        fun applySheetHeight() {
            // Falls back to the screen height when the sheet has no parent view.
            val parentHeight = coordinator?.height ?: resources.displayMetrics.heightPixels
            // The landing screen opens at a partial height; a conversation uses the full height.
            behavior.expandedOffset = if (viewModel.uiState.value.isLanding) {
                (parentHeight * (1 - LANDING_HEIGHT_RATIO)).toInt()
            } else {
                0
            }
            updateSheetInsets()
        }

        fun expandSheet() {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Each step is wrapped in a lambda so the same instances can be stored in the fields and
        // shared by the behavior and layout listeners.
        val sheetCallback: (() -> Unit) = { updateSheetInsets() }
        val heightCallback: (() -> Unit) = { applySheetHeight() }
        val expandCallback: (() -> Unit) = { expandSheet() }

        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            // Both state changes and every slide step republish metrics, so Compose tracks the
            // sheet while it is being dragged.
            override fun onStateChanged(bottomSheet: View, newState: Int) = sheetCallback.invoke()

            override fun onSlide(bottomSheet: View, slideOffset: Float) = sheetCallback.invoke()
        }
        behavior.addBottomSheetCallback(callback)

        publishMetrics = sheetCallback
        // Also forces the expanded state, so moving from landing to conversation grows the sheet
        // to full height rather than leaving it at the landing offset.
        applyHeight = {
            heightCallback.invoke()
            expandCallback.invoke()
        }

        // Applies the initial height for the current landing state as soon as the dialog shows.
        heightCallback.invoke()
        expandCallback.invoke()

        // Sheet layout changes only republish sizes; coordinator layout changes, such as a
        // keyboard resize, recompute the expanded offset first.
        sheet.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> sheetCallback.invoke() }
        coordinator?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> heightCallback.invoke() }
    }

    /**
     * User-typed and suggested questions pass no article id; only the preset in onViewCreated
     * sends one.
     */
    private fun submit(question: String, articleId: String? = null) {
        viewModel.submit(question, articleId)
    }

    /**
     * Logs the tap first, so a blank link still records analytics but opens nothing.
     */
    private fun openArticle(article: AskArticle) {
        GA4AnalyticsHandler.ga4ClickEvent(
            analyticsContext ?: context,
            "asknative",
            "askstorytap",
            article.title,
            "",
            article.link,
        )
        val link = article.link
        if (!link.isNullOrBlank()) {
            val activity = activity as? BaseActivity
            // Supported domains open in the app through the deep-link handler; other links, or a
            // non-BaseActivity host, go to openUrl.
            if (activity != null && UrlUtils.isDomainSupported(link)) {
                // Must be set before dismissing, because onDismiss reads it to decide whether to
                // log a close.
                dismissedForNavigation = true
                // Allows dismissal even if the host state has already been saved.
                dismissAllowingStateLoss()
                activity.onHandleDeepLink(
                    null,
                    link,
                    -1,
                    -1,
                    false,
                    false,
                    false,
                    -1,
                    null,
                    -1,
                    false,
                    false,
                    false,
                    null,
                    null,
                    "",
                )
            } else {
                openUrl(link)
            }
        }
    }

    /**
     * Blank URLs and hosts other than BaseActivity are ignored.
     */
    private fun openUrl(url: String) {
        if (url.isNotBlank()) {
            (activity as? BaseActivity)?.openExternalLinks(url)
        }
    }

    private fun openLogin() {
        // Without a BaseActivity the sheet stays open and no login screen is shown.
        val activity = activity as? BaseActivity ?: return
        dismissedForNavigation = true
        dismissAllowingStateLoss()
        activity.addContentFragment(
            LoginFragment.newInstance(
                -1,
                1,
                "",
            ),
        )
    }

    private fun openFeedback() {
        val activity = activity ?: return
        ApplicationUtils.postFeedBack(true, getString(R.string.feedback_subject), activity, "")
    }

    private fun copyAnswer(text: String) {
        // Converts the answer with AskMarkdown.preprocess before copying; the toast appears even
        // if no clipboard service was found.
        val plainText = AskMarkdown.preprocess(text)
        val clipboard = (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
        clipboard?.setPrimaryClip(ClipData.newPlainText("News Assistant", plainText))
        Toast.makeText(context, R.string.ask_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsContext = context?.applicationContext
        // Missing bundle or key reads as false, so a fresh sheet starts with both flags cleared.
        presetSubmitted = savedInstanceState?.getBoolean(STATE_PRESET_SUBMITTED) == true
        openTracked = savedInstanceState?.getBoolean(STATE_OPEN_TRACKED) == true
        // The open event is logged once per sheet, not again after recreation.
        if (!openTracked) {
            openTracked = true
            GA4AnalyticsHandler.ga4ClickEvent(
                analyticsContext ?: context,
                "asknative",
                "askwindow",
                VALUE_OPEN,
                "",
                "",
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists both guards so onCreate can restore them after process or configuration
        // recreation.
        outState.putBoolean(STATE_PRESET_SUBMITTED, presetSubmitted)
        outState.putBoolean(STATE_OPEN_TRACKED, openTracked)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // No close event when dismissing for navigation or during a configuration change.
        if (!dismissedForNavigation && activity?.isChangingConfigurations != true) {
            GA4AnalyticsHandler.ga4ClickEvent(
                analyticsContext ?: context,
                "asknative",
                "askwindow",
                VALUE_CLOSE,
                "",
                "",
            )
        }
        super.onDismiss(dialog)
    }
}
