package com.velvino.core.nativedetail.ui.viewmodel

import com.velvino.core.config.model.Navigation
import com.velvino.core.io.utils.Event

/**
 * Progress flag plus optional error and success results of the section list, each wrapped in
 * Event.
 */
data class UIModelSection(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<Navigation>?
)
