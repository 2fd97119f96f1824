/*
 * Supplies a fresh object on each get call from one captured factory, with kind choosing how
 * factory is cast and used: kinds 0 and 1 build a new list or set multimap from a MultimapBuilder,
 * kind 2 wraps a BinaryOperator in a new ReduceCollector, kind 3 spliterates a Kotlin Sequence,
 * and any other kind starts a StringUtil.StringJoiner on the captured String.
 */
package unnamed;

import com.google.common.collect.MultimapBuilder;

import java.util.Spliterators;
import java.util.function.BinaryOperator;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

import org.jsoup.internal.StringUtil;

public final class FactorySupplier implements Supplier {
    public final int kind;
    public final Object factory;

    public FactorySupplier(Object obj, int i) {
        this.kind = i;
        this.factory = obj;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return ((MultimapBuilder.ListMultimapBuilder) this.factory).build();
            case 1:
                return ((MultimapBuilder.SetMultimapBuilder) this.factory).build();
            case 2:
                return new ReduceCollector((BinaryOperator) this.factory);
            case 3:
                // 16 is Spliterator.ORDERED; each get asks the Sequence for a new iterator.
                return Spliterators.spliteratorUnknownSize(((Sequence) this.factory).iterator(), 16);
            default:
                String str = (String) this.factory;
                String[] strArr = StringUtil.a;
                return new StringUtil.StringJoiner(str);
        }
    }
}
