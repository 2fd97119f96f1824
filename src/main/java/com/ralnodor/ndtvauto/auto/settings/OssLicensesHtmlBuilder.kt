package com.ralnodor.ndtvauto.auto.settings

/**
 * Combines the license metadata and the concatenated license texts into a single
 * self-contained HTML document.
 *
 * The metadata lists one entry per (library, offset, length) slice; the licenses
 * blob is the concatenated raw text. We slice UTF-8 bytes between offsets and emit one
 * <pre> block per unique license text, headed by every library name that uses it.
 */
internal object OssLicensesHtmlBuilder {

    internal data class Entry(val name: String, val start: Int, val length: Int)

    private const val HEADER =
        "<!DOCTYPE html>\n" +
        "<html lang=\"en\">\n" +
        "<head>\n" +
        "    <meta charset=\"UTF-8\">\n" +
        "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
        "    <title>Open-Source Notices</title>\n" +
        "    <style>\n" +
        "        :root { color-scheme: dark; }\n" +
        "        body { font-family: sans-serif; padding: 16px; background: #121212; color: #e0e0e0; }\n" +
        "        h1 { font-size: 1.4em; color: #ffffff; }\n" +
        "        .lib { margin-bottom: 28px; }\n" +
        "        .names { font-size: 0.95em; color: #ffffff; font-weight: 600; margin: 0 0 6px; }\n" +
        "        pre {\n" +
        "            font-size: 0.8em; color: #b0b0b0; white-space: pre-wrap; word-wrap: break-word;\n" +
        "            background: #1e1e1e; padding: 12px; border-radius: 6px; margin: 0;\n" +
        "        }\n" +
        "        a { color: #80cbc4; }\n" +
        "    </style>\n" +
        "</head>\n" +
        "<body>\n" +
        "<h1>Open-Source Notices</h1>\n"

    private const val FOOTER = "</body>\n</html>\n"

    /**
     * [metadata] is the license metadata text.
     * [licenses] is the raw byte stream of the license texts (NOT decoded — offsets are
     * in bytes, not chars).
     */
    fun build(metadata: String, licenses: ByteArray): String {
        // Group library names by their (start, length) slice so duplicates collapse into
        // one block with a multi-line heading.
        val grouped: Map<Pair<Int, Int>, MutableList<String>> = buildMap {
            // Keeps insertion order, so blocks appear in the order each slice is first seen in the
            // metadata.
            parse(metadata).forEach { entry ->
                getOrPut(entry.start to entry.length) { mutableListOf() }.add(entry.name)
            }
        }

        return buildString {
            append(HEADER)
            for ((slice, names) in grouped) {
                val (start, length) = slice
                // A non-positive length or an out-of-range slice yields an empty block instead of
                // throwing, and its names are still listed. For example, start 10 with length 5
                // needs at least 15 bytes.
                val text = if (length <= 0 || start < 0 || start + length > licenses.size) {
                    ""
                } else {
                    sliceUtf8(licenses, start, length)
                }
                append("<div class=\"lib\"><p class=\"names\">")
                append(names.joinToString("<br>") { escapeHtml(it) })
                append("</p><pre>")
                // License text is escaped too, so angle brackets inside it show literally within
                // the pre block.
                append(escapeHtml(text))
                append("</pre></div>\n")
            }
            append(FOOTER)
        }
    }

    internal fun parse(metadata: String): List<Entry> =
        metadata.lineSequence()
            .mapNotNull { line ->
                if (line.isEmpty()) return@mapNotNull null
                // Only the last two fields are numbers. Earlier fields are rejoined, so
                // "a;b;12;40" gives name "a;b", start 12, length 40.
                val parts = line.split(';')
                // Empty lines, lines with fewer than three fields and non-numeric offsets are
                // skipped silently.
                if (parts.size < 3) return@mapNotNull null
                val start = parts[parts.size - 2].toIntOrNull() ?: return@mapNotNull null
                val length = parts[parts.size - 1].toIntOrNull() ?: return@mapNotNull null
                val name = parts.subList(0, parts.size - 2).joinToString(";")
                Entry(name, start, length)
            }
            .toList()

    /** Slice a possibly non-ASCII UTF-8 blob by *byte* offsets. */
    internal fun sliceUtf8(bytes: ByteArray, start: Int, length: Int): String =
        String(bytes, start, length, Charsets.UTF_8)

    /**
     * Ampersand must be replaced first, or the entities added by the later replacements would be
     * escaped again. Every escaped value here lands in element text, not attributes.
     */
    private fun escapeHtml(s: String): String = s
        .replace("&", "&amp;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
}
