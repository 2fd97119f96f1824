/*
 * Wraps one of two lazy values of a BigAnnouncementHolder as a Kotlin Function0, and the mode
 * fixed at construction picks which value invoke returns.
 */
package unnamed;

import com.velvino.core.ui.adapters.BigAnnouncementHolder;

import kotlin.jvm.functions.Function0;

public final class BigAnnouncementInvoker implements Function0<Object> {
    public final int mode;

    public final BigAnnouncementHolder holder;

    public BigAnnouncementInvoker(BigAnnouncementHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Mode 0 selects the first value. Every other mode, negative ones included, falls to the
        // second.
        switch (mode) {
            case 0: return BigAnnouncementHolder.firstLazyValue(holder);
            default:
                return BigAnnouncementHolder.secondLazyValue(holder);
        }
    }
}
