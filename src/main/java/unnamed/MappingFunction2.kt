/*
 * Runs one of thirty small bodies, chosen by caseId, each applied to the constructor's target and
 * the single argument passed to invoke. Each branch first checks with require that target has the
 * type it expects, so a mismatch throws IllegalArgumentException. It then casts value, which
 * throws ClassCastException on a wrong argument. Some branches build a string or a copied message
 * and return it, while others change Compose state, bind views or start an activity and return
 * Unit. The instance holds no state beyond target and caseId, so the same object can be invoked
 * repeatedly.
 */
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.BorderModifierNode
import androidx.compose.foundation.`BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.`BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.selectionHandleInfoKey
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.PositionalThreshold
import androidx.compose.material3.BottomAppBarScrollBehavior
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.TooltipState
import androidx.compose.material3.internal.`BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$lambda$5$0$$inlined$onDispose$1`
import androidx.compose.material3.internal.`BasicTooltipKt$BasicTooltipBox$lambda$2$0$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.sqlite.db.SupportSQLiteDatabase

import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.ask.AskAnswerParser
import com.velvino.core.ask.AskArticle
import com.velvino.core.ask.AskAttachment
import com.velvino.core.ask.AskBottomSheet
import com.velvino.core.ask.askStatusDisplayText
import com.velvino.core.ask.AskEvent
import com.velvino.core.ask.AskMessage
import com.velvino.core.ask.sortRelatedLatestFirst
import com.velvino.core.config.model.BellwetherData
import com.velvino.core.config.model.BigAnnouncementModel
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.adapters.BellwetherParentAdapter
import com.velvino.core.ui.adapters.BigAnnouncementHolder
import com.velvino.core.ui.adapters.ChannelListViewHolder
import com.velvino.core.ui.authordetail.AuthorNewsListFragment
import com.velvino.core.ui.authordetail.AuthorVideoListFragment
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorNewsFeed
import com.velvino.core.ui.compose.CardShareController
import com.velvino.core.video.ui.VideoPlayActivity

import java.util.Locale

import kotlinx.serialization.json.JsonElement

// Shared function class: caseId selects which small lambda body runs against target.
class MappingFunction2(
    private val target: Any?,
    private val caseId: Int,
) : Function1<Any?, Any?> {
    /**
     * The return type is Any? because results differ per branch: strings, copied messages, dispose
     * handles, delegated results or Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (caseId) {
            0 -> {
                require(target is AbstractCollection<*>)
                // A collection that contains itself is printed as a placeholder, so rendering its
                // elements does not recurse into its own toString without end.
                return if (value === target) "(this Collection)" else value.toString()
            }
            1 -> {
                require(target is TagJsonEmitter)
                // Writes the JSON element under whatever tag is current on the emitter at call
                // time.
                target.write(tag = target.currentTag, value = value as JsonElement)
                return Unit
            }
            2 -> {
                require(target is AbstractMap<*, *>)
                value as Map.Entry<*, *>
                // Renders one entry as key=value, so key "a" with value 1 gives "a=1"; a key or
                // value that is the map itself becomes a placeholder to stop recursion.
                return buildString {
                    append(if (value.key === target) "(this Map)" else value.key)
                    append('=')
                    append(if (value.value === target) "(this Map)" else value.value)
                }
            }
            3 -> {
                require(target is ImageController)
                // Hands the context menu builder scope to target.build and returns whatever it
                // produces.
                return target.build(value as TextContextMenuBuilderScope)
            }
            4 -> {
                require(target is OffsetProvider)
                value as SemanticsPropertyReceiver
                // Publishes cursor handle info on the semantics node, with the position read fresh
                // from target.provide() each time this runs, anchored at the middle and with the
                // final flag set to true.
                value[selectionHandleInfoKey] = SelectionHandleInfo(
                    Handle.Cursor,
                    target.provide(),
                    SelectionHandleAnchor.Middle,
                    true,
                )
                return Unit
            }
            5 -> {
                require(target is BottomAppBarState)
                value as AnimationScope<Float, AnimationVector1D>
                // Copies each animated frame value into the bar's height offset, so the offset
                // follows the animation step by step.
                target.heightOffset = value.value
                return Unit
            }
            6 -> {
                require(target is BottomAppBarScrollBehavior)
                value as Float
                val state = target.state
                // Subtracts the delta from the current offset: an offset of -20 and a value of 5
                // gives -25.
                state.heightOffset = state.heightOffset - value
                return Unit
            }
            7 -> {
                require(target is AskBottomSheet)
                value as AskAttachment
                val url = value.url
                // An attachment without a URL is ignored and nothing is opened.
                if (url != null) {
                    target.openExternalLink(url)
                }
                return Unit
            }
            8 -> {
                require(target is AskEvent.Status)
                value as AskMessage
                // The status text is shown only while no answer has arrived; once the answer is
                // non-empty the message is returned unchanged.
                return if (value.isAnswerEmpty()) {
                    value.copy(statusText = askStatusDisplayText(target.code))
                } else {
                    value
                }
            }
            9 -> {
                require(target is AskEvent.Attachment)
                value as AskMessage
                val attachment = target.attachment
                // Keeps the attachment only when it has data, otherwise sets it to null, and in
                // both cases resets the failed flag.
                return value.copy(
                    attachment = if (attachment.hasData) attachment else null,
                    isFailed = false,
                )
            }
            10 -> {
                require(target is AskAnswerParser.Result)
                value as AskMessage
                // Replaces the answer and clears the status; new follow-up questions win, but an
                // empty list from the parser keeps the ones already on the message.
                return value.copy(
                    answer = target.answer,
                    statusText = null,
                    followUpQuestions = target.questions.ifEmpty { value.followUpQuestions },
                )
            }
            11 -> {
                require(target is AskEvent.RelevantArticles)
                value as AskMessage
                // Takes the displayable articles from the event and adds back the videos the
                // message already has, so an articles update does not drop videos; the merged list
                // is sorted latest first.
                return value.copy(
                    relevantArticles = (target.articles.filter(AskArticle::isDisplayable) +
                        value.relevantArticles.filter(AskArticle::isVideo)).sortRelatedLatestFirst(),
                    statusText = null,
                )
            }
            12 -> {
                require(target is AskEvent.RelevantVideos)
                value as AskMessage
                // Mirror of the articles case: stored non-video entries stay and the videos are
                // replaced by the event's displayable ones, so two stored articles, one stored
                // video and three displayable event videos give five entries, sorted latest first.
                return value.copy(
                    relevantArticles = (value.relevantArticles.filterNot(AskArticle::isVideo) +
                        target.videos.filter(AskArticle::isDisplayable)).sortRelatedLatestFirst(),
                    statusText = null,
                )
            }
            13 -> {
                require(target is AskEvent.FollowUpQuestions)
                value as AskMessage
                // Unlike the parser case, the event's list replaces the follow-ups outright, even
                // when it is empty.
                return value.copy(followUpQuestions = target.questions)
            }
            14 -> {
                require(target is AskEvent.Warning)
                value as AskMessage
                // A warning ends the status phase: the status text is cleared and the warning
                // message is set.
                return value.copy(
                    statusText = null,
                    warningMessage = target.message,
                )
            }
            15 -> {
                require(target is AuthorNewsListFragment)
                value as UIModelAuthorNewsFeed
                // Delegates the feed model to the fragment and returns its result.
                return target.handleNewsFeed(value)
            }
            16 -> {
                require(target is AuthorVideoListFragment)
                value as NewsItems
                val hostActivity = target.activity
                // With no host activity nothing is launched and no recirculation source is
                // recorded.
                if (hostActivity != null) {
                    if (hostActivity is BaseActivity) {
                        // Interaction counting applies only to hosts that are BaseActivity.
                        hostActivity.setInteractionCount()
                    }

                    val intentVideoPlay =
                        Intent(target.activity, VideoPlayActivity::class.java)
                    // Each video field of the item is copied into the extras under its own key for
                    // the player screen.
                    val bundle = Bundle()
                    bundle.putString("video_item_title", value.title)
                    bundle.putString(
                        "video_item_desc",
                        value.description
                    )
                    bundle.putString(
                        "video_item_path",
                        value.mediaFilePath
                    )
                    bundle.putString(
                        "video_item_image",
                        value.media_fullImage
                    )
                    bundle.putString("video_item_link", value.link)
                    bundle.putString("video_item_id", value.id)
                    bundle.putString("video_item_pubdate", value.pubDate)
                    bundle.putString("video_item_duration", value.media_duration)
                    // This launch comes from the author screen rather than search, so the flag is
                    // fixed to false.
                    bundle.putBoolean("is_from_search", false)
                    bundle.putString("video_show_ads", value.media_ads)
                    bundle.putString("video_media_category", value.media_category)
                    bundle.putString("video_keywords", value.media_keyword)
                    bundle.putString("video_show_type", value.mediaShow)
                    bundle.putInt("video_vertical", value.vertical)
                    // Navigation and section positions come from the fragment's view model, not
                    // from the item.
                    bundle.putInt(
                        "navigation_position",
                        target.authorDetailViewModel.mNavPos
                    )
                    bundle.putInt(
                        "section_position",
                        target.authorDetailViewModel.mSecPos
                    )
                    // The bottom tab position is added only when the host is a BaseActivity; other
                    // hosts get no such extra.
                    if (target.activity is BaseActivity) {
                        bundle.putInt(
                            "selected_bottom_nav_pos",
                            (target.activity as BaseActivity).activeBottomTabPos
                        )
                    }
                    intentVideoPlay.putExtras(bundle)
                    // Launched for a result with request code 5000; target.activity is read again
                    // here, hence the safe call.
                    target.activity?.startActivityForResult(
                        intentVideoPlay,
                        5000
                    )
                    // Records the recirculation source only after the launch has been requested.
                    MarfeelAnalyticsHandler.setPendingRecirculationSource("Author Detail")
                }
                return Unit
            }
            17 -> {
                require(target is Locale)
                value as SupportSQLiteDatabase
                // Applies the target locale to the database passed in.
                value.setLocale(target)
                return Unit
            }
            18 -> {
                require(target is BackdropScaffoldState)
                value as Float
                // Converts the PositionalThreshold dimension to pixels inside the scope returned
                // by target.a() and returns that pixel value.
                return with(target.a()) {
                    PositionalThreshold.toPx()
                }
            }
            19 -> {
                require(target is RotationAnimator)
                value as Animatable<*, *>
                // Keeps only the fractional part of the animated value through Kotlin's remainder,
                // which keeps the sign: 2.75 becomes 0.75 and -1.25 becomes -0.25.
                target.rotationState().floatValue =
                    value.value as Float % 1.0f
                return Unit
            }
            20 -> {
                require(target is SweepAnimator)
                value as Animatable<*, *>
                // Same wrap as the rotation case, applied to the sweep state.
                target.sweepState().floatValue =
                    value.value as Float % 1.0f
                return Unit
            }
            21 -> {
                require(target is EdgeToEdgeDialog)
                value as DisposableEffectScope
                // Shows the dialog when the effect enters, then returns the dispose handle bound
                // to the same dialog.
                target.show()
                return `BasicEdgeToEdgeDialog_androidKt$BasicEdgeToEdgeDialog$lambda$5$0$$inlined$onDispose$1`(target)
            }
            22 -> {
                require(target is BasicTextContextMenuProvider)
                value as DisposableEffectScope
                // Returns the dispose handle for the provider; no work is done on entry.
                return `BasicTextContextMenuProviderKt$basicTextContextMenuProvider$lambda$1$0$$inlined$onDispose$1`(target)
            }
            23 -> {
                require(target is TooltipState)
                value as DisposableEffectScope
                // Returns the dispose handle bound to the tooltip state.
                return `BasicTooltipKt$BasicTooltipBox$lambda$2$0$$inlined$onDispose$1`(target)
            }
            24 -> {
                require(target is BasicTooltipState)
                value as DisposableEffectScope
                // Same as the previous case, for the foundation tooltip state.
                return `BasicTooltipKt$BasicTooltipBox$lambda$1$0$$inlined$onDispose$1`(target)
            }
            25 -> {
                require(target is BellwetherParentAdapter.CardVH)
                // Binds the card data on the view holder and returns the bind result.
                return target.bindData(value as BellwetherData)
            }
            26 -> {
                require(target is BigAnnouncementHolder)
                // Binds the announcement model on the holder and returns the bind result.
                return target.bindAnnouncements(value as BigAnnouncementModel)
            }
            27 -> {
                require(target is BorderModifierNode)
                value as CacheDrawScope
                // Passes the node and the draw cache scope to the static helper c and returns its
                // result.
                return BorderModifierNode.c(target, value)
            }
            28 -> {
                require(target is CardShareController)
                value as LayoutCoordinates
                // Window bounds are floats and toInt truncates toward zero, so a left edge of 10.7
                // becomes 10 and each side may shift by up to a pixel.
                val bounds = value.boundsInWindow()
                target.setCardBounds(
                    Rect(
                        bounds.left.toInt(),
                        bounds.top.toInt(),
                        bounds.right.toInt(),
                        bounds.bottom.toInt(),
                    )
                )
                return Unit
            }
            else -> {
                // Any caseId outside 0 to 28, negatives included, falls through to this deep link
                // branch.
                require(target is ChannelListViewHolder)
                return target.openNewsDeepLink(value as NewsItems)
            }
        }
    }
}
