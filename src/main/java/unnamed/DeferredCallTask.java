package unnamed;

import android.content.Context;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;

import okio.Buffer;

/**
 * Deferred call in one of two forms set by the constructor: kind 0 opens a deep link for a news
 * item, and kind 1 forwards to Http2Connection.d.
 */
public final class DeferredCallTask implements Function0 {
    public final int kind;
    public final Object target;
    public final int id;
    public final Object payload;
    public final int count;
    public final boolean flag;

    public DeferredCallTask(Http2Connection http2Connection, int i, Buffer buffer, int i2, boolean z) {
        this.kind = 1;
        this.target = http2Connection;
        this.id = i;
        this.payload = buffer;
        this.count = i2;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj2;
                NewsItems newsItems = (NewsItems) obj;
                // Acts only when the flag is set and the context is a BaseActivity; otherwise
                // nothing happens and Unit is still returned.
                if (z && (context instanceof BaseActivity)) {
                    ((BaseActivity) context).onHandleDeepLink(newsItems, newsItems.applink, this.id, this.count, false, false, true, -1, null, -1, false, false, false, null, "", "");
                    break;
                }
                break;
            default:
                // Kind 1 returns the HTTP/2 call's own result rather than Unit.
                return Http2Connection.d((Http2Connection) obj2, this.id, (Buffer) obj, this.count, z);
        }
        return Unit.INSTANCE;
    }

    public DeferredCallTask(boolean z, Context context, NewsItems newsItems, int i, int i2) {
        this.kind = 0;
        this.flag = z;
        this.target = context;
        this.payload = newsItems;
        this.id = i;
        this.count = i2;
    }
}
