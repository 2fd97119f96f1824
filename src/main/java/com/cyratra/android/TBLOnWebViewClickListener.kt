package com.cyratra.android

/**
 * Listener to clicks & taps on the web view
 */
internal interface TBLOnWebViewClickListener {
    /**
     * called when clicking on the interstitial unit
     */
    fun onWebViewClick() {}

    /**
     * called when clicking on the interstitial/inline close button
     */
    fun onWebViewCloseButtonClicked() {}

    /**
     * called when a deeper dive question is sent
     */
    fun onDeeperDiveQuestionSent(questionUrl: String) {}
}
