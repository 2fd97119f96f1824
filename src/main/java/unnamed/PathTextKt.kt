/*
 * Path extensions that write, append and read text in a given charset, UTF-8 by default. Strings
 * go to writeTextImpl, while other sequences are encoded in chunks through one reused byte buffer,
 * and each chunk is written to the stream.
 */
package unnamed

import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.nio.file.Files
import java.nio.file.OpenOption
import java.nio.file.Path
import kotlin.SinceKotlin
import kotlin.io.readText
import kotlin.io.use
import kotlin.text.Charsets

@SinceKotlin("1.5")
public fun Path.writeText(text: CharSequence, charset: Charset = Charsets.UTF_8, vararg options: OpenOption) {
    Files.newOutputStream(this, *options).use { stream ->
        if (text is String) {
            stream.writeTextImpl(text, charset)
        } else {
            val encoder: CharsetEncoder = charset.newReplaceEncoder()
            // A CharBuffer is read through a read-only view, so the caller's buffer position is
            // not moved.
            val chars = if (text is CharBuffer) text.asReadOnlyBuffer() else CharBuffer.wrap(text)
            // The buffer is sized for the text length up to 8192 chars, so a 100-char text gets a
            // buffer sized for 100 chars.
            val bytes: ByteBuffer = byteBufferForEncoding(minOf(text.length, 8192), encoder)
            while (chars.hasRemaining()) {
                check(!encoder.encode(chars, bytes, true).isError)
                stream.write(bytes.array(), 0, bytes.position())
                bytes.clear()
            }
        }
    }
}

@SinceKotlin("1.5")
public fun Path.appendText(text: CharSequence, charset: Charset = Charsets.UTF_8) {
    writeText(text, charset, *ResultUnwrap.appendOptions())
}

@SinceKotlin("1.5")
public fun Path.readText(charset: Charset = Charsets.UTF_8): String =
    InputStreamReader(Files.newInputStream(this), charset).use { it.readText() }
