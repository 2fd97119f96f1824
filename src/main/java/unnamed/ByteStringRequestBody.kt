/*
 * Supplies a fixed ByteString as a Coil network request body; equality and hash follow the bytes,
 * so two bodies with equal content are equal.
 */
package unnamed

import coil3.network.NetworkRequestBody
import okio.BufferedSink
import okio.ByteString

/** Request body that writes a fixed [ByteString]. */
class ByteStringRequestBody(private val bytes: ByteString) : NetworkRequestBody {

    override fun equals(other: Any?): Boolean {
        return other is ByteStringRequestBody && bytes == other.bytes
    }

    override fun hashCode(): Int {
        return bytes.hashCode()
    }

    override fun toString(): String {
        return "ByteStringNetworkRequestBody(bytes=$bytes)"
    }

    /**
     * Writes the whole ByteString on every call, so the body can be written more than once.
     */
    override suspend fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }
}
