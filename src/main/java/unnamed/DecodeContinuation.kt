/*
 * Suspends on the decoder's decode() and returns its result unchanged.
 */
package unnamed

import coil3.decode.StaticImageDecoder

suspend inline fun StaticImageDecoder.decodeContinuation() = decode()
