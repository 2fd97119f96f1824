/*
 * A deferred Kotlin function that asks a KPackageImpl for its members, passing the value of
 * container.e() and the DECLARED belonging filter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KPackageImpl;
import kotlin.reflect.jvm.internal.a_2;

public final class GetMembersFunction implements Function0 {
    private final KPackageImpl impl;
    private final a_2 container;

    /**
     * The constructor takes the container first, while the fields are assigned in the other order.
     */
    public GetMembersFunction(a_2 container, KPackageImpl packageImpl) {
        this.impl = packageImpl;
        this.container = container;
    }

    @Override
    public final Object invoke() {
        KPackageImpl packageImpl = this.impl;
        // container.e() is read on each invoke, not at construction.
        return packageImpl.getMembers(this.container.e(), KDeclarationContainerImpl.MemberBelonginess.DECLARED);
    }
}
