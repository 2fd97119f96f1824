/*
 * A property reference that reads seconds from a receiver that must be a Firebase Timestamp.
 */
package unnamed

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

object TimestampSecondsProperty : PropertyReference1Impl(Timestamp::class.java, "seconds", "getSeconds()J", 0) {
    override fun get(receiver: Any?): Long {
        return (receiver as Timestamp).seconds
    }
}
