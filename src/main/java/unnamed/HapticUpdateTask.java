/*
 * Runnable that, when run, requests CONTEXT_CLICK haptic feedback on the opinion widget holder's
 * item view through setAndUpdateHaptics and then reports a see-all click for the stored position
 * to the adapter.
 */
package unnamed;

import android.view.HapticFeedbackConstants;

import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.utils.AppUtilsKt;

public final class HapticUpdateTask implements Runnable {
        public final int kind;
        public final NewsListAdapter adapter;
        public final NewsListAdapter.OpinionWidgetHolder holder;
        /**
         * The position is captured at construction, so if the list changes before run, the adapter
         * still receives this older position.
         */
        public final int position;

        public HapticUpdateTask(NewsListAdapter adapter, NewsListAdapter.OpinionWidgetHolder holder, int position, int kind) {
            this.kind = kind;
            this.adapter = adapter;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public final void run() {
            switch (kind) {
                case 0:
                    // Feedback is requested before the adapter handles the click, so it is felt
                    // even if that handling is slow.
                    AppUtilsKt.setAndUpdateHaptics(holder.itemView, HapticFeedbackConstants.CONTEXT_CLICK);
                    adapter.onSeeAllClick(position);
                    return;
                default:
                    AppUtilsKt.setAndUpdateHaptics(holder.itemView, HapticFeedbackConstants.CONTEXT_CLICK);
                    adapter.onSeeAllClick(position);
                    return;
            }
        }
    }
