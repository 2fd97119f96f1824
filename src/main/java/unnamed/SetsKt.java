/*
 * Static set helpers. A SetBuilder is created empty or with a capacity, filled by the caller, then
 * passed back to build. sortedSetOf copies vararg elements into a new TreeSet, and setOf wraps one
 * element in an immutable singleton set.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;

import kotlin.PublishedApi;
import kotlin.SinceKotlin;
import kotlin.collections.ArraysKt___ArraysKt;
import kotlin.collections.builders.SetBuilder;

import org.jetbrains.annotations.NotNull;

public abstract class SetsKt {
    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static <E> Set<E> build(Set<E> set) {
        // Accepts only a set made by createSetBuilder; any other Set throws ClassCastException.
        return ((SetBuilder) set).build();
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static <E> Set<E> createSetBuilder() {
        return new SetBuilder();
    }

    @PublishedApi
    @SinceKotlin(version = "1.3")
    @NotNull
    public static <E> Set<E> createSetBuilder(int capacity) {
        return new SetBuilder(capacity);
    }

    @NotNull
    public static <T> TreeSet<T> sortedSetOf(T... elements) {
        // Uses natural ordering, so elements must be mutually Comparable, and elements equal under
        // compareTo collapse to one.
        return ArraysKt___ArraysKt.toCollection(elements, new TreeSet());
    }

    @NotNull
    public static final <T> TreeSet<T> sortedSetOf(Comparator<? super T> comparator, T... elements) {
        return ArraysKt___ArraysKt.toCollection(elements, new TreeSet(comparator));
    }

    @NotNull
    public static <T> Set<T> setOf(T element) {
        Set set = Collections.singleton(element);
        return set;
    }
}
