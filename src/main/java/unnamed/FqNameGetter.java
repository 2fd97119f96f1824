/*
 * Function1 singleton that maps a PackageFragmentDescriptor to its fully qualified name; the
 * getClass() call makes a null argument fail with NullPointerException before getFqName runs, and
 * an argument of any other type fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

public final class FqNameGetter implements Function1 {
    public static final FqNameGetter INSTANCE = new FqNameGetter();

    @Override
    public final Object invoke(Object obj) {
        PackageFragmentDescriptor packageFragmentDescriptor = (PackageFragmentDescriptor) obj;
        packageFragmentDescriptor.getClass();
        return packageFragmentDescriptor.getFqName();
    }
}
