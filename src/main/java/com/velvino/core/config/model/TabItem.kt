/*
 * Gson-mapped tab configuration where each property takes the JSON value of its @SerializedName
 * key, or of its own name when unannotated, and keys absent from the JSON leave the defaults in
 * place.
 */
package com.velvino.core.config.model

import com.google.gson.annotations.SerializedName

class TabItem {
    /**
     * Declared non-null with an empty default, yet Gson's reflective mapping can still store null
     * here if the JSON holds an explicit null.
     */
    var title:String = ""
    @SerializedName("te")
    var te:String? = null
    @SerializedName("new_itemtype")
    var itemType: String? = null
    var type: String? = null
    /**
     * The JSON key contains hyphens, which a Kotlin identifier cannot, so the annotation supplies
     * it.
     */
    @SerializedName("timeline-type")
    var timeLineType: String? = null
    @SerializedName("list_id_slug")
    var listId: String? = null
    @SerializedName("owner_name")
    var ownerId: String? = null
    var url: String? = null
    var weburl: String? = null
    @SerializedName("shareurl")
    var shareUrl: String? = null
    @SerializedName("keyword")
    var tweetKeyword: String? = null
    @SerializedName("sponsers")
    var sponsors: String? = null
    @SerializedName("topbanner")
    var topbanner: String? = null
    @SerializedName("topbanner_height")
    var topbanner_height: String? = null
    @SerializedName("data_list")
    var dataList: String? = null
    @SerializedName("status_color")
    var statusColor: String? = null
    @SerializedName("status_color_inner")
    var statusColorInner: String? = null

}
