package com.velvino.core.config.model

/**
 * The signed-in commenter as a comment is posted with: the display name and whether the account
 * is verified. Missing keys stay null.
 */
data class UserInfo(
    var nick: String? = null,
    var isVerified: String? = null
)
