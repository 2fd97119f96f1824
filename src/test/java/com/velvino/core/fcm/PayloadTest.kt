/*
 * Builds a Payload from a push data map and checks the values derived from it. The id is parsed
 * from msgid, and story_image is the image url rather than my-attachment. The section comes back
 * as "Notification Hub/All" when the map has no section key, and deleteId is -1 when no delete key
 * is given.
 */
package com.velvino.core.fcm

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push's data as the notification is built from it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class PayloadTest {

    @Test
    fun pushDataGivesIdImageAndDefaultSection() {
        val payload = Payload(
            mapOf(
                "title" to "Breaking", "message" to "Storm warning", "msgid" to "42",
                "story_image" to "http://localhost:8765/images/story.png",
                "my-attachment" to "http://localhost:8765/images/thumb.png"
            )
        )
        assertEquals(42, payload.id)
        assertEquals("http://localhost:8765/images/story.png", payload.imageUrl)
        assertEquals("Notification Hub/All", payload.section)
        assertEquals(-1, payload.deleteId)
    }
}
