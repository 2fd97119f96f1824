/*
 * Builds a test in-app metadata log line on demand, chosen by index, with the repository's tag in
 * front.
 */
package unnamed

import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl

class TestInAppMetaLog(val movieDetails: LocalRepositoryImpl, val cardWidth: String, val index: Int) : () -> String {
    @Override
    override fun invoke(): String {
        // Any index other than 0 or 1 gives the storeTestInAppMeta message.
        val str = when (index) {
            0 -> " getTestInAppMeta() : TestInApp Data: $cardWidth"
            1 -> " Store TestInAppMeta to Preference $cardWidth"
            else -> " storeTestInAppMeta() : TestInAppMeta : $cardWidth"
        }
        return movieDetails.tag + str
    }
}
