/*
 * Renders an HTML string as a paragraph that opens with a large initial letter. One child text
 * view holds the uppercased first character, a second holds the rest of the first paragraph
 * indented around it, and a third holds all later paragraphs. Fonts, colors, padding and sizes are
 * applied only in the constructor, and only when an AttributeSet is supplied. setHtmlText does the
 * parsing: the cap's measured width plus a gap, together with capDropNo, is passed to a
 * CapLeadingMarginSpan2 over the first body paragraph. Link clicks in that paragraph go to the
 * listener passed to setHtmlText.
 */
package com.velvino.core.ui.captextview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.velvino.core.R
import com.velvino.core.databinding.ViewCapTextViewBinding
import com.velvino.core.nativedetail.util.HtmlUiUtils
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.setTypefaceRegularFont
import com.velvino.core.utils.UiUtil
import java.util.Locale

@SuppressLint("Recycle")
@StabilityInferred(parameters = 0)
class CapTextView : ConstraintLayout {
    /**
     * Always assigned, because every constructor delegates to the three-argument one before any
     * other method can run.
     */
    private lateinit var binding: ViewCapTextViewBinding
    private var isCapText: Boolean = false
    /**
     * Line count handed to CapLeadingMarginSpan2; it becomes 2 when attributes exist but omit
     * capsDropNumber, and stays 0 when the view is built with no AttributeSet.
     */
    private var capDropNo: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewCapTextViewBinding.bind(inflate(context, R.layout.view_cap_text_view, this))
        // All styling lives inside this block, so a view created from code without attributes
        // keeps whatever the inflated layout defines.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CapTextView).run {
                val text = getString(R.styleable.CapTextView_android_text)
                isCapText = getBoolean(R.styleable.CapTextView_isCapText, false)
                capDropNo = getInt(R.styleable.CapTextView_capsDropNumber, 2)

                binding.tvCap.apply {
                    setTypefaceRegularFont(context, binding.tvCap,R.font.eb_garamond_bold)
                    setTextColor(ContextCompat.getColor(context, R.color.spotlight_text_color))
                    // The same horizontal-only padding from dimension resources is used on all
                    // three text views, so their left and right edges line up.
                    setPadding(context.resources.getDimension(R.dimen.native_desc_margin_left).toInt(), 0, context.resources.getDimension(R.dimen.native_desc_margin_right).toInt(), 0)
                   // getDimension already returns pixels, so the size is set with COMPLEX_UNIT_PX
                   // to avoid a second density scaling.
                   val mCapSize=context.resources.getDimension(R.dimen.cap_text_size)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,mCapSize)
                }

                val nativeDescSize=context.resources.getDimension(R.dimen.spotlight_native_description_size)
                binding.tvBody.apply {
                    setTypefaceRegularFont(context, binding.tvBody,R.font.eb_garamond)
                    setTextColor(ContextCompat.getColor(context, R.color.spotlight_text_color))
                    setPadding(context.resources.getDimension(R.dimen.native_desc_margin_left).toInt(), 0, context.resources.getDimension(R.dimen.native_desc_margin_right).toInt(), 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,nativeDescSize)
                    // These calls come after setTextSize, so any size they set is not overwritten
                    // by the resource size; the tvCap call sits in this block but targets tvCap
                    // explicitly.
                    UiUtil.applyDynamicFontSize(binding.tvBody)
                    UiUtil.applyDynamicFontSize(binding.tvCap)
                    // Adds 1 px to each line and multiplies the line height by 1.15.
                    setLineSpacing(1f, 1.15f)
                    setLetterSpacing(-0.005f)
                    // Selectable, long-clickable and focusable together let the reader select and
                    // copy the body text.
                    setTextIsSelectable(true)
                    isLongClickable = true
                    isEnabled = true
                    isFocusable = true
                }

                binding.tvBody2.apply {
                    setTypefaceRegularFont(context, binding.tvBody2,R.font.eb_garamond)
                    setTextColor(ContextCompat.getColor(context, R.color.spotlight_text_color))
                    setPadding(context.resources.getDimension(R.dimen.native_desc_margin_left).toInt(), 0, context.resources.getDimension(R.dimen.native_desc_margin_right).toInt(), 0)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,nativeDescSize)
                    UiUtil.applyDynamicFontSize(binding.tvBody2)
                    setLineSpacing(1f, 1.15f)
                    setLetterSpacing(-0.005f)
                    setTextIsSelectable(true)
                    isLongClickable = true
                    isEnabled = true
                    isFocusable = true
                }
            }
        }
    }

    /**
     * Text that is empty on entry hides the whole view; text that becomes blank only after
     * cleaning and trimming leaves the view visible without setting any new text.
     */
    fun setHtmlText(text: String, inlineLinkClickListener: BaseFragment.OnInlinelinkClickListner) {
        if(text.isNotEmpty()) {
        // Both div removals run before the cap index is found, so the index refers to the cleaned
        // markup.
        val mTxt =
            HtmlUiUtils.removeNdtvRelDivs(HtmlUiUtils.removeQuoteProfileImgDivs(text))
            binding.root.visibility = VISIBLE
            binding.tvCap.visibility = VISIBLE

        val mTxtContent: String = mTxt.trim()
        if (mTxtContent.isNotEmpty()) {
            // The first character of the content is shown separately as the drop cap
            var mIndexStart = 0
            if (mTxtContent.startsWith("<p>")) {
                // 3 is the length of "<p>", so "<p>Hello" gives index 3, the letter H.
                mIndexStart = 3
                } else {
                // Content that does not open with a tag uses its very first character as the
                // cap.
                mIndexStart = if (mTxtContent.startsWith("<")) mTxtContent.indexOf(">") + 1 else 0
            }
            val mIndexEnd = mIndexStart + 1
            // At least one character must follow the opening tag, otherwise substring throws;
            // Locale.ROOT keeps the uppercasing independent of the device language.
            val primary =
                mTxtContent.substring(startIndex = mIndexStart, endIndex = mIndexEnd)
                    .uppercase(Locale.ROOT)
                binding.tvCap.text = primary

                val rect = Rect()
                val paint: Paint = binding.tvCap.paint
                // getTextBounds measures the glyph's drawn bounds, which can be narrower than its
                // advance width; that width plus 20 px becomes the body's leading margin.
                paint.getTextBounds(primary, 0, 1, rect)
                val textPadding: Int = rect.width() + 20
            // For "<p>Ab<br />\nCd", the replace gives "<p>Ab\n\nCd", the split gives ["<p>Ab",
            // "", "Cd"], and the filter keeps ["<p>Ab", "Cd"].
            val mSecondaryContent: List<String> = mTxtContent.replace("<br />", "\n").split("\n")
                .filter { it.isNotBlank() }
               // Collects the paragraphs after the first as raw HTML, which is parsed in a single
               // fromHtml call once the loop ends.
               var ssBuilder: SpannableStringBuilder = SpannableStringBuilder("")

                // The listener is set before the loop, so it is already in place when the URL
                // spans are handed to makeLinkClickable.
                binding.tvBody.setLinkCliclListner(inlineLinkClickListener)
                mSecondaryContent.forEachIndexed { index, mText ->
                    when (index) {
                        0 -> {
                            var mTxt = mText
                            // The range is measured on the whole content, which starts with the
                            // first paragraph: for "<p>Ab", mIndexEnd is 4 and the length is 5,
                            // giving "b". A first paragraph no longer than mIndexEnd, such as
                            // "<p>A", is used whole.
                            if (mIndexEnd < mText.length) {
                                mTxt = mTxtContent.substring(
                                    mIndexEnd,
                                    mText.length
                                )
                            }
                            val ss: Spanned = HtmlCompat.fromHtml(
                                mTxt.replace("<span ", "&lt;span ", true)
                                    .replace("</span>", "&lt;/span&gt;", true),
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            val ssBuilder =
                                SpannableStringBuilder(ss)
                            // The margin span covers the whole first paragraph and receives the
                            // line count and the cap width plus gap.
                            ssBuilder.setSpan(
                                CapLeadingMarginSpan2(
                                    capDropNo,
                                    textPadding
                                ), 0, ssBuilder.length, 0
                            )
                            // Each link produced by fromHtml is passed, together with the builder,
                            // to makeLinkClickable.
                            val urls: Array<URLSpan> =
                                ssBuilder.getSpans(0, ssBuilder.length, URLSpan::class.java)
                            for (urlSpan in urls) {
                                binding.tvBody.makeLinkClickable(ssBuilder, urlSpan, false)
                            }
                            val spans: Array<ImageSpan> =
                                ssBuilder.getSpans(0, ssBuilder.length, ImageSpan::class.java)
                            // Each image keeps its ImageSpan and gains an ImageSourceSpan with the
                            // same range and flags, so tapping the image opens its source.
                            for (span in spans) {
                                val flags: Int = ssBuilder.getSpanFlags(span)
                                val start: Int = ssBuilder.getSpanStart(span)
                                val end: Int = ssBuilder.getSpanEnd(span)
                                ssBuilder.setSpan(ImageSourceSpan(span, span.source), start, end, flags)
                            }
                            // Only this view gets the margin, link and image spans; tvBody2
                            // receives a plain fromHtml result.
                            binding.tvBody.text = ssBuilder
                        }

                        // Both this branch and the else branch prefix each later paragraph with
                        // "<br />", so ["<p>Ab", "Cd", "Ef"] collects "<br />Cd<br />Ef".
                        1 -> {
                            if (!mText.isBlank()) {
                                ssBuilder.append("<br />$mText")
                            }
                        }
                        else -> {
                            if (!mText.isBlank()) {
                                ssBuilder.append("<br />$mText")
                            }
                        }
                    }
                }
                // tvBody2 is shown even when there is only one paragraph, in which case it
                // receives empty text; its links are not passed through makeLinkClickable.
                binding.tvBody2.visibility = VISIBLE
                val ss: Spanned = HtmlCompat.fromHtml(ssBuilder.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                binding.tvBody2.text = ss
            }
         }
            else{
                // Reached only when the text passed in is empty.
                binding.root.visibility= GONE
            }
        }

}
