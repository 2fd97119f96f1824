// Stand-in for Marfeel Compass's multimedia tracker (com.marfeel.compass.tracker.multimedia), not served on Maven Central.
// Items must be initialised before events are registered for them; nothing is sent.
package com.marfeel.compass.tracker.multimedia

import com.marfeel.compass.core.model.multimedia.Event
import com.marfeel.compass.core.model.multimedia.MultimediaMetadata
import com.marfeel.compass.core.model.multimedia.Type

class MultimediaTracking private constructor() {
    private val items = HashMap<String, MultimediaMetadata>()

    fun initializeItem(id: String, provider: String, providerId: String, type: Type, metadata: MultimediaMetadata) {
        items[id] = metadata
    }

    fun registerEvent(id: String, event: Event, time: Int) {
        check(id in items) { "Media item $id was not initialized" }
        if (event == Event.END) items.remove(id)
    }

    companion object {
        private val instance = MultimediaTracking()

        @JvmStatic
        fun getInstance(): MultimediaTracking = instance
    }
}
