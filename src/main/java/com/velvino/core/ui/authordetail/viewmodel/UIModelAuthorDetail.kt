/*
 * Author detail screen state: a progress flag plus optional error and AuthorDetailWrapper success
 * events.
 */
package com.velvino.core.ui.authordetail.viewmodel

import com.velvino.core.io.utils.Event
import com.velvino.core.ui.authordetail.models.AuthorDetailWrapper

data class UIModelAuthorDetail(
    val showProgress: Boolean,
    val showError: Event<Boolean>?,
    val showSuccess: Event<AuthorDetailWrapper>?
)
