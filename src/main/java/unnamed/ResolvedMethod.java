/*
 * Wraps a Method bound to an owner TypeToken and reports the method's generic parameter, exception
 * and return types through TypeResolver objects taken from that token. Parameter types use the
 * resolver from i0, while exception and return types use the one from f0. The same owner is
 * returned by getOwnerType and is used as the prefix in toString.
 */
package unnamed;

import com.google.common.reflect.TypeResolver;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public final class ResolvedMethod
extends MethodWrapper {
    public final TypeToken ownerType;

    public ResolvedMethod(TypeToken ownerType, Method method) {
        super(method);
        this.ownerType = ownerType;
    }

    @Override
    public final Type[] getParameterTypes() {
        TypeResolver resolver = this.ownerType.i0();
        Type[] types = ((Method) this.member).getGenericParameterTypes();
        // The array passed to resolver.c is the array that is returned, and the value c returns is
        // not used.
        resolver.c(types);
        return types;
    }

    @Override
    public final Type[] getExceptionTypes() {
        TypeResolver resolver = this.ownerType.f0();
        Type[] types = ((Method) this.member).getGenericExceptionTypes();
        // As with parameter types, the value of c is discarded and the original array is returned.
        resolver.c(types);
        return types;
    }

    @Override
    public final Type getReturnType() {
        TypeResolver typeResolver = this.ownerType.f0();
        return typeResolver.resolveType(((Method)this.member).getGenericReturnType());
    }

    @Override
    public final TypeToken getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final String toString() {
        // For example, an owner printed as Foo and a super text of bar() give Foo.bar().
        return this.ownerType + "." + super.toString();
    }
}
