/*
 * Holds a set of values for rendering one trending card stack and hands them to
 * BeepsCardWidgetKt.renderTrendingStack when invoked as a three-argument function. The constructor
 * stores items, pager state, sections, title, section name, context, click callback and section
 * info. Each call to invoke passes them on along with the box scope, the Composer and the integer
 * flags that Compose supplies.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.BeepsCardWidgetKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BeepsCardLambda2 implements Function3 {
    public final List items;
    public final PagerState $pagerState;
    public final List $sections;
    public final String $title;
    public final String $sectionName;
    public final Context $context;
    public final Function1 onClick;
    public final NewsItems sectionInfo;

    public BeepsCardLambda2(List items, PagerState pagerState, List sections, String title, String sectionName, Context context, Function1 onClick, NewsItems sectionInfo) {
        this.items = items;
        this.$pagerState = pagerState;
        this.$sections = sections;
        this.$title = title;
        this.$sectionName = sectionName;
        this.$context = context;
        this.onClick = onClick;
        this.sectionInfo = sectionInfo;
    }

    /**
     * The third argument is unboxed with intValue, so a null there throws NullPointerException.
     * The value renderTrendingStack returns is passed straight back to the caller.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return BeepsCardWidgetKt.renderTrendingStack(this.items, this.$pagerState, this.$sections, this.$title, this.$sectionName, this.$context, this.onClick, this.sectionInfo, (BoxWithConstraintsScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
    }
}
