package com.ralnodor.ndtvauto

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ralnodor.ndtvauto.auto.settings.SettingsActivity
import com.velvino.core.TestNdtvApplication
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ContentServer

/** Settings: the list with the voices, the config's documents and disclaimer, its pages and the way back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = TestNdtvApplication::class, instrumentedPackages = ["retrofit2"])
class AutoSettingsTest {
    /**
     * Not a rule by itself; it runs only inside the chain below, so it starts after the server.
     */
    private val compose = createAndroidComposeRule<SettingsActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        private lateinit var server: ContentServer
        // Uses AutoHost's start, which retries while another run holds the port.
        override fun before() { server = AutoHost.startServer() }
        override fun after() = server.stop()
    }).around(compose)

    /**
     * Waits up to 20 s for at least one node with exactly this text, for content that arrives
     * asynchronously.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun listsPagesAndComesBack() {
        waitForText("Audio is read by a synthetic voice.")
        compose.onNodeWithText("Terms & Conditions").assertExists()
        compose.onNodeWithText("Privacy Policy").assertExists()
        compose.onNodeWithText("Version").assertExists()
        waitForText("Default")
        compose.onNodeWithText("Voice").performClick()
        compose.onNodeWithText("Ravi").performClick()
        // After Ravi is chosen, the picker must close: Ravi stays on screen and the other option,
        // Asha, is gone.
        compose.waitUntil(20_000) {
            compose.onAllNodesWithText("Ravi").fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodesWithText("Asha").fetchSemanticsNodes().isEmpty()
        }

        compose.onNodeWithText("Open-Source Notices").performClick()
        compose.onNodeWithText("Open-source notices are unavailable in this build.").assertExists()
        // Back returns to the list; the next click would not find Privacy Policy otherwise.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Privacy Policy").performClick()
        compose.onNodeWithText("Settings: Privacy Policy").assertExists()
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Disclaimer showing again confirms that the second back reached the list.
        compose.onNodeWithText("Disclaimer").assertExists()
    }
}
