package com.velvino.core.ask

import org.json.JSONArray
import org.json.JSONObject

/**
 * Streaming-tolerant parser for the model's wrapped response:
 *   {"answer": "...", "questions": ["...", "..."]}
 *
 *  1. Strip leading whitespace.
 *  2. If it looks like JSON, try parsing the whole buffer.
 *  3. While streaming, the JSON is incomplete. We fall back to a regex hunt
 *     for the value of the "answer" key so the UI can show partial text.
 */
object AskAnswerParser {

    data class Result(
        val answer: String,
        val questions: List<String>,
    )

    private val ANSWER_KEY   = Regex("\"answer\"\\s*:\\s*\"")
    private val QUESTIONS_KEY = Regex("\"questions\"\\s*:\\s*(\\[[\\s\\S]*?])")

    fun parse(accumulated: String): Result {
        val trimmed = accumulated.trimStart()
        /**
         * Anything not opening with a brace is plain text; the untrimmed original is returned.
         */
        if (!trimmed.startsWith("{")) {
            // Plain text response: return it unchanged.
            return Result(answer = accumulated, questions = emptyList())
        }

        // Try full-JSON parse first (works once the closing brace arrives).
        try {
            val obj = JSONObject(trimmed)
            val ans = obj.optString("answer", "")
            // A complete object without "answer" falls through; the key search then fails, giving
            // an empty result.
            if (obj.has("answer")) {
                val qs = obj.optJSONArray("questions").toStringList()
                return Result(ans, qs)
            }
        } catch (_: Throwable) { /* incomplete — fall through */ }

        // Streaming fallback: pull the in-progress string value of "answer".
        val ansStart = ANSWER_KEY.find(trimmed) ?: return Result("", emptyList())

        // Walk forward gathering characters until an unescaped closing quote.
        val sb = StringBuilder()
        /**
         * range.last is the value's opening quote, so scanning starts at its first character.
         */
        var i = ansStart.range.last + 1
        while (i < trimmed.length) {
            val c = trimmed[i]
            // Escape pairs are copied intact so an escaped quote never ends the value; a trailing
            // lone backslash makes decoding fall back to raw text.
            when (c) {
                '\\' -> if (i + 1 < trimmed.length) { sb.append(c); sb.append(trimmed[i + 1]); i += 2 } else { sb.append(c); i++ }
                '"'  -> { i++; break }
                else -> { sb.append(c); i++ }
            }
        }
        /**
         * Example: the raw characters a\"b\n decode to a"b plus a newline.
         */
        val partialAnswer = decodeJsonString(sb.toString())

        /**
         * The lazy match ends at the first ']'; an unparseable array yields an empty list.
         */
        val questions = QUESTIONS_KEY.find(trimmed)?.groupValues?.getOrNull(1)?.let {
            try { JSONArray(it).toStringList() } catch (_: Throwable) { null }
        } ?: emptyList()

        return Result(partialAnswer, questions)
    }

    private fun decodeJsonString(s: String): String {
        // Unescape by wrapping in a JSON array and reparsing; keep the raw text on failure.
        return try {
            JSONArray("[\"$s\"]").getString(0)
        } catch (_: Throwable) {
            s
        }
    }
}

fun JSONArray?.toStringList(): List<String> {
    if (this == null) return emptyList()
    val out = ArrayList<String>(length())
    for (i in 0 until length()) {
        // Blank entries are dropped, so the result can be shorter than the array.
        val s = optString(i).takeIf { it.isNotBlank() } ?: continue
        out.add(s)
    }
    return out
}
