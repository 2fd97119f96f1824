/*
 * Object stream that resolves each serialized class name through the class loader that loaded this
 * class instead of the default lookup.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public final class ClassLoaderObjectInputStream extends ObjectInputStream {

    public ClassLoaderObjectInputStream(InputStream stream) throws IOException {
        super(stream);
    }

    @Override // java.io.ObjectInputStream
    public final Class resolveClass(ObjectStreamClass osClass) throws IOException, ClassNotFoundException {
        String name = osClass.getName();
        // Passing false loads the class without running its static initializer; an unknown name
        // surfaces as ClassNotFoundException.
        Class loadClass = Class.forName(name, false, ClassLoaderObjectInputStream.class.getClassLoader());
        return loadClass != null ? loadClass : super.resolveClass(osClass);
    }
}
