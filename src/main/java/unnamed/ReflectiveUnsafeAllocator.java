/*
 * Creates objects without calling a constructor, by invoking the stored Method on the stored
 * receiver with the requested class. newInstance first asks
 * ConstructorConstructor.checkInstantiable. A null reason lets the call go ahead, and any other
 * reason is logged and yields null instead of an instance.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.UnsafeAllocator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveUnsafeAllocator extends UnsafeAllocator {
    public final Method allocateInstance;
    public final Object field;

    public ReflectiveUnsafeAllocator(Method method, Object obj) {
        this.allocateInstance = method;
        this.field = obj;
    }

    @Override // com.google.gson.internal.UnsafeAllocator
    public final Object newInstance(Class cls) throws IllegalAccessException, InvocationTargetException {
        String reason = ConstructorConstructor.checkInstantiable(cls);
        if (reason == null) {
            return this.allocateInstance.invoke(this.field, cls);
        }
        ErrorLogger.logError("UnsafeAllocator is used for non-instantiable type: " + reason);
        return null;
    }
}
