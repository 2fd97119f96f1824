/*
 * Holds one live-TV programme entry as mutable fields. Only date has no default, so the
 * no-argument constructor has to supply it.
 */
package com.velvino.core.livetv.dto

import java.util.Date

data class Program(

    var progid: String? = "",
    var name: String? = "",
    var desc: String? = "",
    var timestamp: String? = "",

    var image: String? = "",
    var thumb: String? = "",
    var showTime: String = "",
    val date: Date?,
    var channelName: String = "",
    var contentType: String? = null,
    var itemType: Int = 0,
    var showduration: String? = "",
    var dfpListAdUrl: String = "",
    var pubMaticListAdUrl:String = "",
    var type: String?= null,
    var showtimestamp: String? ="",
)
    {
    /**
     * Passes 15 values by position, so showtimestamp keeps its default. The date becomes the
     * current time, and contentType and type become empty strings rather than null.
     */
    constructor():this("","","","","","","",Date(),"","",0,"", "","","")
}
