/*
 * Turns answer text into a flat list of blocks in one pass over its lines, and leaves each block's
 * text to inlineSpans for its bold, italic, code and link runs. parse calls preprocess first, so
 * every line rule below sees only "\n" breaks and no "<br>" tags. Plain lines gather in a shared
 * paragraph buffer, and any other block or a blank line closes that buffer first, so the text
 * keeps its order.
 */
package com.velvino.core.ask

/**
 * Splits an AI answer's markdown into the blocks and inline spans that AskMarkdownText draws.
 */
object AskMarkdown {

    sealed class Block {
        data class Heading(val level: Int, val text: String) : Block()
        data class Paragraph(val text: String) : Block()
        data class Bullet(val indent: Int, val text: String) : Block()
        data class Numbered(val indent: Int, val number: Int, val text: String) : Block()
        data class Quote(val text: String) : Block()
        data class Code(val code: String) : Block()
        data object Divider : Block()
    }

    data class Span(
        val text: String,
        val bold: Boolean = false,
        val italic: Boolean = false,
        val code: Boolean = false,
        val link: String? = null,
    )

    private val HEADING = Regex("^(#{1,6})\\s+(.*)$")
    private val BULLET = Regex("^(\\s*)[-*+]\\s+(.*)$")
    private val NUMBERED = Regex("^(\\s*)(\\d+)[.)]\\s+(.*)$")
    /**
     * Three or more of one mark, with spaces allowed between them: "* * *" and "---" match, "-*-"
     * does not.
     */
    private val DIVIDER = Regex("^\\s*([-*_])(\\s*\\1){2,}\\s*$")
    /**
     * The ** and __ choices come before the single * so that "**a**" is one bold run, not italic
     * text with stray stars.
     */
    private val INLINE = Regex("\\*\\*(.+?)\\*\\*|__(.+?)__|\\*(.+?)\\*|`(.+?)`|\\[(.+?)]\\((\\S+?)\\)")

    /** Line endings and HTML line breaks as plain newlines, the text trimmed. */
    fun preprocess(text: String): String =
        text.replace("\r\n", "\n").replace('\r', '\n')
            .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")
            .trim()

    fun parse(markdown: String): List<Block> {
        val blocks = ArrayList<Block>()
        val paragraph = StringBuilder()
        fun flush() {
            // A buffer of only whitespace is dropped instead of becoming an empty paragraph.
            if (paragraph.isNotBlank()) blocks.add(Block.Paragraph(paragraph.toString().trim()))
            paragraph.setLength(0)
        }
        val lines = preprocess(markdown).lines()
        var i = 0
        while (i < lines.size) {
            val line = lines[i]
            val trimmed = line.trim()
            when {
                // The fence branch is checked first so lines inside a code block are never read as
                // headings or bullets; a fence that is never closed takes every line to the end.
                trimmed.startsWith("```") -> {
                    flush()
                    val code = StringBuilder()
                    i++
                    while (i < lines.size && !lines[i].trim().startsWith("```")) {
                        if (code.isNotEmpty()) code.append('\n')
                        code.append(lines[i])
                        i++
                    }
                    blocks.add(Block.Code(code.toString()))
                }
                trimmed.isEmpty() -> flush()
                // Checked before BULLET, since "* * *" would also match as a bullet.
                DIVIDER.matches(line) -> { flush(); blocks.add(Block.Divider) }
                HEADING.matches(trimmed) -> {
                    flush()
                    val m = HEADING.find(trimmed)!!
                    // "### Notes" gives Heading(3, "Notes"); seven hashes, or no space after them,
                    // fails the match and the line stays paragraph text.
                    blocks.add(Block.Heading(m.groupValues[1].length, m.groupValues[2].trim()))
                }
                trimmed.startsWith(">") -> {
                    flush()
                    blocks.add(Block.Quote(trimmed.removePrefix(">").trim()))
                }
                BULLET.matches(line) -> {
                    flush()
                    val m = BULLET.find(line)!!
                    // The indent level is the leading whitespace count over two, so four spaces
                    // give 1, three give 1 and one gives 0.
                    blocks.add(Block.Bullet(m.groupValues[1].length / 2, m.groupValues[2].trim()))
                }
                NUMBERED.matches(line) -> {
                    flush()
                    val m = NUMBERED.find(line)!!
                    blocks.add(Block.Numbered(m.groupValues[1].length / 2, m.groupValues[2].toInt(), m.groupValues[3].trim()))
                }
                else -> {
                    if (paragraph.isNotEmpty()) paragraph.append('\n')
                    paragraph.append(trimmed)
                }
            }
            // After a code block this steps past the closing fence line.
            i++
        }
        flush()
        return blocks
    }

    fun inlineSpans(text: String): List<Span> {
        val spans = ArrayList<Span>()
        var last = 0
        for (m in INLINE.findAll(text)) {
            // Text between matches becomes a plain span, so "a **b** c" gives "a ", bold "b" and "
            // c".
            if (m.range.first > last) spans.add(Span(text.substring(last, m.range.first)))
            val g = m.groupValues
            spans.add(
                when {
                    // Groups that did not take part come back empty, so the first non-empty one
                    // shows which pattern matched; markup nested inside a match stays literal.
                    g[1].isNotEmpty() -> Span(g[1], bold = true)
                    g[2].isNotEmpty() -> Span(g[2], bold = true)
                    g[3].isNotEmpty() -> Span(g[3], italic = true)
                    g[4].isNotEmpty() -> Span(g[4], code = true)
                    else -> Span(g[5], link = g[6])
                },
            )
            last = m.range.last + 1
        }
        if (last < text.length) spans.add(Span(text.substring(last)))
        return spans
    }
}
