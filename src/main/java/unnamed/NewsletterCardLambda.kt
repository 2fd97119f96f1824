/*
 * Composable content lambda that draws a newsletter card in one of two layouts, chosen by kind,
 * which each constructor fixes. Both layouts build Column and Box layout nodes by hand and load
 * the newsletter image with Coil only when its URL is non-blank. Each layout ends with
 * subscribePill, tinted by the text colour state. The background and text colour states are read
 * during composition and are also passed to the image load through a remembered
 * ImageColorCallback, so a change to either state makes the card recompose with the new colours.
 * Every node started must be ended in reverse order before the trace event is closed.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import coil3.compose.SingletonAsyncImageKt
import coil3.request.ImageRequest
import coil3.request.ImageRequests_androidKt
import com.velvino.core.R
import com.velvino.core.ui.newsletter.Newsletter
import com.velvino.core.ui.newsletter.NewsletterFragmentKt

class NewsletterCardLambda : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Layout selector. 0 draws an image that fills the width over a solid background, with the
     * pill pinned to the bottom-left. Any other value draws a 16:9 cropped image with a fade, then
     * a title and a description underneath.
     */
    val kind: Int
    val backgroundColor: MutableState<Color>
    val newsletter: Newsletter
    val context: Context
    val textColor: MutableState<Color>
    val showActions: Boolean
    val showShare: Boolean
    val showComments: Boolean
    val onClick: Function0<Unit>
    val enabled: Boolean

    /**
     * Builds the kind 0 layout. The parameter order, with backgroundColor first, is what tells
     * this constructor apart from the kind 1 one, which takes the same types in a different order.
     */
    constructor(
        backgroundColor: MutableState<Color>,
        newsletter: Newsletter,
        context: Context,
        textColor: MutableState<Color>,
        showActions: Boolean,
        showShare: Boolean,
        showComments: Boolean,
        onClick: Function0<Unit>,
        enabled: Boolean
    ) {
        kind = 0
        this.backgroundColor = backgroundColor
        this.newsletter = newsletter
        this.context = context
        this.textColor = textColor
        this.showActions = showActions
        this.showShare = showShare
        this.showComments = showComments
        this.onClick = onClick
        this.enabled = enabled
    }

    /**
     * Draws the card; num carries Compose's change flags for this call. columnScope is not used,
     * since each branch builds its own Column node.
     */
    override fun invoke(columnScope: ColumnScope, composer: Composer, num: Int) {
        when (kind) {
            0 -> {
                // Skips the work when the low bits report that nothing changed. For num = 16, 16
                // and 0x11 is 16, so the first argument is false and the composer may take the
                // skipToGroupEnd path. For num = 17 or num = 1 the masked value is not 16, so the
                // body runs. The second argument passes bit 0 through.
                if (composer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    // Tracing is recorded only while a trace is in progress; the matching
                    // traceEventEnd is at the close of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2005053344, num, -1, "com.velvino.core.ui.newsletter.HeroNewsletterCard.<anonymous> (NewsletterFragment.kt:594)")
                    }
                    val modifier = Modifier.Companion
                    val top = Arrangement.INSTANCE.getTop()
                    val horizontalAlignment = Alignment.Companion
                    // Column policy that stacks children from the top and aligns them to the start
                    // edge.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontalAlignment.getStart(), composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals = composer.getCurrentCompositionLocalMap()
                    val columnModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnFactory = nodeCompanion.getConstructor()
                    // A layout node needs an applier; without one, invalidApplier is reached
                    // before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // On the first composition (inserting) a new layout node is built from the
                    // factory; on later passes the existing node is reused through useNode. These
                    // calls must therefore come in the same order on every pass.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    // Writes the measure policy, the composition locals, the composite key hash
                    // and the materialized modifier onto the new or reused node through the
                    // updater.
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    Updater.set_impl_2(columnUpdater, columnModifier, CompositeKeySetup.applyKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                    // 14dp gap above the image area.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(14.0f)), composer, 6)
                    // The image box fills the width and is painted with the current background
                    // colour. Reading getValue here subscribes this composition to that state.
                    val boxModifier = BackgroundKt.`background_bw27NRU$default`(SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null), backgroundColor.getValue().unbox_impl(), null, 2, null)
                    // Top-start box policy with propagateMinConstraints set to false, so the image
                    // and the pill box are measured on their own and sit at the top-left unless
                    // they are aligned.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(horizontalAlignment.getTopStart(), false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals = composer.getCurrentCompositionLocalMap()
                    val boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier)
                    val boxFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                    Updater.set_impl_2(boxUpdater, boxMaterialized, CompositeKeySetup.applyKeyHash(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater))
                    val boxScope: BoxScope = BoxScopeInstance.INSTANCE
                    val imageUrl = newsletter.getImageUrl()
                    // A null or whitespace-only URL skips the image, and the box then shows only
                    // the background colour and the pill. The two branches use different
                    // replace-group keys so the composer can tell them apart when the URL changes
                    // between passes, and the shared endReplaceGroup closes whichever group was
                    // started.
                    if (imageUrl != null && !imageUrl.isBlank()) {
                        composer.startReplaceGroup(1316356929)
                        // Hardware bitmaps are turned off for this request, so the decoded bitmap
                        // stays in ordinary memory, where its pixels can be read.
                        val request = ImageRequests_androidKt.allowHardware(ImageRequest.Builder(context).data(newsletter.getImageUrl()), false).build()
                        val title = newsletter.getTitle()
                        // FillWidth scales the image to the box width and keeps its aspect ratio,
                        // so the box height follows the image.
                        val fillWidth = ContentScale.Companion.getFillWidth()
                        val imageModifier = SizeKt.`fillMaxWidth$default`(modifier, 0.0f, 1, null)
                        // `or` does not short-circuit, so both changed calls run on every pass and
                        // the composer reads the same slots each time. The callback is rebuilt
                        // only when either colour state object changes or nothing has been
                        // remembered yet; otherwise the stored instance is passed again.
                        val invalid = composer.changed(backgroundColor) or composer.changed(textColor)
                        var onState = composer.rememberedValue()
                        if (invalid || onState == Composer.Companion.getEmpty()) {
                            onState = ImageColorCallback(backgroundColor, textColor, 3)
                            composer.updateRememberedValue(onState)
                        }
                        // The newsletter title serves as the content description of the image.
                        SingletonAsyncImageKt.AsyncImage_x1rPTaM(request, title, imageModifier, null, null, null, null,
                            onState as Function1<Any?, Unit>, null, null, fillWidth, 0.0f, null, 0, false, composer, 384, 6,
                            31608)
                    } else {
                        composer.startReplaceGroup(1288259366)
                    }
                    composer.endReplaceGroup()
                    // Pill container aligned to the bottom-start of the image box, with 16dp start
                    // padding and 16dp bottom padding; the top and end padding keep their
                    // defaults.
                    val pillModifier = PaddingKt.`padding_qDBjuR0$default`(boxScope.align(modifier,
                        horizontalAlignment.getBottomStart()), Dp.constructor_impl(16.0f), 0.0f, 0.0f,
                        Dp.constructor_impl(16.0f), 6, null)
                    val pillPolicy = BoxKt.maybeCachedBoxMeasurePolicy(horizontalAlignment.getTopStart(), false)
                    val pillKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val pillLocals = composer.getCurrentCompositionLocalMap()
                    val pillMaterialized = ComposedModifierKt.materializeModifier(composer, pillModifier)
                    val pillFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(pillFactory)
                    } else {
                        composer.useNode()
                    }
                    val pillUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, pillUpdater, pillPolicy, pillUpdater, pillLocals)
                    Updater.set_impl_2(pillUpdater, pillMaterialized, CompositeKeySetup.applyKeyHash(nodeCompanion, pillUpdater, pillKeyHash, pillUpdater))
                    val pillColor = textColor.getValue().unbox_impl()
                    // Passes the three visibility flags, the click handler and enabled through
                    // unchanged, and tints the pill with the current text colour.
                    NewsletterFragmentKt.subscribePill(showActions, showShare, showComments, pillColor, onClick, null, enabled, composer, 0)
                    // Closes the pill box, then the image box, then the column, in the reverse
                    // order they were started. A missing endNode would leave the node tree
                    // unbalanced.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Nothing changed, so the composer keeps the previous output for this whole
                    // group.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((num and 0x11) != 16, num and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-790665056, num, -1, "com.velvino.core.ui.newsletter.NewsletterGridCard.<anonymous> (NewsletterFragment.kt:681)")
                    }
                    val modifier = Modifier.Companion
                    val arrangement = Arrangement.INSTANCE
                    val top = arrangement.getTop()
                    val horizontalAlignment = Alignment.Companion
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, horizontalAlignment.getStart(), composer, 0)
                    val columnKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocals = composer.getCurrentCompositionLocalMap()
                    val columnModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val columnFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, columnUpdater, columnPolicy, columnUpdater, columnLocals)
                    Updater.set_impl_2(columnUpdater, columnModifier, CompositeKeySetup.applyKeyHash(nodeCompanion, columnUpdater, columnKeyHash, columnUpdater))
                    // 16:9 area: the width fills the parent and the height is the width divided by
                    // 1.7777778, so a 320dp width gives a 180dp height.
                    val boxModifier = AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(modifier,
                        0.0f, 1, null), 1.7777778f, false, 2, null)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(horizontalAlignment.getTopStart(), false)
                    val boxKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val boxLocals = composer.getCurrentCompositionLocalMap()
                    val boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier)
                    val boxFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(boxFactory)
                    } else {
                        composer.useNode()
                    }
                    val boxUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, boxUpdater, boxPolicy, boxUpdater, boxLocals)
                    Updater.set_impl_2(boxUpdater, boxMaterialized, CompositeKeySetup.applyKeyHash(nodeCompanion, boxUpdater, boxKeyHash, boxUpdater))
                    val boxScope: BoxScope = BoxScopeInstance.INSTANCE
                    val imageUrl = newsletter.getImageUrl()
                    if (imageUrl != null && !imageUrl.isBlank()) {
                        composer.startReplaceGroup(2035586776)
                        val request = ImageRequests_androidKt.allowHardware(ImageRequest.Builder(context).data(newsletter.getImageUrl()), false).build()
                        val title = newsletter.getTitle()
                        val crop = ContentScale.Companion.getCrop()
                        // The cropped image matches the box size, so it fills the 16:9 area and
                        // any overflow is cut off.
                        val imageModifier = boxScope.matchParentSize(modifier)
                        val invalid = composer.changed(backgroundColor) or composer.changed(textColor)
                        var onState = composer.rememberedValue()
                        if (invalid || onState == Composer.Companion.getEmpty()) {
                            onState = ImageColorCallback(backgroundColor, textColor, 2)
                            composer.updateRememberedValue(onState)
                        }
                        SingletonAsyncImageKt.AsyncImage_x1rPTaM(request, title, imageModifier, null, null, null, null,
                            onState as Function1<Any?, Unit>, null, null, crop, 0.0f, null, 0, false, composer, 0, 6, 31608)
                    } else {
                        composer.startReplaceGroup(2003959398)
                    }
                    composer.endReplaceGroup()
                    // Bottom gradient fading into the extracted background color
                    val gradientModifier = BackgroundKt.`background$default`(
                        SizeKt.fillMaxHeight(SizeKt.`fillMaxWidth$default`(boxScope.align(modifier, horizontalAlignment.getBottomCenter()), 0.0f, 1, null), 0.3f),
                        Brush.Companion.`verticalGradient_8A_3gB4$default`(Brush.Companion,
                            listOf(Color.box_impl(Color.Companion.getTransparent_0d7_KjU()), Color.box_impl(backgroundColor.getValue().unbox_impl())),
                            0.0f,
                            0.0f,
                            0,
                            14,
                            null),
                        null,
                        0.0f,
                        6,
                        null
                    )
                    // Gradient box aligned to the bottom centre, full width and 30% of the box
                    // height, which is 54dp of a 180dp box. It runs from transparent at its top to
                    // the background colour at its bottom.
                    BoxKt.Box(gradientModifier, composer, 0)
                    // Closes only the 16:9 box, so the text column that follows is the next child
                    // of the outer column and sits below the image rather than over it.
                    composer.endNode()
                    val startPadding = Dp.constructor_impl(12.0f)
                    val endPadding = Dp.constructor_impl(12.0f)
                    // Padding around the text block: 12dp at the start and end, 4dp at the top and
                    // 14dp at the bottom.
                    val textModifier = PaddingKt.padding_qDBjuR0(modifier, startPadding,
                        Dp.constructor_impl(4.0f), endPadding, Dp.constructor_impl(14.0f))
                    val textPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(),
                        horizontalAlignment.getStart(), composer, 0)
                    val textKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val textLocals = composer.getCurrentCompositionLocalMap()
                    val textMaterialized = ComposedModifierKt.materializeModifier(composer, textModifier)
                    val textFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(textFactory)
                    } else {
                        composer.useNode()
                    }
                    val textUpdater = Updater.constructor_impl(composer)
                    LayoutNodeSetup.applyPolicyAndLocals(nodeCompanion, textUpdater, textPolicy, textUpdater, textLocals)
                    Updater.set_impl_2(textUpdater, textMaterialized, CompositeKeySetup.applyKeyHash(nodeCompanion, textUpdater, textKeyHash, textUpdater))
                    // Title at 16sp in the bold headline font with -0.3sp letter spacing, drawn in
                    // the text colour, on one line that ends with an ellipsis when it does not
                    // fit.
                    val title = newsletter.getTitle()
                    val titleColor = textColor.getValue().unbox_impl()
                    val titleSize = TextUnitKt.getSp(16)
                    val headlineFontBold = R.font.headline_font_bold
                    val fontWeights = FontWeight.Companion
                    val titleFamily = FontFamilyKt.FontFamily(FontKt.`Font_YpTlLL0$default`(headlineFontBold,
                        fontWeights.getBold(), 0, 0, 12, null))
                    val letterSpacing = TextUnitKt.getSp(-0.3)
                    val overflows = TextOverflow.Companion
                    TextKt.Text_Nvy7gAk(title, null, titleColor, null, titleSize, null, null, titleFamily, letterSpacing, null, null, 0L,
                        overflows.getEllipsis_gIe3tQ8(), false, 1, 0, null, null, composer, 24576, 24960,
                        241258)
                    val description = newsletter.getDescription()
                    // The description block is emitted only for non-blank text. For a null or
                    // blank description there is no 4dp spacer and no text, so the pill sits 14dp
                    // below the title.
                    if (description != null && !description.isBlank()) {
                        composer.startReplaceGroup(-2004966716)
                        SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(4.0f)), composer, 6)
                        val descriptionText = newsletter.getDescription()
                        // Same colour at 70% alpha, with red, green and blue kept, so opaque white
                        // becomes white at alpha 0.7. The text is 13sp on 18sp lines, up to three
                        // lines and then an ellipsis.
                        val descriptionColor = Color.`copy_wmQWz5c$default`(textColor.getValue().unbox_impl(), 0.7f, 0.0f, 0.0f,
                            0.0f, 14, null)
                        val descriptionSize = TextUnitKt.getSp(13)
                        val lineHeight = TextUnitKt.getSp(18)
                        TextKt.Text_Nvy7gAk(descriptionText, null, descriptionColor, null, descriptionSize, null, null,
                            FontFamilyKt.FontFamily(FontKt.`Font_YpTlLL0$default`(R.font.inter,
                                fontWeights.getNormal(), 0, 0, 12, null)), 0L, null, null, lineHeight,
                            overflows.getEllipsis_gIe3tQ8(), false, 3, 0, null, null, composer, 24576, 25008,
                            239466)
                    } else {
                        composer.startReplaceGroup(-2038867882)
                    }
                    composer.endReplaceGroup()
                    // 14dp gap before the pill, whether or not a description is shown.
                    SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, Dp.constructor_impl(14.0f)), composer, 6)
                    val pillColor = textColor.getValue().unbox_impl()
                    NewsletterFragmentKt.subscribePill(showActions, showShare, showComments, pillColor, onClick, null, enabled, composer, 0)
                    // Ends the nodes still open in this branch; its boolean result decides whether
                    // the trace event started at the top of the branch is closed.
                    if (ComposeNodeEnds.endNodesAndCheckTrace(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /**
     * Builds the kind 1 layout; newsletter comes first here, which selects this constructor over
     * the kind 0 one.
     */
    constructor(
        newsletter: Newsletter,
        context: Context,
        backgroundColor: MutableState<Color>,
        textColor: MutableState<Color>,
        showActions: Boolean,
        showShare: Boolean,
        showComments: Boolean,
        onClick: Function0<Unit>,
        enabled: Boolean
    ) {
        kind = 1
        this.newsletter = newsletter
        this.context = context
        this.backgroundColor = backgroundColor
        this.textColor = textColor
        this.showActions = showActions
        this.showShare = showShare
        this.showComments = showComments
        this.onClick = onClick
        this.enabled = enabled
    }
}
