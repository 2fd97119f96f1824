/*
 * Abstract hooks for reflection: checking whether a class is supported, finding its constructor,
 * listing field names and finding a method for a field.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionFactory {
    public abstract Method findFieldMethod(Class<?> cls, Field field);

    public abstract String[] getFieldNames(Class<?> cls);

    public abstract boolean isSupportedClass(Class<?> cls);

    public abstract Constructor findConstructor(Class<?> cls);
}
