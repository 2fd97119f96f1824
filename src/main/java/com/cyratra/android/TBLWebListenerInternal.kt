/*
 * Adds optional ad-close and deeper-dive-question callbacks to the web listener; both do nothing
 * unless overridden.
 */
package com.cyratra.android

import com.cyratra.android.listeners.TBLWebListener

internal abstract class TBLWebListenerInternal : TBLWebListener() {

  open fun onAdCloseClick() {
  }

  open fun onDeeperDiveQuestionSent(questionUrl: String) {

  }
}
