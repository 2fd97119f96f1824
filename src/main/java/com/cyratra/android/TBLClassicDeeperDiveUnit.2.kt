/*
 * Adapts the classic web unit for Deeper Dive: it tags itself as Deeper Dive, reads a kill switch
 * and an optional variant slug from configuration, and listens to its own web view clicks.
 * fetchContent raises isFetching, and the load-success and load-failure callbacks clear it, so the
 * Deeper Dive listener hears about loaded content once per fetch. A question sent from the web
 * view opens a bottom sheet that hosts a full-screen unit for that question URL, and at most one
 * sheet is attached under a fixed fragment tag. Each outcome is also sent as a Kusto report. Most
 * inherited setters and getters are re-declared with hidden deprecation, which removes them from
 * Kotlin call sites while keeping the superclass behaviour.
 */
package com.cyratra.android

import android.content.Context
import android.webkit.WebView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyratra.android.deeperdive.DeeperDiveBottomSheetDialogFragment
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.network.requests.kusto.TBLDeeperDiveKustoReport
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener
import com.cyratra.android.listeners.TBLClassicListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLWebUnit
import com.cyratra.android.tblweb.TBLWebViewPreloader
import com.cyratra.android.utils.TBLDarkModeUtil
import com.cyratra.android.utils.TBLLogger
import java.util.Objects
import kotlin.jvm.internal.Ref

/**
 * Acts both as the unit and as its own web view click listener, because the constructor subscribes
 * this instance, so question clicks come back into onDeeperDiveQuestionSent.
 */
open class TBLClassicDeeperDiveUnit : TBLClassicUnit, TBLOnWebViewClickListener {

    /**
     * The same listener is also passed to the superclass, so generic unit callbacks and the Deeper
     * Dive callbacks used here reach one object.
     */
    private val tblClassicDeeperDiveListener: TBLClassicDeeperDiveListener
    /**
     * Kept so Kusto reports can be sent and so the full-screen unit receives the same network
     * manager.
     */
    private val tblNetworkManager: TBLNetworkManager
    private val tblConfigManager: TBLConfigManager
    /**
     * Hosts the bottom sheet; its fragment tag lookup is what blocks a second sheet from opening.
     */
    private val fragmentManager: FragmentManager

    /**
     * Set to true only in fetchContent and set back to false by either load callback; a load
     * success that arrives while it is false does not notify the listener.
     */
    private var isFetching = false
    /**
     * Read when a bottom sheet is built and handed to its full-screen unit, so changing it later
     * does not affect a sheet that is already open.
     */
    var shouldCloseDeeperDiveOnOrganicClick = false
    /**
     * Read once in the constructor, with false as the default, so a configuration change made
     * after construction is not seen by this instance.
     */
    private var isDeeperDiveKillSwitchEnabled = false

    constructor(
        context: Context,
        tblClassicFetchManager: TBLClassicFetchManager,
        tblClassicDeeperDiveListener: TBLClassicDeeperDiveListener,
        tblNetworkManager: TBLNetworkManager,
        tblConfigManager: TBLConfigManager,
        tblPublisherInfo: TBLPublisherInfo,
        tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
        tblMonitorHelper: TBLMonitorHelper,
        sessionHolder: TBLSessionHolder,
        tblARAHandler: TBLARAHandler,
        tblABTestAllocator: TBLABTestAllocator,
        tblWebViewPreloader: TBLWebViewPreloader,
        tblExternalPluginLoader: TBLExternalPluginLoader,
        fragmentManager: FragmentManager,
        tblEventsManager: TBLEventsManager,
        isComposableUnit: Boolean = false,
    ) : super(
        context,
        tblClassicFetchManager,
        tblClassicDeeperDiveListener,
        tblNetworkManager,
        tblConfigManager,
        tblPublisherInfo,
        tblAdvertisingIdInfo,
        tblMonitorHelper,
        sessionHolder,
        tblARAHandler,
        tblABTestAllocator,
        tblWebViewPreloader,
        isComposableUnit,
        tblExternalPluginLoader,
        null,
        tblEventsManager
    ) {
        this.tblClassicDeeperDiveListener = tblClassicDeeperDiveListener
        this.tblNetworkManager = tblNetworkManager
        this.tblConfigManager = tblConfigManager
        this.fragmentManager = fragmentManager

        //  init basics
        val deeperDiveExtraProperties = object : HashMap<String, String>() {}
        // Marks the unit as Deeper Dive through its extra properties before anything is fetched.
        deeperDiveExtraProperties.put("isDeeperDive", "true")
        setUnitExtraProperties(deeperDiveExtraProperties)

        // The current field value (false) is passed as the fallback, so a missing key leaves the
        // kill switch off.
        isDeeperDiveKillSwitchEnabled = tblConfigManager.getConfigValue("deeperDiveKillSwitch", isDeeperDiveKillSwitchEnabled)

        // Subscribe to web view click events
        subscribeToOnWebViewClickListener(this)

        // All DD units should share the same container ID
        setContainerIdForUnit("deeper-dive-container")

        // handle trc_evi param
        val trcEviSlug: String? = tblConfigManager.getConfigValue("deeperDive", "forceLoadVariant", null)
        // Only a non-null slug adds a query parameter; for example, a slug of "abc" adds
        // trc_evi=abc to the template's requests, and a null slug leaves the template unchanged.
        trcEviSlug?.let {
            val params = HashMap<String, String>()
            params["trc_evi"] = trcEviSlug
            getTemplateJS().addCustomQueryParams(params)
        }
    }

    /**
     * Runs the superclass handling first, then replaces a null description with a generic message
     * and clears isFetching so that a later success does not report a load.
     */
    override fun dispatchLoadFailed(description: String?) {
        super.dispatchLoadFailed(description)
        val reason = description ?: "Unknown load failure error"
        isFetching = false
        // Only an exact match on this reason counts as a server-side disable; that path hides and
        // resets the unit and reports to Kusto but never calls the listener, while any other
        // reason reaches the listener.
        if (reason == "deeperDiveDisabled") {
            visibility = GONE
            // Called on super because this class's reset override is hidden from Kotlin callers.
            super.reset()
            TBLLogger.d(TAG,"DeeperDive is disabled.")
            sendDeeperDiveKustoReport("onDeeperDiveLoadFailedWithError", "DeeperDive is disabled.")
        } else {
            tblClassicDeeperDiveListener.onDeeperDiveLoadFailedWithError(reason)
            sendDeeperDiveKustoReport("onDeeperDiveLoadFailedWithError", reason)
        }
    }

    /**
     * After the superclass work, makes the web view focusable, applies dark mode, and, only if a
     * fetch is pending, tells the listener and Kusto that content loaded.
     */
    override fun dispatchLoadSuccessful() {
        super.dispatchLoadSuccessful()

        val tblWebView = super.getTBLWebView()
        if (tblWebView == null) {
            TBLLogger.w(TAG, "updateWebView failed: WebView is null")
        } else if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            tblWebView.isFocusable = true
            tblWebView.isFocusableInTouchMode = true
        } else {
            // doOnNextLayout runs its block once, after the next layout completes, and holds the
            // web view reference captured here.
            doOnNextLayout {
                tblWebView.isFocusable = true
                tblWebView.isFocusableInTouchMode = true
            }
        }

        // WebView dark mode
        val webView = super.getTBLWebView()
        // Dark mode is applied on every successful load, whether or not a fetch is pending.
        if (webView == null) {
            TBLLogger.w(TAG, "updateWebView failed: WebView is null")
        } else {
            TBLDarkModeUtil.enableWebViewDarkMode(isDarkModeEnabled, webView)
        }

        // Checked and cleared together so a repeated success within one fetch produces a single
        // onDeeperDiveLoaded call and a single report.
        if(isFetching) {
            tblClassicDeeperDiveListener.onDeeperDiveLoaded()
            isFetching = false
            sendDeeperDiveKustoReport("onDeeperDiveLoaded", null)
        }
    }

    /**
     * With the kill switch on, the unit is hidden and returned without calling the superclass
     * fetch, so isFetching is not raised and no load callback is expected.
     */
    override fun fetchContent(): TBLClassicUnit {
        if (isDeeperDiveKillSwitchEnabled) {
            visibility = GONE
            TBLLogger.d(TAG, "DeeperDive kill switch is ON. Skipping content fetch.")
            return this
        }
        // Raised before the superclass fetch so that a success dispatched during that call is
        // already counted as belonging to this fetch.
        isFetching = true
        return super.fetchContent()
    }

    /**
     * Callback when the actual Deeper Dive question URL is built and sent to the unit.
     */
    override fun onDeeperDiveQuestionSent(questionUrl: String) {
        // Runs the interface's own implementation first; the qualified super is needed to pick it
        // over the superclass.
        super<TBLOnWebViewClickListener>.onDeeperDiveQuestionSent(questionUrl)

        // The click report is sent before the URL is checked, so it depends only on the substring;
        // a blank URL cannot contain it and sends nothing.
        if (questionUrl.contains("suggested_tag=free")) { // Send kusto event only for free Deeper Dive questions
            sendDeeperDiveKustoReport("onDeeperDiveClick", null)
        }

        // A blank URL goes to the listener as a load error and stops here, with no Kusto failure
        // report.
        if (questionUrl.isBlank()) {
            val errorMessage = "Cannot open Deeper Dive: question URL is empty."
            TBLLogger.e(TAG, errorMessage)
            tblClassicDeeperDiveListener.onDeeperDiveLoadFailedWithError(errorMessage)
            return
        }

        // Check if Deeper Dive bottom sheet is already open
        if (fragmentManager.findFragmentByTag("deeper_dive_bottom_sheet") != null) {
            // The lookup uses the same tag that show uses below, so while a sheet is attached, a
            // new question is dropped and reported to Kusto only, not to the listener.
            val message = "Deeper Dive bottom sheet is already open. Ignoring duplicate open request."
            TBLLogger.d(TAG, message)
            sendDeeperDiveKustoReport("onDeeperDiveLoadFailedWithError", message)
            return
        }

        // A mutable holder lets the full-screen unit be built before the dialog exists; its lambda
        // reads the holder lazily and returns null until the dialog is stored below.
        val dialogFragment = Ref.ObjectRef<DialogFragment>()
        // requireNonNull throws if the context is null; dark mode, the organic-click flag and the
        // non-organic override are captured by value at this moment.
        val tblFullScreenUnit = TBLClassicDeeperDiveFullScreenUnit(
            Objects.requireNonNull(context),
            questionUrl,
            isDarkModeEnabled,
            { dialogFragment.element },
            shouldCloseDeeperDiveOnOrganicClick,
            mShouldAllowNonOrganicClickOverride,
            tblNetworkManager,
            tblClassicDeeperDiveListener
        )

        // The sheet receives the full-screen unit to host and the same dark mode flag.
        val deeperDiveBottomSheetDialog =
            DeeperDiveBottomSheetDialogFragment.newInstance(
                tblFullScreenUnit,
                isDarkModeEnabled
            )
        // Stored before show so the full-screen unit's lambda can reach the dialog once the sheet
        // is displayed.
        dialogFragment.element = deeperDiveBottomSheetDialog
        // This tag must stay equal to the one in the duplicate check above, or the check will
        // never find an open sheet.
        deeperDiveBottomSheetDialog.show(fragmentManager, "deeper_dive_bottom_sheet")
    }

    /**
     * Helper method for Kusto events
     */
    fun sendDeeperDiveKustoReport(event: String?, reason: String?) {
        // Wraps the event name and optional reason in one report and hands it to the network
        // manager's Kusto handler, passing null as the second argument; each call sends one
        // report.
        val deeperDiveKustoReport = TBLDeeperDiveKustoReport(event, reason)
        tblNetworkManager.getKustoHandler().sendEventToKusto(deeperDiveKustoReport, null)
    }

    companion object {
        /**
         * Used as the log tag for every message in this class.
         */
        private var TAG: String? = TBLClassicDeeperDiveUnit::class.java.simpleName
    }

    /**
     * Internal route to the web unit, needed because the public getTBLWebUnit is hidden; it calls
     * the superclass directly.
     */
    internal val webUnit: TBLWebUnit?
        get() = super.getTBLWebUnit()

    /**
     * From here on, each override only delegates to the superclass; hidden deprecation makes the
     * member impossible to call from Kotlin code on this type, without changing what it does.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun canScrollVertically(direction: Int): Boolean {
        return super.canScrollVertically(direction)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun clear() {
        super.clear()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun clearTBLWebInstance() {
        super.clearTBLWebInstance()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getAutoResizeHeight(): Boolean? {
        return super.getAutoResizeHeight()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getFramework(): String? {
        return super.getFramework()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getInterceptScroll(): Boolean {
        return super.getInterceptScroll()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getMode(): String? {
        return super.getMode()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getOptionalWidgetStyle(): String? {
        return super.getOptionalWidgetStyle()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getPageId(): String? {
        return super.getPageId()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getPageType(): String? {
        return super.getPageType()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getPageUrl(): String? {
        return super.getPageUrl()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getPlacement(): String? {
        return super.getPlacement()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getProgressBarEnabled(): Boolean? {
        return super.getProgressBarEnabled()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getPublisherName(): String? {
        return super.getPublisherName()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getScrollEnabled(): Boolean {
        return super.getScrollEnabled()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getShouldKeepViewId(): Boolean {
        return super.getShouldKeepViewId()
    }

    /**
     * Hidden here; code in this module reaches the web unit through webUnit instead.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getTBLWebUnit(): TBLWebUnit? {
        return super.getTBLWebUnit()
    }

    /**
     * Hidden here; this class's own code calls super.getTBLWebView directly to get the web view.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getTBLWebView(): TBLWebView? {
        return super.getTBLWebView()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getTargetType(): String? {
        return super.getTargetType()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun getTextZoom(): Int {
        return super.getTextZoom()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun invalidateWebView(webView: WebView?) {
        super.invalidateWebView(webView)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun mlRequestsUnitTypeChange(
        placementType: Int,
        placementName: String?,
        height: Int,
    ) {
        super.mlRequestsUnitTypeChange(placementType, placementName, height)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun overrideOrganicContentClick() {
        super.overrideOrganicContentClick()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun overrideViewId(viewId: String?) {
        super.overrideViewId(viewId)
    }

    /**
     * Hidden, so Kotlin callers cannot trigger a refresh on this type; loading goes through
     * fetchContent, which also applies the kill switch.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun refresh(pageRefresh: Boolean) {
        super.refresh(pageRefresh)
    }

    /**
     * Hidden from callers, but dispatchLoadFailed still resets through super when the server
     * disables Deeper Dive.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun reset(): TBLClassicUnit {
        return super.reset()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun resizeWidget(
        serialHeightNumber: Int,
        heightPx: Int,
    ) {
        super.resizeWidget(serialHeightNumber, heightPx)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setAction(
        actionType: Int,
        data: String?,
    ): TBLClassicUnit {
        return super.setAction(actionType, data)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setAutoResizeHeight(shouldAutoResizeHeight: Boolean?): TBLClassicUnit {
        return super.setAutoResizeHeight(shouldAutoResizeHeight)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setFramework(framework: String?) {
        super.setFramework(framework)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setInterceptScroll(interceptScroll: Boolean) {
        super.setInterceptScroll(interceptScroll)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setMediatedVia(mediatedVia: String?): TBLClassicUnit {
        return super.setMediatedVia(mediatedVia)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setMode(newMode: String?): TBLClassicUnit {
        return super.setMode(newMode)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setOptionalWidgetStyle(newCSSStyle: String?): TBLClassicUnit {
        return super.setOptionalWidgetStyle(newCSSStyle)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setPageType(newPageType: String?): TBLClassicUnit {
        return super.setPageType(newPageType)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setPageUrl(newPageUrl: String?): TBLClassicUnit {
        return super.setPageUrl(newPageUrl)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setPlacement(newPlacement: String?): TBLClassicUnit {
        return super.setPlacement(newPlacement)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setPlacementType(placementType: Int) {
        super.setPlacementType(placementType)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setProgressBarColor(progressColor: Int): TBLClassicUnit {
        return super.setProgressBarColor(progressColor)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setProgressBarDuration(duration: Float): TBLClassicUnit {
        return super.setProgressBarDuration(duration)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setProgressBarEnabled(isEnabled: Boolean?): TBLClassicUnit {
        return super.setProgressBarEnabled(isEnabled)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setPublisherName(publisherName: String?): TBLClassicUnit {
        return super.setPublisherName(publisherName)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setScrollEnabled(isScrollEnabled: Boolean): TBLClassicUnit {
        return super.setScrollEnabled(isScrollEnabled)
    }

    /**
     * Hidden; the constructor already passes the Deeper Dive listener to the superclass as the
     * unit's listener.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setTBLClassicListener(tblClassicListener: TBLClassicListener?): TBLClassicUnit {
        return super.setTBLClassicListener(tblClassicListener)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setTag(tag: String): TBLClassicUnit {
        return super.setTag(tag)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setTargetType(newTargetType: String?): TBLClassicUnit {
        return super.setTargetType(newTargetType)
    }

    /**
     * Hidden; the constructor adds the trc_evi parameter to the template returned by
     * getTemplateJS.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setTemplateJS(templateJS: TemplateJS?) {
        super.setTemplateJS(templateJS)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setTextZoom(textZoom: Int): TBLClassicUnit {
        return super.setTextZoom(textZoom)
    }

    /**
     * Hidden like the other configuration setters; the delegation to the superclass is unchanged.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun setUserId(userId: String?): TBLClassicUnit {
        return super.setUserId(userId)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun showProgressBar() {
        super.showProgressBar()
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun suppressAd(
        itemId: String?,
        reason: String?,
    ) {
        super.suppressAd(itemId, reason)
    }

    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun updateAction(
        actionType: Int,
        actionString: String?,
    ) {
        super.updateAction(actionType, actionString)
    }

    /**
     * The last hidden override; like the others, it only forwards the call to the superclass.
     */
    @Deprecated(message = "Not available for Deeper Dive unit", level = DeprecationLevel.HIDDEN)
    override fun updateContent() {
        super.updateContent()
    }
}
