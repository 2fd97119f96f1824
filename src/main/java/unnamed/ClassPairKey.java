/*
 * Immutable pair of classes used as a value key. Two keys are equal when both the object class and
 * the serialization class match, and the hash is built from the same two fields, so equal keys
 * hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class ClassPairKey {
    private final Class objectClass;
    private final Class serializationClass;

    public ClassPairKey(Class clazz, Class stringClass) {
        this.objectClass = clazz;
        this.serializationClass = stringClass;
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof ClassPairKey)) {
            return false;
        }

        // A null or foreign argument fails the instanceof test and returns false before any field
        // is read.
        return ((ClassPairKey)other).objectClass.equals(this.objectClass) && ((ClassPairKey)other).serializationClass.equals(this.serializationClass);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.objectClass, this.serializationClass});
    }

    @Override
    public final String toString() {
        return CommonHelpers.concatThree(this.objectClass.getSimpleName(), " with serialization type: ", this.serializationClass.getSimpleName());
    }
}
