/*
 * Predicate over WindowMetrics that asks a split rule, in the given Context, whether the parent
 * window metrics satisfy it. The variant picks the rule's concrete type: 0 casts to SplitPinRule,
 * 1 to SplitPlaceholderRule, and any other value to SplitPairRule. Each then calls its
 * checkParentMetrics$window_release. The rule must match the variant and the value must be a
 * WindowMetrics, or a cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class WindowMetricsPredicate implements Predicate2 {
    public final int variant;
    public final Context context;
    public final SplitRule rule;

    public WindowMetricsPredicate(SplitRule rule, Context context, int variant) {
        this.variant = variant;
        this.rule = rule;
        this.context = context;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.variant) {
            case 0: {
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.Companion;
                return ((SplitPinRule) this.rule).checkParentMetrics$window_release(this.context, (WindowMetrics) value);
            }
            case 1: {
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.Companion;
                return ((SplitPlaceholderRule) this.rule).checkParentMetrics$window_release(this.context, (WindowMetrics) value);
            }
            default: {
                EmbeddingAdapter.Companion companion = EmbeddingAdapter.Companion;
                return ((SplitPairRule) this.rule).checkParentMetrics$window_release(this.context, (WindowMetrics) value);
            }
        }
    }
}
