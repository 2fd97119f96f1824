/*
 * Finds the container annotation class named by a class's java.lang.annotation.Repeatable
 * annotation, returning null if the class has none. The reflective handles to Repeatable and its
 * value() method are built once, lazily, behind a synchronized double check, and then shared by
 * every call through the singleton.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Repeatable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.reflect.full.Java8RepeatableContainerLoader$Cache;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepeatableContainerLoader {
    @Nullable
    private static Java8RepeatableContainerLoader$Cache cache;
    @NotNull
    public static final RepeatableContainerLoader INSTANCE = new RepeatableContainerLoader();

    public final Class findRepeatableContainerClass(Class cls) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Java8RepeatableContainerLoader$Cache loaderCache = cache;
        if (loaderCache == null) {
            synchronized (this) {
                // Read again under the lock so two threads that both saw null create only one
                // cache.
                loaderCache = cache;
                if (loaderCache == null) {
                    loaderCache = new Java8RepeatableContainerLoader$Cache(Repeatable.class, Repeatable.class.getMethod("value", new Class[0]));
                    cache = loaderCache;
                }
            }
        }
        Class repeatableClass = loaderCache.getRepeatableClass();
        if (repeatableClass == null) {
            return null;
        }
        Annotation annotation = cls.getAnnotation(repeatableClass);
        if (annotation == null) {
            return null;
        }
        Method valueMethod = loaderCache.getValueMethod();
        if (valueMethod == null) {
            return null;
        }
        // Repeatable.value() returns the container type: for a class marked
        // @Repeatable(Tags.class) this yields Tags.class.
        Object invoke = valueMethod.invoke(annotation, new Object[0]);
        return (Class) invoke;
    }
}
