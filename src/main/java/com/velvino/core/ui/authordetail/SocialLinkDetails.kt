package com.velvino.core.ui.authordetail

/**
 * One social link of an author's profile: the text shown, the link a tap opens, its icon and its
 * kind (2 for the email entry).
 */
class SocialLinkDetails {
    var displayName: String? = null
    var clickableLink: String? = null
    var thumbnail: Int? = null
    var type: Int = 0
}
