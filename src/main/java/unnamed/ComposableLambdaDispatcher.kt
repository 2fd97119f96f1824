/*
 * Routes one generic three-argument function object to one of many bodies, picked by the integer
 * kind fixed at construction. This lets a single class serve as composable content, no-op
 * callbacks, animation-spec builders, a measure policy and a modifier factory. Every call casts
 * its untyped arguments to the types the chosen body expects, so any other argument types throw
 * ClassCastException. Composable bodies share one shape: work out change bits from the third
 * argument, ask the composer whether to run, wrap the work in optional trace events, or skip to
 * the group end. Content and callbacks return Unit; the other kinds return a spec, a layout result
 * or a Modifier.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.EasingKt
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.AspectRatioKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsConnection_androidKt
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.material.SnackbarHostKt
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.IconKt
import androidx.compose.material3.MotionSchemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SliderKt
import androidx.compose.material3.SliderState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.RememberManager
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageKt
import coil3.compose.SubcomposeAsyncImageScope

import com.ralnodor.ndtvauto.auto.settings.SettingsActivityKt
import com.velvino.core.ui.compose.budget.RatingSliderKt

// Bodies of several three-argument lambdas (mostly composable content), selected by [kind].
class ComposableLambdaDispatcher(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The meaning of p1, p2 and p3 depends on kind. For composable bodies p2 is the Composer and
     * p3 the packed change flags. For callbacks and the measure policy all three are plain values.
     * Any kind outside 0 to 25, negative numbers included, reaches the else branch and is treated
     * as the IME nested-scroll modifier factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch returns from inside itself, so no branch falls through into another or past
        // the when.
        when (kind) {

            0 -> { // Discovery item image: intrinsic aspect ratio when loaded, large placeholder otherwise
                val imageScope = p1 as SubcomposeAsyncImageScope
                val composer   = p2 as Composer
                var flags = p3 as Int
                // When bits 1 and 2 of flags are both clear, the caller has not said whether
                // imageScope changed. The composer then compares it with its stored value and ors
                // in 4 for changed or 2 for unchanged. For example, flags 0 with an equal scope
                // becomes 2.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(imageScope)) 4 else 2)
                }
                // The first argument is false only when flags masked with 0x13 equals 18: bit 1
                // set (scope unchanged), bit 4 set and bit 0 clear. With flags 2 the mask gives 2,
                // so the body must run; with flags 18 the composer may skip it. Bit 0 is passed
                // along so a forced recomposition still runs.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Trace events are written only while a trace is recording. Every
                    // traceEventStart is matched by the traceEventEnd at the end of the same path.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(751109637, flags, -1,
                            "com.velvino.core.ui.compose.ComposableSingletons\$DiscoveryItemKt.lambda\$751109637.<anonymous> (DiscoveryItem.kt:180)")
                    }
                    // Collecting the painter's state flow makes this content recompose on each
                    // change of load state, such as loading to success or loading to error.
                    val sState = SnapshotStateKt.collectAsState(imageScope.painter.state, null, composer, 0, 1)
                        .value as AsyncImagePainter.State
                    if (sState is AsyncImagePainter.State.Success) {
                        // The success and placeholder branches use different replace-group keys.
                        // When the state flips, the old branch's slots are dropped instead of
                        // being reused for different content.
                        composer.startReplaceGroup(-472237452)
                        // The intrinsic size arrives packed in one Long: width float bits in the
                        // upper 32 bits, height float bits in the lower 32.
                        val intrinsic = sState.painter.getIntrinsicSize_NH_jbRc()
                        val intrinsicHeight = Float.fromBits((intrinsic and 0xffffffffL).toInt())
                        // The ratio is width over height; a 1200 by 800 image gives 1.5. A height
                        // that is zero, negative or NaN fails the > 0 test and falls back to
                        // 1.7777778, which is 16:9. This also guards the division.
                        val ar = if (intrinsicHeight > 0f) Float.fromBits((intrinsic shr 32).toInt()) / intrinsicHeight
                                 else 1.7777778f
                        // The loaded image always fills the width and takes its height from the
                        // ratio. A 360 dp wide slot with ratio 1.5 is 240 dp tall.
                        ImageKt.Image(sState.painter, null,
                            AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                                0.0f, 1, null), ar, false, 2, null), null, null, 0.0f, null, composer,
                            Painter.`$stable` or 0x30, 120)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-471495963)
                        // Every non-success state (loading, error or empty) draws the large
                        // placeholder at ratio 0.5625, width over height. It is therefore taller
                        // than wide: 360 dp wide gives 640 dp tall, so the height changes once the
                        // real image loads.
                        ImageKt.Image(PainterResources_androidKt.painterResource(com.velvino.core.R.drawable.ic_place_holder_large,
                                composer, 0), null,
                            AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                                0.0f, 1, null), 0.5625f, false, 2, null), null, null, 0.0f, null, composer,
                            Painter.`$stable` or 0x1b0, 120)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipped, the previously composed image stays as it was and none of the
                    // body runs, including the state collection and the size maths.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> { // Image/GIF card image: intrinsic aspect ratio when loaded, large placeholder otherwise
                val imageScope = p1 as SubcomposeAsyncImageScope
                val composer   = p2 as Composer
                var flags = p3 as Int
                // Same change-bit and skip logic as kind 0; only the group keys and the trace
                // label differ.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(imageScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1453625021, flags, -1,
                            "com.velvino.core.ui.compose.ComposableSingletons\$ImageGifCardItemKt.lambda\$1453625021.<anonymous> (ImageGifCardItem.kt:142)")
                    }
                    val sState = SnapshotStateKt.collectAsState(imageScope.painter.state, null, composer, 0, 1)
                        .value as AsyncImagePainter.State
                    if (sState is AsyncImagePainter.State.Success) {
                        composer.startReplaceGroup(-1212093892)
                        val intrinsic = sState.painter.getIntrinsicSize_NH_jbRc()
                        val intrinsicHeight = Float.fromBits((intrinsic and 0xffffffffL).toInt())
                        // Same width-over-height rule and 16:9 fallback as kind 0. The two kinds
                        // produce identical layouts for the same image.
                        val ar = if (intrinsicHeight > 0f) Float.fromBits((intrinsic shr 32).toInt()) / intrinsicHeight
                                 else 1.7777778f
                        ImageKt.Image(sState.painter, null,
                            AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                                0.0f, 1, null), ar, false, 2, null), null, null, 0.0f, null, composer,
                            Painter.`$stable` or 0x30, 120)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1211490291)
                        // Uses the same tall 0.5625 placeholder as kind 0, so a portrait-shaped
                        // gap shows until the image arrives.
                        ImageKt.Image(PainterResources_androidKt.painterResource(com.velvino.core.R.drawable.ic_place_holder_large,
                                composer, 0), null,
                            AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                                0.0f, 1, null), 0.5625f, false, 2, null), null, null, 0.0f, null, composer,
                            Painter.`$stable` or 0x1b0, 120)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> { // Jumble game "reveal word" button label
                val scope    = p1 as RowScope
                val composer = p2 as Composer
                val flags    = p3 as Int
                // The RowScope receiver is never read, so no change bits are derived for it. The
                // 0x11 test looks only at bits 0 and 4 and allows a skip just when bit 4 is set
                // and bit 0 is clear.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(581954981, flags, -1,
                            "com.velvino.core.ui.compose.ComposableSingletons\$JumbleGameScreenKt.lambda\$581954981.<anonymous> (JumbleGameScreen.kt:629)")
                    }
                    // The label comes from a string resource, at 14 sp in the bold font. The font
                    // family is rebuilt on every run of this body, not remembered.
                    TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(com.velvino.core.R.string.reveal_word,
                            composer, 0), null, 0L, null, TextUnitKt.getSp(14), null, null,
                        FontFamilyKt.FontFamily(FontKt.`Font_YpTlLL0$default`(com.velvino.core.R.font.inter_bold,
                            null, 0, 0, 14, null)), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576,
                        0, 261998)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> { // News grid tile image: intrinsic aspect ratio when loaded, 16:9 placeholder otherwise
                val cropScope = p1 as SubcomposeAsyncImageScope
                val composer  = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // The crop scope's change bits are computed exactly as in kind 0 before the
                    // skip test below.
                    flags = flags or (if (composer.changed(cropScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1835807718, flags, -1,
                            "com.velvino.core.ui.tiles.ComposableSingletons\$PaginatedNewsItemGridScreenKt.lambda\$-1835807718.<anonymous> (PaginatedNewsItemGridScreen.kt:247)")
                    }
                    val sState = SnapshotStateKt.collectAsState(cropScope.painter.state, null, composer, 0, 1)
                        .value as AsyncImagePainter.State
                    if (sState is AsyncImagePainter.State.Success) {
                        composer.startReplaceGroup(1565980815)
                        val intrinsic = sState.painter.getIntrinsicSize_NH_jbRc()
                        val intrinsicHeight = Float.fromBits((intrinsic and 0xffffffffL).toInt())
                        // The fallback ratio for a missing or zero height is the same 16:9 the
                        // placeholder uses.
                        val ar = if (intrinsicHeight > 0f) Float.fromBits((intrinsic shr 32).toInt()) / intrinsicHeight
                                 else 1.7777778f
                        ImageKt.Image(sState.painter, null,
                            AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                                0.0f, 1, null), ar, false, 2, null), null, null, 0.0f, null, composer,
                            Painter.`$stable` or 0x30, 120)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1566635318)
                        // Unlike kinds 0 and 1, this uses the smaller placeholder drawable at
                        // 16:9. A tile's height changes on load only when the real image is not
                        // 16:9.
                        ImageKt.Image(PainterResources_androidKt.painterResource(com.velvino.core.R.drawable.ic_place_holder,
                                composer, 0), null,
                            AspectRatioKt.`aspectRatio$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                                0.0f, 1, null), 1.7777778f, false, 2, null), null, null, 0.0f, null, composer,
                            Painter.`$stable` or 0x1b0, 120)
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> { // News grid loading indicator, a third of the way down
                val scope    = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                var flags = p3 as Int
                // The BoxWithConstraints scope is compared because its max height drives the
                // padding below; a new scope marks the body as changed.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(scope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1874114410, flags, -1,
                            "com.velvino.core.ui.tiles.ComposableSingletons\$PaginatedNewsItemGridScreenKt.lambda\$1874114410.<anonymous> (PaginatedNewsItemGridScreen.kt:320)")
                    }
                    Dp.constructor_impl(100.0f)
                    // The top padding is one third of the box's maximum height. A 600 dp max
                    // height gives 200 dp, which puts the spinner a third of the way down.
                    val topPadding = Dp.constructor_impl(scope.getMaxHeight_D9Ej5fM() / 3.0f)
                    // Only the top side is passed; start, end and bottom keep their default
                    // padding.
                    val modifier = PaddingKt.`padding_qDBjuR0$default`(SizeKt.`fillMaxWidth$default`(Modifier.Companion,
                        0.0f, 1, null), 0.0f, topPadding, 0.0f, 0.0f, 13, null)
                    // The Box is built by hand. Its measure policy aligns children to top centre.
                    // The key hash, composition locals and materialized modifier are read before
                    // the node opens, so they describe this position in the tree.
                    val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopCenter, false)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    // A composer without an applier cannot emit UI nodes, so invalidApplier is
                    // called before any node work starts.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    // Between startReusableNode and endNode, the node is created on first
                    // insertion or reused on recomposition. Its policy, locals, modifier and key
                    // hash are then written through the updater. Children emitted before endNode
                    // attach to this node; anything emitted after it would land outside the Box.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    // The measure policy and locals are written first; the materialized modifier
                    // and key hash follow in the next statement.
                    MeasurePolicyUpdater.update(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl(updater, materialized,
                        CompositeKeyHashUpdater.update(nodeCompanion, updater, hashCode, updater))
                    // The indicator arc uses the text colour resource and the track uses grey. It
                    // has a 3 dp stroke and zero gap between arc and track, and its modifier and
                    // stroke cap keep their defaults.
                    val textBlack = ColorResources_androidKt.colorResource(com.velvino.core.R.color.text_black_color,
                        composer, 0)
                    val grey = ColorResources_androidKt.colorResource(com.velvino.core.R.color.grey, composer, 0)
                    val gapSize = Dp.constructor_impl(0.0f)
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, textBlack,
                        Dp.constructor_impl(3.0f), grey, 0, gapSize, composer, 196992, 17)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> { // News grid "Retry" button label
                val scope    = p1 as RowScope
                val composer = p2 as Composer
                val flags    = p3 as Int
                // The body runs under the same 0x11 rule as kind 2. It shows a fixed English label
                // with every text style at its default.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-830100607, flags, -1,
                            "com.velvino.core.ui.tiles.ComposableSingletons\$PaginatedNewsItemGridScreenKt.lambda\$-830100607.<anonymous> (PaginatedNewsItemGridScreen.kt:361)")
                    }
                    TextKt.Text_Nvy7gAk("Retry", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 6, 0, 262142)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> { // Rating card "Submit" button label
                val scope    = p1 as RowScope
                val composer = p2 as Composer
                val flags    = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1986780311, flags, -1,
                            "com.velvino.core.ui.compose.budget.ComposableSingletons\$RatingCardKt.lambda\$-1986780311.<anonymous> (RatingCard.kt:216)")
                    }
                    // The font family is built from the semibold font resource with SemiBold
                    // weight, so text matching picks that face.
                    val family: FontFamily = FontFamilyKt.FontFamily(FontKt.`Font_YpTlLL0$default`(com.velvino.core.R.font.menu_font_semibold,
                        FontWeight.SemiBold, 0, 0, 12, null))
                    // The dimension resource is read in dp and its number is reused as sp, so a 12
                    // dp value becomes 12 sp. The result scales with the font-size setting, not
                    // with density.
                    val fontSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(com.velvino.core.R.dimen._12ssp,
                        composer, 0))
                    // Only the font size and family are set in this style. Every other field stays
                    // unspecified, so the surrounding theme and text defaults fill them in.
                    val style = TextStyle(0L, fontSize, null, null, null, family, null, 0L, null, null, null, 0L, null,
                        null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777181, null)
                    // The style is passed explicitly, and the direct size and colour arguments
                    // stay at defaults. The size therefore comes from the style.
                    TextKt.Text_Nvy7gAk("Submit", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, style, composer, 6, 0, 131070)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> { // Rating slider thumb: white donut
                val state    = p1 as SliderState
                val composer = p2 as Composer
                val flags    = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2047291085, flags, -1,
                            "com.velvino.core.ui.compose.budget.ComposableSingletons\$RatingSliderKt.lambda\$2047291085.<anonymous> (RatingSlider.kt:148)")
                    }
                    // Passes 30 dp, 8 dp and white to Donut. The slider state is never read, so
                    // the thumb looks the same at every slider value.
                    RatingSliderKt.Donut_nfV_54s(null, Dp.constructor_impl(30.0f), Dp.constructor_impl(8.0f),
                        Color.Companion.getWhite_0d7_KjU(), null, composer, 3504, 17)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> { // Scaffold default snackbar host
                val state    = p1 as SnackbarHostState
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // A change in the SnackbarHostState instance marks this body as changed.
                    // Otherwise the composer may skip it.
                    flags = flags or (if (composer.changed(state)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1836397928, flags, -1,
                            "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$-1836397928.<anonymous> (Scaffold.kt:183)")
                    }
                    // Masking flags with 0xe forwards only the state's change bits. SnackbarHost
                    // can then decide for itself whether to skip; its modifier and snackbar
                    // content stay at defaults.
                    SnackbarHostKt.SnackbarHost(state, null, null, composer, flags and 0xe, 6)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> { // Scaffold default snackbar host
                val state    = p1 as SnackbarHostState
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // Kinds 8 and 9 are the same apart from group key and trace label. Both show a
                    // default snackbar host for the given state.
                    flags = flags or (if (composer.changed(state)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(939725476, flags, -1,
                            "androidx.compose.material.ComposableSingletons\$ScaffoldKt.lambda\$939725476.<anonymous> (Scaffold.kt:309)")
                    }
                    SnackbarHostKt.SnackbarHost(state, null, null, composer, flags and 0xe, 6)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> { // Settings: open-source notices, or a message when they are missing
                val innerPadding = p1 as PaddingValues
                val composer     = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-584583106, flags, -1,
                            "com.ralnodor.ndtvauto.auto.settings.ComposableSingletons\$SettingsActivityKt.lambda\$-584583106.<anonymous> (SettingsActivity.kt:211)")
                    }
                    // The context is read from LocalContext, so this body depends on that
                    // composition local as well as on innerPadding.
                    val context: Context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())
                    // Composer.Empty marks a slot that has never been written, so the licence HTML
                    // is loaded during the first composition only. A null result is stored as
                    // well. Later recompositions reuse whatever was stored without calling the
                    // loader again.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = SettingsActivityKt.`_access$loadOssLicensesHtml`(context)
                        composer.updateRememberedValue(remembered)
                    }
                    // Null from the loader means no notices are available and selects the message
                    // branch below.
                    val licenseAsset = remembered as String?
                    if (licenseAsset != null) {
                        composer.startReplaceGroup(777249400)
                        // The HTML is shown in the web view with the scaffold's inner padding
                        // applied.
                        SettingsActivityKt.HtmlWebView(licenseAsset, PaddingKt.padding(Modifier.Companion, innerPadding),
                            composer, 6, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(777376779)
                        // The fallback is a full-size Box padded by the same inner padding,
                        // centring its single child. It is built with the same node sequence as
                        // kind 4.
                        val modifier = PaddingKt.padding(SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f,
                            1, null), innerPadding)
                        val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        MeasurePolicyUpdater.update(nodeCompanion, updater, policy, updater, localMap)
                        Updater.set_impl(updater, materialized,
                            CompositeKeyHashUpdater.update(nodeCompanion, updater, hashCode, updater))
                        // The text is emitted between node start and endNode, so it becomes the
                        // Box's centred child.
                        TextKt.Text_Nvy7gAk("Open-source notices are unavailable in this build.", null, 0L, null,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                            0, 262142)
                        composer.endNode()
                        // endNode closes the Box before endReplaceGroup closes the branch group;
                        // swapping them would unbalance the slot table.
                        composer.endReplaceGroup()
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> { // Material 3 default snackbar
                val data     = p1 as SnackbarData
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // The snackbar data object is compared by equality to decide whether this
                    // content changed.
                    flags = flags or (if (composer.changed(data)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1548712596, flags, -1,
                            "androidx.compose.material3.ComposableSingletons\$SnackbarHostKt.lambda\$-1548712596.<anonymous> (SnackbarHost.kt:219)")
                    }
                    // Only the data and its change bits are passed. Every other Snackbar parameter
                    // (modifier, layout flag, shape and colours) keeps its default.
                    SnackbarKt.Snackbar_sDKtq54(data, null, false, null, 0L, 0L, 0L, 0L, 0L, composer,
                        flags and 0xe, 510)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> { // Material 2 default snackbar
                val data     = p1 as androidx.compose.material.SnackbarData
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // Bit 3 of flags chooses between two comparisons. When it is clear, data is
                    // compared by equality through changed; when it is set, by identity through
                    // changedInstance.
                    val dataChanged = if ((flags and 8) == 0) composer.changed(data) else composer.changedInstance(data)
                    flags = flags or (if (dataChanged) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1890101041, flags, -1,
                            "androidx.compose.material.ComposableSingletons\$SnackbarHostKt.lambda\$1890101041.<anonymous> (SnackbarHost.kt:154)")
                    }
                    // Only the data is passed; modifier, layout flag, shape, colours and elevation
                    // all keep their Material 2 defaults.
                    androidx.compose.material.SnackbarKt.Snackbar_sPrSdHI(data, null, false, null, 0L, 0L, 0L, 0.0f,
                        composer, flags and 0xe, 254)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> { // SubcomposeAsyncImage default content
                val imageScope = p1 as SubcomposeAsyncImageScope
                val composer   = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(imageScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1938077476, flags, -1,
                            "coil3.compose.ComposableSingletons\$SubcomposeAsyncImageKt.lambda\$1938077476.<anonymous> (SubcomposeAsyncImage.kt:309)")
                    }
                    // Draws the scope's current painter with every other display option at its
                    // default. This is the fallback content when no custom content is given.
                    SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(imageScope, null, null, null, null, null, 0.0f,
                        null, false, composer, flags and 0xe, 255)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> { // Swipe list premium badge icon
                val text     = p1 as String
                val composer = p2 as Composer
                val flags    = p3 as Int
                // The String argument is never read, so no change bits are taken for it and the
                // icon is the same for any text.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1316270708, flags, -1,
                            "com.velvino.core.ui.compose.ComposableSingletons\$SwipeListWidgetKt.lambda\$1316270708.<anonymous> (SwipeListWidget.kt:327)")
                    }
                    val painter = PainterResources_androidKt.painterResource(com.velvino.core.R.drawable.ic_spotlight_premium,
                        composer, 0)
                    val unspecified = Color.Companion.getUnspecified_0d7_KjU()
                    // An unspecified tint leaves the drawable's own colours untouched. The icon
                    // fills whatever size its parent gives it.
                    IconKt.Icon_ww6aTOc(painter, null,
                        SizeKt.`fillMaxSize$default`(Modifier.Companion, 0.0f, 1, null), unspecified,
                        composer, Painter.`$stable` or 0xdb0, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> { // Video carousel "Back to first" chip: arrow icon and label in a row
                val scope    = p1 as ColumnScope
                val composer = p2 as Composer
                val flags    = p3 as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1837335005, flags, -1,
                            "com.velvino.core.ui.compose.ComposableSingletons\$VideoCardCarouselKt.lambda\$1837335005.<anonymous> (VideoCardCarousel.kt:337)")
                    }
                    val companion = Modifier.Companion
                    // The row has 12 dp horizontal and 3 dp vertical padding. Its children start
                    // at the leading edge and are centred vertically.
                    val modifier = PaddingKt.padding_VpY3zN4(companion, Dp.constructor_impl(12.0f),
                        Dp.constructor_impl(3.0f))
                    val centerVertically = Alignment.CenterVertically
                    // The row measure policy is obtained through the composer, so it can be cached
                    // for this arrangement and alignment pair.
                    val policy: MeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically,
                        composer, 48)
                    val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor: () -> ComposeUiNode = nodeCompanion.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater.constructor_impl(composer)
                    MeasurePolicyUpdater.update(nodeCompanion, updater, policy, updater, localMap)
                    Updater.set_impl(updater, materialized,
                        CompositeKeyHashUpdater.update(nodeCompanion, updater, hashCode, updater))
                    val painter = PainterResources_androidKt.painterResource(com.velvino.core.R.drawable.ic_arrow_left,
                        composer, 0)
                    val colors = Color.Companion
                    val iconTint = colors.getWhite_0d7_KjU()
                    // The white 24 dp arrow carries the same text as the visible label for its
                    // content description.
                    IconKt.Icon_ww6aTOc(painter, "Back to first",
                        SizeKt.size_3ABfNKs(companion, Dp.constructor_impl(24.0f)), iconTint, composer,
                        Painter.`$stable` or 0xdb0, 0)
                    // A 4 dp spacer separates the icon from the label.
                    SpacerKt.Spacer(SizeKt.width_3ABfNKs(companion, Dp.constructor_impl(4.0f)), composer, 6)
                    val textColor = colors.getWhite_0d7_KjU()
                    val fontSize = TextUnitKt.getSp(10)
                    val lineHeight = TextUnitKt.getSp(12)
                    // The label is white 10 sp semibold text with a 12 sp line height. It is the
                    // row's last child before the node closes.
                    TextKt.Text_Nvy7gAk("Back to first", null, textColor, null, fontSize, null, null,
                        FontFamilyKt.FontFamily(FontKt.`Font_YpTlLL0$default`(com.velvino.core.R.font.inter_semibold,
                            null, 0, 0, 14, null)), 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer,
                        24966, 48, 259946)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> { // Drag callback that does nothing
                // The arguments are cast only to check their types. A wrong type throws; otherwise
                // the call returns Unit and does nothing.
                val change       = p1 as PointerInputChange
                val otherChange  = p2 as PointerInputChange
                val offset       = p3 as Offset
                return Unit
            }

            17 -> { // Dropdown menu enter/exit animation spec
                val segment  = p1 as Transition.Segment<Any?>
                val composer = p2 as Composer
                val flags    = p3 as Int
                // The spec builder runs in its own replace group, keyed with the same number as
                // its trace event. That group is closed before the spec is returned.
                composer.startReplaceGroup(445475263)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(445475263, flags, -1,
                        "androidx.compose.material.DropdownMenuContent.<anonymous> (Menu.kt:162)")
                }
                // A segment going from false to true is the opening direction: a 120 ms tween with
                // LinearOutSlowIn easing and the default delay. Any other segment gets a 1 ms
                // tween delayed by 74 ms, so the value jumps about 75 ms after the change starts.
                val spec: TweenSpec<Any?> = if (with(segment) { false.isTransitioningTo(true) })
                    AnimationSpecKt.`tween$default`(120, 0, EasingKt.getLinearOutSlowInEasing(), 2, null)
                else
                    AnimationSpecKt.`tween$default`(1, 74, null, 4, null)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                return spec
            }

            18 -> { // Callback that does nothing
                // p3 is cast to Boolean and discarded. Like kind 16, this only checks its argument
                // types.
                val first  = p1 as String
                val second = p2 as String
                p3 as Boolean
                return Unit
            }

            19 -> { // Callback that does nothing
                // Same type checks and empty body as kind 18.
                val first  = p1 as String
                val second = p2 as String
                p3 as Boolean
                return Unit
            }

            20 -> { // Slot table change that does nothing
                // A slot-table change for the link-buffer editor that only checks its argument
                // types and leaves the table, applier and remember manager untouched.
                val applier = p1 as Applier<*>
                val editor  = p2 as SlotTableEditor
                val manager = p3 as RememberManager
                return Unit
            }

            21 -> { // Slot table change that does nothing
                // The same empty change for the gap-buffer writer; neither variant records or
                // forgets any remembered values.
                val applier = p1 as Applier<*>
                val writer  = p2 as SlotWriter
                val manager = p3 as RememberManager
                return Unit
            }

            22 -> { // Slider track measure policy: reports half the height as the corner size line
                val scope       = p1 as MeasureScope
                val measurable  = p2 as Measurable
                val constraints = p3 as Constraints
                // The track is measured with the incoming constraints unchanged, and the layout
                // reports exactly the track's size.
                val placeable: Placeable = measurable.measure_BRTryo0(constraints.unbox_impl())
                // Integer division rounds an odd height down: a 7 px track gives 3.
                val halfHeight = placeable.height / 2
                // The half height is published as the corner-size alignment line so the slider can
                // read it from this layout. Placement is left to PlacementLambda with this
                // placeable.
                return scope.layout(placeable.width, placeable.height,
                    mapOf(SliderKt.getCornerSizeAlignmentLine() to halfHeight),
                    PlacementLambda(placeable, 25))
            }

            23 -> { // Material 3 tab transition spec from the motion scheme
                val segment  = p1 as Transition.Segment<Any?>
                val composer = p2 as Composer
                val flags    = p3 as Int
                // Opens the outer group that is closed just before the spec is returned; the two
                // branch groups nest inside it.
                composer.startReplaceGroup(1058649156)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1058649156, flags, -1,
                        "androidx.compose.material3.TabTransition.<anonymous> (Tab.kt:280)")
                }
                val spec: FiniteAnimationSpec<Any?>
                // The opening direction, false to true, takes the default-effects motion token.
                // Every other segment takes the faster token.
                if (with(segment) { false.isTransitioningTo(true) }) {
                    // Each branch has its own group because MotionSchemeKt.value is composable.
                    // Separate keys stop its slots being mismatched when the direction flips
                    // between recompositions.
                    composer.startReplaceGroup(272207019)
                    spec = MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultEffects, composer, 6)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(272326989)
                    spec = MotionSchemeKt.value(MotionSchemeKeyTokens.FastEffects, composer, 6)
                    composer.endReplaceGroup()
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                return spec
            }

            24 -> { // Material 2 tab transition spec
                val segment  = p1 as Transition.Segment<Any?>
                val composer = p2 as Composer
                val flags    = p3 as Int
                // The group and trace are paired the same way as in kind 17 and closed before
                // returning.
                composer.startReplaceGroup(297582231)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(297582231, flags, -1,
                        "androidx.compose.material.TabTransition.<anonymous> (Tab.kt:271)")
                }
                // False to true is a 150 ms linear tween after a 100 ms delay, ending at 250 ms.
                // Any other segment is 100 ms linear with the default delay.
                val spec: TweenSpec<Any?> = if (with(segment) { false.isTransitioningTo(true) })
                    AnimationSpecKt.tween(150, 100, EasingKt.getLinearEasing())
                else
                    AnimationSpecKt.`tween$default`(100, 0, EasingKt.getLinearEasing(), 2, null)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                return spec
            }

            // Handled by a separate method with the same cast, trace and group rules as the other
            // spec kinds.
            25 -> return textFieldTransitionSpec(p1, p2, p3)

            else -> { // Modifier that nests scrolling with the IME insets at the bottom
                // All unmatched kinds cast p1 to Modifier, so a kind that is not 0 to 25 fails
                // here when p1 is anything else.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val flags    = p3 as Int
                composer.startReplaceGroup(-369978792)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-369978792, flags, -1,
                        "androidx.compose.foundation.layout.imeNestedScroll.<anonymous> (WindowInsetsConnection.android.kt:76)")
                }
                // Chains nested scrolling onto the incoming modifier. It uses a connection
                // remembered for the bottom side of the current IME insets and leaves the
                // dispatcher at its default.
                val nestedModifier = NestedScrollModifierKt.`nestedScroll$default`(modifier,
                    WindowInsetsConnection_androidKt.rememberWindowInsetsConnection_VRgvIgI(
                        WindowInsetsHolder.Companion.current(composer, 6).ime,
                        WindowInsetsSides.Companion.getBottom_JoeWqyM(), composer, 48), null, 2, null)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
                composer.endReplaceGroup()
                // The returned Modifier keeps the incoming one ahead of the new nested-scroll
                // element.
                return nestedModifier
            }
        }
    }

    /** Text field label/placeholder animation spec, chosen by the focus transition. */
    @Suppress("UNCHECKED_CAST")
    private fun textFieldTransitionSpec(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Casts the segment, composer and flags as the other spec kinds do; the segment's states
        // are compared against FocusState2 values.
        val transition = p1 as Transition.Segment<Any?>
        val composer = p2 as Composer
        val flags = p3 as Int
        // The replace group opened here is closed once, after the branch is chosen, so every path
        // leaves the group balanced.
        composer.startReplaceGroup(1849239065)
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1849239065, flags, -1,
                "androidx.compose.material.TextFieldTransitionScope.Transition.<anonymous> (TextFieldImpl.kt:305)")
        }
        val focused = FocusState2.Focused
        val unfocusedEmpty = FocusState2.UnfocusedEmpty
        // Focused to UnfocusedEmpty gets a 67 ms linear tween with the default delay.
        val spec: Any = if (with(transition) { focused.isTransitioningTo(unfocusedEmpty) }) {
            AnimationSpecKt.`tween$default`(67, 0, EasingKt.getLinearEasing(), 2, null)
        } else if (!with(transition) { unfocusedEmpty.isTransitioningTo(focused) } &&
            !with(transition) { FocusState2.UnfocusedNotEmpty.isTransitioningTo(unfocusedEmpty) }
        ) {
            // This branch is taken when the segment is neither UnfocusedEmpty to Focused nor
            // UnfocusedNotEmpty to UnfocusedEmpty. It returns a default spring and covers every
            // remaining pair, such as Focused to UnfocusedNotEmpty.
            AnimationSpecKt.`spring$default`(0.0f, 0.0f, null, 7, null)
        } else {
            // Only UnfocusedEmpty to Focused and UnfocusedNotEmpty to UnfocusedEmpty reach this
            // branch: 83 ms linear after a 67 ms delay, so it starts where the 67 ms tween above
            // would end.
            AnimationSpecKt.tween(83, 67, EasingKt.getLinearEasing())
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        // The trace ends before the group closes, in the reverse order of opening, and the chosen
        // spec is returned as Any.
        composer.endReplaceGroup()
        return spec
    }

}
