package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.CardListAdapter
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.utils.UiUtil

/**
 * Renders the horizontal card header via [WidgetHeader], with logo and title redirect callbacks bound
 * to the [CardListAdapter.HorizontalCardViewHolder].
 *
 * @property hasLogo Whether to render the logo.
 * @property logoText Logo passed to the header when [hasLogo] is set.
 * @property newsItem Config item driving the headers and redirect callbacks.
 * @property hasTitle Whether to render the title.
 * @property hasSubtitle Together with [hasLogo] / [hasTitle], enables the logo / title redirects and the
 *   combined title-with-subtitle flag.
 * @property viewHolder Holder the redirect actions open callbacks from.
 * @property context Context used to open the redirects.
 * @property cardAdapter Adapter the redirect actions dispatch through.
 */
internal class HorizontalCardWidgetContent(
    private val hasLogo: Boolean,
    private val logoText: String,
    private val newsItem: NewsItems,
    private val hasTitle: Boolean,
    private val hasSubtitle: Boolean,
    private val viewHolder: CardListAdapter.HorizontalCardViewHolder,
    private val context: Context,
    private val cardAdapter: CardListAdapter,
) {
    @Composable
    operator fun invoke() {
        // Logo and logo height are both null unless hasLogo is set; a missing title becomes an
        // empty header, not null.
        WidgetHeader(
            logoUrl = if (hasLogo) logoText
            else null,
            logoHeight = if (hasLogo) resolveWidgetLogoHeight(newsItem.widgetheight)
            else null,
            title = if (hasTitle) UiUtil.getFromHtml(newsItem.title).toString() else "",
            description = if (!TextUtils.isEmpty(newsItem.subtitle)) {
                // The subtitle shows whenever it is non-empty, independent of hasSubtitle;
                // TextUtils.isEmpty treats null and "" alike, so both yield "".
                UiUtil.getFromHtml(newsItem.subtitle).toString()
            } else {
                ""
            },
            titleFontRes = R.font.menu_font_bold,
            descriptionFontRes = R.font.menu_font,
            titleSize = dimensionResource(R.dimen._20ssp).value.sp,
            descriptionSize = dimensionResource(R.dimen._11ssp).value.sp,
            showArrow = hasTitle && hasSubtitle,
            showShareIcon = false,
            values = PaddingValues(horizontal = dimensionResource(R.dimen._12sdp)),
            onLogoClick = if (hasLogo && hasSubtitle) {
                // The action is rebuilt only when one of these four keys changes, and otherwise
                // kept across recompositions.
                remember(
                    viewHolder,
                    newsItem,
                    context,
                    cardAdapter,
                ) {
                    // The trailing 0 marks this as the logo action; the title action passes 1 with
                    // the same other arguments.
                    SectionRedirectAction(
                        viewHolder,
                        newsItem,
                        context,
                        cardAdapter,
                        0,
                    )
                }
            } else {
                // Without both logo and subtitle the logo gets no redirect at all.
                null
            },
            onTitleClick = if (hasTitle && hasSubtitle) {
                remember(
                    viewHolder,
                    newsItem,
                    context,
                    cardAdapter,
                ) {
                    SectionRedirectAction(
                        viewHolder,
                        newsItem,
                        context,
                        cardAdapter,
                        1,
                    )
                }
            } else {
                // Unlike the logo, the title never gets null here: without both title and subtitle
                // it gets ComposeCallbackLambda(3) instead.
                remember { ComposeCallbackLambda(3) }
            },
            onShareClick = remember { ComposeCallbackLambda(4) },
        )
    }
}
