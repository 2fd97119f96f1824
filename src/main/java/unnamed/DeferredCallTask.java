/*
 * Runs a deferred deep-link action as a Kotlin Function0. The only constructor fixes kind 0, so
 * invoke opens the news item's applink through BaseActivity.onHandleDeepLink when flag is set and
 * the context is a BaseActivity, and otherwise does nothing.
 */
package unnamed;

import android.content.Context;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Deferred call: kind 0 opens a deep link for a news item. (The HTTP/2 form that shared this class
 * is okhttp's own and comes from the okhttp library.)
 */
public final class DeferredCallTask implements Function0<Unit> {
    public final int kind;
    public final Object target;
    /**
     * id and count are passed unchanged as the third and fourth arguments of onHandleDeepLink.
     */
    public final int id;
    public final Object payload;
    public final int count;
    public final boolean flag;

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int kind = this.kind;
        boolean flag = this.flag;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                Context context = (Context) target;
                NewsItems newsItems = (NewsItems) payload;
                // A false flag or a context that is not an activity skips the call silently;
                // invoke still returns Unit.
                if (flag && (context instanceof BaseActivity)) {
                    ((BaseActivity) context).onHandleDeepLink(newsItems, newsItems.applink, this.id, this.count, false, false, true, -1, null, -1, false, false, false, null, "", "");
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public DeferredCallTask(boolean flag, Context context, NewsItems newsItems, int id, int count) {
        this.kind = 0;
        this.flag = flag;
        this.target = context;
        this.payload = newsItems;
        this.id = id;
        this.count = count;
    }
}
