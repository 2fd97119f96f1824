/*
 * Packs many unrelated one-argument functions into one Function, with the branch chosen by the
 * kind given at construction. apply casts its argument to the type that branch expects, so a kind
 * paired with the wrong argument fails with ClassCastException. The branches cover Material
 * dynamic-colour tone rules, Rx wrapping, Guava collector and table finishing, jsoup helpers,
 * Optional and Spliterator adapters, and factories for empty collections. Every kind without its
 * own case falls to the last branch, which wraps a List as unmodifiable.
 */
package unnamed;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Table;
import com.google.common.math.StatsAccumulator;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Spliterator;
import java.util.WeakHashMap;
import java.util.function.Function;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Node;
import org.jsoup.parser.TagSet;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Evaluator;

public final class ComparatorCaseFunction implements Function {

    public final int kind;

    public ComparatorCaseFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p1) {
        switch (kind) {
            case 0:
                DynamicScheme p11 = (DynamicScheme) p1;
                {
                    if (!MaterialDynamicColors.b(p11)) {
                        return Double.valueOf(80.0d);
                    }
                    return Double.valueOf(30.0d);
                }
            case 1:
                DynamicScheme p12 = (DynamicScheme) p1;
                return p12.tertiaryPalette;
            case 2:
                DynamicScheme scheme = (DynamicScheme) p1;
                double tone;
                // Three tone rules, checked in order. Example: a dark scheme that fails both
                // checks gets tone 30.0, and a light one gets 90.0.
                if (MaterialDynamicColors.b(scheme)) {
                    tone = scheme.isDark ? 60.0d : 49.0d;
                } else if (MaterialDynamicColors.a(scheme)) {
                    // The tertiary palette colour at the source tone is passed to
                    // MaterialDynamicColors.c. The palette colour at that result is then passed
                    // through fixIfDisliked, and the resulting tone is used.
                    Hct tertiaryParsedColor = scheme.tertiaryPalette.getHct(
                            scheme.sourceColorHct.getTone());
                    double hueRotation = MaterialDynamicColors.c(
                            tertiaryParsedColor,
                            scheme
                    );
                    tone = DislikeAnalyzer.fixIfDisliked(
                            scheme.tertiaryPalette.getHct(
                                    hueRotation
                            )
                    ).getTone();
                } else {
                    tone = scheme.isDark ? 30.0d : 90.0d;
                }
                return Double.valueOf(
                        tone
                );
            case 3:
                Object value = p1;
                Maybe just = Maybe.just(value);
                return just;
            case 4:
                SingleElementCollector2 tvSingleElementCollector = (SingleElementCollector2) p1;
                // A non-empty rest is treated as an error, so throwMultipleElements runs instead
                // of a value being returned.
                if (!tvSingleElementCollector.rest.isEmpty()) {
                    tvSingleElementCollector.throwMultipleElements(false);
                    throw null;
                }
                // A null first yields an empty Optional rather than an exception.
                return Optional.ofNullable(
                        tvSingleElementCollector.first);
            case 5:
                SingleElementCollector2 collector = (SingleElementCollector2) p1;
                return MoreCollectors.b(
                        collector);
            case 6:
                Node element = (Node) p1;
                return element.outerHtml();
            case 7:
                Object o = p1;
                return Observable.just(o);
            case 8:
                AnnotatedMethod annotatedMethod = (AnnotatedMethod) p1;
                return annotatedMethod.getFullName();
            case 9:
                Evaluator evaluatorParceler = (Evaluator) p1;
                return new IndexEvaluator(
                        evaluatorParceler, 1
                );
            case 10:
                Evaluator evaluator = (Evaluator) p1;
                return new PlainTextVisitor(evaluator);
            case 11:
                SafelistConfig euclidDistance = (SafelistConfig) p1;
                int topNFrames = Safelist.a;
                // The result does not depend on the argument. Each call returns a new empty
                // HashSet, so no two callers share one; branches 12 to 14 follow the same pattern
                // with maps and sets.
                HashSet hashSet = new HashSet();
                return hashSet;
            case 12:
                SafelistConfig destFile = (SafelistConfig) p1;
                int topNFrames2 = Safelist.a;
                HashMap hashMap = new HashMap();
                return hashMap;
            case 13:
                TagSetConfig add = (TagSetConfig) p1;
                int topNFrames3 = Safelist.a;
                HashSet hashSet2 = new HashSet();
                return hashSet2;
            case 14:
                SafelistConfig add2 = (SafelistConfig) p1;
                int topNFrames4 = Safelist.a;
                HashMap hashMap2 = new HashMap();
                return hashMap2;
            case 15:
                StatsAccumulator acc = (StatsAccumulator) p1;
                return acc.snapshot();
            case 16:
                Integer integer = (Integer) p1;
                // Unboxing here throws NullPointerException for a null argument; the same holds
                // for the Double and Long branches.
                return OptionalInt.of(
                        integer);
            case 17:
                Double d = (Double) p1;
                return OptionalDouble.of(
                        d.doubleValue());
            case 18:
                java.util.Spliterator.OfDouble dbl = (java.util.Spliterator.OfDouble) p1;
                // Returns the argument itself, and the cast only checks its type; branches 19, 20
                // and 22 do the same.
                return dbl;
            case 19:
                java.util.Spliterator.OfLong lng = (java.util.Spliterator.OfLong) p1;
                return lng;
            case 20:
                Spliterator spliterator = (Spliterator) p1;
                return spliterator;
            case 21:
                Long l = (Long) p1;
                return OptionalLong.of(
                        l.longValue());
            case 22:
                java.util.Spliterator.OfInt inte = (java.util.Spliterator.OfInt) p1;
                return inte;
            case 23:
                StringUtil.StringJoiner joiner = (StringUtil.StringJoiner) p1;
                return joiner.complete();
            case 24:
                Node element2 = (Node) p1;
                // A new WeakHashMap is created on every call whatever the node is.
                return new WeakHashMap();
            case 25:
                ImmutableTable.Builder builder = (ImmutableTable.Builder) p1;
                // buildOrThrow throws IllegalArgumentException if two cells share the same row and
                // column keys.
                return builder.buildOrThrow();
            case 26:
                CellSource cellSource = (CellSource) p1;
                Iterable cells = cellSource.cells;
                ImmutableTable.Builder colBuilder = ImmutableTable.builder();
                // Each cell is copied into a new builder, so a repeated row and column pair among
                // the cells makes the build below throw.
                for (Table.Cell cell : (Iterable<Table.Cell>) cells) {
                    colBuilder.put(cell);
                }
                return colBuilder.buildOrThrow();
            case 27:
                String attr = (String) p1;
                TagSet tagSet = TagSet.a;
                HashMap map = new HashMap();
                return map;
            case 28:
                String pseudo = (String) p1;
                ArrayList list = new ArrayList();
                return list;
            default:
                // The result is a read-only view: writes through it throw
                // UnsupportedOperationException, while changes to the backing list stay visible.
                return Collections.unmodifiableList(
                        (List) p1);
        }
    }
}
