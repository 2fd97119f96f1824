package com.velsalin.fireworklibrary

/**
 * The tracker URLs that the session's pixel settings switch on (see FireworkSDK.setUrls); empty
 * until then.
 */
object Key {
    var PLAY_SEGMENTS_URL = ""
    var VISITOR_EVENTS_URL = ""
}
