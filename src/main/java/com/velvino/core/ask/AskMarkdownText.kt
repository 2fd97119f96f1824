/*
 * Turns a markdown answer into Compose UI by parsing it once into blocks with AskMarkdown.parse
 * and laying each block out in a Column. Each block's text is converted by annotated, which styles
 * inline spans and tags link spans with TAG_URL string annotations. ClickableAnswerText then reads
 * those annotations back and attaches clickable link annotations that pass the url to onLinkClick.
 * Because of this, annotated must run before ClickableAnswerText for links to respond. Headings go
 * through a plain Text, so only paragraphs, bullets, numbered items and quotes get click handlers,
 * although heading links keep their link styling.
 */
package com.velvino.core.ask

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Renders an AI answer's markdown to Compose for display.
 *
 * Headings, bullets, blockquotes, horizontal rules, inline emphasis
 * (**bold** / *italic* / `code` / [text](url)). Links are tappable —
 * tapping dispatches the URL via the [onLinkClick] callback.
 */
const val TAG_URL = "ask_url"

/**
 * Code blocks show block.code as raw monospace text with no inline styling, while every other
 * block goes through annotated.
 */
@Composable
fun AskMarkdownText(
    markdown: String,
    colors: AskColors,
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit,
) {
    // Keyed on the markdown string, so parsing reruns only when the text changes, and
    // recompositions with the same answer reuse the same block list.
    val blocks = remember(markdown) { AskMarkdown.parse(markdown) }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        blocks.forEachIndexed { index, block ->
            if (index > 0) {
                // The gap goes above every block except the first. A divider gets 12dp above it,
                // while the block following a divider gets the usual 8dp.
                Spacer(Modifier.height(if (block is AskMarkdown.Block.Divider) 12.dp else 8.dp))
            }
            when (block) {
                is AskMarkdown.Block.Heading -> {
                    val content = annotated(block.text, colors)
                    Text(
                        text = content,
                        color = colors.answerText,
                        fontSize = when (block.level) {
                            // Sizes step down by level. For example, level 2 gives 18sp, and any
                            // level not listed, such as 4 or 0, falls through to 15sp, the body
                            // size.
                            1 -> 20.sp
                            2 -> 18.sp
                            3 -> 16.sp
                            else -> 15.sp
                        },
                        fontWeight = FontWeight.Bold,
                        lineHeight = 26.sp,
                    )
                }
                is AskMarkdown.Block.Paragraph -> {
                    val content = annotated(block.text, colors)
                    ClickableAnswerText(content, colors, onLinkClick)
                }
                is AskMarkdown.Block.Bullet -> {
                    // Nesting is 14dp per indent step, so indent 2 gives 28dp of start padding.
                    // Compose padding rejects negative values, so indent must not be negative.
                    Row(
                        modifier = Modifier.padding(start = (block.indent * 14).dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The marker uses the same 15sp size and 24sp line height as
                        // ClickableAnswerText, so with top alignment it sits level with the first
                        // line of the item.
                        Text(
                            text = "•",
                            color = colors.answerText,
                            fontSize = 15.sp,
                            lineHeight = 24.sp,
                        )
                        Spacer(Modifier.width(8.dp))
                        val content = annotated(block.text, colors)
                        ClickableAnswerText(content, colors, onLinkClick)
                    }
                }
                is AskMarkdown.Block.Numbered -> {
                    Row(
                        modifier = Modifier.padding(start = (block.indent * 14).dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Shows the parsed number rather than the block's position, so numbering
                        // follows the source text.
                        Text(
                            text = "${block.number}.",
                            color = colors.answerText,
                            fontSize = 15.sp,
                            lineHeight = 24.sp,
                        )
                        Spacer(Modifier.width(8.dp))
                        val content = annotated(block.text, colors)
                        ClickableAnswerText(content, colors, onLinkClick)
                    }
                }
                is AskMarkdown.Block.Quote -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // The accent bar has a fixed 20dp height and does not stretch with the
                        // text. On multi-line quotes it spans roughly the first 24sp line.
                        Box(
                            modifier = Modifier
                                .width(3.dp)
                                .height(20.dp)
                                .clip(RoundedCornerShape(2.dp))
                                .background(colors.accent),
                        )
                        Spacer(Modifier.width(10.dp))
                        val content = annotated(block.text, colors)
                        ClickableAnswerText(content, colors, onLinkClick)
                    }
                }
                is AskMarkdown.Block.Code -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(8.dp))
                            .background(colors.codeBackground)
                            .padding(12.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // horizontalScroll gives the Text unbounded width, so long code lines stay
                        // on one line and scroll sideways instead of wrapping.
                        Text(
                            text = block.code,
                            modifier = Modifier.horizontalScroll(rememberScrollState()),
                            color = colors.answerText,
                            fontSize = 13.sp,
                            fontFamily = FontFamily.Monospace,
                            lineHeight = 20.sp,
                        )
                    }
                }
                // Divider is matched by equality rather than a type check, since it is a single
                // object with no payload.
                AskMarkdown.Block.Divider -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(colors.divider),
                    )
                }
            }
        }
    }
}

@Composable
private fun ClickableAnswerText(
    text: AnnotatedString,
    colors: AskColors,
    onLinkClick: (String) -> Unit,
) {
    // Turn each TAG_URL string annotation into a LinkAnnotation.Clickable
    // so links dispatch their url to the caller on tap.
    val linkedText = remember(text, colors.link) {
        // Copies the styled text with its existing annotations, then adds a link over the same
        // range as each TAG_URL annotation.
        buildAnnotatedString {
            append(text)
            // range.item holds the url pushed by annotated. It serves as both the link tag and the
            // value passed to onLinkClick.
            text.getStringAnnotations(TAG_URL, 0, text.length).forEach { range ->
                addLink(
                    LinkAnnotation.Clickable(
                        tag = range.item,
                        linkInteractionListener = { onLinkClick(range.item) },
                    ),
                    start = range.start,
                    end = range.end,
                )
            }
        }
    }
    // The base color applies to unstyled text only; span colors set in annotated override it for
    // links.
    Text(
        text = linkedText,
        color = colors.answerText,
        fontSize = 15.sp,
        lineHeight = 24.sp,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Composable only so it can remember the built string. It is rebuilt when the text or the link
 * color changes.
 */
@Composable
private fun annotated(text: String, colors: AskColors): AnnotatedString {
    // Emit a SpanStyle per inline span for bold/italic/code/link
    // rendering. Links are also tagged with their url as a TAG_URL
    // string annotation.
    return remember(text, colors.link) {
        buildAnnotatedString {
            // Spans are appended one after another, so each span's offsets start where the
            // previous span ended.
            val spans = AskMarkdown.inlineSpans(text)
            spans.forEach { span ->
                var style = SpanStyle(
                    color = if (span.link != null) colors.link else colors.answerText,
                    fontWeight = if (span.bold) FontWeight.Bold else null,
                    fontStyle = if (span.italic) FontStyle.Italic else null,
                    fontFamily = if (span.code) FontFamily.Monospace else null,
                    textDecoration = if (span.link != null) TextDecoration.Underline else null,
                )
                // Links are styled in the link color with an underline, whatever the span's other
                // flags say.
                if (span.link != null) {
                    // Pushing before the append and popping after it makes the annotation cover
                    // exactly this span's text. For example, after a plain span "see ", a link
                    // span "docs" is tagged over offsets 4 to 8.
                    pushStringAnnotation(
                        tag = TAG_URL,
                        annotation = span.link,
                    )
                    withStyle(style) { append(span.text) }
                    // pop closes the annotation just pushed. Without it, the url would also tag
                    // every span appended afterwards.
                    pop()
                } else {
                    withStyle(style) { append(span.text) }
                }
            }
        }
    }
}
