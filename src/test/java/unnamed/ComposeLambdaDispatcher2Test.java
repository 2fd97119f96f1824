/*
 * Builds a review widget with two cards, invokes the dispatcher on the second card and checks
 * which arguments reach the widget click listener. The listener is a dynamic proxy of
 * OnClickOfNewsWidget that records the arguments of onClickOfNewsTrending only. A call to any
 * other method leaves opened null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.adapters.ReviewWidgetHolder;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.velvino.core.TestNdtvApplication;

/**
 * A tap on a review card (the kind ReviewWidgetHolder builds) opens the trending detail: the widget
 * title fills both titles, and the clicked card goes along with the widget's whole list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class ComposeLambdaDispatcher2Test {
    /**
     * Arguments of the last onClickOfNewsTrending call, by position; null if that method is never
     * called.
     */
    private Object[] opened;

    @Test
    public void reviewCardTapOpensTheTrendingDetail() {
        Context context = ApplicationProvider.getApplicationContext();
        NewsItems widget = new NewsItems();
        widget.title = "Reviews";
        widget.type = "review";
        widget.widgetType = "review_widget";
        NewsItems first = new NewsItems();
        first.title = "Phone";
        NewsItems second = new NewsItems();
        second.title = "Laptop";
        widget.sublist.add(first);
        widget.sublist.add(second);
        BaseFragment.OnClickOfNewsWidget listener = (BaseFragment.OnClickOfNewsWidget) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {BaseFragment.OnClickOfNewsWidget.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onClickOfNewsTrending")) opened = args;
                    // Returning null suits void methods only; for a method with a primitive return
                    // type, the proxy call would throw instead.
                    return null;
                });

        // The holder only needs a view to exist; the two screen names and the 7 are passed in, but
        // this test does not check them.
        new ComposeLambdaDispatcher2(widget, new ReviewWidgetHolder(new View(context)), "Home", "Top", listener, 7)
                .invoke(second);

        assertEquals("Reviews", opened[0]);
        assertEquals("Reviews", opened[1]);
        // assertSame requires the widget's very list object, not an equal copy, and index 3 must
        // be the card the dispatcher was invoked with; indexes 5 to 7 are left unchecked.
        assertSame(widget.sublist, opened[2]);
        assertSame(second, opened[3]);
        assertEquals("review_widget", opened[4]);
        assertEquals("review", opened[8]);
    }
}
