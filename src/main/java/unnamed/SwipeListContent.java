/*
 * Captures pager state, the item list and display settings so that a composable content slot can
 * later render SwipeListPagerContent with them. invoke supplies the Composer and the changed int
 * that its caller passes in.
 */
package unnamed;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.SwipeListWidgetKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwipeListContent implements Function2 {
    public final float floatValue;
    public final PagerState pagerState;
    public final List list;
    public final NewsItems newsItems;
    public final String text;
    public final boolean flag;
    public final Function1 callback;

    public SwipeListContent(float floatValue, PagerState pagerState, List list, NewsItems newsItems, String text, boolean flag, Function1 callback) {
        this.floatValue = floatValue;
        this.pagerState = pagerState;
        this.list = list;
        this.newsItems = newsItems;
        this.text = text;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Arguments go in the constructor's order, followed by the composer and the unboxed int. A
        // second argument that is not an Integer throws ClassCastException before anything is
        // drawn.
        return SwipeListWidgetKt.SwipeListPagerContent(this.floatValue, this.pagerState, this.list, this.newsItems, this.text, this.flag, this.callback, composer, intValue);
    }
}
