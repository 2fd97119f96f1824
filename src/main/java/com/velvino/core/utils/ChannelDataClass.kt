/*
 * Holds one live channel's string fields as parsed from the channel JSON, and LiveTVHelper stores
 * these by title.
 */
package com.velvino.core.utils

data class ChannelDataClass(val title:String, val switchtobg:String, val link:String,
                            val shareurl:String, val url:String,
                            val bgurl:String, val schjson:String, val thumb_image:String,
                            val asset_key:String, val tv_asset_key: String)
