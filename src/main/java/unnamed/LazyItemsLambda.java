/*
 * Fills a LazyListScope with one item per element of a captured list. When invoked with the scope,
 * it reads the list's size at that moment and registers that many items, each rendered by a
 * composable lambda that receives the list together with the captured spacing, seed and content
 * callback.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.velvino.core.ui.compose.ReviewWidgetComposeKt;
import com.velvino.core.ui.compose.ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$1;
import com.velvino.core.ui.compose.ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$3;
import com.velvino.core.ui.compose.ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$4;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemsLambda implements Function1 {
    public final ArrayList items;
    public final float spacing;
    public final long seed;
    public final Function1 content;

    public LazyItemsLambda(ArrayList items, float spacing, long seed, Function1 content) {
        this.items = items;
        this.spacing = spacing;
        this.seed = seed;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyRow = (LazyListScope) obj;
        final ArrayList itemList = this.items;
        float itemSpacing = this.spacing;
        long itemSeed = this.seed;
        Function1 itemContent = this.content;
        final ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$1 defaultLambda = ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$1.INSTANCE;
        int i = ReviewWidgetComposeKt.DefaultZero;
        // A null key means items are keyed by position. The third argument derives each item's
        // content type from defaultLambda and the list, and the content lambda is built anew on
        // each invocation with a fixed key and tracking on.
        LazyRow.items(itemList.size(), null, new ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$3(defaultLambda, itemList), (Function4) ComposableLambdaKt.composableLambdaInstance(802480018, true, new ReviewWidgetComposeKt$ReviewWidgetCompose$lambda$0$4$0$$inlined$items$default$4(itemList, itemSpacing, itemSeed, itemContent)));
        return Unit.INSTANCE;
    }
}
