/*
 * Carries one live TV channel's detail fields as mutable strings and implements
 * java.io.Serializable so an instance can be written with Java serialization.
 */
package com.velvino.core.livetv.dto

import java.io.Serializable

data class LiveTvDetailNewResponse(
    var title: String,
    var switchtobg: String,
    var link: String,
    var shareurl: String,
    var urlhd: String,
    var url: String,
    var bgurlhd: String,
    var bgurl: String,
    var schjson: String,
    var thumb_image: String,
    var sel_image: String?,
    var asset_key: String,
    var channelimg: String,
    var taboola_bottom: String,
    var schedule: String?,
    var schedule_title: String?,
    var story_image: String?
) : Serializable {
    /**
     * Sets all seventeen fields to empty strings, so even the four nullable fields start as empty
     * strings, not null.
     */
    constructor() : this("", "", "", "", "", "", "", "", "",
        "", "", "", "","", "", "", "")
}
