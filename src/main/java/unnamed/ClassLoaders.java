/*
 * Static helpers that build Android class loaders: one loads dex code from in-memory buffers under
 * a parent loader, the other loads from a path string with delegate-last lookup.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class ClassLoaders {

    public static void noOp() {
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer[] dexBuffers, ClassLoader parent) {
        return new InMemoryDexClassLoader(dexBuffers, parent);
    }

    /**
     * The argument order is swapped on the way through: the String becomes the dex path and the
     * ClassLoader the parent.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader first, String second) {
        return new DelegateLastClassLoader(second, first);
    }
}
