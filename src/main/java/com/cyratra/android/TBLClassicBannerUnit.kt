/*
 * Turns the classic unit into a fixed-size banner that fetches content only when the config kill
 * switch is off. After a load it sizes the web view to 320 by 50 CSS pixels, centred in a
 * full-width container, and reports load, show, click and removal events through the network
 * manager's Kusto handler. Each constructor reads the kill switch and the auto-refresh interval
 * from the config manager once, so both values are fixed for the life of the view. A fetch sets
 * isFetching, and the matching dispatchLoadSuccessful or dispatchLoadFailed clears it and may call
 * scheduleAutoRefresh, which posts refreshRunnable on the main looper to fetch again. Hiding or
 * detaching the view cancels the pending refresh, and most inherited configuration methods are
 * marked as errors for Kotlin callers while only forwarding to the parent.
 */
package com.cyratra.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLBannerKustoReport
import com.cyratra.android.global_components.network.requests.kusto.TBLKustoStatus
import com.cyratra.android.listeners.TBLClassicBannerListener
import com.cyratra.android.listeners.TBLClassicListener
import com.cyratra.android.tblweb.TBLWebUnit
import com.cyratra.android.utils.TBLLogger
import com.cyratra.android.utils.TBLVerticalScrollBlocker
import com.cyratra.android.utils.TBLVisibilityUtil
import java.util.concurrent.TimeUnit
import kotlin.DeprecationLevel
import kotlin.math.abs

@StabilityInferred(parameters = 0)
class TBLClassicBannerUnit : TBLClassicUnit, TBLOnWebViewClickListener {
    /**
     * Consulted by onInterceptTouchEvent on every touch event to decide whether this container
     * takes the gesture away from the child web view.
     */
    private val tblVerticalScrollBlocker: TBLVerticalScrollBlocker

    /**
     * True from a fetchContent that actually fetched until the next dispatchLoadSuccessful or
     * dispatchLoadFailed; while it is false, a successful load sends no DID_LOAD or DID_SHOW
     * report and schedules no refresh.
     */
    private var isFetching: kotlin.Boolean

    /**
     * Interval in seconds. It starts at 0, which is also the config fallback; scheduleAutoRefresh
     * only posts when the value is above 0, so 0 or a negative value means no auto-refresh.
     */
    private var bannerAutoRefreshIntervalSeconds: kotlin.Int

    /**
     * When true, fetchContent returns without fetching; it is read only in the constructors
     * through getBannerParamsFromConfig.
     */
    private var isBannerKillSwitchEnabled: kotlin.Boolean

    /**
     * Bound to the main looper, so autoRefresh and therefore fetchContent run on the UI thread
     * whichever thread calls scheduleAutoRefresh.
     */
    private val refreshHandler: Handler

    /**
     * One shared instance, so that removeCallbacks can find and cancel the pending post; a fresh
     * lambda per schedule could not be matched.
     */
    private val refreshRunnable: Runnable

    private val networkManager: TBLNetworkManager

    private var configManager: TBLConfigManager

    /**
     * Two-argument view constructor, the one used for layout inflation; it takes both managers
     * from the global implementation object rather than from arguments.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        subscribeToOnWebViewClickListener(this)
        // Defaults are assigned before getBannerParamsFromConfig runs, because that method passes
        // the current field values as config fallbacks.
        bannerAutoRefreshIntervalSeconds = 0
        tblVerticalScrollBlocker = TBLVerticalScrollBlocker()
        refreshHandler = Handler(Looper.getMainLooper())
        refreshRunnable = Runnable { autoRefresh() }
        isFetching = false
        isBannerKillSwitchEnabled = false
        val impl = Taboola.getTBLImpl()
        networkManager = impl.getNetworkManager()
        // loadAndGetConfigManager is called here, so the config is loaded before the banner params
        // are read on the next line.
        configManager = impl.loadAndGetConfigManager()
        getBannerParamsFromConfig()
    }

    /**
     * Same setup as the inflation constructor, but the network and config managers are supplied by
     * the caller and no global lookup is made.
     */
    constructor(
        context: Context,
        tblNetworkManager: TBLNetworkManager,
        tblConfigManager: TBLConfigManager,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        subscribeToOnWebViewClickListener(this)
        bannerAutoRefreshIntervalSeconds = 0
        tblVerticalScrollBlocker = TBLVerticalScrollBlocker()
        refreshHandler = Handler(Looper.getMainLooper())
        refreshRunnable = Runnable { autoRefresh() }
        isFetching = false
        isBannerKillSwitchEnabled = false
        networkManager = tblNetworkManager
        configManager = tblConfigManager
        // Reads the kill switch and interval from the injected config manager, falling back to
        // false and 0.
        getBannerParamsFromConfig()
    }

    /**
     * Style-aware variant of the inflation constructor; apart from passing defStyle to the parent,
     * its setup is identical.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: kotlin.Int) : super(
        context,
        attrs,
        defStyle
    ) {
        subscribeToOnWebViewClickListener(this)
        bannerAutoRefreshIntervalSeconds = 0
        tblVerticalScrollBlocker = TBLVerticalScrollBlocker()
        refreshHandler = Handler(Looper.getMainLooper())
        refreshRunnable = Runnable { autoRefresh() }
        isFetching = false
        isBannerKillSwitchEnabled = false
        val impl = Taboola.getTBLImpl()
        networkManager = impl.getNetworkManager()
        configManager = impl.loadAndGetConfigManager()
        getBannerParamsFromConfig()
    }

    /**
     * Converts the configured seconds to milliseconds for postDelayed; for example, an interval of
     * 30 gives 30000.
     */
    private fun getAutoRefreshIntervalInMillis(): kotlin.Long {
        return TimeUnit.SECONDS.toMillis(bannerAutoRefreshIntervalSeconds.toLong())
    }

    /**
     * Reads the banner params from the TBLConfigManager, keeping the current values as defaults:
     * "bannerAutoRefreshInterval" - the interval in seconds between banner auto refresh. If the
     * interval is 0, the banner will not be auto refreshed after its initial rendering.
     * "bannerKillSwitch" - tells the banner unit if kill switch is ON or OFF.
     */
    private fun getBannerParamsFromConfig() {
        // Falls back to the current value, which is false at construction, when the config has no
        // entry.
        isBannerKillSwitchEnabled = configManager.getConfigValue(
            "bannerKillSwitch",
            isBannerKillSwitchEnabled
        )
        // Falls back to the current interval, 0 at construction, so a missing key leaves
        // auto-refresh off.
        bannerAutoRefreshIntervalSeconds = configManager.getConfigIntValueWithDoubleFallback(
            "bannerAutoRefreshInterval",
            bannerAutoRefreshIntervalSeconds
        )
    }

    /**
     * DeprecationLevel.ERROR makes Kotlin call sites fail to compile. The body only forwards to
     * the parent, so wherever the call is still reached the behaviour is that of TBLClassicUnit;
     * the same pattern repeats for every method marked this way below.
     */
    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun canScrollVertically(direction: kotlin.Int): kotlin.Boolean {
        return super.canScrollVertically(direction)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun clear() {
        super.clear()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun clearTBLWebInstance() {
        super.clearTBLWebInstance()
    }

    /**
     * After the parent's handling, reports LOAD_DID_FAIL, clears isFetching and schedules a
     * refresh. A failed load is therefore retried after the interval without any visibility check.
     */
    public override fun dispatchLoadFailed(description: kotlin.String?) {
        super.dispatchLoadFailed(description)
        (if (description != null) description else "Unknown load failure error").let {
            networkManager.getKustoHandler().sendEventToKusto(
                TBLBannerKustoReport(TBLKustoStatus.LOAD_DID_FAIL.getEventName(), it),
                null
            )
        }
        // Cleared before scheduling, so the refresh started by the timer sets it again in
        // fetchContent.
        isFetching = false
        scheduleAutoRefresh()
    }

    /**
     * Runs the parent's success handling first, then checks the declared height, restyles the
     * container and web view, and, only for a load this unit started, reports and schedules the
     * next refresh.
     */
    public override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()
        // Read before the height is overwritten with WRAP_CONTENT below, so the check uses the
        // height the host declared for the placement.
        val unitPlacementHeight: Int = layoutParams.height
        val convertToCssPixel: Int =
            TBLVisibilityUtil.convertToCssPixel(unitPlacementHeight)
        // Tolerance is 2 CSS pixels either side of 50: a converted height of 52 gives 2.0 and logs
        // nothing, while 53 gives 3.0 and logs. The mismatch is only logged; layout continues
        // either way.
        if (abs(
                x = (convertToCssPixel - 50)
                    .toDouble()
            ) > 2.0
        ) {
            TBLLogger.d(
                TAG,
                "The height of the banner content " + convertToCssPixel + " does not match the"
                    + " declared banner height (50)."
            )
        }
        // Background colour follows isDarkModeEnabled, choosing between two colour resources.
        val colorId: Int =
            if (isDarkModeEnabled()) R.color.transparent_black_color else R.color.banner_light_background_color
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId))
        // The container is stretched to the parent's width and wraps its content height, so the
        // centred 320 by 50 web view sets the banner's height.
        val bannerLayoutParams: ViewGroup.LayoutParams = getLayoutParams()
        bannerLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bannerLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        setLayoutParams(bannerLayoutParams)
        // Assumes the web view is the first child; with no children, only a warning is logged and
        // the fixed sizing is skipped.
        val child: View? = getChildAt(0)
        if (child == null) {
            TBLLogger.w(TAG, "updateWebView failed: WebView child not found at index 0.")
        } else {
            // Converts the fixed 320 by 50 CSS size to device pixels, giving the same CSS size on
            // any screen density.
            val fixedWidth: Int = TBLVisibilityUtil.convertCssPixelToPixel(320)
            val fixedHeight: Int =
                TBLVisibilityUtil.convertCssPixelToPixel(50)
            val webViewLayoutParams: ViewGroup.LayoutParams = child.getLayoutParams()
            webViewLayoutParams.width = fixedWidth
            webViewLayoutParams.height = fixedHeight
            // Gravity only exists on FrameLayout params; with any other params type the web view
            // keeps its default placement.
            if (webViewLayoutParams is FrameLayout.LayoutParams) {
                webViewLayoutParams.gravity = Gravity.CENTER
            }
            child.setLayoutParams(webViewLayoutParams)
            child.setVerticalScrollBarEnabled(false)
        }
        // Only a load started by this unit's fetchContent is reported as DID_LOAD and can lead to
        // a show report and a refresh.
        if (isFetching) {
            networkManager.getKustoHandler().sendEventToKusto(
                TBLBannerKustoReport(TBLKustoStatus.DID_LOAD.getEventName(), null),
                null
            )
            // DID_SHOW, the listener callback and the next refresh happen only when the view is
            // VISIBLE. A load that finishes while hidden schedules nothing here, which ends the
            // refresh chain until another fetch.
            if (getVisibility() == View.VISIBLE) {
                networkManager.getKustoHandler().sendEventToKusto(
                    TBLBannerKustoReport(TBLKustoStatus.DID_SHOW.getEventName(), null),
                    null
                )
                val bannerListener: TBLClassicListener? = getTBLClassicListener()
                (if (bannerListener is TBLClassicBannerListener) bannerListener else null)?.bannerDidShow()
                scheduleAutoRefresh()
            }
        }
        // Cleared in every branch, so a later load not started by fetchContent is not reported
        // again.
        isFetching = false
    }

    /**
     * With the kill switch on, it returns this without fetching and leaves isFetching unchanged;
     * no load callback follows, so a refresh timer reaching this point stops the refresh chain.
     */
    override fun fetchContent(): TBLClassicUnit {
        if (!isBannerKillSwitchEnabled) {
            // Set before the parent's fetch, so a load callback arriving during or after
            // super.fetchContent sees it.
            isFetching = true
            return super.fetchContent()
        } else {
            TBLLogger.d(TAG, "Banner kill switch is ON. Skipping content fetch.")
            return this
        }
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getAutoResizeHeight(): kotlin.Boolean? {
        return super.getAutoResizeHeight()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getFramework(): kotlin.String? {
        return super.getFramework()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getInterceptScroll(): kotlin.Boolean {
        return super.getInterceptScroll()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getMode(): kotlin.String? {
        return super.getMode()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getOptionalWidgetStyle(): kotlin.String? {
        return super.getOptionalWidgetStyle()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getPageId(): kotlin.String? {
        return super.getPageId()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getPageType(): kotlin.String? {
        return super.getPageType()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getPageUrl(): kotlin.String? {
        return super.getPageUrl()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getPlacement(): kotlin.String? {
        return super.getPlacement()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getProgressBarEnabled(): kotlin.Boolean? {
        return super.getProgressBarEnabled()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getPublisherName(): kotlin.String? {
        return super.getPublisherName()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getScrollEnabled(): kotlin.Boolean {
        return super.getScrollEnabled()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getShouldKeepViewId(): kotlin.Boolean {
        return super.getShouldKeepViewId()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getTBLWebUnit(): TBLWebUnit? {
        return super.getTBLWebUnit()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getTBLWebView(): TBLWebView? {
        return super.getTBLWebView()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getTargetType(): kotlin.String? {
        return super.getTargetType()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getTemplateJS(): TemplateJS? {
        return super.getTemplateJS()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun getTextZoom(): kotlin.Int {
        return super.getTextZoom()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun invalidateWebView(webView: WebView?) {
        super.invalidateWebView(webView)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun mlRequestsUnitTypeChange(
        placementType: kotlin.Int,
        placementName: kotlin.String?,
        height: kotlin.Int
    ) {
        super.mlRequestsUnitTypeChange(
            placementType,
            placementName,
            height
        )
    }

    /**
     * Forwards to the TBLOnWebViewClickListener default implementation; the explicit super
     * qualifier picks the interface over TBLClassicUnit.
     */
    override fun onDeeperDiveQuestionSent(question: kotlin.String?) {
        super<TBLOnWebViewClickListener>.onDeeperDiveQuestionSent(question)
    }

    /**
     * Cancels the pending refresh so the main-thread handler does not fetch for a detached view;
     * reattaching does not reschedule it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    /**
     * Whatever the blocker returns is the interception decision; returning true sends the rest of
     * the gesture to this view instead of the web view.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): kotlin.Boolean {
        return tblVerticalScrollBlocker.shouldInterceptVerticalScroll(event)
    }

    /**
     * @param widthMeasureSpec Horizontal space requirements as imposed by the parent.
     * The requirements are encoded by [android.view.View.MeasureSpec]
     * @param heightMeasureSpec Vertical space requirements as imposed by the parent.
     * The requirements are encoded by [android.view.View.MeasureSpec]
     */
    override fun onMeasure(widthMeasureSpec: kotlin.Int, heightMeasureSpec: kotlin.Int) {
        // Measurement is left to the parent; the banner's sizing comes from the layout params set
        // in dispatchLoadSuccessful.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sends a DID_CLICK report for each web view click; nothing else reacts to the click here.
     */
    override fun onWebViewClick() {
        this
            .networkManager
            .getKustoHandler()
            .sendEventToKusto(
                TBLBannerKustoReport(
                    TBLKustoStatus.DID_CLICK.getEventName(),
                    null
                ),
                null
            )
    }

    /**
     * Forwards to the TBLOnWebViewClickListener default implementation, chosen with the explicit
     * super qualifier.
     */
    override fun onWebViewCloseButtonClicked() {
        super<TBLOnWebViewClickListener>.onWebViewCloseButtonClicked()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun overrideOrganicContentClick() {
        super.overrideOrganicContentClick()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun overrideViewId(viewId: kotlin.String?) {
        super.overrideViewId(viewId)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun refresh(pageRefresh: kotlin.Boolean) {
        super.refresh(pageRefresh)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun reset(): TBLClassicUnit? {
        return super.reset()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun resizeWidget(
        serialHeightNumber: kotlin.Int,
        heightPx: kotlin.Int
    ) {
        super.resizeWidget(
            serialHeightNumber,
            heightPx
        )
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setAction(
        actionType: kotlin.Int,
        data: kotlin.String?
    ): TBLClassicUnit? {
        return super.setAction(actionType, data)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setAutoResizeHeight(shouldAutoResizeHeight: kotlin.Boolean?): TBLClassicUnit? {
        return super.setAutoResizeHeight(shouldAutoResizeHeight)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setFramework(framework: kotlin.String?) {
        super.setFramework(framework)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setInterceptScroll(interceptScroll: kotlin.Boolean) {
        super.setInterceptScroll(interceptScroll)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setMediatedVia(mediatedVia: kotlin.String?): TBLClassicUnit? {
        return super.setMediatedVia(mediatedVia)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setMode(newMode: kotlin.String?): TBLClassicUnit? {
        return super.setMode(newMode)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setOptionalWidgetStyle(newCSSStyle: kotlin.String?): TBLClassicUnit? {
        return super.setOptionalWidgetStyle(newCSSStyle)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setPageType(newPageType: kotlin.String?): TBLClassicUnit? {
        return super.setPageType(newPageType)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setPageUrl(newPageUrl: kotlin.String?): TBLClassicUnit? {
        return super.setPageUrl(newPageUrl)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setPlacement(newPlacement: kotlin.String?): TBLClassicUnit? {
        return super.setPlacement(newPlacement)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setPlacementType(placementType: kotlin.Int) {
        super.setPlacementType(placementType)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setProgressBarColor(progressColor: kotlin.Int): TBLClassicUnit? {
        return super.setProgressBarColor(progressColor)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setProgressBarDuration(duration: kotlin.Float): TBLClassicUnit? {
        return super.setProgressBarDuration(duration)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setProgressBarEnabled(isEnabled: kotlin.Boolean?): TBLClassicUnit? {
        return super.setProgressBarEnabled(isEnabled)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setPublisherName(publisherName: kotlin.String?): TBLClassicUnit? {
        return super.setPublisherName(publisherName)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setScrollEnabled(isScrollEnabled: kotlin.Boolean): TBLClassicUnit? {
        return super.setScrollEnabled(isScrollEnabled)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setTBLClassicListener(tblClassicListener: TBLClassicListener?): TBLClassicUnit? {
        return super.setTBLClassicListener(tblClassicListener)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setTag(tag: kotlin.String): TBLClassicUnit? {
        return super.setTag(tag)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setTargetType(newTargetType: kotlin.String?): TBLClassicUnit? {
        return super.setTargetType(newTargetType)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setTemplateJS(templateJS: TemplateJS?) {
        super.setTemplateJS(templateJS)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setTextZoom(textZoom: kotlin.Int): TBLClassicUnit? {
        return super.setTextZoom(textZoom)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun setUserId(userId: kotlin.String?): TBLClassicUnit? {
        return super.setUserId(userId)
    }

    /**
     * The Banner unit stops the refresh timer when it becomes hidden.
     */
    override fun setVisibility(visibility: kotlin.Int) {
        // The parent applies the visibility first; the refresh handling below runs afterwards.
        super.setVisibility(visibility)
        when (visibility) {

            // Each call with GONE or INVISIBLE cancels the pending refresh and sends
            // DID_REMOVE_BANNER, even if the view was already hidden.
            View.GONE, View.INVISIBLE -> {
                refreshHandler.removeCallbacks(refreshRunnable)
                networkManager
                    .getKustoHandler()
                    .sendEventToKusto(
                        TBLBannerKustoReport(
                            TBLKustoStatus.DID_REMOVE_BANNER.getEventName(),
                            null
                        ),
                        null
                    )
            }

            // Becoming visible neither reschedules a refresh nor sends a report; a refresh resumes
            // only when a later load callback calls scheduleAutoRefresh.
            View.VISIBLE -> {}
        }
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun showProgressBar() {
        super.showProgressBar()
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun suppressAd(
        itemId: kotlin.String?,
        reason: kotlin.String?
    ) {
        super.suppressAd(
            itemId,
            reason
        )
    }

    /**
     * Public, so callers can restart the timer. It first removes any pending post, so at most one
     * refresh is queued; with an interval of 0 it only cancels.
     */
    fun scheduleAutoRefresh() {

        refreshHandler.removeCallbacks(refreshRunnable)
        if (bannerAutoRefreshIntervalSeconds > 0) {
            val intervalMillis: kotlin.Long = getAutoRefreshIntervalInMillis()
            TBLLogger.d(
                TAG,
                "Scheduling banner auto-refresh in $intervalMillis ms."
            )
            // With an interval of 45, refreshRunnable runs on the main thread 45000 ms after this
            // call.
            refreshHandler.postDelayed(
                refreshRunnable,
                intervalMillis
            )
        }
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun updateAction(
        actionType: kotlin.Int,
        actionString: kotlin.String?
    ) {
        super.updateAction(actionType, actionString)
    }

    @Deprecated(message = "Not available for Banner unit", level = DeprecationLevel.ERROR)
    override fun updateContent() {
        super.updateContent()
    }

    /**
     * This function executes when banner fetchContent restart is triggered by [refreshRunnable].
     * It executes the [fetchContent] from the main thread.
     */
    private fun autoRefresh() {
        TBLLogger.d(TAG, "Auto-refreshing banner content.")
        fetchContent()
    }

    companion object {
        private val TAG: kotlin.String = "TBLClassicBannerUnit"
    }
}
