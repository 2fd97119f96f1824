/*
 * Composable page-content lambda for a pager that takes the pager scope, page index, composer and
 * change flags, with its behaviour picked by the branch code given at construction. Branches 0 and
 * 1 each render one Material3 carousel item. They remember per-item draw info, an item scope and a
 * clip shape, build a carouselItem modifier from the carousel state and page size, emit a Box
 * layout node with it, and call the supplied content inside that node. Any other branch looks up
 * the page's entry in a list and shows it with ChannelListWidgetKt.ChannelPage. Each call returns
 * Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.CarouselItemScopeImpl;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselKt$Carousel$2$clipShape$1$1;
import androidx.compose.material3.carousel.CarouselKt$Carousel$4$clipShape$1$1;
import androidx.compose.material3.carousel.CarouselPageSize;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.ChannelListWidgetKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The three captured values are untyped and are cast in invoke according to branch, so the
 * constructor caller must pass objects that match the branch it selects.
 */
public final class ComposeSlotLambda4 implements Function4 {
    /**
     * 0 and 1 select the carousel paths, which differ only in clip-shape class, the index given to
     * CarouselItemSizeLambda and the trace key; any other value selects the channel page path.
     */
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * A Function4 content lambda for branches 0 and 1, and a Function1 for the channel path.
     */
    public final Function function;

    public ComposeSlotLambda4(Object firstArg, Object secondArg, Function function, int branch) {
        this.branch = branch;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.function = function;
    }

    /**
     * Arguments arrive boxed: pageIndex and changedParam must be Integers and composerParam a
     * Composer, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object pagerScope, Object pageIndex, Object composerParam, Object changedParam) {
        int branch = this.branch;
        Function function = this.function;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (branch) {
            case 0:
                {
                    CarouselState state = (CarouselState) firstArg;
                    CarouselPageSize size = (CarouselPageSize) secondArg;
                    Function4 content = (Function4) function;
                    PagerScope scope = (PagerScope) pagerScope;
                    Integer integer = (Integer) pageIndex;
                    int intValue = integer;
                    Composer composer = (Composer) composerParam;
                    int changedBits = (Integer) changedParam;
                    // Tracing is bracketed by the same isTraceInProgress check on entry and exit,
                    // so start and end events stay paired.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1042567175, changedBits, -1, "androidx.compose.material3.carousel.Carousel.<anonymous> (Carousel.kt:393)");
                    }
                    // The remembered slots are read in a fixed order: draw info, scope, clip
                    // shape, then size callback. The composer hands back stored values by
                    // position, so reordering them or skipping one on some calls would mismatch
                    // them. The empty sentinel appears only when nothing is stored yet, so each
                    // object is created once and reused afterwards.
                    Object rememberedDrawInfo = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedDrawInfo == composerCompanion.getEmpty()) {
                        rememberedDrawInfo = new CarouselItemDrawInfoImpl();
                        composer.updateRememberedValue(rememberedDrawInfo);
                    }
                    CarouselItemDrawInfoImpl drawInfo = (CarouselItemDrawInfoImpl) rememberedDrawInfo;
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == composerCompanion.getEmpty()) {
                        // The item scope and the clip shape both wrap the same remembered
                        // draw-info instance, so all three share one object.
                        rememberedScope = new CarouselItemScopeImpl(drawInfo);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    CarouselItemScopeImpl itemScope = (CarouselItemScopeImpl) rememberedScope;
                    Object rememberedClip = composer.rememberedValue();
                    if (rememberedClip == composerCompanion.getEmpty()) {
                        rememberedClip = new CarouselKt$Carousel$4$clipShape$1$1(drawInfo);
                        composer.updateRememberedValue(rememberedClip);
                    }
                    CarouselKt$Carousel$4$clipShape$1$1 clipShape = (CarouselKt$Carousel$4$clipShape$1$1) rememberedClip;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // composer.changed also records size for the next comparison; when a different
                    // page size arrives, the size callback is rebuilt so it does not keep the old
                    // one.
                    boolean changed = composer.changed(size);
                    Object sizeCallback = composer.rememberedValue();
                    if (changed || sizeCallback == composerCompanion.getEmpty()) {
                        sizeCallback = new CarouselItemSizeLambda(size, 0);
                        composer.updateRememberedValue(sizeCallback);
                    }
                    // The page index, carousel state, size callback, draw info and clip shape all
                    // feed one carouselItem modifier, which is materialized below and applied to
                    // the node.
                    Modifier carouselModifier = CarouselKt.carouselItem(modifierCompanion, intValue, state, (Function0) sizeCallback, drawInfo, clipShape);
                    // Top-start alignment with propagateMinConstraints false gives the measure
                    // policy of a plain Box.
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // Long.hashCode folds the 64-bit composite key into an int by XOR-ing its high
                    // and low halves, so 0x0000000100000002 becomes 3.
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, carouselModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
                    // A missing applier means the node cannot be attached, so invalidApplier is
                    // called before any node is started.
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    // While inserting, a fresh node is built from the ComposeUiNode constructor,
                    // and on recomposition the existing node is reused. In both cases the node's
                    // policy, locals and modifier are then set through the updater.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    CommonHelpers.setNodeParams(nodeCompanion, nodeComposer, boxPolicy, nodeComposer, currentCompositionLocalMap);
                    Updater.set_impl_2(nodeComposer, materialized, GeneralUtils.updateNodeModifier(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer));
                    // Content gets the remembered item scope in place of the pager scope, with the
                    // page index passed on. Masking with 0x70 keeps bits 4 to 6, the change flags
                    // of the second parameter, and clears the rest, so for changedBits 0x7E the
                    // content receives 0x70.
                    content.invoke(itemScope, integer, composer, changedBits & 0x70);
                    // endNode closes the node opened by startReusableNode, so content is composed
                    // as its child.
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Same steps as branch 0, but with the other carousel clip-shape class, size lambda
            // index 1 and its own trace key.
            case 1:
                {
                    CarouselState state = (CarouselState) firstArg;
                    CarouselPageSize size = (CarouselPageSize) secondArg;
                    Function4 content = (Function4) function;
                    PagerScope scope = (PagerScope) pagerScope;
                    Integer integer = (Integer) pageIndex;
                    int intValue = integer;
                    Composer composer = (Composer) composerParam;
                    int changedBits = (Integer) changedParam;
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1817116752, changedBits, -1, "androidx.compose.material3.carousel.Carousel.<anonymous> (Carousel.kt:349)");
                    }
                    Object rememberedDrawInfo = composer.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (rememberedDrawInfo == composerCompanion.getEmpty()) {
                        rememberedDrawInfo = new CarouselItemDrawInfoImpl();
                        composer.updateRememberedValue(rememberedDrawInfo);
                    }
                    CarouselItemDrawInfoImpl drawInfo = (CarouselItemDrawInfoImpl) rememberedDrawInfo;
                    Object rememberedScope = composer.rememberedValue();
                    if (rememberedScope == composerCompanion.getEmpty()) {
                        rememberedScope = new CarouselItemScopeImpl(drawInfo);
                        composer.updateRememberedValue(rememberedScope);
                    }
                    CarouselItemScopeImpl itemScope = (CarouselItemScopeImpl) rememberedScope;
                    Object rememberedClip = composer.rememberedValue();
                    if (rememberedClip == composerCompanion.getEmpty()) {
                        rememberedClip = new CarouselKt$Carousel$2$clipShape$1$1(drawInfo);
                        composer.updateRememberedValue(rememberedClip);
                    }
                    CarouselKt$Carousel$2$clipShape$1$1 clipShape = (CarouselKt$Carousel$2$clipShape$1$1) rememberedClip;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    boolean changed = composer.changed(size);
                    Object sizeCallback = composer.rememberedValue();
                    if (changed || sizeCallback == composerCompanion.getEmpty()) {
                        sizeCallback = new CarouselItemSizeLambda(size, 1);
                        composer.updateRememberedValue(sizeCallback);
                    }
                    Modifier carouselModifier = CarouselKt.carouselItem(modifierCompanion, intValue, state, (Function0) sizeCallback, drawInfo, clipShape);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, carouselModifier);
                    ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                    Function0<ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Composer nodeComposer = Updater.constructor_impl(composer);
                    CommonHelpers.setNodeParams(nodeCompanion, nodeComposer, boxPolicy, nodeComposer, currentCompositionLocalMap);
                    Updater.set_impl_2(nodeComposer, materialized, GeneralUtils.updateNodeModifier(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer));
                    content.invoke(itemScope, integer, composer, changedBits & 0x70);
                    composer.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Channel page path: firstArg is a NewsItems passed through to ChannelPage, secondArg
            // is the per-page list, and function is the Function1 forwarded with them.
            default:
                {
                    NewsItems items = (NewsItems) firstArg;
                    List list = (List) secondArg;
                    Function1 content = (Function1) function;
                    PagerScope scope = (PagerScope) pagerScope;
                    int intValue = (Integer) pageIndex;
                    Composer composer = (Composer) composerParam;
                    int changedBits = (Integer) changedParam;
                    // Calling getClass on the scope, and below on the fetched item, only forces a
                    // NullPointerException when either is null.
                    scope.getClass();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1947521227, changedBits, -1, "com.velvino.core.ui.compose.ChannelListWidget.<anonymous>.<anonymous>.<anonymous> (ChannelListWidget.kt:178)");
                    }
                    // The page index indexes the list directly, so a pager with more pages than
                    // list entries throws IndexOutOfBoundsException here, and each entry must be a
                    // NewsItems for the cast below.
                    Object item = list.get(intValue);
                    item.getClass();
                    ChannelListWidgetKt.ChannelPage(items, (NewsItems) item, content, null, false, composer, 0, 24);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
